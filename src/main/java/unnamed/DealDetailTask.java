/*
 * Sends a prize-draw join request for the given id in the background while the activity shows
 * progress. On success it opens the prize result screen; otherwise it shows an error toast.
 * Progress is hidden after the result is handled and also on cancellation.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.SubmitOrderActivity;

public class DealDetailTask extends AsyncTask {
    final SubmitOrderActivity activity;

    private Context context;
    /**
     * Holds the full response so showResult can read the draw's result, flag and number after
     * doInBackground has returned only the status.
     */
    private LotteryResultParser result;

    public DealDetailTask(SubmitOrderActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        activity.showProgress();
    }

    @Override
    protected void onCancelled() {
        activity.hideProgress();
    }

    @Override
    protected String doInBackground(Object... params) {
        String id = null;
        // Without an argument the id sent is null.
        if (params.length > 0) {
            id = (String) params[0];
        }
        result = ApiManager.getInstance(context).joinPrizeDraw(id);
        return result.status;
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((String) result);
    }

    protected void showResult(String data) {
        if (data.equals("ok")) {
            AppUtils.openPrizeResult(context, result.lotteryResult.result, result.lotteryResult.flag, result.lotteryResult.prizeNumber, 2);
        } else if (data.equals("server.netover")) {
            AppUtils.showToastRes(context, R.string.error_netover, Toast.LENGTH_SHORT);
        } else {
            ErrorMessages errmsg = new ErrorMessages();
            AppUtils.showToastFor(activity, errmsg.getMessage(result.errorCode), Toast.LENGTH_SHORT);
        }
        activity.hideProgress();
    }
}
