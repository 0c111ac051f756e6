package com.brilavia.interfaceVo.uploadpubkey;

import com.brilavia.BaseResponse;

/**
 * 获取用户证书应答(M056)
 */
public class UploadPubKeyResponse extends BaseResponse {

	private String certNo;
	/**
	 * The private key is held as a plain String for as long as this object lives.
	 */
	private String privateKey;

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public String getPrivateKey() {
		return privateKey;
	}

	public void setPrivateKey(String privateKey) {
		this.privateKey = privateKey;
	}
}
