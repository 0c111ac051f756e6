/*
 * Requests a verification code for the phone number passed as the first argument and shows a
 * progress indicator during the call. On success it marks the code as sent, disables the send
 * control, shows a notice and starts the activity's countdown handler. Other outcomes give a toast
 * or an error dialog.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.RegisterActivity;

public class VerifyCodeTask extends AsyncTask<String, Void, String> {

	final RegisterActivity activity;
	private Context context;

	public VerifyCodeTask(RegisterActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	private ResultResponse response;

	@Override
	protected void onPreExecute() {
		this.activity.showProgress(activity.getString(R.string.phonebinder_verify));
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... params) {
		String p = null;
		if (params.length > 0) {
			p = params[0];
		}
		response = ApiClient.getInstance(context).sendVerifyCode(p);
		return response.status;
	}

	@Override
	protected void onPostExecute(String result) {
		showVerifyResult(result);
	}

	protected void showVerifyResult(String status) {

		// Progress is hidden before the status is checked, and onCancelled hides it too, so the
		// indicator does not outlast the task.
		this.activity.hideProgress();
		if (status.equals("ok")) {
			// 验证码获取成功
			RegisterActivity.setCodeSent(activity,true);
			RegisterActivity.setSendEnabled(activity,false);
			AppUtils.showToastRes(context, R.string.pay_check_msg,Toast.LENGTH_LONG);
			// An empty message with what set to 0 starts the countdown that the activity's handler
			// runs.
			RegisterActivity.getCountdownHandler(activity).sendEmptyMessage(0);
		} else if (status.equals("server.netover")) {
			AppUtils.showToastRes(context, R.string.error_netover,Toast.LENGTH_SHORT);
		} else {
			ErrorMessages errorMessages=new ErrorMessages();
			RegisterActivity.getErrorDialog(activity).setTitle( "获取验证码失败");
			RegisterActivity.getErrorDialog(activity).setMessage(errorMessages.getMessage(response.errorCode));
			RegisterActivity.getErrorDialog(activity).show();
		}
	}

	@Override
	protected void onCancelled() {
		this.activity.hideProgress();
		super.onCancelled();
	}
}
