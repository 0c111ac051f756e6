package unnamed;

public class ShippingInfo {
	public String name;
	public String phone;
	public String address;
	public ShippingInfo() {
		
	}
}
