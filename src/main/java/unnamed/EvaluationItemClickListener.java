package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.soldavio.www.function.evaluation.EvaluationActivity;
import com.soldavio.www.function.evaluation.EvaluationActivity$1;

public class EvaluationItemClickListener implements AdapterView.OnItemClickListener {
    final EvaluationActivity activity;

    // The second argument is never used.
    public EvaluationItemClickListener(EvaluationActivity activity, EvaluationActivity$1 unused) {
        this(activity);
    }

    private EvaluationItemClickListener(EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions start at 1 because of the list header; only long texts can be expanded
        if (position <= EvaluationActivity.getData(this.activity).items.size() && EvaluationActivity.getData(this.activity).items.get(position - 1).content.length() > 140) {
            EvaluationItem item = EvaluationActivity.getData(this.activity).items.get(position - 1);
            item.expanded = !item.expanded;
            EvaluationActivity.getAdapter(this.activity).setItems(EvaluationActivity.getData(this.activity));
            EvaluationActivity.getAdapter(this.activity).notifyDataSetChanged();
        }
    }
}
