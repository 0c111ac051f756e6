package com.zenbevio.secure.util;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class SignUtilsTest {

	@Test
	public void signsTheSortedEncodedNonEmptyPairsWithTheKey() throws Exception {
		JSONObject params = new JSONObject("{'b':'x y','a':'中','c':''}");

		JSONObject signed = SignUtils.signParams(params, "K");

		// The empty "c" is skipped. Keys are sorted, values URL-encoded, and sign_type and
		// sign_key appended.
		String text = "a=%E4%B8%AD&b=x+y&sign_type=MD5&sign_key=K";
		assertEquals(new ByteEncoder().md5(text), signed.getString("signature"));
		assertEquals("MD5", signed.getString("sign_type"));
		// The encoded values are written back into the passed object.
		assertEquals("%E4%B8%AD", params.getString("a"));
	}
}
