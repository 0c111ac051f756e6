/*
 * Builds one Seller from the "data" map of a seller-detail response. parseSeller fills the scalar
 * fields. It then turns "sellerproduct" into ProductInfo entries through parseProduct, which uses
 * parseTag for each product's tags. It also turns the "comment" array under "sellercomment" into
 * Comment entries through parseComment. seller stays null unless data is a non-empty map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class SellerDetailResponse extends BaseResponse2
{
	public Seller seller;

	private Seller parseSeller(HashMap<String,Object> data) 
	{
		Seller s = new Seller();
		s.id = AppUtil.asString(data.get("id"), "");
		s.userId = AppUtil.asString(data.get("userid"), "");
		s.sellerName = AppUtil.asString(data.get("sellername"), "");
		s.sellerPhone = AppUtil.asString(data.get("sellerphone"), "");
		s.sellerAddress = AppUtil.asString(data.get("selleraddress"), "");
		s.sellerUrl = AppUtil.asString(data.get("sellerurl"), "");
		s.sellerMap = AppUtil.asString(data.get("sellermap"), "");
		s.area = AppUtil.asString(data.get("area"), "");
		s.img = AppUtil.asString(data.get("img"), "");
		// imgs is cast rather than converted, so it is null when the key is missing and must be a
		// list of strings when present.
		s.imgs = (ArrayList<String>) data.get("imgs");
		s.priceAvg = AppUtil.asString(data.get("price_avg"), "");
		s.tradeTime = AppUtil.asString(data.get("trade_time"), "");
		s.category = AppUtil.asString(data.get("category"), "");
		s.street = AppUtil.asString(data.get("street"), "");
		// These two values are provisional: when a "sellercomment" map is present, its average and
		// count replace them below.
		s.commentScore = AppUtil.toFloat(data.get("commentscore"), 0.0f);
		s.commentNums = AppUtil.asString(data.get("commentnums"), "");
		if (data.containsKey("sellercomment") && data.get("sellercomment") instanceof HashMap) {
			HashMap<String, Object> stat = (HashMap<String, Object>)data.get("sellercomment");
			s.commentScore = AppUtil.toFloat(stat.get("average"), 0.0f);
			// Here a missing count falls back to "0", while the top-level commentnums above falls
			// back to an empty string.
			s.commentNums = AppUtil.asString(stat.get("count"), "0");
		}

		
		if (data.containsKey("sellerproduct") && data.get("sellerproduct") instanceof ArrayList) {
			ArrayList<Object> ps = (ArrayList<Object>)data.get("sellerproduct");
			// products and comments are assigned only when their arrays are present; otherwise
			// they keep the value Seller starts with.
			s.products = new ArrayList<ProductInfo>();
			for (int i = 0; i < ps.size(); i++) {
				ProductInfo product = parseProduct((HashMap<String, Object>) ps.get(i));
				if (product != null)
					s.products.add(product);
			}
		}
		
		// The sellercomment map is checked again, this time for its comment array; a map without
		// that array still sets the score above but leaves comments unassigned.
		if (data.containsKey("sellercomment") && data.get("sellercomment") instanceof HashMap) {
			HashMap<String, Object> comments = (HashMap<String, Object>) data.get("sellercomment");
			if (comments.containsKey("comment") && comments.get("comment") instanceof ArrayList) {
				ArrayList<Object> cs = (ArrayList<Object>) comments.get("comment");
				s.comments = new ArrayList<Comment>();
				for (int i = 0; i < cs.size(); i++) {
					Comment c = parseComment((HashMap<String, Object>) cs.get(i));
					if (c != null)
						s.comments.add(c);
				}
			}
		}
		return s;
	}
	/**
	 * Unlike the topic parsers' version, this one reads begintime and time_remain with a fallback
	 * of 0 and never sets category, city, overTime or discount.
	 */
	private ProductInfo parseProduct(HashMap<String, Object> data) {
		ProductInfo v = new ProductInfo();

		v.id = AppUtil.asString(data.get("id"), "");
		v.name = AppUtil.asString(data.get("name"), "");
		v.nowPrice = AppUtil.toDouble(data.get("nowprice"), 0.00);
		v.price = AppUtil.toDouble(data.get("price"), 0.00);
		v.img = AppUtil.asString(data.get("img"), "");
		v.sellsCount = AppUtil.toInteger(data.get("sells_count"), 0);
		v.imgs = (ArrayList<String>) data.get("imgs");
		v.favorite = AppUtil.toBoolean(data.get("favorite"), false);
		v.type = AppUtil.asString(data.get("type"), "");

		if (data.containsKey("tags") && data.get("tags") instanceof ArrayList) {
			ArrayList<Object> TagsList = (ArrayList<Object>) data.get("tags");
			for (int i = 0; i < TagsList.size(); i++) {
				ProductTag p = parseTag((HashMap<String, Object>) TagsList.get(i));
				// tags is appended to without being created here, so ProductInfo must construct
				// the list itself.
				if (p != null)
					v.tags.add(p);
			}
		}
		v.intro = AppUtil.asString(data.get("intro"), "");
		v.beginTime = AppUtil.toLong(data.get("begintime"), (long) 0);
		v.timeRemain = AppUtil.toLong(data.get("time_remain"), (long) 0);
		v.surplus = AppUtil.toInteger(data.get("surplus"), 0);     
		return v;
	}
	
	/**
	 * Missing keys leave id, productId, userId, userName and reply as null, while content falls
	 * back to empty and status to "approved".
	 */
	private Comment parseComment(HashMap<String, Object> comment) 
	{
		Comment c = new Comment();
		c.id = AppUtil.asString(comment.get("id"), null);
		c.productId = AppUtil.asString(comment.get("product_id"), null);
		c.userId = AppUtil.asString(comment.get("user_id"), null);
		c.userName = AppUtil.asString(comment.get("user_name"), null);
		c.score = AppUtil.toInteger(comment.get("score"), 0);
		c.content = AppUtil.asString(comment.get("content"), "");
		c.reply = AppUtil.asString(comment.get("reply"), null);
		c.status = AppUtil.asString(comment.get("status"), "approved");
		c.timestampUpdate = AppUtil.toLong(comment.get("timestamp_update"), (long) 0);
		return c;
	}
	
	/**
	 * Every tag field falls back to null, so callers must allow a null id, name and desc.
	 */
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
			if( data != null && data.size() >= 1 ) {
				seller = parseSeller(data);
			}
		}
	}
}
