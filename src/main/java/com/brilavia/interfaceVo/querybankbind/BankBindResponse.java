/*
 * Holds a parsed bank-binding query reply: the inherited code and message, summary values kept as
 * the raw element text, and a map of per-card check details. BankBindNewPuller fills every field
 * but customerId. BankBindPuller leaves customerId, both bank-name fields and the map unset. A
 * field whose element is absent or empty stays null.
 */
package com.brilavia.interfaceVo.querybankbind;

import com.brilavia.BaseResponse;
import com.brilavia.bean.BankCheckInfoItem;

import java.util.HashMap;

public class BankBindResponse extends BaseResponse {

	private String customerId;// 用户编号
	private String shortPans;// 卡号后4位
	private String shortPhones;// 手机号后4位
	/**
	 * These combined values are stored as single strings exactly as they arrive; this class does
	 * no splitting.
	 */
	private String bankIds;// 将无卡和快捷银行id合并，先快捷后无卡
	private String authBankIds;// 快捷银行id
	private String cardIds;// 将无卡和快捷csid合并，先快捷后无卡，此字段无卡为:0
	private String lastUsedTimes;// 将无卡和快捷最后一次支付时间合并,先快捷后无卡,此字段无卡为:0
	private String authDebitBankIds;// 无卡银行id
	private String cardTypes;// 将无卡和快捷合并，先快捷后无卡，无卡为debit,快捷为debit和credit
	private String authBankNames;// 快捷银行名称
	private String authDebitBankNames;// 无卡银行名称
	private HashMap<String, BankCheckInfoItem> bankCheckInfosMap;// 以银行id加卡类型为键

	/**
	 * Returns the same map the puller fills, or null if the reply had no checkMapList.
	 */
	public HashMap<String, BankCheckInfoItem> getBankCheckInfosMap() {
		return bankCheckInfosMap;
	}

	public void setBankCheckInfosMap(
			HashMap<String, BankCheckInfoItem> bankCheckInfosMap) {
		this.bankCheckInfosMap = bankCheckInfosMap;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getShortPans() {
		return shortPans;
	}

	public void setShortPans(String shortPans) {
		this.shortPans = shortPans;
	}

	public String getShortPhones() {
		return shortPhones;
	}

	public void setShortPhones(String shortPhones) {
		this.shortPhones = shortPhones;
	}

	public String getBankIds() {
		return bankIds;
	}

	public void setBankIds(String bankIds) {
		this.bankIds = bankIds;
	}

	public String getAuthBankIds() {
		return authBankIds;
	}

	public void setAuthBankIds(String authBankIds) {
		this.authBankIds = authBankIds;
	}

	public String getCardIds() {
		return cardIds;
	}

	public void setCardIds(String cardIds) {
		this.cardIds = cardIds;
	}

	public String getLastUsedTimes() {
		return lastUsedTimes;
	}

	public void setLastUsedTimes(String lastUsedTimes) {
		this.lastUsedTimes = lastUsedTimes;
	}

	public String getAuthDebitBankIds() {
		return authDebitBankIds;
	}

	public void setAuthDebitBankIds(String authDebitBankIds) {
		this.authDebitBankIds = authDebitBankIds;
	}

	public String getCardTypes() {
		return cardTypes;
	}

	public void setCardTypes(String cardTypes) {
		this.cardTypes = cardTypes;
	}

	public String getAuthBankNames() {
		return authBankNames;
	}

	public void setAuthBankNames(String authBankNames) {
		this.authBankNames = authBankNames;
	}

	public String getAuthDebitBankNames() {
		return authDebitBankNames;
	}

	public void setAuthDebitBankNames(String authDebitBankNames) {
		this.authDebitBankNames = authDebitBankNames;
	}

}
