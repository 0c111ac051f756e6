/*
 * Handles a pull-to-refresh on the detail scroll view by asking the activity to load the current
 * deal id again, with its refresh argument set to true.
 */
package unnamed;

import android.widget.ScrollView;

import com.soldavio.www.DealDetailActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

public final class DealDetailRefreshListener implements OnRefreshListener<ScrollView> {
	final DealDetailActivity activity;

	public DealDetailRefreshListener(DealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		DealDetailActivity.loadDetail(activity, DealDetailActivity.getDealId(activity), true);
	}
}
