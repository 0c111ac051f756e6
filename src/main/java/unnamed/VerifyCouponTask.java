package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.function.verify.VerifyCouponActivity;
import com.soldavio.www.function.verify.VerifyCouponResultActivity;

import java.util.List;

import org.apache.http.NameValuePair;

/*
 *	title: 商家验券：按券号和密码查询团购券
 */
public class VerifyCouponTask extends AsyncTask<List<NameValuePair>, Void, String> {
	final VerifyCouponActivity activity;
	private Context context;
	private TicketResponse response;

	public VerifyCouponTask(VerifyCouponActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected String doInBackground(List<NameValuePair>... params) {
		List<NameValuePair> parameters = null;
		if (params.length > 0) {
			parameters = params[0];
		}
		response = ApiClient.getInstance(context).fetchCoupon(parameters);
		return response.status;
	}

	@Override
	protected void onPostExecute(String status) {
		VerifyCouponActivity.getProgressDialog(activity).cancel();
		// An "ok" status without a ticket is reported through errorCode like any other failure.
		if (status.equals("ok") && response.ticket != null) {
			Intent intent = new Intent(activity, VerifyCouponResultActivity.class);
			// The coupon is passed whole as an extra, so Coupon must be a type an Intent can
			// carry.
			intent.putExtra("com.soldavio.www.intent.extra.EXTRA_COUPON", response.ticket);
			// Started with request code 0 so this activity is called back when the result screen
			// closes.
			activity.startActivityForResult(intent, 0);
		} else if (status.equals("server.netover")) {
			AppUtils.showToastRes(context, R.string.error_netover, Toast.LENGTH_SHORT);
		} else {
			ErrorMessages errorMessages = new ErrorMessages();
			AppUtils.showToastFor(context, errorMessages.getMessage(response.errorCode), Toast.LENGTH_SHORT);
		}
	}

	@Override
	protected void onCancelled() {
		VerifyCouponActivity.getProgressDialog(activity).cancel();
	}
}
