/*
 * Final step of registration: fetches the logged-in user's profile. On success it stores the
 * profile, makes it the shared user instance, broadcasts a login-ok action and closes the register
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.RegisterActivity;

public class RegisterLoginTask extends AsyncTask<Void, Void, String> {

	final RegisterActivity activity;
	private UserInfoResponse response;

	RegisterLoginTask(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {

		response = ApiManager.getInstance(activity).fetchUserInfo();
		return response.status;
	}

	@Override
	protected void onPostExecute(String result) {
		showLoginResult(result);
	}

	protected void showLoginResult(String status) {
		// Needs both an ok status and a non-null profile; an ok reply without a profile is shown
		// as an error.
		if (status.equals("ok") && response.userInfo != null) {
			ApiManager.getInstance(activity).saveUser(response.userInfo);

			AppInstanceHolder.setInstance(response.userInfo);
			
			Intent intent = new Intent("com.soldavio.www.action.ACTION_LOGIN_OK");
			activity.sendBroadcast(intent);
			activity.finish();
		} else {
			ErrorMessages errorMessages=new ErrorMessages();
			AppUtils.showToastFor(activity,errorMessages.getMessage(response.errorCode),Toast.LENGTH_SHORT);
		}

		// The progress view is hidden and the submit button re-enabled on either path.
		RegisterActivity.getProgressView(activity).setVisibility(android.view.View.GONE);
		RegisterActivity.getSubmitButton(activity).setEnabled(true);
	}
}
