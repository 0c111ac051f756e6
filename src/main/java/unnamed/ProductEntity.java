/*
 * Serializable product attribute with a list of option entries, compared by id alone. options
 * starts as an empty list, while selected and required are boxed Booleans that stay null until
 * set, so unboxing them before they are assigned throws.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductEntity implements Serializable {
	public String name;
	public List<OrderItem> options=new ArrayList<OrderItem>();

	public String id;
	public String value;
	public Boolean selected;
	public String productId;
	public Boolean required;
	
	public ProductEntity(){
	}
	
	
	/**
	 * Equal ids make two entities equal even when their options or values differ.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ProductEntity other = (ProductEntity) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}


	

	
}
