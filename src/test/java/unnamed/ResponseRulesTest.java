package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.shop.ShopApp;

/** The rules every parser rests on: the status/errcode envelope, the "600" network answer, lenient and strict fields. */
@RunWith(RobolectricTestRunner.class)
public class ResponseRulesTest {

	@Test
	public void envelope() {
		ResultResponse ok = new ResultResponse();
		// status sits at the top level, and result inside data.
		ok.parseResponse("{\"status\":\"ok\",\"data\":{\"result\":\"done\"}}");
		assertEquals("ok", ok.status);
		assertEquals("done", ok.result);

		ResultResponse error = new ResultResponse();
		error.parseResponse("{\"status\":\"error\",\"errcode\":\"client.login.no\",\"data\":{}}");
		assertEquals("error", error.status);
		assertEquals("client.login.no", error.errorCode);
		// On error, errcode goes to errorCode and result stays null.
		assertNull(error.result);
		assertEquals("客户端未登录", new ErrorMessages().getMessage(error.errorCode));

		ResultResponse noStatus = new ResultResponse();
		noStatus.parseResponse("{\"data\":{\"result\":\"done\"}}");
		// With no status, status becomes "server.nodata" and data is not read.
		assertEquals("server.nodata", noStatus.status);
		assertNull(noStatus.result);
	}

	@Test
	public void networkFailureAnswers600() throws Exception {
		ResultResponse parsed = new ResultResponse();
		// The literal body "600" maps to "server.netover".
		parsed.parseResponse("600");
		assertEquals("server.netover", parsed.status);

		ShopApp.use();
		int closedPort;
		// Port 0 picks a free port. Closing the socket leaves it refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		AppConfig.serverUrl = "http://127.0.0.1:" + closedPort;
		// A refused connection ends in the same "server.netover".
		assertEquals("server.netover", ApiManager.getInstance(RuntimeEnvironment.getApplication()).fetchCategories().status);
	}

	@Test
	public void lenientAndStrictFields() {
		// Lenient fields: the numeric id 7 becomes "7", numeric strings are parsed, and favorite 1
		// becomes true.
		String deal = "{\"status\":\"ok\",\"data\":{\"list\":[{\"id\":7,\"nowprice\":\"9.5\",\"surplus\":\"3\",\"favorite\":1,"
				+ "\"begintime\":\"100\",\"overtime\":\"200\"}],\"count\":{\"total\":\"1\",\"pagenow\":1}}}";
		ProductListResponse lenient = new ProductListResponse();
		lenient.parseResponse(deal);
		ProductInfo product = lenient.products.items.get(0);
		assertEquals("7", product.id);
		assertEquals(9.5, product.nowPrice, 0.001);
		assertEquals(3, product.surplus);
		assertTrue(product.favorite);
		assertEquals(200L, product.overTime);
		assertEquals(1, lenient.products.total);

		try {
			// begintime given as a JSON number throws ClassCastException, so it must be a numeric
			// string.
			new ProductListResponse().parseResponse(deal.replace("\"begintime\":\"100\"", "\"begintime\":100"));
			throw new AssertionError("begintime must be a numeric string");
		} catch (ClassCastException expected) {
		}
		try {
			// Address count fields given as strings, like perpage "10", throw ClassCastException.
			new AddressListResponse().parseResponse("{\"status\":\"ok\",\"data\":{\"list\":[],"
					+ "\"count\":{\"total\":0,\"perpage\":\"10\",\"pageall\":1,\"pagenow\":1,\"paged\":false}}}");
			throw new AssertionError("address count fields must be JSON numbers");
		} catch (ClassCastException expected) {
		}
	}
}
