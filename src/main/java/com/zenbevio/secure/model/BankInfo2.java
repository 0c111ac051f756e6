package com.zenbevio.secure.model;

import java.io.Serializable;

/**
 * 银行对象定义
 * 
 */
public class BankInfo2 implements Serializable {

	public String bankName = "";// 银行名称“中国银行”

	public String creditFlag = ""; // 1为信用卡 0为普通卡

	public String bankCode = "";

	public String suspendFlag = "0"; // 0-为有效 1-为无效

	/** 卡支付规则【由服务端计算返回】 */
	public String bankPara;

}
