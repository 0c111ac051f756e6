/*
 * Sends an order check request and returns its parsed reply. getResponse stores the request in a
 * field before calling the inherited sendRequest. extractResult passes that stored request,
 * together with the reply text, to OrderCheckPuller. convertToXml signs the msgContent block and
 * wraps it with the request's public part in a message envelope.
 */
package com.brilavia.interfaceVo.ordercheck;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;
import com.brilavia.tools.orgss.PCIKeyTool;

public class OrderCheckService extends
		BaseXmlOaBrokerService<OrderCheckRequest, OrderCheckResponse> {
	private OrderCheckRequest request;

	public OrderCheckResponse getResponse(OrderCheckRequest requestTmp,
			String targetUrl) {
		OrderCheckResponse orderCheckResponse;
		try {
			this.request = requestTmp;
			// A CommException is caught and mapped to a fresh response holding its code and
			// message.
			orderCheckResponse = super.sendRequest(request, targetUrl);
		} catch (CommException e) {
			orderCheckResponse = new OrderCheckResponse();
			orderCheckResponse.setResponseCode(e.getCode());
			orderCheckResponse.setResponseMsg(e.getMessage());
		}
		return orderCheckResponse;
	}

	@Override
	protected String convertToXml(OrderCheckRequest request) {
		StringBuilder sign = new StringBuilder();
		sign.append("<msgContent>");
		if (request.getOrderId() != null) {
			sign.append("<orderId>");
			sign.append(request.getOrderId());
			sign.append("</orderId>");
		}
		if (request.getAmt() != null) {
			sign.append("<amt>");
			sign.append(request.getAmt());
			sign.append("</amt>");
		}
		// The two free-text fields, productName and merchantDisplayName, pass through escapeXml.
		// The other values are appended as they are.
		if (request.getProductName() != null) {
			sign.append("<productName>");
			sign.append(escapeXml(request.getProductName()));
			sign.append("</productName>");
		}
		if (request.getTotal() != null) {
			sign.append("<total>");
			sign.append(request.getTotal());
			sign.append("</total>");
		}
		if (request.getMerchantDisplayName() != null) {
			sign.append("<merchantDisplayName>");
			sign.append(escapeXml(request.getMerchantDisplayName()));
			sign.append("</merchantDisplayName>");
		}
		if (request.getUnitPrice() != null) {
			sign.append("<unitPrice>");
			sign.append(request.getUnitPrice());
			sign.append("</unitPrice>");
		}
		if (request.getMerchantOrderTime() != null) {
			sign.append("<merchantOrderTime>");
			sign.append(request.getMerchantOrderTime());
			sign.append("</merchantOrderTime>");
		}
		if (request.getOrderSign() != null) {
			sign.append("<orderSign>");
			sign.append(request.getOrderSign());
			sign.append("</orderSign>");
		}
		sign.append("</msgContent>");
		// Fields left null are omitted, so the signed text holds only what was set. For example,
		// orderId "A1" and amt "100" sign
		// <msgContent><orderId>A1</orderId><amt>100</amt></msgContent>, and that same block is
		// appended to the envelope.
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
	protected OrderCheckResponse extractResult(String xml)
			throws CommException {
		OrderCheckResponse response = OrderCheckPuller.xml2Object(request, xml);
		return response;
	}

}
