/*
 * Handles a pull-to-refresh on the favorites list. When AppInstanceHolder reports an instance for
 * the activity, it reloads the favorites with the refresh flag set; otherwise it posts a call to
 * the list view and loads nothing.
 */
package unnamed;

import android.widget.ListView;

import com.soldavio.www.collection.CollectionListActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

/**
 * 刷新列表
 */
public final class CollectionRefreshListener implements OnRefreshListener<ListView> {

    final CollectionListActivity activity;

    public CollectionRefreshListener(CollectionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (AppInstanceHolder.hasInstance(activity)) {
            activity.loadCollection(true, null);
            CollectionListActivity.getListView(activity).c(false);
        } else {
            // post runs the call later on the handler's thread, after onRefresh has returned.
            CollectionListActivity.getHandler(activity).post(new Runnable() {
                public void run() {
                    CollectionListActivity.getListView(activity).o();
                }
            });
        }
    }
}
