/*
 * Fetches the full detail of the seller that SellerDetailActivity currently holds and applies it
 * on the UI thread. fetch ignores its arguments and builds an id parameter from the activity's
 * seller. On "ok" it replaces the activity's seller, then redraws the header and the products.
 * Otherwise it shows a network toast or the message mapped from the error code.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.function.seller.SellerDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SellerDetailLoadTask extends
		AsyncTask<List<NameValuePair>, Integer, String> {
	private SellerDetailResponse response;
	final SellerDetailActivity activity;
	private Context context;

	public SellerDetailLoadTask(SellerDetailActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	protected String fetch(List<NameValuePair>... params) {
		// The arguments given to execute are not used; only the seller id is sent.
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("id", SellerDetailActivity
				.getSeller(activity).id));
		response = ApiClient.getInstance(context).fetchSellerDetail(param);
		return response.status;
	}

	protected void onResult(String status) {
		if (status.equals("ok")) {
			// The seller is replaced first so both refreshes read the new data.
			SellerDetailActivity.setSeller(activity, response.seller);
			SellerDetailActivity.refreshHeader(activity);
			SellerDetailActivity.refreshProducts(activity);
		} else if (status.equals("server.netover")) {
			AppUtils.showToastRes(context, R.string.error_netover,
					Toast.LENGTH_SHORT);
		} else {
			ErrorMessages m = new ErrorMessages();
			AppUtils.showToastFor(context, m.getMessage(response.errorCode),
					Toast.LENGTH_SHORT);
		}
	}

	@Override
	protected String doInBackground(List<NameValuePair>... params) {
		return fetch(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onResult(result);
	}
}
