/*
 * Login screen offering account-and-password login and QQ login. A password login checks the
 * network and both fields, then runs LoginTask with the username and password. A QQ login calls
 * Tencent.loginWithOEM. An openid in the reply shows the dialog, and the QQ profile is requested
 * through requestUserInfo. The handler then posts the openid and nickname to LoginByParamsTask. A
 * receiver for the login-ok broadcast is registered in onCreate and unregistered in onDestroy.
 */
package com.soldavio.www;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.soldavio.www.common.views.MtAutoCompleteTextViewWithClearButton;
import com.soldavio.www.common.views.MtEditTextWithClearButton;
import com.soldavio.www.function.account.FindPasswordActivity;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.LoginByParamsTask;
import unnamed.LoginOkReceiver;
import unnamed.LoginQqListener;
import unnamed.LoginTask;

/**
 * 登录
 * 
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Read from the input fields on each login tap.
	 */
	private String username, password;

	private ImageView qqLoginButton;// QQ登陆按钮

	private MtEditTextWithClearButton passwordInput;// 密码输入框
	private TextView registerView;// 注册
	private Button loginButton;
	private ProgressBar loginProgress;
	private ProgressDialog progressDialog;
	private LoginOkReceiver loginReceiver;

	private MtAutoCompleteTextViewWithClearButton usernameInput;

	public Tencent tencent;// QQ登陆的管理类

	/**
	 * Static, so all instances share it, and each onCreate replaces it.
	 */
	public static QQAuth qqAuth;

	private UserInfo userInfo;// 获取用户信息类

	/**
	 * Set by the QQ listener before requestUserInfo runs, and read later by handler when it builds
	 * the login parameters.
	 */
	String openId;// qq登陆成功后 返回的数据

	/**
	 * These static accessors let code that holds the activity reach its private widgets.
	 */
	public static ProgressDialog getProgressDialog(LoginActivity activity) {
		return activity.progressDialog;
	}

	public static ProgressBar getLoginProgress(LoginActivity activity) {
		return activity.loginProgress;
	}

	public static Button getLoginButton(LoginActivity activity) {
		return activity.loginButton;
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity. Messages
	 * with what 0 carry the QQ user-info JSON from requestUserInfo.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				JSONObject response = (JSONObject) msg.obj;
				// A reply without nickname ends the QQ flow with a toast and closes the dialog.
				if (response.has("nickname")) {// 有nickname的key

					try {
						String nickname = response.getString("nickname");
						List<NameValuePair> params = new ArrayList<NameValuePair>();
						params.add(new BasicNameValuePair("openid", openId));
						params.add(new BasicNameValuePair("nickname", nickname));
						// The task gets one list holding two pairs, openid and nickname.
						new LoginByParamsTask(LoginActivity.this).execute(params);
					} catch (JSONException e) {
						e.printStackTrace();
									}
				} else {
					AppUtils.showToastFor(LoginActivity.this, "QQ数据有误！", Toast.LENGTH_LONG);
					progressDialog.cancel();
				}

			}
		}

	};

	// 已经获取到qq返回的标识后，进行获取用户信息的请求
	private void requestUserInfo(final JSONObject response) {
		// Without a QQ session, or with an expired one, no request is made.
		if (null != qqAuth && qqAuth.isSessionValid()) {
			final IUiListener listener = new IUiListener() {

				@Override
				public void onError(UiError arg0) {
					AppUtils.showToastFor(LoginActivity.this, "QQ登陆异常:" + arg0.errorDetail, Toast.LENGTH_LONG);
					progressDialog.cancel();
				}

				@Override
				public void onComplete(Object msg) {
					// The raw result is passed to handler, which parses it and starts the login
					// task.
					Message message = new Message();
					message.obj = msg;
					message.what = 0;
					handler.sendMessage(message);
				}

				@Override
				public void onCancel() {
					AppUtils.showToastFor(LoginActivity.this, "用户中途取消操作", Toast.LENGTH_LONG);
					progressDialog.cancel();
				}
			};
			// The profile request uses the token held by the shared qqAuth.
			userInfo = new UserInfo(this, qqAuth.getQQToken());
			userInfo.getUserInfo(listener);

		}
	}

	private void initViews() {

		loginButton = (Button) findViewById(R.id.btn_login);
		loginButton.setOnClickListener(this);
		registerView = (TextView) findViewById(R.id.register);
		registerView.setOnClickListener(this);
		qqLoginButton = (ImageView) findViewById(R.id.qq_login);
		qqLoginButton.setOnClickListener(this);

		// When sortType is "0", the title and the QQ button are hidden, so the QQ path cannot
		// start from this screen.
		if ("0".equals(AppConfig.sortType)) {
			findViewById(R.id.title).setVisibility(View.GONE);
			qqLoginButton.setVisibility(View.GONE);
		}
		loginProgress = (ProgressBar) findViewById(R.id.login_progress);

		usernameInput = (MtAutoCompleteTextViewWithClearButton) findViewById(R.id.edit_username);
		passwordInput = (MtEditTextWithClearButton) findViewById(R.id.edit_password);

		// 等待 登陆的状态
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在为您登陆...");
		// The dialog cannot be dismissed by the user. It closes only where code calls cancel: on a
		// bad QQ reply, on an error or on a user cancel.
		progressDialog.setCancelable(false);

	}

	@Override
	protected void onActionBarItemClick(int position) {
		// Position 4 closes the screen and position 5 opens password recovery.
		if (position == 4) {
			finish();
		}
		if (position == 5) {
			startActivity(new Intent(this, FindPasswordActivity.class));
		}
	}

	@Override
	public void onClick(View v) {
		if (v == loginButton) {

			// The network is checked before the fields are read, so offline taps only show a
			// toast.
			if(!AppUtils.isNetworkAvailable(this)){
				AppUtils.showToastRes(this, R.string.tips_no_network, Toast.LENGTH_SHORT);
			} else {
				username = usernameInput.getText().toString();
				password = passwordInput.getText().toString();
				// 账号、密码均不为空
				if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {

					// The button is disabled so a second tap cannot start another task while this
					// one runs.
					loginProgress.setVisibility(View.VISIBLE);
					loginButton.setEnabled(false);
					// API请求返回Json对象

					LoginTask loginTask = new LoginTask(this);
					loginTask.execute(username, password);
				} else {
					// If either field is empty, no request is sent.
					Toast.makeText(this, R.string.error_320, Toast.LENGTH_SHORT).show();
				}
			}
		} else if (v == registerView) {
			AppUtils.openRegister(this);
		} else if (v == qqLoginButton) {

			IUiListener listener = new LoginQqListener(this) {
				@Override
				public void onJsonResult(JSONObject response) {

					// A reply without openid is ignored.
					if (response.has("openid")) {
						try {
							progressDialog.show();
							openId = response.getString("openid");
							requestUserInfo(response);
						} catch (JSONException e) {
							e.printStackTrace();
										}
					}
				}
			};

			tencent.loginWithOEM(this, "all", listener, "10000144", "10000144", "xxxx");

		}
		// Runs for every clicked view, after the branches above.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.account_login);
		setTitleText(R.string.login_signin);// 设置标题
		setRightButtonText(getString(R.string.analyse_login_retrieve_password));

		// 初始化 并注册appid
		tencent = Tencent.createInstance(AppConfig.sortType, this);
		qqAuth = QQAuth.createInstance(AppConfig.sortType, getApplicationContext());

		// A new instance starts with a null receiver, so it registers once per activity.
		if (null == loginReceiver) {
			loginReceiver = new LoginOkReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.soldavio.www.action.ACTION_LOGIN_OK");
			LoginActivity.this.registerReceiver(loginReceiver, filter);
		}

		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration made in onCreate.
		if (loginReceiver != null)
			unregisterReceiver(loginReceiver);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The analytics pause and resume calls are paired across the lifecycle.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
