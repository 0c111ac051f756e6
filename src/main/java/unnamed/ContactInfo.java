package unnamed;

public class ContactInfo {
	public String name;
	public String phone;
}
