package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.telbind.TelBingActivity;

/*
 *	title: 校验验证码并绑定抽奖手机号
 */
public class BindPhoneTask extends AsyncTask<String, Void, String> {

	final TelBingActivity activity;
	private Context context;
	private EmptyResponse response;
	private String phone;

	public BindPhoneTask(TelBingActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		TelBingActivity.getProgressDialog(activity).setMessage("正在绑定手机号，请稍候...");
		TelBingActivity.getProgressDialog(activity).show();
	}

	@Override
	protected String doInBackground(String... params) {
		// params[0] is the phone and params[1] the code, and both must be present. The phone is
		// kept so onPostExecute can store it.
		phone = params[0];
		response = ApiClient.getInstance(context).checkPrizeCode(params[0], params[1]);
		return response.status;
	}

	@Override
	protected void onPostExecute(String status) {
		TelBingActivity.getProgressDialog(activity).cancel();
		// On success the phone is written to the saved user as prizePhone before the success
		// dialog opens.
		if (status.equals("ok")) {
			// 记下绑定的抽奖手机号
			UserInfo2 user = AppInstanceHolder.getInstance(context);
			user.prizePhone = phone;
			ApiManager.getInstance(context).saveUser(user);
			TelBingActivity.getSuccessDialog(activity).show();
		} else if (status.equals("server.netover")) {
			AppUtils.showToastRes(context, R.string.error_netover, Toast.LENGTH_SHORT);
		} else {
			ErrorMessages errorMessages = new ErrorMessages();
			TelBingActivity.getOkDialog(activity).setMessage(errorMessages.getMessage(response.errorCode));
			TelBingActivity.getOkDialog(activity).show();
		}
	}

	@Override
	protected void onCancelled() {
		TelBingActivity.getProgressDialog(activity).cancel();
	}
}
