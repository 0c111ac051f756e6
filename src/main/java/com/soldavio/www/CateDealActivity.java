/*
 * Shows a pull-to-refresh list of deals for one category near the device's location, and lets the
 * user narrow it with three toolbar popups: category (root and child lists), sort order and
 * distance. Each choice in onItemClick changes the catalog, sortKey or distanceKey field and then
 * calls resetDeals, which clears the list and calls requestDeals; that method turns the fields
 * into request parameters for a DealsLoadTask. The paging object holds the current page and is
 * shared between this activity, the deal adapter and the listener classes through the static
 * accessors. onCreate must call initViews before resetDeals and the popup builders, and
 * initCategoryPopup must run before the sort and distance popups because it sets display.
 */
package com.soldavio.www;

import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BankInfo2;
import unnamed.Category;
import unnamed.CategoryListAdapter;
import unnamed.CateDealDismissListener;
import unnamed.CateDealRefreshListener;
import unnamed.ChildCategoryAdapter;
import unnamed.CollectionPage;
import unnamed.DealListAdapter;
import unnamed.DealsLoadTask;
import unnamed.ProductInfo;
import unnamed.SortAdapter;

/**
 * Handles its own toolbar clicks, popup list clicks and deal-list scrolling, so onClick and
 * onItemClick tell sources apart by view id or by comparing the parent list.
 */
