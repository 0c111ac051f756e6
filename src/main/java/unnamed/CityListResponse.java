/*
 * Collects cities from data.list into cities in server order, mapping cityid to id and cityname to
 * name. If a section is missing, the list stays empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class CityListResponse extends BaseResponse2 {
	public ArrayList<City> cities = new ArrayList<City>();

	private City parseCity(HashMap<String, Object> data) {
		City city = new City();

		// Direct casts: a non-string value throws ClassCastException, and a missing key gives
		// null.
		city.id = (String) data.get("cityid");
		city.name = (String) data.get("cityname");

		return city;
	}

	@Override
	protected void handleData(HashMap<String, Object> responseMap) {
		if (responseMap.containsKey("data")
				&& responseMap.get("data") instanceof HashMap) {
			HashMap<String, Object> data = (HashMap<String, Object>) responseMap
					.get("data");
			if (data != null && data.size() >= 1) {
				if (data.containsKey("list")
						&& data.get("list") instanceof ArrayList) {
					ArrayList<HashMap<String, Object>> listMap = (ArrayList<HashMap<String, Object>>) data
							.get("list");
					City city = null;

					for (int i = 0; i < listMap.size(); i++) {
						city = parseCity(listMap.get(i));

						if (city != null) {
							cities.add(city);
						}
					}
				}
			}
		}
	}
}
