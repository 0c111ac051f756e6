/*
 * Click handler that opens the registration screen through AppUtils.openRegister, then cancels the
 * activity's login dialog.
 */
package unnamed;

import android.view.View;

import com.soldavio.www.BaseActivity;

public class CancelDialogClickListener implements View.OnClickListener {

    final BaseActivity activity;

    public CancelDialogClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openRegister(activity);
        BaseActivity.getLoginDialog(activity).cancel();
    }
}
