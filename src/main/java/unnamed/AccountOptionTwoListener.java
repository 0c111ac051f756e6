/*
 * Click listener that keeps the MyAccountActivity it was built with and, on each click, hands it
 * to AppUtils.openOrderPhoneBind.
 */
package unnamed;

import android.view.View;

import com.soldavio.www.MyAccountActivity;

public class AccountOptionTwoListener implements View.OnClickListener {

	final MyAccountActivity activity;
	public AccountOptionTwoListener(MyAccountActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		AppUtils.openOrderPhoneBind(activity);
	}
}
