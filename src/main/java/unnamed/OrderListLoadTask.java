/*
 * Loads a page of the user's orders off the main thread and merges it into the activity's current
 * order page, then updates the adapter, shows the empty view or shows a toast. A loading indicator
 * is shown before the request and hidden after every result or on cancel. The activity's refresh
 * flag decides whether the new page is appended or replaces the old one.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.OrderListActivity;
import com.soldavio.www.R;

import java.util.List;

import org.apache.http.NameValuePair;

public class OrderListLoadTask extends AsyncTask<List<NameValuePair>, Void, String> {
	final OrderListActivity activity;
	public OrderListLoadTask(OrderListActivity activity){
		this.activity=activity;
	}
	private OrderListParser response;

	@Override
	protected void onPreExecute() {
		activity.showLoadingDialog();
	}

	@Override
	protected String doInBackground(List<NameValuePair>... params) {
		List<NameValuePair> p = null;
		if (params.length > 0) {
			p = params[0];
		}
		response = ApiManager.getInstance(activity).fetchMyOrders(p);
		return response.status;
	}

	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}

	@Override
	protected void onCancelled() {
		activity.hideLoading();
	}

	protected void showResult(String status) {
		// Appends only when a non-empty page is already loaded and this is not a refresh. For
		// example, 10 loaded items plus a response of 10 become 20 under the new page counters,
		// while a refresh or a first load replaces the page outright.
		if (status.equals("ok")) {

			// 服务器返回成功
			if (OrderListActivity.getOrderPage(activity) != null && OrderListActivity.getOrderPage(activity).items.size() >= 1
					&& !OrderListActivity.isRefresh(activity)) {
				OrderListActivity.getOrderPage(activity).pageNow = response.orderPage.pageNow;
				OrderListActivity.getOrderPage(activity).perPage = response.orderPage.perPage;
				OrderListActivity.getOrderPage(activity).paged = response.orderPage.paged;
				OrderListActivity.getOrderPage(activity).pageAll = response.orderPage.pageAll;
				OrderListActivity.getOrderPage(activity).total = response.orderPage.total;
				OrderListActivity.getOrderPage(activity).items.addAll(response.orderPage.items);

			} else {
				OrderListActivity.setOrderPage(activity, null);
				OrderListActivity.setOrderPage(activity, response.orderPage);
			}

			// An ok response with zero items becomes the no-data case, so the empty view is shown
			// instead of an empty list.
			if (OrderListActivity.getOrderPage(activity).items.size() < 1) {
				status = "server.nodata";
			}
		}

		if (status.equals("ok")) {
			OrderListActivity.getAdapter(activity).setData( OrderListActivity.getOrderPage(activity));
			OrderListActivity.getAdapter(activity).notifyDataSetChanged();
		} else if (status.equals("server.nodata")) {

			if (OrderListActivity.isRefresh(activity)) {
				// On a refresh that yields no data or a network timeout, the page is dropped so
				// stale orders are not kept.
				OrderListActivity.setOrderPage(activity, null);
			}
			OrderListActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
		} else if (status.equals("server.netover")) {
			if (OrderListActivity.isRefresh(activity)) {
				OrderListActivity.setOrderPage(activity, null);
			}
			AppUtils.showToastRes(activity, R.string.error_netover,Toast.LENGTH_SHORT);
		} else {
			ErrorMessages errorMessages=new ErrorMessages();
			AppUtils.showToastFor(activity,errorMessages.getMessage(response.errorCode),Toast.LENGTH_SHORT);
		}
		activity.hideLoading();
	}
}
