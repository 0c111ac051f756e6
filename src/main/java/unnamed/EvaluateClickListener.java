/*
 * Click listener that opens EvaluationActivity for the deal shown in a DealDetailActivity, passing
 * the deal object as an intent extra. The constructor is package-private, so only code in this
 * package can create one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.soldavio.www.DealDetailActivity;
import com.soldavio.www.function.evaluation.EvaluationActivity;

public class EvaluateClickListener implements View.OnClickListener {
	final DealDetailActivity activity;
	EvaluateClickListener(DealDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, EvaluationActivity.class);
		intent.putExtra("com.soldavio.www.intent.extra.EXTRA_DEAL", DealDetailActivity.getDeal(activity));
		activity.startActivity(intent);
	}

}
