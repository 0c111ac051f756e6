/*
 * Forwards any tap on its view to the activity's triggerSubmit; which view was tapped is not used.
 */
package unnamed;

import android.view.View;

import com.soldavio.www.SubmitOrderActivity;

public class SubmitOrderClickListener2 implements View.OnClickListener {

    final SubmitOrderActivity activity;

    public SubmitOrderClickListener2(SubmitOrderActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        SubmitOrderActivity.triggerSubmit(activity);
    }
}
