package unnamed;

import android.widget.ListView;

import com.soldavio.www.OrderListActivity;
import com.soldavio.www.OrderListActivity$1;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public final class OrderListRefreshListener implements OnRefreshListener<ListView> {
		final OrderListActivity activity;
		private OrderListRefreshListener(OrderListActivity activity){
			this.activity=activity;
		}
		public OrderListRefreshListener(OrderListActivity activity, OrderListActivity$1 marker){
			this(activity);
		}
		@Override
		public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			OrderListActivity.resetPage(activity);
			OrderListActivity.getPageLoader(activity).loadOrders(false);
		}
	}
