/*
 * Fetches the category list in the background. On success it appends a fixed countdown category,
 * stores the list in the application object and sends the NEW_VERSION broadcast action. The static
 * enabled flag is cleared in onPreExecute and set again after completion or cancellation, so
 * callers can check it before starting a second fetch while one is running.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.R;

import java.util.ArrayList;

public class CouponTask extends AsyncTask<Void, Void, String> {
	private Context context;
	public static boolean enabled = true;
	private CategoryResponse response;

	public CouponTask(Context context) {
		this.context = context;
	}

	@Override
	protected String doInBackground(Void... params) {
		response = ApiManager.getInstance(context).fetchCategories();
		return response.status;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result.equals("ok")) {
			// Appended after the server's list, so this entry is always last.
			response.categories.add(new Category("countdown", "限时抢购", null));
			AppUtil.getTuangouApplication(context)
					.setCategories((ArrayList<Category>) response.categories);
			Intent intent = new Intent("com.soldavio.www.action.NEW_VERSION");
			context.sendBroadcast(intent);
		} else if (result.equals("server.netover")) {
			AppUtils.showToastRes(context, R.string.error_netover,
					Toast.LENGTH_SHORT);
		} else {
			ErrorMessages error = new ErrorMessages();
			AppUtils.showToastFor(context,
					error.getMessage(response.errorCode), Toast.LENGTH_SHORT);
		}
		enabled = true;
	}

	@Override
	protected void onCancelled() {
		enabled = true;
		super.onCancelled();
	}

	@Override
	protected void onPreExecute() {
		enabled = false;
		super.onPreExecute();
	}

}
