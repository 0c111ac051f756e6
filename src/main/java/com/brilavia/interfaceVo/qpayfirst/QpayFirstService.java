/*
 * Sends a QpayFirst request through the inherited XML broker. getResponse keeps the request for
 * extractResult, convertToXml builds the signed msgContent block and wraps it with the request's
 * public part, and QpayFirstPuller parses the reply. A CommException from sendRequest is returned
 * as a response holding the exception's code and message.
 */
package com.brilavia.interfaceVo.qpayfirst;

import android.text.TextUtils;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;
import com.brilavia.tools.FusionField;
import com.brilavia.tools.orgss.PCIKeyTool;

public class QpayFirstService extends	BaseXmlOaBrokerService<QpayFirstRequest, QpayFirstResponse> {
	/**
	 * Set in getResponse before sendRequest, so extractResult can pass it to the parser.
	 */
	protected QpayFirstRequest request = null;

	public QpayFirstResponse getResponse(QpayFirstRequest reqeust,String url) {
		QpayFirstResponse response;
		try {
		    request = reqeust;
			response = sendRequest(reqeust,url);

		} catch (CommException e) {
			response = new QpayFirstResponse();
			response.setResponseCode(e.getCode());
			response.setResponseMsg(e.getMessage());
		}

		return response;
	}

	@Override
	protected String convertToXml(final QpayFirstRequest request) {
		// An optional field is skipped when TextUtils.isEmpty is true, so both null and "" leave
		// the element out. The finished string is signed as it is and then embedded unchanged in
		// the message.
		StringBuilder sign = new StringBuilder();
		sign.append("<msgContent>");
		if (!TextUtils.isEmpty(request.getPan())) {
			sign.append("<pan>");
			sign.append(request.getPan());
			sign.append("</pan>");
		}
		if (!TextUtils.isEmpty(request.getPhoneNo())) {
			sign.append("<phoneNo>");
			sign.append(request.getPhoneNo());
			sign.append("</phoneNo>");
		}
		if (!TextUtils.isEmpty(request.getToken())) {
			sign.append("<token>");
			sign.append(request.getToken());
			sign.append("</token>");
		}
		// idType is always written, even when empty.
		sign.append("<idType>");
		sign.append(request.getIdType());
		sign.append("</idType>");

		if (!TextUtils.isEmpty(request.getId())) {
			sign.append("<id>");
			sign.append(request.getId());
			sign.append("</id>");
		}

		if (!TextUtils.isEmpty(request.getHolderName())) {
			sign.append("<holderName>");
			sign.append(request.getHolderName());
			sign.append("</holderName>");
		}
		// The card verification value and expiry date are sent only when the global
		// FusionField.isCreditCardPay flag is set. With a non-empty cvv2 but the flag false, no
		// cvv2 element appears.
		if (!TextUtils.isEmpty(request.getCvv2()) && FusionField.isCreditCardPay) {
			sign.append("<cvv2>");
			sign.append(request.getCvv2());
			sign.append("</cvv2>");
		}
		if (!TextUtils.isEmpty(request.getExpireDate()) && FusionField.isCreditCardPay) {
			sign.append("<expireDate>");
			sign.append(request.getExpireDate());
			sign.append("</expireDate>");
		}

		if (!TextUtils.isEmpty(request.getOrderId())) {
			sign.append("<orderId>");
			sign.append(request.getOrderId());
			sign.append("</orderId>");
		}

		if (!TextUtils.isEmpty(request.getAmt())) {
			sign.append("<amt>");
			sign.append(request.getAmt());
			sign.append("</amt>");
		}

		if(!TextUtils.isEmpty(request.getValidateCode())){
			sign.append("<validateCode>");
			sign.append(request.getValidateCode());
			sign.append("</validateCode>");
		}
		if(!TextUtils.isEmpty(request.getProductName())){
			sign.append("<productName>");
    		// Only productName goes through escapeXml, and every other value is appended as it is.
    		sign.append(escapeXml(request.getProductName()));
    		sign.append("</productName>");
		}
		if(!TextUtils.isEmpty(request.getTotal())){
			sign.append("<total>");
    		sign.append(request.getTotal());
    		sign.append("</total>");
		}
		if(!TextUtils.isEmpty(request.getTermTxnTime())){
			sign.append("<termTxnTime>");
    		sign.append(request.getTermTxnTime());
    		sign.append("</termTxnTime>");
		}
		sign.append("</msgContent>");
		// The signature is stored on the request before getPublicMsg is read below.
		String sn = PCIKeyTool.signWithUserPrivateKey(sign.toString());
		request.setSign(sn);

		StringBuilder xmlStr = new StringBuilder();
		xmlStr.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		xmlStr.append("<message  xmlns=\"https://mobile.99bill.com/payment\">");
		xmlStr.append(request.getPublicMsg());
		xmlStr.append(sign);
		xmlStr.append("</message>");
		return xmlStr.toString();
	}

	@Override
	protected QpayFirstResponse extractResult(String result)
			throws CommException {

		QpayFirstResponse response = QpayFirstPuller.xml2Object(request,
				result);
		return response;

	}

}
