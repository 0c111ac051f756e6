package com.brilavia.interfaceVo.querycardbin;

import com.brilavia.BaseRequest;

/**
 * 卡BIN查询请求(M057)
 */
public class CardBinRequest extends BaseRequest {

	/**
	 * The card number is stored exactly as given, without trimming or checking.
	 */
	private String pan;

	public String getPan() {
		return pan;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}
}
