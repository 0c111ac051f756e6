/*
 * Sends one upload request through the inherited XML broker. getResponse stores the request and
 * passes it with the URL to the inherited sendRequest. The overridden convertToXml builds the
 * message text, and extractResult parses the reply with UploadPubKeyPuller. A CommException is not
 * thrown out of getResponse; it comes back as a response object carrying the error code and
 * message.
 */
package com.brilavia.interfaceVo.uploadpubkey;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;

public class UploadPubKeyService extends BaseXmlOaBrokerService<UploadPubKeyRequest, UploadPubKeyResponse> {
	
	/**
	 * Written by getResponse just before sending and read by extractResult. Each call overwrites
	 * it, so one instance holds only the latest request.
	 */
	private UploadPubKeyRequest request = null; 

	/**
	 * 上传公钥并获取结果，通信失败时返回带错误码的应答
	 */
	public UploadPubKeyResponse getResponse(UploadPubKeyRequest request, String reqUrl) {
		UploadPubKeyResponse response = null;
		try {

			this.request = request;
			response = super.sendRequest(request,reqUrl);

		} catch (CommException ecx) {
			response = new UploadPubKeyResponse();
			response.setResponseCode(ecx.getCode());
			response.setResponseMsg(ecx.getMessage());
		}

		return response;
	}
	
	

	@Override
	protected String convertToXml(UploadPubKeyRequest req) {

		StringBuilder headerXml = new StringBuilder();
		headerXml.append("<msgContent>");
		
		if(req.getBizSignType() != null){
			headerXml.append("<bizSignType>");
			headerXml.append(req.getBizSignType());
			headerXml.append("</bizSignType>");
		}
		if(req.getOrderId() != null){
			headerXml.append("<orderId>");
			headerXml.append(req.getOrderId());
			headerXml.append("</orderId>");
		}
		if(req.getAmt() != null){
			headerXml.append("<amt>");
			headerXml.append(req.getAmt());
			headerXml.append("</amt>");
		}
		if(req.getMerchantDisplayName() != null){
			headerXml.append("<merchantDisplayName>");
			headerXml.append(escapeXml(req.getMerchantDisplayName()));
			headerXml.append("</merchantDisplayName>");
		}
		if(req.getProductName() != null){
			headerXml.append("<productName>");
			headerXml.append(escapeXml(req.getProductName()));
			headerXml.append("</productName>");
		}
		if(req.getUnitPrice() != null){
			headerXml.append("<unitPrice>");
			headerXml.append(req.getUnitPrice());
			headerXml.append("</unitPrice>");
		}
		if(req.getTotal() != null){
			headerXml.append("<total>");
			headerXml.append(req.getTotal());
			headerXml.append("</total>");
		}
		if(req.getMerchantOrderTime() != null){
			headerXml.append("<merchantOrderTime>");
			headerXml.append(req.getMerchantOrderTime());
			headerXml.append("</merchantOrderTime>");
		}
		if(req.getOrderSign() != null){
			headerXml.append("<orderSign>");
			headerXml.append(req.getOrderSign());
			headerXml.append("</orderSign>");
		}
		if(req.getQuerySign() != null){
			headerXml.append("<querySign>");
			headerXml.append(req.getQuerySign());
			headerXml.append("</querySign>");
		}
		headerXml.append("</msgContent>");	
		StringBuilder xmlStr = new StringBuilder();
		xmlStr.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		xmlStr.append("<message  xmlns=\"https://mobile.99bill.com/payment\">");
		// The public message is inserted verbatim ahead of msgContent. For example, with only
		// orderId "A1" set, the result is the declaration, then the message element holding the
		// public part and <msgContent><orderId>A1</orderId></msgContent>.
		xmlStr.append(req.getPublicMsg());
		xmlStr.append(headerXml);
		xmlStr.append("</message>");
		return xmlStr.toString();
	}

	@Override
	protected UploadPubKeyResponse extractResult(String result) throws CommException {
		UploadPubKeyResponse upkr = UploadPubKeyPuller.xml2Object(request,result);
		return upkr;
	}
}
