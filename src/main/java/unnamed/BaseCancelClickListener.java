/*
 * Click handler for a cancel control: opens the login screen, then cancels the owning activity's
 * login dialog.
 */
package unnamed;

import android.view.View;

import com.soldavio.www.BaseActivity;

public class BaseCancelClickListener implements View.OnClickListener{

	final BaseActivity activity;
	public BaseCancelClickListener(BaseActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {

		AppUtils.openLogin(activity);
		 
		BaseActivity.getLoginDialog(activity).cancel();
	}

}
