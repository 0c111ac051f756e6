/*
 * Lists deals page by page and lets the user narrow them by category, area and sort order from
 * toolbar popups. The filters live in categoryId, region, street and sort. Each change calls
 * resetAndReload for a fresh first page, while scrolling to the end asks for the next page.
 * loadDeals turns the filters into request parameters for a DealListLoadTask, and onLoadFinished
 * resets the load flags afterwards.
 */
package com.soldavio.www;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.AppConfig;
import unnamed.AppInstanceHolder;
import unnamed.AppUtils;
import unnamed.Category;
import unnamed.CategoryFilterListener;
import unnamed.CategoryFilterPopup;
import unnamed.CollectionChangedReceiver;
import unnamed.CollectionPage;
import unnamed.DealListAdapter;
import unnamed.DealListLoadTask;
import unnamed.DealListRefreshListener;
import unnamed.NewDealPushReceiver2;
import unnamed.ProductInfo;
import unnamed.SortListener;
import unnamed.SortPopup;
import unnamed.SubCategoryFilterListener;
import unnamed.SubCategoryFilterPopup;

public class DealActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener,
											  CategoryFilterListener, SubCategoryFilterListener,
											  SortListener{
	private PullToRefreshListView listView;
	private DealListAdapter adapter;
	public View translucentView;
	private NewDealPushReceiver2 pushReceiver;
	private CollectionChangedReceiver collectionReceiver;
	private SubCategoryFilterPopup distancePopup; // 筛选菜单
	private SortPopup sortPopup;// 排序菜单
	private boolean isRefresh = false;
	private Category category;
	private CollectionPage dealPage;
	private LinearLayout emptyLayout;
	private LinearLayout emptyErrorLayout;
	private SharedPreferences prefs;
	private DealListLoadTask loadTask;
	private TTtuangouApplication app;
	LinearLayout dataLoadLayout;
	Handler handler = new Handler();
	
	CategoryFilterPopup popup;

	/**
	 * These static accessors take the activity as an argument so other classes can read and change
	 * its page, flag, adapter and sort state and trigger reloads.
	 */
	public static CollectionPage getDealPage(DealActivity activity) {
		return activity.dealPage;
	}

	public static void setDealPage(DealActivity activity, CollectionPage dealPage) {
		activity.dealPage = dealPage;
	}

	public static boolean isRefreshing(DealActivity activity) {
		return activity.isRefresh;
	}

	public static DealListAdapter getAdapter(DealActivity activity) {
		return activity.adapter;
	}

	public static void refreshFromMenu(DealActivity activity) {
		activity.refreshDeals();
	}

	public static PullToRefreshListView getListView(DealActivity activity) {
		return activity.listView;
	}

	public static void setSortValue(DealActivity activity, String sort) {
		activity.sort = sort;
	}

	public static void reloadFromMenu(DealActivity activity) {
		activity.resetAndReload();
	}
	
	
	
	/**
	 * Category chosen in the popup: the name goes on both the toolbar button and the title, and
	 * the id becomes the catalog filter for every later request.
	 */
	@Override
	public void onFilterSelected(String name, String id) {
		Button categoryButton = (Button) findViewById(R.id.toolbar_bt_category);
		categoryButton.setText(name);
		setTitleText(name);
		this.categoryId = id;
		resetAndReload();
	}

	/**
	 * Area chosen in the popup; the listener passes street before region.
	 */
	@Override
	public void onFilterSelected(String name, String street, String region) {
		((Button) findViewById(R.id.toolbar_bt_distance)).setText(name);
		this.street = street;
		this.region = region;
		resetAndReload();
	}

	private void initViews() {
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		app = (TTtuangouApplication) getApplication();
		
		initToolbar();
		findViewById(R.id.toolbar_bt_category).setOnClickListener(this);
		findViewById(R.id.toolbar_bt_distance).setOnClickListener(this);
		findViewById(R.id.toolbar_bt_sort).setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.deal_list);
		listView.setOnScrollListener(this);
		listView.setOnRefreshListener(new DealListRefreshListener(this));
		// Positions past the last item are ignored; with 10 items, position 11 fails the check
		// while position 10 opens item 9.
		listView.setOnItemClickListener( new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position <= dealPage.items.size()) {
					// the list header takes position 0
					ProductInfo deal = dealPage.items.get(position - 1);
					AppUtils.openDealDetail(DealActivity.this, deal,deal.id);
				}
			}
		});

		dealPage = new CollectionPage();
		adapter = new DealListAdapter(this, dealPage);
		listView.setAdapter(adapter);
		dataLoadLayout = (LinearLayout) findViewById(R.id.data_load);
		dataLoadLayout.setVisibility(View.VISIBLE);
		emptyLayout = (LinearLayout) findViewById(R.id.empty);
		emptyLayout.setVisibility(View.VISIBLE);
		
		translucentView=findViewById(R.id.translucent_view);
		translucentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.showAsDropDown(findViewById(R.id.toolbar));
			}
		});
		
		emptyErrorLayout = (LinearLayout) findViewById(R.id.empty_error);
		// Retry after a network error: the loading overlay appears at once and the refresh load is
		// posted to run after this click has been handled.
		emptyErrorLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dataLoadLayout.setVisibility(View.VISIBLE);
				handler.post(new Runnable() {
					@Override
					public void run() {
						loadDeals(true, null);
					}
				});
				
			}
		});
		listView.setEmptyView(emptyLayout);
		((TextView) findViewById(R.id.notice)).setText("该品类暂时没有"+AppConfig.shareTitle+"单哦");
		((TextView) findViewById(R.id.action)).setText("请先看其他的吧");
	}
	
	private void refreshDeals() {
		loadDeals(true, null);
	}

	/**
	 * The adapter gets a fresh empty page so old deals vanish at once, and the loading overlay
	 * stays up until onLoadFinished hides it.
	 */
	private void resetAndReload() {
		adapter.setData(new CollectionPage());
		adapter.notifyDataSetChanged();
		dataLoadLayout.setVisibility(View.VISIBLE);
		loadDeals(true, null);
	}

	@Override
	protected void onActionBarItemClick(int position) {
		if (position == 1) {
			AppUtils.openCityList(this);
		} else if (position == 3) {
			AppUtils.openDealSearch(this);
		} else if (position == 4) {
			finish();
		}
	}
	
	
	
	/**
	 * Current filters; null means the parameter is left out of the request.
	 */
	private String categoryId = null;
	private String region = null;
	private String street = null;
	private String sort = null;

	public void loadDeals(boolean isRefresh, List<NameValuePair> requestParams) {
		if (AppUtils.isNetworkAvailable(this)) {
			emptyErrorLayout.setVisibility(View.GONE);
			listView.setEmptyView(emptyLayout);
			// The empty-view reset above still happens when loading is locked; only the request is
			// skipped.
			if (!loadEnabled)
				return;

			// Kept so other classes can tell, through isRefreshing, whether this load is a refresh
			// or a next-page load.
			this.isRefresh = isRefresh;
			loadTask = new DealListLoadTask(this, this);
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			// Parameter order: baseParams, then the caller's parameters such as page, then the
			// filters, the user id and the location.
			if (baseParams != null && baseParams.size() > 0) {
				nvps.addAll(baseParams);
			}

			if (requestParams != null) {
				nvps.addAll(requestParams);
			}

			if (categoryId != null) {
				// The pseudo-category "countdown" is sent as is_countdown=1 instead of a catalog
				// id.
				if(categoryId.equals("countdown")){
					nvps.add(new BasicNameValuePair("is_countdown", "1"));
				}else{
					nvps.add(new BasicNameValuePair("catalog", categoryId));
				}
			}

			if (region != null) {
				nvps.add(new BasicNameValuePair("region", region));
			}

			if (street != null) {
				nvps.add(new BasicNameValuePair("street", street));
			}

			if (sort != null) {
				nvps.add(new BasicNameValuePair("sort", sort));
			}

			if (AppInstanceHolder.hasInstance(this)) {
				nvps.add(new BasicNameValuePair("uid", AppInstanceHolder.getInstance(this).userId));
			}

			nvps.add(new BasicNameValuePair("location", ((TTtuangouApplication) getApplication()).getLatitude() + "," + ((TTtuangouApplication) getApplication()).getLongitude()));
			loadTask.execute(nvps);
		} else {
			// Offline, the list shows the retry view over empty data, and onLoadFinished resets
			// the flags and hides the overlay without any request.
			listView.setEmptyView(emptyErrorLayout);
			adapter.setData(new CollectionPage());
			onLoadFinished();
		}
	}

	/**
	 * Cleared by lockLoading and set again by onLoadFinished; while false, loadDeals sends
	 * nothing.
	 */
	private boolean loadEnabled = true;

	/**
	 * Callback from one of the listener interfaces; the translucent overlay takes the same
	 * visibility value.
	 */
	@Override
	public void onVisibilityChanged(int visibility) {
		translucentView.setVisibility(visibility);
	}

	/**
	 * Requests the page after the one last loaded as a non-refresh load; with pageNow 2 the
	 * request carries page=3.
	 */
	public void loadNextPage() {
		List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
		requestParams.add(new BasicNameValuePair("page", "" + (dealPage.pageNow + 1)));
		loadDeals(false, requestParams);
	}

	public void lockLoading() {
		loadEnabled = false;
	}

	/**
	 * Ends a load: applies the no-pictures-on-3G setting, redraws the list, resets both flags and
	 * hides the loading overlay.
	 */
	public void onLoadFinished() {
		listView.o();
		adapter.setNoPicOn3g(prefs.getBoolean("com.soldavio.www.intent.setting.SETTING_3G_NO_PIC", false));
		adapter.notifyDataSetChanged();
		isRefresh = false;
		loadEnabled = true;
		dataLoadLayout.setVisibility(View.GONE);
		listView.c(true);
		listView.invalidate();
	}

	/**
	 * Each toolbar button first checks with the application that the needed data is available;
	 * popups are built on first use and then reused and toggled.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.toolbar_bt_category) {
			if (app.checkCategories(context)) {
				if (popup == null) {
					popup = new CategoryFilterPopup(DealActivity.this, 0);
					popup.setListener(DealActivity.this);
				}
				// A category passed in the intent is preselected only the first time the popup
				// opens, then cleared so the user's later choice is kept.
				if (DealActivity.this.category != null) {
					selectCategoryInMenu();
					DealActivity.this.category = null;
				}
				popup.toggle(findViewById(R.id.toolbar));
			}

		} else if (v.getId() == R.id.toolbar_bt_distance) {
			if(app.checkCategories(context) && app.checkArea(context)){
				if (distancePopup == null) {
					distancePopup = new SubCategoryFilterPopup(this);
					distancePopup.setListener(this);
				}
	
				distancePopup.toggle(findViewById(R.id.toolbar));
			}
		} else if (v.getId() == R.id.toolbar_bt_sort) {
			if (app.checkSortTypes(context)) {
				if (sortPopup == null) {
					sortPopup = new SortPopup(this);
					sortPopup.setCallback(this);
				}
				sortPopup.toggle(findViewById(R.id.toolbar));
			}
		}
		super.onClick(v);
	}

	/**
	 * Finds category.id among top-level categories and their direct children. A top-level match
	 * with children selects that row and value and stops; one without children selects the row and
	 * keeps scanning. A child match of cats[1].children[2] selects row and group 1 and the value.
	 */
	private void selectCategoryInMenu() {
		ArrayList<Category> cats = app.getCategories();
		for (int i = 0; i < cats.size(); i++) {
			if (cats.get(i).id.equals(category.id)) {
				// Top-level category
				popup.setSelectedChild(i);
				if (cats.get(i).children != null) {
					popup.setSelectedValue(category.id);
					return;
				}
			} else {
				if (cats.get(i).children != null) {
					for (int j = 0; j < cats.get(i).children.size(); j++) {
						// Direct Children
						if (cats.get(i).children.get(j).id.equals(category.id)) {
							popup.setSelectedChild(i);
							popup.setSelectedGroup(i);
							popup.setSelectedValue(category.id);

							return;
						}
					}
				}
			}
		}
	}

	private Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.deal_list);

		category = (Category) getIntent().getSerializableExtra("com.soldavio.www.intent.extra.EXTRA_CATEGORY");
		if (category != null) {
			setTitleText(category.name);
			categoryId = category.id;
			((Button) findViewById(R.id.toolbar_bt_category)).setText(category.name);
		} else {
			setTitleText(getString(R.string.all_catalog));
		}
		// initViews must run before resetAndReload, which uses the adapter and the loading overlay
		// it creates.
		initHeader();
		initViews();
		resetAndReload();

		if (null == pushReceiver) {
			pushReceiver = new NewDealPushReceiver2(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.soldavio.www.action.ACTION_PUSH_NEW_DEAL");
			DealActivity.this.registerReceiver(pushReceiver, filter);
		}

		if (null == collectionReceiver) {
			collectionReceiver = new CollectionChangedReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.soldavio.www.action.ACTION_CHANGE_COLLECTION");
			DealActivity.this.registerReceiver(collectionReceiver, filter);
		}
	}

	@Override
	protected void onDestroy() {
		if (pushReceiver != null)
			unregisterReceiver(pushReceiver);
		if (collectionReceiver != null)
			unregisterReceiver(collectionReceiver);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	// 排序菜单
	@Override
	public void onSortChosen(String title, String type, boolean locationRequired) {
		// Sorting by distance needs a known location; without latitude and longitude the user is
		// told to retry, and sort and list stay unchanged.
		if (type.equals("location")) {
			if (((TTtuangouApplication) getApplication()).getLatitude() == null || ((TTtuangouApplication) getApplication()).getLongitude() == null) {
				AppUtils.showToastFor(this, "正在获取位置信息，请稍后重试", Toast.LENGTH_SHORT);
				return;
			}
			sort = type;
			adapter.showDistance = true;
		} else {
			sort = type;
			adapter.showDistance = false;
		}
		((Button) findViewById(R.id.toolbar_bt_sort)).setText(title);
		resetAndReload();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Loads the next page when more pages remain and the last row is on screen: with perPage
		// 20, pageNow 1 of 3, 22 rows, first visible 10 and 12 visible, 22 - 22 = 0 rows remain
		// below, so loadNextPage runs.
		if (dealPage != null && dealPage.perPage != 0 && dealPage.pageNow < dealPage.pageAll) {
			if (totalItemCount > dealPage.perPage) {
				if (totalItemCount - (firstVisibleItem + visibleItemCount) == 0) {
					loadNextPage();
					return;
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) { 
	}
}
