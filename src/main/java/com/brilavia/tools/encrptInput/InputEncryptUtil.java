package com.brilavia.tools.encrptInput;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 输入内容(卡号、CVV2、手机号)在内存中加密保存：AES，密钥为密码的MD5，结果Base64编码
 */
public class InputEncryptUtil {

	private static final String ALGORITHM = "AES/ECB/PKCS5Padding";

	public static String encrypt(String plain, String password) {
		if (plain == null) {
			return null;
		}
		try {
			byte[] enc = getCipher(Cipher.ENCRYPT_MODE, password).doFinal(plain.getBytes("UTF-8"));
			return Base64.encodeToString(enc, Base64.NO_WRAP);
		} catch (Exception e) {
			return null;
		}
	}

	public static String decrypt(String encrypted, String password) {
		if (encrypted == null) {
			return null;
		}
		try {
			byte[] plain = getCipher(Cipher.DECRYPT_MODE, password).doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
			return new String(plain, "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	private static Cipher getCipher(int mode, String password) throws Exception {
		byte[] key = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(mode, new SecretKeySpec(key, "AES"));
		return cipher;
	}
}
