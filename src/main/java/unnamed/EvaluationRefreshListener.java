/*
 * On a pull-to-refresh gesture, asks EvaluationActivity to reload from the first page, then calls
 * c(false) on the activity's list view.
 */
package unnamed;

import android.widget.ListView;

import com.soldavio.www.function.evaluation.EvaluationActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

public class EvaluationRefreshListener implements OnRefreshListener<ListView> {
    final EvaluationActivity activity;

    public EvaluationRefreshListener(EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        EvaluationActivity.reloadFirstPage(this.activity);
        EvaluationActivity.getListView(this.activity).c(false);
    }
}
