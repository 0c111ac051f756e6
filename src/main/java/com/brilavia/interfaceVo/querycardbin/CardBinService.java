/*
 * Sends a signed card-bin query built from the pan value and parses the reply into a
 * CardBinResponse. getResponse maps a CommException to a response holding its code and message.
 */
package com.brilavia.interfaceVo.querycardbin;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;
import com.brilavia.tools.orgss.PCIKeyTool;

public class CardBinService extends BaseXmlOaBrokerService<CardBinRequest, CardBinResponse>	{
	/**
	 * Set by getResponse before sendRequest so that extractResult, which only receives the reply
	 * string, can pass the request on to the parser. One instance therefore holds the last request
	 * it was given.
	 */
	private CardBinRequest request;
	public CardBinResponse getResponse(CardBinRequest request, String url) {
		CardBinResponse response;
		try {
			this.request = request;
			response = super.sendRequest(request, url);
		} catch (CommException e) {
			response = new CardBinResponse();
			response.setResponseCode(e.getCode());
			response.setResponseMsg(e.getMessage());
		}

		return response;
	}

	@Override
	protected String convertToXml(CardBinRequest request) {
		// The signed msgContent string is the same one appended to the message. A null pan still
		// yields a signed, empty <msgContent></msgContent>.
		StringBuilder sign = new StringBuilder();
		sign.append("<msgContent>");
		if (request.getPan() != null) {
			sign.append("<pan>");
			sign.append(request.getPan());
			sign.append("</pan>");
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
	protected CardBinResponse extractResult(String result) throws CommException {
		CardBinResponse response = CardBinPuller.xml2Object(request, result);
		return response;
	}

}
