package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.R;

public class SortLoader extends AsyncTask<Void, Void, String> {
	private Context context;
	public static boolean enabled = true;
	private FileListResponse response;

	public SortLoader(Context context) {
		this.context = context;
	}

	@Override
	protected String doInBackground(Void... params) {
		response = ApiClient.getInstance(context).fetchSortKeys();
		return response.status;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result.equals("ok")) {
			AppUtil.getTuangouApplication(context).setSortTypes(response.files);
		} else if (result.equals("server.netover")) {
			AppUtils.showToastRes(context, R.string.error_netover, Toast.LENGTH_SHORT);
		} else {
			ErrorMessages error = new ErrorMessages();
			AppUtils.showToastFor(context, error.getMessage(response.errorCode), Toast.LENGTH_SHORT);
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
