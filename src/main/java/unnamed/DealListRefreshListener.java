/*
 * Handles a pull-to-refresh on the deal list by starting the activity's menu refresh and then
 * setting the list view's loading flag to false.
 */
package unnamed;

import android.widget.ListView;

import com.soldavio.www.DealActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

public final class DealListRefreshListener implements OnRefreshListener<ListView> {
	final DealActivity activity;

	public DealListRefreshListener(DealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		DealActivity.refreshFromMenu(activity);
		DealActivity.getListView(activity).setLoading(false);
	}
}
