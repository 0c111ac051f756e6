/*
 * Reply type that adds the bankNames text, filled by the bank-name parser, to the shared response
 * fields.
 */
package com.brilavia.interfaceVo.querybankname;

import com.brilavia.BaseResponse;

public class BankNameResponse extends BaseResponse {
	//银行名称
	private String bankNames;
	public String getBankNames() {
		return bankNames;
	}

	public void setBankNames(String bankNames) {
		this.bankNames = bankNames;
	}
}
