/*
 * Turns a bind-card XML reply into a BankBindResponse by walking the pull-parser events once and
 * copying only the responseCode and responseMsg element texts. Any setup or parse failure becomes
 * a CommException with one fixed message.
 */
package com.brilavia.interfaceVo.bankbind;

import com.brilavia.base.CommException;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 
 * @Description:银行卡绑定Puller
 */
public class BankBindPuller {

	/**
	 * 将XML解析为java对象
	 *
	 * @param request
	 *            请求
	 * @param data
	 *            返回XML报文
	 * @return
	 * @throws CommException
	 */
	public static BankBindResponse xml2Object(BankBindRequest request,
			String data) throws CommException {
		BankBindResponse rsp = null;

		XmlPullParser xmlPullParser;
		StringReader reader;
		try {
			XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory
					.newInstance();
			xmlPullParser = xmlPullParserFactory
					.newPullParser();
			reader = new StringReader(data);
		} catch (Exception e) {
			throw new CommException("Response invalid xml String");
		}

		try {
			xmlPullParser.setInput(reader);

			String name = null;
			int event_type = xmlPullParser.getEventType();
			while ((event_type != XmlPullParser.END_DOCUMENT)) {
				switch (event_type) {
				case XmlPullParser.START_DOCUMENT:
					// START_DOCUMENT is the parser's first event, so the response exists before
					// any text event uses it.
					rsp = new BankBindResponse();
					break;
				case XmlPullParser.START_TAG:
					name = xmlPullParser.getName();
					break;
				case XmlPullParser.END_TAG:
					// Clearing the name stops whitespace between elements from being taken as the
					// last element's value.
					name = null;
					if ("message".equals(xmlPullParser.getName())) {
					}
					break;
				case XmlPullParser.TEXT:
					String values = xmlPullParser.getText();
					if ("responseCode".equals(name)) {
						rsp.setResponseCode(values);
						// Code "96" gets a fixed retry message. A responseMsg element later in the
						// reply replaces that message, and an earlier one is replaced by it.
						if (values.equals("96"))
							rsp.setResponseMsg("对不起，系统故障请重试！");
					} else if ("responseMsg".equals(name)) {
						rsp.setResponseMsg(values);
					}
					break;
				}
				event_type = xmlPullParser.next();
			}
		} catch (Exception e) {
			// The cause is dropped, so callers see only this message.
			throw new CommException("Response invalid xml String");
		} finally {
			if (reader != null) {
				reader.close();
			}
		}

		return rsp;
	}
}
