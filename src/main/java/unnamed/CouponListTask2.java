/*
 * Fetches the user's coupons in the background for a payment-result screen, then updates the
 * result view on the main thread according to the returned status. The progress dialog is always
 * dismissed and the result layout shown, whatever the status.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.PayResultActivity;
import com.soldavio.www.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class CouponListTask2 extends AsyncTask<List<NameValuePair>, Void, String> {
	final PayResultActivity activity;
	CouponListTask2(PayResultActivity activity){
		this.activity=activity;
	}
	private TicketListResponse response;

	@Override
	protected String doInBackground(List<NameValuePair>... params) {
		// With no argument list, an empty parameter list is sent rather than null.
		List<NameValuePair> p = new ArrayList<NameValuePair>();
		if (params.length > 0) {
			p = params[0];
		}
		response = ApiManager.getInstance(activity).fetchMyCoupons(p);
		return response.status;
	}

	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}

	protected void showResult(String status) {
		if (status.equals("ok")) {
			PayResultActivity.getViewButton(activity).setText("查看我的" + AppConfig.shareDescription + "券");
			PayResultActivity.getResultText(activity).setVisibility(View.VISIBLE);
		}
		if (status.equals("server.netover")) {
			AppUtils.showToastRes(activity, R.string.error_netover,Toast.LENGTH_SHORT);
		}
		
		// Runs for every status, including ones not checked above, so the screen is never left
		// behind the progress dialog.
		PayResultActivity.getProgressDialog(activity).cancel();
		PayResultActivity.getResultLayout(activity).setVisibility(View.VISIBLE);
	
	}
}
