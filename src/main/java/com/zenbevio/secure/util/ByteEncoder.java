package com.zenbevio.secure.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要，结果为小写十六进制串
 */
public class ByteEncoder {

	public String md5(String s) {
		try {
			return encode(s.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	public String encode(byte[] data) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(data);
			StringBuilder b = new StringBuilder();
			for (byte d : digest) {
				b.append(String.format("%02x", d & 0xff));
			}
			return b.toString();
		} catch (NoSuchAlgorithmException e) {
			return "";
		}
	}

}
