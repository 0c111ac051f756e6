package com.brilavia.ui;

import static com.brilavia.ui.DemoTestSupport.*;
import static com.brilavia.ui.PayNewCardTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.gateway.GatewayServer;

/** SDK检查的错误 */
@RunWith(RobolectricTestRunner.class)
public class ErrorPathsTest {

	private GatewayServer gateway;
	private TestDemoActivity demo;

	@Before
	public void setUp() {
		gateway = GatewayServer.start();
		reset(gateway.url());
		demo = Robolectric.buildActivity(TestDemoActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		gateway.stop();
	}

	@Test
	public void cardOfABankNotAcceptedForItsTypeIsRefused() throws Exception {
		demo.findViewById(R.id.qmoneybut).performClick();
		BrilaviaOrderFormActivity form = waitForNext(demo, BrilaviaOrderFormActivity.class);
		tap(form.findViewById(700007));
		// The card BIN gives a bank and type that are not accepted together, so the order form
		// refuses it.
		typeOnKeypad(form, "4367420000001111");
		form.findViewById(700010).performClick();

		assertTrue(waitForDialog().contains("您填写的银行卡不在受理范围内"));
	}

	@Test
	public void wrongSmsCodeIsRefused() throws Exception {
		BrilaviaPayActivity pay = fillCardDetails(payToCardDetails(demo, "6253300000001234"));
		// Picks a code that surely differs from the one the gateway sent.
		String wrong = gateway.lastSmsCode().equals("000000") ? "111111" : "000000";
		setText(pay, 160005, wrong);
		pay.findViewById(160007).performClick();

		assertEquals("短信验证码错误\n确定\n", waitForDialog());
	}

	@Test
	public void orderTheGatewayRejectsStopsThePayment() throws Exception {
		// An amount of 0 makes the gateway reject the order, shown as 验签失败.
		setText(demo, R.id.amt, "0");
		demo.findViewById(R.id.qmoneybut).performClick();

		assertEquals("验签失败\n确定\n", waitForDialog());
	}

	@Test
	public void emptyRequiredFieldIsRefusedBeforeSending() throws Exception {
		BrilaviaCreditCardPayActivity details = payToCardDetails(demo, "6222020000004321");
		// Name 120008 is left empty while every other field and the agreement box are filled. The
		// name check is then the only one that can fail.
		setText(details, 120010, ID_NUMBER);
		tap(details.findViewById(120018));
		typeOnKeypad(details, "13812345678");
		((CheckBox) details.findViewById(120022)).setChecked(true);
		details.findViewById(120023).performClick();

		assertEquals("姓名格式不正确\n确定\n", waitForDialog());
	}
}
