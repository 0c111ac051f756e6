package com.brilavia.interfaceVo.paymms;

import com.brilavia.BaseResponse;

/**
 * 支付短信应答(M005)
 */
public class PayMmsResponse extends BaseResponse {

	/**
	 * The only field this reply adds to BaseResponse.
	 */
	private String token;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
