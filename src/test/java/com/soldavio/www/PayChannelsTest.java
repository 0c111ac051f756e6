package com.soldavio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.soldavio.www.payment.ICBCWebDialog;
import com.soldavio.www.payment.YeePayWebDialog;
import com.unionpay.UPPayAssistEx;

import desire.Web2Java;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.shop.ShopApp;
import stubs.shop.ShopServer;
import stubs.start.AppHost;
import stubs.start.ScreenText;

import unnamed.SecurePayer;

/** 每种支付方式：支付替身默认未支付，app 显示失败；测试自己设为已支付时 app 进入支付结果 */
@RunWith(RobolectricTestRunner.class)
public class PayChannelsTest {

	@Before
	public void setUp() {
		ShopApp.use();
		AppHost.allowActivityGroups();
	}

	@After
	public void unpaid() {
		// The payment stubs' flags are static; resetting them makes every test start unpaid.
		PayTask.paid = false;
		UPPayAssistEx.paid = false;
		SecurePayer.paid = false;
	}

	/** 选中名为 channel 的支付方式，点“确认支付” */
	private static void payWith(ConfirmOrderActivity confirm, String channel) throws Exception {
		ViewGroup list = (ViewGroup) confirm.findViewById(R.id.payment_list);
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView name = (TextView) list.getChildAt(i).findViewById(R.id.name);
			// Only the row with a matching name is clicked. An unknown channel just presses pay
			// with whatever is already selected.
			if (name != null && channel.equals(name.getText().toString())) {
				list.getChildAt(i).performClick();
			}
		}
		confirm.findViewById(R.id.pay).performClick();
		AppHost.idle(1000);
	}

	/** 支付网关通知商城已付款(ShopServer.markPaid)，再打开 app 的支付结果界面 */
	private static String paidResult(ConfirmOrderActivity confirm) throws Exception {
		// The order is marked paid before the result screen opens, so that screen reads it as
		// paid.
		ShopServer.markPaid(confirm.order.orderId);
		Activity result = AppHost.next(confirm);
		assertTrue(result instanceof PayResultActivity);
		AppHost.idle(1000);
		return ScreenText.of(result);
	}

	private static String result(Activity from) throws Exception {
		Activity result = AppHost.next(from);
		AppHost.idle(1000);
		return ScreenText.of(result);
	}

	/** 一件“老北京火锅双人套餐”用 channel 付：替身未支付，app 提示 failure，仍在确认订单界面 */
	private static ConfirmOrderActivity failsFirst(String channel, String failure) throws Exception {
		ConfirmOrderActivity confirm = BuyJobsTest.confirm("1");
		payWith(confirm, channel);
		assertEquals(failure, ShadowToast.getTextOfLatestToast());
		// On failure the app stays on the confirm screen and starts nothing.
		assertNull(shadowOf(confirm).peekNextStartedActivity());
		return confirm;
	}

	@Test
	public void alipay() throws Exception {
		ConfirmOrderActivity confirm = failsFirst("支付宝", "用户中途取消");
		PayTask.paid = true;
		payWith(confirm, "支付宝");
		assertTrue(paidResult(confirm).contains("支付成功\n查看我的团购券"));
	}

	@Test
	public void unionPay() throws Exception {
		ConfirmOrderActivity confirm = BuyJobsTest.confirm("1");
		payWith(confirm, "银联");
		// The UnionPay plugin runs as its own screen, so its result is handed back by hand.
		AppHost.returnResult(AppHost.next(confirm), confirm);
		assertEquals("用户中途取消操作", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(confirm).peekNextStartedActivity());

		UPPayAssistEx.paid = true;
		payWith(confirm, "银联");
		AppHost.returnResult(AppHost.next(confirm), confirm);
		assertTrue(paidResult(confirm).contains("支付成功\n查看我的团购券"));
	}

	@Test
	public void lianLian() throws Exception {
		ConfirmOrderActivity confirm = failsFirst("连连支付", "用户中途取消支付操作");
		SecurePayer.paid = true;
		payWith(confirm, "连连支付");
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertTrue(paidResult(confirm).contains("支付成功\n查看我的团购券"));
	}

	/** 银行网页(工行、易宝)里的脚本经 app 的桥 "demo" 报告支付页面已结束 */
	private static void pageReportsBack(Activity dialog) {
		WebView page = (WebView) dialog.findViewById(R.id.deal_about_content);
		((Web2Java) shadowOf(page).getJavascriptInterface("demo")).onWebResult();
	}

	@Test
	public void icbc() throws Exception {
		ConfirmOrderActivity confirm = BuyJobsTest.confirm("1");
		payWith(confirm, "工行支付");
		Activity bank = AppHost.next(confirm);
		assertTrue(bank instanceof ICBCWebDialog);
		WebView page = (WebView) bank.findViewById(R.id.deal_about_content);
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("工行支付 订单 " + confirm.order.orderId + " 应付 99.00元"));
		pageReportsBack(bank);
		// The order is not paid yet, so the result screen reports failure.
		AppHost.returnResult(bank, confirm);
		assertTrue(result(confirm).contains("购买失败"));

		payWith(confirm, "工行支付");
		bank = AppHost.next(confirm);
		// Marked paid before the page reports back, so this time the result is success.
		ShopServer.markPaid(confirm.order.orderId);
		pageReportsBack(bank);
		AppHost.returnResult(bank, confirm);
		assertTrue(result(confirm).contains("支付成功\n查看我的团购券"));
	}

	@Test
	public void yeePayAfterCardChoice() throws Exception {
		ConfirmOrderActivity confirm = BuyJobsTest.confirm("1");
		payWith(confirm, "易宝支付");
		// Item 1 of the card choice sends paytype=mobile_credit.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		AppHost.idle(1000);
		Activity bank = AppHost.next(confirm);
		assertTrue(bank instanceof YeePayWebDialog);
		WebView page = (WebView) bank.findViewById(R.id.deal_about_content);
		assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("order=" + confirm.order.orderId + "&paytype=mobile_credit"));
		pageReportsBack(bank);
		AppHost.returnResult(bank, confirm);
		assertTrue(result(confirm).contains("支付失败"));

		// The next attempt uses a new confirm screen built from the same intent.
		confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, confirm.getIntent()).setup().get();
		AppHost.idle(1500);
		payWith(confirm, "易宝支付");
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		AppHost.idle(1000);
		bank = AppHost.next(confirm);
		page = (WebView) bank.findViewById(R.id.deal_about_content);
		// 到了支付成功页，返回键直接带回结果
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.yeepay.com/paymobile/query/pay/success");
		bank.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(bank.isFinishing());
		AppHost.returnResult(bank, confirm);
		assertTrue(paidResult(confirm).contains("支付成功\n查看我的团购券"));
	}

	@Test
	public void balanceWhenEnough() throws Exception {
		Activity submit = BuyJobsTest.buy("demo", "1");
		// The third child raises the quantity to 2: 198 yuan against a balance of 100.00, which is
		// too little.
		SubmitOrderActivity.getGoodsNumView((SubmitOrderActivity) submit).getChildAt(2).performClick();
		submit.findViewById(R.id.submit).performClick();
		ConfirmOrderActivity confirm = (ConfirmOrderActivity) AppHost.next(submit);
		AppHost.idle(1500);
		assertTrue(ScreenText.of(confirm).contains("总价：\n198元\n账户余额：\n100.00元\n（余额不足）"));
		payWith(confirm, "余额支付");
		assertEquals("余额不足，请选择其他付款方式", ShadowToast.getTextOfLatestToast());

		// The first child lowers the quantity back to 1: 99 yuan, which the balance covers.
		SubmitOrderActivity.getGoodsNumView((SubmitOrderActivity) submit).getChildAt(0).performClick();
		submit.findViewById(R.id.submit).performClick();
		confirm = (ConfirmOrderActivity) AppHost.next(submit);
		AppHost.idle(1500);
		payWith(confirm, "余额支付");
		AlertDialog ask = BuyJobsTest.dialogSaying("是否使用余额支付？");
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppHost.idle(1000);
		assertTrue(result(confirm).contains("支付成功\n查看我的团购券"));
	}
}
