package unnamed;

import android.widget.ListView;

import com.soldavio.www.CateDealActivity;
import com.soldavio.www.CateDealActivity$1;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/*
 *	title: 下拉刷新监听器
 */
public final class CateDealRefreshListener implements
		OnRefreshListener<ListView> {
	final CateDealActivity activity;

	private CateDealRefreshListener(CateDealActivity activity) {
		super();
		this.activity = activity;
	}

	public CateDealRefreshListener(CateDealActivity activity, CateDealActivity$1 unused) {
		this(activity);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		CateDealActivity.reloadFirstPage(activity);
		CateDealActivity.getPullRefresh(activity).c(false);
	}
}
