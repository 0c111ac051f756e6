/*
 * Contact record with name, phone and two further string fields.
 */
package unnamed;

public class ContactInfo {
	public String name;
	public String phone;
	public String buyPre;
	public String sellPre;
}
