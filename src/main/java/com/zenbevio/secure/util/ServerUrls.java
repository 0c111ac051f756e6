package com.zenbevio.secure.util;

/**
 * 服务器地址，默认取EncodedConstants中编码保存的地址，宿主或测试可改指别处
 */
public class ServerUrls {

	/** 测试环境地址 */
	public static String primaryUrl = EncodedConstants.primaryValue;

	/** 生产环境地址 */
	public static String secondaryUrl = EncodedConstants.secondaryValue;

}
