package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.function.feedback.FeedBackActivity;

import java.util.List;

import org.apache.http.NameValuePair;

/*
 *	title: 提交意见反馈
 */
public class FeedbackSubmitTask extends AsyncTask<List<NameValuePair>, Void, String> {
	final FeedBackActivity activity;
	private Context context;
	private ResultResponse response;

	public FeedbackSubmitTask(FeedBackActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress("正在提交反馈，请稍候...");
	}

	@Override
	protected String doInBackground(List<NameValuePair>... params) {
		List<NameValuePair> parameters = null;
		if (params.length > 0) {
			parameters = params[0];
		}
		response = ApiClient.getInstance(context).submitFeedback(parameters);
		return response.status;
	}

	@Override
	protected void onPostExecute(String status) {
		activity.hideProgress();
		if (status.equals("ok")) {
			AppUtils.showToastFor(context, "反馈已提交，感谢您的宝贵意见", Toast.LENGTH_LONG);
			activity.finish();
		} else if (status.equals("server.netover")) {
			AppUtils.showToastRes(context, R.string.error_netover, Toast.LENGTH_SHORT);
		} else {
			ErrorMessages errorMessages = new ErrorMessages();
			AppUtils.showToastFor(context, errorMessages.getMessage(response.errorCode), Toast.LENGTH_SHORT);
		}
	}

	@Override
	protected void onCancelled() {
		activity.hideProgress();
	}
}
