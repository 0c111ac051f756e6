package unnamed;

import android.view.View;

import com.soldavio.www.ConfirmOrderActivity;

/*
 *	title: 确认订单页面选择收货人
 */
public class ConsigneeClickListener implements View.OnClickListener {
	final ConfirmOrderActivity activity;

	public ConsigneeClickListener(ConfirmOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.openConsigneeList(activity, ConfirmOrderActivity.getConsignee(activity), 0);
	}
}
