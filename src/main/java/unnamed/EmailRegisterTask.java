/*
 * Middle step of the email registration chain. It logs in through ApiManager.login with the two
 * strings passed to execute, then either starts EmailRegisterLoginTask or shows the mapped error
 * and restores the form.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.function.account.EmailRegisterActivity;

public class EmailRegisterTask extends AsyncTask<String, Integer, String> {

    private LoginResponse registerResult;
    final EmailRegisterActivity activity;

    EmailRegisterTask(EmailRegisterActivity emailRegisterActivity) {
        super();
        activity = emailRegisterActivity;
    }

    protected String requestRegister(String... params) {
        // Expects the email at index 0 and the password at index 1, as EmailRegisterSubmitTask
        // supplies them.
        registerResult = ApiManager.getInstance(activity).login(params[0], params[1]);
        return registerResult.status;
    }

    protected void handleRegisterResult(String result) {
        // Needs a non-null loginResult as well as status "ok" to go on. The progress view is left
        // showing for the next task.
        if (result.equals("ok") && registerResult.loginResult != null) {
            new EmailRegisterLoginTask(activity).execute();
        } else {
            ErrorMessages em = new ErrorMessages();
            AppUtils.showToastFor(activity, em.getMessage(registerResult.errorCode), Toast.LENGTH_SHORT);
            EmailRegisterActivity.getProgressView(activity).setVisibility(View.GONE);
            EmailRegisterActivity.getSubmitButton(activity).setEnabled(true);
        }
    }

    @Override
    protected String doInBackground(String[] params) {
        return requestRegister(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleRegisterResult(result);
    }

}
