/*
 * Parses a page of tickets. Each map under data.list becomes a Coupon through parseTicket, which
 * can embed a ProductInfo that parseProduct builds from the entry's product map. data.count fills
 * the paging fields of the CouponList in ticketPage. Entries are appended to the list created with
 * the object, so repeated calls accumulate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class TicketListResponse extends BaseResponse2{
    public CouponList ticketPage = new CouponList();

    /**
     * Most ticket fields are plain String casts, so a missing key gives null and a value of
     * another type throws ClassCastException. Only status goes through AppUtil, with "" as the
     * second argument. product is set only when the entry holds a product map.
     */
    private Coupon parseTicket(HashMap<String, Object> data){
        Coupon result = new Coupon();
        result.ticketId = (String) data.get("tickid");
        result.userId = (String) data.get("uid");
        result.productId = (String) data.get("productid");
        result.orderId = (String) data.get("orderid");
        result.number = (String) data.get("number");
        result.password = (String) data.get("password");
        result.useTime = (String) data.get("usetime");
        result.status = AppUtil.asString(data.get("status"), "");
        result.mutis = (String) data.get("mutis");
        result.periodDate = (String) data.get("perioddate");
        if(data.containsKey("product") && data.get("product") instanceof HashMap) {
            result.product = parseProduct((HashMap<String, Object>) data.get("product"));
        }
        return result;
    }

    /**
     * Text fields use String.valueOf, so a missing key becomes the four-character text "null"
     * rather than a null reference. price and nowprice pass 99999 as AppUtil's second argument,
     * and favorite is a direct Boolean cast.
     */
    private ProductInfo parseProduct(HashMap<String, Object> data){
        ProductInfo result = new ProductInfo();
        result.id = String.valueOf(data.get("id"));
        result.favorite = (Boolean) data.get("favorite");
        result.name = String.valueOf(data.get("name"));
        result.flag = String.valueOf(data.get("flag"));
        result.price = AppUtil.toDouble(data.get("price"), Double.valueOf(99999));
        result.nowPrice = AppUtil.toDouble(data.get("nowprice"), Double.valueOf(99999));
        result.favorite = (Boolean) data.get("favorite");
        result.img = String.valueOf(data.get("img"));
        result.intro = String.valueOf(data.get("intro"));
        result.type = String.valueOf(data.get("type"));
        result.timeRemain = AppUtil.toLong(data.get("time_remain"), Long.valueOf(0));
        result.distance = AppUtil.asString(data.get("gdistance"), "0");
        result.surplus = AppUtil.toInteger(data.get("surplus"), Integer.valueOf(0));
        result.isCountdown = AppUtil.asString(data.get("is_countdown"), "0");
        return result;
    }

    @Override
    protected void handleData(HashMap<String, Object> data) {
        if(data.containsKey("data") && data.get("data") instanceof HashMap) {
            HashMap<String, Object> d = (HashMap<String, Object>) data.get("data");
            if (d == null || d.size() < 1) {
            } else {
                if(d.containsKey("list") && d.get("list") instanceof ArrayList) {
                    ArrayList<HashMap<String, Object>> array = (ArrayList<HashMap<String, Object>>) d.get("list");
                    for (int i = 0; i < array.size(); i++) {
                        Coupon item = parseTicket((HashMap<String, Object>) array.get(i));
                        if (null != item) {
                            ticketPage.items.add(item);
                        }
                    }
                }

                if (d.containsKey("count") && d.get("count") instanceof HashMap) {
                    HashMap<String, Object> c = (HashMap<String, Object>) d.get("count");
                    // total may arrive as an Integer or as a numeric string. 25 is used as it is,
                    // "25" is parsed to 25, and any other type fails the String cast.
                    Object total = c.get("total");
                    if(total instanceof  Integer){
                        ticketPage.total = (Integer) total;
                    }else{
                        ticketPage.total = Integer.parseInt((String) c.get("total"));
                    }
                    // The remaining paging values are cast directly, so each must already be an
                    // Integer, or a Boolean in the case of paged.
                    ticketPage.perPage = (Integer) c.get("perpage");
                    ticketPage.pageAll = (Integer) c.get("pageall");
                    ticketPage.pageNow = (Integer) c.get("pagenow");
                    ticketPage.paged = (Boolean) c.get("paged");
                }
            }
        }
    }
}
