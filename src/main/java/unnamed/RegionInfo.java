/*
 * Region record made of string fields, including a parent id and a level.
 */
package unnamed;

public class RegionInfo {
	public String id;
	public String name;
	public String parentId;
	public String level;
	public String number;
	public String flag;
	public String result;
	public String mutis;
	public RegionInfo(){
		
	}
}
