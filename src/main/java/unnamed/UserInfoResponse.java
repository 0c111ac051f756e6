/*
 * Reads a non-empty data map into one UserInfo2 through AppUtil conversions: nine string fields
 * and six integer counters, each with a fallback. userInfo stays null if data is missing or empty.
 */
package unnamed;

import java.util.HashMap;

public class UserInfoResponse extends BaseResponse2 {
	public UserInfo2 userInfo;

	private UserInfo2 parseUserInfo(HashMap<String, Object> data) {
		UserInfo2 info = new UserInfo2();
		
		info.email = AppUtil.asString(data.get("email"), null);
		info.phone = AppUtil.asString(data.get("phone"), null);
		info.qq = AppUtil.asString(data.get("qq"), null);
		// Several keys differ from field names: money feeds balance, id and name feed userId and
		// userName, and lotteryphone feeds prizePhone. balance is kept as a string.
		info.balance = AppUtil.asString(data.get("money"), null);
		info.userId = AppUtil.asString(data.get("id"), null);
		info.userName = AppUtil.asString(data.get("name"), null);
		info.roleId = AppUtil.asString(data.get("role_id"), null);
		info.roleType = AppUtil.asString(data.get("role_type"), null);
		info.prizePhone = AppUtil.asString(data.get("lotteryphone"), null);
		
		// Counters pass 0 as their fallback, while the string fields above pass null.
		info.favoriteCount = AppUtil.toInteger(data.get("favorites"), 0);
		info.yesPay = AppUtil.toInteger(data.get("yespay"), 0);
		info.noPay = AppUtil.toInteger(data.get("nopay"), 0);
		info.refund = AppUtil.toInteger(data.get("refund"), 0);
		info.coupons = AppUtil.toInteger(data.get("coupons"), 0);
		info.prizesNum = AppUtil.toInteger(data.get("prizesnum"), 0);
		
		return info;
	}

	@Override
	protected void handleData(HashMap<String, Object> responseMap) {
		if (responseMap.containsKey("data") && responseMap.get("data") instanceof HashMap) {
			HashMap<String, Object> data = (HashMap<String, Object>) responseMap.get("data");
			
			if (data != null && data.size() >= 1) {
				userInfo = parseUserInfo(data);
			}
		}
	}
}
