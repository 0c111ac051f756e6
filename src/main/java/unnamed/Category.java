/*
 * Serializable category node that can hold child categories, so categories form a tree. Identity
 * is by id alone: equals and hashCode ignore every other field. Two nodes with the same id
 * therefore match in sets and lists even when their names or children differ.
 */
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
	public String parent;
	public String flag;
	public String iconRaw;
	public int oslCount;
	public int proCount;
	public long upsTime;

	public Category() {

	}
	
	/**
	 * The remaining fields keep their defaults, and children may be null, as for the countdown
	 * entry that CouponTask adds.
	 */
	public Category(String id,String name,ArrayList<Category> children){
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
