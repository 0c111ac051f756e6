package com.soldavio.www.dealsearch;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.CollectionPage;
import unnamed.DealListAdapter;
import unnamed.SearchResultItemClickListener;
import unnamed.SearchResultLoadTask;

/**
 * 团购搜索结果：按关键字分页加载
 */
public class SearchResultActivity extends BaseActivity {
	private String keywords;
	private CollectionPage dealPage;
	private View loadingView, emptyView;
	private ListView listView;
	private DealListAdapter adapter;
	// 已请求过的页，避免重复加载
	private int requestedPage = 1;

	public static CollectionPage getDealPage(SearchResultActivity activity) {
		return activity.dealPage;
	}

	public static void setDealPage(SearchResultActivity activity, CollectionPage page) {
		activity.dealPage = page;
	}

	public static View getLoadingView(SearchResultActivity activity) {
		return activity.loadingView;
	}

	public static View getEmptyView(SearchResultActivity activity) {
		return activity.emptyView;
	}

	public static ListView getListView(SearchResultActivity activity) {
		return activity.listView;
	}

	public static DealListAdapter getAdapter(SearchResultActivity activity) {
		return activity.adapter;
	}

	public static SharedPreferences getPreferences(SearchResultActivity activity) {
		return PreferenceManager.getDefaultSharedPreferences(activity);
	}

	/**
	 * 滚动到底部时加载下一页
	 */
	public void setLoadMoreEnabled(boolean enabled, ListView list) {
		list.setOnScrollListener(!enabled ? null : new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && dealPage != null
						&& dealPage.pageNow < dealPage.pageAll && requestedPage <= dealPage.pageNow) {
					loadPage(dealPage.pageNow + 1);
				}
			}
		});
	}

	private void loadPage(int page) {
		requestedPage = page;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("kw", keywords));
		params.add(new BasicNameValuePair("page", "" + page));
		new SearchResultLoadTask(this, this).execute(params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.search_result);
		keywords = getIntent().getStringExtra("com.soldavio.www.intent.extra.EXTRA_SEARCH_NAME");
		setTitleText(keywords == null ? "" : keywords);
		loadingView = findViewById(R.id.search_loading);
		emptyView = findViewById(R.id.search_empty);
		listView = (ListView) findViewById(R.id.search_result_list);
		adapter = new DealListAdapter(this, new CollectionPage());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SearchResultItemClickListener(this));
		loadPage(1);
	}
}
