/*
 * Loads a page of sellers for SellerListActivity and merges it into the activity's data through
 * its static accessors. onPreExecute hides the empty layout. onResult replaces or extends the
 * data, updates the adapter, or shows the empty layout or a toast. It ends by clearing the loading
 * state, allowing new requests, hiding the loading layout and stopping the swipe refresh.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.function.seller.SellerListActivity;

import java.util.List;

import org.apache.http.NameValuePair;

public class SellerListLoadTask extends
		AsyncTask<List<NameValuePair>, Integer, String> {
	public SellerListResponse response;
	final SellerListActivity activity;
	private Context context;

	public SellerListLoadTask(SellerListActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	protected String fetch(List<NameValuePair>... params) {
		List<NameValuePair> param = null;
		if (params.length > 0) {
			param = params[0];
		}
		response = ApiClient.getInstance(context).fetchSellers(param);
		return response.status;
	}

	@Override
	protected void onPreExecute() {
		SellerListActivity.getEmptyLayout(activity).setVisibility(View.GONE);
	}

	protected void onResult(String status) {
		if (status.equals("ok")) {
			// Replaces the data on first load, on an empty list or during a refresh. Otherwise the
			// old items are put in front, e.g. 20 held plus 20 new gives 40.
			if (SellerListActivity.getData(activity) == null
					|| SellerListActivity.getData(activity).items.size() < 1
					|| SellerListActivity.isLoading(activity)) {
				SellerListActivity.setData(activity, response.sellers);
			} else {
				SellerPage list = response.sellers;
				list.items.addAll(0, SellerListActivity.getData(activity).items);
				SellerListActivity.setData(activity, list);
			}
			// "ok" with no items at all falls through to the empty-layout branch.
			if (SellerListActivity.getData(activity).items.size() < 1) {
				status = "server.nodata";
			}
		}
		if (status.equals("ok")) {
			activity.adapter.setData(SellerListActivity.getData(activity));
			activity.adapter.notifyDataSetChanged();
		} else if (status.equals("server.nodata")) {
			// During a refresh, a failed or empty load clears the stale list.
			if (SellerListActivity.isLoading(activity)) {
				SellerListActivity.setData(activity, null);
			}
			SellerListActivity.getEmptyLayout(activity).setVisibility(
					View.VISIBLE);
		} else if (status.equals("server.netover")) {
			if (SellerListActivity.isLoading(activity)) {
				SellerListActivity.setData(activity, null);
			}
			AppUtils.showToastRes(context, R.string.error_netover,
					Toast.LENGTH_SHORT);
		} else {
			ErrorMessages m = new ErrorMessages();
			AppUtils.showToastFor(context, m.getMessage(response.errorCode),
					Toast.LENGTH_SHORT);
		}
		// Runs for every status, so the activity can request again after errors too.
		SellerListActivity.setLoading(activity, false);
		SellerListActivity.setCanRequest(activity, true);
		activity.loadingLayout.setVisibility(View.GONE);
		SellerListActivity.getSwipeRefresh(activity).setRefreshing(false);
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
