/*
 * Bundles everything one payment call needs: the calling Activity, a Class and a View, merchant
 * and user card identifiers, the server URL, the order, and the package and class names for the
 * callback. Every field is set by the single constructor and exposed through plain getters and
 * setters. Nothing is validated or copied, so the OrderInfo and the Android objects are held by
 * reference and later changes to them show through.
 */
package com.brilavia.third;

import android.app.Activity;
import android.view.View;

public class PayRequest {
	private Activity activity ;
	/**
	 * Stored and returned unchanged; nothing in this class reads it.
	 */
	private Class<?> myclass;
	private View v;
	private String mebCode;//商户申请开户时填写的编码
	private String merchantId;//商户申请账户并开通产品通道时，钱盟分配给商户编码
	private String partnerUserId;//唯一标示钱盟用户，来源于uploadpublickey请求中的partnerUserId
	private String userCardBankId;//表示唯一信用卡或者借记卡，来源于uploadpublickey请求中的userCardBankId或者手机端用户选择的银行卡
	/**
	 * "1" and "2" match FusionCode.CREDIT_TYPE and DEBIT_TYPE, which are also strings.
	 */
	private String userCardType;//卡类型：1 贷记卡 2储蓄卡
	private String userCardId;//卡id。来源于uploadpublickey请求中的userCardId
	private String memCardFullPan;
	private String url;//服务器接口地址
	private OrderInfo orderInfo;//订单信息
	private String callbackPackageName;//供调起服务调用，
	private String callbackClassName;//供调起服务调用
	
	public String getCallbackPackageName() {
		return callbackPackageName;
	}

	public void setCallbackPackageName(String callbackPackageName) {
		this.callbackPackageName = callbackPackageName;
	}

	public String getCallbackClassName() {
		return callbackClassName;
	}

	public void setCallbackClassName(String callbackClassName) {
		this.callbackClassName = callbackClassName;
	}

	/**
	 * There is no no-argument constructor, so each instance starts with all fourteen values
	 * supplied. The callback names are the fourth and fifth parameters, and memCardFullPan is the
	 * twelfth, though all three are assigned near the end. Adjacent String parameters such as
	 * userCardBankId, userCardType and userCardId can be swapped without a compile error.
	 */
	public PayRequest(Activity act, Class<?> classT, View view, String callbackPkgName, 
			String callbackClsName, String mebCode, String merchantId, 
			String partnerUserId, String userCardBankId,
			String userCardType, String userCardId, String memCardFullPan, String url, OrderInfo order) {
		this.activity = act;
		this.myclass = classT;
		this.v = view;
		this.mebCode = mebCode;
		this.merchantId = merchantId;
		this.partnerUserId = partnerUserId;
		this.userCardBankId = userCardBankId;
		this.userCardType = userCardType;
		this.userCardId = userCardId;
		this.url = url;
		this.orderInfo = order;
		this.callbackPackageName = callbackPkgName;
		this.callbackClassName = callbackClsName;
		this.memCardFullPan = memCardFullPan;
	}
	
	public String getMemCardFullPan() {
		return memCardFullPan;
	}

	public void setMemCardFullPan(String memCardFullPan) {
		this.memCardFullPan = memCardFullPan;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public Class<?> getMyclass() {
		return myclass;
	}

	public void setMyclass(Class<?> myclass) {
		this.myclass = myclass;
	}

	public View getV() {
		return v;
	}

	public void setV(View v) {
		this.v = v;
	}

	public String getMebCode() {
		return mebCode;
	}

	public void setMebCode(String mebCode) {
		this.mebCode = mebCode;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getPartnerUserId() {
		return partnerUserId;
	}

	public void setPartnerUserId(String partnerUserId) {
		this.partnerUserId = partnerUserId;
	}

	public String getUserCardBankId() {
		return userCardBankId;
	}

	public void setUserCardBankId(String userCardBankId) {
		this.userCardBankId = userCardBankId;
	}

	public String getUserCardType() {
		return userCardType;
	}

	public void setUserCardType(String userCardType) {
		this.userCardType = userCardType;
	}

	public String getUserCardId() {
		return userCardId;
	}

	public void setUserCardId(String userCardId) {
		this.userCardId = userCardId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public OrderInfo getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(OrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}
}
