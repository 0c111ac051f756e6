package unnamed;

public class GiftInfo {
	public String code;
	public String name;
	public String image;
	public String value;
	public String description;
	public GiftInfo(){
		
	}
}
