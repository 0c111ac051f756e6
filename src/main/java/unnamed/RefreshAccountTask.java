/*
 * Refreshes the account summary on MyActivity from the server's user info. doInBackground calls
 * ApiManager.fetchUserInfo. handleResult saves the user, makes it the shared instance and fills
 * the points, credits, coupon, favorite and balance views. Loading is dismissed on every path,
 * including cancellation.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.LoginActivity;
import com.soldavio.www.MyActivity;
import com.soldavio.www.R;

/**
 * 刷新账户信息任务
 *
 */
public class RefreshAccountTask extends AsyncTask<Void, Void, String> {

	private UserInfoResponse result;
	final MyActivity activity;
	public RefreshAccountTask(MyActivity activity){
		this.activity = activity;
	}
	protected String fetchUserInfo(Void... params){
		result = ApiManager.getInstance(activity).fetchUserInfo();
		return result.status;
	}
	protected void handleResult(String result){
		if (result.equals("ok") && this.result.userInfo != null) {
			// A userId of "-1" is treated as an expired account: the stored account, the shared
			// instance and any Tencent session are cleared and the account view is reset. The
			// early return skips the saving and view updates below, so dismissLoading has to be
			// called here as well.
			if (this.result.userInfo.userId.equals("-1")){
				AppUtils.showToast(activity, "账号信息已失效,请重新登陆");
				ApiManager.getInstance(activity).clearAccount();
				AppInstanceHolder.clearInstance();
				if (LoginActivity.qqAuth != null){
					LoginActivity.qqAuth.logout(activity);
				}
				MyActivity.clearAccountView(activity);
				MyActivity.dismissLoading(activity);
				return;
			}
			ApiManager.getInstance(activity).saveUser(this.result.userInfo);
			AppInstanceHolder.setInstance(this.result.userInfo);
			MyActivity.getPointsView(activity).setText(""+this.result.userInfo.noPay);
			MyActivity.getCreditsView(activity).setText(""+this.result.userInfo.yesPay);
			MyActivity.getCouponCountView(activity).setText(""+
					(this.result.userInfo.coupons));
			MyActivity.getFavoriteCountView(activity).setText("" + this.result.userInfo.favoriteCount);
			// The same stripped balance string is inserted into the account_balance format and
			// also passed as the text to highlight inside it.
			AppUtils.highlightText(activity, MyActivity.getBalanceView(activity),
					String.format(activity.getResources().getString(R.string.account_balance),
					AppUtils.stripTrailingZeros(this.result.userInfo.balance)),
					AppUtils.stripTrailingZeros(this.result.userInfo.balance));
		}
		else {
			ErrorMessages messages = new ErrorMessages();
			AppUtils.showToastFor(activity, messages.getMessage(this.result.errorCode),
					Toast.LENGTH_SHORT);
		}
		MyActivity.dismissLoading(activity);
	}
	@Override
	protected String doInBackground(Void... params) {
		return fetchUserInfo(params);
	}
	
	@Override 
	protected void onCancelled() {
		MyActivity.dismissLoading(activity);
	}
	
	@Override
	protected void onPostExecute(String result) {
		 handleResult(result);
	}

}
