/*
 * Loads a page of the user's coupons and merges it into the list held by MyCouponsActivity.
 * onPreExecute disables loading and doInBackground calls ApiManager.fetchMyCoupons. handleResult
 * then merges the page, refreshes the adapter or shows the empty view, hides the loading view and
 * enables loading again.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.MyCouponsActivity;
import com.soldavio.www.R;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 加载优惠券列表任务
 * 
 * 
 */
public class CouponListTask extends
		AsyncTask<List<NameValuePair>, Void, String> {

	private TicketListResponse result;
	final MyCouponsActivity activity;

	public CouponListTask(MyCouponsActivity activity) {
		this.activity = activity;
	}

	protected String loadCoupons(List<NameValuePair>... params) {
		List<NameValuePair> p = null;
		if (params.length > 0)
			p = params[0];
		result = ApiManager.getInstance(activity).fetchMyCoupons(p);
		return result.status;
	}

	protected void handleResult(String s) {
		String status = s;
		if (s.equals("ok")) {
			// When the activity already holds items, those old items are inserted at index 0 of
			// the new page so they stay ahead of it. For example, 10 shown items plus a page of 10
			// gives 20 items, with the new ones at positions 10 to 19. The new page object then
			// replaces the stored list.
			if (MyCouponsActivity.getCouponList(activity) != null
					&& MyCouponsActivity.getCouponList(activity).items.size() >= 1) {
				CouponList couponList = this.result.ticketPage;
				couponList.items.addAll(0, MyCouponsActivity.getCouponList(activity).items);
				MyCouponsActivity.setCouponList(activity, couponList);
			} else {
				MyCouponsActivity.setCouponList(activity, this.result.ticketPage);
			}

			// An ok response that still leaves the merged list empty is turned into server.nodata,
			// so the empty view is shown instead of the adapter.
			if (MyCouponsActivity.getCouponList(activity).items.size() < 1) {
				status = "server.nodata";
			}
		}
		// 处理返回的结果
		if (status.equals("ok")) {
			// 设置优惠券列表
			if (this.result.ticketPage != null) {
				MyCouponsActivity.getAdapter(activity).setData(MyCouponsActivity.getCouponList(activity));
				MyCouponsActivity.getAdapter(activity).notifyDataSetChanged();
			}
		} else if (status.equals("server.nodata")) {
			MyCouponsActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
		}  else if (status.equals("server.netover")) {
			AppUtils.showToastRes(activity, R.string.error_netover, Toast.LENGTH_SHORT);
		} else {
			ErrorMessages messages = new ErrorMessages();
			AppUtils.showToastFor(activity, messages.getMessage(this.result.errorCode),
					Toast.LENGTH_SHORT);
		}
		// Reached on every status, so loading is enabled again after any response.
		MyCouponsActivity.getLoadingView(activity).setVisibility(View.GONE);;// 取消加载等待条
		MyCouponsActivity.setLoadEnabled(activity, true);
	}

	@Override
	protected String doInBackground(List<NameValuePair>... params) {
		return loadCoupons(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

	@Override
	protected void onPreExecute() {
		MyCouponsActivity.setLoadEnabled(activity, false);
		super.onPreExecute();
	}
}
