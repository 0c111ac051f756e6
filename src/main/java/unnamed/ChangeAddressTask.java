/*
 * Loads the user's addresses off the main thread and applies the first one to the order on
 * ConfirmOrderActivity. doInBackground passes the optional parameter list to requestAddresses,
 * which stores the reply in result. onPostExecute then reads that field in handleResult. When at
 * least one address exists, it displays that address, records it as the consignee and starts
 * AddressUpdateTask to move the order to it.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.ConfirmOrderActivity;
import com.soldavio.www.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ChangeAddressTask extends AsyncTask {
	final ConfirmOrderActivity activity;
	private Context context;

	public ChangeAddressTask(ConfirmOrderActivity activity,
			Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

	/**
	 * Written on the background thread in requestAddresses and read in handleResult, which runs
	 * only after doInBackground returns.
	 */
	private AddressListResponse result;

	protected String requestAddresses(List<NameValuePair>... pairs) {
		List<NameValuePair> params = null;

		// Only the first list is used. When no argument is passed, params stays null.
		if (pairs.length > 0) {
			params = pairs[0];
		}

		result = ApiManager.getInstance(context).fetchAddressList(
				params);

		return result.status;
	}

	protected void handleResult(String status) {
		if (status.equals("ok")) {
			if (result.addressList.items.size() < 1) {
				ConfirmOrderActivity.getConsigneeView(activity).setText(activity.getString(
						R.string.buy_hasno_address));
				activity.progressDialog.cancel();
			} else {
				activity.progressDialog.cancel();

				Consignee consignee = result.addressList.items
						.get(0);
				// The line shows name, masked phone, region text and street address, separated by
				// spaces.
				ConfirmOrderActivity.getConsigneeView(activity).setText(consignee.name
						+ " "
						+ AppUtils.maskMiddle(consignee.phone)
						+ " " + consignee.regionLoc
						+ " " + consignee.address);

				ConfirmOrderActivity.setConsignee(activity, result.addressList.items
						.get(0));

				// change consignee for order
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// Sends the order id and the chosen address id. The id is read back through
				// getConsignee after setConsignee has stored that consignee.
				params.add(new BasicNameValuePair("order",
						activity.order.orderId));
				params.add(new BasicNameValuePair("address_id",
						ConfirmOrderActivity.getConsignee(activity).id));

				activity.progressDialog.setMessage("正在切换收货人，请稍后...");
				new AddressUpdateTask(activity)
				.execute(new List[]{params});
			}
		} else if (status.equals("server.netover")) {
			AppUtils.showToastRes(context, R.string.error_netover, Toast.LENGTH_SHORT);
			activity.progressDialog.cancel();
		} else {
			// Any status other than "ok" and "server.netover", including "error" and the server.*
			// fallbacks, is shown through ErrorMessages looked up by errorCode.
			ErrorMessages errorMessage = new ErrorMessages();
			AppUtils.showToastFor(context, errorMessage
					.getMessage(result.errorCode), Toast.LENGTH_SHORT);
			activity.progressDialog.cancel();
		}

		// Runs after every branch, failures included.
		ConfirmOrderActivity.refreshOrderDetails(activity);
	}

	// ----------------------------------------------------------

	@Override
	protected Object doInBackground(Object[] params) {
		return requestAddresses((List<NameValuePair>[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((String) result);
	}
}
