package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class SellerListResponse extends BaseResponse2
{
	public SellerPage sellers = new SellerPage();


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
		s.l = AppUtil.asString(data.get("category"), "");
		s.m = AppUtil.asString(data.get("street"), "");
		s.o = AppUtil.toFloat(data.get("commentscore"), 0.0f);
		s.p = AppUtil.asString(data.get("commentnums"), "");
		s.s = AppUtil.asString(data.get("gdistance"), "0");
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
					for( int i = 0; i < list.size(); ++i ) {
						Seller seller = parseSeller( (HashMap<String,Object>)list.get(i) );
						if( seller != null )
							sellers.a.add(seller);
					}
				}
				if( data.containsKey("count") && data.get("count") instanceof HashMap) {
					HashMap<String, Object> count = (HashMap<String, Object>)data.get("count");
					sellers.b = AppUtil.toInteger(count.get("total"),0);
					sellers.c = AppUtil.toInteger(count.get("perpage"),0);
					sellers.d = AppUtil.toInteger(count.get("pageall"),0);
					sellers.e = AppUtil.toInteger(count.get("pagenow"),0);
					sellers.f = AppUtil.toBoolean(count.get("paged"),true);
				}
			}
		}
	}
}
