package com.zenbevio.secure.transaction;

/**
 * 交易类型：交易码及服务器地址后的路径
 */
public class TransactionParams {

	public final String transCode;

	public final String path;

	public TransactionParams(String transCode, String path) {
		this.transCode = transCode;
		this.path = path;
	}

}
