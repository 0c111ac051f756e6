package unnamed;

import android.widget.ListView;

import com.soldavio.www.DealActivity;
import com.soldavio.www.DealActivity$1;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public final class DealListRefreshListener implements OnRefreshListener<ListView> {
	final DealActivity activity;

	private DealListRefreshListener(DealActivity activity) {
		this.activity = activity;
	}

	public DealListRefreshListener(DealActivity activity, DealActivity$1 unused) {
		this(activity);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		DealActivity.refreshFromMenu(activity);
		DealActivity.getListView(activity).setLoading(false);
	}
}
