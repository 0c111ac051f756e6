/*
 * Click handler that calls AppUtils.openExpress with the activity held since construction, the id
 * of that activity's order, and the value ConfirmOrderActivity.getExpress returns for the
 * activity.
 */
package unnamed;

import android.view.View;

import com.soldavio.www.ConfirmOrderActivity;

public class ConfirmOrderClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;
    public ConfirmOrderClickListener(ConfirmOrderActivity confirmOrderActivity) {
        this.activity = confirmOrderActivity;
    }

    @Override
    public  void onClick(View view) {
        AppUtils.openExpress(this.activity,this.activity.order.orderId, ConfirmOrderActivity.getExpress(this.activity));
    }
}
