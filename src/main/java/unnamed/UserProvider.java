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
		return ApiClient.getInstance(context).verifyPhone(username, password);
	}

	public EmptyResponse2 queryUserByName(String account) {
		return ApiClient.getInstance(context).checkPhone(account);
	}

	public TicketListParser queryUserInfo(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchAccountInfo(params);
	}

	public LotteryResultParser queryUserToken(String token) {
		return ApiClient.getInstance(context).fetchProductInfo(token);
	}

	public CardCheckParser queryUserOrders(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchPaymentMethods(params);
	}

}
