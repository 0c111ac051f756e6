/*
 * Parses a page of sellers. Each map in data's "list" becomes a Seller appended to sellers.items,
 * and the "count" map fills the paging fields of the same SellerPage. The two parts are read
 * independently, so a response can carry items without paging totals, or the reverse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class SellerListResponse extends BaseResponse2
{
	public SellerPage sellers = new SellerPage();


	/**
	 * A lighter mapping than the detail parser: it has no trade_time, products or comments, but
	 * adds distance from "gdistance", falling back to "0".
	 */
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
		s.imgs = (ArrayList<String>) data.get("imgs");
		s.priceAvg = AppUtil.asString(data.get("price_avg"), "");
		s.category = AppUtil.asString(data.get("category"), "");
		s.street = AppUtil.asString(data.get("street"), "");
		s.commentScore = AppUtil.toFloat(data.get("commentscore"), 0.0f);
		s.commentNums = AppUtil.asString(data.get("commentnums"), "");
		s.distance = AppUtil.asString(data.get("gdistance"), "0");
		return s;
	}

	@Override
	protected void handleData(HashMap<String, Object> root) 
	{
		if (root.containsKey("data") && root.get("data") instanceof HashMap) {
			HashMap<String, Object> data = (HashMap<String, Object>) root.get("data");
			if( data != null && data.size() >= 1 ) {
				if( data.containsKey("list") && data.get("list") instanceof ArrayList) {
					ArrayList<Object> list = (ArrayList<Object>)data.get("list");
					// Sellers are appended, not replaced, so calling handleData twice on one
					// object adds the second batch after the first.
					for( int i = 0; i < list.size(); ++i ) {
						Seller seller = parseSeller( (HashMap<String,Object>)list.get(i) );
						if( seller != null )
							sellers.items.add(seller);
					}
				}
				// Each paging value falls back to 0 when missing, except paged, which falls back
				// to true.
				if( data.containsKey("count") && data.get("count") instanceof HashMap) {
					HashMap<String, Object> count = (HashMap<String, Object>)data.get("count");
					sellers.total = AppUtil.toInteger(count.get("total"),0);
					sellers.perPage = AppUtil.toInteger(count.get("perpage"),0);
					sellers.pageAll = AppUtil.toInteger(count.get("pageall"),0);
					sellers.pageNow = AppUtil.toInteger(count.get("pagenow"),0);
					sellers.paged = AppUtil.toBoolean(count.get("paged"),true);
				}
			}
		}
	}
}
