/*
 * Shows the deals of one topic, using the topic id read from the intent. Each networked load
 * clears the adapter through fetchData and then starts a TopicListTask with "id" and any paging
 * parameters. Scrolling to the last row requests the next page. Static accessors expose the page
 * object, context, adapter, refreshing flag and load hooks to other classes.
 */
package com.soldavio.www.function.deal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.soldavio.www.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.AppUtils;
import unnamed.CollectionPage;
import unnamed.DealListAdapter;
import unnamed.ProductInfo;
import unnamed.TopicListTask;

/**
 * 专题团购列表
 * 
 */
public class TopicListActivity extends BaseListActivity {
    private Context c = this;
    //分页对象
    private CollectionPage data = new CollectionPage();
    /**
     * Hides the base class field of the same name; setAdapter stores this same instance there as
     * well.
     */
    private DealListAdapter adapter;
    //专题ID
    private String did;

    // 供外部类访问内部状态的辅助方法
    public static CollectionPage getData(TopicListActivity activity) {
        return activity.data;
    }

    public static Context getContext(TopicListActivity activity) {
        return activity.c;
    }

    public static void finishLoading(TopicListActivity activity) {
        activity.onLoadFinished();
    }

    public static boolean isRefreshing(TopicListActivity activity) {
        return activity.refreshing;
    }

    public static DealListAdapter getAdapter(TopicListActivity activity) {
        return activity.adapter;
    }

    public static void notifyDataLoaded(TopicListActivity activity) {
        activity.onDataLoaded();
    }

    /**
     * Identical to notifyDataLoaded; both just call onDataLoaded.
     */
    public static void dispatchDataLoaded(TopicListActivity activity) {
        activity.onDataLoaded();
    }

    /**
     * listview滚动监听
     */
    @Override
    protected void onListScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: perPage 10, pageNow 1, pageAll 3 and totalItemCount 11, with first row 3 and 8
        // rows visible, gives 11 - (3 + 8) = 0, so page 2 is requested. totalItemCount > perPage
        // means a first page has already been filled.
        if(data != null && data.perPage != 0 && totalItemCount > data.perPage && data.pageNow < data.pageAll
                && (totalItemCount - (firstVisibleItem + visibleItemCount)) == 0) {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("page", "" + (data.pageNow + 1)));
            loadData(false, params);
        }
    }

   /**
    * 更新数据
    */
    @Override
    protected void fetchTopics(List<NameValuePair> params) {
        // The "id" pair always comes first and the paging pairs follow. Without a topic id, only a
        // toast is shown and no task is started.
        if (did != null) {
            // This local list shadows the data field.
            List<NameValuePair> data = new ArrayList<NameValuePair>();
            data.add(new BasicNameValuePair("id", did));
            if (params != null) {
                data.addAll(params);
            }
            new TopicListTask(this).execute(new List[] { data });
        } else {
            AppUtils.showToast(c, "专题异常，请稍后查看");
        }
    }
    
    /**
     * 提示网络出错
     */
    @Override
    protected void onNetworkError() {
        AppUtils.showToastRes(c, R.string.tips_no_network, Toast.LENGTH_SHORT);
    }

    /**
     * 清空列表数据
     */
	@Override
	protected void fetchData() {
		// Runs at the start of every networked loadData, before fetchTopics. It gives the adapter
		// a new empty page and does not replace the data field.
		adapter.setData(new CollectionPage());
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and the toolbar lookup must come before super.onCreate, which finds deal_list
        // in this layout.
        super.setContentLayout(R.layout.deal_list);
        String title = getIntent().getStringExtra("com.soldavio.www.intent.extra.EXTRA_TITLE");
        setTitleText(title == null ? "专题" : title);
        // May be null; fetchTopics then shows a toast instead of requesting.
        did = getIntent().getStringExtra("com.soldavio.www.intent.extra.DID");
        // 没有header，隐藏toolbar
        View toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        super.onCreate(savedInstanceState);
		listView.a(new AdapterView.OnItemClickListener() {
					/**
					 * listview选中事件
					 */
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Positions are offset by one from items. With 5 items, position 5 opens
						// items[4] and position 6 is ignored.
						if (position <= getData(TopicListActivity.this).items.size()) {
							ProductInfo product = getData(TopicListActivity.this).items.get(position - 1);
							AppUtils.openDealDetail(
											getContext(TopicListActivity.this),
											product, product.id);
						}

					}
				});
        // Created after super.onCreate, because setAdapter needs listView to be assigned.
        adapter = new DealListAdapter(c, data);
        setAdapter(adapter);
        loadData(true, null);
    }
}
