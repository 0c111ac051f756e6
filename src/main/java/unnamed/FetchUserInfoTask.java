/*
 * Fetches the user's profile once a login call has succeeded; both LoginTask and LoginByParamsTask
 * start it at that point. doInBackground calls ApiManager.fetchUserInfo. On ok with a userInfo,
 * handleResult saves the user, sets it as the shared AppInstanceHolder instance, cancels the
 * progress dialog and finishes the login screen with RESULT_OK. Any other outcome only cancels the
 * dialog and shows the message mapped from the error code.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.LoginActivity;
import com.soldavio.www.MyActivity;

/**
 * 获取用户信息任务
 *
 */
public class FetchUserInfoTask extends AsyncTask<Void, Void, String> {

	private UserInfoResponse result;

	final LoginActivity activity;
	FetchUserInfoTask(LoginActivity activity){
		this.activity = activity;
	}
	protected String fetchUserInfo(Void... params){
		result = ApiManager.getInstance(activity).fetchUserInfo();
		return result.status;
	}
	protected void handleResult(String s){
		if (s.equals("ok") && result.userInfo != null) {
			ApiManager.getInstance(activity).saveUser(result.userInfo);
			AppInstanceHolder.setInstance(result.userInfo);
			LoginActivity.getProgressDialog(activity).cancel();
			Intent intent = new Intent(activity, MyActivity.class);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();//登陆成功后,关闭此页面回到我的页面.
		}
		else {
			LoginActivity.getProgressDialog(activity).cancel();
			ErrorMessages messages = new ErrorMessages();
			AppUtils.showToastFor(activity, messages.getMessage(result.errorCode), Toast.LENGTH_SHORT);
		}
	}
	@Override
	protected String doInBackground(Void... params) {
		return fetchUserInfo(params);
	}
	@Override
	protected void onPostExecute(String result) {
		 handleResult(result);
	}

}
