package com.brilavia.bean;

import java.io.Serializable;

/**
 * 受理银行信息
 */
public class BankInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String bankId;
	private String bankName;
	private String bankType;// 1：信用卡，2：借记卡
	private String lastUsedTime;

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankType() {
		return bankType;
	}

	public void setBankType(String bankType) {
		this.bankType = bankType;
	}

	public String getLastUsedTime() {
		return lastUsedTime;
	}
}
