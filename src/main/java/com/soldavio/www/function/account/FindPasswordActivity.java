package com.soldavio.www.function.account;

import android.os.Bundle;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;

/**
 * 找回密码
 * 
 */
public class FindPasswordActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.account_find_password);
		super.setTitleText(R.string.analyse_login_retrieve_password);
	}
}
