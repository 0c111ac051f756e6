/*
 * Toggles a comment between collapsed and expanded when its list row is tapped, then hands the
 * same data back to the adapter and refreshes it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.soldavio.www.function.evaluation.EvaluationActivity;

public class EvaluationItemClickListener implements AdapterView.OnItemClickListener {
    final EvaluationActivity activity;

    public EvaluationItemClickListener(EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions start at 1 because of the list header; only long texts can be expanded
        if (position <= EvaluationActivity.getData(this.activity).items.size() && EvaluationActivity.getData(this.activity).items.get(position - 1).content.length() > 140) {
            Comment item = EvaluationActivity.getData(this.activity).items.get(position - 1);
            item.expanded = !item.expanded;
            EvaluationActivity.getAdapter(this.activity).setItems(EvaluationActivity.getData(this.activity));
            EvaluationActivity.getAdapter(this.activity).notifyDataSetChanged();
        }
    }
}
