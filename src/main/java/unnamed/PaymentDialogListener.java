/*
 * Dialog click handler that maps the first two choices to a payment type on the activity and then
 * resubmits from the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.soldavio.www.ConfirmOrderActivity;

public class PaymentDialogListener implements
		DialogInterface.OnClickListener {
	final ConfirmOrderActivity activity;

	public PaymentDialogListener(ConfirmOrderActivity instance) {
		activity=instance;
	}
	

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any other index returns early, so submitFromDialog is skipped and the payment type stays
		// unchanged.
		switch (which) {
		case 0:
			ConfirmOrderActivity.setPaymentType(activity, "mobile_debit");
			break;
		case 1:
			ConfirmOrderActivity.setPaymentType(activity, "mobile_credit");
			break;
		default:
			return;
		}
		ConfirmOrderActivity.submitFromDialog(activity);
	}

}
