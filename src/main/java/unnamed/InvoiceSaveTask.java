/*
 * Fetches geographic data through ApiManager in the background. On an ok status with a non-null
 * city, it stores the city as the application's area; any other status shows the errorCode message
 * as a toast. The static enabled flag goes false in onPreExecute and back to true after completion
 * or cancellation.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

public class InvoiceSaveTask extends AsyncTask<Void, Void, String> {
	private Context context;
	private CityListParser response;
	// false while a request is running
	public static boolean enabled = true;
	
	public InvoiceSaveTask(Context context) {
		this.context = context;
	}

	@Override
	protected String doInBackground(Void... params) {
		response = ApiManager.getInstance(context).fetchGeo();
		return response.status;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result.equals("ok")) {
			if (response.city != null) {
				AppUtil.getTuangouApplication(context).setArea(response.city);
			}
		} else {
			ErrorMessages error = new ErrorMessages();
			AppUtils.showToastFor(context,
					error.getMessage(response.errorCode), Toast.LENGTH_SHORT);
		}
		enabled=true;
	}
	
	@Override
	protected void onCancelled() {
		enabled=true;
		super.onCancelled();
	}
	
	@Override
	protected void onPreExecute() {
		enabled=false;
		super.onPreExecute();
	}
}
