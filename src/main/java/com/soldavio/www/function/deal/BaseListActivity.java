/*
 * Abstract base for pull-to-refresh deal lists. onCreate sends pull and scroll events to refresh
 * and onListScrolled, and shows the loading and empty views. loadData checks the network and then
 * calls fetchData followed by fetchTopics(params). The subclass ends each load by calling
 * onLoadFinished, which resets the flags and notifies the adapter. R.id.deal_list must already be
 * in the content view when onCreate runs, and setAdapter must be called before any load finishes.
 */
package com.soldavio.www.function.deal;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import org.apache.http.NameValuePair;

import unnamed.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

/**
 * 团购列表基类
 * 
 */
public abstract class BaseListActivity extends BaseActivity {
	protected PullToRefreshListView listView;
	/**
	 * Set only through setAdapter; onLoadFinished calls notifyDataSetChanged on it, so it must be
	 * non-null by then.
	 */
	protected BaseAdapter adapter;
	//数据进度条
	LinearLayout loadingView;
	//没有数据布局
	private LinearLayout emptyView;
	//网络错误布局
	private LinearLayout errorView;
	/**
	 * Created with the activity, so it posts to the thread that builds the activity.
	 */
	Handler handler = new Handler();
    private boolean canLoad = true;
    /**
     * True for a pull-to-refresh load and false for a page append. Subclasses read it, and
     * onLoadFinished resets it.
     */
    protected boolean refreshing = false;

    /**
     * Without a network this finishes the load at once, so the loading view is hidden even though
     * nothing was requested. With a network it hides the error view, returns early if canLoad is
     * false, and otherwise fetches.
     */
    public void loadData(boolean refresh, List<NameValuePair> params) {
        if (AppUtils.isNetworkAvailable(this)) {
        	errorView.setVisibility(View.GONE);
            listView.a(emptyView);
            if (!canLoad) {
                return;
            }
            // Recorded before fetching, so work started by fetchData or fetchTopics can see which
            // kind of load this is.
            refreshing = refresh;
            fetchData();
            fetchTopics(params);
        } else {
            listView.a(errorView);
            onNetworkError();            // 子类需要提示用户网络出错了
            onLoadFinished();
        }
    }
    /**
     * 刷新
     */
    protected void refresh() {
        // Null params means the subclass sends no paging arguments and requests the first page.
        loadData(true, null);
    }

    /**
     * 加载结束后的操作
     */
    protected void onLoadFinished() {
        // Resets both flags so the next pull or scroll can load again. onDataLoaded runs before
        // notifyDataSetChanged, so any change a subclass makes there appears in the same redraw.
        listView.o();
        refreshing = false;
        canLoad = true;
        loadingView.setVisibility(View.GONE);
        listView.c(true);
        listView.invalidate();
        onDataLoaded();
        adapter.notifyDataSetChanged();
    }

    protected void onDataLoaded() {

    }

    /**
     * 子类需要提示用户网络出错
     */
    protected abstract void onNetworkError();

    /**
     * 子类的数据获取函数
     */
    protected abstract void fetchData();

    /**
     * 子类按参数(如分页)请求数据
     */
    protected void fetchTopics(List<NameValuePair> params) {
    }

    /**
     * 列表滚动，子类判断是否加载下一页
     */
    protected void onListScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Keeps the adapter for onLoadFinished and attaches it to the list.
     */
    protected void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Works only if the subclass set a layout containing deal_list before calling
        // super.onCreate.
        listView = (PullToRefreshListView) findViewById(R.id.deal_list);
        listView.a(new OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                onListScrolled(firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
        loadingView = (LinearLayout) findViewById(R.id.data_load);
        loadingView.setVisibility(View.VISIBLE);
        emptyView = (LinearLayout) findViewById(R.id.empty);
        // The empty view starts visible and stays behind the loading view until the first load
        // finishes.
        emptyView.setVisibility(View.VISIBLE);
        errorView = (LinearLayout) findViewById(R.id.empty_error);
		errorView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						loadingView.setVisibility(View.VISIBLE);
						// Posting defers loadData until after the click handler returns, so the
						// loading view set just above is shown first.
						handler.post(new Runnable() {
									@Override
									public void run() {
										loadData(true, null);
									}
								});
					}
				});
        listView.a(emptyView);
    }
}
