/*
 * Starts a third-party login when its button is tapped. The login dialog is closed first, then the
 * activity's login SDK is called with a callback. A JSON reply with an openid shows progress,
 * stores the id and logs the user in; a reply without one hides progress and shows a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.soldavio.www.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方登录，qq
 */
public class QqLoginClickListener implements View.OnClickListener {
	final BaseActivity activity;
	
	public QqLoginClickListener(
			BaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        BaseActivity.getLoginDialog(activity).cancel();
        activity.tencent.loginWithOEM(activity, "all", new QqAuthListener(activity) {

            @Override
            protected void onJsonResult(JSONObject jObj) {
                if (jObj.has("openid")) {
                    try {
                        activity.showProgress("正在为您登陆...");
                        BaseActivity.saveOpenId(activity, jObj.getString("openid"));
                        BaseActivity.loginByQq(activity, jObj);
                    } catch (JSONException e) {
                        // A JSON error here is only printed.
                        e.printStackTrace();
                    }
                } else {
                    activity.hideProgress();
                    AppUtils.showToastFor(activity, "qq登陆异常", Toast.LENGTH_LONG);
                }

            }
        }, "10000144", "10000144", "xxxx");
	}

}
