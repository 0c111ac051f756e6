/*
 * Copies payment order details from the nested data map into the public fields. They are all set
 * together only when that map is present and non-empty; otherwise every field stays null.
 */
package unnamed;

import java.util.HashMap;

public class PayOrderResponse extends BaseResponse2{
    public String orderId;
    public Double amount;
    public String merchantName;
    public String productName;
    public String unitPrice;
    public String total;
    public String merchantOrderTime;
    public String mebCode;
    public String merchantId;
    public String partnerUserId;
    public String orderSign;
    public String querySign;

    @Override
    protected void handleData(HashMap<String, Object> data) {
        if(data.containsKey("data") && data.get("data") instanceof HashMap){
            HashMap<String, Object> d = (HashMap<String, Object>) data.get("data");
            if(d == null || d.size() < 1){
            }else {
                orderId = AppUtil.asString(d.get("orderId"), "");
                amount = AppUtil.toDouble(d.get("amt"), Double.valueOf(0.0));
                merchantName = AppUtil.asString(d.get("merchantName"), "");
                productName = AppUtil.asString(d.get("productName"), "");
                unitPrice = AppUtil.asString(d.get("unitPrice"), "");
                total = AppUtil.asString(d.get("total"), "");
                merchantOrderTime = AppUtil.asString(d.get("merchantOrderTime"), "");
                mebCode = AppUtil.asString(d.get("mebCode"), "");
                merchantId = AppUtil.asString(d.get("merchantId"), "");
                partnerUserId = AppUtil.asString(d.get("partnerUserId"), "");
                orderSign = AppUtil.asString(d.get("orderSign"), "");
                querySign = AppUtil.asString(d.get("querySign"), "");
            }
        }
    }
}
