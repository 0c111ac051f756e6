/*
 * Holds one bank card's details as plain string fields, with getters and setters and no
 * validation. Two cards count as equal when their bank id and short card number both match, so the
 * same card is recognised whatever its id, type or last-used time. toString builds a one-line
 * summary and uses CommonUtils to format the card and phone numbers.
 */
package com.brilavia.bean;

import com.brilavia.tools.CommonUtils;

import java.io.Serializable;

/**
 *
 * @Description: 存储卡片的信息
 *
 */
public class CardInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String cardShortPan;
	private String cardBankId;
	private String cardShortPhone;
	private String cardType;
	private String cardId;
	private String cardBankName;
	private String cardFullNum;

	public String getCardFullNum() {
		return cardFullNum;
	}

	public void setCardFullNum(String cardFullNum) {
		this.cardFullNum = cardFullNum;
	}

	public String getCardBankName() {
		return cardBankName;
	}

	public void setCardBankName(String cardBankName) {
		this.cardBankName = cardBankName;
	}

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public String getCardBankId() {
		return cardBankId;
	}

	public void setCardBankId(String cardBankId) {
		this.cardBankId = cardBankId;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getCardShortPan() {
		return cardShortPan;
	}

	public void setCardShortPan(String cardShortPan) {
		this.cardShortPan = cardShortPan;
	}

	public String getCardShortPhone() {
		return cardShortPhone;
	}

	public void setCardShortPhone(String cardShortPhone) {
		this.cardShortPhone = cardShortPhone;
	}

	/**
	 * ComparatorCard compares this value as a plain string, so its text format decides the order
	 * in which cards are sorted.
	 */
	private String cardLastUsedTime;

	public String getCardLastUsedTime() {
		return cardLastUsedTime;
	}

	public void setCardLastUsedTime(String cardLastUsedTime) {
		this.cardLastUsedTime = cardLastUsedTime;
	}

	/**
	 * 银行ID和卡号后几位都相同时视为同一张卡
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null) {
			return false;
		} else if (!(obj instanceof CardInfo)) {
			return false;
		} else {
			CardInfo tmp = (CardInfo) obj;
			// This card's bank id and short pan must both be non-null, because equals is called on
			// them; null values on the other card just give false.
			if (this.getCardBankId().equals(tmp.getCardBankId())
					&& this.getCardShortPan().equals(tmp.getCardShortPan())) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public String toString() {
		StringBuilder ret = new StringBuilder();

		ret.append("cardId: ").append(this.cardId).append("    ");
		ret.append("cardBankId: ").append(this.cardBankId).append("    ");
		// A cardType of "1" is shown as a credit card and any other value as a debit card;
		// cardType must be non-null here.
		ret.append("cardType: ")
				.append(this.cardType.equals("1") ? "信用卡" : "借记卡")
				.append("    ");
		ret.append("cardShortPan: ")
				.append(CommonUtils.getFormatedBankCardNum(this.cardShortPan))
				.append("    ");
		ret.append("cardShortPhone: ")
				.append(CommonUtils.getFormatedPhoneNum(this.cardShortPhone))
				.append("    ");
		ret.append("cardLastUsedTime: ").append(this.cardLastUsedTime)
				.append("    ").append("\n");

		return ret.toString();
	}
}
