/*
 * Sends a bank-binding query through the inherited broker service. The body is a msgContent
 * element holding querySign, signed with the user private key and wrapped with the request's
 * public part. getResponse keeps the request in a field so it holds the current request whenever
 * extractResult runs. A CommException becomes a response carrying the exception's code and
 * message.
 */
package com.brilavia.interfaceVo.querybankbind;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;
import com.brilavia.tools.orgss.PCIKeyTool;

public class BankBindService extends BaseXmlOaBrokerService<BankBindRequest, BankBindResponse> {
	
	private BankBindRequest request;
	
	public BankBindResponse getResponse(BankBindRequest request, String requestUrl) {
		BankBindResponse response;
		try {
			this.request = request;
			response = super.sendRequest(request, requestUrl);
		} catch (CommException e) {
			response = new BankBindResponse();
			response.setResponseCode(e.getCode());
			response.setResponseMsg(e.getMessage());
		}
		return response;
	}
	
	@Override
	protected String convertToXml(BankBindRequest request) {
		StringBuilder contentBuilder = new StringBuilder();
		contentBuilder.append("<msgContent>");
		// Only null is skipped here; an empty querySign still produces an empty querySign element.
		if (request.getQuerySign() != null) {
			contentBuilder.append("<querySign>");
	         contentBuilder.append(request.getQuerySign());
	         contentBuilder.append("</querySign>");
		}
		contentBuilder.append("</msgContent>");
		// The signature covers only the msgContent string, and it is set on the request before
		// getPublicMsg is read.
		String sign = PCIKeyTool.signWithUserPrivateKey(contentBuilder.toString());
		request.setSign(sign);
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		sb.append("<message  xmlns=\"https://mobile.99bill.com/payment\">");
		sb.append(request.getPublicMsg());
		sb.append(contentBuilder);
		sb.append("</message>");
		return sb.toString();
	}
	
	@Override
	protected BankBindResponse extractResult(String xml) throws CommException {
		// Replies are parsed with BankBindNewPuller, so a checkMapList in the reply fills the
		// per-card map.
		BankBindResponse response = BankBindNewPuller.xml2Object(request, xml);
		return response;
	}
}
