/*
 * Parses a single topic from data's "result" map into an OrderInfo2. parseTopic reads the topic's
 * own fields and its "count" paging map. It reads the topic's "product" array through
 * parseProduct, which uses parseTag for each product's tags. topic stays null unless data is a
 * non-empty map holding a "result" map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class TopicDetailResponse extends BaseResponse2
{
	public OrderInfo2 topic;

	private OrderInfo2 parseTopic(HashMap<String, Object> field)
	{
		OrderInfo2 t = new OrderInfo2();
		t.id = AppUtil.asString(field.get("id"), "-1");
		t.name = AppUtil.asString(field.get("name"), "");
		t.intro = AppUtil.asString(field.get("intro"), "");
		t.pic = AppUtil.asString(field.get("pic"), "");
		t.type = AppUtil.asString(field.get("type"), "");
		t.link = AppUtil.asString(field.get("link"), "http://");
		if (field.containsKey("product") && field.get("product") instanceof ArrayList) {
			ArrayList<Object> products = (ArrayList<Object>) field.get("product");
			for (int i = 0; i < products.size(); i++) {
				ProductInfo product = parseProduct((HashMap<String, Object>) products.get(i));
				if (product != null)
					t.items.add(product);
			}
		}
		// Paging lives inside the topic here; missing counts become 0 and a missing paged flag
		// becomes true.
		if (field.containsKey("count") && field.get("count") instanceof HashMap) {
			HashMap<String, Object> count = (HashMap<String, Object>) field.get("count");
			t.totalCount = AppUtil.toInteger(count.get("total"), 0);
			t.pageSize = AppUtil.toInteger(count.get("perpage"), 0);
			t.totalPages = AppUtil.toInteger(count.get("pageall"), 0);
			t.pageNo = AppUtil.toInteger(count.get("pagenow"), 0);
			t.hasMore = AppUtil.toBoolean(count.get("paged"), true);
		}

		return t;
	}
	
	private ProductInfo parseProduct(HashMap<String, Object> item) {
    	ProductInfo v = new ProductInfo();

        v.id = AppUtil.asString(item.get("id"), "");
        v.category = AppUtil.asString(item.get("category"), "");
        v.city = AppUtil.asString(item.get("city"), "");
        // A missing surplus falls back to 999 in this parser, where the seller detail parser uses
        // 0.
        v.surplus = AppUtil.toInteger(item.get("surplus"), 999);
        v.favorite = AppUtil.toBoolean(item.get("favorite"), false);
        // These two values are cast directly, so they are null when absent and must be strings
        // when present.
        v.cityPlaceRegion = (String)item.get("city_place_region");
        v.cityPlaceStreet = (String)item.get("city_place_street");
        v.name = AppUtil.asString(item.get("name"), "");
        v.flag = AppUtil.asString(item.get("flag"), "");
        v.price = AppUtil.toDouble(item.get("price"), 0.00);
        v.nowPrice = AppUtil.toDouble(item.get("nowprice"), 0.00);
        v.img = AppUtil.asString(item.get("img"), "");
        v.imgs = (ArrayList<String>) item.get("imgs");
        v.intro = AppUtil.asString(item.get("intro"), "");
        v.isCountdown = AppUtil.asString(item.get("is_countdown"), "0");
        // begintime and overtime go through Long.parseLong instead of AppUtil, so each product
        // must carry both as decimal strings. A missing or non-numeric value throws
        // NumberFormatException out of the whole parse.
        v.beginTime = Long.parseLong((String)item.get("begintime"));
        v.overTime = Long.parseLong((String)item.get("overtime"));
        v.timeRemain = AppUtil.toLong(item.get("time_remain"), (long) 0);
        v.type = AppUtil.asString(item.get("type"), "");
        v.discount = AppUtil.toDouble(item.get("discount"), 0.00);
        v.sellsCount = AppUtil.toInteger(item.get("sells_count"), 0);
        v.succBuyers = AppUtil.toInteger(item.get("succ_buyers"), 0);
		v.distance = AppUtil.asString(item.get("gdistance"), "0");
        
        // tags is appended to without being created here, so ProductInfo must start it as a list.
        if (item.containsKey("tags") && item.get("tags") instanceof ArrayList) {
            ArrayList<Object> TagsList = (ArrayList<Object>) item.get("tags");
            for (int i = 0; i < TagsList.size(); i++) {
            	ProductTag p = parseTag((HashMap<String, Object>) TagsList.get(i));
                if (p != null)
                    v.tags.add(p);
            }
        }

        return v;
    }
	
	private ProductTag parseTag(HashMap<String, Object> data) 
	{
		ProductTag t = new ProductTag();
		t.id = AppUtil.asString(data.get("id"), null);
		t.name = AppUtil.asString(data.get("name"), null);
		t.desc = AppUtil.asString(data.get("desc"), null);
		return t;
	}

	@Override
	protected void handleData(HashMap<String, Object> root)
	{
		if (root.containsKey("data") && root.get("data") instanceof HashMap) {
			HashMap<String, Object> data = (HashMap<String, Object>) root.get("data");
			if (data != null && data.size() >= 1) {
				// The topic sits one level deeper than in the list response: in data.result, not
				// in data itself.
				if (data.containsKey("result") && data.get("result") instanceof HashMap) {
					HashMap<String, Object> item = (HashMap<String, Object>) data.get("result");
					topic = parseTopic(item);
				}
			}
		}
	}
}
