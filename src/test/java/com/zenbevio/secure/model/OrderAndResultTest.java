package com.zenbevio.secure.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

public class OrderAndResultTest {

	@Test
	public void orderJsonIsReadAndPassedOnWithThePartnersSignRenamed() throws Exception {
		// org.json accepts the single-quoted keys and values.
		OrderInfo2 order = new OrderInfo2(new JSONObject("{'oid_partner':'P1','no_order':'N1','money_order':'0.01',"
				+ "'user_id':'U1','sign':'S','sign_type':'MD5','test_mode':'1','sign_mode':'0'}"), 42L);

		assertEquals("P1", order.partnerId);
		assertEquals("N1", order.orderNo);
		// With no id type in the JSON, idType is "0".
		assertEquals("0", order.idType);
		assertTrue(order.testMode);
		assertFalse(order.signMode);
		JSONObject raw = new JSONObject(order.rawJson);
		assertEquals("S", raw.getString("partner_sign"));
		assertEquals("MD5", raw.getString("partner_sign_type"));
		// sign and sign_type are renamed to partner_sign and partner_sign_type. test_mode is left
		// out of rawJson.
		assertFalse(raw.has("sign") || raw.has("sign_type") || raw.has("test_mode"));
	}

	@Test
	public void answersAreReadAndTheirSixDigitCodesShortened() throws Exception {
		ApiResult r = new ApiResult("{'ret_code':'999997','ret_msg':'超时'}");
		assertEquals("超时", r.getRetMsg());
		// A six-digit code is cut to four characters (999997 becomes 9997). Four-digit codes pass
		// unchanged, and a body that is not JSON gives 9999.
		assertEquals("9997", new JSONObject(r.getNormalizedJson()).getString("ret_code"));
		assertEquals("0000", new JSONObject(new ApiResult("{'ret_code':'0000'}").getNormalizedJson()).getString("ret_code"));
		assertEquals("9999", new JSONObject(new ApiResult("not json").getNormalizedJson()).getString("ret_code"));

		ApiResult e = ApiResult.paramError("no_order");
		assertEquals("1004", new JSONObject(e.getNormalizedJson()).getString("ret_code"));
		// The failing field name is appended in brackets.
		assertEquals("商户请求参数校验错误[no_order]", e.getRetMsg());
	}
}
