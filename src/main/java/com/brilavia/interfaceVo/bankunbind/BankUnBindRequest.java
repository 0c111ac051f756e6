/*
 * Holds the input of a card unbind call on top of the fields inherited from BaseRequest.
 * BankUnBindService writes each non-null field as its own element.
 */
package com.brilavia.interfaceVo.bankunbind;

import com.brilavia.BaseRequest;

public class BankUnBindRequest extends BaseRequest{
	
	private String bankId;
	private String shortPan;
	//用户编号
	private String customerId;
	/**
	 * These are the plural counterparts of shortPan and bankId. Each of the four is sent only when
	 * set, so callers may fill either pair or both.
	 */
	private String shortPans;
	private String bankIds;
	public String getShortPans() {
		return shortPans;
	}
	public void setShortPans(String shortPans) {
		this.shortPans = shortPans;
	}
	public String getBankIds() {
		return bankIds;
	}
	public void setBankIds(String bankIds) {
		this.bankIds = bankIds;
	}
	public String getShortPan() {
		return shortPan;
	}
	public void setShortPan(String shortPan) {
		this.shortPan = shortPan;
	}
	public String getCustomerId() {
		return customerId;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public String getBankId() {
		return bankId;
	}
	public void setBankId(String bankId) {
		this.bankId = bankId;
	}
}
