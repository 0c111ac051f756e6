package unnamed;

import android.content.Context;

import java.util.List;

import org.apache.http.NameValuePair;

public class UserProvider {
	public Context context;

	public UserProvider(Context context) {
		this.context = context;
	}

	public EmptyResponse loginUser(String username, String password) {
		return ApiClient.getInstance(context).checkPrizeCode(username, password);
	}

	public EmptyResponse2 queryUserByName(String account) {
		return ApiClient.getInstance(context).sendPrizeCode(account);
	}

	public TicketListParser queryUserInfo(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchPrizeList(params);
	}

	public LotteryResultParser queryUserToken(String token) {
		return ApiClient.getInstance(context).joinPrizeDraw(token);
	}

	public CardCheckParser queryUserOrders(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchPrizeResult(params);
	}

}
