package com.soldavio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.soldavio.www.common.views.GoodsNumCountView;
import com.soldavio.www.function.adress.AddConsigneeActivity;
import com.soldavio.www.function.adress.ConsigneeList;
import com.soldavio.www.function.order.OrderDetailActivity;
import com.soldavio.www.telbind.OrderPhoneBindActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.shop.ShopApp;
import stubs.shop.ShopServer;
import stubs.start.AppHost;
import stubs.start.ScreenText;

/** 购买：提交订单、确认订单(券与实物)、收货人、配送方式、支付结果 */
@RunWith(RobolectricTestRunner.class)
public class BuyJobsTest {

	/**
	 * Every test in this class depends on this setup.
	 */
	@Before
	public void setUp() {
		ShopApp.use();
		AppHost.allowActivityGroups();
	}


	/** 从启动页到首页，以 user 登录，打开团购详情(如 AppUtils.openDealDetail)，点“立即购买”，返回提交订单界面 */
	static Activity buy(String user, String dealId) throws Exception {
		// A null user leaves the session logged out, so the order form opens with the login
		// prompt. Otherwise the password is the user name plus "1234".
		Activity home = AppHost.startHome();
		if (user != null) {
			AppHost.logIn(user, user + "1234");
		}
		Intent intent = new Intent(home, DealDetailActivity.class).putExtra("com.soldavio.www.intent.extra.DEALID", dealId);
		Activity detail = Robolectric.buildActivity(DealDetailActivity.class, intent).setup().get();
		// The detail screen is given a second to load before its buy button is clicked.
		AppHost.idle(1000);
		detail.findViewById(R.id.detail_buy).performClick();
		Activity submit = AppHost.next(detail);
		AppHost.idle(300);
		return submit;
	}

	/** demo 买一件 dealId，提交订单，返回加载好的确认订单界面 */
	static ConfirmOrderActivity confirm(String dealId) throws Exception {
		// Always buys as "demo", one unit at the default options.
		Activity submit = buy("demo", dealId);
		submit.findViewById(R.id.submit).performClick();
		// The cast fails if submitting opens any screen other than the confirmation.
		ConfirmOrderActivity confirm = (ConfirmOrderActivity) AppHost.next(submit);
		AppHost.idle(1500);
		return confirm;
	}

