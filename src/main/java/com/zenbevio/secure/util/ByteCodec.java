package com.zenbevio.secure.util;

import android.util.Base64;

/**
 * Base64解码
 */
public class ByteCodec {

	public static byte[] decode(String s) {
		return Base64.decode(s, Base64.DEFAULT);
	}

}
