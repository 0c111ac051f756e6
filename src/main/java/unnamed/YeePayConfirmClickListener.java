package unnamed;

import android.view.View;

import com.soldavio.www.payment.YeePayWebDialog;

/*
 *	title: 易宝支付页面离开确认框“确定”：放弃支付并返回
 */
public class YeePayConfirmClickListener implements View.OnClickListener {
	final YeePayWebDialog activity;

	public YeePayConfirmClickListener(YeePayWebDialog activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		YeePayWebDialog.getDialog(activity).dismiss();
		// 5: 易宝支付失败
		activity.setResult(5);
		activity.finish();
	}
}
