/*
 * Callback for the Tencent tauth login UI that reports back to a LoginActivity. Cancel and error
 * each show a toast and cancel the login progress dialog. On completion the result is cast to
 * JSONObject and passed to the public onJsonResult method, which subclasses can override.
 */
package unnamed;

import android.widget.Toast;

import com.soldavio.www.LoginActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class LoginQqListener implements IUiListener {

	final LoginActivity activity;
	
	public LoginQqListener(LoginActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		AppUtils.showToastFor(activity, "用户中途取消操作", Toast.LENGTH_LONG);
		LoginActivity.getProgressDialog(activity).cancel();
	}

	@Override
	public void onComplete(Object arg0) {
	   onJsonResult((JSONObject)arg0);
	}

	public void onJsonResult(JSONObject jsonObject) {
	}

	@Override
	public void onError(UiError arg0) {
		AppUtils.showToastFor(activity, "QQ登陆异常:" + arg0.errorDetail, Toast.LENGTH_LONG);
		LoginActivity.getProgressDialog(activity).cancel();
	}
}
