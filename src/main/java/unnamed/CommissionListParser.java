/*
 * Parses one page of commission records. handleData turns each map in data.list into a
 * CommissionRecord via parseCommission and appends it to commissionPage.items. It then copies the
 * paging counters from data.count. Amounts and times are kept as the strings the server sent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class CommissionListParser extends BaseResponse2 {

    /**
     * Created once per parser and only appended to. Reusing one instance for a second response
     * adds to the first page's list rather than replacing it.
     */
    public CommissionPage commissionPage = new CommissionPage();

    public CommissionListParser() {
    }

    private CommissionRecord parseCommission(HashMap<String, Object> hashMap) {
        CommissionRecord data = new CommissionRecord();
        data.id = (String) hashMap.get("id");
        data.userName = (String) hashMap.get("uid");
        data.userName =(String)hashMap.get("uname");
        data.costMoney =  (String)hashMap.get("deal_money");
        data.salaryPre = (String)hashMap.get("salary_pre");
        // The server's salary_money value is stored as the rebate amount, and deal_money as
        // costMoney.
        data.rebateMoney = (String)hashMap.get("salary_money");
        data.type = (String)hashMap.get("type");
        data.costTime = (String)hashMap.get("addtime");
        return data;
    }

    @Override
    protected void handleData(HashMap<String, Object> hashMap) {
        if (hashMap.containsKey("data") && hashMap.get("data") instanceof HashMap) {
            HashMap<String, Object> map = (HashMap<String, Object>) hashMap.get("data");
            if (map != null && map.size() >= 1) {

                if (map.containsKey("list") && map.get("list") instanceof ArrayList) {
                    ArrayList<Object> arrayList = (ArrayList<Object>) map.get("list");
                    // Each element of list must be a HashMap or the cast throws
                    // ClassCastException. parseCommission never returns null, so every element is
                    // added.
                    for (int i = 0; i < arrayList.size(); i++) {
                        CommissionRecord subData = parseCommission((HashMap<String, Object>) arrayList.get(i));
                        if (subData != null) {
                            commissionPage.items.add(subData);
                        }
                    }
                }
                if (map.containsKey("count") && map.get("count") instanceof HashMap) {
                    HashMap<String, Object> countMap = (HashMap<String, Object>) map.get("count");
                    // total may arrive as a number or as a numeric string: 12 and "12" both give
                    // 12. The other counters are cast straight to Integer and Boolean, so a string
                    // there throws ClassCastException.
                    if (countMap.get("total") instanceof Integer) {
                        commissionPage.total = (Integer) countMap.get("total");
                    } else {
                        commissionPage.total = Integer.parseInt((String) countMap.get("total"));
                    }
                    commissionPage.perPage = (Integer) countMap.get("perpage");
                    commissionPage.pageAll = (Integer) countMap.get("pageall");

                    commissionPage.pageNow = (Integer) countMap.get("pagenow");
                    commissionPage.paged = (Boolean) countMap.get("paged");
                }
            }
        }
    }

}
