package com.brilavia.tools.orgss;

import android.util.Base64;

import com.brilavia.tools.FusionField;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA签名：商户私钥(PEM，PKCS#8)签订单和查询串，用户私钥(服务器下发，Base64的PKCS#8)签报文内容。
 * 签名为SHA1withRSA，Base64编码
 */
public class PCIKeyTool {

	private static final String SIGN_ALGORITHM = "SHA1withRSA";

	private static PrivateKey sMerchantKey;

	/**
	 * 读取商户私钥
	 */
	public static void init(InputStream pem) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(pem, "UTF-8"));
		StringBuilder sb = new StringBuilder();
		String line;
		while ((line = reader.readLine()) != null) {
			if (!line.startsWith("-----")) {
				sb.append(line.trim());
			}
		}
		reader.close();
		sMerchantKey = toPrivateKey(sb.toString());
	}

	/** 用商户私钥签名 */
	public static String sign(String src) {
		return sign(sMerchantKey, src);
	}

	/** 用用户私钥签名，没有用户私钥时(M056)返回null */
	public static String signWithUserPrivateKey(String src) {
		String userKey = FusionField.mUserInfo.getUserPrivateKeyPrivateKey();
		if (userKey == null || userKey.length() == 0) {
			return null;
		}
		return sign(toPrivateKey(userKey), src);
	}

	private static PrivateKey toPrivateKey(String base64Der) {
		try {
			byte[] der = Base64.decode(base64Der, Base64.DEFAULT);
			return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
		} catch (GeneralSecurityException e) {
			return null;
		}
	}

	private static String sign(PrivateKey key, String src) {
		if (key == null) {
			return null;
		}
		try {
			Signature signature = Signature.getInstance(SIGN_ALGORITHM);
			signature.initSign(key);
			signature.update(src.getBytes("UTF-8"));
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			return null;
		} catch (IOException e) {
			return null;
		}
	}
}
