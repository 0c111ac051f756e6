package com.brilavia.tools.encrptInput;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 输入内容(卡号、CVV2、手机号)在内存中加密保存：AES-GCM，每次随机IV放在密文前，密钥为密码的MD5，结果Base64编码
 */
public class InputEncryptUtil {

	private static final String ALGORITHM = "AES/GCM/NoPadding";

	private static final int IV_LENGTH = 12;

	public static String encrypt(String plain, String password) {
		if (plain == null) {
			return null;
		}
		try {
			byte[] iv = new byte[IV_LENGTH];
			new SecureRandom().nextBytes(iv);
			byte[] enc = getCipher(Cipher.ENCRYPT_MODE, password, iv).doFinal(plain.getBytes("UTF-8"));
			byte[] out = Arrays.copyOf(iv, IV_LENGTH + enc.length);
			System.arraycopy(enc, 0, out, IV_LENGTH, enc.length);
			return Base64.encodeToString(out, Base64.NO_WRAP);
		} catch (Exception e) {
			return null;
		}
	}

	public static String decrypt(String encrypted, String password) {
		if (encrypted == null) {
			return null;
		}
		try {
			byte[] data = Base64.decode(encrypted, Base64.NO_WRAP);
			byte[] plain = getCipher(Cipher.DECRYPT_MODE, password, Arrays.copyOf(data, IV_LENGTH))
					.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
			return new String(plain, "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	private static Cipher getCipher(int mode, String password, byte[] iv) throws Exception {
		byte[] key = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
		return cipher;
	}
}
