/*
 * Serializable city record that carries filter groups and is compared by id only.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class City implements Serializable {
	public String id;
	public String name;
	public Boolean hot;
	public String letter;
	public ArrayList<FilterGroup> groups;
	public String shorthand;

	/**
	 * hot is a boxed Boolean; setting it to false here keeps it non-null for newly built
	 * instances.
	 */
	public City() {
		hot = false;
	}

	/**
	 * Two cities with null ids are equal, and differences in any other field are ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		City other = (City) obj;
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
