/*
 * Parses a page of orders. handleData turns each map in data.list into an Order through
 * parseOrder, appends it to orderPage.items, and reads the page counters from data.count.
 * parseOrder reads the order fields by cast and passes a nested product map to parseProduct. It
 * sends each attrs.dsp entry to parseSpec. Most order fields are plain String casts, so an absent
 * key gives null; comment is the only order field read through AppUtil.asString.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class OrderListParser extends BaseResponse2 implements Serializable {

    /**
     * Only appended to, so items accumulate if the same parser handles more than one response.
     */
    public OrderPage orderPage = new OrderPage();

    public OrderListParser() {
    }

    private Order parseOrder(HashMap<String, Object> hashMap) {
        Order data = new Order();
        data.orderId = (String) hashMap.get("orderid");
        data.productId = (String) hashMap.get("productid");
        data.productNum = (String) hashMap.get("productnum");
        data.userId = (String) hashMap.get("userid");
        data.buyTime = (String) hashMap.get("buytime");
        data.payType = (String) hashMap.get("paytype");
        data.pay = (String) hashMap.get("pay");
        data.payTime = (String) hashMap.get("paytime");
        data.refundMoney = (String) hashMap.get("refundmoney");
        data.refundStatus = (String) hashMap.get("refundstatus");
        data.status = (String) hashMap.get("status");
        data.addressId = (String) hashMap.get("addressid");
        data.expressType = (String) hashMap.get("expresstype");
        data.invoice = (String) hashMap.get("invoice");
        data.expressTime = (String)hashMap.get("expresstime");

        data.expressPrice = (String) hashMap.get("expressprice");
        data.extMsg = (String) hashMap.get("extmsg");
        data.extMsgReply = (String) hashMap.get("extmsg_reply");
        data.productPrice = (String) hashMap.get("productprice");
        // comment is read with a "0" default, while the neighbouring order fields have none.
        data.comment = AppUtil.asString(hashMap.get("comment"), "0");
        data.totalPrice = (String) hashMap.get("totalprice");
        data.payMoney = (String) hashMap.get("paymoney");
        data.process = (String) hashMap.get("process");
        data.userName = (String) hashMap.get("username");
        if (hashMap.containsKey("product") && hashMap.get("product") instanceof HashMap) {
            data.product = parseProduct((HashMap<String, Object>) hashMap.get("product"));
        }
        if (hashMap.containsKey("attrs") && hashMap.get("attrs") instanceof HashMap) {
            HashMap<String, Object> map2 = (HashMap<String, Object>) hashMap.get("attrs");
            if (map2.containsKey("dsp") && map2.get("dsp") instanceof ArrayList) {
                ArrayList<Object> arrayList = (ArrayList<Object>) map2.get("dsp");
                for (int i = 0; i < arrayList.size(); i++) {
                    OrderItem subData = parseSpec((HashMap<String, Object>) arrayList.get(i));
                    if (subData != null) {
                        data.specs.add(subData);
                    }
                }
            }
        }
        return data;
    }

    private ProductInfo parseProduct(HashMap<String, Object> map) {
        ProductInfo data = new ProductInfo();
        // String.valueOf yields the text "null" for an absent key, so these string fields hold
        // "null" rather than null.
        data.id = String.valueOf(map.get("id"));
        data.favorite = (Boolean) map.get("favorite");
        data.name = String.valueOf(map.get("name"));
        data.flag = String.valueOf(map.get("flag"));
        // price may arrive as an Integer or a Double. An Integer such as 20 is widened to 20.0,
        // and anything else is cast to Double, so a numeric string here throws ClassCastException.
        if (map.get("price") instanceof Integer) {
            data.price = (int) map.get("price");
        } else {
            data.price = (Double) map.get("price");
        }
        // nowprice follows the same Integer-or-Double rule as price.
        if (map.get("nowprice") instanceof Integer) {
            data.nowPrice = (int) map.get("nowprice");
        } else {
            data.nowPrice = (Double) map.get("nowprice");
        }
        data.img = String.valueOf(map.get("img"));
        data.intro = String.valueOf(map.get("intro"));
        data.type = String.valueOf(map.get("type"));
        // weight accepts a numeric string, so "500" gives 500, or an Integer. Any other type fails
        // the Integer cast.
        if (map.get("weight") instanceof String) {
            data.weight = Integer.parseInt(String.valueOf(map.get("weight")));
        } else {
            data.weight = (Integer) map.get("weight");
        }
        data.weightUnit = String.valueOf(map.get("weightunit"));
        // The remaining fields go through AppUtil helpers with zero or "0" defaults.
        data.timeRemain = AppUtil.toLong(map.get("time_remain"), Long.valueOf(0L));
        data.distance = AppUtil.asString(map.get("gdistance"), "0");
        data.surplus = AppUtil.toInteger(map.get("surplus"), Integer.valueOf(0));
        data.isCountdown = AppUtil.asString(map.get("is_countdown"), "0");
        return data;
    }

    private OrderItem parseSpec(HashMap<String, Object> hashMap) {
        OrderItem data = new OrderItem();
        data.name = (String) hashMap.get("name");
        // price is parsed through its string form, so 8 and "8.5" both work. When absent, the
        // OrderItem keeps its initial price.
        if (hashMap.get("price") != null) {
            data.price = Double.parseDouble(String.valueOf(hashMap.get("price")));
        }
        return data;
    }

    @Override
    protected void handleData(HashMap<String, Object> hashMap) {
        if (hashMap.containsKey("data") && hashMap.get("data") instanceof HashMap) {
            HashMap<String, Object> map = (HashMap<String, Object>) hashMap.get("data");
            if (map != null && map.size() >= 1) {
                if (map.containsKey("list") && map.get("list") instanceof ArrayList) {
                    ArrayList<Object> arrayList = (ArrayList<Object>) map.get("list");
                    // Each element of list must be a HashMap. parseOrder never returns null, so
                    // every element yields an order.
                    for (int i = 0; i < arrayList.size(); i++) {
                        Order subData = parseOrder((HashMap<String, Object>) arrayList.get(i));
                        if (subData != null) {
                            orderPage.items.add(subData);
                        }
                    }
                }
                if (map.containsKey("count") && map.get("count") instanceof HashMap) {
                    HashMap<String, Object> countMap = (HashMap<String, Object>) map.get("count");
                    // total is accepted as an Integer or a numeric string, so "40" gives 40. The
                    // other four count fields must already be Integer or Boolean.
                    if (countMap.get("total") instanceof Integer) {
                        orderPage.total = (Integer) countMap.get("total");
                    } else {
                        orderPage.total = Integer.parseInt((String) countMap.get("total"));
                    }
                    orderPage.perPage = (Integer) countMap.get("perpage");
                    orderPage.pageAll = (Integer) countMap.get("pageall");
                    orderPage.pageNow = (Integer) countMap.get("pagenow");
                    orderPage.paged = (Boolean) countMap.get("paged");
                }
            }
        }
    }

}
