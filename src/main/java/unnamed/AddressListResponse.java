/*
 * Turns a parsed server reply into an AddressList. handleData, which the base class calls only
 * when status is "ok", reads data.list into Consignee entries and data.count into the paging
 * fields of the shared addressList field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class AddressListResponse extends BaseResponse2 {
	public AddressList addressList = new AddressList();

	/**
	 * Copies eight string fields by key. The JSON key "zip" feeds zipcode and "region_loc" feeds
	 * regionLoc. Each value is cast directly, so a non-string value throws ClassCastException and
	 * a missing key gives null.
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
				// item list
				if (data.containsKey("list")
						&& data.get("list") instanceof ArrayList) {
					ArrayList<HashMap<String, Object>> listMap = (ArrayList<HashMap<String, Object>>) data
							.get("list");
					Consignee consignee = null;

					// Entries are appended in server order, so items.get(0) is the first address
					// the server sent.
					for (int i = 0; i < listMap.size(); i++) {
						consignee = parseAddress(listMap.get(i));

						if (consignee != null) {
							addressList.items.add(consignee);
						}
					}
				}
				// count
				if (data.containsKey("count")
						&& data.get("count") instanceof HashMap) {
					HashMap<String, Object> countMap = (HashMap<String, Object>) data
							.get("count");
					// total may arrive as a JSON number or as a numeric string; 12 and "12" both
					// end as 12.
					if (countMap.get("total") instanceof Integer) {
						addressList.total = (Integer) countMap.get("total");
					} else {
						addressList.total = Integer.parseInt((String) countMap.get("total"));
					}
					// Unlike total, these four values are cast directly, so they must already be
					// Integer or Boolean in the map.
					addressList.perPage = (Integer) countMap.get("perpage");
					addressList.pageAll = (Integer) countMap.get("pageall");
					addressList.pageNow = (Integer) countMap.get("pagenow");
					addressList.paged = (Boolean) countMap.get("paged");
				}
			}
		}
	}
}
