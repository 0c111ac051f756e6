package com.soldavio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.LocationManagerProxy;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.soldavio.www.citylist.CityListActivity;
import com.soldavio.www.common.views.RecommendView;
import com.soldavio.www.dealsearch.DealSearchActivity;
import com.soldavio.www.function.category.AllCategoryActivity;
import com.soldavio.www.function.deal.TopicListActivity;
import com.soldavio.www.service.GetLocationService;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import stubs.shop.ShopApp;
import stubs.start.AppHost;
import stubs.start.ScreenText;
import unnamed.AppConfig;
import unnamed.Category;
import unnamed.CategoryResponse;
import unnamed.City;
import unnamed.DataCache;

/** 首页团购标签、分类、团购列表、专题、选城市、附近分类团购 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

	/**
	 * Each test starts from a fresh stub shop and lets activity groups run in the host, so tabbed
	 * screens can be reached.
	 */
	@Before
	public void setUp() {
		ShopApp.use();
		AppHost.allowActivityGroups();
	}

	/**
	 * The location fields are static, so a fix set by one test would otherwise carry into the
	 * next; clearing them means no fix.
	 */
	@After
	public void forgetFix() {
		locate(null, null, null);
	}

	@Test
	public void homeTabScrollsBannersAndOpensHotAndRecommendedDeals() throws Exception {
		Activity tab = AppHost.currentTab(startHome());
		String shown = ScreenText.of(tab);
		assertTrue(shown.contains("美食") && shown.contains("全部分类"));
		assertTrue(shown.contains("老北京火锅双人套餐") && shown.contains("自助午餐"));
		ViewPager banners = (ViewPager) tab.findViewById(R.id.banner_pager);
		assertEquals(2, banners.getAdapter().getCount());
		// Four idle seconds are enough for the banner pager to advance once on its own, from page
		// 0 to page 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(1, banners.getCurrentItem());
		banners.getChildAt(banners.getCurrentItem()).performClick();
		Activity page = AppHost.next(tab);
		assertTrue(page instanceof GeneralWebView && ScreenText.of(page).contains("限时抢购"));
		String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
		assertEquals(AppConfig.webUrl + "/?view=3", url);
		// Fetches the loaded page itself to check that the content the web view points at is
		// really served.
		assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("2D影片通用"));

		((ViewGroup) tab.findViewById(R.id.hot_container)).getChildAt(0).performClick();
		assertTrue(AppHost.next(tab) instanceof DealDetailActivity);
		RecommendView recommend = (RecommendView) tab.findViewById(R.id.recommend_view);
		RecommendView.getTopLayout(recommend).getChildAt(1).performClick();
		assertTrue(AppHost.next(tab) instanceof DealDetailActivity);
	}

	@Test
	public void categoryCellsOpenTheirDealsAndAllCategories() throws Exception {
		Activity tab = AppHost.currentTab(startHome());
		GridView grid = (GridView) ((ViewPager) tab.findViewById(R.id.category_grid)).getChildAt(0);
		// Cell 1 is a single category, so the list must hold only its deals.
		grid.performItemClick(null, 1, 1);
		Activity films = opened(tab);
		assertTrue(ScreenText.of(films).contains("2D电影票"));
		assertFalse(ScreenText.of(films).contains("老北京火锅双人套餐"));

		// Cell 3 opens all categories rather than a deal list.
		grid.performItemClick(null, 3, 3);
		Activity all = opened(tab);
		assertTrue(all instanceof AllCategoryActivity);
		assertTrue(ScreenText.of(all).contains("火锅") && ScreenText.of(all).contains("数码") && ScreenText.of(all).contains("查看全部团购"));
		ViewGroup blocks = (ViewGroup) all.findViewById(R.id.ll_content);
		blocks.getChildAt(0).findViewById(R.id.category_name).performClick();
		String food = ScreenText.of(opened(all));
		assertTrue(food.contains("老北京烤鸭套餐") && !food.contains("2D电影票"));
		((GridView) blocks.getChildAt(0).findViewById(R.id.category_children)).performItemClick(null, 1, 1);
		String hotpot = ScreenText.of(opened(all));
		assertTrue(hotpot.contains("老北京火锅双人套餐") && !hotpot.contains("自助午餐"));
		// The last block is the "see all deals" entry, which lists every category's deals.
		blocks.getChildAt(blocks.getChildCount() - 1).performClick();
		String every = ScreenText.of(opened(all));
		assertTrue(every.contains("老北京火锅双人套餐") && every.contains("2D电影票"));
	}

	@Test
	public void dealListPagesRefreshesShowsEmptyAndOpensCityAndSearch() throws Exception {
		DealActivity deals = dealsFromHome(0);
		choose(deals, R.id.toolbar_bt_category, R.id.group_list, 0);
		ListView list = list(deals, R.id.deal_list);
		// A page holds 4 deals. The first scroll appends the second page (8 rows), and the second
		// finds no further page, so the count stays 8 and pageNow stays 2.
		assertEquals(4, rows(list));
		scrollToEnd(list);
		assertEquals(8, rows(list));
		scrollToEnd(list);
		assertEquals(8, rows(list));
		assertEquals(2, DealActivity.getDealPage(deals).pageNow);

		pullFromTop(deals);
		// A pull refresh reloads from the first page and replaces the rows, rather than appending
		// to them.
		assertEquals(4, rows(list));

		choose(deals, R.id.toolbar_bt_category, R.id.group_list, 3);
		// Passing 0 keeps the popup opened by the previous call, whose child list now shows the
		// subcategories of group 3.
		choose(deals, 0, R.id.child_list, 1);
		assertTrue(ScreenText.of(deals).contains("该品类暂时没有团购单哦"));

		deals.findViewById(R.id.topbar_tv_one).performClick();
		assertTrue(AppHost.next(deals) instanceof CityListActivity);
		deals.findViewById(R.id.topbar_ib_three).performClick();
		assertTrue(AppHost.next(deals) instanceof DealSearchActivity);
	}

	@Test
	public void dealFiltersSendTheirParameters() throws Exception {
		DealActivity deals = dealsFromHome(0);
		choose(deals, R.id.toolbar_bt_category, R.id.child_list, 2);
		assertEquals("自助餐", ((TextView) deals.findViewById(R.id.toolbar_bt_category)).getText().toString());
		String buffets = ScreenText.of(deals);
		assertTrue(buffets.contains("自助午餐") && buffets.contains("老北京烤鸭套餐") && !buffets.contains("老北京火锅双人套餐"));

		choose(deals, R.id.toolbar_bt_category, R.id.group_list, 0);
		choose(deals, R.id.toolbar_bt_distance, R.id.group_list, 2);
		choose(deals, 0, R.id.child_list, 0);
		String haidian = ScreenText.of(deals);
		assertTrue(haidian.contains("2D电影票") && !haidian.contains("自助午餐"));
		choose(deals, R.id.toolbar_bt_distance, R.id.group_list, 1);
		choose(deals, 0, R.id.child_list, 1);
		assertEquals("三里屯", ((TextView) deals.findViewById(R.id.toolbar_bt_distance)).getText().toString());
		assertTrue(ScreenText.of(deals).contains("老北京火锅双人套餐") && !ScreenText.of(deals).contains("2D电影票"));

		choose(deals, R.id.toolbar_bt_distance, R.id.group_list, 0);
		choose(deals, R.id.toolbar_bt_sort, R.id.sortlist, 2);
		assertTrue(inOrder(ScreenText.of(deals), "一元抽奖", "老北京炸酱面", "老北京小吃拼盘"));
		choose(deals, R.id.toolbar_bt_sort, R.id.sortlist, 3);
		// Sorting by distance without a location fix only shows a toast.
		assertEquals("正在获取位置信息，请稍后重试", ShadowToast.getTextOfLatestToast());

		locate(39.9353, 116.454, "北京市");
		// Creating the location service publishes the fix set just above; the sort is then retried
		// with a known position.
		Robolectric.buildService(GetLocationService.class).create();
		AppHost.idle(1000);
		choose(deals, R.id.toolbar_bt_sort, R.id.sortlist, 3);
		assertTrue(ScreenText.of(deals).contains("离我最近\n<0.5km\n"));

		choose(deals, R.id.toolbar_bt_category, R.id.group_list, 4);
		String countdown = ScreenText.of(deals);
		assertTrue(countdown.contains("2D电影票") && !countdown.contains("老北京火锅双人套餐"));
	}

	@Test
	public void chosenCityIsSentNotTheLocatedOne() throws Exception {
		// The located city is Shanghai, but home stays on Beijing, so deals and districts must
		// follow Beijing.
		locate(31.196, 121.438, "上海市");
		DealActivity deals = dealsFromHome(0);
		choose(deals, R.id.toolbar_bt_category, R.id.group_list, 0);
		assertTrue(ScreenText.of(deals).contains("老北京火锅双人套餐"));
		assertFalse(ScreenText.of(deals).contains("蓝牙耳机"));
		deals.findViewById(R.id.toolbar_bt_distance).performClick();
		AppHost.idle(100);
		String districts = ScreenText.of(popup().getContentView());
		assertTrue(districts.contains("朝阳区") && !districts.contains("徐汇区"));
	}

	@Test
	public void topicListShowsTheTopicsDealsPageByPage() throws Exception {
		startHome();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicListActivity.class);
		intent.putExtra("com.soldavio.www.intent.extra.EXTRA_TITLE", "周末吃什么");
		intent.putExtra("com.soldavio.www.intent.extra.DID", "1");
		TopicListActivity topic = Robolectric.buildActivity(TopicListActivity.class, intent).setup().get();
		AppHost.idle(1500);
		assertTrue(ScreenText.of(topic).contains("周末吃什么") && ScreenText.of(topic).contains("老北京火锅双人套餐"));
		ListView list = list(topic, R.id.deal_list);
		assertEquals(5, rows(list));
		scrollToEnd(list);
		assertEquals(2, TopicListActivity.getData(topic).pageNow);
		pullFromTop(topic);
		scrollToEnd(list);
		assertEquals(5, rows(list));
		list.performItemClick(null, 1, 1);
		assertTrue(AppHost.next(topic) instanceof DealDetailActivity);
	}

	@Test
	public void cityListJumpsByLetterAndSavesTheChosenCity() throws Exception {
		locate(31.196, 121.438, "上海市");
		Activity tab = AppHost.currentTab(startHome());
		tab.findViewById(R.id.topbar_tv_one).performClick();
		CityListActivity cities = (CityListActivity) opened(tab);
		assertTrue(ScreenText.of(cities).contains("北京") && ScreenText.of(cities).contains("城市列表"));
		assertEquals("上海", ((TextView) cities.findViewById(R.id.citylist_header_button)).getText().toString());

		View bar = cities.findViewById(R.id.citylist_alpha_bar);
		// The alpha bar is split into 26 equal slots, A to Z. 'S' - 'A' = 18, so y = height × 18.5
		// / 26 hits the middle of the S slot.
		float y = bar.getHeight() * ('S' - 'A' + 0.5f) / 26;
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
		AppHost.idle(100);
		ListView list = (ListView) cities.findViewById(R.id.citylist_list);
		assertEquals("上海", ((City) list.getSelectedItem()).name);

		list.performItemClick(null, 2, 2);
		Activity home = AppHost.next(cities);
		AppHost.idle(1000);
		TTtuangouApplication app = (TTtuangouApplication) cities.getApplication();
		assertEquals("1", PreferenceManager.getDefaultSharedPreferences(app).getString("myCityId", null));
		assertEquals("北京", app.getArea().name);
		assertTrue(home instanceof MainTabActivityb);
		assertTrue(ScreenText.of(AppHost.currentTab(home)).contains("北京"));
	}

	@Test
	public void citySearchMatchesPinyinPrefixes() throws Exception {
		startHome();
		CityListActivity cities = Robolectric.buildActivity(CityListActivity.class).setup().get();
		AppHost.idle(1000);
		ListView list = (ListView) cities.findViewById(R.id.citylist_list);
		TextView search = (TextView) cities.findViewById(R.id.citylist_search);
		// Matching is by prefix only: "jing" occurs inside "beijing" but not at its start, so it
		// finds nothing. An empty query lists every city.
		String[][] cases = {{"SH", "上海"}, {"bei", "北京"}, {"上", "上海"}, {"jing", ""}, {"", "北京上海"}};
		for (String[] c : cases) {
			search.setText(c[0]);
			AppHost.idle(100);
			StringBuilder names = new StringBuilder();
			// Header rows are skipped, so only cities are collected.
			for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
				names.append(((City) list.getItemAtPosition(i)).name);
			}
			// The query is passed as the message, so a failure names the case that broke.
			assertEquals(c[0], c[1], names.toString());
		}
		search.setText("sh");
		list.performItemClick(null, 0, 0);
		assertEquals("上海", ((TTtuangouApplication) cities.getApplication()).getMyCityName());
	}

	@Test
	public void homeShowsCachedCategoriesPagedByEightUntilRefreshed() throws Exception {
		// Nine cached categories are more than the eight a grid page holds, so the grid gets 2
		// pages and the indicator reads "1/2".
		CategoryResponse cached = new CategoryResponse(1);
		cached.status = "ok";
		for (int i = 1; i <= 9; i++) {
			cached.categories.add(new Category(String.valueOf(i + 10), "分类" + i, null));
		}
		DataCache cache = DataCache.getInstance(RuntimeEnvironment.getApplication());
		// The cache is filled before startup, so home shows these categories before any fetch.
		cache.put("DataCache.hot.category", cached, true);
		Activity tab = AppHost.currentTab(startHome());
		assertTrue(ScreenText.of(tab).contains("分类8") && !ScreenText.of(tab).contains("美食"));
		assertEquals(2, ((ViewPager) tab.findViewById(R.id.category_grid)).getAdapter().getCount());
		assertEquals("1/2", ((TextView) tab.findViewById(R.id.category_indicator)).getText().toString());

		// A refresh replaces both the screen and the cache with the server's 4 categories, which
		// fit on 1 page.
		pull(tab.findViewById(R.id.week_refresh));
		AppHost.idle(1500);
		assertTrue(ScreenText.of(tab).contains("美食") && !ScreenText.of(tab).contains("分类8"));
		assertEquals(1, ((ViewPager) tab.findViewById(R.id.category_grid)).getAdapter().getCount());
		assertEquals(4, ((CategoryResponse) cache.get("DataCache.hot.category")).categories.size());
	}

	@Test
	public void nearbyCategoryListsDealsWithinTheChosenDistance() throws Exception {
		locate(39.9353, 116.454, "北京市");
		startHome();
		// MainTabActivity(附近标签所在)在宿主中打不开(TabActivity只得到空的TabHost)，这里如它的附近标签一样直接打开 NearActivity
		NearActivity near = Robolectric.buildActivity(NearActivity.class).setup().get();
		assertTrue(ScreenText.of(near).contains("电影") && ScreenText.of(near).contains("限时抢购"));
		((GridView) near.findViewById(R.id.near_grid)).performItemClick(null, 1, 1);
		CateDealActivity deals = (CateDealActivity) opened(near);
		assertTrue(ScreenText.of(deals).contains("<0.5km") && ScreenText.of(deals).contains("老北京火锅双人套餐"));

		choose(deals, R.id.toolbar_bt_distance, R.id.sortlist, 0);
		assertTrue(ScreenText.of(deals).contains("老北京火锅双人套餐"));
		// Category 2 has no deals within the chosen distance; widening the distance to item 4
		// brings in the film deal.
		choose(deals, R.id.toolbar_bt_category, R.id.rootcategory, 2);
		assertTrue(ScreenText.of(deals).contains("您当前区域的该品类暂无团购信息"));
		choose(deals, R.id.toolbar_bt_distance, R.id.sortlist, 4);
		assertTrue(ScreenText.of(deals).contains("2D电影票"));

		choose(deals, R.id.toolbar_bt_category, R.id.rootcategory, 0);
		ListView list = list(deals, R.id.deals);
		scrollToEnd(list);
		assertEquals(8, rows(list));
		scrollToEnd(list);
		assertEquals(2, CateDealActivity.getPaging(deals).pageNow);
		choose(deals, R.id.toolbar_bt_sort, R.id.sortlist, 1);
		assertTrue(inOrder(ScreenText.of(deals), "一元抽奖", "老北京炸酱面", "老北京小吃拼盘"));
	}

	// ------------------------------------------------------------------ helpers

	/** 定位服务下次给出的位置(null = 定位不到) */
	private static void locate(Double latitude, Double longitude, String city) {
		LocationManagerProxy.latitude = latitude;
		LocationManagerProxy.longitude = longitude;
		LocationManagerProxy.city = city;
	}

	/** 从启动页到首页(北京)，再如系统一样建起启动时开启的服务(全局信息、定位) */
	private static Activity startHome() throws Exception {
		Activity home = AppHost.startHome();
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// Robolectric queues started services without running them, so each one is drained here
		// and created and started by hand. asSubclass throws if a queued component is not a
		// Service.
		for (Intent intent = app.getNextStartedService(); intent != null; intent = app.getNextStartedService()) {
			Class<?> type = Class.forName(intent.getComponent().getClassName());
			Robolectric.buildService(type.asSubclass(Service.class), intent).create().startCommand(0, 1);
		}
		// Gives the services and the first screen time to load before the test looks at them.
		AppHost.idle(1000);
		return home;
	}

	/** 首页热门分类表格中点第 cell 格打开的团购列表 */
	private static DealActivity dealsFromHome(int cell) throws Exception {
		Activity tab = AppHost.currentTab(startHome());
		((GridView) ((ViewPager) tab.findViewById(R.id.category_grid)).getChildAt(0)).performItemClick(null, cell, cell);
		return (DealActivity) opened(tab);
	}

	private static Activity opened(Activity from) throws Exception {
		Activity next = AppHost.next(from);
		AppHost.idle(1000);
		return next;
	}

	/** 点工具栏按钮(0 = 弹出菜单已打开)，在弹出菜单的列表 listId 中选第 position 项 */
	private static void choose(Activity screen, int button, int listId, int position) throws Exception {
		// 0 means the popup is already open, as after choosing a group whose children follow in
		// the same popup.
		if (button != 0) {
			screen.findViewById(button).performClick();
			AppHost.idle(100);
		}
		((ListView) popup().getContentView().findViewById(listId)).performItemClick(null, position, position);
		AppHost.idle(1000);
	}

	private static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private static ListView list(Activity screen, int id) {
		return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
	}

	private static int rows(ListView list) {
		// Only data rows count; refresh headers and loading footers are left out.
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static void scrollToEnd(ListView list) throws InterruptedException {
		list.setSelection(list.getCount() - 1);
		AppHost.idle(1500);
	}

	/** 团购列表滚回顶部后下拉刷新 */
	private static void pullFromTop(Activity screen) throws InterruptedException {
		ListView list = list(screen, R.id.deal_list);
		// Each step scrolls up by a large amount. It stops after 10 tries so a list that never
		// reports the top can't loop forever.
		for (int i = 0; i < 10 && list.canScrollVertically(-1); i++) {
			list.scrollListBy(-10000);
		}
		AppHost.idle(100);
		pull(screen.findViewById(R.id.deal_list));
		AppHost.idle(1500);
	}

	/** 手指从顶部往下拉 */
	private static void pull(View view) {
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		// Touch down near the top, then drag 390 px down and release, far enough to trigger the
		// pull-to-refresh.
		for (float[] e : new float[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 400},
				{MotionEvent.ACTION_UP, 400}}) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], x, e[1], 0));
		}
	}

	/** 这些文字都在界面上，且按此次序 */
	private static boolean inOrder(String screen, String... texts) {
		// Starting at -1 makes a missing text fail too, since indexOf gives -1 and that is not
		// after -1. Each text must start strictly after the previous one's first occurrence.
		int at = -1;
		for (String text : texts) {
			int next = screen.indexOf(text);
			if (next <= at) {
				return false;
			}
			at = next;
		}
		return true;
	}

}
