/*
 * Filter group record with child ProductSpec entries and references to a parent by type and id.
 */
package unnamed;

import java.util.ArrayList;

public class FilterGroup {
	public String id;
	public String name;
	public String type;
	public ArrayList<ProductSpec> children;
	public String key;
	public String value;
	public long updateTime;
	public String parentType;
	public String parentId;

	
	public FilterGroup(){
		
	}
	
}
