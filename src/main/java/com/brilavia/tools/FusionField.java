/*
 * Process-wide mutable state kept in public static fields: screen size, server and gateway
 * addresses, credit and debit bank names and ids, bound cards, supported banks, user, order and
 * member card info. Any code can read or replace these at any time without synchronization. The
 * values last only as long as the class stays loaded.
 */
package com.brilavia.tools;

import com.brilavia.base.MemCardInfo;
import com.brilavia.bean.BankCheckInfoItem;
import com.brilavia.bean.BankInfo;
import com.brilavia.bean.CardInfo;
import com.brilavia.bean.UserInfo;
import com.brilavia.third.OrderInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FusionField {
	
	public static boolean isCreditCardPay;//是否是信用卡支付(供添加银行卡以及支付时时使用)，true：信用卡支付；false：储蓄卡
	// 手机分辨率
	public static int mScreenWidth = 480;
	/**
	 * These defaults of 480 by 800 hold until some code assigns the fields.
	 */
	public static int mScreenHeight = 800;
	// 资源文件夹
	public static String mResPath = "";
	// 服务器地址
	public static String mServerUrl = "";
	// 支付网关地址(Demo使用)
	public static String mGatewayUrl = "https://mobile.99bill.com:443/payment";
	// 加载列表 下单时填入
	public static  String mOrderSign = "";
	// 贷记卡列表
	public static HashMap<String, String> mBankNamesCredit = new HashMap<String, String>();
	// 借记卡列表
	public static HashMap<String, String> mBankNamesDebit = new HashMap<String, String>();
	// 贷记卡银行ID
	public static String[] mCreditBankIds = null;
	// 借记卡银行ID
	public static String[] mDebitBankIds = null;
	// 贷记卡银行名字
	public static String[] mCreditBankNames = null;
	// 借记卡银行名字
	public static String[] mDebitBankNames = null;
	// 绑卡后 银行卡信息(传过来的需要缓存)
	public static List<CardInfo> mBindCardInfo = new ArrayList<CardInfo>();
	
	/** 支持贷记卡的银行信息 */
	public static ArrayList<BankInfo> mSupportBanksCredit = new ArrayList<BankInfo>();
	/** 支持借记卡的银行信息 */
	public static ArrayList<BankInfo> mSupportBanksDebit = new ArrayList<BankInfo>();
	/** 商户申请开户时填写的编码 */
	public static String mMebCode = "";
	/** 版本号 */
	public static String APP_VERSION = "";
	/** 用户信息 */
	public static UserInfo mUserInfo = new UserInfo();
	
	/**
	 * Unlike the other collections, this map starts null, so every reader must check for null
	 * before use.
	 */
	public static HashMap<String, BankCheckInfoItem> mBankCheckListMap;
	
	public static String mInputContentPassword="123456";
	
	/**
	 * A single shared OrderInfo instance, so a change made through any reference is seen by every
	 * other holder.
	 */
	public static OrderInfo orderInfo= new OrderInfo();
	
	public static MemCardInfo memCardInfo= new MemCardInfo();
}
