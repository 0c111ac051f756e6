/*
 * Parses a page of product summaries. Each map under data.list becomes a ProductInfo through
 * parseProduct, with its tags turned into ProductTag objects, and data.count fills the paging
 * fields of the CollectionPage in products. Items are appended to the one CollectionPage created
 * with the object, so repeated handleData calls accumulate. Parts that are missing, of the wrong
 * type or empty are skipped rather than reported.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductListResponse extends BaseResponse2{
    public CollectionPage products = new CollectionPage();

    /**
     * Most text fields pass "" as AppUtil's second argument here, where the detail parser passes
     * null. surplus passes 999, and gdistance feeds distance with "0".
     */
    private ProductInfo parseProduct(HashMap<String, Object> data){
        ProductInfo result = new ProductInfo();
        result.id = AppUtil.asString(data.get("id"), "");
        result.category = AppUtil.asString(data.get("category"), "");
        result.city = AppUtil.asString(data.get("city"), "");
        result.surplus = AppUtil.toInteger(data.get("surplus"), Integer.valueOf(999));
        result.favorite = AppUtil.toBoolean(data.get("favorite"), Boolean.valueOf(false));
        // These two fields are plain casts, so a non-String value throws ClassCastException and a
        // missing key gives null.
        result.cityPlaceRegion = (String) data.get("city_place_region");
        result.cityPlaceStreet = (String) data.get("city_place_street");
        result.name = AppUtil.asString(data.get("name"), "");
        result.flag = AppUtil.asString(data.get("flag"), "");
        result.price = AppUtil.toDouble(data.get("price"), Double.valueOf(0.0));
        result.nowPrice = AppUtil.toDouble(data.get("nowprice"), Double.valueOf(0.0));
        result.img = AppUtil.asString(data.get("img"), "");
        // imgs is the map's own list, cast without checking its elements.
        result.imgs = (ArrayList<String>) data.get("imgs");
        result.intro = AppUtil.asString(data.get("intro"), "");
        result.isCountdown = AppUtil.asString(data.get("is_countdown"), "0");
        // begintime and overtime must be numeric strings: Long.parseLong("12345") yields 12345. A
        // missing key passes null to parseLong and a non-String value fails the cast; either way
        // the exception leaves handleData, and the list items parsed before it stay in products.
        result.beginTime = Long.parseLong((String) data.get("begintime"));
        result.overTime = Long.parseLong((String) data.get("overtime"));
        // time_remain, in contrast, goes through AppUtil with 0 as the second argument.
        result.timeRemain = AppUtil.toLong(data.get("time_remain"), Long.valueOf(0));
        result.type = AppUtil.asString(data.get("type"), "");
        result.discount = AppUtil.toDouble(data.get("discount"), Double.valueOf(0));
        result.sellsCount = AppUtil.toInteger(data.get("sells_count"), Integer.valueOf(0));
        result.succBuyers = AppUtil.toInteger(data.get("succ_buyers"), Integer.valueOf(0));
        result.distance = AppUtil.asString(data.get("gdistance"), "0");
        if (data.containsKey("tags") && data.get("tags") instanceof ArrayList) {
            ArrayList<HashMap<String, Object>> array =
                    (ArrayList<HashMap<String, Object>>) data.get("tags");
            for (int i = 0; i < array.size(); i++) {
                ProductTag tag = parseTag((HashMap<String, Object>) array.get(i));
                if (tag != null) {
                    result.tags.add(tag);
                }
            }
        }
        return result;
    }

    private ProductTag parseTag(HashMap<String, Object> data){
        ProductTag result = new ProductTag();
        result.id = AppUtil.asString(data.get("id"), null);
        result.name = AppUtil.asString(data.get("name"), null);
        result.desc = AppUtil.asString(data.get("desc"), null);
        return result;
    }

    @Override
    protected void handleData(HashMap<String, Object> data) {
        if(data.containsKey("data") && data.get("data") instanceof HashMap) {
            HashMap<String, Object> d = (HashMap<String, Object>) data.get("data");
            if(d == null || d.size() < 1){
            }else{
                if(d.containsKey("list") && d.get("list") instanceof ArrayList) {
                    ArrayList<HashMap<String, Object>> array = (ArrayList<HashMap<String, Object>>) d.get("list");
                    for (int i = 0; i < array.size(); i++) {
                        ProductInfo item = parseProduct((HashMap<String, Object>) array.get(i));
                        if (null != item) {
                            products.items.add(item);
                        }
                    }
                }

                // Each counter passes 0 as AppUtil's second argument and paged passes true. The
                // values are copied as sent, and pageAll is not derived from total and perPage.
                if (d.containsKey("count") && d.get("count") instanceof HashMap) {
                    HashMap<String, Object> c = (HashMap<String, Object>) d.get("count");
                    products.total = AppUtil.toInteger(c.get("total"), Integer.valueOf(0));
                    products.perPage = AppUtil.toInteger(c.get("perpage"), Integer.valueOf(0));
                    products.pageAll = AppUtil.toInteger(c.get("pageall"), Integer.valueOf(0));
                    products.pageNow = AppUtil.toInteger(c.get("pagenow"), Integer.valueOf(0));
                    products.paged = AppUtil.toBoolean(c.get("paged"), Boolean.valueOf(true));
                }
            }
        }
    }
}