public class CateDealActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	private PopupWindow categoryPopup;
	private PopupWindow sortPopup;
	private PopupWindow distancePopup;
	private SortAdapter sortAdapter;
	private SortAdapter distanceAdapter;
	private ArrayList<BankInfo2> sortOptions;
	private ArrayList<BankInfo2> distanceOptions;
	private ListView rootList; // 组
	private ListView childList;// 子
	private ListView sortList; // 排序
	private ListView distanceList; // 距离
	private FrameLayout childLay;
	private TextView addText;
	private CategoryListAdapter categoryAdapter;
	private ChildCategoryAdapter childAdapter;
	/**
	 * Index of the root whose children are shown in the child list, or -1 when the last root
	 * checked had no children.
	 */
	private int selectedCategoryPos = 0;
	/**
	 * Index of the root category now used as the filter; it starts from the intent extra and is
	 * the row highlighted when the category popup opens.
	 */
	private int selectedRootPos = 0;
	/**
	 * Id of the chosen child category, "0" when none is chosen; passed to the child adapter to
	 * mark the selected row.
	 */
	private String childCategoryId = "0";
	private ArrayList<Category> categories;
	private ArrayList<Category> childCategories;
	private Display display;
	private PullToRefreshListView dealList;
	private DealListAdapter dealAdapter;
	private LinearLayout dataLoadView;
	private LinearLayout addBottom;
	private LinearLayout emptyView;
	/**
	 * Query values for the deal request; requestDeals leaves out any parameter whose field is
	 * null.
	 */
	private String catalog = null;
	private String sortKey = null;
	private String distanceKey = null;
	private SharedPreferences prefs;
	private DealsLoadTask dealsTask;
	/**
	 * Gate for requestDeals: hideEmptyView clears it and onDealsLoaded sets it again.
	 */
	private boolean canLoad = true;
	/**
	 * True only while a first-page (reset) request is pending, so onDealsLoaded knows to call
	 * dealList.o().
	 */
	private boolean loading = false;
	private CollectionPage paging;

	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};

	// Accessors used by the listener classes
	public static CollectionPage getPaging(CateDealActivity activity) {
		return activity.paging;
	}

	/**
	 * Returns the page it stored, so a caller can assign and use it in one expression.
	 */
	public static CollectionPage setPaging(CateDealActivity activity, CollectionPage paging) {
		activity.paging = paging;
		return paging;
	}

	public static boolean isLoading(CateDealActivity activity) {
		return activity.loading;
	}

	public static DealListAdapter getDealAdapter(CateDealActivity activity) {
		return activity.dealAdapter;
	}

	public static LinearLayout getEmptyView(CateDealActivity activity) {
		return activity.emptyView;
	}

	/**
	 * Requests the first page again without clearing the adapter, unlike resetDeals.
	 */
	public static void refresh(CateDealActivity activity) {
		activity.loadFirstPage();
	}

	public static PullToRefreshListView getDealList(CateDealActivity activity) {
		return activity.dealList;
	}

	/**
	 * Example: perPage 20, pageNow 2, pageAll 5, totalItemCount 40; with firstVisibleItem 30 and
	 * visibleItemCount 10 the remainder is 40 - 40 = 0, so page 3 is requested.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Load the next page once the last item is visible
		if (paging != null && paging.perPage != 0 && totalItemCount > paging.perPage && paging.pageNow < paging.pageAll) {
			if ((totalItemCount - (firstVisibleItem + visibleItemCount)) == 0) {
				loadNextPage();
			}
		}
	}
	@Override
public void onScrollStateChanged(AbsListView view,
			int scrollState) {
		
		// Any change of scroll state hides the bottom bar that shows the city name.
		addBottom.setVisibility(View.GONE);
	}
	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);
	}

	/**
	 * The lists start empty; the first click on the category button fills them from the
	 * application.
	 */
	private void initCategoryList(View v) {
		rootList = (ListView) v.findViewById(R.id.rootcategory);
		rootList.setOnItemClickListener(this);
		categories = new ArrayList<Category>();
		// Uses selectedRootPos, so initViews must already have read it from the intent.
		categoryAdapter = new CategoryListAdapter(this, categories, selectedRootPos, 0);
		rootList.setAdapter(categoryAdapter);
		childLay = (FrameLayout) v.findViewById(R.id.child_lay);
		childLay.setOnClickListener(this);
		childList = (ListView) v.findViewById(R.id.childcategory);
		childList.setOnItemClickListener(this);
		childCategories = new ArrayList<Category>();
		childAdapter = new ChildCategoryAdapter(this, childCategories, childCategoryId, 0);
		childList.setAdapter(childAdapter);
	}

	private void initSortList(View v) {
		sortList = (ListView) v.findViewById(R.id.sortlist);
		sortList.setOnItemClickListener(this);
		sortOptions = new ArrayList<BankInfo2>();

		sortAdapter = new SortAdapter(this, sortOptions);
		sortList.setAdapter(sortAdapter);
	}

	private void initDistanceList(View v) {
		// The distance popup inflates its own copy of the sort layout, so the same id finds a
		// separate ListView here.
		distanceList = (ListView) v.findViewById(R.id.sortlist);
		distanceList.setOnItemClickListener(this);

		// distanceOptions is filled in initViews, which runs before this method.
		distanceAdapter = new SortAdapter(this, distanceOptions);
		distanceList.setAdapter(distanceAdapter);
	}

	private void showChildCategories(int position) {
		// A root with no children hides the child list and sets the index to -1, so no root
		// position can equal it on the next root click.
		if (categories.get(position).children == null || categories.get(position).children.size() <= 0) {
			selectedCategoryPos = -1;
			childList.setVisibility(View.GONE);
		} else {
			selectedCategoryPos = position;

			childList.setVisibility(View.VISIBLE);
			childCategories = categories.get(position).children;
			childAdapter.setItems(childCategories);
			childAdapter.setSelectedId(childCategoryId);
			childAdapter.notifyDataSetChanged();
		}
	}

	private void initViews() {
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Root index from the launching intent, 0 when the extra is absent.
		selectedRootPos = getIntent().getIntExtra("com.soldavio.www.intent.extra.NEAR_CATE ", 0);

		// Relies on the application's category list already holding an entry at selectedRootPos.
		catalog = ((TTtuangouApplication) getApplication()).getCategories().get(selectedRootPos).id;
		// Default sort is by location, matching the "distance (nearest)" label on the sort button
		// and showDistance set below.
		sortKey = "location";

		((Button) findViewById(R.id.toolbar_bt_category)).setText(((TTtuangouApplication) getApplication()).getCategories().get(selectedRootPos).name);
		setTitleText(((TTtuangouApplication) getApplication()).getCategories().get(selectedRootPos).name);
		findViewById(R.id.toolbar_bt_category).setOnClickListener(this);
		findViewById(R.id.toolbar_bt_distance).setOnClickListener(this);
		findViewById(R.id.toolbar_bt_sort).setOnClickListener(this);
		((Button) findViewById(R.id.toolbar_bt_sort)).setText("距离(最近)");
		dealList = (PullToRefreshListView) findViewById(R.id.deals);
		dealList.setOnScrollListener((AbsListView.OnScrollListener) this);
		dealList.a(new CateDealRefreshListener(this));
		dealList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Offset by one, so list position 1 maps to paging item 0.
				ProductInfo mark = paging.items.get(position - 1);
				AppUtils.openDealDetail(CateDealActivity.this, mark, mark.id);
			}
		});

		paging = new CollectionPage();
		// The adapter and the scroll and click code all read this same paging object.
		dealAdapter = new DealListAdapter(this, paging);
		dealAdapter.showDistance = true;
		dealList.setAdapter(dealAdapter);

		dataLoadView = (LinearLayout) findViewById(R.id.data_load);
		dataLoadView.setVisibility(View.VISIBLE);
		addBottom = (LinearLayout) findViewById(R.id.add_bottom);
		addBottom.setVisibility(View.VISIBLE);
		addText = (TextView) findViewById(R.id.add_text);
		addText.setText(((TTtuangouApplication) getApplication()).getCityName());
		emptyView = (LinearLayout) findViewById(R.id.empty);
		((TextView) findViewById(R.id.notice)).setText("您当前区域的该品类暂无" + AppConfig.shareTitle + "信息");
		((TextView) findViewById(R.id.action)).setText("请先看其他的吧");
		// Each option pairs a metre value with a label; "0" with the whole-city label covers the
		// entire city.
		distanceOptions = new ArrayList<BankInfo2>();
		distanceOptions.add(new BankInfo2("1000", "1千米"));
		distanceOptions.add(new BankInfo2("3000", "3千米"));
		distanceOptions.add(new BankInfo2("5000", "5千米"));
		distanceOptions.add(new BankInfo2("10000", "10千米"));
		distanceOptions.add(new BankInfo2("0", "全城"));
	}

	private void loadFirstPage() {
		requestDeals(true, null);
	}

	private void resetDeals() {
		// Gives the adapter an empty page and shows the loading view, so stale deals disappear
		// before the new request starts.
		dealAdapter.setData(new CollectionPage());
		dealAdapter.notifyDataSetChanged();
		dataLoadView.setVisibility(View.VISIBLE);
		requestDeals(true, null);
	}

	private void initSortPopup() {
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.popup_sort, null);
		sortPopup =new PopupWindow(popupView,
			       (int) (display.getWidth()*0.33), LayoutParams.WRAP_CONTENT, true);
		sortPopup.setBackgroundDrawable(new BitmapDrawable());
		sortPopup.setFocusable(true);
		sortPopup.setOnDismissListener(new CateDealDismissListener(this));
		sortPopup.setAnimationStyle(R.style.push_top);
		initSortList(popupView);
	}

	private void initDistancePopup() {
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.popup_sort, null);
		distancePopup = new PopupWindow(popupView, (int) (display.getWidth()*0.33), LayoutParams.WRAP_CONTENT, true);
		distancePopup.setBackgroundDrawable(new BitmapDrawable());
		// 设置允许在外点击消失
		distancePopup.setFocusable(true);
		distancePopup.setOnDismissListener(new CateDealDismissListener(this));
		distancePopup.setAnimationStyle(R.style.push_top);
		initDistanceList(popupView);
	}

	@Override
	protected void onActionBarItemClick(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
	}

	/**
	 * Parameters are built in a fixed order: base parameters, caller extras such as page, catalog,
	 * sort, distance, then location as "latitude,longitude".
	 */
	public void requestDeals(boolean isReset, List<NameValuePair> moreParams) {
		if (!canLoad) {
			return;
		}

		// A reset request marks loading; a next-page request leaves it false.
		loading = isReset;
		dealsTask = new DealsLoadTask(this, this);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		if (baseParams != null && baseParams.size() > 0) {
			params.addAll(baseParams);
		}
		if (moreParams != null) {
			params.addAll(moreParams);
		}
		if (catalog != null) {
			// The special catalog "countdown" sends is_countdown=1 instead of a catalog parameter.
			if (catalog.equals("countdown")) {
				params.add(new BasicNameValuePair("is_countdown", "1"));
			} else {
				params.add(new BasicNameValuePair("catalog", catalog));
			}
		}
		if (sortKey != null) {
			params.add(new BasicNameValuePair("sort", sortKey));
		}
		if (distanceKey != null) {
			params.add(new BasicNameValuePair("distance", distanceKey));
		}
		params.add(new BasicNameValuePair("location", ((TTtuangouApplication) getApplication()).getLatitude() + "," + ((TTtuangouApplication) getApplication()).getLongitude()));
		dealsTask.execute(params);
	}

	public void loadNextPage() {
		List<NameValuePair> moreParams = new ArrayList<NameValuePair>();
		// Asks for the page after the current one, e.g. pageNow 2 gives "3".
		moreParams.add(new BasicNameValuePair("page", "" + (paging.pageNow + 1)));
		requestDeals(false, moreParams);
	}

	@SuppressWarnings("deprecation")
	public void initCategoryPopup() {
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.popup_category, null);
		// Stored for the later popups and for the drop-down offsets in onClick.
		display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		// 90% of the width and 60% of the height; the 5% x offset in onClick leaves equal margins
		// (5 + 90 + 5 = 100).
		categoryPopup = new PopupWindow(popupView, (int) (display.getWidth() * 0.9), (int) (display.getHeight() * 0.6), true);
		categoryPopup.setBackgroundDrawable(new BitmapDrawable());
		categoryPopup.setFocusable(true);
		categoryPopup.setOnDismissListener(new CateDealDismissListener(this));
		categoryPopup.setAnimationStyle(R.style.push_top);
		initCategoryList(popupView);
	}

	public void hideEmptyView() {
		emptyView.setVisibility(View.GONE);
		// Blocks further requests until onDealsLoaded sets canLoad again.
		canLoad = false;
	}

	public void onDealsLoaded() {
		if (loading) {
			dealList.o();
		}
		// Reads the no-pictures-on-3G setting on every load, so a changed setting applies at the
		// next page.
		dealAdapter.setNoPicOn3g(prefs.getBoolean("com.soldavio.www.intent.setting.SETTING_3G_NO_PIC", false));
		dealAdapter.notifyDataSetChanged();
		loading = false;
		canLoad = true;
		dataLoadView.setVisibility(View.GONE);
		// Runs after the data is set, so the list shows the new rows before it is redrawn.
		dealList.c(true);
		dealList.invalidate();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.toolbar_bt_category) {
			if (((TTtuangouApplication) getApplication()).getCategories() == null) {
				AppUtils.showToastFor(this, "获取分类数据中,请稍后！", Toast.LENGTH_SHORT);
			} else {
				// Takes the application's list only while the local one is still empty; later
				// opens keep the same list.
				if (!(categories.size() >= 1)) {
					categories = ((TTtuangouApplication) getApplication()).getCategories();
				}
				categoryAdapter.setItems(categories);
				categoryAdapter.setSelectedPosition(selectedRootPos);
				categoryAdapter.notifyDataSetChanged();
				showChildCategories(selectedRootPos);
				titleHolder.topBar.setBackgroundResource(R.color.translucent);
				// The three popups drop at 5%, 33% and 67% of the screen width, lining up under
				// the category, distance and sort buttons.
				categoryPopup.showAsDropDown(findViewById(R.id.toolbar), (int) (display.getWidth() * 0.05), 0);
				categoryPopup.update();
			}
		} else if (v.getId() == R.id.toolbar_bt_distance) {
			titleHolder.topBar.setBackgroundResource(R.color.translucent);
			distancePopup.showAsDropDown(findViewById(R.id.toolbar), (int) (display.getWidth() * 0.33), 0);
			distancePopup.update();
		} else if (v.getId() == R.id.child_lay) {
			categoryPopup.dismiss();
		} else if (v.getId() == R.id.toolbar_bt_sort) {
			if (((TTtuangouApplication) getApplication()).getSortTypes() == null) {
				AppUtils.showToastFor(this, "获取排序数据中,请稍后！", Toast.LENGTH_SHORT);
			} else {
				if (!(sortOptions.size() >= 1)) {
					// Copies the application's sort types once, leaving out any whose bankName is
					// "default".
					for (int i = 0; i < ((TTtuangouApplication) getApplication()).getSortTypes().size(); i++) {
						
						if(!((TTtuangouApplication) getApplication()).getSortTypes().get(i).bankName.equals("default"))
						sortOptions.add(((TTtuangouApplication) getApplication()).getSortTypes().get(i));
					}
				}
				sortAdapter.setSortOptions(sortOptions);
				sortAdapter.notifyDataSetChanged();
				titleHolder.topBar.setBackgroundResource(R.color.translucent);
				// More than six options caps the height at a third of the screen; the height then
				// stays set for later opens.
				if (sortOptions.size() > 6) { // 超过6行 高度设置 = 高度 0.33
					sortPopup.setHeight((int) (display.getHeight() * 0.33));
				}
				sortPopup.showAsDropDown(findViewById(R.id.toolbar), (int) (display.getWidth() * 0.67), 0);
				sortPopup.update();
			}
		}
		// Runs after the local handling, so BaseActivity also sees every click.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.deal_cata_result);
		setTitleText(R.string.app_name);
		initViews();
		// The first request starts before the popups are built; it needs only the fields set in
		// initViews.
		resetDeals();
		initCategoryPopup();
		initSortPopup();
		initDistancePopup();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parent == rootList) {
			// A click on the root that is already expanded does nothing.
			if (position != selectedCategoryPos) {
				// A root without children is applied at once: labels, catalog and selection
				// change, the popup closes and the deals reload.
				if (categories.get(position).children == null || categories.get(position).children.size() <= 0) {
					((Button) findViewById(R.id.toolbar_bt_category)).setText(categories.get(position).name);
					setTitleText(categories.get(position).name);
					childCategoryId = "0";
					childList.setVisibility(View.GONE);
					selectedRootPos = position;

					catalog = categories.get(position).id;
					categoryPopup.dismiss();
					resetDeals();
				} else {
					// A root with children only expands its child list; nothing reloads until a
					// child is picked.
					selectedCategoryPos = position;

					childList.setVisibility(View.VISIBLE);
					childCategories = categories.get(position).children;
					childAdapter.setItems(childCategories);
					childAdapter.setSelectedId(childCategoryId);
					categoryAdapter.setSelectedPosition(selectedCategoryPos); // set
																				// highlight
																				// parent
					childAdapter.notifyDataSetChanged();
					categoryAdapter.notifyDataSetChanged();
				}
			}
		} else if (parent == childList) {
			// Row 0 labels the toolbar with the parent's name, while catalog still takes row 0's
			// own id below.
			if (position == 0) {
				((Button) findViewById(R.id.toolbar_bt_category)).setText(categories.get(selectedCategoryPos).name);
				setTitleText(categories.get(selectedCategoryPos).name);
			} else {
				((Button) findViewById(R.id.toolbar_bt_category)).setText(childCategories.get(position).name);
				setTitleText(childCategories.get(position).name);
			}
			childCategoryId = childCategories.get(position).id;
			// Makes the expanded parent the selected root, so reopening the popup highlights it.
			selectedRootPos = selectedCategoryPos;

			catalog = childCategories.get(position).id;
			categoryPopup.dismiss();
			resetDeals();
		} else if (parent == distanceList) {
			((Button) findViewById(R.id.toolbar_bt_distance)).setText(distanceOptions.get(position).bankCode);
			distanceKey = distanceOptions.get(position).bankName;
			distancePopup.dismiss();
			resetDeals();
		} else if (parent == sortList) {
			((Button) findViewById(R.id.toolbar_bt_sort)).setText(sortOptions.get(position).bankCode);
			// The distance column is shown only when the list is sorted by location.
			if(sortOptions.get(position).bankName.equals("location")){
				dealAdapter.showDistance=true;
			}else{
				dealAdapter.showDistance=false;
			}
			sortKey = sortOptions.get(position).bankName;
			sortPopup.dismiss();
			resetDeals();
		}
	}
}
