package unnamed;

import android.widget.ScrollView;

import com.soldavio.www.DealDetailActivity;
import com.soldavio.www.DealDetailActivity$1;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public final class DealDetailRefreshListener implements OnRefreshListener<ScrollView> {
	final DealDetailActivity activity;

	private DealDetailRefreshListener(DealDetailActivity activity) {
		this.activity = activity;
	}

	public DealDetailRefreshListener(DealDetailActivity activity, DealDetailActivity$1 unused) {
		this(activity);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		DealDetailActivity.loadDetail(activity, DealDetailActivity.getDealId(activity), true);
	}
}
