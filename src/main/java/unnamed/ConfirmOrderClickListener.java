package unnamed;

import android.view.View;

import com.soldavio.www.ConfirmOrderActivity;
import com.soldavio.www.ConfirmOrderActivity$1;

public class ConfirmOrderClickListener implements View.OnClickListener {
    final ConfirmOrderActivity activity;
    private ConfirmOrderClickListener(ConfirmOrderActivity confirmOrderActivity) {
        this.activity = confirmOrderActivity;
    }

    public ConfirmOrderClickListener(ConfirmOrderActivity confirmOrderActivity, ConfirmOrderActivity$1 ignored) {
        this(confirmOrderActivity);
    }

    @Override
    public  void onClick(View view) {
        AppUtils.openExpress(this.activity,this.activity.order.orderId, ConfirmOrderActivity.getExpress(this.activity));
    }
}