	/** 显示过的、消息含 text 的最近一个对话框 */
	static AlertDialog dialogSaying(String text) {
		// Every shown dialog is checked and the last match wins, so an older dialog with the same
		// text is skipped. Returns null when nothing matched.
		AlertDialog found = null;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof AlertDialog && String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains(text)) {
				found = (AlertDialog) d;
			}
		}
		return found;
	}

	static void clickUntilFinished(Activity activity, int button) throws Exception {
		activity.findViewById(button).performClick();
		// Waits at most 100 × 50 ms. If the activity never finishes, this returns without failing,
		// so callers must check the outcome themselves.
		for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
			AppHost.idle(50);
		}
	}

	/** 在新增/编辑收货地址界面填写并保存 */
	static void fillAddress(Activity add, String name, String phone, String address, String zip) throws Exception {
		((TextView) add.findViewById(R.id.name)).setText(name);
		((TextView) add.findViewById(R.id.phone_number)).setText(phone);
		((TextView) add.findViewById(R.id.address)).setText(address);
		((TextView) add.findViewById(R.id.zipcode)).setText(zip);
		// Saving only counts once the screen closes; a validation toast leaves it open.
		clickUntilFinished(add, R.id.save);
	}

	private static void select(Spinner spinner, int position) throws Exception {
		spinner.setSelection(position);
		// Lets the selection's queued work run before the screen text is read.
		AppHost.idle(100);
	}

	@Test
	public void orderFormPricesAttributesAndQuantityThenConfirms() throws Exception {
		Activity submit = buy("demo", "4");
		// Deal 4 starts at 159元 with black (+0) and no gift box.
		assertTrue(ScreenText.of(submit).contains("蓝牙耳机\n159元"));
		assertTrue(ScreenText.of(submit).contains("颜色\n黑色\n0元\n礼盒\n不选择\n0元\n159元"));
		Spinner[] spinners = spinners(submit);
		// Red adds 2.5, giving 159 + 2.5 = 161.5.
		select(spinners[0], 2);
		assertTrue(ScreenText.of(submit).contains("红色\n2.5元\n礼盒\n不选择\n0元\n161.5元"));
		select(spinners[0], 1);
		select(spinners[1], 1);
		// White adds 10 and a gift box adds 5, giving 159 + 10 + 5 = 174.
		assertTrue(ScreenText.of(submit).contains("白色\n10元\n礼盒\n礼盒包装\n5元\n174元"));
		GoodsNumCountView count = SubmitOrderActivity.getGoodsNumView((SubmitOrderActivity) submit);
		count.getChildAt(2).performClick();
		// Child 2 of the count view is the increase button. At quantity 2 the total is 159×2 +
		// 10×2 + 5 = 343.
		assertTrue(ScreenText.of(submit).contains("[2]"));
		// 颜色按件加价，礼盒按单加价
		assertTrue(ScreenText.of(submit).contains("白色\n20元\n礼盒\n礼盒包装\n5元\n343元"));

		submit.findViewById(R.id.submit).performClick();
		Activity confirm = AppHost.next(submit);
		AppHost.idle(1500);
		// The confirmation must repeat the quantity, the per-option prices and the total from the
		// form.
		assertTrue(ScreenText.of(confirm), ScreenText.of(confirm).contains("数量：\n2\n"));
		assertTrue(ScreenText.of(confirm).contains("颜色/白色\n20元"));
		assertTrue(ScreenText.of(confirm).contains("礼盒/礼盒包装\n5元"));
		assertTrue(ScreenText.of(confirm).contains("总价：\n343元"));
	}

	@Test
	public void orderFormAsksForLoginThenForPhone() throws Exception {
		Activity submit = buy(null, "1");
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(ScreenText.of(prompt.getWindow().getDecorView()).contains("您还没有登录，请先登录"));
		prompt.findViewById(R.id.prompt_login).performClick();
		// The prompt's login button has to open the login screen.
		assertTrue(AppHost.next(submit) instanceof LoginActivity);

		AppHost.logIn("newbie", "newbie1234");
		// A new form is built with the same extras after logging in; the old one was created while
		// logged out.
		Intent intent = new Intent(submit, SubmitOrderActivity.class).putExtras(submit.getIntent());
		submit = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
		submit.findViewById(R.id.submit).performClick();
		AlertDialog bind = ShadowAlertDialog.getLatestAlertDialog();
		// Submitting as "newbie" must stop with this prompt before any confirmation opens.
		assertEquals("请您先绑定手机号", shadowOf(bind).getMessage().toString());
		bind.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(AppHost.next(submit) instanceof OrderPhoneBindActivity);
	}

	@Test
	public void quantityStaysWithinTheDealsLimits() throws Exception {
		Activity submit = buy("demo", "3");
		assertTrue(ScreenText.of(submit).contains("(最多购买4件)"));
		GoodsNumCountView count = SubmitOrderActivity.getGoodsNumView((SubmitOrderActivity) submit);
		// Five clicks against a limit of 4 checks that the count stops at the cap.
		for (int i = 0; i < 5; i++) {
			count.getChildAt(2).performClick();
		}
		assertEquals(4, count.getNumber());
		// At the cap the increase button is disabled.
		assertFalse(count.getChildAt(2).isEnabled());
		// Typing above the cap shows a toast and keeps 4.
		count.numInput.setText("9");
		assertEquals("最多只能购买4件", ShadowToast.getTextOfLatestToast());
		assertEquals(4, count.getNumber());
		// An empty quantity is only rejected when the form is submitted.
		count.numInput.setText("");
		submit.findViewById(R.id.submit).performClick();
		assertEquals("请输入正确的购买数量", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void confirmTicketOrderShowsChannelsBalanceAndPayWithin() throws Exception {
		ConfirmOrderActivity confirm = confirm("3");
		// Ticket orders warn that payment must finish within five minutes.
		assertTrue(dialogSaying("五分钟之内完成支付").isShowing());
		String text = ScreenText.of(confirm);
		assertTrue(text, text.contains("2D电影票\n单价：\n29.9元\n数量：\n1\n总价：\n29.9元\n账户余额：\n100.00元"));
		// Only the prefix "4分5" is matched, because a few seconds of the five minutes pass before
		// the text is read.
		assertTrue(text, text.contains("剩余支付时间：4分5"));
		for (String channel : new String[] {"余额支付", "支付宝", "银联", "连连支付", "工行支付", "易宝支付"}) {
			assertTrue(channel, text.contains(channel));
		}
		// Cash on delivery must not be offered for a ticket.
		assertFalse(text.contains("货到付款"));
	}

	@Test
	public void confirmStuffOrderTakesDefaultConsigneeAndDelivery() throws Exception {
		AppHost.startHome();
		AppHost.logIn("demo", "demo1234");
		// An address saved beforehand becomes the default consignee of the new order. The phone is
		// shown masked as 139****0000.
		fillAddress(Robolectric.buildActivity(AddConsigneeActivity.class).setup().get(), "张三", "13900000000", "东四大街1号", "100010");
		ConfirmOrderActivity confirm = confirm("4");
		assertTrue(ScreenText.of(confirm), ScreenText.of(confirm).contains("张三 139****0000 北京市 北京市 东城区 东四大街1号\n请选择配送方式"));

		confirm.findViewById(R.id.express).performClick();
		Activity express = AppHost.next(confirm);
		AppHost.idle(1000);
		assertTrue(ScreenText.of(express).contains("顺丰速运\n首重"));
		((ListView) express.findViewById(R.id.list)).performItemClick(null, 1, 1);
		// Row 1 of the list is 圆通快递. The express screen must close before its result is handed
		// back.
		clickUntilFinished(express, R.id.use_express);
		AppHost.returnResult(express, confirm);
		assertTrue(ScreenText.of(confirm), ScreenText.of(confirm).contains("圆通快递"));
		// Freight of 8 is added to one unit at 159: 159 + 8 = 167.
		assertTrue(ScreenText.of(confirm).contains("运费：\n8元\n总价：\n167元"));

		confirm.findViewById(R.id.consignee).performClick();
		Activity list = AppHost.next(confirm);
		AppHost.idle(1000);
		list.findViewById(R.id.add_address).performClick();
		Activity add = AppHost.next(list);
		fillAddress(add, "李四", "13900000001", "天河路二号", "510000");
		AppHost.returnResult(add, list);
		// The newly added address is marked with (*) in the list.
		assertTrue(ScreenText.of(list), ScreenText.of(list).contains("(*) \n李四"));
		clickUntilFinished(list, R.id.use_address);
		AppHost.returnResult(list, confirm);
		AppHost.idle(500);
		assertTrue(ScreenText.of(confirm).contains("李四 139****0001"));
		// Changing the consignee resets the delivery choice.
		assertTrue(ScreenText.of(confirm).contains("请选择配送方式\n运费"));
	}

	@Test
	public void consigneesAreAddedEditedAndDeleted() throws Exception {
		AppHost.startHome();
		AppHost.logIn("demo", "demo1234");
		// Opens the consignee list directly with TYPE 1.
		Intent intent = new Intent().putExtra("com.soldavio.www.intent.extra.TYPE", 1);
		Activity list = Robolectric.buildActivity(ConsigneeList.class, intent).setup().get();
		AppHost.idle(1000);
		assertTrue(ScreenText.of(list).contains("您还没有收货地址"));

		list.findViewById(R.id.add_address).performClick();
		Activity add = AppHost.next(list);
		// Province, city and district are chosen top-down, with an idle after each, so each choice
		// applies before the next.
		select((Spinner) add.findViewById(R.id.province), 2);
		select((Spinner) add.findViewById(R.id.city), 1);
		select((Spinner) add.findViewById(R.id.district), 1);
		fillAddress(add, "王五", "13900000002", "深南大道一号", "518000");
		AppHost.returnResult(add, list);
		assertTrue(ScreenText.of(list), ScreenText.of(list).contains("王五\n13900000002\n广东省 深圳市 南山区\n深南大道一号\n518000"));

		ListView rows = (ListView) list.findViewById(R.id.list);
		rows.performItemClick(null, 0, 0);
		Activity edit = AppHost.next(list);
		assertTrue(ScreenText.of(edit), ScreenText.of(edit).contains("编辑收货地址\n[王五|收货人姓名]\n[13900000002|手机号码]\n广东省\n深圳市\n南山区"));
		fillAddress(edit, "王五", "13900000002", "深南大道二号", "518000");
		AppHost.returnResult(edit, list);
		assertTrue(ScreenText.of(list).contains("深南大道二号"));

		// Long-pressing the row opens a menu. Item 1 leads to the delete confirmation.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		dialogSaying("确定删除该收货地址吗？").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppHost.idle(1000);
		assertFalse(ScreenText.of(list).contains("王五"));
		// A fresh list must also be empty, so the deletion holds beyond the old screen.
		list = Robolectric.buildActivity(ConsigneeList.class, intent).setup().get();
		AppHost.idle(1000);
		assertTrue(ScreenText.of(list).contains("您还没有收货地址"));
	}

	@Test
	public void addressFieldsAreCheckedBeforeSaving() throws Exception {
		AppHost.startHome();
		AppHost.logIn("demo", "demo1234");
		Activity add = Robolectric.buildActivity(AddConsigneeActivity.class).setup().get();
		// In each case one field is wrong, and the expected toast is the last entry.
		String[][] cases = {
				{"", "13900000000", "肇嘉浜路1号", "200030", "请填写收货人姓名"},
				{"张", "13900000000", "肇嘉浜路1号", "200030", "收货人姓名过长"},
				{"张三", "139000", "肇嘉浜路1号", "200030", "手机号码应为11位"},
				{"张三", "13900000000", "肇嘉浜", "200030", "详细地址过长"},
				{"张三", "13900000000", "肇嘉浜路1号", "", "请填写邮政编码"},
				{"张三", "13900000000", "肇嘉浜路1号", "20003", "邮政编码应为6位"}};
		for (String[] c : cases) {
			((TextView) add.findViewById(R.id.name)).setText(c[0]);
			((TextView) add.findViewById(R.id.phone_number)).setText(c[1]);
			((TextView) add.findViewById(R.id.address)).setText(c[2]);
			((TextView) add.findViewById(R.id.zipcode)).setText(c[3]);
			add.findViewById(R.id.save).performClick();
			assertEquals(c[4], ShadowToast.getTextOfLatestToast());
		}
		// Every case fails validation, so the screen must still be open.
		assertFalse(add.isFinishing());
	}

	@Test
	public void payResultShowsCouponsWhenPaidAndFailureWhenNot() throws Exception {
		ConfirmOrderActivity confirm = confirm("1");
		// The same intent is reused before and after payment; only the server's paid flag differs
		// between the two launches.
		Intent paid = new Intent(confirm, PayResultActivity.class).putExtra("com.soldavio.www.intent.extra.ORDER", confirm.order)
				.putExtra("com.soldavio.www.intent.extra.EXTRA_DEAL", ConfirmOrderActivity.getDeal(confirm))
				.putExtra("com.soldavio.www.intent.extra.TYPE", 1);
		Activity failed = Robolectric.buildActivity(PayResultActivity.class, paid).setup().get();
		AppHost.idle(1000);
		assertTrue(ScreenText.of(failed), ScreenText.of(failed).contains("老北京火锅双人套餐\n支付失败\n查看我的订单"));
		failed.findViewById(R.id.pay_result_view).performClick();
		assertTrue(AppHost.next(failed) instanceof OrderDetailActivity);

		// Marks the order paid on the stub server, so the next result screen shows success.
		ShopServer.markPaid(confirm.order.orderId);
		Activity result = Robolectric.buildActivity(PayResultActivity.class, paid).setup().get();
		AppHost.idle(1000);
		assertTrue(ScreenText.of(result), ScreenText.of(result).contains("支付成功\n查看我的团购券"));
		result.findViewById(R.id.pay_result_view).performClick();
		assertTrue(AppHost.next(result) instanceof MyCouponsActivity);
	}

	private static Spinner[] spinners(Activity submit) {
		ViewGroup types = (ViewGroup) submit.findViewById(R.id.deal_num);
		Spinner[] out = new Spinner[types.getChildCount()];
		for (int i = 0; i < out.length; i++) {
			out[i] = (Spinner) types.getChildAt(i).findViewById(R.id.deal_type_sub_spi);
		}
		return out;
	}
}
