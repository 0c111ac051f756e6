/*
 * Turns a bank-name query reply, given as an XML string, into a BankNameResponse in one forward
 * pass of a pull parser. The response object is created at the document start, and each text event
 * is stored according to the tag opened last. Any failure while building the parser or reading the
 * XML becomes a CommException with one fixed message.
 */
package com.brilavia.interfaceVo.querybankname;

import com.brilavia.base.CommException;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class BankNamePuller {
	@SuppressWarnings("resource")
	public static BankNameResponse xml2Object(String xmlStr)
			throws CommException {

		// Declared outside the try so the finally block can close the reader whether parsing
		// succeeds or throws.
		StringReader input = null;
		try {
			XmlPullParser xmlPullParser = null;
			try {
				XmlPullParserFactory pullFactory = XmlPullParserFactory
						.newInstance();
				xmlPullParser = pullFactory.newPullParser();
				input = new StringReader(xmlStr);
			} catch (Exception e1) {
				throw new CommException("Response invalid xml String");
			}
			try {
				xmlPullParser.setInput(input);

				BankNameResponse response = null;
				String lastTagName = null;

				for (int event = xmlPullParser.getEventType(); XmlPullParser.END_DOCUMENT != event; event = xmlPullParser
						.next()) {
					String tagName = null;
					switch (event) {
					case XmlPullParser.START_DOCUMENT:
						response = new BankNameResponse();
						break;
					case XmlPullParser.START_TAG:
						tagName = xmlPullParser.getName();
						lastTagName = tagName;
						break;
					case XmlPullParser.TEXT:
						String text = xmlPullParser.getText();
						//两个响应公用的字段
						if ("responseCode".equals(lastTagName)) {
							response.setResponseCode(text);
						} else if ("responseMsg".equals(lastTagName)) {
							response.setResponseMsg(text);
						} else if("bankNames".equals(lastTagName)){
							response.setBankNames(text);
						}
						break;
					case XmlPullParser.END_TAG:
						tagName = xmlPullParser.getName();
						// Cleared on each end tag so that text between elements, such as
						// whitespace after </responseCode>, is not written over the value just
						// stored.
						lastTagName = null;
						if ("message".equals(tagName)) {

						}
						break;

					default:
						break;
					}
				}

				return response;
			} catch (Exception e) {
				throw new CommException("Response invalid xml String");
			}

		} finally {
			if (input != null) {
				input.close();
			}
		}
	}
}
