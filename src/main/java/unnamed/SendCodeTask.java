package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.telbind.TelBingActivity;

/*
 *	title: 发送抽奖手机绑定验证码
 */
public class SendCodeTask extends AsyncTask<String, Void, String> {

	final TelBingActivity activity;
	private Context context;
	private EmptyResponse2 response;

	public SendCodeTask(TelBingActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		TelBingActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.phonebinder_verify));
		TelBingActivity.getProgressDialog(activity).show();
	}

	@Override
	protected String doInBackground(String... params) {
		// With no argument the phone stays null and is passed on unchecked.
		String phone = null;
		if (params.length > 0) {
			phone = params[0];
		}
		response = ApiClient.getInstance(context).sendPrizeCode(phone);
		return response.status;
	}

	@Override
	protected void onPostExecute(String status) {
		TelBingActivity.getProgressDialog(activity).cancel();
		if (status.equals("ok")) {
			// 验证码已发送，开始30秒倒计时
			TelBingActivity.setCodeSent(activity, true);
			AppUtils.showToastRes(context, R.string.pay_check_msg, Toast.LENGTH_LONG);
			// Message 0 to the activity handler is posted only on success. Failures leave the
			// code-sent flag unchanged.
			TelBingActivity.getHandler(activity).sendEmptyMessage(0);
		} else if (status.equals("server.netover")) {
			AppUtils.showToastRes(context, R.string.error_netover, Toast.LENGTH_SHORT);
		} else {
			ErrorMessages errorMessages = new ErrorMessages();
			// Server errors use the OK dialog, while a network failure only shows a toast.
			TelBingActivity.getOkDialog(activity).setMessage(errorMessages.getMessage(response.errorCode));
			TelBingActivity.getOkDialog(activity).show();
		}
	}

	@Override
	protected void onCancelled() {
		TelBingActivity.getProgressDialog(activity).cancel();
	}
}
