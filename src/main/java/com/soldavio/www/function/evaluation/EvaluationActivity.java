/*
 * Paged list of reviews for the product passed as a serialized ProductInfo extra. loadPage is
 * gated by loadEnabled and starts an EvaluationLoadTask with the product id and any paging pair;
 * onRefreshDone reopens the gate. The activity is its own scroll listener and requests the next
 * page at the list's end. Static accessors give other classes the data, adapter, list, empty view
 * and refreshing flag. Umeng analytics is paused and resumed with the activity.
 */
package com.soldavio.www.function.evaluation;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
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

import unnamed.EvaluationItemClickListener;
import unnamed.EvaluationList;
import unnamed.EvaluationLoadTask;
import unnamed.EvaluationRefreshListener;
import unnamed.ProductInfo;
import unnamed.ReviewListAdapter;

public class EvaluationActivity extends BaseActivity implements
		AbsListView.OnScrollListener {
	private PullToRefreshListView listView;
	private ReviewListAdapter adapter;
	private ProductInfo deal;
    // 是否正在进行刷新操作
    private boolean refreshing = false;
    /**
     * Cleared when a request starts, so repeated scroll events at the bottom do not start a second
     * one. onRefreshDone sets it back to true.
     */
    private boolean loadEnabled = true;
	private EvaluationList data;
	// 数据进度条
	private LinearLayout loadingView;
	// 为空布局
	private LinearLayout emptyView;

	// 供外部类访问内部状态的辅助方法
	public static EvaluationList getData(EvaluationActivity activity) {
		return activity.data;
	}

	/**
	 * Returns its argument, so a caller can assign the list and use it in one expression.
	 */
	public static EvaluationList setData(EvaluationActivity activity, EvaluationList data) {
		activity.data = data;
		return data;
	}

	public static ReviewListAdapter getAdapter(EvaluationActivity activity) {
		return activity.adapter;
	}

	public static void reloadFirstPage(EvaluationActivity activity) {
		activity.loadFirstPage();
	}

	public static PullToRefreshListView getListView(EvaluationActivity activity) {
		return activity.listView;
	}

	public static boolean isRefreshing(EvaluationActivity activity) {
		return activity.refreshing;
	}

	public static LinearLayout getEmptyView(EvaluationActivity activity) {
		return activity.emptyView;
	}

	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.order_list);
		listView.a(this);
		listView.a(new EvaluationRefreshListener(this));
		listView.a(new EvaluationItemClickListener(this));

		// Data and adapter are created here so they exist before resetAndLoad runs in onCreate.
		data = new EvaluationList();
		adapter = new ReviewListAdapter(this,data);
		listView.a(adapter);
		loadingView = (LinearLayout) findViewById(R.id.data_load);
		loadingView.setVisibility(View.VISIBLE);
		emptyView = (LinearLayout) findViewById(R.id.empty);
		TextView tv = (TextView)findViewById(R.id.notice);
		tv.setText("您还没有该订单");
	}

	private void loadFirstPage() {
		loadPage(true, null);
	}

	@Override
	protected void onActionBarItemClick(int resId) {
		if (resId == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return;
		}
	}

	/**
	 * For example, loadPage(false, [page=3]) sends product=<deal id> followed by page=3. deal must
	 * already be set from the intent.
	 */
	public void loadPage(boolean refresh, List<NameValuePair> params) {
		if (!loadEnabled) {
			return;
		}
		loadEnabled = false;
		refreshing = refresh;
		List<NameValuePair> data = new ArrayList<NameValuePair>();
		data.add(new BasicNameValuePair("product", deal.id));
		if (params != null) {
			data.addAll(params);
		}
		new EvaluationLoadTask(this).execute(new List[] { data });
	}

	/**
	 * 取消进度条
	 */
	public void onRefreshDone() {
		if (refreshing) {
			listView.o();
		}
		// Both flags are reset whether or not the load was a refresh, so the next pull or scroll
		// can load. The loading view is hidden as well.
		refreshing = false;
		loadEnabled = true;
		listView.c(true);
		loadingView.setVisibility(View.GONE);
		listView.invalidate();
	}

	/**
	 * 重置并加载第一页
	 */
	public void resetAndLoad() {
		// Gives the adapter a new empty list and redraws before showing the loading view and
		// requesting page one. The data field is not changed here.
		adapter.setItems(new EvaluationList());
		adapter.notifyDataSetChanged();
		loadingView.setVisibility(View.VISIBLE);
		loadFirstPage();
	}

	/**
	 * 加载下一页
	 */
	public void loadNextPage() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// With pageNow 2, this requests page "3".
		params.add(new BasicNameValuePair("page", "" + (data.pageNow + 1)));
		loadPage(false, params);
	}

	/**
	 * 隐藏空布局并停止加载
	 */
	public void onEmptyResult() {
		// Also blocks further loadPage calls until onRefreshDone runs.
		emptyView.setVisibility(View.GONE);
		loadEnabled = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.evaluation_list);
		setTitleText(R.string.review_title);
		deal = (ProductInfo) getIntent().getSerializableExtra(
				"com.soldavio.www.intent.extra.EXTRA_DEAL");
		initViews();
		// Must follow initViews, because it uses the adapter and loading view, and follow the deal
		// lookup, because loadPage reads deal.id.
		resetAndLoad();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume in onResume for session tracking.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: perPage 20, pageNow 1, pageAll 4 and totalItemCount 21, with first row 10 and
		// 11 rows visible, gives 21 - (10 + 11) = 0, so page 2 is requested. loadEnabled stops
		// repeat calls while the list stays at the bottom.
		if (data != null && data.perPage != 0 && data.pageNow < data.pageAll && totalItemCount > data.perPage
				&& (totalItemCount - (firstVisibleItem + visibleItemCount)) == 0) {
			loadNextPage();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
}
