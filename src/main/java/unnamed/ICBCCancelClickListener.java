package unnamed;

import android.view.View;

import com.soldavio.www.payment.ICBCWebDialog;

/*
 *	title: 支付页面离开确认框“取消”：留在支付页面
 */
public class ICBCCancelClickListener implements View.OnClickListener {
	final ICBCWebDialog activity;

	public ICBCCancelClickListener(ICBCWebDialog activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ICBCWebDialog.getDialog(activity).dismiss();
	}
}
