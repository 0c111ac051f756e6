package com.soldavio.www;

import android.os.Bundle;
import android.widget.TextView;

import unnamed.AddressInfo;
import unnamed.AppUtils;

/**
 * 关于：版本号和客服联系方式
 * 
 */
public class AboutActivity extends BaseActivity {

	private void initViews() {
		((TextView) findViewById(R.id.about_version)).setText(getString(R.string.app_name) + " "
				+ AppUtils.getAppVersionName(this));
		// 客服QQ和电话(打开本页前已加载)
		AddressInfo contact = ((TTtuangouApplication) getApplication()).getCityInfo();
		if (contact != null) {
			((TextView) findViewById(R.id.about_qq)).setText("客服QQ：" + contact.name);
			((TextView) findViewById(R.id.about_phone)).setText("客服电话：" + contact.phone);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.about_layout);
		super.setTitleText(R.string.about_title);
		initViews();
	}
}
