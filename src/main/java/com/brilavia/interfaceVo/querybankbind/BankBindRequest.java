/*
 * Bank-binding query request that adds one optional querySign value to BaseRequest.
 */
package com.brilavia.interfaceVo.querybankbind;

import com.brilavia.BaseRequest;

public class BankBindRequest extends BaseRequest {

	private String querySign;

	public String getQuerySign() {
		return querySign;
	}

	public void setQuerySign(String querySign) {
		this.querySign = querySign;
	}
}
