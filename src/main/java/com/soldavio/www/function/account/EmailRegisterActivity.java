package com.soldavio.www.function.account;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;

import unnamed.AppUtils;
import unnamed.EmailRegisterSubmitTask;

/**
 * 邮箱注册
 * 
 */
public class EmailRegisterActivity extends BaseActivity {
	private EditText emailInput;// 邮箱输入框
	private EditText passwordInput;// 密码输入框
	private Button submitButton;// 注册按钮
	private ProgressBar progressView;

	// 供外部任务访问的静态方法
	public static View getProgressView(EmailRegisterActivity activity) {
		return activity.progressView;
	}

	public static Button getSubmitButton(EmailRegisterActivity activity) {
		return activity.submitButton;
	}

	public static EditText getEmailEdit(EmailRegisterActivity activity) {
		return activity.emailInput;
	}

	public static EditText getPasswordEdit(EmailRegisterActivity activity) {
		return activity.passwordInput;
	}

	private void initViews() {
		emailInput = (EditText) findViewById(R.id.register_email);
		passwordInput = (EditText) findViewById(R.id.register_password);
		progressView = (ProgressBar) findViewById(R.id.register_progress);
		submitButton = (Button) findViewById(R.id.register_submit);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == submitButton) {
			String email = emailInput.getText().toString();
			String password = passwordInput.getText().toString();
			// 邮箱、密码均不为空
			if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
				Toast.makeText(this, R.string.error_320, Toast.LENGTH_SHORT).show();
			} else {
				progressView.setVisibility(View.VISIBLE);
				submitButton.setEnabled(false);
				// 平台、机型、版本、用户名(邮箱)、密码
				new EmailRegisterSubmitTask(this).execute("android", Build.MODEL,
						AppUtils.getAppVersionName(this), email, password);
			}
		}
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.account_register_email);
		super.setTitleText(R.string.register_by_email);
		initViews();
	}
}
