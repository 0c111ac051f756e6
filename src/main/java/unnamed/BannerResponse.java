/*
 * Builds BannerData from a reply: each data.list entry becomes a PaymentItem, data.count fills the
 * paging numbers and data.config sets time. Each section is read only when it is present with the
 * expected map or list type, so a missing section leaves those BannerData fields untouched.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class BannerResponse extends BaseResponse2 {
	public BannerData bannerData = new BannerData();

	/**
	 * Keys are mapped across names: image goes to title, link to value and text to url. Each is
	 * read through AppUtil.asString with "" as the fallback.
	 */
	private PaymentItem parseBanner(HashMap<String, Object> data) {
		PaymentItem banner = new PaymentItem();

		banner.title = AppUtil.asString(data.get("image"), "");
		banner.value = AppUtil.asString(data.get("link"), "");
		banner.url = AppUtil.asString(data.get("text"), "");
		
		return banner;
	}

	@Override
	protected void handleData(HashMap<String, Object> responseMap) {
		if (responseMap.containsKey("data") && responseMap.get("data") instanceof HashMap) {
			HashMap<String, Object> data = (HashMap<String, Object>) responseMap.get("data");
			
			if (data != null && data.size() >= 1) {
				// item list
				if (data.containsKey("list") && data.get("list") instanceof ArrayList) {
					ArrayList<HashMap<String, Object>> listMap = (ArrayList<HashMap<String, Object>>) data.get("list");
					PaymentItem banner;
					
					for (int i = 0; i < listMap.size(); i++) {
						banner = parseBanner(listMap.get(i));
						
						if (banner != null) {
							bannerData.items.add(banner);
						}
					}
				}
				// count
				if (data.containsKey("count") && data.get("count") instanceof HashMap) {
					HashMap<String, Object> countMap = (HashMap<String, Object>) data.get("count");
					
					// The count values go through AppUtil conversions with 0 as the fallback, and
					// paged uses true. The address list reply casts these directly instead.
					bannerData.total = AppUtil.toInteger(countMap.get("total"), 0);
					bannerData.perPage = AppUtil.toInteger(countMap.get("perpage"), 0);
					bannerData.pageAll = AppUtil.toInteger(countMap.get("pageall"), 0);
					bannerData.pageNow = AppUtil.toInteger(countMap.get("pagenow"), 0);
					bannerData.paged = AppUtil.toBoolean(countMap.get("paged"), true);
				}
				// config
				if (data.containsKey("config") && data.get("config") instanceof HashMap) {
					HashMap<String, Object> configMap = (HashMap<String, Object>) data.get("config");
					// time uses 1 as its fallback when read from the config map.
					bannerData.time = AppUtil.toInteger(configMap.get("time"), 1);
				}
			}
		}
	}
}
