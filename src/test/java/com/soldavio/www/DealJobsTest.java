package com.soldavio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.soldavio.www.function.album.DealAlbumActivity;
import com.soldavio.www.function.deal.WeekRecommendActivity;
import com.soldavio.www.function.evaluation.EvaluationActivity;
import com.soldavio.www.telbind.TelBingActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.onekeyshare.OnekeyShare;
import stubs.shop.ShopApp;
import stubs.shop.ShopServer;
import stubs.start.AppHost;
import stubs.start.ScreenText;
import unnamed.AppUtils;

/** 团购详情、相册、评价、收藏、分享、图文详情、抽奖 */
@RunWith(RobolectricTestRunner.class)
public class DealJobsTest {

	@Before
	public void setUp() {
		ShopApp.use();
		AppHost.allowActivityGroups();
	}


	/** 手指在视图上向下拉(下拉刷新) */
	static void pull(View view) {
		// A downward drag of 590 px (y 10 to 600) over 100 ms, all events at the same x.
		long t = SystemClock.uptimeMillis();
		view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 600, 0));
		view.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 600, 0));
	}

	/** 首页(团购标签)点第一个热门团购，打开它的详情 */
	private static DealDetailActivity openHotDeal() throws Exception {
		Activity tab = AppHost.currentTab(AppHost.startHome());
		WeekRecommendActivity.getHotContainer((WeekRecommendActivity) tab).getChildAt(0).performClick();
		Activity detail = AppHost.next(tab);
		AppHost.idle(1500);
		return (DealDetailActivity) detail;
	}

	/** 按推送消息打开详情的方式(只带团购id)打开 */
	private static DealDetailActivity openDeal(String id) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DealDetailActivity.class);
		intent.putExtra("com.soldavio.www.intent.extra.DEALID", id);
		DealDetailActivity detail = Robolectric.buildActivity(DealDetailActivity.class, intent).setup().get();
		AppHost.idle(1500);
		return detail;
	}

	@Test
	public void detailShowsDealRefreshesAndBuyOpensOrderForm() throws Exception {
		DealDetailActivity detail = openHotDeal();
		String text = ScreenText.of(detail);
		for (String s : new String[] { "老北京火锅双人套餐", "99元", "原价198元", "56人已购买", "4.5", "2人评价",
				"锅底一份，荤素拼盘各六份", "朝阳区三里屯路19号" }) {
			assertTrue(s, text.contains(s));
		}
		// The deal ends in 30 days. A few seconds may pass before reading, so either text is
		// accepted.
		assertTrue(text.matches("(?s).*(29天23时5\\d分|30天0时0分).*")); // 30天后结束
		// 下拉刷新：重新取详情，取到后收起
		pull(detail.findViewById(R.id.detail_scroll));
		assertTrue(ScreenText.of(detail).contains("正在刷新..."));
		AppHost.idle(1500);
		assertFalse(ScreenText.of(detail).contains("正在刷新..."));
		assertTrue(ScreenText.of(detail).contains("56人已购买"));

		detail.findViewById(R.id.detail_buy).performClick();
		Activity order = AppHost.next(detail);
		assertTrue(order instanceof SubmitOrderActivity);
		// 未登录：提交订单页先请登录
		assertTrue(BaseActivity.getLoginDialog((BaseActivity) order).isShowing());
	}

	@Test
	public void countdownText() {
		// Under a minute, seconds only.
		assertEquals("45秒", AppUtils.formatCountdown(45));
		assertEquals("2分5秒", AppUtils.formatCountdown(125));
		// With hours present, zero minutes are still shown.
		assertEquals("1时0分1秒", AppUtils.formatCountdown(3601));
		// 186245 s is 2 days 3 h 4 min 5 s. Once days are shown, seconds are dropped.
		assertEquals("2天3时4分", AppUtils.formatCountdown(2 * 86400 + 3 * 3600 + 4 * 60 + 5));
		// A negative value gives this fixed zero text.
		assertEquals("还有0小时0分0秒", AppUtils.formatCountdown(-1));
	}

	@Test
	public void albumPagesTheDealsImages() throws Exception {
		DealDetailActivity detail = openHotDeal();
		detail.findViewById(R.id.detail_image).performClick();
		Activity album = AppHost.next(detail);
		assertTrue(album instanceof DealAlbumActivity);
		// Deal 1 has 2 images; the counter reads page/total.
		assertTrue(ScreenText.of(album).contains("1/2"));
		((ViewPager) album.findViewById(R.id.album_pager)).setCurrentItem(1);
		AppHost.idle(100);
		assertTrue(ScreenText.of(album).contains("2/2"));
	}

	@Test
	public void reviewsOfTheDealLoadPageByPage() throws Exception {
		AppHost.startHome();
		DealDetailActivity detail = openDeal("8");
		assertTrue(ScreenText.of(detail).contains("5人评价"));
		detail.findViewById(R.id.detail_comment_row).performClick();
		EvaluationActivity reviews = (EvaluationActivity) AppHost.next(detail);
		AppHost.idle(2500);
		// 每页4条：第一页显示出来后滚到底，接着加载第二页
		assertEquals(5, EvaluationActivity.getData(reviews).items.size());
		assertTrue(ScreenText.of(reviews).contains("羊肉新鲜"));
		assertTrue(ScreenText.of(reviews).contains("还会再来"));
		AppHost.idle(1000);
		assertEquals(2, EvaluationActivity.getData(reviews).pageNow);
	}

	@Test
	public void favouriteAndUndoReachTheList() throws Exception {
		DealDetailActivity loggedOut = openHotDeal();
		loggedOut.findViewById(R.id.favorite).performClick();
		// Favouriting while logged out asks for login.
		assertTrue(BaseActivity.getLoginDialog(loggedOut).isShowing());

		AppHost.logIn("demo", "demo1234");
		DealActivity list = Robolectric.buildActivity(DealActivity.class).setup().get();
		AppHost.idle(1500);
		ListView listView = ((PullToRefreshListView) list.findViewById(R.id.deal_list)).getRefreshableView();
		// Position 1 of the list view is checked against items index 0 below.
		listView.performItemClick(null, 1, 0);
		DealDetailActivity detail = (DealDetailActivity) AppHost.next(list);
		AppHost.idle(1500);
		View favorite = detail.findViewById(R.id.favorite);
		assertFalse(favorite.isSelected());
		favorite.performClick();
		AppHost.idle(1000);
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertTrue(favorite.isSelected());
		// Favouriting on the detail screen must also update the list's data.
		assertTrue(DealActivity.getDealPage(list).items.get(0).favorite);

		favorite.performClick();
		AppHost.idle(1000);
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
		assertFalse(favorite.isSelected());
		assertFalse(DealActivity.getDealPage(list).items.get(0).favorite);
	}

	@Test
	public void shareSendsTheDealToTheChosenPlatform() throws Exception {
		DealDetailActivity detail = openHotDeal();
		TTtuangouApplication app = (TTtuangouApplication) detail.getApplication();
		app.setLatitude(39.934);
		app.setLongitude(116.455);
		detail.findViewById(R.id.share).performClick();
		Dialog share = ShadowDialog.getLatestDialog();
		AdapterView<?> grid = (AdapterView<?>) share.findViewById(R.id.share_grid);
		// The share grid holds 7 platforms, and index 2 is QQ.
		assertEquals(7, grid.getAdapter().getCount());
		assertEquals("QQ", ScreenText.of(grid.getAdapter().getView(2, null, grid)).trim());
		grid.performItemClick(null, 2, 0);
		Map<String, Object> shared = OnekeyShare.lastShown.params;
		assertEquals("QQ", shared.get("platform"));
		assertEquals("老北京火锅双人套餐", shared.get("title"));
		assertTrue(((String) shared.get("text")).contains("老北京火锅双人套餐"));
		assertTrue(((String) shared.get("url")).endsWith("/?view=1"));
		// The coordinates are passed as floats, so they are compared with a tolerance.
		assertEquals(39.934f, (Float) shared.get("latitude"), 0.0001);
		assertEquals(116.455f, (Float) shared.get("longitude"), 0.0001);
	}

	@Test
	public void descriptionPageLoadsWithTokenAndBuys() throws Exception {
		DealDetailActivity detail = openHotDeal();
		detail.findViewById(R.id.detail_about).performClick();
		Activity about = AppHost.next(detail);
		String url = shadowOf((WebView) about.findViewById(R.id.deal_about_content)).getLastLoadedUrl();
		// The description URL carries deal id 1 and the app's cached key as its token.
		assertTrue(url, url.contains("r=/product/info") && url.contains("id=1&token=" + ((TTtuangouApplication) about.getApplication()).getCachedKey()));
		assertTrue(ScreenText.of(about).contains("立即购买"));
		about.findViewById(R.id.buy).performClick();
		assertTrue(AppHost.next(about) instanceof SubmitOrderActivity);
	}

	@Test
	public void prizeDealBoundPhoneJoinsTheDraw() throws Exception {
		AppHost.startHome();
		AppHost.logIn("demo", "demo1234");
		Activity bind = Robolectric.buildActivity(TelBingActivity.class).setup().get();
		((TextView) bind.findViewById(R.id.new_mobile_phone)).setText("13900000009");
		bind.findViewById(R.id.get_code).performClick();
		AppHost.idle(1000);
		((TextView) bind.findViewById(R.id.code)).setText(ShopServer.smsCode("13900000009"));
		bind.findViewById(R.id.bind).performClick();
		AppHost.idle(1000);

		DealDetailActivity detail = openDeal("5");
		detail.findViewById(R.id.detail_buy).performClick();
		Activity order = AppHost.next(detail);
		AppHost.idle(1000);
		order.findViewById(R.id.submit).performClick();
		Activity result = AppHost.next(order);
		assertTrue(result instanceof PrizeResultActivity);
		assertTrue(ScreenText.of(result).contains("参加抽奖成功，等待开奖\n您的抽奖号码：100002"));
		order.findViewById(R.id.submit).performClick();
		// Submitting again reuses the first draw number instead of issuing a new one.
		assertTrue(ScreenText.of(AppHost.next(order)).contains("您已参加过本单抽奖\n您的抽奖号码：100002"));
	}

	/** 我的抽奖里点一期，看开奖结果 */
	private static String lotteryResult(int row) throws Exception {
		PrizeListActivity prizes = Robolectric.buildActivity(PrizeListActivity.class).setup().get();
		AppHost.idle(1000);
		((PullToRefreshListView) prizes.findViewById(R.id.order_list)).getRefreshableView()
				.performItemClick(null, row, 0);
		Activity result = AppHost.next(prizes);
		AppHost.idle(1000);
		return ScreenText.of(result);
	}

	@Test
	public void lotteryResultNotDrawnNoPrizePrize() throws Exception {
		AppHost.startHome();
		AppHost.logIn("friend", "friend1234");
		// Rows are per user: for friend, row 1 is not drawn yet and row 2 did not win. For demo,
		// row 1 won.
		assertTrue(lotteryResult(1).contains("本单还未开奖"));
		assertTrue(lotteryResult(2).contains("您未中奖~_~,谢谢参与\n本次活动中奖号码为:  100001"));
		AppHost.logIn("demo", "demo1234");
		assertTrue(lotteryResult(1).contains("恭喜您，你中奖了！\n本次活动中奖号码为:  100001"));
	}
}
