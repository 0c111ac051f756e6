package com.brilavia.base;

/**
 * 通讯或解析出错时的异常，code作为应答码交给界面
 */
public class CommException extends Exception {

	private static final long serialVersionUID = 1L;

	/** 报文无法解析等未指明应答码的错误为99 */
	private String code = "99";

	public CommException(String message) {
		super(message);
	}

	public CommException(String code, String message) {
		super(message);
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
