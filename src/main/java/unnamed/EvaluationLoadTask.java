/*
 * Fetches one page of comments through ApiManager and merges it into EvaluationActivity's data. A
 * refresh, or an empty or null current list, replaces the data; a later page is added to what is
 * already shown. The adapter is updated only on "ok", and failures show a timeout or mapped error
 * toast. onRefreshDone is called after every completion and on cancel, so the pull-to-refresh
 * state always ends.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.function.evaluation.EvaluationActivity;

import java.util.List;

import org.apache.http.NameValuePair;

public class EvaluationLoadTask extends AsyncTask {
    final EvaluationActivity activity;
    private CommentListResponse result;

    public EvaluationLoadTask(EvaluationActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the first parameter list is sent; with no arguments, null is passed to fetchComments.
     */
    protected String loadEvaluations(List<NameValuePair>... params) {
        List<NameValuePair> param;
        if (params.length > 0) {
            param = params[0];
        } else {
            param = null;
        }
        this.result = ApiManager.getInstance(this.activity).fetchComments(param);
        return this.result.status;
    }

    @Override
    protected void onPreExecute() {
        this.activity.onEmptyResult();
    }

    protected void onPostExecute(String status) {
        if (status.equals("ok")) {
            if (EvaluationActivity.getData(this.activity) == null || EvaluationActivity.getData(this.activity).items.size() < 1 || EvaluationActivity.isRefreshing(this.activity)) {
                EvaluationActivity.setData(this.activity, null);
                EvaluationActivity.setData(this.activity, this.result.comments);
            } else {
                // Loaded page goes after the entries already shown
                EvaluationList result = this.result.comments;
                // With 10 comments shown and a page of 10 loaded, the list becomes 20 with the
                // older 10 first; the response object then becomes the activity's data.
                result.items.addAll(0, EvaluationActivity.getData(this.activity).items);
                EvaluationActivity.setData(this.activity, result);
            }
            // If the merged list is still empty, the empty view is shown, and during a refresh the
            // data is also cleared to null.
            if (EvaluationActivity.getData(this.activity).items.size() < 1) {
                if (EvaluationActivity.isRefreshing(this.activity)) {
                    EvaluationActivity.setData(this.activity, null);
                }
                EvaluationActivity.getEmptyView(this.activity).setVisibility(View.VISIBLE);
            }
        }
        if (status.equals("ok")) {
            EvaluationActivity.getAdapter(this.activity).setItems(EvaluationActivity.getData(this.activity));
            EvaluationActivity.getAdapter(this.activity).notifyDataSetChanged();
        } else if (status.equals("server.netover")) {
            // A timeout during a refresh clears the stored data, while the adapter keeps what it
            // last received.
            if (EvaluationActivity.isRefreshing(this.activity)) {
                EvaluationActivity.setData(this.activity, null);
            }
            AppUtils.showToastRes(this.activity, R.string.error_netover, Toast.LENGTH_SHORT);
        } else {
            AppUtils.showToastFor(this.activity, new ErrorMessages().getMessage(this.result.errorCode), Toast.LENGTH_SHORT);
        }
        this.activity.onRefreshDone();
    }

    @Override
    protected void onCancelled() {
        this.activity.onRefreshDone();
    }

    @Override
    protected void onPostExecute(Object value) {
        onPostExecute((String) value);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadEvaluations((List[]) params);
    }
}
