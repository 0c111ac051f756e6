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

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.Coupon;
import unnamed.CouponChangeReceiver;
import unnamed.CouponList;
import unnamed.CouponListAdapter;
import unnamed.CouponListTask;

/**
 * 我的券
 * 
 */
public class MyCouponsActivity extends BaseActivity implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener {
	private PullToRefreshListView listView;
	private CouponListAdapter adapter;
	private CouponList couponList;
	private boolean loadEnabled = true;
	// 数据进度条
	private LinearLayout loadingView;
	// 为空布局
	private LinearLayout emptyView;
	private CouponChangeReceiver couponChangeReceiver;

	// 供外部类访问内部状态的辅助方法
	public static CouponList getCouponPage(MyCouponsActivity activity) {
		return activity.couponList;
	}

	public static CouponList getCouponList(MyCouponsActivity activity) {
		return activity.couponList;
	}

	public static CouponList setCouponList(MyCouponsActivity activity, CouponList couponList) {
		activity.couponList = couponList;
		return couponList;
	}

	public static CouponListAdapter getAdapter(MyCouponsActivity activity) {
		return activity.adapter;
	}

	public static LinearLayout getLoadingView(MyCouponsActivity activity) {
		return activity.loadingView;
	}

	public static LinearLayout getEmptyView(MyCouponsActivity activity) {
		return activity.emptyView;
	}

	public static boolean setLoadEnabled(MyCouponsActivity activity, boolean loadEnabled) {
		activity.loadEnabled = loadEnabled;
		return loadEnabled;
	}

	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.order_list);
		listView.a((AbsListView.OnScrollListener) this);
		listView.a((AdapterView.OnItemClickListener) this);

		couponList = new CouponList();
		adapter = new CouponListAdapter(this, couponList);
		listView.a(adapter);
		loadingView = (LinearLayout) findViewById(R.id.data_load);
		emptyView = (LinearLayout) findViewById(R.id.empty);
		((TextView) findViewById(R.id.notice)).setText("您还没有" + AppConfig.shareDescription + "券");
		((TextView) findViewById(R.id.action)).setText("赶快去团购吧");
	}

	/**
	 * 加载我的券
	 * 
	 * @param nextPage
	 *            是否加载下一页
	 */
	public void loadCoupons(boolean nextPage) {
		if (!loadEnabled) {
			return;
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("status", "all"));
		if (nextPage) {
			params.add(new BasicNameValuePair("page", "" + (couponList.pageNow + 1)));
		}
		new CouponListTask(this).execute(params);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 第0行为下拉刷新的头部
		if (position >= 1 && position <= couponList.items.size()) {
			Coupon coupon = couponList.items.get(position - 1);
			AppUtils.openDealDetail(this, coupon.product, coupon.productId);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (couponList != null && couponList.items.size() > 0 && couponList.pageNow < couponList.pageAll
				&& (totalItemCount - (firstVisibleItem + visibleItemCount)) == 0) {
			loadCoupons(true);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.order_list);
		super.setTitleText("我的" + AppConfig.shareDescription + "券");
		initViews();

		couponChangeReceiver = new CouponChangeReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.soldavio.www.action.ACTION_CHANGE_COLLECTION");
		registerReceiver(couponChangeReceiver, filter);

		loadCoupons(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (couponChangeReceiver != null) {
			unregisterReceiver(couponChangeReceiver);
		}
	}
}
