/*
 * Sends the first parameter list to ApiManager.addFavorite on a background thread and stores the
 * response in a field. It overrides no UI-thread callbacks, so this class does not act on the
 * returned status.
 */
package unnamed;

import android.os.AsyncTask;

import com.soldavio.www.MyActivity;

import java.util.List;

import org.apache.http.NameValuePair;

public class MyActivityDataTask extends AsyncTask<List<NameValuePair>, Void, String> {
	private ResultResponse result;
	final MyActivity activity;

	public MyActivityDataTask(MyActivity activity) {
		this.activity = activity;
	}

	protected String loadData(List<NameValuePair>... params) {
		List<NameValuePair> p = null;
		if (params.length > 0) {
			p = params[0];
		}
		result = ApiManager.getInstance(activity).addFavorite(p);
		return result.status;
	}

	@Override
	protected String doInBackground(List<NameValuePair>... params) {
		return loadData(params);
	}
}
