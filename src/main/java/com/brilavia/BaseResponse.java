package com.brilavia;

/**
 * 应答报文的公共部分，responseCode为"00"表示成功
 */
public class BaseResponse {

	private String responseCode;
	private String responseMsg;

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseMsg() {
		return responseMsg;
	}

	public void setResponseMsg(String responseMsg) {
		this.responseMsg = responseMsg;
	}
}
