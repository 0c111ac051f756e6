/*
 * Holds the bankIds value that the bank-name service writes into the signed message body.
 */
package com.brilavia.interfaceVo.querybankname;

import com.brilavia.BaseRequest;

public class BankNameRequest extends BaseRequest{
	//银行编码
	private String bankIds;
	public String getBankIds() {
		return bankIds;
	}

	public void setBankIds(String bankIds) {
		this.bankIds = bankIds;
	}
}
