package com.soldavio.www;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.soldavio.www.function.account.EmailRegisterActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.AppUtils;
import unnamed.CountdownHandler;
import unnamed.CountdownListener;
import unnamed.RegisterSubmitTask;
import unnamed.VerifyCodeTask;

/**
 * 手机号注册
 * 
 */
public class RegisterActivity extends BaseActivity implements CountdownListener {
	private EditText phoneInput;// 手机号输入框
	private EditText codeInput;// 验证码输入框
	private EditText passwordInput;// 密码输入框
	private Button sendCodeButton;// 获取验证码按钮
	private Button submitButton;// 注册按钮
	private ProgressBar progressView;
	/** 只带一个确定按钮的对话框，点击后关闭自身 */
	private AlertDialog errorDialog;
	private CountdownHandler countdownHandler = new CountdownHandler();
	/** 30秒之后才能重新获取验证码 **/
	private int countdown = 0;
	/** 验证码是否已经发送 **/
	private boolean codeSent = false;

	// 供外部任务访问的静态方法
	public static View getProgressView(RegisterActivity activity) {
		return activity.progressView;
	}

	public static Button getSubmitButton(RegisterActivity activity) {
		return activity.submitButton;
	}

	public static EditText getAccountEdit(RegisterActivity activity) {
		return activity.phoneInput;
	}

	public static EditText getPasswordEdit(RegisterActivity activity) {
		return activity.passwordInput;
	}

	public static boolean setCodeSent(RegisterActivity activity, boolean codeSent) {
		activity.codeSent = codeSent;
		return codeSent;
	}

	public static void setSendEnabled(RegisterActivity activity, boolean enabled) {
		activity.sendCodeButton.setEnabled(enabled);
	}

	public static Handler getCountdownHandler(RegisterActivity activity) {
		return activity.countdownHandler;
	}

	public static AlertDialog getErrorDialog(RegisterActivity activity) {
		return activity.errorDialog;
	}

	private void initViews() {
		countdownHandler.setListener(this);
		phoneInput = (EditText) findViewById(R.id.register_phone);
		codeInput = (EditText) findViewById(R.id.register_code);
		passwordInput = (EditText) findViewById(R.id.register_password);
		progressView = (ProgressBar) findViewById(R.id.register_progress);

		sendCodeButton = (Button) findViewById(R.id.register_send_code);
		sendCodeButton.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.register_submit);
		submitButton.setOnClickListener(this);

		// 确定对话框
		errorDialog = new AlertDialog.Builder(this).setCancelable(false).setPositiveButton("确定", null).create();
	}

	@Override
	protected void onActionBarItemClick(int position) {
		// 改用邮箱注册
		if (position == 5) {
			startActivity(new Intent(this, EmailRegisterActivity.class));
			finish();
		} else {
			super.onActionBarItemClick(position);
		}
	}

	@Override
	public void onClick(View v) {
		String phone = phoneInput.getText().toString();
		if (v == sendCodeButton) {
			if (phone.length() < 11) {
				AppUtils.showToastRes(this, R.string.signup_phone_error, Toast.LENGTH_LONG);
			} else {
				new VerifyCodeTask(this, this).execute(phone);
			}
		} else if (v == submitButton) {
			if (phone.length() < 11) {
				AppUtils.showToastRes(this, R.string.signup_phone_error, Toast.LENGTH_LONG);
			} else if (!codeSent || TextUtils.isEmpty(codeInput.getText().toString())) {
				AppUtils.showToastRes(this, R.string.signup_send_first, Toast.LENGTH_LONG);
			} else if (TextUtils.isEmpty(passwordInput.getText().toString())) {
				AppUtils.showToastRes(this, R.string.user_password_new_is_empty, Toast.LENGTH_LONG);
			} else {
				progressView.setVisibility(View.VISIBLE);
				submitButton.setEnabled(false);

				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("phone", phone));
				params.add(new BasicNameValuePair("vfcode", codeInput.getText().toString()));
				params.add(new BasicNameValuePair("password", passwordInput.getText().toString()));
				new RegisterSubmitTask(this).execute(params);
			}
		}
		super.onClick(v);
	}

	@Override
	public void onCountdownMessage(int what) {
		switch (what) {
		case 2:
			// 刷新倒计时文字
			if (countdown > 0) {
				sendCodeButton.setText("(" + String.valueOf(countdown--) + ")重新获取");
				countdownHandler.sendEmptyMessage(1);
			} else {
				sendCodeButton.setText("重新获取");
				sendCodeButton.setEnabled(true);
			}
			break;
		case 1:
			// 一秒后刷新
			countdownHandler.sendEmptyMessageDelayed(2, 1000);
			break;
		case 0:
			// 验证码已发送，开始倒计时
			countdown = 30;
			countdownHandler.sendEmptyMessage(2);
			sendCodeButton.setEnabled(false);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.account_register);
		super.setTitleText(R.string.register_title);
		setRightButtonText(getString(R.string.register_by_email));
		initViews();
	}

	@Override
	protected void onDestroy() {
		countdownHandler.removeMessages(1);
		countdownHandler.removeMessages(2);
		super.onDestroy();
	}
}
