package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class SellerDetailResponse extends BaseResponse2
{
	public Seller seller;

	private Seller parseSeller(HashMap<String,Object> data) 
	{
		Seller s = new Seller();
		s.a = AppUtil.asString(data.get("id"), "");
		s.b = AppUtil.asString(data.get("userid"), "");
		s.c = AppUtil.asString(data.get("sellername"), "");
		s.d = AppUtil.asString(data.get("sellerphone"), "");
		s.e = AppUtil.asString(data.get("selleraddress"), "");
		s.f = AppUtil.asString(data.get("sellerurl"), "");
		s.g = AppUtil.asString(data.get("sellermap"), "");
		s.h = AppUtil.asString(data.get("area"), "");
		s.i = AppUtil.asString(data.get("img"), "");
		s.j = (ArrayList<String>) data.get("imgs");
		s.k = AppUtil.asString(data.get("price_avg"), "");
		s.n = AppUtil.asString(data.get("trade_time"), "");
		s.l = AppUtil.asString(data.get("category"), "");
		s.m = AppUtil.asString(data.get("street"), "");
		s.o = AppUtil.toFloat(data.get("commentscore"), 0.0f);
		s.p = AppUtil.asString(data.get("commentnums"), "");
		if (data.containsKey("sellercomment") && data.get("sellercomment") instanceof HashMap) {
			HashMap<String, Object> stat = (HashMap<String, Object>)data.get("sellercomment");
			s.o = AppUtil.toFloat(stat.get("average"), 0.0f);
			s.p = AppUtil.asString(stat.get("count"), "0");
		}

		
		if (data.containsKey("sellerproduct") && data.get("sellerproduct") instanceof ArrayList) {
			ArrayList<Object> ps = (ArrayList<Object>)data.get("sellerproduct");
			s.q = new ArrayList<ProductInfo>();
			for (int i = 0; i < ps.size(); i++) {
				ProductInfo product = parseProduct((HashMap<String, Object>) ps.get(i));
				if (product != null)
					s.q.add(product);
			}
		}
		
		if (data.containsKey("sellercomment") && data.get("sellercomment") instanceof HashMap) {
			HashMap<String, Object> comments = (HashMap<String, Object>) data.get("sellercomment");
			if (comments.containsKey("comment") && comments.get("comment") instanceof ArrayList) {
				ArrayList<Object> cs = (ArrayList<Object>) comments.get("comment");
				s.r = new ArrayList<Comment>();
				for (int i = 0; i < cs.size(); i++) {
					Comment c = parseComment((HashMap<String, Object>) cs.get(i));
					if (c != null)
						s.r.add(c);
				}
			}
		}
		return s;
	}
	private ProductInfo parseProduct(HashMap<String, Object> data) {
		ProductInfo v = new ProductInfo();

		v.a = AppUtil.asString(data.get("id"), "");
		v.f = AppUtil.asString(data.get("name"), "");
		v.i = AppUtil.toDouble(data.get("nowprice"), 0.00);
		v.h = AppUtil.toDouble(data.get("price"), 0.00);
		v.j = AppUtil.asString(data.get("img"), "");
		v.s = AppUtil.toInteger(data.get("sells_count"), 0);
		v.k = (ArrayList<String>) data.get("imgs");
		v.u = AppUtil.toBoolean(data.get("favorite"), false);
		v.q = AppUtil.asString(data.get("type"), "");

		if (data.containsKey("tags") && data.get("tags") instanceof ArrayList) {
			ArrayList<Object> TagsList = (ArrayList<Object>) data.get("tags");
			for (int i = 0; i < TagsList.size(); i++) {
				ProductTag p = parseTag((HashMap<String, Object>) TagsList.get(i));
				if (p != null)
					v.m.add(p);
			}
		}
		v.l = AppUtil.asString(data.get("intro"), "");
		v.n = AppUtil.toLong(data.get("begintime"), (long) 0);
		v.p = AppUtil.toLong(data.get("time_remain"), (long) 0);
		v.G = AppUtil.toInteger(data.get("surplus"), 0);     
		return v;
	}
	
	private Comment parseComment(HashMap<String, Object> comment) 
	{
		Comment c = new Comment();
		c.a = AppUtil.asString(comment.get("id"), (String)null );
		c.b = AppUtil.asString(comment.get("product_id"), (String)null );
		c.c = AppUtil.asString(comment.get("user_id"), (String)null );
		c.d = AppUtil.asString(comment.get("user_name"), (String)null );
		c.e = AppUtil.toInteger(comment.get("score"), 0);
		c.f = AppUtil.asString(comment.get("content"), "");
		c.g = AppUtil.asString(comment.get("reply"), (String)null );
		c.h = AppUtil.asString(comment.get("status"), "approved");
		c.i = AppUtil.toLong(comment.get("timestamp_update"), (long) 0);
		return c;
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
			if( data != null && data.size() >= 1 ) {
				seller = parseSeller(data);
			}
		}
	}
}
