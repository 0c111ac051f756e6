/*
 * Sends a bank-name query and parses the reply into a BankNameResponse. The overrides supply the
 * request XML and the reply parsing. getResponse returns a response object even when a
 * CommException is thrown, copying that exception's code and message into it.
 */
package com.brilavia.interfaceVo.querybankname;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;
import com.brilavia.tools.orgss.PCIKeyTool;

public class BankNameService extends BaseXmlOaBrokerService<BankNameRequest, BankNameResponse>	{
	
	public BankNameResponse getResponse(BankNameRequest request, String url) {
		BankNameResponse response;
		try {
			response = super.sendRequest(request, url);
		} catch (CommException e) {
			response = new BankNameResponse();
			response.setResponseCode(e.getCode());
			response.setResponseMsg(e.getMessage());
		}

		return response;
	}

	@Override
	protected String convertToXml(BankNameRequest request) {
		// The msgContent element is built and signed as an exact string, and this same builder is
		// appended below, so the signed text and the sent text match. With bankIds "001" it reads
		// <msgContent><bankIds>001</bankIds></msgContent>; with null it is just the empty element,
		// which is still signed.
		StringBuilder sign = new StringBuilder();
		sign.append("<msgContent>");
		if (request.getBankIds() != null) {
			sign.append("<bankIds>");
			sign.append(request.getBankIds());
			sign.append("</bankIds>");
		} 
		
		sign.append("</msgContent>");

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
	protected BankNameResponse extractResult(String result) throws CommException {
		BankNameResponse response = BankNamePuller.xml2Object(result);
		return response;
	}

}
