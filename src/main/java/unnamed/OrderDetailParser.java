/*
 * Parses a single order's detail from the response data into the public order field. parseOrder
 * copies the order fields, hands the nested product map to parseProduct, and passes each entry of
 * attrs.dsp to parseSpec. The resulting OrderItem objects are added to the order's specs. Some
 * fields are read through AppUtil.asString with a default ("" for ids, "0" for buy time and
 * prices). The rest use a plain String cast, which gives null for an absent key.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class OrderDetailParser extends BaseResponse2 implements Serializable {

    public Order         order;

    public OrderDetailParser() {
    }

    private Order parseOrder(HashMap<String, Object> hashMap) {
        Order data = new Order();
        data.orderId = AppUtil.asString(hashMap.get("orderid"), "");
        data.productId = AppUtil.asString(hashMap.get("productid"), "");
        data.productNum = AppUtil.asString(hashMap.get("productnum"), "");
        data.userId = AppUtil.asString(hashMap.get("userid"), "");
        data.buyTime = AppUtil.asString(hashMap.get("buytime"), "0");
        data.payType = (String) hashMap.get("paytype");
        data.pay = (String) hashMap.get("pay");
        data.payTime = (String) hashMap.get("paytime");
        data.status = (String) hashMap.get("status");
        data.refund = (String) hashMap.get("refund");
        data.refundMoney = (String) hashMap.get("refundmoney");
        data.refundStatus = (String) hashMap.get("refundstatus");
        data.addressId = (String) hashMap.get("addressid");
        data.expressType = (String) hashMap.get("expresstype");
        data.invoice = (String) hashMap.get("invoice");
        data.expressTime = (String) hashMap.get("expresstime");
        data.expressPrice = (String) hashMap.get("expressprice");
        data.extMsg = (String) hashMap.get("extmsg");
        data.extMsgReply = (String) hashMap.get("extmsg_reply");
        data.productPrice = AppUtil.asString(hashMap.get("productprice"), "0");
        data.totalPrice = AppUtil.asString(hashMap.get("totalprice"), "0");
        data.payMoney = AppUtil.asString(hashMap.get("paymoney"), "0");
        data.process = (String) hashMap.get("process");
        data.userName = (String) hashMap.get("username");
        // product and attrs are optional. Without them, product keeps whatever a new Order holds
        // and specs gets no entries.
        if (hashMap.containsKey("product") && hashMap.get("product") instanceof HashMap) {
            data.product = parseProduct((HashMap<String, Object>) hashMap.get("product"));
        }
        if (hashMap.containsKey("attrs") && hashMap.get("attrs") instanceof HashMap) {
            HashMap<String, Object> map2 = (HashMap<String, Object>) hashMap.get("attrs");
            // Only the dsp array inside attrs is read, and each element must be a HashMap. Every
            // parsed spec is added, since parseSpec never returns null.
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
        // String.valueOf turns a missing key into the text "null" instead of a null reference, so
        // name, img, intro and the like are never null here.
        data.id = String.valueOf(map.get("id"));
        // favorite is a plain Boolean cast, so it is null when absent and throws
        // ClassCastException if the server sends a string.
        data.favorite = (Boolean) map.get("favorite");
        data.name = String.valueOf(map.get("name"));
        data.flag = String.valueOf(map.get("flag"));
        // Numbers are converted by AppUtil helpers, each given a zero default: 0D for the prices,
        // 0 for weight and surplus, and 0L for time_remain.
        data.price = AppUtil.toDouble(map.get("price"), Double.valueOf(0D));
        data.nowPrice = AppUtil.toDouble(map.get("nowprice"), Double.valueOf(0D));
        data.img = String.valueOf(map.get("img"));
        data.intro = String.valueOf(map.get("intro"));
        data.type = String.valueOf(map.get("type"));
        data.content= String.valueOf(map.get("content"));
        data.weight = AppUtil.toInteger(map.get("weight"), Integer.valueOf(0));
        data.weightUnit = String.valueOf(map.get("weightunit"));
        data.timeRemain = AppUtil.toLong(map.get("time_remain"), Long.valueOf(0L));
        // The server's gdistance key feeds distance, with "0" as the default passed in.
        data.distance = AppUtil.asString(map.get("gdistance"), "0");
        data.surplus = AppUtil.toInteger(map.get("surplus"), Integer.valueOf(0));
        data.isCountdown = AppUtil.asString(map.get("is_countdown"), "0");
        data.cue= AppUtil.asString(map.get("cue"), "");
        return data;
    }

    private OrderItem parseSpec(HashMap<String, Object> hashMap) {
        OrderItem data = new OrderItem();
        data.name = (String)hashMap.get("name");
        // price is parsed only when present. 12.5 and "12.5" both become 12.5 through
        // String.valueOf and parseDouble. A missing price leaves the OrderItem's initial value.
        if (hashMap.get("price") != null){
            data.price = Double.parseDouble(String.valueOf(hashMap.get("price")));
        }
        return data;
    }

    @Override
    protected void handleData(HashMap<String, Object> hashMap) {
        if (hashMap.containsKey("data") && hashMap.get("data") instanceof HashMap) {
            HashMap<String, Object> map = (HashMap<String, Object>) hashMap.get("data");
            // order stays null unless data is a non-empty map.
            if (map != null && map.size() >= 1) {
                order = parseOrder(map);
            }
        }
    }

}
