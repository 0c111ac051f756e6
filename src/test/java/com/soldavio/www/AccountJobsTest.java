package com.soldavio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.soldavio.www.collection.CollectionListActivity;
import com.soldavio.www.function.account.EmailRegisterActivity;
import com.soldavio.www.function.account.FindPasswordActivity;
import com.soldavio.www.function.account.UserModifyPassword;
import com.soldavio.www.function.adress.ConsigneeList;
import com.soldavio.www.function.verify.VerifyCouponActivity;
import com.soldavio.www.qrcode.CouponQRScanning;
import com.soldavio.www.telbind.OrderPhoneBindActivity;
import com.soldavio.www.telbind.TelBingActivity;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.Tencent;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.shop.ShopApp;
import stubs.shop.ShopServer;
import stubs.start.AppHost;
import stubs.start.ScreenText;
import unnamed.AppConfig;
import unnamed.AppInstanceHolder;

/** 账户：登录、QQ登录、注册、我的、账户管理、绑定手机号 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	@Before
	public void setUp() {
		ShopApp.use();
		AppHost.allowActivityGroups();
	}

	@After
	public void tearDown() {
		AppConfig.sortType = "0";
		Tencent.userOpenId = null;
		Tencent.userNickname = null;
		QQAuth.session = null;
	}


	private static String dialogText() {
		return ScreenText.of(ShadowDialog.getLatestDialog().getWindow().getDecorView());
	}

	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	private static void click(Activity activity, int id) throws InterruptedException {
		activity.findViewById(id).performClick();
		AppHost.idle(300);
	}

	private static String toastAfterClick(Activity activity, int id) throws InterruptedException {
		click(activity, id);
		return ShadowToast.getTextOfLatestToast();
	}

	/** 点按钮后等界面关闭 */
	private static void clickUntilClosed(Activity activity, int id) throws InterruptedException {
		activity.findViewById(id).performClick();
		for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
			AppHost.idle(20);
		}
		assertTrue(ShadowToast.getTextOfLatestToast(), activity.isFinishing());
	}

	/** 关闭的界面把结果交回打开它的界面(宿主在返回时做的事) */

	private static Activity myTab(Activity home) throws InterruptedException {
		home.findViewById(R.id.mine).performClick();
		AppHost.idle(1000);
		return AppHost.currentTab(home);
	}

	private static String openedBy(Activity from, int id) {
		from.findViewById(id).performClick();
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void logInFromLoginPromptOfMyTab() throws Exception {
		Activity home = AppHost.startHome();
		Activity my = myTab(home);
		click(my, R.id.my_account);
		assertTrue(dialogText().contains("您还没有登录，请先登录"));
		ShadowDialog.getLatestDialog().findViewById(R.id.prompt_login).performClick();
		Activity login = AppHost.next(home);
		assertEquals(View.GONE, login.findViewById(R.id.qq_login).getVisibility());
		((BaseActivity) login).titleHolder.textButton.performClick();
		assertTrue(AppHost.next(login) instanceof FindPasswordActivity);

		type(login, R.id.edit_username, "demo");
		type(login, R.id.edit_password, "demo1234");
		clickUntilClosed(login, R.id.btn_login);
		AppHost.returnResult(login, my);
		AppInstanceHolder.clearInstance();
		assertEquals("demo", AppInstanceHolder.getInstance(my).userName);
		assertTrue(ScreenText.of(my).contains("demo\n账户余额：100元"));
	}

	@Test
	public void logInWithQq() throws Exception {
		AppConfig.sortType = "100424468";
		AppHost.startHome();
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertTrue(ScreenText.of(login).contains("使用合作网站账号登录"));
		assertEquals("QQ登陆异常:未登录QQ", toastAfterClick(login, R.id.qq_login));
		assertFalse(login.isFinishing());

		Tencent.userOpenId = "8F3A21C0D9";
		Tencent.userNickname = "小企鹅";
		// QQ授权成功，但会话随即失效，取用户信息失败：等待框要关掉
		LoginActivity.qqAuth = new QQAuth() {
			@Override
			public QQToken getQQToken() {
				return new QQToken("EXPIRED");
			}
		};
		login.findViewById(R.id.qq_login).performClick();
		assertFalse(LoginActivity.getProgressDialog((LoginActivity) login).isShowing());
		LoginActivity.qqAuth = new QQAuth();
		clickUntilClosed(login, R.id.qq_login);
		assertEquals("qq_8F3A21C0", AppInstanceHolder.getInstance(login).userName);
		assertEquals("小企鹅", AppInstanceHolder.getInstance(login).qq);
	}

	@Test
	public void registerByPhone() throws Exception {
		AppHost.startHome();
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.register).performClick();
		Activity register = AppHost.next(login);
		type(register, R.id.register_phone, "13900000009");
		click(register, R.id.register_send_code);
		AppHost.idle(700);
		assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
		TextView send = (TextView) register.findViewById(R.id.register_send_code);
		assertEquals("(30)重新获取", send.getText().toString());
		assertFalse(send.isEnabled());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(29500));
		assertEquals("(1)重新获取", send.getText().toString());
		assertFalse(send.isEnabled());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("重新获取", send.getText().toString());
		assertTrue(send.isEnabled());

		type(register, R.id.register_code, ShopServer.smsCode("13900000009"));
		type(register, R.id.register_password, "secret99");
		clickUntilClosed(register, R.id.register_submit);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertEquals("13900000009", AppInstanceHolder.getInstance(register).phone);
	}

	@Test
	public void registerByEmail() throws Exception {
		AppHost.startHome();
		Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		((BaseActivity) register).titleHolder.textButton.performClick();
		Activity email = AppHost.next(register);
		assertTrue(email instanceof EmailRegisterActivity);
		type(email, R.id.register_email, "new@shop.example");
		type(email, R.id.register_password, "secret99");
		clickUntilClosed(email, R.id.register_submit);
		assertEquals("new@shop.example", AppInstanceHolder.getInstance(email).email);
	}

	@Test
	public void myPageShowsAccountSignsInAndOpensEntries() throws Exception {
		Activity home = AppHost.startHome();
		Activity my = myTab(home);
		assertTrue(ScreenText.of(my).contains("您还没有登录"));
		assertEquals(LoginActivity.class.getName(), openedBy(my, R.id.my_login));

		AppHost.logIn("friend", "friend1234");
		my = myTab(home);
		assertTrue(ScreenText.of(my).contains("friend\n账户余额：0元"));
		assertEquals("1", ((TextView) my.findViewById(R.id.my_credits)).getText().toString());
		assertEquals("1", ((TextView) my.findViewById(R.id.my_coupon_count)).getText().toString());
		click(my, R.id.my_sign_in);
		assertTrue(dialogText().contains("签到成功"));
		click(my, R.id.my_sign_in);
		assertTrue(dialogText().contains("今天已经签到过了"));

		assertEquals(OrderListActivity.class.getName(), openedBy(my, R.id.my_orders));
		assertEquals(MyCouponsActivity.class.getName(), openedBy(my, R.id.my_coupons));
		assertEquals(PrizeListActivity.class.getName(), openedBy(my, R.id.my_prizes));
		assertEquals(CollectionListActivity.class.getName(), openedBy(my, R.id.my_favorites));
		assertEquals(MyAccountActivity.class.getName(), openedBy(my, R.id.my_account));
		assertEquals(VerifyCouponActivity.class.getName(), openedBy(my, R.id.my_verify));
		assertEquals(CouponQRScanning.class.getName(), openedBy(my, R.id.my_scan));
	}

	@Test
	public void accountChangesPasswordBindsPhoneAndListsAddresses() throws Exception {
		Activity home = AppHost.startHome();
		AppHost.logIn("demo", "demo1234");
		myTab(home).findViewById(R.id.my_account).performClick();
		Activity account = AppHost.next(home);
		assertTrue(ScreenText.of(account).contains("demo\n修改密码\n绑定手机号：\n138****0001"));

		account.findViewById(R.id.modify_password).performClick();
		Activity password = AppHost.next(account);
		type(password, R.id.scrap_password, "demo1234");
		type(password, R.id.fresh_password, "changed1");
		type(password, R.id.confi_password, "changed1");
		clickUntilClosed(password, R.id.modify_password_submit);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		AppHost.logIn("demo", "changed1");

		account.findViewById(R.id.modify_phone).performClick();
		Activity phone = AppHost.next(account);
		assertTrue(phone instanceof OrderPhoneBindActivity);
		type(phone, R.id.code, "13911112222");
		clickUntilClosed(phone, R.id.bind);
		AppHost.returnResult(phone, account);
		assertTrue(ScreenText.of(account).contains("13911112222"));

		account.findViewById(R.id.manage_consignee_address).performClick();
		Activity addresses = AppHost.next(account);
		AppHost.idle(700);
		assertTrue(addresses instanceof ConsigneeList);
		assertTrue(ScreenText.of(addresses).contains("您还没有收货地址"));
	}

	@Test
	public void logOutFromAccountShowsMyTabLoggedOut() throws Exception {
		Activity home = AppHost.startHome();
		AppHost.logIn("demo", "demo1234");
		Activity my = myTab(home);
		my.findViewById(R.id.my_account).performClick();
		Activity account = AppHost.next(home);
		clickUntilClosed(account, R.id.logout);
		assertFalse(AppInstanceHolder.hasInstance(account));
		AppHost.returnResult(account, my);
		assertTrue(ScreenText.of(my).contains("您还没有登录"));
		assertFalse(ScreenText.of(my).contains("账户余额"));
	}

	@Test
	public void bindPrizePhone() throws Exception {
		AppHost.startHome();
		AppHost.logIn("demo", "demo1234");
		Activity bind = Robolectric.buildActivity(TelBingActivity.class).setup().get();
		type(bind, R.id.new_mobile_phone, "13922223333");
		click(bind, R.id.get_code);
		AppHost.idle(700);
		assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
		assertEquals("(30)重新获取", ((TextView) bind.findViewById(R.id.get_code)).getText().toString());

		type(bind, R.id.code, ShopServer.smsCode("13922223333"));
		click(bind, R.id.bind);
		AppHost.idle(700);
		assertTrue(dialogText().contains("手机号绑定成功"));
		assertEquals("13922223333", AppInstanceHolder.getInstance(bind).prizePhone);
	}

	@Test
	public void sessionLostWhenMemberInfoAnswersNoUser() throws Exception {
		AppHost.startHome();
		AppHost.logIn("demo", "demo1234");
		// 重新启动：新令牌上没有登录的用户，/member/info 答 id "-1"
		Activity my = myTab(AppHost.startHome());
		assertEquals("账号信息已失效,请重新登陆", ShadowToast.getTextOfLatestToast());
		assertTrue(ScreenText.of(my).contains("您还没有登录"));
		assertNull(AppInstanceHolder.getInstance(my));
	}

	@Test
	public void passwordChecksRefuseBadInput() throws Exception {
		AppHost.startHome();
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.edit_username, "demo");
		assertEquals("请输入账号和密码", toastAfterClick(login, R.id.btn_login));
		type(login, R.id.edit_password, "wrong");
		click(login, R.id.btn_login);
		AppHost.idle(700);
		assertEquals("输入错误,请重新输入", ShadowToast.getTextOfLatestToast());
		assertNull(AppInstanceHolder.getInstance(login));

		AppHost.logIn("demo", "demo1234");
		Activity modify = Robolectric.buildActivity(UserModifyPassword.class).setup().get();
		assertEquals("请输入当前密码", toastAfterClick(modify, R.id.modify_password_submit));
		type(modify, R.id.scrap_password, "wrong");
		type(modify, R.id.fresh_password, "abc");
		type(modify, R.id.confi_password, "abc");
		assertEquals("新密码格式不正确", toastAfterClick(modify, R.id.modify_password_submit));
		type(modify, R.id.fresh_password, "abcdef");
		assertEquals("两次输入的新密码不一致", toastAfterClick(modify, R.id.modify_password_submit));
		type(modify, R.id.confi_password, "abcdef");
		click(modify, R.id.modify_password_submit);
		AppHost.idle(700);
		assertTrue(dialogText().contains("用户原始密码错误"));
		assertFalse(modify.isFinishing());
	}

	@Test
	public void phoneChecksRefuseBadInput() throws Exception {
		AppHost.startHome();
		Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(register, R.id.register_phone, "1390000");
		assertEquals("请输入正确的手机号码", toastAfterClick(register, R.id.register_send_code));
		type(register, R.id.register_phone, "13900000009");
		assertEquals("请先获取验证码", toastAfterClick(register, R.id.register_submit));
		type(register, R.id.register_phone, "13800000001");
		click(register, R.id.register_send_code);
		AppHost.idle(700);
		assertTrue(dialogText().contains("获取验证码失败"));

		AppHost.logIn("demo", "demo1234");
		Activity bind = Robolectric.buildActivity(TelBingActivity.class).setup().get();
		type(bind, R.id.new_mobile_phone, "13922223333");
		assertEquals("请先获取验证码", toastAfterClick(bind, R.id.bind));
		Activity orderPhone = Robolectric.buildActivity(OrderPhoneBindActivity.class).setup().get();
		type(orderPhone, R.id.code, "139");
		assertEquals("请输入正确的手机号码", toastAfterClick(orderPhone, R.id.bind));
		assertFalse(orderPhone.isFinishing());
	}
}
