/*
 * Turns the XML reply of a card unbind call into a BankUnBindResponse by walking pull-parser
 * events once, from start to end of document. A start tag records the element name and an end tag
 * clears it. Text is copied into the matching response field only while a name is recorded. Any
 * failure while parsing surfaces as a CommException.
 */
package com.brilavia.interfaceVo.bankunbind;

import com.brilavia.base.CommException;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class BankUnBindPuller {
	public static BankUnBindResponse xml2Object(
			BankUnBindRequest request, String string) throws CommException {
		XmlPullParser pullParser = null;

		BankUnBindResponse bindResponse = null;

		String curName = null;

		StringReader reader = null;

		try {
			pullParser = XmlPullParserFactory.newInstance().newPullParser();

			reader = new StringReader(string);

			pullParser.setInput(reader);

			int eventType = pullParser.getEventType();

			while (XmlPullParser.END_DOCUMENT != eventType) {

				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					bindResponse = new BankUnBindResponse();
					break;

				case XmlPullParser.START_TAG:
					curName = pullParser.getName();
					break;

				case XmlPullParser.END_TAG:
					// Clearing the name here means whitespace between a closing tag and the next
					// opening tag arrives with no name and is dropped.
					curName = null;
					if ("message".equals(pullParser.getName())) {
						// nothing to do at the end of the message element
					}
					break;
				case XmlPullParser.TEXT:
					String content = pullParser.getText();
					
					if ("responseCode".equals(curName)) {
						bindResponse.setResponseCode(content);
						// Code "96" puts a fixed message in place of responseMsg. A responseMsg
						// element that comes later in the reply still overwrites it.
						if(content.equals("96")){
							bindResponse.setResponseMsg("\u5bf9\u4e0d\u8d77\uff0c\u7cfb\u7edf\u6545\u969c\u8bf7\u91cd\u8bd5\uff01");
						}
					} else if ("responseMsg".equals(curName)) {
						bindResponse.setResponseMsg(content);
					}else if ("unbindResults".equals(curName)) {
						bindResponse.setUnbindResults(content);
					}
					if ("shortPans".equals(curName)) {
						bindResponse.setShortPans(content);
					}
					if ("bankIds".equals(curName)) {
						bindResponse.setBankIds(content);
					}
					break;
				}

				eventType = pullParser.next();

			}
		} catch (Exception e) {
			// Every exception raised while parsing, including one from malformed input, becomes
			// this CommException with a fixed text. The finally block still closes the reader.
			throw new CommException("Response invalid xml String");

		} finally {
			if (reader != null) {
				reader.close();
			}
		}
		return bindResponse;
	}

}
