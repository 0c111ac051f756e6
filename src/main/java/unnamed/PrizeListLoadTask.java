/*
 * Loads a page of prize tickets in the background and merges it into the activity's prize page,
 * then updates the list adapter, shows the empty view or toasts an error. The loading indicator is
 * shown in onPreExecute and hidden after every outcome or on cancel. The API call and the toasts
 * use the separately passed context, while page state lives on the activity.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.PrizeListActivity;
import com.soldavio.www.R;

import java.util.List;

import org.apache.http.NameValuePair;

public class PrizeListLoadTask extends AsyncTask<List<NameValuePair>, Void, String> {

	final PrizeListActivity activity;
	private Context context;
	
	public PrizeListLoadTask(PrizeListActivity activity,Context context){
		this.activity=activity;
		this.context=context;
	}
	private TicketListParser response;

	@Override
	protected void onPreExecute() {
		activity.showLoading();
	}

	@Override
	protected String doInBackground(List<NameValuePair>... params) {
		List<NameValuePair> p = null;
		if (params.length > 0) {
			p = params[0];
		}
		response = ApiManager.getInstance(context).fetchPrizeList(p);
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
		// On a follow-up load the response's paging counters overwrite the current ones and its
		// items are appended, so 20 loaded items plus 20 new ones give 40. On a refresh, or when
		// nothing is loaded yet, the response page replaces the old one.
		if (status.equals("ok")) {

			// 服务器返回成功
			if (PrizeListActivity.getPrizePage(activity) != null && PrizeListActivity.getPrizePage(activity).items.size() >= 1
					&& !PrizeListActivity.isRefresh(activity)) {
				PrizeListActivity.getPrizePage(activity).pageNow = response.ticketPage.pageNow;
				PrizeListActivity.getPrizePage(activity).perPage = response.ticketPage.perPage;
				PrizeListActivity.getPrizePage(activity).paged = response.ticketPage.paged;
				PrizeListActivity.getPrizePage(activity).pageAll = response.ticketPage.pageAll;
				PrizeListActivity.getPrizePage(activity).total = response.ticketPage.total;
				PrizeListActivity.getPrizePage(activity).items.addAll(response.ticketPage.items);

			} else {
				PrizeListActivity.setPrizePage(activity, null);
				PrizeListActivity.setPrizePage(activity, response.ticketPage);
			}

			// A page that is still empty after merging is treated as no data.
			if (PrizeListActivity.getPrizePage(activity).items.size() < 1) {
				status = "server.nodata";
			}
		}

		if (status.equals("ok")) {
			PrizeListActivity.getAdapter(activity).setData( PrizeListActivity.getPrizePage(activity));
			PrizeListActivity.getAdapter(activity).notifyDataSetChanged();
		} else if (status.equals("server.nodata")) {

			if (PrizeListActivity.isRefresh(activity)) {
				PrizeListActivity.setPrizePage(activity, null);
			}
			PrizeListActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
		} else if (status.equals("server.netover")) {
		
			// Unlike the no-data case on a refresh, a network timeout leaves the current page in
			// place.
			AppUtils.showToastRes(context, R.string.error_netover,Toast.LENGTH_SHORT);
		} else {
			ErrorMessages errorMessages=new ErrorMessages();
			AppUtils.showToastFor(context,errorMessages.getMessage(response.errorCode),Toast.LENGTH_SHORT);
		}
		activity.hideLoading();
	}
}
