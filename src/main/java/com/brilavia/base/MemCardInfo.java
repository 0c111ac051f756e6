package com.brilavia.base;

import java.io.Serializable;

/**
 * 商户传入的银行卡信息
 */
public class MemCardInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cardName = "";

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}
}
