/*
 * Parses the payment channels from a response into channelPage, keeping only channels whose code
 * is in the fixed set that isAllowedChannel checks. parseChannel copies each map in data.list into
 * an InvoiceInfo, which is then filtered and appended. data.count fills the paging fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class PayChannelListParser extends BaseResponse2 implements Serializable {

    public PayChannelPage channelPage = new PayChannelPage();

    public PayChannelListParser() {
    }

    private InvoiceInfo parseChannel(HashMap<String, Object> hashMap) {
        InvoiceInfo data = new InvoiceInfo();
        data.id = (String) hashMap.get("id");
        data.name = (String) hashMap.get("name");
        data.detail = (String) hashMap.get("detail");
        data.code = (String) hashMap.get("code");
        return data;
    }

    // Only channels the client supports are kept
    private boolean isAllowedChannel(String id) {
        // Matches exact, case-sensitive codes, so "yeepay" passes and "YeePay" does not. A null id
        // throws NullPointerException because equals is called on it.
        if(id.equals("self") ||
                id.equals("alipaymobile") ||
                id.equals("kuaibillmobile") ||
                id.equals("yeepay") ||
                id.equals("unionpaymobile") ||
                id.equals("lianlianpay") ||
                id.equals("icbc")
                )return true;
        return false;
    }

    @Override
    protected void handleData(HashMap<String, Object> hashMap) {
        if (hashMap.containsKey("data") && hashMap.get("data") instanceof HashMap) {
            HashMap<String, Object> map = (HashMap<String, Object>) hashMap.get("data");
            if (map != null && map.size() >= 1) {
                if (map.containsKey("list") && map.get("list") instanceof ArrayList) {
                    ArrayList<Object> arrayList = (ArrayList<Object>) map.get("list");
                    for (int i = 0; i < arrayList.size(); i++) {
                        InvoiceInfo subData = parseChannel((HashMap<String, Object>) arrayList.get(i));
                        // Filtering uses code, not id, so a parsed channel is dropped when its
                        // code is outside the allowed set. total below still reports the server's
                        // count, which can then exceed items.size().
                        if (subData != null && isAllowedChannel(subData.code)) {
                            channelPage.items.add(subData);
                        }
                    }
                }
                if (map.containsKey("count") && map.get("count") instanceof HashMap) {
                    HashMap<String, Object> countMap = (HashMap<String, Object>) map.get("count");
                    // total accepts an Integer or a numeric string, while perpage, pageall,
                    // pagenow and paged are direct casts.
                    if (countMap.get("total") instanceof Integer) {
                        channelPage.total = (Integer) countMap.get("total");
                    } else {
                        channelPage.total = Integer.parseInt((String) countMap.get("total"));
                    }
                    channelPage.perPage = (Integer) countMap.get("perpage");
                    channelPage.pageAll = (Integer) countMap.get("pageall");
                    channelPage.pageNow = (Integer) countMap.get("pagenow");
                    channelPage.paged = (Boolean) countMap.get("paged");
                }
            }
        }
    }

}
