/*
 * First step of the email registration chain. It sends five strings from execute to
 * ApiManager.registerEmail. On success it starts EmailRegisterTask with the email and password
 * read from the activity's fields; otherwise it restores the form and shows the mapped error.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.function.account.EmailRegisterActivity;

public class EmailRegisterSubmitTask extends AsyncTask<String, Integer, String> {

    private UserIdParser submitResult;
    final EmailRegisterActivity activity;

    public EmailRegisterSubmitTask(EmailRegisterActivity emailRegisterActivity) {
        super();
        activity = emailRegisterActivity;
    }

    protected String submitEmailRegister(String... params) {
        // execute must receive at least five strings in the order registerEmail takes them. Fewer
        // throws ArrayIndexOutOfBoundsException on the worker thread.
        submitResult = ApiManager.getInstance(activity).registerEmail(params[0], params[1], params[2], params[3], params[4]);
        return submitResult.status;
    }

    protected void handleSubmitResult(String result) {
        // Success needs both status "ok" and a returned userId. The progress view stays visible
        // here because a later task in the chain hides it.
        if (result.equals("ok") && submitResult.userId != null) {
            String[] paramsPool = new String[2];
            paramsPool[0] = EmailRegisterActivity.getEmailEdit(activity).getText().toString();
            paramsPool[1] = EmailRegisterActivity.getPasswordEdit(activity).getText().toString();
            new EmailRegisterTask(activity).execute(paramsPool);
        } else {
            EmailRegisterActivity.getProgressView(activity).setVisibility(View.GONE);
            EmailRegisterActivity.getSubmitButton(activity).setEnabled(true);

            ErrorMessages em = new ErrorMessages();
            AppUtils.showToastFor(activity, em.getMessage(submitResult.errorCode), Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected String doInBackground(String[] params) {
        return submitEmailRegister(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleSubmitResult(result);
    }

}
