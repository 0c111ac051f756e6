package com.soldavio.www;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.AppUtils;
import unnamed.OrderChangeReceiver;
import unnamed.OrderListAdapter;
import unnamed.OrderListLoadTask;
import unnamed.OrderListRefreshListener;
import unnamed.OrderPage;

/**
 * 我的订单
 * 
 */
public class OrderListActivity extends BaseActivity implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener {
	private PullToRefreshListView listView;
	private OrderListAdapter adapter;
	private OrderPage orderPage;
	// 是否正在进行刷新操作
	private boolean refreshing = false;
	private boolean loadEnabled = true;
	// 数据进度条
	private LinearLayout loadingView;
	// 为空布局
	private LinearLayout emptyView;
	private OrderChangeReceiver orderChangeReceiver;

	// 供外部类访问内部状态的辅助方法
	public static void resetPage(OrderListActivity activity) {
		activity.refreshing = true;
	}

	public static OrderListActivity getPageLoader(OrderListActivity activity) {
		return activity;
	}

	public static OrderPage getOrderPage(OrderListActivity activity) {
		return activity.orderPage;
	}

	public static OrderPage setOrderPage(OrderListActivity activity, OrderPage orderPage) {
		activity.orderPage = orderPage;
		return orderPage;
	}

	public static boolean isRefresh(OrderListActivity activity) {
		return activity.refreshing;
	}

	public static OrderListAdapter getAdapter(OrderListActivity activity) {
		return activity.adapter;
	}

	public static LinearLayout getEmptyView(OrderListActivity activity) {
		return activity.emptyView;
	}

	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.order_list);
		listView.a((AbsListView.OnScrollListener) this);
		listView.a((AdapterView.OnItemClickListener) this);
		listView.a(new OrderListRefreshListener(this));

		orderPage = new OrderPage();
		adapter = new OrderListAdapter(this, orderPage);
		listView.a(adapter);
		loadingView = (LinearLayout) findViewById(R.id.data_load);
		emptyView = (LinearLayout) findViewById(R.id.empty);
		((TextView) findViewById(R.id.notice)).setText("您还没有订单");
		((TextView) findViewById(R.id.action)).setText("赶快去团购吧");
	}

	/**
	 * 加载订单
	 * 
	 * @param nextPage
	 *            是否加载下一页
	 */
	public void loadOrders(boolean nextPage) {
		if (!loadEnabled) {
			return;
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		if (nextPage) {
			params.add(new BasicNameValuePair("page", "" + (orderPage.pageNow + 1)));
		}
		new OrderListLoadTask(this).execute(params);
	}

	public void showLoadingDialog() {
		loadEnabled = false;
		emptyView.setVisibility(View.GONE);
		if (!refreshing && (orderPage == null || orderPage.items.size() < 1)) {
			loadingView.setVisibility(View.VISIBLE);
		}
	}

	public void hideLoading() {
		if (refreshing) {
			listView.o();
		}
		if (orderPage == null) {
			orderPage = new OrderPage();
			adapter.setData(orderPage);
			adapter.notifyDataSetChanged();
		}
		refreshing = false;
		loadEnabled = true;
		loadingView.setVisibility(View.GONE);
		listView.c(true);
		listView.invalidate();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 第0行为下拉刷新的头部
		if (position >= 1 && position <= orderPage.items.size()) {
			AppUtils.openOrderDetail(this, orderPage.items.get(position - 1), false);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (orderPage != null && orderPage.items.size() > 0 && orderPage.pageNow < orderPage.pageAll
				&& (totalItemCount - (firstVisibleItem + visibleItemCount)) == 0) {
			loadOrders(true);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.order_list);
		super.setTitleText(R.string.order_list_title);
		initViews();

		orderChangeReceiver = new OrderChangeReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.soldavio.www.action.ACTION_CHANGE_COLLECTION");
		registerReceiver(orderChangeReceiver, filter);

		loadOrders(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (orderChangeReceiver != null) {
			unregisterReceiver(orderChangeReceiver);
		}
	}
}
