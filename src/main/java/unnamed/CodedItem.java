/*
 * Code/name pair whose equality and hash depend on code alone, so the name can change without
 * affecting lookups in hash collections.
 */
package unnamed;

public class CodedItem {
	private String code;
	private String name;
	
	public CodedItem(){
		
	}
	public CodedItem(String code) {
		this.code=code;
	}
	public String getName() {
		return name;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getCode() {
		return code;
	}
	public void setName(String name){
		this.name=name;
	}
	/**
	 * For example, items with code "a" and names "x" and "y" are equal, and two items with null
	 * codes are equal too.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CodedItem other = (CodedItem) obj;
		if (code == null) {
			if (other.code != null)
				return false;
		} else if (!code.equals(other.code))
			return false;
		return true;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((code == null) ? 0 : code.hashCode());
		return result;
	}

}
