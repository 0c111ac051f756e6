/*
 * Parses a page of tickets into ticketPage. Each map in data.list becomes a Ticket through
 * parseTicket and is appended to ticketPage.items. data.count fills total, perPage, pageAll,
 * pageNow and paged.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class TicketListParser extends BaseResponse2 implements Serializable {

    /**
     * handleData never resets it, so items build up if one parser handles several responses.
     */
    public PrizeData ticketPage = new PrizeData();

    public TicketListParser() {
    }

    private Ticket parseTicket(HashMap<String, Object> hashMap) {
        Ticket data = new Ticket();
        // All nine fields are String casts, so an absent key gives null and a numeric JSON value
        // throws ClassCastException.
        data.orderId = (String) hashMap.get("orderid");
        data.productId = (String)hashMap.get("productid");
        data.userId = (String) hashMap.get("userid");
        data.buyTime = (String) hashMap.get("buytime");
        data.flag = (String) hashMap.get("flag");
        data.overTime = (String) hashMap.get("overtime");
        data.beginTime = (String) hashMap.get("begintime");
        data.img = (String) hashMap.get("img");
        data.number = (String) hashMap.get("number");
        return data;
    }

    @Override
    protected void handleData(HashMap<String, Object> hashMap) {
        if (hashMap.containsKey("data") && hashMap.get("data") instanceof HashMap) {
            HashMap<String, Object> map = (HashMap<String, Object>) hashMap.get("data");
            if (map != null && map.size() >= 1) {
                // A missing or non-array list leaves items unchanged, while count can still be
                // read below.
                if (map.containsKey("list") && map.get("list") instanceof ArrayList) {
                    ArrayList<Object> arrayList = (ArrayList<Object>) map.get("list");
                    for (int i = 0; i < arrayList.size(); i++) {
                        Ticket subData = parseTicket((HashMap<String, Object>) arrayList.get(i));
                        if (subData != null) {
                            ticketPage.items.add(subData);
                        }
                    }
                }
                if (map.containsKey("count") && map.get("count") instanceof HashMap) {
                    HashMap<String, Object> countMap = (HashMap<String, Object>) map.get("count");
                    // total may be an Integer or a numeric string, so "15" gives 15. A missing
                    // total reaches parseInt(null), which throws NumberFormatException.
                    if (countMap.get("total") instanceof Integer) {
                        ticketPage.total = (Integer) countMap.get("total");
                    } else {
                        ticketPage.total = Integer.parseInt((String) countMap.get("total"));
                    }
                    // These are direct casts to Integer and Boolean, so a string value here throws
                    // ClassCastException.
                    ticketPage.perPage = (Integer) countMap.get("perpage");
                    ticketPage.pageAll = (Integer) countMap.get("pageall");
                    ticketPage.pageNow = (Integer) countMap.get("pagenow");
                    ticketPage.paged = (Boolean) countMap.get("paged");
                }
            }
        }
    }

}
