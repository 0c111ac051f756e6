/*
 * Logs in with a prepared parameter list through ApiManager.tencentLogin and, on success, starts a
 * FetchUserInfoTask to load the profile. The first execute argument, if any, becomes the request
 * parameters; otherwise null is sent. On ok with a loginResult, closing the progress dialog is
 * left to FetchUserInfoTask. The network-over status and all other failures cancel the dialog here
 * and show a toast.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.LoginActivity;
import com.soldavio.www.R;

import java.util.List;

import org.apache.http.NameValuePair;

public class LoginByParamsTask extends AsyncTask<List<NameValuePair>, Void, String> {
	private LoginResponse result;
	final LoginActivity activity;

	public LoginByParamsTask(LoginActivity activity) {
		this.activity = activity;
	}

	protected String loginByParams(List<NameValuePair>... params) {
		List<NameValuePair> p = null;
		if (params.length > 0) {
			p = params[0];
		}
		result = ApiManager.getInstance(activity).tencentLogin(p);
		return result.status;
	}

	protected void handleResult(String result) {
		if (result.equals("ok") && this.result.loginResult != null) {
			new FetchUserInfoTask(activity).execute();
		} else if (result.equals("server.netover")) {
			AppUtils.showToastRes(activity, R.string.error_netover,
					Toast.LENGTH_SHORT);
			LoginActivity.getProgressDialog(activity).cancel();
		} else {
			ErrorMessages messages = new ErrorMessages();
			AppUtils.showToastFor(activity, messages.getMessage(this.result.errorCode),
					Toast.LENGTH_SHORT);
			LoginActivity.getProgressDialog(activity).cancel();
		}
	}

	@Override
	protected String doInBackground(List<NameValuePair>... params) {
		return loginByParams(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

}
