package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class TopicDetailResponse extends BaseResponse2
{
	public OrderInfo2 topic;

	private OrderInfo2 parseTopic(HashMap<String, Object> field)
	{
		OrderInfo2 t = new OrderInfo2();
		t.a = AppUtil.asString(field.get("id"), "-1");
		t.b = AppUtil.asString(field.get("name"), "");
		t.c = AppUtil.asString(field.get("intro"), "");
		t.d = AppUtil.asString(field.get("pic"), "");
		t.e = AppUtil.asString(field.get("type"), "");
		t.f = AppUtil.asString(field.get("link"), "http://");
		if (field.containsKey("product") && field.get("product") instanceof ArrayList) {
			ArrayList<Object> products = (ArrayList<Object>) field.get("product");
			for (int i = 0; i < products.size(); i++) {
				ProductInfo product = parseProduct((HashMap<String, Object>) products.get(i));
				if (product != null)
					t.g.add(product);
			}
		}
		if (field.containsKey("count") && field.get("count") instanceof HashMap) {
			HashMap<String, Object> count = (HashMap<String, Object>) field.get("count");
			t.h = AppUtil.toInteger(count.get("total"), 0);
			t.i = AppUtil.toInteger(count.get("perpage"), 0);
			t.j = AppUtil.toInteger(count.get("pageall"), 0);
			t.k = AppUtil.toInteger(count.get("pagenow"), 0);
			t.l = AppUtil.toBoolean(count.get("paged"), true);
		}

		return t;
	}
	
	private ProductInfo parseProduct(HashMap<String, Object> item) {
    	ProductInfo v = new ProductInfo();

        v.a = AppUtil.asString(item.get("id"), "");
        v.b = AppUtil.asString(item.get("category"), "");
        v.c = AppUtil.asString(item.get("city"), "");
        v.G = AppUtil.toInteger(item.get("surplus"), 999);
        v.u = AppUtil.toBoolean(item.get("favorite"), false);
        v.d = (String)item.get("city_place_region");
        v.e = (String)item.get("city_place_street");
        v.f = AppUtil.asString(item.get("name"), "");
        v.g = AppUtil.asString(item.get("flag"), "");
        v.h = AppUtil.toDouble(item.get("price"), 0.00);
        v.i = AppUtil.toDouble(item.get("nowprice"), 0.00);
        v.j = AppUtil.asString(item.get("img"), "");
        v.k = (ArrayList<String>) item.get("imgs");
        v.l = AppUtil.asString(item.get("intro"), "");
        v.v = AppUtil.asString(item.get("is_countdown"), "0");
        v.n = Long.parseLong((String)item.get("begintime"));
        v.o = Long.parseLong((String)item.get("overtime"));
        v.p = AppUtil.toLong(item.get("time_remain"), (long) 0);
        v.q = AppUtil.asString(item.get("type"), "");
        v.r = AppUtil.toDouble(item.get("discount"), 0.00);
        v.s = AppUtil.toInteger(item.get("sells_count"), 0);
        v.t = AppUtil.toInteger(item.get("succ_buyers"), 0);
		v.M = AppUtil.asString(item.get("gdistance"), "0");
        
        if (item.containsKey("tags") && item.get("tags") instanceof ArrayList) {
            ArrayList<Object> TagsList = (ArrayList<Object>) item.get("tags");
            for (int i = 0; i < TagsList.size(); i++) {
            	ProductTag p = parseTag((HashMap<String, Object>) TagsList.get(i));
                if (p != null)
                    v.m.add(p);
            }
        }

        return v;
    }
	
	private ProductTag parseTag(HashMap<String, Object> data) 
	{
		ProductTag t = new ProductTag();
		t.a = AppUtil.asString(data.get("id"), (String)null);
		t.b = AppUtil.asString(data.get("name"), (String)null);
		t.c = AppUtil.asString(data.get("desc"), (String)null);
		return t;
	}

	@Override
	protected void handleData(HashMap<String, Object> root)
	{
		if (root.containsKey("data") && root.get("data") instanceof HashMap) {
			HashMap<String, Object> data = (HashMap<String, Object>) root.get("data");
			if (data != null && data.size() >= 1) {
				if (data.containsKey("result") && data.get("result") instanceof HashMap) {
					HashMap<String, Object> item = (HashMap<String, Object>) data.get("result");
					topic = parseTopic(item);
				}
			}
		}
	}
}
