package com.brilavia.interfaceVo.uploadpubkey;

import com.brilavia.BaseRequest;

/**
 * 获取用户证书请求(M056)
 */
public class UploadPubKeyRequest extends BaseRequest {

	/**
	 * Every field is a plain string carried as set. This class neither computes nor checks
	 * orderSign or querySign, so the caller must supply both.
	 */
	private String bizSignType;
	private String orderId;
	private String amt;
	private String merchantDisplayName;
	private String productName;
	private String unitPrice;
	private String total;
	private String merchantOrderTime;
	private String orderSign;
	private String querySign;

	public String getBizSignType() {
		return bizSignType;
	}

	public void setBizSignType(String bizSignType) {
		this.bizSignType = bizSignType;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}

	public String getMerchantDisplayName() {
		return merchantDisplayName;
	}

	public void setMerchantDisplayName(String merchantDisplayName) {
		this.merchantDisplayName = merchantDisplayName;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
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
