/*
 * Broadcast receiver tied to a LoginActivity. When it receives the login-ok action, it sets
 * RESULT_OK with an intent for MyActivity and finishes the login screen. Other actions are
 * ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soldavio.www.LoginActivity;
import com.soldavio.www.MyActivity;

/*
 * 登陆成功广播接收器
 * 
 */
public class LoginOkReceiver extends BroadcastReceiver {

	final LoginActivity activity;
	public LoginOkReceiver(LoginActivity activity){
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.soldavio.www.action.ACTION_LOGIN_OK")){
			Intent i = new Intent(activity, MyActivity.class);
			activity.setResult(Activity.RESULT_OK, i);
			activity.finish();
		}
	}

}
