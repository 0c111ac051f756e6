package com.brilavia.ui;

import static com.brilavia.ui.DemoTestSupport.*;
import static com.brilavia.ui.PayNewCardTest.*;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.brilavia.interfaceVo.querypayresult.QueryPayResultResponse;
import com.brilavia.third.OrderInfo;
import com.brilavia.tools.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.gateway.GatewayServer;

/** 查询支付结果，生成签名原串 */
@RunWith(RobolectricTestRunner.class)
public class PayServiceTest {

	@Test
	public void queryPayResultReturnsThePaymentsState() throws Exception {
		GatewayServer gateway = GatewayServer.start();
		reset(gateway.url());
		TestDemoActivity demo = Robolectric.buildActivity(TestDemoActivity.class).setup().get();
		// Paying first makes order 12346 known to the gateway.
		confirm(fillCardDetails(payToCardDetails(demo, "6253300000001234")), gateway);
		Context context = RuntimeEnvironment.getApplication();

		QueryPayResultResponse paid = (QueryPayResultResponse) PayService.queryPayResult(context, "12346",
				CommonUtils.getTimeNow(), gateway.url());
		QueryPayResultResponse unknown = (QueryPayResultResponse) PayService.queryPayResult(context, "99999",
				CommonUtils.getTimeNow(), gateway.url());

		assertEquals("00", paid.getResponseCode());
		// The paid but unapproved order answers "2", an order id the gateway never saw answers
		// "0".
		assertEquals("2", paid.getPayResult());
		assertEquals("0", unknown.getPayResult());
		gateway.stop();
	}

	@Test
	public void signSourcesListTheFieldsInOrderSkippingEmptyOnes() {
		// Four of the ten constructor arguments are empty strings.
		OrderInfo order = new OrderInfo("雪之花手机专卖", "htc野火手机", "1", "", "100", "20240102030405", "12346", "", "", "");

		// Fields keep a fixed order and empty values are left out entirely, not written as "key=".
		assertEquals("orderId=12346&amt=100&merchantName=雪之花手机专卖&productName=htc野火手机&unitPrice=1"
				+ "&merchantOrderTime=20240102030405", PayService.generateOrderSignSrc(order));
		// Three parameters joined in the given order as mebCode, merchantId, partnerUserId.
		assertEquals("mebCode=M1&merchantId=1001&partnerUserId=7", PayService.generateCardQuerySignSrc("M1", "1001", "7"));
	}
}
