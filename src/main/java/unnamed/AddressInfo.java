/*
 * Plain holder for a name and a phone string, with no behavior.
 */
package unnamed;

public class AddressInfo {
	public String name;
	public String phone;
	public AddressInfo() {
		
	}
}
