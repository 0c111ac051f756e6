package com.soldavio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soldavio.www.dealsearch.DealSearchActivity;
import com.soldavio.www.dealsearch.SearchResultActivity;
import com.soldavio.www.function.search.SearchListTabActivity;
import com.soldavio.www.function.seller.SellerDetailActivity;
import com.soldavio.www.function.seller.SellerListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.shop.ShopApp;
import stubs.start.AppHost;
import stubs.start.ScreenText;

/** 附近商家标签页、商家详情、搜索(团购和商家)、搜索历史 */
@RunWith(RobolectricTestRunner.class)
public class SellerSearchJobsTest {

	@Before
	public void setUp() {
		ShopApp.use();
		AppHost.allowActivityGroups();
	}

	/** 列表里各行的第一行文字 */
	private static List<String> rows(ListView list) {
		// Each row's first line of text only. The adapter's own count is used, so a loading row
		// the adapter adds shows up as "加载中".
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(ScreenText.of(list.getAdapter().getView(i, null, list)).split("\n")[0]);
		}
		return rows;
	}

	/** 滚到列表底部，等下一页 */
	private static void scrollToEnd(ListView list) throws Exception {
		// Three rounds, re-reading getCount each time, so rows added by one round can be scrolled
		// past in the next; 700 ms per round gives each page time to arrive.
		for (int i = 0; i < 3; i++) {
			list.setSelection(list.getCount() - 1);
			AppHost.idle(700);
		}
	}

	/** 回到列表顶部下拉刷新：重新加载时转圈，加载完收起 */
	private static void pullToRefresh(ListView list) throws Exception {
		// The pull starts from the top of the list, so the list is scrolled back first.
		list.setSelection(0);
		AppHost.idle(100);
		SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
		DealJobsTest.pull(swipe);
		// The spinner must show while reloading and stop after 1000 ms. The first row must then be
		// 老北京火锅 again, which callers rely on as the sign that the list restarted at page one.
		assertTrue(swipe.isRefreshing());
		AppHost.idle(1000);
		assertFalse(swipe.isRefreshing());
		assertEquals("老北京火锅", rows(list).get(0));
	}

	/** 点开(还没开时)工具栏上的筛选按钮，在弹出的列表里点第 row 行 */
	private static void pick(SellerListActivity sellers, int button, String popup, int list, int row) throws Exception {
		// Popups are read by field name. The button is clicked only when the popup is absent or
		// hidden, and the field is read again afterwards because the click can create the window.
		PopupWindow window = ReflectionHelpers.getField(sellers, popup);
		if (window == null || !window.isShowing()) {
			sellers.findViewById(button).performClick();
			window = ReflectionHelpers.getField(sellers, popup);
		}
		((ListView) window.getContentView().findViewById(list)).performItemClick(null, row, 0);
		AppHost.idle(1000);
	}

	private static SellerListActivity openSellersTab() throws Exception {
		Activity home = AppHost.startHome();
		home.findViewById(R.id.nearby).performClick();
		AppHost.idle(1500);
		return (SellerListActivity) AppHost.currentTab(home);
	}

	@Test
	public void sellersTabFiltersPagesRefreshesAndOpensSeller() throws Exception {
		SellerListActivity sellers = openSellersTab();
		ListView list = (ListView) sellers.findViewById(R.id.list);
		// The first page has four sellers plus the loading row.
		assertEquals(Arrays.asList("老北京火锅", "星光影城", "数码港", "老北京烤鸭", "加载中"), rows(list));
		assertTrue(ScreenText.of(list).contains("人均:90元\n朝阳区\n朝阳区三里屯路19号"));
		scrollToEnd(list);
		// After paging: 4 + 3 = 7 sellers, and the loading row is gone.
		assertEquals(Arrays.asList("老北京火锅", "星光影城", "数码港", "老北京烤鸭", "老北京炸酱面", "老北京涮肉", "老北京小吃"), rows(list));
		pullToRefresh(list);

		// 首次点按钮时分类、商区、排序还在加载；只开过排序时点遮罩
		sellers.findViewById(R.id.toolbar_bt_category).performClick();
		sellers.findViewById(R.id.toolbar_bt_distance).performClick();
		sellers.findViewById(R.id.toolbar_bt_sort).performClick();
		AppHost.idle(1000);
		sellers.findViewById(R.id.toolbar_bt_sort).performClick();
		sellers.translucentView.performClick();

		// Category row 2 leaves only 星光影城; row 0 then resets the list to all categories (toolbar
		// shows 全部分类).
		pick(sellers, R.id.toolbar_bt_category, "categoryPopup", R.id.group_list, 2);
		assertEquals(Arrays.asList("星光影城"), rows(list));
		pick(sellers, R.id.toolbar_bt_category, "categoryPopup", R.id.group_list, 0);
		// Area filter: group row 1, then child row 1, which the toolbar shows as 三里屯.
		pick(sellers, R.id.toolbar_bt_distance, "distancePopup", R.id.group_list, 1);
		pick(sellers, R.id.toolbar_bt_distance, "distancePopup", R.id.child_list, 1);
		assertEquals(Arrays.asList("老北京火锅", "老北京炸酱面"), rows(list));
		TTtuangouApplication app = (TTtuangouApplication) sellers.getApplication();
		// The location must be set before sort row 3 (离我最近), because that sort is by distance from
		// this point.
		app.setLatitude(39.935);
		app.setLongitude(116.452);
		pick(sellers, R.id.toolbar_bt_sort, "sortPopup", R.id.sortlist, 3);
		String near = ScreenText.of(list);
		assertTrue(near, near.startsWith("<0.5km\n老北京炸酱面") && near.indexOf("老北京炸酱面") < near.indexOf("老北京火锅"));
		assertTrue(ScreenText.of(sellers.findViewById(R.id.toolbar)).contains("全部分类\n三里屯\n离我最近"));

		// Position 1 of the distance-sorted list is 老北京火锅, which is the seller the detail screen
		// checks.
		list.performItemClick(null, 1, 0);
		Activity seller = AppHost.next(sellers);
		assertTrue(seller instanceof SellerDetailActivity);
		AppHost.idle(1000);
		String text = ScreenText.of(seller.getWindow().getDecorView());
		for (String s : new String[] { "老北京火锅", "人均：90元  营业时间：10:00-22:00", "01065001234", "老北京火锅双人套餐",
				"自助午餐", "2人评价", "味道不错，分量足" }) {
			assertTrue(s, text.contains(s));
		}
	}

	@Test
	public void searchShowsDealsAndSellersPagedForTheKeywordAndKeepsHistory() throws Exception {
		SellerListActivity sellers = openSellersTab();
		sellers.findViewById(R.id.topbar_ib_three).performClick();
		DealSearchActivity search = (DealSearchActivity) AppHost.next(sellers);
		// An empty keyword only shows a toast and starts nothing.
		search.findViewById(R.id.search_submit).performClick();
		assertEquals("请输入要搜索的关键字", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(search).getNextStartedActivity());

		((TextView) search.findViewById(R.id.search_edit)).setText("老北京");
		search.findViewById(R.id.search_submit).performClick();
		Activity tabs = AppHost.next(search);
		AppHost.idle(1500);
		ViewGroup pager = (ViewGroup) tabs.findViewById(R.id.search_pager);
		// Pager page 0 holds the deals, page 1 the sellers.
		ListView deals = (ListView) pager.getChildAt(0).findViewById(R.id.list);
		ListView found = (ListView) pager.getChildAt(1).findViewById(R.id.list);
		scrollToEnd(deals);
		scrollToEnd(found);
		assertEquals(Arrays.asList("老北京火锅双人套餐", "老北京烤鸭套餐", "老北京炸酱面", "老北京涮肉双人餐", "老北京小吃拼盘"), rows(deals));
		// 第二页也按关键字，不重复
		assertEquals(Arrays.asList("老北京火锅", "老北京烤鸭", "老北京炸酱面", "老北京涮肉", "老北京小吃"), rows(found));
		pullToRefresh(found);

		// 搜索历史：点输入框显示，点一条再搜，点“清除”清空
		search.findViewById(R.id.search_edit).performClick();
		ListView history = (ListView) search.findViewById(R.id.search_history);
		// The history holds the one search made, with the clear row always last.
		assertEquals(Arrays.asList("老北京", "清除搜索记录"), rows(history));
		history.performItemClick(null, 0, 0);
		Activity again = AppHost.next(search);
		assertEquals("老北京", SearchListTabActivity.getKeywords((SearchListTabActivity) again));
		// Row 1 is the clear row. It hides the history, and tapping the field again keeps it
		// hidden because nothing is left.
		history.performItemClick(null, 1, 0);
		assertEquals(View.GONE, history.getVisibility());
		search.findViewById(R.id.search_edit).performClick();
		assertEquals(View.GONE, history.getVisibility());
	}

	@Test
	public void searchResultListsDealsForTheKeywordPageByPage() throws Exception {
		AppHost.startHome();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
		intent.putExtra("com.soldavio.www.intent.extra.EXTRA_SEARCH_NAME", "老北京");
		Activity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
		AppHost.idle(1000);
		ListView list = (ListView) result.findViewById(R.id.search_result_list);
		scrollToEnd(list);
		assertEquals(Arrays.asList("老北京火锅双人套餐", "老北京烤鸭套餐", "老北京炸酱面", "老北京涮肉双人餐", "老北京小吃拼盘"), rows(list));
		// Position 4 exists only after the second page loaded (5 deals).
		list.performItemClick(null, 4, 0);
		assertTrue(AppHost.next(result) instanceof DealDetailActivity);
	}

	@Test
	public void searchHistoryNewestFirstWithoutRepeatsUpToTen() throws Exception {
		DealSearchActivity search = Robolectric.buildActivity(DealSearchActivity.class).setup().get();
		// 13 additions with 12 distinct words. Newest comes first, the repeated 词5 moves to the
		// front without a second entry, and only ten are kept, so 词1 and 词2 drop out.
		for (int i = 1; i <= 12; i++) {
			DealSearchActivity.addSearchHistory(search, "词" + i);
		}
		DealSearchActivity.addSearchHistory(search, "词5");
		search.findViewById(R.id.search_edit).performClick();
		List<String> shown = rows((ListView) search.findViewById(R.id.search_history));
		assertEquals(Arrays.asList("词5", "词12", "词11", "词10", "词9", "词8", "词7", "词6", "词4", "词3", "清除搜索记录"), shown);
		assertFalse(shown.contains("词2"));
	}
}
