package com.zenbevio.secure.net;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zenbevio.secure.model.OrderInfo2;
import com.zenbevio.secure.transaction.TransactionParams;
import com.zenbevio.secure.util.ServerUrls;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.securepay.SecurePayServer;

@RunWith(RobolectricTestRunner.class)
public class HttpRequesterTest {

	private SecurePayServer server;
	private Context ctx;
	private OrderInfo2 order;

	@Before
	public void setUp() throws Exception {
		// The server checks signatures with this key.
		server = new SecurePayServer("YOUR_TEST_SIGN_KEY");
		// Orders in test mode are sent to primaryUrl.
		ServerUrls.primaryUrl = server.url();
		ctx = RuntimeEnvironment.getApplication();
		order = new OrderInfo2(new JSONObject("{'oid_partner':'P1','no_order':'N1','money_order':'0.01',"
				+ "'user_id':'U1','test_mode':'1'}"), 0L);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void signedPayRequestIsAnsweredUnpaid() throws Exception {
		JSONObject params = HttpRequester.buildParams(ctx, order);
		assertEquals("2.3.2", params.getString("ver_sdk"));
		// The test adds no_order itself, and the answer echoes it back.
		params.put("no_order", order.orderNo);

		JSONObject answer = HttpRequester.sendRequest(params, order, new TransactionParams("2001", "pay"));

		assertEquals(SecurePayServer.UNPAID, answer.getString("ret_code"));
		assertEquals("2001", answer.getString("transcode"));
		assertEquals("N1", answer.getString("no_order"));
	}

	@Test
	public void productionModeUsesTheSecondAddressAndItsOwnKey() throws Exception {
		// With testMode off the request goes to secondaryUrl. It is not signed with the key the
		// server was built with, so the answer is BAD_SIGN.
		ServerUrls.secondaryUrl = server.url();
		order.testMode = false;

		JSONObject answer = HttpRequester.sendRequest(new JSONObject(), order, new TransactionParams("2001", "pay"));

		assertEquals(SecurePayServer.BAD_SIGN, answer.getString("ret_code"));
	}

	@Test
	public void answersThatAreNotJsonOrNeverComeBecomeErrorAnswers() throws Exception {
		// Without "secure_server/", the answer is not JSON, which gives 999995.
		ServerUrls.primaryUrl = server.url().replace("secure_server/", "");
		assertEquals("999995", HttpRequester.sendRequest(new JSONObject(), order, new TransactionParams("2001", "pay"))
				.getString("ret_code"));

		// Once the server is stopped no answer comes, which gives 999996.
		server.stop();
		ServerUrls.primaryUrl = server.url();
		assertEquals("999996", HttpRequester.sendRequest(new JSONObject(), order, new TransactionParams("2001", "pay"))
				.getString("ret_code"));
	}
}
