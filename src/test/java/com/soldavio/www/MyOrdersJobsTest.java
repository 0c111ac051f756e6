package com.soldavio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.soldavio.www.collection.CollectionListActivity;
import com.soldavio.www.function.evaluation.CommentActivity;
import com.soldavio.www.function.evaluation.CommentResultActivity;
import com.soldavio.www.function.order.OrderDetailActivity;
import com.soldavio.www.function.order.RefundOrderActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import desire.Web2Java;
import stubs.shop.ShopApp;
import stubs.shop.ShopServer;
import stubs.start.AppHost;
import stubs.start.ScreenText;
import unnamed.ApiManager;
import unnamed.OrderPage;

/** 我的：订单、订单详情、退款、评价、团购券、奖品、收藏(从启动经“我的”标签页，对着商城替身) */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersJobsTest {
	/**
	 * Set by myTab. open, order and collect read it, so they only work after myTab has run.
	 */
	private Activity my;

	@Before
	public void setUp() {
		ShopApp.use();
		AppHost.allowActivityGroups();
	}


	/** 从启动到“我的”标签页，user 不为空则经登录界面登录 */
	private Activity myTab(String user) throws Exception {
		Activity home = AppHost.startHome();
		home.findViewById(R.id.mine).performClick();
		AppHost.idle(300);
		if (user != null) {
			// The stub users' password is the name followed by "1234".
			AppHost.logIn(user, user + "1234");
		}
		my = AppHost.currentTab(home);
		return my;
	}

	/** 在“我的”里点一项，返回打开的界面(等它加载完) */
	private Activity open(int id) throws Exception {
		my.findViewById(id).performClick();
		Activity next = AppHost.next(my);
		AppHost.idle(1000);
		return next;
	}

	/** 点列表的第 row 行(第0行为下拉刷新的头部)，返回打开的界面 */
	private static Activity tapRow(Activity list, int row) throws Exception {
		ListView lv = (ListView) list.findViewById(android.R.id.list);
		// Row 0 is the refresh header, so the first order is row 1.
		lv.performItemClick(null, row, 0);
		Activity next = AppHost.next(list);
		AppHost.idle(500);
		return next;
	}

	/** 滚到列表底部，等下一页加载 */
	private static void scrollToEnd(Activity list) throws Exception {
		ListView lv = (ListView) list.findViewById(android.R.id.list);
		lv.setSelection(lv.getCount() - 1);
		AppHost.idle(1500);
	}

	private static List<NameValuePair> params(String... kv) {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		for (int i = 0; i < kv.length; i += 2)
			list.add(new BasicNameValuePair(kv[i], kv[i + 1]));
		return list;
	}

	/** 如提交订单界面一样下单(/order/create)，返回订单号 */
	private String order(String deal, int amount) {
		// Goes straight to the API, so the order exists before the list is opened and loaded.
		return ApiManager.getInstance(my).createOrder(params("product", deal, "amount", "" + amount)).order.orderId;
	}

	/** 如团购详情界面一样收藏(/member/addfavorite) */
	private void collect(String... deals) {
		for (String deal : deals)
			assertEquals("ok", ApiManager.getInstance(my).addFavorite(params("id", deal)).status);
	}

	@Test
	public void myOrdersListOpensDetailAndFollowsCollectChanges() throws Exception {
		myTab("demo");
		// One deal at 99 yuan, amount 2, gives the total of 198 checked below.
		String id = order("1", 2);
		Activity orders = open(R.id.my_orders);
		assertTrue(orders instanceof OrderListActivity);
		assertTrue(ScreenText.of(orders).contains("老北京火锅双人套餐\n数量：2  总价：￥198\n"));

		Activity deal = Robolectric.buildActivity(DealDetailActivity.class, new Intent(orders, DealDetailActivity.class)
				.putExtra("com.soldavio.www.intent.extra.EXTRA_DEAL", OrderListActivity.getOrderPage((OrderListActivity) orders).items.get(0).product)
				.putExtra("com.soldavio.www.intent.extra.DEALID", "1")).setup().get();
		AppHost.idle(1000);
		deal.findViewById(R.id.favorite).performClick();
		AppHost.idle(1000);
		// The favourite is set on the detail screen but checked on the order list's own data, so
		// the change must reach the list.
		assertTrue(OrderListActivity.getOrderPage((OrderListActivity) orders).items.get(0).product.favorite);

		Activity detail = tapRow(orders, 1);
		assertTrue(detail instanceof OrderDetailActivity);
		assertTrue(ScreenText.of(detail).contains("订单号：" + id + "\n数量：2\n总价：￥198.00\n"));
	}

	@Test
	public void refundOpensRefundPageWithTokenAndClosesWhenDone() throws Exception {
		myTab("friend");
		Activity detail = tapRow(open(R.id.my_orders), 1);
		assertTrue(ScreenText.of(detail).contains("自助午餐\n订单号：10001\n"));
		detail.findViewById(R.id.order_detail_refund).performClick();
		Activity refund = AppHost.next(detail);
		assertTrue(refund instanceof RefundOrderActivity);
		WebView web = (WebView) refund.findViewById(R.id.webview);
		String url = shadowOf(web).getLastLoadedUrl();
		// The token must be the last parameter, matching the current session.
		assertTrue(url, url.contains("mod=refund") && url.contains("oid=10001")
				&& url.endsWith("token=" + ApiManager.getInstance(refund).getSessionToken()));

		((Web2Java) shadowOf(web).getJavascriptInterface("demo")).onWebResult();
		AppHost.idle(100);
		assertTrue(refund.isFinishing());
	}

	@Test
	public void commentNeedsStarsAndTextThenShowsResult() throws Exception {
		myTab("friend");
		Activity detail = tapRow(open(R.id.my_orders), 1);
		detail.findViewById(R.id.order_detail_comment).performClick();
		Activity comment = AppHost.next(detail);
		assertTrue(comment instanceof CommentActivity);
		View submit = comment.findViewById(R.id.comment_submit);
		// Stars are checked before text, so an empty form reports the missing rating first.
		submit.performClick();
		assertEquals("请先打分", ShadowToast.getTextOfLatestToast());
		((RatingBar) comment.findViewById(R.id.rating_bar)).setRating(4);
		submit.performClick();
		assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
		((TextView) comment.findViewById(R.id.comment_content)).setText("很实惠");
		submit.performClick();

		Activity result = AppHost.next(comment);
		assertTrue(result instanceof CommentResultActivity);
		assertTrue(comment.isFinishing());
		assertEquals(4, ((RatingBar) result.findViewById(R.id.rating_bar)).getRating(), 0.01);
		assertTrue(ScreenText.of(result).contains("自助午餐"));
		// 评价过的订单不再显示“评价”
		assertEquals(View.GONE, tapRow(open(R.id.my_orders), 1).findViewById(R.id.order_detail_comment).getVisibility());
	}

	@Test
	public void myCouponsListsTheCouponsOfPaidOrders() throws Exception {
		myTab("friend");
		Activity coupons = open(R.id.my_coupons);
		assertTrue(coupons instanceof MyCouponsActivity);
		assertTrue(ScreenText.of(coupons).contains("自助午餐\n团购券号："));
		Activity deal = tapRow(coupons, 1);
		assertTrue(deal instanceof DealDetailActivity);
		deal.findViewById(R.id.favorite).performClick();
		AppHost.idle(1000);
		assertTrue(MyCouponsActivity.getCouponList((MyCouponsActivity) coupons).items.get(0).product.favorite);
	}

	@Test
	public void myPrizesListOpensTheDrawResult() throws Exception {
		myTab("newbie");
		ApiManager api = ApiManager.getInstance(my);
		// Follows the send, check, join order before the draw is entered.
		api.sendPrizeCode("13900000009");
		api.checkPrizeCode("13900000009", ShopServer.smsCode("13900000009"));
		api.joinPrizeDraw("5");
		Activity prizes = open(R.id.my_prizes);
		assertTrue(ScreenText.of(prizes).contains("抽奖\n抽奖号码：100002\n"));
		Activity result = tapRow(prizes, 1);
		assertTrue(result instanceof LotteryResult);
		AppHost.idle(1000);
		assertTrue(ScreenText.of(result).contains("本单还未开奖"));
	}

	@Test
	public void myFavouritesListOpensTheDeal() throws Exception {
		myTab("demo");
		collect("3", "1");
		Activity favourites = open(R.id.my_favorites);
		assertTrue(favourites instanceof CollectionListActivity);
		assertTrue(ScreenText.of(favourites).contains("老北京火锅双人套餐"));
		assertTrue(ScreenText.of(favourites).contains("2D电影票"));
		assertTrue(tapRow(favourites, 1) instanceof DealDetailActivity);
	}

	@Test
	public void orderStateTexts() throws Exception {
		myTab("friend");
		order("1", 1);
		Activity orders = open(R.id.my_orders);
		OrderPage page = OrderListActivity.getOrderPage((OrderListActivity) orders);
		// The newest order is listed first, ahead of this user's earlier paid order.
		assertEquals("1", page.items.get(0).productId);
		assertTrue(ScreenText.of(orders).contains("￥99\n下单时间："));
		assertTrue(ScreenText.of(orders).matches("(?s).*老北京火锅双人套餐\n.*未付款\n自助午餐\n.*已付款\n.*"));

		Activity unpaid = tapRow(orders, 1);
		assertTrue(ScreenText.of(unpaid).contains("未付款"));
		// An unpaid order offers neither a refund nor a comment.
		assertEquals(View.GONE, unpaid.findViewById(R.id.order_detail_refund).getVisibility());
		assertEquals(View.GONE, unpaid.findViewById(R.id.order_detail_comment).getVisibility());
		Activity paid = tapRow(orders, 2);
		assertTrue(ScreenText.of(paid).contains("已付款\n评价\n申请退款"));
	}

	@Test
	public void emptyListsShowTheirNotice() throws Exception {
		myTab("newbie");
		assertTrue(ScreenText.of(open(R.id.my_orders)).contains("您还没有订单"));
		assertTrue(ScreenText.of(open(R.id.my_coupons)).contains("您还没有团购券"));
		assertTrue(ScreenText.of(open(R.id.my_prizes)).contains("您还没有参加过抽奖"));
		assertTrue(ScreenText.of(open(R.id.my_favorites)).contains("您还没收藏团购信息"));
	}

	@Test
	public void listsPageToTheLastPage() throws Exception {
		myTab("demo");
		collect("1", "2", "3", "4", "5");
		Activity favourites = open(R.id.my_favorites);
		ListView lv = (ListView) favourites.findViewById(android.R.id.list);
		scrollToEnd(favourites);
		// One header plus 5 favourites. A second scroll adds nothing and stays on page 2, because
		// all pages are loaded.
		assertEquals(1 + 5, lv.getCount());
		assertTrue(ScreenText.of(favourites).contains("一元抽奖：平板电脑"));
		scrollToEnd(favourites);
		assertEquals(1 + 5, lv.getCount());
		assertEquals(2, CollectionListActivity.getCollectionData((CollectionListActivity) favourites).pageNow);

		for (int i = 0; i < 5; i++)
			order("3", 1);
		Activity orders = open(R.id.my_orders);
		scrollToEnd(orders);
		scrollToEnd(orders);
		// Two scrolls reach the end of the order list too, leaving the header plus 5 rows.
		assertEquals(1 + 5, ((ListView) orders.findViewById(android.R.id.list)).getCount());
	}

	@Test
	public void loggedOutFavouritesShowTheCache() throws Exception {
		myTab(null);
		assertTrue(ScreenText.of(open(R.id.my_favorites)).contains("您还没收藏团购信息"));

		AppHost.logIn("demo", "demo1234");
		collect("2");
		open(R.id.my_favorites);
		Activity account = open(R.id.my_account);
		account.findViewById(R.id.logout).performClick();
		AppHost.idle(1000);
		assertTrue(account.isFinishing());
		Activity favourites = open(R.id.my_favorites);
		// After logout the list still shows the favourites cached while logged in.
		assertTrue(ScreenText.of(favourites).contains("自助午餐"));
		assertFalse(ScreenText.of(favourites).contains("您还没收藏"));
	}
}
