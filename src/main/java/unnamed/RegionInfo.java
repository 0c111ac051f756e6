package unnamed;

public class RegionInfo {
	public String id;
	public String name;
	public String parentId;
	public String level;
	public RegionInfo(){
		
	}
}
