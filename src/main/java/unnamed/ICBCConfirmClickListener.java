package unnamed;

import android.view.View;

import com.soldavio.www.payment.ICBCWebDialog;

/*
 *	title: 工行支付页面离开确认框“确定”：放弃支付并返回
 */
public class ICBCConfirmClickListener implements View.OnClickListener {
	final ICBCWebDialog activity;

	public ICBCConfirmClickListener(ICBCWebDialog activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ICBCWebDialog.getDialog(activity).dismiss();
		activity.finish();
	}
}
