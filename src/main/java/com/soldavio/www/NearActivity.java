package com.soldavio.www;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.NearCatalogReceiver;
import unnamed.NearGridAdapter;

/**
 * 附近(标签页)：分类表格，点击查看附近该分类的团购
 */
public class NearActivity extends BaseActivity {
	private List<String> catalogNames = new ArrayList<String>();
	private NearGridAdapter gridAdapter;
	private NearCatalogReceiver catalogReceiver;

	public static List<String> getCatalogNames(NearActivity activity) {
		return activity.catalogNames;
	}

	public static NearGridAdapter getGridAdapter(NearActivity activity) {
		return activity.gridAdapter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.near_activity);
		setTabTitle(R.string.menu_near);
		gridAdapter = new NearGridAdapter(this, this);
		GridView grid = (GridView) findViewById(R.id.near_grid);
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(NearActivity.this, CateDealActivity.class);
				intent.putExtra("com.soldavio.www.intent.extra.NEAR_CATE ", position);
				startActivity(intent);
			}
		});
		catalogReceiver = new NearCatalogReceiver(this);
		registerReceiver(catalogReceiver, new IntentFilter("com.htmltuan.www.action.ACTION_CATALOG_OK"));
	}

	/** 分类可能在启动后才加载完 */
	@Override
	protected void onResume() {
		super.onResume();
		catalogReceiver.onReceive(this, new Intent("com.htmltuan.www.action.ACTION_CATALOG_OK"));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(catalogReceiver);
		super.onDestroy();
	}

	@Override
	protected void onActionBarItemClick(int code) {
		if (code == 4) {
			AppUtils.exitApp(this);
		}
	}
}
