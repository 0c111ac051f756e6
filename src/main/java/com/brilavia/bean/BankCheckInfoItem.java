package com.brilavia.bean;

import java.io.Serializable;

/**
 * 银行需要校验的项，1表示需要输入
 */
public class BankCheckInfoItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String bankId;
	private String cardType;
	private String chnnelCode;
	private String pan;
	private String cvv2 = "0";
	private String expiredDate = "0";
	private String idType;
	private String idNumber = "0";
	private String cardHolderName = "0";
	private String mobile = "0";
	private String validateCode;
	private String supCard;

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setChnnelCode(String chnnelCode) {
		this.chnnelCode = chnnelCode;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	public String getCvv2() {
		return cvv2;
	}

	public void setCvv2(String cvv2) {
		this.cvv2 = cvv2;
	}

	public String getExpiredDate() {
		return expiredDate;
	}

	public void setExpiredDate(String expiredDate) {
		this.expiredDate = expiredDate;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getCardHolderName() {
		return cardHolderName;
	}

	public void setCardHolderName(String cardHolderName) {
		this.cardHolderName = cardHolderName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}

	public void setSupCard(String supCard) {
		this.supCard = supCard;
	}
}
