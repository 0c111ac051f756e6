/*
 * Click listener that keeps the MyAccountActivity it was built with and, on each click, hands it
 * to AppUtils.openModifyPassword.
 */
package unnamed;

import android.view.View;

import com.soldavio.www.MyAccountActivity;

public class AccountOptionOneListener implements View.OnClickListener {

	final MyAccountActivity activity;
	public AccountOptionOneListener(MyAccountActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		AppUtils.openModifyPassword(activity);
	}
}
