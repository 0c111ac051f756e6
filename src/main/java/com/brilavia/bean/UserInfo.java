package com.brilavia.bean;

import java.io.Serializable;

/**
 * 用户信息，保存在SharedPreferences中
 */
public class UserInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String partnerUserId;
	private String merchantId;
	private String certNo;
	private String userPrivateKeyPrivateKey;

	public String getPartnerUserId() {
		return partnerUserId;
	}

	public void setPartnerUserId(String partnerUserId) {
		this.partnerUserId = partnerUserId;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public String getUserPrivateKeyPrivateKey() {
		return userPrivateKeyPrivateKey;
	}

	public void setUserPrivateKeyPrivateKey(String userPrivateKeyPrivateKey) {
		this.userPrivateKeyPrivateKey = userPrivateKeyPrivateKey;
	}
}
