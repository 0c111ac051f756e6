package com.zenbevio.secure.model;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

/**
 * 服务端下发的支持银行配置
 */
public class BankConfig implements Serializable {

	/** 信用卡白名单 */
	public List<BankInfo2> creditBankList;

	/** 借记卡白名单 */
	public List<BankInfo2> debitBankList;

	/** 暂停服务的信用卡银行编号 */
	public Set<String> creditSuspendBanks;

	/** 暂停服务的借记卡银行编号 */
	public Set<String> debitSuspendBanks;

	/** 下载地址 */
	public String downloadUrl = "";

}
