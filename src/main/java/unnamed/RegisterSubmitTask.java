/*
 * First step of phone registration: submits the form parameters. On success it logs in with the
 * typed account and password through the next task in the chain; on failure it restores the form
 * and shows the error.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.RegisterActivity;

import java.util.List;

import org.apache.http.NameValuePair;

public class RegisterSubmitTask extends AsyncTask<List<NameValuePair>, Void, String> {

	final RegisterActivity activity;

	public RegisterSubmitTask(RegisterActivity activity) {

		this.activity = activity;
	}

	private UserIdParser response;

	@Override
	protected String doInBackground(List<NameValuePair>... params) {
		List<NameValuePair> p = null;
		if (params != null) {
			p = params[0];
		}
		response = ApiClient.getInstance(activity).registerByPhone(p);
		return response.status;
	}

	@Override
	protected void onPostExecute(String result) {
		showSubmitResult(result);
	}

	protected void showSubmitResult(String status) {

		if (status.equals("ok") && response.userId != null) {
			AppUtils.showToastFor(activity,"注册成功",Toast.LENGTH_SHORT);
			// The credentials are read from the edit fields when registration returns, so the
			// login uses whatever the fields hold at that moment.
			String[] paras = { RegisterActivity.getAccountEdit(activity).getText().toString(),
					RegisterActivity.getPasswordEdit(activity).getText().toString() };
			RegisterTask task = new RegisterTask(activity);
			task.execute(paras);

		} else {
			// On success the progress view stays visible, because the chained tasks hide it later.
			RegisterActivity.getProgressView(activity).setVisibility(android.view.View.GONE);
			RegisterActivity.getSubmitButton(activity).setEnabled(true);
			ErrorMessages errorMessages=new ErrorMessages();
			AppUtils.showToastFor(activity,errorMessages.getMessage(response.errorCode),Toast.LENGTH_SHORT);
		}
	}
}
