/*
 * Requests the next page of favorites when the list is scrolled to its last row.
 */
package unnamed;

import android.widget.AbsListView;

import com.soldavio.www.collection.CollectionListActivity;

public class CollectionScrollListener implements AbsListView.OnScrollListener{
	final CollectionListActivity activity;
	
	public CollectionScrollListener(
			CollectionListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

    /**
     * 监听页面滚动
     */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
        // This needs loaded, paged data with a nonzero total. The end test holds when the visible
        // rows reach the last one: with first 15 and 5 visible, a total of 20 gives 0.
        if (CollectionListActivity.getCollectionData(activity) != null && CollectionListActivity.getCollectionData(activity).total != 0
                && CollectionListActivity.getCollectionData(activity).paged
                && totalItemCount - (firstVisibleItem + visibleItemCount) == 0)
            activity.loadNextPage();
	}

}
