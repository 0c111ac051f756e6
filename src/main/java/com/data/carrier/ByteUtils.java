package com.data.carrier;

final class ByteUtils {

	/**
	 * 取定长字段：不足len字节补0，超出截断
	 */
	static byte[] transform(byte[] b, int len) {
		byte[] out = new byte[len];
		System.arraycopy(b, 0, out, 0, Math.min(b.length, len));
		return out;
	}
}
