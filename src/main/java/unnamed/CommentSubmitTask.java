/*
 * Submits a comment through ApiManager in the background. On success it opens
 * CommentResultActivity with the order and rating taken from CommentActivity, then finishes the
 * comment screen. A network-timeout status shows the error_netover string, and any other failure
 * shows a fixed failure message.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.function.evaluation.CommentActivity;
import com.soldavio.www.function.evaluation.CommentResultActivity;

import java.util.List;

import org.apache.http.NameValuePair;

public class CommentSubmitTask extends AsyncTask {
    final CommentActivity activity;
    private Context context;
    private ResultResponse result;

    public CommentSubmitTask(CommentActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * Only the first parameter list is sent; with no arguments, null is passed to submitComment.
     */
    protected String submitComment(List<NameValuePair>... params) {
        List<NameValuePair> param;
        if (params.length > 0) {
            param = params[0];
        } else {
            param = null;
        }
        this.result = ApiManager.getInstance(this.context).submitComment(param);
        return this.result.status;
    }

    protected void onPostExecute(String status) {
        if (status.equals("ok")) {
            Intent intent = new Intent(this.context, CommentResultActivity.class);
            intent.putExtra("com.soldavio.www.intent.extra.ORDER", CommentActivity.getOrder(this.activity));
            // The rating is truncated to an int before becoming text, so 4.5 stars is sent as "4".
            intent.putExtra("com.soldavio.www.intent.extra.NUM", String.valueOf((int) CommentActivity.getRatingBar(this.activity).getRating()));
            this.activity.startActivity(intent);
            // Finishing after starting the result screen removes the comment form from the back
            // stack.
            this.activity.finish();
        } else if (status.equals("server.netover")) {
            AppUtils.showToastRes(this.context, R.string.error_netover, Toast.LENGTH_SHORT);
        } else {
            AppUtils.showToastFor(this.context, "评价失败", Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void onPostExecute(Object value) {
        onPostExecute((String) value);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return submitComment((List[]) params);
    }
}
