package com.soldavio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.ListView;

import com.soldavio.www.citylist.CityListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.shop.ShopApp;
import stubs.start.AppHost;
import stubs.start.ScreenText;

/** 启动：令牌、选城市、首页四个标签页；首页的返回键规则 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

	@Before
	public void setUp() {
		ShopApp.use();
		AppHost.allowActivityGroups();
	}


	@Test
	public void startFetchesTokenChoosesCityAndSwitchesTabs() throws Exception {
		// With no city stored, start fetches the key first and then opens the city list.
		Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		Activity cities = AppHost.next(start);
		TTtuangouApplication app = (TTtuangouApplication) start.getApplication();
		assertNotNull(app.getCachedKey());
		assertTrue(cities instanceof CityListActivity);
		AppHost.idle(500);
		assertTrue(ScreenText.of(cities).contains("北京"));

		((ListView) cities.findViewById(R.id.citylist_list)).performItemClick(null, 2, 0);
		assertEquals("北京", app.getMyCityName());
		Activity home = AppHost.next(cities);
		assertTrue(home instanceof MainTabActivityb);
		AppHost.idle(1500);
		// Home starts on the deals tab, loading 热门团购.
		assertTrue(ScreenText.of(home).contains("热门团购"));
		assertTrue(ScreenText.of(home).contains("老北京火锅双人套餐"));

		home.findViewById(R.id.nearby).performClick();
		AppHost.idle(1500);
		assertTrue(ScreenText.of(home).contains("星光影城"));
		home.findViewById(R.id.mine).performClick();
		AppHost.idle(500);
		assertTrue(ScreenText.of(home).contains("您还没有登录"));
		home.findViewById(R.id.settings).performClick();
		AppHost.idle(500);
		assertTrue(ScreenText.of(home).contains("检查新版本"));
	}

	@Test
	public void startWithChosenCityOpensHome() throws Exception {
		TTtuangouApplication app = (TTtuangouApplication) org.robolectric.RuntimeEnvironment.getApplication();
		// With a city already stored, start goes straight to home and skips the city list.
		app.setMyCityId("2");
		app.setMyCityName("上海");
		Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		assertTrue(AppHost.next(start) instanceof MainTabActivityb);
	}

	@Test
	public void backKeyAsksAgainThenExits() throws Exception {
		MainTabActivityb home = Robolectric.buildActivity(MainTabActivityb.class).setup().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press is consumed and only warns with a toast; the home must stay open.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		// A second press right after the first finishes the home.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(home.isFinishing());
	}
}
