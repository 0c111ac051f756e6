/*
 * Turns a reply XML string into a QpaySecondResponse by pulling parser events in order. Each
 * START_TAG remembers the element name, each END_TAG forgets it, and each TEXT event is copied
 * into the response only while that name is responseCode or responseMsg. A responseCode of 96 also
 * sets a fixed failure message, which a responseMsg element that comes later overwrites.
 */
package com.brilavia.interfaceVo.qpaysecond;

import com.brilavia.base.CommException;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class QpaySecondPuller {

	public static QpaySecondResponse xml2Object(QpaySecondRequest request,
			String xmlStr) throws CommException {
		QpaySecondResponse pr = null;
		StringReader strIn = null;
		String eleName = null;
		try {
			// 初始化pull解析对象
			XmlPullParser parser = XmlPullParserFactory.newInstance()
					.newPullParser();
			// 读取XML字符串
			strIn = new StringReader(xmlStr);

			// 初始化xml解析
			parser.setInput(strIn);

			// 开始解析xml字符串
			int eventCode = parser.getEventType();
			while (eventCode != XmlPullParser.END_DOCUMENT) {
				switch (eventCode) {
				// 开始
				case XmlPullParser.START_DOCUMENT:
					// The response object exists only from START_DOCUMENT on, so the TEXT branch
					// relies on this event having come first.
					pr = new QpaySecondResponse();
					break;
				// 开始节点
				case XmlPullParser.START_TAG:
					// 获取当前节点的名称
					eleName = parser.getName();
					break;
				// 结束节点
				case XmlPullParser.END_TAG:
					"message".equals(parser.getName());
					// Clearing the name keeps whitespace text between a closing tag and the next
					// tag from being written over a field.
					eleName = null;
					break;

				// 文本
				case XmlPullParser.TEXT:
					// 为对应得属性赋值
					String text = parser.getText();
					if ("responseCode".equals(eleName)) {
						pr.setResponseCode(text);
						if (text.equals("96")) {
							pr.setResponseMsg("对不起，系统故障请重试！");
						}
					} else if ("responseMsg".equals(eleName)) {
						pr.setResponseMsg(text);
					}
					break;
				}
				// 获取下一节点类型
				eventCode = parser.next();
			}
		} catch (Exception e) {
			// Any failure becomes a CommException with a fixed message, including malformed XML
			// and a null input, which makes the StringReader constructor throw.
			throw new CommException("Response invalid xml String");
		} finally {
			// 关闭流
			if (strIn != null) {
				strIn.close();
			}
		}
		return pr;
	}
}
