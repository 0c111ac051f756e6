/*
 * Logs in with the first two string arguments through ApiManager.login, then starts
 * FetchUserInfoTask to load the profile.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.LoginActivity;

/**
 * 登陆任务
 *
 */
public class LoginTask extends AsyncTask<String, Void, String> {
	private LoginResponse result;
	final LoginActivity activity;
	public LoginTask(LoginActivity activity){
		this.activity = activity;
	}
	protected String login(String... params){
		// At least two arguments are required; with fewer, the array access throws
		// ArrayIndexOutOfBoundsException on the background thread.
		result = ApiManager.getInstance(activity).login(params[0], params[1]);
		return result.status;
	}
	protected void handleResult(String result){
		if (result.equals("ok") &&
			this.result.loginResult != null){		
			new FetchUserInfoTask(activity).execute();
		}
		else{
			// Every failure, including an ok status without a loginResult, hides the progress
			// view, enables the login button again and shows one fixed message instead of the
			// server's error.
			LoginActivity.getLoginProgress(activity).setVisibility(View.GONE);
			LoginActivity.getLoginButton(activity).setEnabled(true);
			AppUtils.showToastFor(activity, "输入错误,请重新输入", Toast.LENGTH_SHORT);
		}
	}
	@Override
	protected String doInBackground(String... params) {
		return login(params);
	}
	@Override
	protected void onPostExecute(String result) {
		 handleResult(result);
	}

}
