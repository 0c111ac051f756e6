/*
 * Adds the current deal to the favorites through the API in the background, then reports the
 * result on the detail screen. On "ok" it marks the deal as favorite, updates the collect button
 * and sets an activity result with result code 0. A "server.netover" status gets a network toast,
 * and any other status gets a toast mapped from the response's error code.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.DealDetailActivity;
import com.soldavio.www.R;
import com.soldavio.www.collection.CollectionListActivity;

import java.util.List;

import org.apache.http.NameValuePair;

public class CollectDealTask extends AsyncTask<List<NameValuePair>, Void, String> {
	final DealDetailActivity activity;

	public CollectDealTask(DealDetailActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Set in doInBackground and kept so that showResult can read its error code on the main
	 * thread.
	 */
	private ResultResponse response;

	@Override
	protected String doInBackground(List<NameValuePair>... params) {
		List<NameValuePair> parameters = params.length > 0 ? params[0] : null;
		response = ApiManager.getInstance(activity).addFavorite(parameters);
		return response.status;
	}

	@Override
	protected void onPostExecute(String resultCode) {
		showResult(resultCode);
	}

	protected void showResult(String resultCode) {
		if (resultCode.equals("ok")) {
			AppUtils.showToastFor(activity, activity.getString(R.string.analyse_collect_success), Toast.LENGTH_LONG);
			activity.onCollectChanged(Boolean.valueOf(true));
			DealDetailActivity.getDeal(activity).favorite = true;
			DealDetailActivity.setCollectButtonState(activity, DealDetailActivity.getDeal(activity).favorite.booleanValue());
			Intent resultIntent = new Intent(activity, CollectionListActivity.class);
			activity.setResult(0, resultIntent);
		} else if (resultCode.equals("server.netover")) {
			AppUtils.showToastRes(activity, R.string.error_netover, Toast.LENGTH_SHORT);
		} else {
			ErrorMessages errorMessages = new ErrorMessages();
			AppUtils.showToastFor(activity, errorMessages.getMessage(response.errorCode), Toast.LENGTH_SHORT);
		}
	}
}
