/*
 * Sends a QpaySecond request through the inherited broker service and turns the reply into a
 * QpaySecondResponse. getResponse stores the request in a field before calling sendRequest, so
 * extractResult can pass it on to QpaySecondPuller. convertToXml builds and signs the message
 * body. A CommException is not thrown further but becomes a response that carries its code and
 * message.
 */
package com.brilavia.interfaceVo.qpaysecond;

import android.text.TextUtils;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;
import com.brilavia.tools.FusionField;
import com.brilavia.tools.orgss.PCIKeyTool;

public class QpaySecondService extends BaseXmlOaBrokerService<QpaySecondRequest, QpaySecondResponse> {
	
	/**
	 * Shared by getResponse and extractResult, it holds the request most recently passed to
	 * getResponse on this instance.
	 */
	protected QpaySecondRequest request;
	
	public QpaySecondResponse getResponse(QpaySecondRequest request, String requestUrl) {
		QpaySecondResponse response;
		try {
			this.request = request;
			response = super.sendRequest(request, requestUrl);
		} catch (CommException e) {
			// On failure the caller still receives a response object, with the code and message
			// taken from the exception.
			response = new QpaySecondResponse();
			response.setResponseCode(e.getCode());
			response.setResponseMsg(e.getMessage());
		}
		return response;
	}
	
	@Override
	protected String convertToXml(QpaySecondRequest request) {
		// Each element is written only when its value is non-empty, and always in this order; an
		// empty or null value leaves the tag out entirely.
		StringBuilder contentBuilder = new StringBuilder();
		contentBuilder.append("<msgContent>");
		if (!TextUtils.isEmpty(request.getShortPan())) {
			contentBuilder.append("<shortPan>");
			contentBuilder.append(request.getShortPan());
			contentBuilder.append("</shortPan>");
		}
		if (!TextUtils.isEmpty(request.getCvv2())) {
			// cvv2 is sent only while the FusionField.isCreditCardPay flag is set, even when the
			// request carries a value.
			if (FusionField.isCreditCardPay) {
				contentBuilder.append("<cvv2>");
				contentBuilder.append(request.getCvv2());
				contentBuilder.append("</cvv2>");
			}
		}
		if (!TextUtils.isEmpty(request.getOrderId())) {
			contentBuilder.append("<orderId>");
			contentBuilder.append(request.getOrderId());
			contentBuilder.append("</orderId>");
		}
		if (!TextUtils.isEmpty(request.getAmt())) {
			contentBuilder.append("<amt>");
			contentBuilder.append(request.getAmt());
			contentBuilder.append("</amt>");
		}
		if (!TextUtils.isEmpty(request.getValidateCode())) {
			contentBuilder.append("<validateCode>");
			contentBuilder.append(request.getValidateCode());
			contentBuilder.append("</validateCode>");
		}
		if (!TextUtils.isEmpty(request.getToken())) {
			contentBuilder.append("<token>");
			contentBuilder.append(request.getToken());
			contentBuilder.append("</token>");
		}
		if (!TextUtils.isEmpty(request.getProductName())) {
			contentBuilder.append("<productName>");
			// Only productName is passed through escapeXml; the other values go into the XML
			// unchanged.
			contentBuilder.append(escapeXml(request.getProductName()));
			contentBuilder.append("</productName>");
		}
		if (!TextUtils.isEmpty(request.getTotal())) {
			contentBuilder.append("<total>");
			contentBuilder.append(request.getTotal());
			contentBuilder.append("</total>");
		}
		if (!TextUtils.isEmpty(request.getTermTxnTime())) {
			contentBuilder.append("<termTxnTime>");
			contentBuilder.append(request.getTermTxnTime());
			contentBuilder.append("</termTxnTime>");
		}
		contentBuilder.append("</msgContent>");
		// The signature covers exactly the msgContent string built above, so nothing may be added
		// to that builder after this point.
		String sign = PCIKeyTool.signWithUserPrivateKey(contentBuilder.toString());
		// setSign is called before getPublicMsg is read below; keep that order.
		request.setSign(sign);
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		// Final layout: XML declaration, namespaced message element, the public part, then the
		// signed msgContent.
		sb.append("<message  xmlns=\"https://mobile.99bill.com/payment\">");
		sb.append(request.getPublicMsg());
		sb.append(contentBuilder);
		sb.append("</message>");
		return sb.toString();
	}
	
	
	@Override
	protected QpaySecondResponse extractResult(String xml) throws CommException {
		QpaySecondResponse response = QpaySecondPuller.xml2Object(request, xml);
		return response;
	}
}
