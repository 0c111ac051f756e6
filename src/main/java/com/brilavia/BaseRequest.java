package com.brilavia;

/**
 * 请求报文的公共部分：报文头由CommonUtils.initCommonRequestData填写，
 * getPublicMsg()生成放在&lt;msgContent&gt;之前的报文头
 */
public class BaseRequest {

	private String version;// 客户端版本号
	private String msgType;// 报文类型，如M007
	private String mebCode;// 商户编码
	private String merchantId;// 商户号
	private String partnerUserId;// 商户的用户编号
	private String certNo;// 用户证书号
	private String sign;// <msgContent>...</msgContent>的签名

	public void setVersion(String version) {
		this.version = version;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public void setMebCode(String mebCode) {
		this.mebCode = mebCode;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setPartnerUserId(String partnerUserId) {
		this.partnerUserId = partnerUserId;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	/**
	 * 公共报文头，值为空的元素不发送
	 */
	public String getPublicMsg() {
		StringBuilder sb = new StringBuilder();
		sb.append("<pubMsg>");
		append(sb, "version", version);
		append(sb, "msgType", msgType);
		append(sb, "mebCode", mebCode);
		append(sb, "merchantId", merchantId);
		append(sb, "partnerUserId", partnerUserId);
		append(sb, "certNo", certNo);
		append(sb, "sign", sign);
		sb.append("</pubMsg>");
		return sb.toString();
	}

	private static void append(StringBuilder sb, String name, String value) {
		if (value != null && value.length() > 0) {
			sb.append("<").append(name).append(">").append(value).append("</").append(name).append(">");
		}
	}
}
