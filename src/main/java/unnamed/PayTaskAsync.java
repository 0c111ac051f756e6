/*
 * Requests a payment gateway link for an order on a background thread, then hands that link to the
 * client that matches the activity's chosen payment method. doInBackground passes the first
 * parameter list, or null when none is given, to ApiManager.payByGateway and keeps the response in
 * payResult for onPostExecute. On an ok status, the method string selects one branch. The branches
 * are an SDK call on its own thread whose result is posted to the activity's main handler, an SDK
 * activity launch, a secure payer using the pay handler, a web dialog started for a result, or
 * direct navigation to the result screen. The progress dialog is cancelled in every outcome.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.soldavio.www.ConfirmOrderActivity;
import com.soldavio.www.payment.ICBCWebDialog;
import com.soldavio.www.payment.YeePayWebDialog;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.List;

import org.apache.http.NameValuePair;

public class PayTaskAsync extends AsyncTask<List<NameValuePair>, Void, String> {
	LinkerResponse payResult;
	final ConfirmOrderActivity activity;

	public PayTaskAsync(ConfirmOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected String doInBackground(List<NameValuePair>... params) {
		List<NameValuePair> p = null;
		if (params.length > 0)
			p = params[0];
		payResult = ApiManager.getInstance(activity).payByGateway(p);
		return payResult.status;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result.equals("ok")) {
			if ("alipaymobile".equals(ConfirmOrderActivity
					.getPaymentMethod(activity))) {
				// The pay call runs off the UI thread, and its result string reaches the activity
				// as a Message with what set to 0 on the main handler.
				Thread payThread = new Thread() {
					@Override
					public void run() {
						String rawPayInfo = payResult.linker;
						PayTask alipay = new PayTask(activity);
						String result = alipay.pay(rawPayInfo);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = result;
						ConfirmOrderActivity.getMainHandler(activity)
								.sendMessage(msg);
					}
				};
				payThread.start();
			} else if ("unionpaymobile".equals(ConfirmOrderActivity
					.getPaymentMethod(activity))) {
				UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null,
						null, payResult.linker, "01");
			} else if ("lianlianpay".equals(ConfirmOrderActivity
					.getPaymentMethod(activity))) {
				// The linker string is handed to SecurePayer together with the activity's pay
				// handler, which receives the outcome.
				SecurePayer instance = new SecurePayer();
				instance.pay(payResult.linker,
						ConfirmOrderActivity.getPayHandler(activity), 1,
						activity, false);
			} else if ("icbc".equals(ConfirmOrderActivity
					.getPaymentMethod(activity))) {
				Intent intent = new Intent(activity, ICBCWebDialog.class);
				intent.putExtra("com.soldavio.www.intent.extra.EXTRA_URL",
						payResult.linker);
				activity.startActivityForResult(intent, 0);
			} else if ("yeepay".equals(ConfirmOrderActivity
					.getPaymentMethod(activity))) {
				Intent intent = new Intent(activity, YeePayWebDialog.class);
				// The payment type set by PaymentDialogListener is appended as a paytype parameter
				// joined with "&", so the link is expected to already carry a query string.
				intent.putExtra("com.soldavio.www.intent.extra.EXTRA_URL",
						payResult.linker + "&paytype=" + ConfirmOrderActivity.getPaymentType(activity));
				intent.putExtra("com.soldavio.www.intent.extra.EXTRA_TITLE", "易宝支付");
				activity.startActivityForResult(intent, 0);
			} else if ("self".equals(ConfirmOrderActivity
					.getPaymentMethod(activity))) {
				// Opens the result screen with status 1 and then finishes the activity; a method
				// string that matches no branch falls through with no action besides closing the
				// dialog.
				AppUtils.openPayResult(activity, activity.order,
						ConfirmOrderActivity.getDeal(activity), 1, null);
				activity.finish();
			}
		} else {
			ErrorMessages error = new ErrorMessages();
			AppUtils.showToastFor(activity,
					error.getMessage(payResult.errorCode), Toast.LENGTH_SHORT);
		}
		activity.progressDialog.cancel();
		return;
	}

}
