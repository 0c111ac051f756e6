package com.zenbevio.secure.model;

import java.io.Serializable;

/**
 * 一张卡（银行）及其支付规则
 */
public class BankRule implements Serializable {

	public String bankCode = "";

	public String bankName = "";

	/** 1为信用卡 其它为借记卡 */
	public String creditFlag = "";

	/** 2为该卡无法支付 */
	public String statusFlag = "";

	/** 单笔限额 */
	public String amount = "";

}
