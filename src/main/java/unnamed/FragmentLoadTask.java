/*
 * Loads one page of products for SearchResultFragment in the background and merges it into the
 * fragment's state on the UI thread. onPreExecute hides the empty view, and doInBackground calls
 * fetch. onPostExecute passes the status to onResult, which replaces or extends fragment.data,
 * updates the adapter, or shows the empty view or a toast. onResult calls fragment.onLoadFinished
 * for every status, and onCancelled calls it too.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.R;

import java.util.List;

import org.apache.http.NameValuePair;

class FragmentLoadTask extends AsyncTask<List<NameValuePair>, Integer, String> {
	final SearchResultFragment fragment;
	public ProductListResponse response;
	private Context context;

	public FragmentLoadTask(SearchResultFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
	}

	protected String fetch(List<NameValuePair>... params) {
		List<NameValuePair> param = null;
		if (params.length > 0) {
			param = params[0];
		}
		// Fetches only when no response with products is held yet; otherwise the held response is
		// reused.
		if (response == null || response.products == null) {
			response = ApiManager.getInstance(context).fetchProducts(param);
		}
		return response.status;
	}

	@Override
	protected void onPreExecute() {
		fragment.emptyView.setVisibility(View.GONE);
	}

	protected void onResult(String status) {
		if (status.equals("ok")) {
			// Replaces data when there is none, it is empty, or a refresh is running. Otherwise
			// the old items go in front of the new page, e.g. 20 held items plus a new 20-item
			// page gives 40 items with the new page's metadata.
			if (fragment.data == null || fragment.data.items.size() < 1
					|| fragment.loading) {
				fragment.data = response.products;
			} else {
				CollectionPage list = response.products;
				list.items.addAll(0, fragment.data.items);
				fragment.data = list;
			}
			// An "ok" response that still leaves zero items is handled as "server.nodata".
			if (fragment.data.items.size() < 1) {
				status = "server.nodata";
			}
		}
		if (status.equals("ok")) {
			fragment.adapter.setData(fragment.data);
			fragment.adapter.notifyDataSetChanged();
		} else if (status.equals("server.nodata")) {
			// During a refresh the stale list is dropped, so the next load replaces rather than
			// appends.
			if (fragment.loading) {
				fragment.data = null;
			}
			fragment.emptyView.setVisibility(View.VISIBLE);
		} else if (status.equals("server.netover")) {
			if (fragment.loading) {
				fragment.data = null;
			}
			AppUtils.showToastRes(context, R.string.error_netover,
					Toast.LENGTH_SHORT);
		} else {
			// Any other status shows the message mapped from response.errorCode.
			ErrorMessages m = new ErrorMessages();
			AppUtils.showToastFor(context,
					m.getMessage(response.errorCode), Toast.LENGTH_SHORT);
		}
		fragment.onLoadFinished();
	}

	@Override
	protected void onCancelled() {
		fragment.onLoadFinished();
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
