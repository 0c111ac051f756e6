/*
 * Obtains a session token at app start and retries for as long as the server reports a network
 * timeout. Then, on the main thread, it saves any returned token. If a session token is then
 * available, it starts the services that fetch global constants and location.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.StartActivity;
import com.soldavio.www.TTtuangouApplication;
import com.soldavio.www.service.GetAppConstantsService;
import com.soldavio.www.service.GetLocationService;

public class StartupTask extends AsyncTask<Void, Void, String> {

	final StartActivity activity;
	private Context context;
	private TokenResponse response;

	public StartupTask(StartActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected String doInBackground(Void... params) {
		String status = null;
		// 网络超时则一直重试
		do {
			// The loop has no limit or delay, so the background thread keeps requesting until the
			// server returns any status other than server.netover.
			response = ApiManager.getInstance(context).fetchToken();
			status = response.status;
		} while (status.equals("server.netover"));
		return status;
	}

	@Override
	protected void onPostExecute(String result) {
		showStartupResult(result);
	}

	protected void showStartupResult(String status) {
		if (status.equals("ok")) {
			if (response.token != null) {
				ApiManager.getInstance(context).saveToken(response.token);
				((TTtuangouApplication)activity.getApplication()).setCachedKey(response.token);
			}
			// The services start only if the API manager reports a session token after the
			// optional save above; otherwise the user is told to restart.
			if(ApiManager.getInstance(context).getSessionToken()!=null){
				//获取全局信息
				Intent intent = new Intent(context,GetAppConstantsService.class);
				context.startService(intent);
				//地理位置
				Intent intent2 = new Intent(context,GetLocationService.class);
				context.startService(intent2);
			}
			else{
				AppUtils.showToastFor(context, "获取客户端信息失败,请重新启动客户端", Toast.LENGTH_SHORT);
			}
			
		} else if (status.equals("server.netover")) {
			AppUtils.showToastRes(context, R.string.error_netover,Toast.LENGTH_SHORT);
		} else {
			ErrorMessages errorMessages=new ErrorMessages();
			AppUtils.showToastFor(activity,errorMessages.getMessage(response.errorCode),Toast.LENGTH_SHORT);
		}
	}

}
