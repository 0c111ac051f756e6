/*
 * Builds a ContactInfo from the nested data map, taking buy_pre and sell_pre as strings, and
 * stores it in preSale.
 */
package unnamed;

import java.util.HashMap;

public class PreSaleResponse extends BaseResponse2{
    public ContactInfo preSale;

    /**
     * Receives the data map itself rather than a list entry; a missing key gives null for that
     * field.
     */
    private ContactInfo parsePreSale(HashMap<String, Object> data){
        ContactInfo result = new ContactInfo();
        result.buyPre = (String) data.get("buy_pre");
        result.sellPre = (String) data.get("sell_pre");
        return result;
    }

    @Override
    protected void handleData(HashMap<String, Object> data) {
        if(data.containsKey("data") && data.get("data") instanceof HashMap) {
            HashMap<String, Object> d = (HashMap<String, Object>) data.get("data");
            if(d == null || d.size() < 1){
            }else{
                preSale = parsePreSale(d);
            }
        }
    }
}
