package com.zenbevio.secure.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单基本信息及参数
 * 
 */
public class OrderInfo2 implements Serializable {

	/** 签名类型 */
	public String signType;

	/** 签名 */
	public String sign;

	/** 商户号 */
	public String partnerId;

	/** 其它参数定义比较简单了 */
	public String busiPartner;

	public String orderNo;

	public String orderTime;

	public String orderMoney;

	public String notifyUrl;

	public String goodsName;

	public String orderInfo;

	public String userNo;

	public String validOrder;

	public String colUserNo;

	public String riskItem;

	public String noAgree;

	public String idType;

	public String idNo;

	public String cardNo;

	public String userId;

	public String acctName;

	public String flagModify;

	/** 商户订单参数JSON格式（签名字段已改名） */
	public String rawJson = "";

	/** 时间戳 */
	public long timestamp;

	public boolean testMode;

	public boolean signMode;

	public OrderInfo2(JSONObject root, long timestamp) {

		this.signType = root.optString("sign_type", "");

		this.sign = root.optString("sign", "");

		this.partnerId = root.optString("oid_partner", "");

		this.busiPartner = root.optString("busi_partner", "");

		this.orderNo = root.optString("no_order", "");

		this.orderTime = root.optString("dt_order", "");

		this.orderMoney = root.optString("money_order", "");

		this.notifyUrl = root.optString("notify_url", "");

		this.goodsName = root.optString("name_goods", "");

		this.orderInfo = root.optString("info_order", "");

		this.userNo = root.optString("oid_userno", "");

		this.validOrder = root.optString("valid_order", "");

		this.colUserNo = root.optString("col_userno", "");

		this.riskItem = root.optString("risk_item", "");

		this.userNo = root.optString("oid_userno", "");

		this.noAgree = root.optString("no_agree", "");

		this.idType = root.optString("id_type", "0");

		this.idNo = root.optString("id_no", "");

		this.cardNo = root.optString("card_no", "");

		this.userId = root.optString("user_id", "");

		this.acctName = root.optString("acct_name", "");

		this.flagModify = root.optString("flag_modify", "");

		this.testMode = root.optString("test_mode", "").equals("1");
		
		this.signMode = root.optString("sign_mode", "").equals("1");

		this.timestamp = timestamp;

		buildPartnerJson(root);

	}

	/**
	 * 将sign/sign_type改名为partner_sign/partner_sign_type，去掉test_mode
	 */
	private void buildPartnerJson(JSONObject root) {
		try {
			JSONObject s = new JSONObject(root.toString());
			s.put("partner_sign", s.optString("sign"));
			s.remove("sign");
			s.put("partner_sign_type", s.optString("sign_type"));
			s.remove("sign_type");
			s.remove("test_mode");
			rawJson = s.toString();
		} catch (JSONException e) {

		}
	}

}
