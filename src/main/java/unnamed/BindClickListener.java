package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.telbind.OrderPhoneBindActivity;

/*
 *	title: 绑定下单手机号：记到当前用户并返回
 */
public class BindClickListener implements View.OnClickListener {
	final OrderPhoneBindActivity activity;

	public BindClickListener(OrderPhoneBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = OrderPhoneBindActivity.getCodeInput(activity).getText().toString();
		if (phone.length() < 11) {
			AppUtils.showToastRes(activity, R.string.signup_phone_error, Toast.LENGTH_LONG);
			return;
		}
		UserInfo2 user = AppInstanceHolder.getInstance(activity);
		user.phone = phone;
		ApiManager.getInstance(activity).saveUser(user);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
