/*
 * Shows the user's saved products in a pull-to-refresh list, loading pages with a background task
 * when AppInstanceHolder.hasInstance(this) is true and otherwise reading a cached page from
 * DataCache. The collection page is shared with the adapter, and the refreshing and loadEnabled
 * flags control when a load task may start. Helper listeners and the task reach the private state
 * through static accessors, and onLoadFinished resets the flags and refreshes the list once a load
 * completes.
 */
package com.soldavio.www.collection;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.AppConfig;
import unnamed.AppInstanceHolder;
import unnamed.CollectionItemClickListener;
import unnamed.CollectionLoadTask;
import unnamed.CollectionPage;
import unnamed.CollectionRefreshListener;
import unnamed.CollectionScrollListener;
import unnamed.DataCache;
import unnamed.ProductListAdapter;

public class CollectionListActivity extends BaseActivity {
	private PullToRefreshListView listView;
	private LinearLayout emptyView;
	private LinearLayout loadingView;

	private ProductListAdapter adapter;
	private SharedPreferences preferences;
	private CollectionPage collectionData;
	private boolean refreshing = false;
	private boolean loadEnabled = true;
	private Handler handler = new Handler();

	/**
	 * Static accessors let other classes read or change the private state of a given instance; the
	 * setters return the value they stored.
	 */
	public static CollectionPage getCollectionData(
			CollectionListActivity ins) {
		return ins.collectionData;
	}

	public static CollectionPage setCollectionData(
			CollectionListActivity ins, CollectionPage collectionData) {
		ins.collectionData = collectionData;
		return collectionData;
	}

	public static boolean setLoadEnabled(CollectionListActivity ins,
			boolean loadEnabled) {
		ins.loadEnabled = loadEnabled;
		return loadEnabled;
	}

	public static PullToRefreshListView getListView(
			CollectionListActivity ins) {
		return ins.listView;
	}

	public static Handler getHandler(CollectionListActivity ins) {
		return ins.handler;
	}

	public static boolean isRefreshing(CollectionListActivity ins) {
		return ins.refreshing;
	}

	/**
	 * Sets collectionData to null only while a refresh is in progress; a next-page load keeps the
	 * current data.
	 */
	public static void clearCollectionIfRefreshing(
			CollectionListActivity ins) {
		ins.clearStaleCollection();
	}

	public static LinearLayout getEmptyView(
			CollectionListActivity ins) {
		return ins.emptyView;
	}

	public static ProductListAdapter getAdapter(
			CollectionListActivity ins) {
		return ins.adapter;
	}

	/**
	 * Must run before setupList, which uses listView, and before any load, which toggles
	 * loadingView and emptyView.
	 */
	private void initViews() {
		preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		listView = (PullToRefreshListView) this
				.findViewById(R.id.order_list);

		loadingView = (LinearLayout) this
				.findViewById(R.id.data_load);
		emptyView = (LinearLayout) this.findViewById(R.id.empty);
		((TextView) this.findViewById(R.id.notice)).setText("您还没收藏"
				+ AppConfig.shareTitle + "信息");
		((TextView) this.findViewById(R.id.action)).setText("赶快去收藏吧");
	}

	private void setupList() {
		listView.a(new CollectionScrollListener(
				this));
		listView.a(new CollectionItemClickListener(
				this));
		listView.a(new CollectionRefreshListener(this));
		// The adapter is built on the same empty page held in collectionData.
		collectionData = new CollectionPage();
		adapter = new ProductListAdapter(this, collectionData);
		listView.a(adapter);
	}

	private void clearStaleCollection() {
		if (refreshing) {
			collectionData = null;
		}
	}

	@Override
	protected void onActionBarItemClick(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
	}

	/**
	 * Ignored entirely while loadEnabled is false; the flag is set back to true in onLoadFinished
	 * or through setLoadEnabled. The refresh flag is recorded before the task starts, and a null
	 * params list starts the task with no arguments.
	 */
	public void loadCollection(boolean refresh, List<NameValuePair> params) {
		if (loadEnabled) {
			this.refreshing = refresh;
			CollectionLoadTask loadTask = new CollectionLoadTask(
					this);
			if (params != null) {
				loadTask.execute(params);
			} else {
				loadTask.execute();
			}
		}
	}

	/**
	 * Requests the page after the current one, e.g. pageNow 2 sends page=3, as a non-refresh load.
	 */
	public void loadNextPage() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", ""
				+ (collectionData.pageNow + 1)));
		loadCollection(false, params);
	}

	public void onLoadFinished() {
		listView.o();
		// The no-pictures-on-3G setting is read again after each load, so a changed setting takes
		// effect on the next load.
		adapter.setNoPicOn3g(preferences.getBoolean(
				"com.soldavio.www.intent.setting.SETTING_3G_NO_PIC", false));
		adapter.notifyDataSetChanged();
		refreshing = false;
		loadEnabled = true;
		loadingView.setVisibility(View.GONE);
		listView.c(true);
		listView.invalidate();
	}

	/**
	 * On a cache miss an empty page is used and the empty view is shown; only a non-empty page is
	 * handed to the adapter.
	 */
	protected void loadCachedCollection() {
		String key = "DataCache.collection";
		if (key != null && !TextUtils.isEmpty(key)) {
			collectionData = (CollectionPage) DataCache
					.getInstance(this).get(key);
		}

		if (collectionData == null) {
			collectionData = new CollectionPage();
		}
		if (collectionData == null || collectionData.items.size() < 1) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			adapter.setData(collectionData);
			adapter.notifyDataSetChanged();
		}
		loadingView.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any request that returns RESULT_OK triggers a full refresh; other results are ignored.
		switch (resultCode) {
		case Activity.RESULT_OK:
			loadingView.setVisibility(View.VISIBLE);
			loadCollection(true, null);
			break;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.order_list);
		super.setTitleText(R.string.collects_title);
		initViews();
		setupList();

		loadingView.setVisibility(View.VISIBLE);
		// Without an instance the cache is read here and again in onResume, which follows
		// onCreate.
		if (AppInstanceHolder.hasInstance(this)) {
			loadCollection(true, null);
		} else {
			loadCachedCollection();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the cached page on every resume when no instance is present.
		if (!AppInstanceHolder.hasInstance(this)) {
			loadCachedCollection();
		}
		MobclickAgent.onResume(this);
	}

}
