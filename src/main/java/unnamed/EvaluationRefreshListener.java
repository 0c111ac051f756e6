package unnamed;

import android.widget.ListView;

import com.soldavio.www.function.evaluation.EvaluationActivity;
import com.soldavio.www.function.evaluation.EvaluationActivity$1;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class EvaluationRefreshListener implements OnRefreshListener<ListView> {
    final EvaluationActivity activity;

    // The second argument is never used.
    public EvaluationRefreshListener(EvaluationActivity activity, EvaluationActivity$1 unused) {
        this(activity);
    }

    private EvaluationRefreshListener(EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        EvaluationActivity.reloadFirstPage(this.activity);
        EvaluationActivity.getListView(this.activity).c(false);
    }
}
