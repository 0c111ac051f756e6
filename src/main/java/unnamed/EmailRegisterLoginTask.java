/*
 * Final step of the email registration chain. In the background it fetches the user's info through
 * ApiManager; on the UI thread it either saves that user, sends a login broadcast and closes the
 * activity, or shows an error toast. In every case it then hides the progress view and re-enables
 * the submit button.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.function.account.EmailRegisterActivity;

public class EmailRegisterLoginTask extends AsyncTask<Void, Integer, String> {

    private UserInfoResponse userResult;
    final EmailRegisterActivity activity;

    EmailRegisterLoginTask(EmailRegisterActivity emailRegisterActivity) {
        super();
        activity = emailRegisterActivity;
    }

    /**
     * Runs on the worker thread through doInBackground. It keeps the whole response in userResult
     * because onPostExecute receives only the status string.
     */
    protected String requestLogin(Void... params) {
        userResult = ApiManager.getInstance(activity).fetchUserInfo();
        return userResult.status;
    }

    protected void handleLoginResult(String result) {
        // Both status "ok" and a non-null userInfo are required. If either is missing, the error
        // branch maps errorCode to a message.
        if (result.equals("ok") && userResult.userInfo != null) {

            ApiManager.getInstance(activity).saveUser(userResult.userInfo);
            AppInstanceHolder.setInstance(userResult.userInfo);

            // Other components can listen for this action to learn that login finished.
            Intent intent = new Intent("com.soldavio.www.action.ACTION_LOGIN_OK");
            activity.sendBroadcast(intent);

            activity.finish();
        } else {
            ErrorMessages em = new ErrorMessages();
            AppUtils.showToastFor(activity, em.getMessage(userResult.errorCode), Toast.LENGTH_SHORT);
        }
        EmailRegisterActivity.getProgressView(activity).setVisibility(View.GONE);
        EmailRegisterActivity.getSubmitButton(activity).setEnabled(true);
    }

    @Override
    protected String doInBackground(Void[] params) {
        return requestLogin(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleLoginResult(result);
    }
}
