/*
 * Pull-to-refresh listener for a ListView: each pull calls the activity's static refresh hook,
 * then calls c(false) on that activity's deal list, in that order.
 */
package unnamed;

import android.widget.ListView;

import com.soldavio.www.CateDealActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

/*
 *	title: 下拉刷新监听器
 */
public final class CateDealRefreshListener implements
		OnRefreshListener<ListView> {
	final CateDealActivity activity;

	public CateDealRefreshListener(CateDealActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		CateDealActivity.refresh(activity);
		CateDealActivity.getDealList(activity).c(false);
	}
}
