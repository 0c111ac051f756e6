/*
 * Gift record made of string fields, including ids, a recipient phone, a number and a result.
 */
package unnamed;

public class GiftInfo {
	public String code;
	public String name;
	public String image;
	public String value;
	public String description;
	public String pid;
	public String uid;
	public String phone;
	public String number;
	public String result;
	public GiftInfo(){
		
	}
}
