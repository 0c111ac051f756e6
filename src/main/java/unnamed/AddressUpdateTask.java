/*
 * Sends the order update parameters to the server in the background and reacts to the returned
 * status on the main thread. Any status other than "ok" clears the confirm screen's chosen
 * consignee, resets its label and shows a toast built from the server error code plus a fixed
 * notice. The activity's progress dialog is cancelled in every case.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.ConfirmOrderActivity;
import com.soldavio.www.R;

import java.util.List;

import org.apache.http.NameValuePair;

public class AddressUpdateTask extends AsyncTask<List<NameValuePair>, Void, String> {
	final ConfirmOrderActivity activity;

	public AddressUpdateTask(ConfirmOrderActivity activity) {
		super();
		this.activity = activity;
	}

	private EmptyParser response;

	@Override
	protected String doInBackground(List<NameValuePair>... params) {
		// Only the first parameter list is sent; with no arguments null is passed on.
		List<NameValuePair> parameters = params.length > 0 ? params[0] : null;
		response = ApiManager.getInstance(activity).updateOrder(parameters);
		return response.status;
	}

	@Override
	protected void onPostExecute(String resultCode) {
		if (!resultCode.equals("ok")) {
			// The consignee could not be updated, so it is cleared and has to be chosen again
			ConfirmOrderActivity.setConsignee(activity, null);
			ConfirmOrderActivity.getConsigneeView(activity).setText(activity.getString(R.string.buy_address_no_choose));

			ErrorMessages errorMessages = new ErrorMessages();
			AppUtils.showToastFor(activity, errorMessages.getMessage(response.errorCode) + "\n更新收货人数据失败，请重新选择收货人", Toast.LENGTH_SHORT);
		}
		activity.progressDialog.cancel();
	}
}
