/*
 * Reads one contact from a non-empty data map into contact, which stays null otherwise.
 */
package unnamed;

import java.util.HashMap;

public class ContactResponse extends BaseResponse2 {
	public AddressInfo contact;

	private AddressInfo parseContact(HashMap<String, Object> data) {
		AddressInfo contact = new AddressInfo();

		// The name field is filled from the "qq" key; phone comes from "phone".
		contact.name = (String) data.get("qq");
		contact.phone = (String) data.get("phone");

		return contact;
	}

	@Override
	protected void handleData(HashMap<String, Object> responseMap) {
		if (responseMap.containsKey("data")
				&& responseMap.get("data") instanceof HashMap) {
			HashMap<String, Object> data = (HashMap<String, Object>) responseMap
					.get("data");
			
			if (data != null && data.size() >= 1) {
				contact = parseContact(data);
			}
		}
	}
}
