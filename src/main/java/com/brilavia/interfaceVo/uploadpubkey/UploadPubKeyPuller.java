/*
 * Turns a response XML string into an UploadPubKeyResponse by walking pull-parser events. The
 * document start creates the response, and each start tag records the current element name. Each
 * text event copies its text into the field that name selects. An end tag clears the name, so text
 * between elements is not assigned to the element that just closed. Any parse failure is rethrown
 * as a single CommException.
 */
package com.brilavia.interfaceVo.uploadpubkey;

import com.brilavia.base.CommException;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class UploadPubKeyPuller {

	/**
	 * The request argument is never read here, and xmlStr is read only once through a
	 * StringReader.
	 */
	public static UploadPubKeyResponse xml2Object(UploadPubKeyRequest request,String xmlStr) throws CommException {
		UploadPubKeyResponse upkr = null;
		String currentTag = null;
		StringReader sr=null;
		try {  
		    XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();  
		    sr = new StringReader(xmlStr);  
		    parser.setInput(sr);  
		    int eventType = parser.getEventType();  
		    while (XmlPullParser.END_DOCUMENT != eventType ) {  
		        switch (eventType) {  
		            case XmlPullParser.START_DOCUMENT:  
		            	upkr = new UploadPubKeyResponse();
		                break;  
		            case XmlPullParser.START_TAG: // 开始元素事件  
		                currentTag = parser.getName();  
		                break;  
		            case XmlPullParser.END_TAG:  
		                currentTag = null;
		                if("message".equals(parser.getName())){	
		                  }  
		                break;  
		            case XmlPullParser.TEXT:  
		            	String valueTmp = parser.getText();  
		                if("responseCode".equals(currentTag)){
		                	upkr.setResponseCode(valueTmp);
		                	// A responseCode of "96" sets a fixed retry notice, but a responseMsg
		                	// element that comes later in the document still overwrites it.
		                	if(valueTmp.equals("96"))
		                		upkr.setResponseMsg("对不起，系统故障请重试！");
		                }
		                else if("responseMsg".equals(currentTag))	upkr.setResponseMsg(valueTmp);
		                else if("certNo".equals(currentTag))			upkr.setCertNo(valueTmp);
		                else if("privateKey".equals(currentTag))		upkr.setPrivateKey(valueTmp);
		                break;  
					default:
						break;  
		        }  
		        eventType = parser.next();  
		    }  
		} catch (Exception e) {  
		    // The caught exception is not attached, so callers see only this fixed message and no
		    // parser detail.
		    throw new CommException("Response invalid xml String");  
		} finally {
			// Runs on success and on failure, so the reader is closed on both paths.
			if(sr != null) sr.close();
		}		
		
		return upkr;
	}
}
