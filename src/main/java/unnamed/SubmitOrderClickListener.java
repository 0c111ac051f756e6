/*
 * Click handler that starts the phone-binding step on the submit-order activity through its static
 * trigger method.
 */
package unnamed;

import android.view.View;

import com.soldavio.www.SubmitOrderActivity;

public class SubmitOrderClickListener implements View.OnClickListener{
	final SubmitOrderActivity activity;
	public SubmitOrderClickListener(SubmitOrderActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		SubmitOrderActivity.triggerPhoneBind(activity);
	}

}
