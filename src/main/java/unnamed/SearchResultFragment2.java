/*
 * Lists the sellers that match the keywords passed under "arg". onCreateView builds the views, the
 * kw parameter, an empty SellerPage and the adapter, so it must run before loadPage.
 * onActivityCreated starts the first load, a swipe starts a refresh, and scrolling to the end
 * starts the next page. Each load runs a SearchLoadTask, which writes data and the empty view
 * directly through package-visible fields and then calls onLoadDone. onLoadDone pushes data to the
 * adapter and clears the loading state.
 */
package unnamed;

import android.content.Intent;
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
import com.soldavio.www.function.seller.SellerDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SearchResultFragment2 extends Fragment {
	private LinearLayout loadingView;
	private ListView listView;
	private SellerAdapter adapter;
	LinearLayout emptyView;
	private SharedPreferences prefs;
	private SwipeRefreshLayout refreshLayout;
	/**
	 * True while a refresh runs; SearchLoadTask then replaces data instead of appending to it.
	 */
	boolean loading = false;
	/**
	 * Blocks further next-page triggers while a page load is in flight.
	 */
	private boolean nextPageLoading = false;
	private List<NameValuePair> params;
	SellerPage data;

	/**
	 * Extra parameters go first, then the keyword, e.g. a next-page load sends [page=3, kw=...].
	 */
	final void loadPage(final boolean loadAfterRefresh,
			final List<NameValuePair> headers) {
		loading = loadAfterRefresh;
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		if (headers != null) {
			nvp.addAll(headers);
		}
		nvp.addAll(params);
		new SearchLoadTask(this, getActivity()).execute(nvp);
	}

	public void loadNextPage() {
		nextPageLoading = true;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Page numbers are sent as strings, e.g. pageNow 2 asks for "3"; the scroll check
		// guarantees data is not null here.
		params.add(new BasicNameValuePair("page", "" + (data.pageNow + 1)));
		loadPage(false, params);
	}

	/**
	 * Runs after success, failure and cancel alike, so the spinner and refresh indicator always
	 * stop.
	 */
	protected void onLoadDone() {
		adapter.setData(data);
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
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.defalut_list_activity,
				container, false);
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		params = new ArrayList<NameValuePair>();
		// The keyword comes from the "arg" argument set by the pager adapter.
		String keywords = getArguments().getString("arg");
		params.add(new BasicNameValuePair("kw", keywords));
		loadingView = (LinearLayout) rootView.findViewById(R.id.data_load);
		TextView messageTextView = (TextView) loadingView
				.findViewById(R.id.message);
		messageTextView.setText("正在为您搜索" + keywords + "...");
		TextView emptyTextView = (TextView) rootView.findViewById(R.id.notice);
		emptyTextView.setText("暂无搜索结果");
		emptyView = (LinearLayout) rootView.findViewById(R.id.empty);
		refreshLayout = (SwipeRefreshLayout) rootView
				.findViewById(R.id.swipe_container);
		refreshLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						loadPage(true, null);
					}
				});
		refreshLayout.setColorScheme(R.color.red, R.color.back_blue,
				R.color.green, R.color.white);
		listView = (ListView) rootView.findViewById(R.id.list);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			// Also requires more pages to remain, a known page size and more rows than one page.
			// For example, with perPage 20, 40 rows, first visible 35 and 5 visible, 40 - 40 = 0
			// and the next page loads.
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// load the next page once the last item becomes visible
				if (data != null && !nextPageLoading && data.pageNow < data.pageAll
						&& data.perPage != 0
						&& totalItemCount > data.perPage
						&& (totalItemCount - (firstVisibleItem + visibleItemCount)) == 0) {
					loadNextPage();
				}
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// List positions map straight to data.items, and the chosen seller is passed as an
				// extra.
				Intent intent = new Intent(getActivity(),
						SellerDetailActivity.class);
				intent.putExtra("com.soldavio.www.intent.extra.EXTRA_SELLER",
						data.items.get(position));
				startActivity(intent);
			}
		});
		// Gives the adapter an object to show before the first load finishes.
		data = new SellerPage();
		adapter = new SellerAdapter(getActivity(), data);
		listView.setAdapter(adapter);
		// Stays visible until onLoadDone hides it.
		loadingView.setVisibility(View.VISIBLE);

		return rootView;
	}
}
