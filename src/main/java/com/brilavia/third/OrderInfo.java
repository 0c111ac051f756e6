/*
 * Serializable holder for one order: merchant, product, prices, paid amount, order time, place and
 * two signatures. It can be built empty and filled through setters, or filled in one step by the
 * ten-argument constructor. Every value is kept as a String with no parsing or checking, so
 * amounts and times keep whatever format the caller gives them.
 */
package com.brilavia.third;

import java.io.Serializable;

public class OrderInfo implements Serializable{
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 2L;
	private String merchantName;//商户名称--商户申请开户时填写的编码
	private String productName;//产品名称
	private String unitPrice;//单价
	private String total;//总金额
	private String amt;//实际支付金额
	private String merchantOrderTime;//下单时间
	private String orderId;//订单号
	private String orderAdress;//交易/订单地点
	private String orderSign;//订单签名
	private String querySign;//供最后查询响应时核对
	
	/**
	 * Leaves every field null until a setter assigns it.
	 */
	public OrderInfo(){}
	
	/**
	 * Arguments are assigned by position in this exact order. All ten are Strings, so swapping
	 * two, for example total and amt, still compiles and silently stores wrong values.
	 */
	public OrderInfo(String merchantName, String productName,
			String unitPrice, String total, String amt,
			String merchantOrderTime, String orderId,
			String orderAdress, String orderSign, String querySign) {
		this.merchantName = merchantName;
		this.productName = productName;
		this.unitPrice = unitPrice;
		this.total = total;
		this.amt = amt;
		this.merchantOrderTime = merchantOrderTime;
		this.orderId = orderId;
		this.orderAdress = orderAdress;
		this.orderSign = orderSign;
		this.querySign = querySign;
	}
	
	/**
	 * The field and accessor names spell "Adress" as shown; any code using them must use the same
	 * spelling.
	 */
	public String getOrderAdress() {
		return orderAdress;
	}

	public void setOrderAdress(String orderAdress) {
		this.orderAdress = orderAdress;
	}

	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getMerchantName() {
		return merchantName;
	}
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
	public String getUnitPrice() {
		return unitPrice;
	}
	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public String getAmt() {
		return amt;
	}
	public void setAmt(String amt) {
		this.amt = amt;
	}
	public String getMerchantOrderTime() {
		return merchantOrderTime;
	}
	public void setMerchantOrderTime(String merchantOrderTime) {
		this.merchantOrderTime = merchantOrderTime;
	}
	public String getOrderSign() {
		return orderSign;
	}
	public void setOrderSign(String orderSign) {
		this.orderSign = orderSign;
	}
	public String getQuerySign() {
		return querySign;
	}
	public void setQuerySign(String querySign) {
		this.querySign = querySign;
	}
}
