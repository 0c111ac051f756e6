package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.function.verify.ConsumeCouponResultActivity;
import com.soldavio.www.function.verify.VerifyCouponResultActivity;

/*
 *	title: 商家验券：确认消费团购券
 */
public class ConsumeCouponTask extends AsyncTask<Void, Void, String> {
	final VerifyCouponResultActivity activity;
	private Context context;
	private String number;
	private String password;
	private RechargeParser response;

	/**
	 * Number and password are fixed at construction, so execute takes no arguments.
	 */
	public ConsumeCouponTask(VerifyCouponResultActivity activity, Context context, String number, String password) {
		this.activity = activity;
		this.context = context;
		this.number = number;
		this.password = password;
	}

	@Override
	protected String doInBackground(Void... params) {
		response = ApiClient.getInstance(context).consumeCoupon(number, password);
		return response.status;
	}

	@Override
	protected void onPostExecute(String status) {
		// The progress dialog closes on every outcome; onCancelled closes it too.
		VerifyCouponResultActivity.getProgressDialog(activity).cancel();
		if (status.equals("ok")) {
			// On success the result screen gets recharge.result and this screen finishes, so back
			// skips it.
			activity.startActivity(new Intent(activity, ConsumeCouponResultActivity.class)
					.putExtra("com.soldavio.www.intent.extra.EXTRA_RESULT", response.recharge.result));
			activity.finish();
		} else if (status.equals("server.netover")) {
			AppUtils.showToastRes(context, R.string.error_netover, Toast.LENGTH_SHORT);
		} else {
			ErrorMessages errorMessages = new ErrorMessages();
			AppUtils.showToastFor(context, errorMessages.getMessage(response.errorCode), Toast.LENGTH_SHORT);
		}
	}

	@Override
	protected void onCancelled() {
		VerifyCouponResultActivity.getProgressDialog(activity).cancel();
	}
}
