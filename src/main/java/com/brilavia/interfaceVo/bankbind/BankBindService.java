/*
 * Sends a bind-card request: convertToXml builds the signed XML message, and extractResult parses
 * the reply through BankBindPuller. getResponse stores the request in a field before calling
 * sendRequest, so that extractResult, which receives only the reply text, can pass the request on.
 * Any CommException becomes a response that carries the exception's code and message, so callers
 * get a response object instead of that exception.
 */
package com.brilavia.interfaceVo.bankbind;

import android.text.TextUtils;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;
import com.brilavia.tools.FusionField;
import com.brilavia.tools.orgss.PCIKeyTool;

/**
 * 
 * @Description:银行卡绑定Service
 * 
 */
public class BankBindService extends
		BaseXmlOaBrokerService<BankBindRequest, BankBindResponse> {
	/**
	 * Each getResponse call sets this field, so it holds the latest request made on this instance.
	 */
	private BankBindRequest request;

	public BankBindResponse getResponse(BankBindRequest request, String url) {
		BankBindResponse response = null;
		try {
			this.request = request;
			response = super.sendRequest(request, url);
		} catch (CommException e) {
			response = new BankBindResponse();
			response.setResponseCode(e.getCode());
			response.setResponseMsg(e.getMessage());
		}

		return response;
	}

	@Override
	protected String convertToXml(BankBindRequest request) {
		// 设置签名明文
		StringBuilder signParam = new StringBuilder();
		// Only this msgContent block is signed, so changing its elements or their order changes
		// what the signature covers.
		signParam.append("<msgContent>");
		if (!TextUtils.isEmpty(request.getPan())) {
			signParam.append("<pan>").append(request.getPan()).append("</pan>");
		}
		if (!TextUtils.isEmpty(request.getBankId())) {
			signParam.append("<bankId>").append(request.getBankId())
					.append("</bankId>");
		}
		if (!TextUtils.isEmpty(request.getPhoneNo())) {
			signParam.append("<phoneNo>").append(request.getPhoneNo())
					.append("</phoneNo>");
		}
		// idType and isBind are always written, and a null value appears as the text null. The
		// other optional fields are left out when they are null or empty.
		signParam.append("<").append("idType").append(">")
				.append(request.getIdType()).append("</").append("idType")
				.append(">");
		if (!TextUtils.isEmpty(request.getId())) {
			signParam.append("<").append("id").append(">")
					.append(request.getId()).append("</").append("id")
					.append(">");
		}
		if (!TextUtils.isEmpty(request.getHolderName())) {
			signParam.append("<").append("holderName").append(">")
					.append(request.getHolderName()).append("</")
					.append("holderName").append(">");
		}
		// 如果是信用卡支付，需要传有效期和CVV2，否则无需传递此参数
		if (!TextUtils.isEmpty(request.getExpireDate())
				&& FusionField.isCreditCardPay) {
			// This is reached only when the static FusionField.isCreditCardPay flag is set. The
			// flag is read while the message is built, so it must be set before the request is
			// sent.
			signParam.append("<expireDate>").append(request.getExpireDate())
					.append("</expireDate>");
		}
		if (!TextUtils.isEmpty(request.getCvv2())
				&& FusionField.isCreditCardPay) {
			signParam.append("<cvv2>").append(request.getCvv2())
					.append("</cvv2>");
		}
		signParam.append("<").append("isBind").append(">")
				.append(request.getIsBind()).append("</").append("isBind")
				.append(">");
		signParam.append("</msgContent>");

		// 签名
		String sign = PCIKeyTool.signWithUserPrivateKey(signParam.toString());
		// The signature is computed over the exact msgContent text that is then appended to the
		// body below.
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
	protected BankBindResponse extractResult(String result)
			throws CommException {
		BankBindResponse response = BankBindPuller.xml2Object(request, result);
		return response;
	}
}
