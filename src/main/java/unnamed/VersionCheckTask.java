/*
 * Asks the server for version data in the background and, when the status is ok, broadcasts the
 * NEW_VERSION action with the version and the mode as extras. The mode string controls feedback:
 * only "manual" shows a non-cancelable progress dialog and error toasts. Any other mode runs
 * silently and reports only successful checks. The dialog is created in onPreExecute and dismissed
 * in onPostExecute or onCancelled, under the same mode check each time.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.R;

public class VersionCheckTask extends AsyncTask<Void, Void, String> {
	private Context context;
	private ProgressDialog progressDialog;
	private VersionResponse response;
	private String mode;

	public VersionCheckTask(Context context, String mode) {
		this.context = context;
		this.mode = mode;
	}

	/**
	 * Builds the dialog from a string resource and turns off cancel, so the user waits until the
	 * check ends.
	 */
	private void showProgress() {
		String msg = context.getString(R.string.check_version_now);
		progressDialog = ProgressDialog.show(context, null, msg);
		progressDialog.setCancelable(false);
	}

	@Override
	protected String doInBackground(Void... v) {
		response = ApiManager.getInstance(context).fetchVersion();
		return response.status;
	}

	@Override
	protected void onPostExecute(String result) {
		// The dialog is dismissed before the result is handled, so it closes on every outcome of a
		// manual check.
		if (mode.equals("manual"))
			progressDialog.dismiss();
		if (result.equals("ok")) {
			Intent intent = new Intent("com.soldavio.www.action.NEW_VERSION");
			intent.putExtra("com.soldavio.www.intent.extra.VERSION",
					response.version);
			intent.putExtra("com.soldavio.www.intent.extra.MODE", mode);
			context.sendBroadcast(intent);
		} else if (result.equals("server.netover")) {
			// A non-manual check ignores this status, so automatic checks give no feedback on
			// failure.
			if (mode.equals("manual"))
				AppUtils.showToastRes(context, R.string.error_netover,
						Toast.LENGTH_LONG);
		} else {
			if (mode.equals("manual")){
				ErrorMessages error = new ErrorMessages();
				AppUtils.showToastFor(context,
						error.getMessage(response.errorCode), Toast.LENGTH_SHORT);
			}
		}
	}

	@Override
	protected void onCancelled() {
		if (mode.equals("manual"))
			progressDialog.dismiss();
	}

	@Override
	protected void onPreExecute() {
		if (mode.equals("manual"))
			showProgress();
	}

}
