/*
 * Sends a signed pay-result query for an order and parses the reply into a QueryPayResultResponse.
 * getResponse records the request before sending so that extractResult can hand it to the parser.
 * It also converts a CommException into a response carrying that exception's code and message.
 */
package com.brilavia.interfaceVo.querypayresult;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;
import com.brilavia.tools.orgss.PCIKeyTool;

public class QueryPayResultService extends BaseXmlOaBrokerService<QueryPayResultRequest, QueryPayResultResponse>	{
	/**
	 * Protected, so subclasses can see the last request passed to getResponse, which sets it
	 * before sendRequest.
	 */
	protected QueryPayResultRequest request;

	public QueryPayResultResponse getResponse(QueryPayResultRequest request, String url) {
		QueryPayResultResponse response;
		try {
			this.request = request;
			response = super.sendRequest(request, url);
		} catch (CommException e) {
			response = new QueryPayResultResponse();
			response.setResponseCode(e.getCode());
			response.setResponseMsg(e.getMessage());
		}

		return response;
	}

	@Override
	protected String convertToXml(QueryPayResultRequest request) {
		StringBuilder sign = new StringBuilder();
		// Each element is added only when its value is non-null. With orderId "A1" and no time,
		// the signed text is <msgContent><orderId>A1</orderId></msgContent>, and the same builder
		// is appended to the message so both match.
		sign.append("<msgContent>");
		if (request.getOrderId() != null) {
			sign.append("<orderId>");
			sign.append(request.getOrderId());
			sign.append("</orderId>");
		} 
		if (request.getTermTxnTime() != null) {
			sign.append("<termTxnTime>");
			sign.append(request.getTermTxnTime());
			sign.append("</termTxnTime>");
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
	protected QueryPayResultResponse extractResult(String result) throws CommException {
		QueryPayResultResponse response = QueryPayResultPuller.xml2Object(request, result);
		return response;
	}

}
