package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.soldavio.www.TTtuangouApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.shop.ShopApp;

/** The network jobs as the tasks run them: ApiManager -> provider -> ApiClient -> HTTP -> parser, against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopApiTest {
	private Context app;
	private ApiManager api;

	@Before
	public void setUp() {
		ShopApp.use();
		app = RuntimeEnvironment.getApplication();
		api = ApiManager.getInstance(app);
	}

	/** StartupTask: fetch a signed token, store it, and every later request carries it. */
	private String startSession() {
		// A token must be saved with saveToken before later requests carry it.
		TokenResponse token = api.fetchToken();
		assertEquals("ok", token.status);
		api.saveToken(token.token);
		return token.token;
	}

	private static List<NameValuePair> params(String... kv) {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		for (int i = 0; i < kv.length; i += 2)
			list.add(new BasicNameValuePair(kv[i], kv[i + 1]));
		return list;
	}

	@Test
	public void tokenRoundTrip() {
		// Before a session, requests fail with "client.token.error".
		assertEquals("client.token.error", api.fetchCategories().errorCode);
		String token = startSession();
		assertEquals(token, api.getSessionToken());
		// The saved token is also cached on the application, which must be a TTtuangouApplication.
		assertEquals(token, ((TTtuangouApplication) app).getCachedKey());
		CategoryResponse categories = api.fetchCategories();
		assertEquals("ok", categories.status);
		assertEquals("全部分类", categories.categories.get(0).name);
	}

	@Test
	public void pagedProductList() {
		startSession();
		// Pages count from 1.
		ProductListResponse first = api.fetchProducts(params("sort", "default", "location", "39.93,116.45", "page", "1"));
		assertEquals("ok", first.status);
		CollectionPage page = first.products;
		assertEquals(4, page.items.size());
		assertEquals(1, page.pageNow);
		// Nine deals at four per page give pageAll 3.
		assertEquals(3, page.pageAll);
		assertTrue(page.paged);
		assertEquals("老北京火锅双人套餐", page.items.get(0).name);
		assertEquals(99.0, page.items.get(0).nowPrice, 0.001);
		// distance is a whole-number string, under 1000 for this location.
		assertTrue(Long.parseLong(page.items.get(0).distance) < 1000);

		ProductListResponse second = api.fetchProducts(params("sort", "default", "location", "39.93,116.45",
				"page", "" + (page.pageNow + 1)));
		assertEquals(9, second.products.total);
		assertEquals(4, second.products.items.size());
		assertTrue(second.products.paged);
		Set<String> ids = new HashSet<String>();
		for (ProductInfo deal : page.items)
			ids.add(deal.id);
		// Page 2 holds no deal from page 1.
		assertFalse(ids.contains(second.products.items.get(0).id));
	}

	@Test
	public void loginWithWrongThenRightPassword() {
		startSession();
		LoginResponse wrong = api.login("demo", "wrong");
		assertEquals("error", wrong.status);
		assertEquals("登录时密码错误", new ErrorMessages().getMessage(wrong.errorCode));
		// After a failed login, userId reads "-1".
		assertEquals("-1", api.fetchUserInfo().userInfo.userId);

		LoginResponse right = api.login("demo", "demo1234");
		assertEquals("ok", right.status);
		assertNotNull(right.loginResult);
		UserInfoResponse info = api.fetchUserInfo();
		// saveUser stores the fetched info before loadAccount reads the balance.
		api.saveUser(info.userInfo);
		assertEquals("demo", info.userInfo.userName);
		assertEquals("100.00", api.loadAccount().balance);
	}

	@Test
	public void addressSavedAndListed() {
		startSession();
		api.login("demo", "demo1234");
		AddressIdResponse saved = api.saveAddress(params("province", "440000", "city", "440300", "country", "440305",
				"name", "张三", "phone", "13900000000", "address", "科技园1号", "zip", "518000"));
		assertEquals("ok", saved.status);

		AddressList list = api.fetchAddressList(null).addressList;
		assertEquals(1, list.total);
		Consignee consignee = list.items.get(0);
		assertEquals(saved.addressId, consignee.id);
		// region joins the province, city and district codes with commas. regionLoc gives their
		// names separated by spaces.
		assertEquals("440000,440300,440305", consignee.region);
		assertEquals("广东省 深圳市 南山区", consignee.regionLoc);
		assertEquals("518000", consignee.zipcode);
	}
}
