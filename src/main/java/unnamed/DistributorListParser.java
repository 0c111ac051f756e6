/*
 * Parses one page of distributors from a response. Each map in data.list becomes a Distributor
 * through parseDistributor and is appended to distributorPage.items. data.count supplies total,
 * page size, page count, current page and the paged flag.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class DistributorListParser extends BaseResponse2 implements Serializable {

    /**
     * Initialised at construction and only appended to, so one parser per response keeps pages
     * apart.
     */
    public DistributorPage distributorPage = new DistributorPage();

    public DistributorListParser() {
    }

    private Distributor parseDistributor(HashMap<String, Object> hashMap) {
        Distributor data = new Distributor();
        data.uid =(String)hashMap.get("uid");
        data.totalMoney =  (String)hashMap.get("total_money");
        // salary_money is stored in money and total_money in totalMoney. is_seller is kept as a
        // raw string in role.
        data.money = (String)hashMap.get("salary_money");
        data.time = (String)hashMap.get("regtime");
        data.phone = (String)hashMap.get("phone");
        data.role = (String)hashMap.get("is_seller");
        return data;
    }

    @Override
    protected void handleData(HashMap<String, Object> hashMap) {
        if (hashMap.containsKey("data") && hashMap.get("data") instanceof HashMap) {
            HashMap<String, Object> map = (HashMap<String, Object>) hashMap.get("data");
            if (map != null && map.size() >= 1) {
                if (map.containsKey("list") && map.get("list") instanceof ArrayList) {
                    ArrayList<Object> arrayList = (ArrayList<Object>) map.get("list");
                    for (int i = 0; i < arrayList.size(); i++) {
                        Distributor subData = parseDistributor((HashMap<String, Object>) arrayList.get(i));
                        if (subData != null) {
                            distributorPage.items.add(subData);
                        }
                    }
                }
                if (map.containsKey("count") && map.get("count") instanceof HashMap) {
                    HashMap<String, Object> countMap = (HashMap<String, Object>) map.get("count");
                    // Accepts total as an Integer or a numeric string, so "30" parses to 30. A
                    // missing total falls to the string branch, where parseInt(null) throws
                    // NumberFormatException.
                    if (countMap.get("total") instanceof Integer) {
                        distributorPage.total = (Integer) countMap.get("total");
                    } else {
                        distributorPage.total = Integer.parseInt((String) countMap.get("total"));
                    }
                    // perpage, pageall and pagenow must already be Integer values. A numeric
                    // string here would throw ClassCastException.
                    distributorPage.perPage = (Integer) countMap.get("perpage");
                    distributorPage.pageAll = (Integer) countMap.get("pageall");
                    distributorPage.pageNow = (Integer) countMap.get("pagenow");
                    distributorPage.paged = (Boolean) countMap.get("paged");
                }
            }
        }
    }

}
