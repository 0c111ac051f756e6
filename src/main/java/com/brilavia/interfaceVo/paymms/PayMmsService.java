/*
 * Sends a PayMms request through the inherited XML broker. getResponse records the request,
 * convertToXml builds and signs the msgContent body and wraps it with the request's public part,
 * and extractResult parses the reply with PayMmsPuller. A CommException from sendRequest becomes a
 * response holding the exception's code and message, so callers receive a response object instead
 * of that exception.
 */
package com.brilavia.interfaceVo.paymms;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;
import com.brilavia.tools.orgss.PCIKeyTool;

public class PayMmsService extends BaseXmlOaBrokerService<PayMmsRequest, PayMmsResponse> {
    /**
     * Set by getResponse before sending, so extractResult, which only receives the reply text, can
     * hand the request to the parser.
     */
    protected PayMmsRequest request = null;

    public PayMmsResponse getResponse(PayMmsRequest reqeust,String url) {
        PayMmsResponse response;
        try {
            this.request = reqeust;
            response = sendRequest(reqeust,url);
        } catch (CommException e) {
            response = new PayMmsResponse();
            response.setResponseCode(e.getCode());
            response.setResponseMsg(e.getMessage());
        }

        return response;
    }

    @Override
    protected String convertToXml(final PayMmsRequest request) {
        // Only the msgContent block is signed, and this same builder is appended to the message
        // below, so the signed characters and the sent characters match.
        StringBuilder sign = new StringBuilder();
        sign.append("<msgContent>");
        // Each optional field is left out when it is null. For example, with only phoneNo set and
        // vaType "V", this builds <msgContent><phoneNo>…</phoneNo><vaType>V</vaType></msgContent>.
        if (null != request.getPhoneNo()) {
            sign.append("<phoneNo>");
            sign.append(request.getPhoneNo());
            sign.append("</phoneNo>");
        }

        if (null != request.getCustomerId()) {
            sign.append("<customerId>");
            sign.append(request.getCustomerId());
            sign.append("</customerId>");
        }
        if(null!=request.getPan())
        {
            sign.append("<pan>");
            sign.append(request.getPan());
            sign.append("</pan>");
        }
        if(null!=request.getShortPan())
        {
            sign.append("<shortPan>");
            sign.append(request.getShortPan());
            sign.append("</shortPan>");
        }
        
        if(null!=request.getAmt())
        {
            sign.append("<amt>");
            sign.append(request.getAmt());
            sign.append("</amt>");
        }
        
        if(null!=request.getOrderId())
        {
            sign.append("<orderId>");
            sign.append(request.getOrderId());
            sign.append("</orderId>");
        }
        
        // vaType is written every time, with no null check, unlike the fields around it.
        sign.append("<vaType>");
        sign.append(request.getVaType());
        sign.append("</vaType>");
        
        if(null!=request.getToken())
        {
            sign.append("<token>");
            sign.append(request.getToken());
            sign.append("</token>");
        }

        sign.append("</msgContent>");
        // The signature is stored on the request before getPublicMsg is read below.
        String sn = PCIKeyTool.signWithUserPrivateKey(sign.toString());
       request.setSign(sn) ;
        
        StringBuilder xmlStr = new StringBuilder();
        xmlStr.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        xmlStr.append("<message  xmlns=\"https://mobile.99bill.com/payment\">");
        xmlStr.append(request.getPublicMsg());
        xmlStr.append( sign);
        xmlStr.append("</message>");
        return xmlStr.toString();
    }

    @Override
    protected PayMmsResponse extractResult(String result) throws CommException {
        PayMmsResponse response = PayMmsPuller.xml2Object(request, result);
        return response;
    }

   

}
