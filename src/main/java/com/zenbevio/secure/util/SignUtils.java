package com.zenbevio.secure.util;

import android.util.Log;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUtils {
	
	/**
	 * 签名
	 * 
	 * @param params
	 * @param key
	 * @return
	 */
	public static JSONObject signParams(JSONObject params, String key) {

		if (params == null)
			return null;

		List<NameValuePair> listParams = new ArrayList<NameValuePair>();

		Iterator<String> itor = params.keys();
		String s = null;

		while (itor.hasNext()) {

			s = itor.next();

			//UTF-8编码为原始请求参数编码
			try {
				params.put(s, URLEncoder.encode(params.optString(s, ""), "utf-8"));
			} catch (Exception e) {
				e.printStackTrace();
			}

			listParams.add(new BasicNameValuePair(s, params.optString(s, "")));

		}
		
		listParams.add(new BasicNameValuePair("sign_type", "MD5"));

		Collections.sort(listParams, new ParamComparator());

		StringBuffer b = new StringBuffer();

		for (NameValuePair param : listParams) {

			if (!AmountFormatter.isEmpty(param.getValue())) {
				b.append(param.getName()).append("=").append(param.getValue());
				b.append("&");
			}

		}

		b.append("sign_key").append("=").append(key);

		ByteEncoder md5 = new ByteEncoder();

		try {
			params.put("signature", md5.md5(b.toString()));
			params.put("sign_type", "MD5");
		} catch (JSONException e) {
			Log.e("SignUtils", e.getMessage(), e);
		}

		return params;

	}

	
}
