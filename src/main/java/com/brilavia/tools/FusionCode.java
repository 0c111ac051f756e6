/*
 * Shared constants for the payment client: SharedPreferences file and key names, server response
 * and status codes, card types, signing flags and callback key names. Several codes reuse one
 * value for different meanings; for example, 1 is both NO_BIND_IS_BIND_ID and
 * VATYPE_HAD_NOT_BIND_ID. Compare a value only against constants from its own group.
 */
package com.brilavia.tools;

public class FusionCode {
	/** 银行logo头字符串 */
	public static final String BANK_LOGO_PRE_STR = "bank_";
	/** 分隔符 */
	public static final String DEMILTER = "#";
	/** 服务器应答表示交易成功 */
	public static final String SUCCESS_RESPONSE = "00";
	/** 存放银行名称的SharedPreference */
    public static final String SHAREDPREFRENCE_FILE_BANK_NAME="brilavia_banknames_shared";
    /** 存放用户信息的SharedPreference */
    public static final String USERF_INFO_PREFRENCE_FILE_NAME="brilavia_userInfos_shared";
    /** 存储银行名称上一次刷新时间 */
    public static final String BANKS_NAME_LAST_REFRESH_TIME_ID="REFRESH_TIME_ID";
    /** 商户编码 */
    public static final String SHARED_PREFRENCE_MERCHANT_ID = "MerchantId";
    /** 证书号 */
    public static final String SHARED_PREFRENCE_CERT_NO_ID = "CertNo";
    /** 私钥 */
    public static final String SHARED_PREFRENCE_PRIVATE_KEY_ID = "PrivateKey";
    /** usercode */
    public static final String SHARED_PREFRENCE_PARTNER_USER_ID = "PartnerUserId";
    /** 供签名和验签使用，值都为1 */
    public static final String PAY_SIGN_ID = "1";
    /** 供签名和验签使用，值为2表示查询卡列表接口其中querySign字段签名时使用，验签不用故为null */
    public static final String QUERY_CARD_SIGN_ID = "2";
    /** 签名时使用,不需要签名，故为空字符串 */
    public static final String NO_NEED_VERIFY_SIGN = "";
  	/** 绑定卡状态为已绑定0*/ 
  	public static final int BIND_IS_BIND_ID = 0;
  	/** 绑定卡状态为未绑定1*/ 
  	public static final int NO_BIND_IS_BIND_ID = 1;
  	/** 是否需要sign签名，服务器返回的是0表示不需要,1表示需要*/
    public static final String NEED_VERIFY_SIGN = "1";
    
    /**
     * Follows the bind-state values above: 0 means bound and 1 means not bound.
     */
    public static final int VATYPE_HAD_NOT_BIND_ID = 1;	//没绑卡时
    public static final int VATYPE_BINDED_ID = 0;		//有绑卡时
    /**
     * 1110 is outside the 0 and 1 used by the other int codes, so it cannot be mistaken for a bind
     * state.
     */
    public static final int NET_ERROE_ID = 1110;	//网络出错时
    
    /**
     * The input flags are strings "0", "1" and "2", not ints, so compare them with equals rather
     * than ==.
     */
    public static final String INPUT_FLIAG_NO_REQUIRED = "0";	//inputflag = 0 不需要支付密码	
	public static final String INPUT_FLIAG_REQUIRED = "1";		//inputflag = 1 需要支付密码
	public static final String INPUT_FLIAG_OPTIONAL = "2";		//inputflag = 2 可选的	
    
    /** 客户端版本号 */
    public static String VERSION = "2.0";
    /**
     * Same values as the card type carried in PayRequest.userCardType.
     */
    public static final String CREDIT_TYPE = "1";	//贷记卡
    public static final String DEBIT_TYPE = "2";	//借记卡
    
    public static final String GONGSHANGID = "ICBC";		//工商银行
    
    public static final String UNBINDCARDSSSUCESS = "1";	//1解绑卡成功
    public static final String UNBINDCARDSFAIL = "2";	//2解绑卡失败
    
    /**
     * Payment states are strings; for example, a result of "3" means still processing, not failed.
     */
    public static final String NOT_PAY = "0";	//0未支付
    public static final String PAY_SUCCESS = "1";	//1.支付成功
    public static final String PAY_FAIL = "2";	//2.支付失败
    public static final String PAY_PROCESS = "3";	//3.支付处理中
    
	/**
	 * "orderId" is the same text as the OrderInfo field name.
	 */
	public static final String CALLBACK_INFO_ORDER_ID = "orderId";
	public static final String CALLBACK_INFO_PAY_RESULT = "payResult";
}
