package com.brilavia.interfaceVo.paymms;

import com.brilavia.BaseRequest;

/**
 * 支付短信请求(M005)
 */
public class PayMmsRequest extends BaseRequest {

	private String phoneNo;
	private String customerId;
	private String pan;
	private String shortPan;
	private String amt;
	private String orderId;
	private int vaType;
	private String token;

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

	public int getVaType() {
		return vaType;
	}

	public void setVaType(int vaType) {
		this.vaType = vaType;
	}

	public String getToken() {
		return token;
	}
}
