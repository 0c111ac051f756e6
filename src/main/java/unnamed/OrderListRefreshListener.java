/*
 * Pull-to-refresh handler for the order list: each pull resets the activity's paging state, then
 * asks the activity's page loader to load orders again, in that order.
 */
package unnamed;

import android.widget.ListView;

import com.soldavio.www.OrderListActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

public final class OrderListRefreshListener implements OnRefreshListener<ListView> {
		final OrderListActivity activity;
		public OrderListRefreshListener(OrderListActivity activity){
			this.activity=activity;
		}
		@Override
		public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			OrderListActivity.resetPage(activity);
			OrderListActivity.getPageLoader(activity).loadOrders(false);
		}
	}
