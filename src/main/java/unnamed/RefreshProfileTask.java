/*
 * Reloads the user's profile in the background for any BaseActivity. A successful response
 * carrying user info is saved through ApiManager, published via AppInstanceHolder and reported
 * with onProfileRefreshed. Failures show a toast. onRefreshFinished is called after every outcome.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;

public class RefreshProfileTask extends AsyncTask<Void, Void, String>
{
    final BaseActivity activity;
    private UserInfoResponse response;

    public RefreshProfileTask(BaseActivity a)
    {
        activity = a;
    }

    protected String doInBackground(Void... params)
    {
        response = ApiManager.getInstance(activity).fetchUserInfo();
        return response.status;
    }

    protected void onPostExecute(String message)
    {
        handleResult(message);
    }

    protected void handleResult(String message)
    {
        // An "ok" status without user info falls through to the error-code branch, not the network
        // branch.
        if (message.equals("ok") && response.userInfo != null)
        {
            ApiManager.getInstance(activity).saveUser(response.userInfo);
            AppInstanceHolder.setInstance(response.userInfo);
            activity.onProfileRefreshed();
        }
        else if (message.equals("server.netover"))
            AppUtils.showToastRes(activity, R.string.error_netover, Toast.LENGTH_SHORT);
        else
        {
            ErrorMessages errorMessages = new ErrorMessages();
            AppUtils.showToastFor(activity, errorMessages.getMessage(response.errorCode), Toast.LENGTH_SHORT);
        }
        activity.onRefreshFinished();
    }
}
