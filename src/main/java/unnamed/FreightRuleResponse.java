/*
 * Collects freight rules from data.list into the ExpressBook held in rules, storing each rule in a
 * CouponItem whose fields hold the rule values. Entries are appended in list order. A missing or
 * empty data map leaves rules untouched.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class FreightRuleResponse extends BaseResponse2 implements Serializable{
    public ExpressBook rules = new ExpressBook();

    /**
     * Numeric values arrive as strings and are parsed directly: firstunit and continueunit with
     * Integer.parseInt, firstprice and continueprice with Double.parseDouble, so "5" becomes 5 and
     * "8.5" becomes 8.5. A missing or non-numeric value throws out of handleData, and the entries
     * added before it stay in rules.
     */
    private CouponItem parseRule(HashMap<String, Object> data){
        CouponItem result = new CouponItem();
        result.code = (String) data.get("id");
        result.title = (String) data.get("name");
        result.amount = Integer.parseInt((String) data.get("firstunit"));
        result.rate = Double.parseDouble((String) data.get("firstprice"));
        result.count = Integer.parseInt((String) data.get("continueunit"));
        result.limit = Double.parseDouble((String) data.get("continueprice"));
        result.expireDate = (String) data.get("detail");
        return result;
    }

    @Override
    protected void handleData(HashMap<String, Object> data) {
        if(data.containsKey("data") && data.get("data") instanceof HashMap) {
            HashMap<String, Object> d = (HashMap<String, Object>) data.get("data");
            if(d == null || d.size() < 1){
            }else{
                if(d.containsKey("list") && d.get("list") instanceof ArrayList){
                    ArrayList<HashMap<String, Object>> array = (ArrayList<HashMap<String, Object>>) d.get("list");
                    for(int i = 0; i < array.size(); i++){
                        CouponItem item = parseRule((HashMap<String, Object>) array.get(i));
                        if(null != item){
                            rules.items.add(item);
                        }
                    }
                }
            }
        }
    }
}
