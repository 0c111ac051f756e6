/*
 * Logs in with an account and password passed as the first two parameters. A successful login
 * chains to the profile fetch; a failure shows the error, restores the form and closes the
 * register screen.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.RegisterActivity;

public class RegisterTask extends AsyncTask<String, Void, String> {

	final RegisterActivity activity;
	private LoginResponse response;

	RegisterTask(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... params) {

		// Expects at least two strings: the account first, then the password.
		response = ApiManager.getInstance(activity).login(params[0], params[1]);
		return response.status;

	}

	@Override
	protected void onPostExecute(String result) {
		showRegisterResult(result);
	}

	protected void showRegisterResult(String status) {
		// Login counts as successful only when the status is ok and a login result is present.
		if (status.equals("ok") && response.loginResult != null) {

			// 登录
			RegisterLoginTask loginTask = new RegisterLoginTask(activity);
			loginTask.execute();

		} else {
			ErrorMessages errorMessages=new ErrorMessages();
			AppUtils.showToastFor(activity,errorMessages.getMessage(response.errorCode),Toast.LENGTH_SHORT);
			RegisterActivity.getProgressView(activity).setVisibility(android.view.View.GONE);
			RegisterActivity.getSubmitButton(activity).setEnabled(true);
			activity.finish();
		}

	}
}
