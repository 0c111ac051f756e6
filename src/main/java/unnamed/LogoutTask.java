/*
 * Logs the user out on the server and, on success, clears the local session before leaving the
 * account screen. onPreExecute shows the activity's progress dialog and doInBackground calls
 * ApiManager.logout. handleResult cancels the dialog on every branch. On ok with a logoutResult,
 * it clears the stored account and the shared user instance, logs out the Tencent session if one
 * exists, and finishes with RESULT_OK. Other statuses only show a toast through the given Context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.LoginActivity;
import com.soldavio.www.MyAccountActivity;
import com.soldavio.www.MyActivity;
import com.soldavio.www.R;

/**
 * 登出任务
 *
 */
public class LogoutTask extends AsyncTask<Void, Void, String> {

	private LogoutResponse result;
	final MyAccountActivity activity;
	private Context context;
	public LogoutTask(MyAccountActivity activity, Context context){
		this.activity = activity;
		this.context = context;
	}

	protected String logout(Void... params){
		result = ApiManager.getInstance(activity).logout();
		return result.status;
	}
	protected void handleResult(String result){
		if (result.equals("ok") && this.result.logoutResult != null) {
			ApiManager.getInstance(activity).clearAccount();
			AppInstanceHolder.clearInstance();
			MyAccountActivity.getProgressDialog(activity).cancel();
			// qqAuth is a static field on LoginActivity that may be null, so its logout is
			// guarded.
			if (LoginActivity.qqAuth != null){
				LoginActivity.qqAuth.logout(activity);
			}
			Intent intent = new Intent(activity, MyActivity.class);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else if (result.equals("server.netover")) {
			MyAccountActivity.getProgressDialog(activity).cancel();
			AppUtils.showToastRes(context, R.string.error_netover, Toast.LENGTH_SHORT);
		}  else {
			MyAccountActivity.getProgressDialog(activity).cancel();
			ErrorMessages messages = new ErrorMessages();
			AppUtils.showToastFor(context, messages.getMessage(this.result.errorCode),
					Toast.LENGTH_SHORT);
		}
	}
	@Override
	protected String doInBackground(Void... params) {
		return logout(params);
	}
	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}
	@Override
	protected void onPreExecute() {
		MyAccountActivity.getProgressDialog(activity).setMessage("正在登出账户...");
		MyAccountActivity.getProgressDialog(activity).show();
	}
}
