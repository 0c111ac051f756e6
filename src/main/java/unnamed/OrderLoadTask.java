/*
 * Loads the payment channels for the deal shown on a ConfirmOrderActivity, then moves order
 * confirmation to its next step. onPreExecute shows the activity's progress dialog, and
 * doInBackground requests the channels for the deal's product id. onPostExecute stores the channel
 * page, refreshes the balance state, and then either shows the payment views or disables the pay
 * button and shows a notice. For a deal of type "stuff" it chains a ChangeAddressTask for the
 * current order; for any other type it refreshes the order details and cancels the dialog itself.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.ConfirmOrderActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class OrderLoadTask extends AsyncTask<Void, Void, String> {
	final ConfirmOrderActivity activity;
	private PayChannelListParser response;

	public OrderLoadTask(ConfirmOrderActivity instance) {
		activity=instance;
	}

	@Override
	protected String doInBackground(Void... params) {
		List<NameValuePair> p = new ArrayList<NameValuePair>();
		p.add(new BasicNameValuePair("listall", "2"));
		p.add(new BasicNameValuePair("product_id", ConfirmOrderActivity.getDeal(activity).id));
		response = ApiClient.getInstance(ConfirmOrderActivity.getContext(activity)).fetchPayChannels(p);
		return response.status;
	}

	@Override
	protected void onPostExecute(String result) {
		// The success path needs both an ok status and a non-null channel page; if either is
		// missing, the error branch runs and closes the dialog.
		if (result.equals("ok") && (response.channelPage!=null)) {
			ConfirmOrderActivity.setPaymentInfo(activity, response.channelPage);
			ConfirmOrderActivity.refreshBalanceState(activity);
			// An empty channel list leaves nothing to pay with, so the pay button is disabled and
			// the fixed notice text is shown instead.
			if (ConfirmOrderActivity.getPaymentInfo(activity).items.size() > 0) {
				ConfirmOrderActivity.showPaymentViews(activity);
			} else {
				activity.payButton.setEnabled(false);
				ConfirmOrderActivity.getNoRemainingSumView(activity).setVisibility(View.VISIBLE);
				ConfirmOrderActivity.getNoRemainingSumView(activity)
						.setText("\u6682\u65e0\u652f\u4ed8\u65b9\u5f0f,\u5982\u6709\u7591\u95ee\u8bf7\u8054\u7cfb\u5b98\u65b9\u5ba2\u670d");
			}
			if (ConfirmOrderActivity.getDeal(activity).type.equals("stuff")) {
				List<NameValuePair> p = new ArrayList<NameValuePair>();
				p.add(new BasicNameValuePair("order", activity.order.orderId));
				// This branch does not cancel the progress dialog, unlike the other two outcomes.
				new ChangeAddressTask(activity, activity).execute(new List[]{p});
			} else {
				ConfirmOrderActivity.refreshOrderDetails(activity);
				activity.progressDialog.cancel();
			}
		} else {
			ErrorMessages error = new ErrorMessages();
			AppUtils.showToastFor(activity, error.getMessage(response.errorCode), Toast.LENGTH_SHORT);
			activity.progressDialog.cancel();
		}
	}

	@Override
	protected void onPreExecute() {
		activity.progressDialog.setMessage("\u6b63\u5728\u83b7\u53d6\u8ba2\u5355\u4fe1\u606f,\u8bf7\u7a0d\u540e...");
		activity.progressDialog.show();
	}
}
