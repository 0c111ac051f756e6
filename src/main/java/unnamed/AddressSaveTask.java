/*
 * Fetches contact data through ApiManager in the background, then on the UI thread stores it in
 * the application object or shows the failure as a toast. doInBackground keeps the whole response
 * in a field so that onPostExecute can read its contact and errorCode after receiving only the
 * status string.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.R;

public class AddressSaveTask extends AsyncTask<Void, Void, String> {
	private Context context;
	private ContactResponse response;

	public AddressSaveTask(Context context) {
		this.context = context;
	}

	@Override
	protected String doInBackground(Void... params) {
		response = ApiManager.getInstance(context).fetchContact();
		return response.status;
	}

	@Override
	protected void onPostExecute(String result) {
		// An "ok" status stores a non-null contact, "server.netover" shows a fixed resource
		// message, and any other status maps errorCode to text.
		if (result.equals("ok")) {
			if (response.contact != null) {
				AppUtil.getTuangouApplication(context).setCityInfo(response.contact);
			}
		} else if (result.equals("server.netover")) {
			AppUtils.showToastRes(context, R.string.error_netover, Toast.LENGTH_SHORT);
		} else {
			ErrorMessages error = new ErrorMessages();
			AppUtils.showToastFor(context,
					error.getMessage(response.errorCode), Toast.LENGTH_SHORT);
		}
	}
}
