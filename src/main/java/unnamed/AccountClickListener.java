/*
 * Click listener bound to a MyAccountActivity; each click opens the consignee list through
 * AppUtils with a null argument and the value 1.
 */
package unnamed;

import android.view.View;

import com.soldavio.www.MyAccountActivity;

public class AccountClickListener implements View.OnClickListener {

	final MyAccountActivity activity;
	public AccountClickListener(MyAccountActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		AppUtils.openConsigneeList(activity, null, 1);
	}
}
