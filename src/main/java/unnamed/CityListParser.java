/*
 * Builds a City tree from the "citys" array in the response data. parseCity reads each city,
 * parseDistrict reads each entry of its "regions" array, and parseStreet reads each entry of a
 * region's "streets" array. Where a level's array is present, a catch-all entry is inserted at
 * index 0 of that level's list. The public city field ends up holding the last city in the array.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class CityListParser extends BaseResponse2 implements Serializable {

    /**
     * Starts as an empty City, so the field is non-null even after a response that carries no
     * cities.
     */
    public City city = new City();

    public CityListParser() {
    }

    private City parseCity(HashMap<String, Object> hashMap) {
        City data = new City();
        data.id = (String) hashMap.get("cityid");
        data.name = (String) hashMap.get("cityname");
        data.shorthand = (String) hashMap.get("shorthand");

        data.groups = new ArrayList<>();
        // groups is already an empty list here, so a city without a "regions" array gets no
        // entries at all, not even the whole-city one.
        if (hashMap.containsKey("regions") && hashMap.get("regions") instanceof ArrayList) {
            ArrayList<Object> arrayList = (ArrayList<Object>) hashMap.get("regions");
            for (int i = 0; i < arrayList.size(); i++) {
                HashMap<String, Object> map2 = (HashMap<String, Object>) arrayList.get(i);
                data.groups.add(parseDistrict(map2));
            }

            // Prepend a whole-city entry
            FilterGroup all = new FilterGroup();
            // The whole-city entry uses id "0" and an empty children list. Inserting it at 0
            // shifts the parsed districts right, so two regions give [all, r1, r2].
            all.id = "0";
            all.name = "全城";
            all.children = new ArrayList<>();
            data.groups.add(0, all);
        }
        return data;
    }

    private FilterGroup parseDistrict(HashMap<String, Object> hashMap) {
        FilterGroup data = new FilterGroup();
        data.id = (String) hashMap.get("id");
        data.type = (String) hashMap.get("type");
        data.parentType = (String) hashMap.get("parent_type");
        data.parentId = (String) hashMap.get("parent_id");
        data.name = (String) hashMap.get("name");
        // timestamp_update must be a numeric string. A missing or non-numeric value makes
        // parseLong throw, which stops parsing of the whole response.
        data.updateTime = Long.parseLong((String) hashMap.get("timestamp_update"));
        data.children = new ArrayList<>();
        if (hashMap.containsKey("streets") && hashMap.get("streets") instanceof ArrayList) {
            ArrayList<Object> arrayList = (ArrayList<Object>) hashMap.get("streets");
            for (int i = 0; i < arrayList.size(); i++) {
                HashMap<String, Object> map2 = (HashMap<String, Object>) arrayList.get(i);
                data.children.add(parseStreet(map2));
            }

            // Prepend an entry covering the whole district
            ProductSpec all = new ProductSpec();
            // The whole-district entry reuses the district's own id, so it refers to the same
            // district as its parent.
            all.id = data.id;
            all.name = "全部";
            data.children.add(0,all);
        }
        return data;
    }

    private ProductSpec parseStreet(HashMap<String, Object> hashMap) {
        ProductSpec data = new ProductSpec();
        data.id = (String) hashMap.get("id");
        data.type = (String) hashMap.get("type");
        data.parentType = (String) hashMap.get("parent_type");
        data.parentId = (String) hashMap.get("parent_id");
        data.name = (String) hashMap.get("name");
        data.timestampUpdate = (String) hashMap.get("timestamp_update");
        return data;
    }

    @Override
    protected void handleData(HashMap<String, Object> hashMap) {
        if (hashMap.containsKey("data") && hashMap.get("data") instanceof HashMap) {
            HashMap<String, Object> map = (HashMap<String, Object>) hashMap.get("data");
            if (map != null && map.size() >= 1) {
                if (map.containsKey("citys") && map.get("citys") instanceof ArrayList) {
                    ArrayList<Object> arrayList = (ArrayList<Object>) map.get("citys");
                    // Each parsed city overwrites the previous one, so with three cities only the
                    // third remains in city.
                    for (int i = 0; i < arrayList.size(); i++) {
                        City subData = parseCity((HashMap<String, Object>) arrayList.get(i));
                        if (subData != null) {
                            city = subData;
                        }
                    }
                }
            }
        }
    }

}
