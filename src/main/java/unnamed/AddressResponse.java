/*
 * Parses a single-address reply. When data is a non-empty map, its fields become one Consignee in
 * address; otherwise address stays null.
 */
package unnamed;

import java.util.HashMap;

public class AddressResponse extends BaseResponse2 {
	public Consignee address;

	/**
	 * Uses the same key-to-field mapping as the list reply, but applies it to the data map itself
	 * rather than to list entries.
	 */
	private Consignee parseAddress(HashMap<String, Object> data) {
		Consignee consignee = new Consignee();

		consignee.id = (String) data.get("id");
		consignee.owner = (String) data.get("owner");
		consignee.name = (String) data.get("name");
		consignee.address = (String) data.get("address");
		consignee.phone = (String) data.get("phone");
		consignee.region = (String) data.get("region");
		consignee.zipcode = (String) data.get("zip");
		consignee.regionLoc = (String) data.get("region_loc");

		return consignee;
	}

	@Override
	protected void handleData(HashMap<String, Object> responseMap) {
		if (responseMap.containsKey("data")
				&& responseMap.get("data") instanceof HashMap) {
			HashMap<String, Object> data = (HashMap<String, Object>) responseMap
					.get("data");
			
			if (data != null && data.size() >= 1) {
				address = parseAddress(data);
			}
		}
	}
}
