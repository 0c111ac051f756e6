package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soldavio.www.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/*
 *	title: 搜索结果的团购页（商家页为 SearchResultFragment2）
 */
public class SearchResultFragment extends Fragment {
	private LinearLayout loadingView;
	private ListView listView;
	DealListAdapter adapter;
	LinearLayout emptyView;
	private SharedPreferences prefs;
	private SwipeRefreshLayout refreshLayout;
	boolean loading = false;
	private boolean nextPageLoading = false;
	private List<NameValuePair> params;
	CollectionPage data;

	final void loadPage(boolean reload, List<NameValuePair> extra) {
		loading = reload;
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		if (extra != null) {
			nvp.addAll(extra);
		}
		nvp.addAll(params);
		new FragmentLoadTask(this, getActivity()).execute(nvp);
	}

	public void loadNextPage() {
		nextPageLoading = true;
		List<NameValuePair> page = new ArrayList<NameValuePair>();
		page.add(new BasicNameValuePair("page", "" + (data.pageNow + 1)));
		loadPage(false, page);
	}

	protected void onLoadFinished() {
		adapter.setNoPicOn3g(prefs.getBoolean("com.soldavio.www.intent.setting.SETTING_3G_NO_PIC", false));
		adapter.notifyDataSetChanged();
		loading = false;
		nextPageLoading = false;
		loadingView.setVisibility(View.GONE);
		refreshLayout.setRefreshing(false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadPage(false, null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.defalut_list_activity, container, false);
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		params = new ArrayList<NameValuePair>();
		String keywords = getArguments().getString("arg");
		params.add(new BasicNameValuePair("kw", keywords));
		loadingView = (LinearLayout) rootView.findViewById(R.id.data_load);
		((TextView) loadingView.findViewById(R.id.message)).setText("正在为您搜索" + keywords + "...");
		((TextView) rootView.findViewById(R.id.notice)).setText("暂无搜索结果");
		emptyView = (LinearLayout) rootView.findViewById(R.id.empty);
		refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadPage(true, null);
			}
		});
		refreshLayout.setColorScheme(R.color.red, R.color.back_blue, R.color.green, R.color.white);
		listView = (ListView) rootView.findViewById(R.id.list);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// 最后一条可见且还有下一页时加载下一页
				if (data != null && !nextPageLoading && data.pageNow < data.pageAll
						&& totalItemCount > 0 && totalItemCount == firstVisibleItem + visibleItemCount) {
					loadNextPage();
				}
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ProductInfo deal = data.items.get(position);
				AppUtils.openDealDetail(getActivity(), deal, deal.id);
			}
		});
		data = new CollectionPage();
		adapter = new DealListAdapter(getActivity(), data);
		listView.setAdapter(adapter);
		loadingView.setVisibility(View.VISIBLE);
		return rootView;
	}
}
