package com.soldavio.www;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import unnamed.AppUtils;
import unnamed.StartupTask;

/**
 * 启动页：获取令牌和全局信息，然后进入城市列表(未选城市)或首页
 */
public class StartActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		new StartupTask(this, this) {
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				openNext();
			}
		}.execute();
	}

	/** 没有选择城市先选城市，否则进入首页 */
	private void openNext() {
		if (((TTtuangouApplication) getApplication()).getMyCityId() == null) {
			AppUtils.openCityList(this);
		} else {
			AppUtils.openMainTab(this);
		}
		finish();
	}
}
