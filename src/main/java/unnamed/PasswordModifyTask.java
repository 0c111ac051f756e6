/*
 * Background password change. onPreExecute shows the activity's progress dialog, doInBackground
 * sends the parameter list through ApiManager.changePassword, and onPostExecute closes the dialog
 * and branches on the status string.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.function.account.UserModifyPassword;

import java.util.List;

import org.apache.http.NameValuePair;

public class PasswordModifyTask extends AsyncTask<List<NameValuePair>, Integer, String> {

    private ResultResponse modifyResult;
    final UserModifyPassword activity;
    private Context context;

    public PasswordModifyTask(UserModifyPassword userModifyPassword, Context context) {
        super();
        this.activity = userModifyPassword;
        this.context = context;
    }

    protected String requestModifyPassword(List<NameValuePair>... params) {
        // Only the first list passed to execute is used; if none is passed, null is forwarded to
        // changePassword.
        List<NameValuePair> mParams = params.length > 0 ? params[0] : null;
        modifyResult = ApiManager.getInstance(context).changePassword(mParams);
        return modifyResult.status;
    }

    protected void handleModifyResult(String result) {
        UserModifyPassword.getProgressDialog(activity).cancel();

        // "ok" shows a success toast and closes the screen. "server.netover" shows a network
        // toast. Any other status shows the error dialog with the message mapped from errorCode.
        if (result.equals("ok")) {
            AppUtils.showToastFor(context, activity.getString(R.string.user_info_modify_success), Toast.LENGTH_LONG);
            activity.finish();
        } else if (result.equals("server.netover")) {
            AppUtils.showToastRes(context, R.string.error_netover, Toast.LENGTH_SHORT);
        } else {
            ErrorMessages em = new ErrorMessages();

            UserModifyPassword.getErrorDialog(activity).setMessage(em.getMessage(modifyResult.errorCode));
            UserModifyPassword.getErrorDialog(activity).show();
        }
    }

    @Override
    protected String doInBackground(List<NameValuePair>[] params) {
        return requestModifyPassword(params);
    }

    @Override
    protected void onPreExecute() {
        UserModifyPassword.getProgressDialog(activity).show();
    }

    /**
     * Closes the progress dialog here too, because onPostExecute is not called once the task is
     * cancelled.
     */
    @Override
    protected void onCancelled() {
        UserModifyPassword.getProgressDialog(activity).cancel();
    }

    @Override
    protected void onPostExecute(String result) {
        handleModifyResult(result);
    }
}
