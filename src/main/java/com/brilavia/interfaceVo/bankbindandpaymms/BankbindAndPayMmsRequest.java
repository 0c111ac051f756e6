package com.brilavia.interfaceVo.bankbindandpaymms;

import com.brilavia.BaseRequest;

/**
 * 绑定且支付短信请求(M063)
 */
public class BankbindAndPayMmsRequest extends BaseRequest {

	private String phoneNo;
	private String customerId;
	private String pan;
	private String shortPan;
	private String amt;
	private String orderId;
	private String bankId;
	private int idType;
	private String id;
	private String holderName;
	private String expireDate;
	private String cvv2;
	private String token;
	private int vaType;

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getPan() {
		return pan;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	public String getShortPan() {
		return shortPan;
	}

	public void setShortPan(String shortPan) {
		this.shortPan = shortPan;
	}

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public int getIdType() {
		return idType;
	}

	public void setIdType(int idType) {
		this.idType = idType;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHolderName() {
		return holderName;
	}

	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public String getCvv2() {
		return cvv2;
	}

	public void setCvv2(String cvv2) {
		this.cvv2 = cvv2;
	}

	public String getToken() {
		return token;
	}

	public int getVaType() {
		return vaType;
	}

	public void setVaType(int vaType) {
		this.vaType = vaType;
	}
}
