/*
 * Callback for the Tencent tauth authorization UI on any BaseActivity. Cancel and error show a
 * toast and hide the activity's progress. On completion the result is cast to JSONObject and
 * passed to the protected onJsonResult hook for subclasses. The constructor is package-private.
 */
package unnamed;

import android.widget.Toast;

import com.soldavio.www.BaseActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * 负责QQ授权
 *
 */
public class QqAuthListener implements IUiListener {
	final BaseActivity  activity;
	QqAuthListener(BaseActivity activity){
		this.activity = activity;
	}
	@Override
	public void onCancel() {
		AppUtils.showToastFor(activity, "用户中途取消操作", Toast.LENGTH_LONG);
		activity.hideProgress();
	}

	@Override
	public void onComplete(Object arg0) {
	   onJsonResult((JSONObject)arg0);
	}

	protected void onJsonResult(JSONObject jsonObject) {

	}

	@Override
	public void onError(UiError arg0) {
		AppUtils.showToastFor(activity, "QQ登陆异常:" + arg0.errorDetail, Toast.LENGTH_LONG);
		activity.hideProgress();
	}
}
