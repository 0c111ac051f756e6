package com.soldavio.www.function.account;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;

import unnamed.PasswordModifyClickListener;

/**
 * 修改密码
 * 
 */
public class UserModifyPassword extends BaseActivity {
	private EditText currentPasswordInput;// 原密码
	private EditText newPasswordInput;// 新密码
	private EditText confirmPasswordInput;// 确认新密码
	private Button submitButton;
	private ProgressDialog progressDialog;
	private AlertDialog errorDialog;

	// 供外部任务访问的静态方法
	public static EditText getCurrentPasswordEdit(UserModifyPassword activity) {
		return activity.currentPasswordInput;
	}

	public static EditText getNewPasswordEdit(UserModifyPassword activity) {
		return activity.newPasswordInput;
	}

	public static EditText getConfirmPasswordEdit(UserModifyPassword activity) {
		return activity.confirmPasswordInput;
	}

	public static ProgressDialog getProgressDialog(UserModifyPassword activity) {
		return activity.progressDialog;
	}

	public static AlertDialog getErrorDialog(UserModifyPassword activity) {
		return activity.errorDialog;
	}

	private void initViews() {
		currentPasswordInput = (EditText) findViewById(R.id.scrap_password);
		newPasswordInput = (EditText) findViewById(R.id.fresh_password);
		confirmPasswordInput = (EditText) findViewById(R.id.confi_password);
		submitButton = (Button) findViewById(R.id.modify_password_submit);
		submitButton.setOnClickListener(new PasswordModifyClickListener(this));

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在提交...");
		progressDialog.setCancelable(false);

		errorDialog = new AlertDialog.Builder(this).setCancelable(false).setPositiveButton("确定", null).create();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.user_modify_password);
		super.setTitleText(R.string.user_modify_password_title);
		initViews();
	}
}
