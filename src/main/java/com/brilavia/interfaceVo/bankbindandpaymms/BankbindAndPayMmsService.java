/*
 * Sends a bind-and-pay request: convertToXml builds the signed XML message, including amount,
 * order id and token, and extractResult parses the reply through BankBindAndPayMmsPuller.
 * getResponse keeps the request in a field before calling sendRequest, so that extractResult,
 * given only the reply text, can pass it on. Any CommException becomes a response holding the
 * exception's code and message.
 */
package com.brilavia.interfaceVo.bankbindandpaymms;

import android.text.TextUtils;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;
import com.brilavia.tools.FusionField;
import com.brilavia.tools.orgss.PCIKeyTool;

/**
 * 
 * @Description:绑定且支付Service
 * 
 */
public class BankbindAndPayMmsService
		extends
		BaseXmlOaBrokerService<BankbindAndPayMmsRequest, BankbindAndPayMmsResponse> {
	/**
	 * Each getResponse call sets this field and extractResult reads it, so it always refers to the
	 * latest request made on this instance.
	 */
	private BankbindAndPayMmsRequest request;

	public BankbindAndPayMmsResponse getResponse(
			BankbindAndPayMmsRequest request, String url) {
		BankbindAndPayMmsResponse response = null;
		try {
			this.request = request;
			response = super.sendRequest(request, url);
		} catch (CommException e) {
			response = new BankbindAndPayMmsResponse();
			response.setResponseCode(e.getCode());
			response.setResponseMsg(e.getMessage());
		}

		return response;
	}

	@Override
	protected String convertToXml(BankbindAndPayMmsRequest request) {
		// 设置签名明文
		StringBuilder signParam = new StringBuilder();
		signParam.append("<msgContent>");
		// Unlike expireDate and cvv2, these fields are skipped only when null. An empty string
		// still gives an empty element such as <pan></pan>, and that text is signed.
		if (request.getPhoneNo() != null) {
			signParam.append("<phoneNo>").append(request.getPhoneNo())
					.append("</phoneNo>");
		}
		if (request.getCustomerId() != null) {
			signParam.append("<customerId>").append(request.getCustomerId())
					.append("</customerId>");
		}
		if (request.getPan() != null) {
			signParam.append("<pan>").append(request.getPan())
					.append("</pan>");
		}
		if (request.getShortPan() != null) {
			signParam.append("<shortPan>").append(request.getShortPan())
					.append("</shortPan>");
		}
		if (request.getAmt() != null) {
			signParam.append("<amt>").append(request.getAmt())
					.append("</amt>");
		}
		if (request.getOrderId() != null) {
			signParam.append("<orderId>").append(request.getOrderId())
					.append("</orderId>");
		}
		if (request.getBankId() != null) {
			signParam.append("<bankId>").append(request.getBankId())
					.append("</bankId>");
		}
		// idType and vaType are always written; when one is null, StringBuilder appends the text
		// null.
		signParam.append("<").append("idType").append(">");
		signParam.append(request.getIdType());
		signParam.append("</").append("idType").append(">");
		if (request.getId() != null) {
			signParam.append("<id>").append(request.getId())
					.append("</id>");
		}
		if (request.getHolderName() != null) {
			signParam.append("<holderName>").append(request.getHolderName())
					.append("</holderName>");
		}
		// 如果是信用卡支付，需要传有效期和CVV2，否则无需传递此参数
		if (!TextUtils.isEmpty(request.getExpireDate())
				&& FusionField.isCreditCardPay) {
			// This is reached only when the static FusionField.isCreditCardPay flag is set. The
			// flag is read while building, so it must be set before the request is sent.
			signParam.append("<expireDate>").append(request.getExpireDate())
					.append("</expireDate>");
		}
		if (!TextUtils.isEmpty(request.getCvv2())
				&& FusionField.isCreditCardPay) {
			signParam.append("<cvv2>").append(request.getCvv2())
					.append("</cvv2>");
		}
		if (request.getToken() != null) {
			signParam.append("<token>").append(request.getToken())
					.append("</token>");
		}
		signParam.append("<").append("vaType").append(">");
		signParam.append(request.getVaType());
		signParam.append("</").append("vaType").append(">");
		signParam.append("</msgContent>");

		// 签名
		String sign = PCIKeyTool.signWithUserPrivateKey(signParam.toString());
		// The signature covers just the msgContent text built above, so reordering or changing
		// those elements changes the signed content.
		request.setSign(sign);

		// 封装成xml报文
		StringBuilder bodyXml = new StringBuilder();
		bodyXml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		bodyXml.append("<message").append("  xmlns=\"")
				.append("https://mobile.99bill.com/payment").append("\">");
		bodyXml.append(request.getPublicMsg());
		bodyXml.append(signParam);
		bodyXml.append("</message>");

		return bodyXml.toString();
	}

	@Override
	protected BankbindAndPayMmsResponse extractResult(String result)
			throws CommException {
		BankbindAndPayMmsResponse response = BankBindAndPayMmsPuller
				.xml2Object(request, result);
		return response;
	}
}
