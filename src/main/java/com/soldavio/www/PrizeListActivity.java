package com.soldavio.www;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.AppUtils;
import unnamed.PrizeData;
import unnamed.PrizeListAdapter;
import unnamed.PrizeListLoadTask;
import unnamed.Ticket;

/**
 * 我的抽奖
 * 
 */
public class PrizeListActivity extends BaseActivity implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
	private PullToRefreshListView listView;
	private PrizeListAdapter adapter;
	private PrizeData prizePage;
	// 是否正在进行刷新操作
	private boolean refreshing = false;
	private boolean loadEnabled = true;
	// 数据进度条
	private LinearLayout loadingView;
	// 为空布局
	private LinearLayout emptyView;

	// 供外部类访问内部状态的辅助方法
	public static PrizeData getPrizePage(PrizeListActivity activity) {
		return activity.prizePage;
	}

	public static PrizeData setPrizePage(PrizeListActivity activity, PrizeData prizePage) {
		activity.prizePage = prizePage;
		return prizePage;
	}

	public static boolean isRefresh(PrizeListActivity activity) {
		return activity.refreshing;
	}

	public static PrizeListAdapter getAdapter(PrizeListActivity activity) {
		return activity.adapter;
	}

	public static LinearLayout getEmptyView(PrizeListActivity activity) {
		return activity.emptyView;
	}

	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.order_list);
		listView.a((AbsListView.OnScrollListener) this);
		listView.a((AdapterView.OnItemClickListener) this);
		listView.a((PullToRefreshBase.OnRefreshListener<ListView>) this);

		prizePage = new PrizeData();
		adapter = new PrizeListAdapter(this, prizePage);
		listView.a(adapter);
		loadingView = (LinearLayout) findViewById(R.id.data_load);
		emptyView = (LinearLayout) findViewById(R.id.empty);
		((TextView) findViewById(R.id.notice)).setText("您还没有参加过抽奖");
		((TextView) findViewById(R.id.action)).setText("赶快去参加吧");
	}

	/**
	 * 加载抽奖列表
	 * 
	 * @param nextPage
	 *            是否加载下一页
	 */
	public void loadPrizes(boolean nextPage) {
		if (!loadEnabled) {
			return;
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		if (nextPage) {
			params.add(new BasicNameValuePair("page", "" + (prizePage.pageNow + 1)));
		}
		new PrizeListLoadTask(this, this).execute(params);
	}

	@Override
	public void showLoading() {
		loadEnabled = false;
		emptyView.setVisibility(View.GONE);
		if (!refreshing && (prizePage == null || prizePage.items.size() < 1)) {
			loadingView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void hideLoading() {
		if (refreshing) {
			listView.o();
		}
		if (prizePage == null) {
			prizePage = new PrizeData();
			adapter.setData(prizePage);
			adapter.notifyDataSetChanged();
		}
		refreshing = false;
		loadEnabled = true;
		loadingView.setVisibility(View.GONE);
		listView.c(true);
		listView.invalidate();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshing = true;
		loadPrizes(false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 第0行为下拉刷新的头部，点击查看中奖结果
		if (position >= 1 && position <= prizePage.items.size()) {
			Ticket ticket = prizePage.items.get(position - 1);
			AppUtils.openLotteryResult(this, ticket.productId, ticket.img, ticket.flag);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (prizePage != null && prizePage.items.size() > 0 && prizePage.pageNow < prizePage.pageAll
				&& (totalItemCount - (firstVisibleItem + visibleItemCount)) == 0) {
			loadPrizes(true);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.order_list);
		super.setTitleText(R.string.prize_list_title);
		initViews();
		loadPrizes(false);
	}
}
