/*
 * Holds the parsed result of a card unbind call, adding three string fields to those of
 * BaseResponse.
 */
package com.brilavia.interfaceVo.bankunbind;

import com.brilavia.BaseResponse;

public class BankUnBindResponse extends BaseResponse{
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
	/**
	 * Starts as an empty string, so the getter returns "" rather than null when the reply has no
	 * unbindResults element.
	 */
	private String unbindResults = "";
	public String getUnbindResults() {
		return unbindResults;
	}
	public void setUnbindResults(String unbindResults) {
		this.unbindResults = unbindResults;
	}
	
}
