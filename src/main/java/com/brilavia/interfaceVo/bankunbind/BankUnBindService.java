/*
 * Sends a card unbind request and returns its parsed reply. getResponse stores the request in a
 * field and then calls the inherited sendRequest. The overridden convertToXml builds and signs the
 * request body. extractResult hands the reply text, with that stored request, to BankUnBindPuller.
 */
package com.brilavia.interfaceVo.bankunbind;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;
import com.brilavia.tools.orgss.PCIKeyTool;

public class BankUnBindService  extends  BaseXmlOaBrokerService<BankUnBindRequest, BankUnBindResponse> {
	private BankUnBindRequest blRequest;

	
	public BankUnBindResponse getResponse(BankUnBindRequest blRequest,String targetUrl) {
		BankUnBindResponse response;
		try {
			this.blRequest = blRequest;
			response = super.sendRequest(blRequest,targetUrl); 
		}catch (CommException e) {
			response = new BankUnBindResponse();
			// A CommException from sending becomes a response carrying its code and message, so
			// callers receive a response object instead of that exception.
			response.setResponseCode(e.getCode());
			response.setResponseMsg(e.getMessage());
		}
		return response;
	}
	/**
	 * 报文拼接
	 */
	@Override
	protected String convertToXml(BankUnBindRequest blRequest){
		StringBuilder sign = new StringBuilder();
		sign.append("<msgContent>");
		if(blRequest.getShortPan() != null){
			sign.append("<shortPan>");
			sign.append(blRequest.getShortPan()); 
			sign.append("</shortPan>");
		}
		if(blRequest.getBankId() != null){
			sign.append("<bankId>");
			sign.append(blRequest.getBankId()); 
			sign.append("</bankId>");
		}
		if(blRequest.getShortPans() != null){
			sign.append("<shortPans>");
			sign.append(blRequest.getShortPans()); 
			sign.append("</shortPans>");
		}
		if(blRequest.getBankIds() != null){
			sign.append("<bankIds>");
			sign.append(blRequest.getBankIds()); 
			sign.append("</bankIds>");
		}
		sign.append("</msgContent>");
		// Only the msgContent block is signed. The same builder is appended to the envelope below,
		// so the signed text and the sent block match character for character. For shortPan "1234"
		// alone, the signed text is <msgContent><shortPan>1234</shortPan></msgContent>.
		String sn = PCIKeyTool.signWithUserPrivateKey(sign.toString());
		blRequest.setSign(sn);
		
		
		StringBuilder xmlStr = new StringBuilder();
		xmlStr.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		xmlStr.append("<message  xmlns=\"https://mobile.99bill.com/payment\">");
		xmlStr.append(blRequest.getPublicMsg());
		xmlStr.append(sign);
		xmlStr.append("</message>"); 
 
		return xmlStr.toString();
	}
	@Override
	protected BankUnBindResponse extractResult(String xml) throws CommException { 
		// 解析返回的xml文本
		BankUnBindResponse response = BankUnBindPuller.xml2Object(blRequest, xml);  
		return response;
	}
}
