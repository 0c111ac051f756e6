/*
 * Click handler for the change-password form. It checks the three fields in a fixed order and
 * shows a toast for the first failure; if all pass, it builds the request parameters and starts
 * PasswordModifyTask.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.function.account.UserModifyPassword;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PasswordModifyClickListener implements View.OnClickListener {

    final UserModifyPassword activity;

    public PasswordModifyClickListener(UserModifyPassword userModifyPassword) {
        this.activity = userModifyPassword;
    }

    @Override
    public void onClick(View view) {
        // Checks run top to bottom and stop at the first failure: empty current password, empty
        // new password, empty confirmation, new password shorter than six characters, then new and
        // confirmation differing.
        if (UserModifyPassword.getCurrentPasswordEdit(activity).getText() == null || UserModifyPassword.getCurrentPasswordEdit(activity).getText().toString().equals("")) {
            AppUtils.showToastFor(activity, activity.getString(R.string.user_password_current_is_empty), Toast.LENGTH_LONG);
        } else if (UserModifyPassword.getNewPasswordEdit(activity).getText() == null || UserModifyPassword.getNewPasswordEdit(activity).getText().toString().equals("")) {
            AppUtils.showToastFor(activity, activity.getString(R.string.user_password_new_is_empty), Toast.LENGTH_LONG);
        } else if (UserModifyPassword.getConfirmPasswordEdit(activity).getText() == null || UserModifyPassword.getConfirmPasswordEdit(activity).getText().toString().equals("")) {
            AppUtils.showToastFor(activity, activity.getString(R.string.user_password_new_again_is_empty), Toast.LENGTH_LONG);
        }
        else if (UserModifyPassword.getNewPasswordEdit(activity).getText().toString().length() < 6) {
            AppUtils.showToastFor(activity, activity.getString(R.string.user_password_new_format_error), Toast.LENGTH_LONG);
        } else if (!UserModifyPassword.getNewPasswordEdit(activity).getText().toString().equals(UserModifyPassword.getConfirmPasswordEdit(activity).getText().toString())) {
            AppUtils.showToastFor(activity, activity.getString(R.string.user_password_new_not_equal), Toast.LENGTH_LONG);
        } else {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // All three values are sent exactly as entered, under these keys.
            params.add(new BasicNameValuePair("scrap_password", UserModifyPassword.getCurrentPasswordEdit(activity).getText().toString()));
            params.add(new BasicNameValuePair("fresh_password", UserModifyPassword.getNewPasswordEdit(activity).getText().toString()));
            params.add(new BasicNameValuePair("confi_password", UserModifyPassword.getConfirmPasswordEdit(activity).getText().toString()));

            // The activity serves both as the form owner and as the Context for the API call.
            new PasswordModifyTask(activity, activity).execute(params);
        }
    }
}
