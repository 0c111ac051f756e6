package com.soldavio.www;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * 标签页容器：子页面(LocalActivityManager)显示在 getContainerView() 中
 * 子类先 setContentView，再调用 super.onCreate
 */
public abstract class AbstractMyActivityGroup extends ActivityGroup {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTabViews();
	}

	/** 放子页面的容器 */
	protected abstract ViewGroup getContainerView();

	/** 初始化标签 */
	protected abstract void initTabViews();

	/**
	 * 打开(或切回)标签对应的子页面
	 */
	public void openContentActivity(String id, Class<? extends Activity> activityClass) {
		Intent intent = new Intent(this, activityClass);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		View view = getLocalActivityManager().startActivity(id, intent).getDecorView();
		ViewGroup container = getContainerView();
		container.removeAllViews();
		container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
