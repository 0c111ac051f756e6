package com.brilavia.interfaceVo.querycardbin;

import com.brilavia.BaseResponse;

/**
 * 卡BIN查询应答(M057)
 */
public class CardBinResponse extends BaseResponse {

	/**
	 * All three are raw strings from the reply. Nothing here maps cardType or noticeFlag to other
	 * values.
	 */
	private String bankId;
	private String cardType;
	private String noticeFlag;

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getNoticeFlag() {
		return noticeFlag;
	}

	public void setNoticeFlag(String noticeFlag) {
		this.noticeFlag = noticeFlag;
	}
}
