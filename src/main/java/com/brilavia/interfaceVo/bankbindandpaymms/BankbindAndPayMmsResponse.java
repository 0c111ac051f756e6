package com.brilavia.interfaceVo.bankbindandpaymms;

import com.brilavia.BaseResponse;

/**
 * 绑定且支付短信应答(M063)
 */
public class BankbindAndPayMmsResponse extends BaseResponse {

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
