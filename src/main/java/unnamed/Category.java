package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class Category implements Serializable {
	public String id;
	public String code;
	public int level;
	public String name;
	public String image;
	public String description;
	public int sort;
	public ArrayList<Category> children;
	public long updateTime;

	public Category() {

	}
	
	public Category(String name,String id,ArrayList<Category> children){
		this.name=name;
		this.id=id;
		this.children=children;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Category other = (Category) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());

		return result;
	}

}
