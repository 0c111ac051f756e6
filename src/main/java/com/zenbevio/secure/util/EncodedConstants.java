package com.zenbevio.secure.util;

public interface EncodedConstants {
	
	// 编码后的常量，使用时解码
	public static final String primaryValue = new String(
			ByteCodec
					.decode("aHR0cDovL3Rlc3QueWludG9uZy5jb20uY24vc2VjdXJlX3NlcnZlci8="));

	public static final String secondaryValue = new String(
			ByteCodec
					.decode("aHR0cHM6Ly95aW50b25nLmNvbS5jbi9zZWN1cmVfc2VydmVyLw=="));
	
}
