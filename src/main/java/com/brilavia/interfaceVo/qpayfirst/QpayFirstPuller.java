/*
 * Parses the QpayFirst reply XML into a QpayFirstResponse in one pass over pull-parser events.
 * Only responseCode and responseMsg are filled, and other elements, token included, are read past
 * without effect. Any parsing error becomes a CommException with a fixed message.
 */
package com.brilavia.interfaceVo.qpayfirst;

import com.brilavia.base.CommException;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class QpayFirstPuller {


	public static QpayFirstResponse xml2Object(QpayFirstRequest request, String xmlstr) throws CommException {
		
		QpayFirstResponse reponse = null;
		// Holds the current element name and is reset on every end tag, so whitespace between
		// elements is not taken as a value.
		String str = null;
		StringReader reader = null;

		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			reader = new StringReader(xmlstr);
			parser.setInput(reader);

			int event = parser.getEventType();

			while (XmlPullParser.END_DOCUMENT != event) {

				switch (event) {

				case XmlPullParser.START_DOCUMENT:
					reponse = new QpayFirstResponse();
					break;

				case XmlPullParser.START_TAG:
					str = parser.getName();
					break;

				case XmlPullParser.TEXT:
					String text = parser.getText();
					if ("responseCode".equals(str)) {
						reponse.setResponseCode(text);
						// Code "96" gets a fixed message, which a later responseMsg element
						// overrides.
						if(text.equals("96"))
                        {
                            reponse.setResponseMsg("对不起，系统故障请重试！");
                        }
					} else if ("responseMsg".equals(str)) {
						reponse.setResponseMsg(text);
					}

					break;

				case XmlPullParser.END_TAG:
					// the current tag name is cleared on end tags
					str = null;
					if ("message".equals(parser.getName())) {

						
					}
					break;

				default:
					break;
				}

				event = parser.next();
			}
		} catch (Exception e) {
			throw new CommException("Response invalid xml String");
		} finally {
			if (reader != null)
				reader.close();
		}

		return reponse;
	
	}

	
	

}
