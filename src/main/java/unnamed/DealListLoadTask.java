/*
 * Fetches a page of deals in the background and merges it into the deal list screen. On "ok", the
 * page is replaced during a refresh or when the current list is empty; otherwise the earlier items
 * are put in front of the new ones. A merged list that ends up empty becomes "server.nodata". The
 * activity is locked for loading before the fetch and is told that loading finished after the
 * result or on cancel.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.DealActivity;
import com.soldavio.www.R;

import java.util.List;

import org.apache.http.NameValuePair;

public class DealListLoadTask extends AsyncTask<List<NameValuePair>, Void, String> {
	final DealActivity activity;
	private Context context;

	public DealListLoadTask(DealActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

	/**
	 * This field is public, so a caller can set a response beforehand; that response is then used
	 * as is and no request is made.
	 */
	public ProductListResponse response;

	@Override
	protected String doInBackground(List<NameValuePair>... params) {
		List<NameValuePair> parameters = null;
		if (params.length > 0) {
			parameters = params[0];
		}
		// A response set beforehand is reused instead of loading again
		if (response == null || response.products == null) {
			synchronized (this) {
				response = ApiManager.getInstance(context).fetchProducts(parameters);
			}
		}
		return response.status;
	}

	@Override
	protected void onPreExecute() {
		activity.lockLoading();
	}

	@Override
	protected void onCancelled() {
		activity.onLoadFinished();
	}

	@Override
	protected void onPostExecute(String resultCode) {
		if (resultCode.equals("ok")) {
			if (DealActivity.getDealPage(activity) == null || DealActivity.getDealPage(activity).items.size() < 1 || DealActivity.isRefreshing(activity)) {
				DealActivity.setDealPage(activity, response.products);
			} else {
				// Keep the deals already shown in front of the newly loaded ones
				CollectionPage newPage = response.products;
				// For example, with 20 items shown and 10 loaded, the new page holds 30, with the
				// old 20 first.
				newPage.items.addAll(0, DealActivity.getDealPage(activity).items);

				DealActivity.setDealPage(activity, newPage);
			}

			if (DealActivity.getDealPage(activity).items.size() < 1) {
				resultCode = "server.nodata";
			}
		}

		if (resultCode.equals("ok")) {
			DealActivity.getAdapter(activity).setData(DealActivity.getDealPage(activity));
			DealActivity.getAdapter(activity).notifyDataSetChanged();
		} else if (resultCode.equals("server.nodata")) {
			// During a refresh, an empty or network-failed load clears the page instead of keeping
			// the old deals.
			if (DealActivity.isRefreshing(activity)) {
				DealActivity.setDealPage(activity, null);
			}
		} else if (resultCode.equals("server.netover")) {
			if (DealActivity.isRefreshing(activity)) {
				DealActivity.setDealPage(activity, null);
			}
			AppUtils.showToastRes(context, R.string.error_netover, Toast.LENGTH_SHORT);
		} else {
			ErrorMessages errorMessages = new ErrorMessages();
			AppUtils.showToastFor(activity, errorMessages.getMessage(response.errorCode), Toast.LENGTH_SHORT);
		}

		activity.onLoadFinished();
	}
}
