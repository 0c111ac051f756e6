/*
 * Sends a sign-in request through ApiClient, unlike the other tasks here, which use ApiManager,
 * and shows the outcome on MyActivity. onPreExecute shows a progress indicator, and every later
 * path (ok, error or cancellation) hides it again. On ok, the response's result text is shown in
 * the activity's result dialog; otherwise the message mapped from the error code is shown as a
 * toast.
 */
package unnamed;

import android.os.AsyncTask;

import com.soldavio.www.MyActivity;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 签到任务
 *
 */
public class SignInTask extends AsyncTask<List<NameValuePair>, Void, String> {

	private ResultResponse result;
	final MyActivity activity;
	public SignInTask(MyActivity activity){
		this.activity = activity;
	}
	protected String signIn(List<NameValuePair>... params){
		List<NameValuePair> p = null;
		if(params.length > 0) p = params[0];
		
		result = ApiClient.getInstance(activity).signIn(p);
		return result.status;
	}
	protected void handleResult(String result){
		if (result.equals("ok")){
			activity.hideProgress();
			MyActivity.getResultDialog(activity).setMessage(this.result.result);
			MyActivity.getResultDialog(activity).show();
		}
		else {
			activity.hideProgress();
			ErrorMessages messages = new ErrorMessages();
			AppUtils.showToast(activity,
					messages.getMessage(this.result.errorCode));
		}
	}
	@Override
	protected String doInBackground(List<NameValuePair>... params) {
		return signIn(params);
	}
	@Override 
	protected void onCancelled() {
		activity.hideProgress();
	}
	@Override
	protected void onPostExecute(String result) {
		 handleResult(result);
	}
	@Override
	protected void onPreExecute() {
		activity.showProgress("正在签到请稍后");
	}
}
