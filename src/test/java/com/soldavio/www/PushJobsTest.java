package com.soldavio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.Button;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.soldavio.www.function.deal.WeekRecommendActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.shop.ShopApp;
import stubs.start.AppHost;
import stubs.start.ScreenText;

import unnamed.Category;

/** 从外面打开程序：极光推送的通知、微信的回调 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

	@Before
	public void setUp() {
		ShopApp.use();
		AppHost.allowActivityGroups();
	}

	/** 用户点开一条推送通知(附加数据为 extra)：极光SDK在程序里发出的广播 */
	private static void openNotification(String extra) throws Exception {
		// Sent through the application context with the package as category and the JSON payload
		// under EXTRA_EXTRA, the way the push SDK delivers a tapped notification.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
				.addCategory("com.soldavio.www").putExtra(JPushInterface.EXTRA_EXTRA, extra));
		AppHost.idle(0);
	}

	@Test
	public void wechatAppMessageOpensTheAppStart() throws Exception {
		// Both WeChat entry classes must react the same way: an app message from WeChat starts
		// StartActivity.
		for (Class<? extends WechatHandlerActivity> entry : Arrays.asList(com.soldavio.www.wxapi.WXEntryActivity.class,
				com.soldavio.www.function.share.wxapi.WXEntryActivity.class)) {
			WechatHandlerActivity wx = Robolectric.buildActivity(entry).setup().get();
			wx.onGetMessageFromWXReq(new WXMediaMessage());
			assertEquals(StartActivity.class.getName(), shadowOf(wx).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void pushWithDealIdOpensTheDeal() throws Exception {
		Activity home = AppHost.startHome();
		// A string "id" in the payload opens DealDetailActivity for that deal; deal 2 shows as
		// 自助午餐.
		openNotification("{\"title\":\"新单上线\",\"id\":\"2\"}");
		Activity deal = AppHost.next(home);
		AppHost.idle(1000);
		assertTrue(deal instanceof DealDetailActivity);
		assertTrue(ScreenText.of(deal.getWindow().getDecorView()).contains("团购详情\n自助午餐"));
	}

	@Test
	public void newDealPushSwitchesTheOneHomeToNewestDeals() throws Exception {
		Activity home = AppHost.startHome();
		home.findViewById(R.id.settings).performClick();
		Intent category = new Intent(home, DealActivity.class) // 如首页分类格子打开的
				.putExtra("com.soldavio.www.intent.extra.EXTRA_CATEGORY", new Category("1", "美食", null));
		Activity deals = Robolectric.buildActivity(DealActivity.class, category).setup().get();
		AppHost.idle(1000);
		// A payload without "id" switches the existing home to the group tab and turns an open
		// category list to the 最新 sort.
		openNotification("{\"title\":\"新单上线\"}");
		AppHost.idle(1000);
		assertTrue(AppHost.currentTab(home) instanceof WeekRecommendActivity);
		assertTrue(home.findViewById(R.id.group).isSelected());
		assertEquals("最新", ((Button) deals.findViewById(R.id.toolbar_bt_sort)).getText().toString());
		// 首页收到推送后再打开首页：清单上的启动方式让系统带回这一个首页，而不是再开一个(它又会收到粘性广播)
		Intent again = shadowOf(home).getNextStartedActivity();
		assertEquals(MainTabActivityb.class.getName(), again.getComponent().getClassName());
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, home.getPackageManager().getActivityInfo(again.getComponent(), 0).launchMode);
	}

	@Test
	public void pushPayloadIdIsFoundAmongOtherValues() throws Exception {
		// The "id" is still found when other keys come first, including a URL holding '?' and '='
		// and a numeric value.
		openNotification("{\"url\":\"http://www.shop.example/?a=1\",\"id\":\"3\",\"n\":5}");
		Intent deal = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(DealDetailActivity.class.getName(), deal.getComponent().getClassName());
		assertEquals("3", deal.getStringExtra("com.soldavio.www.intent.extra.DEALID"));
		// A numeric id (3 rather than "3") does not count as a deal id, so the app start screen
		// opens instead.
		openNotification("{\"id\":3,\"title\":\"新单上线\"}");
		assertEquals(StartActivity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}
}
