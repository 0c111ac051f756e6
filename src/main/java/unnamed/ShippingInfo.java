/*
 * Shipping contact with name, phone and address, plus result, flag and prize-number fields.
 */
package unnamed;

public class ShippingInfo {
	public String name;
	public String phone;
	public String address;
	public String result;
	public String flag;
	public String prizeNumber;
	public ShippingInfo() {
		
	}
}
