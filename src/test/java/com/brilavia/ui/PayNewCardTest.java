package com.brilavia.ui;

import static com.brilavia.ui.DemoTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.gateway.GatewayServer;

/** 从Demo用新卡支付 */
@RunWith(RobolectricTestRunner.class)
public class PayNewCardTest {

	/**
	 * Shared with the other test classes through static import.
	 */
	static final String ID_NUMBER = "11010519491231002X";

	private GatewayServer gateway;
	private ActivityController<TestDemoActivity> demo;

	@Before
	public void setUp() {
		gateway = GatewayServer.start();
		reset(gateway.url());
		demo = Robolectric.buildActivity(TestDemoActivity.class).setup();
	}

	@After
	public void tearDown() {
		gateway.stop();
	}

	/** 从Demo点支付，在SDK键盘上输入卡号，到填写卡信息的界面 */
	static BrilaviaCreditCardPayActivity payToCardDetails(TestDemoActivity demo, String cardNum) throws Exception {
		demo.findViewById(R.id.qmoneybut).performClick();
		BrilaviaOrderFormActivity form = waitForNext(demo, BrilaviaOrderFormActivity.class);
		// The card number field must have focus before digits are typed on the SDK keypad.
		tap(form.findViewById(700007));
		typeOnKeypad(form, cardNum);
		form.findViewById(700010).performClick();
		return waitForNext(form, BrilaviaCreditCardPayActivity.class);
	}

	/** 填写信用卡信息(姓名、身份证、有效期、CVV2、手机)，勾选协议并打开协议，下一步到短信验证码界面 */
	static BrilaviaPayActivity fillCardDetails(BrilaviaCreditCardPayActivity details) throws Exception {
		setText(details, 120008, "张三");
		setText(details, 120010, ID_NUMBER);
		// The expiry date is set as text, not typed on the keypad.
		setText(details, 120012, "1299");
		tap(details.findViewById(120014));
		typeOnKeypad(details, "123");
		tap(details.findViewById(120018));
		typeOnKeypad(details, "13812345678");
		((CheckBox) details.findViewById(120022)).setChecked(true);
		// The agreement is opened here. Its start must be consumed by waitForNext before the next
		// step's start can be read.
		details.findViewById(120021).performClick();
		assertTrue(screen(waitForNext(details, BrilaviaAgreementActivity.class)).contains("快钱快捷支付协议"));
		details.findViewById(120023).performClick();
		return waitForNext(details, BrilaviaPayActivity.class);
	}

	/** 输入短信验证码确认支付，等到支付结果(未批准时为"支付失败"对话框) */
	static String confirm(BrilaviaPayActivity pay, GatewayServer gateway) throws Exception {
		// Uses the last code the gateway sent, so an SMS must already have been sent for this
		// payment.
		setText(pay, 160005, gateway.lastSmsCode());
		pay.findViewById(160007).performClick();
		return waitForDialog();
	}

	@Test
	public void unpaidAnswerShowsFailureDialog() throws Exception {
		BrilaviaPayActivity pay = fillCardDetails(payToCardDetails(demo.get(), "6253300000001234"));
		// 13812345678 is masked as 138****5678.
		assertTrue(screen(pay).contains("已向手机138****5678发送短信验证码"));
		assertTrue(screen(pay).contains("59秒后重新发送"));

		// The countdown starts at 59 s. Idling 60 s ends it, and resending restarts it at 59.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertTrue(screen(pay).contains("重新获取验证码"));
		pay.findViewById(160006).performClick();
		waitFor(() -> screen(pay).contains("59秒后重新发送"));

		assertEquals("支付失败\n确定\n", confirm(pay, gateway));
	}

	@Test
	public void approvedPaymentShowsResultAndCallsBackTheDemo() throws Exception {
		// Must be set before paying; without it the result is the 支付失败 dialog.
		gateway.approvePayments(true);
		BrilaviaPayActivity pay = fillCardDetails(payToCardDetails(demo.get(), "6253300000001234"));
		setText(pay, 160005, gateway.lastSmsCode());
		pay.findViewById(160007).performClick();

		BrilaviaPayResultActivity result = waitForNext(pay, BrilaviaPayResultActivity.class);
		assertTrue(screen(result).contains("您已经成功支付1.00元"));
		result.findViewById(170006).performClick();
		Intent callback = shadowOf(result).getNextStartedActivity();
		assertEquals(TestDemoActivity.class.getName(), callback.getComponent().getClassName());
		// The result returns to the demo with CLEAR_TOP. newIntent hands it over because
		// Robolectric starts nothing itself.
		assertTrue((callback.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		demo.newIntent(callback);
		// Order number 12346 is the one the demo places.
		assertEquals("订单号：12346，支付结果：成功", ShadowToast.getTextOfLatestToast());
	}
}
