package com.soldavio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.zxing.camera.CameraManager;
import com.soldavio.www.function.verify.ConsumeCouponResultActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.shop.ShopApp;
import stubs.start.AppHost;
import stubs.start.ScreenText;

import unnamed.ApiManager;
import unnamed.Coupon;

/** 我的标签页里的商家验券：输入券号密码验证并消费，扫描券的二维码验证 */
@RunWith(RobolectricTestRunner.class)
public class CouponVerifyJobsTest {
	@Before
	public void setUp() {
		ShopApp.use();
		AppHost.allowActivityGroups();
	}

	@After
	public void tearDown() {
		// The scan text is static, so it is cleared to keep it from leaking into later tests.
		CameraManager.scanText = null;
	}


	/** 好友 friend 买到的券(种子数据里已付款的订单10001)：以好友的身份取"我的券"，如同好友把券拿给商家 */
	private static Coupon friendsCoupon() throws Exception {
		// Leaves "friend" logged in for the rest of the test.
		AppHost.logIn("friend", "friend1234");
		// Takes the first ticket from friend's coupons.
		return ApiManager.getInstance(RuntimeEnvironment.getApplication()).fetchMyCoupons(null).ticketPage.items.get(0);
	}

	/** 从首页"我的"标签页点 button 打开的界面 */
	private static Activity openFromMine(Activity home, int button) throws Exception {
		home.findViewById(R.id.mine).performClick();
		AppHost.idle(300);
		AppHost.currentTab(home).findViewById(button).performClick();
		return AppHost.next(home);
	}

	/** 点输入框，再在屏幕数字键盘上按这些数字 */
	private static void key(Activity verify, int field, String digits) {
		View input = verify.findViewById(field);
		input.requestFocus();
		shadowOf(verify).setCurrentFocus(input); // Robolectric 的 getCurrentFocus 只认这里设的
		ArrayList<View> found = new ArrayList<View>();
		for (char c : digits.toCharArray()) {
			found.clear();
			// findViewsWithText matches by substring, so the exact-equality check below picks the
			// key labelled with this digit alone. A digit with no matching key is skipped
			// silently.
			verify.getWindow().getDecorView().findViewsWithText(found, String.valueOf(c), View.FIND_VIEWS_WITH_TEXT);
			for (View v : found) {
				if (v instanceof Button && ((Button) v).getText().toString().equals(String.valueOf(c))) {
					v.performClick();
					break;
				}
			}
		}
	}

	/** 长按删除键清空两个输入框，键入券号和密码并点"验证" */
	private static void verify(Activity verify, String number, String password) throws Exception {
		// A long press on each delete key empties its field, so earlier input cannot carry over.
		verify.findViewById(R.id.btn_digit_delete).performLongClick();
		verify.findViewById(R.id.btn_digit_delete_2).performLongClick();
		key(verify, R.id.coupon_code, number);
		key(verify, R.id.coupon_password, password);
		verify.findViewById(R.id.btn_digit_verify).performClick();
		AppHost.idle(500);
	}

	@Test
	public void verifyCouponAndConsumeItThenUsedOrWrongIsRefused() throws Exception {
		Activity home = AppHost.startHome();
		Coupon coupon = friendsCoupon();
		Activity verifyScreen = openFromMine(home, R.id.my_verify);
		verify(verifyScreen, coupon.number, "999999");
		assertEquals("团购券密码错误", ShadowToast.getTextOfLatestToast());

		verify(verifyScreen, coupon.number, coupon.password);
		Activity confirm = AppHost.next(verifyScreen);
		// One coupon code covers 2 units at 59元, so 2 × 59 = 118 and 2 tickets are consumed.
		assertTrue(ScreenText.of(confirm).contains("自助午餐\n单价：59元\n数量：2\n总价：118元\n本次将消费2张券"));
		confirm.findViewById(R.id.btn_confirm).performClick();
		Activity result = AppHost.next(confirm);
		assertTrue(result instanceof ConsumeCouponResultActivity);
		assertTrue(ScreenText.of(result).contains("验证结果\n消费成功"));

		verify(verifyScreen, coupon.number, coupon.password);
		confirm = AppHost.next(verifyScreen);
		confirm.findViewById(R.id.btn_confirm).performClick();
		AppHost.idle(500);
		// A second consume of the same coupon is refused, and the confirm screen stays open.
		assertEquals("团购卷已使用", ShadowToast.getTextOfLatestToast());
		assertFalse(confirm.isFinishing());
	}

	/** 打开扫描界面，摄像头前放着 text 的二维码，返回扫描结果对话框里的文字 */
	private static String scan(Activity home, String text) throws Exception {
		// Turning the ringer to silent skips the beep.
		CameraManager.scanText = text;
		// 手机静音：不放提示音(Robolectric 放不了 raw 里的声音)
		((AudioManager) home.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
		Activity scanning = openFromMine(home, R.id.my_scan);
		SurfaceView preview = (SurfaceView) scanning.findViewById(R.id.preview_view);
		// Calls surfaceChanged on every callback registered on the fake holder, using the
		// preview's own size.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceChanged(preview.getHolder(), 0, preview.getWidth(), preview.getHeight());
		}
		AppHost.idle(1000);
		return ScreenText.of(ShadowDialog.getLatestDialog().getWindow().getDecorView());
	}

	@Test
	public void scannedCouponIsVerifiedOtherCodesRefused() throws Exception {
		Activity home = AppHost.startHome();
		Coupon coupon = friendsCoupon();
		// Scan text is the coupon number, "#", then the password.
		assertEquals("扫描结果\n验证成功\n团购券号：" + coupon.number + "\n自助午餐\n数量：2\n确定\n",
				scan(home, coupon.number + "#" + coupon.password));
		assertTrue(scan(home, "http://www.example.com/").contains("扫描失败\n你所扫描的二维码非本站二维码"));
	}

	@Test
	public void couponTextIsGroupedCappedAndSplitAtHash() throws Exception {
		Activity home = AppHost.startHome();
		Activity verifyScreen = openFromMine(home, R.id.my_verify);
		key(verifyScreen, R.id.coupon_code, "1234567890123");
		EditText number = (EditText) verifyScreen.findViewById(R.id.coupon_code);
		// 13 digits typed, only 12 kept, shown in groups of 3 split by two spaces.
		assertEquals("123  456  789  012", number.getText().toString());
		verifyScreen.findViewById(R.id.btn_digit_delete).performClick();
		// Deleting one digit regroups the remaining 11.
		assertEquals("123  456  789  01", number.getText().toString());

		Coupon coupon = friendsCoupon();
		// The text after "#" is the password, so an extra "1" makes it wrong.
		assertTrue(scan(home, coupon.number + "#" + coupon.password + "1").contains("扫描失败\n团购券密码错误"));
	}
}
