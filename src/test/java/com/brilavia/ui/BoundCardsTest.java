package com.brilavia.ui;

import static com.brilavia.ui.DemoTestSupport.*;
import static com.brilavia.ui.PayNewCardTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavia.GlobalData;
import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.gateway.GatewayServer;

/** 老用户用绑定卡支付，管理绑定卡，Demo查询绑定卡 */
@RunWith(RobolectricTestRunner.class)
public class BoundCardsTest {

	private GatewayServer gateway;
	private TestDemoActivity demo;

	@Before
	public void setUp() throws Exception {
		gateway = GatewayServer.start();
		reset(gateway.url());
		demo = Robolectric.buildActivity(TestDemoActivity.class).setup().get();
		// 先用一张工商银行信用卡付一笔，卡被绑定
		confirm(fillCardDetails(payToCardDetails(demo, "6253300000001234")), gateway);
	}

	@After
	public void tearDown() {
		gateway.stop();
	}

	@Test
	public void returningUserPaysWithBoundCardChosenOnTheWheel() throws Exception {
		// Demo传入第二张卡(招商银行信用卡)的卡号：查卡BIN后直接到填写卡信息
		setText(demo, R.id.inputBankNumId, "6225750000005678");
		demo.findViewById(R.id.qmoneybut).performClick();
		confirm(fillCardDetails(waitForNext(demo, BrilaviaCreditCardPayActivity.class)), gateway);
		setText(demo, R.id.inputBankNumId, "");

		demo.findViewById(R.id.qmoneybut).performClick();
		BrilaviaBindPayActivity bindPay = waitForNext(demo, BrilaviaBindPayActivity.class);
		TextView cardText = bindPay.findViewById(140007);
		String otherCard = CommonUtils.getFormatedCardInfo(FusionField.mBindCardInfo.get(1));
		assertNotEquals(otherCard, cardText.getText().toString());

		bindPay.findViewById(140005).performClick();
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		tapWheelItemBelow(popup.findViewById(300005));
		popup.findViewById(300002).performClick();
		assertEquals(otherCard, cardText.getText().toString());

		assertEquals(View.VISIBLE, bindPay.findViewById(140008).getVisibility());
		tap(bindPay.findViewById(140009));
		typeOnKeypad(bindPay, "456");
		bindPay.findViewById(140012).performClick();
		BrilaviaPayActivity pay = waitForNext(bindPay, BrilaviaPayActivity.class);
		assertTrue(screen(pay).contains("已向手机*******5678发送短信验证码"));
		assertEquals("支付失败\n确定\n", confirm(pay, gateway));
	}

	private static void tapWheelItemBelow(View wheel) {
		float y = GlobalData.WHEEL_TEXT_SIZE * 2 * 2.5f;
		long now = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
	}

	@Test
	public void keypadOpensAgainAfterPayWasCancelledWithItOpen() throws Exception {
		demo.findViewById(R.id.qmoneybut).performClick();
		BrilaviaBindPayActivity cancelled = waitForNext(demo, BrilaviaBindPayActivity.class);
		tap(cancelled.findViewById(140009));
		cancelled.findViewById(150001).performClick();

		demo.findViewById(R.id.qmoneybut).performClick();
		BrilaviaBindPayActivity bindPay = waitForNext(demo, BrilaviaBindPayActivity.class);
		tap(bindPay.findViewById(140009));
		assertEquals(View.VISIBLE, bindPay.findViewById(com.brilavia.R.id.a00000keyboard_layout).getVisibility());
	}

	@Test
	public void unbindingTheLastCardLeadsToAddingANewOne() throws Exception {
		demo.findViewById(R.id.qmoneybut).performClick();
		BrilaviaBindPayActivity bindPay = waitForNext(demo, BrilaviaBindPayActivity.class);
		bindPay.findViewById(150002).performClick();
		BrilaviaBindCardsActivity bindCards = waitForNext(bindPay, BrilaviaBindCardsActivity.class);
		LinearLayout list = bindCards.findViewById(100002);
		assertTrue(screen(bindCards).contains("工商银行 信用卡 尾号1234"));

		((CheckBox) ((LinearLayout) list.getChildAt(0)).getChildAt(0)).setChecked(true);
		bindCards.findViewById(100003).performClick();

		assertEquals("删除成功\n确定\n", waitForDialog());
		assertEquals(View.VISIBLE, bindCards.findViewById(100006).getVisibility());
		bindCards.findViewById(100004).performClick();
		waitForNext(bindCards, BrilaviaOrderFormActivity.class);
		assertTrue(FusionField.mBindCardInfo.isEmpty());
	}

	@Test
	public void demoQueryListsBoundCards() throws Exception {
		demo.findViewById(R.id.query_bind_cards).performClick();

		String dialog = waitForDialog();
		assertTrue(dialog, dialog.startsWith("绑定的银行卡\n"));
		assertTrue(dialog, dialog.contains("工商银行  信用卡  **** **** **** 1234"));
	}

	@Test
	public void demoQueryWithoutAmountStopsAtTheOrderCheck() throws Exception {
		((EditText) demo.findViewById(R.id.amt)).setText("");
		demo.findViewById(R.id.query_bind_cards).performClick();

		assertEquals("总价为空!\n确定\n", waitForDialog());
	}
}
