package unnamed;

import android.view.View;

import com.soldavio.www.payment.YeePayWebDialog;

/*
 *	title: 支付页面离开确认框“取消”：留在支付页面
 */
public class YeePayCancelClickListener implements View.OnClickListener {
	final YeePayWebDialog activity;

	public YeePayCancelClickListener(YeePayWebDialog activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		YeePayWebDialog.getDialog(activity).dismiss();
	}
}
