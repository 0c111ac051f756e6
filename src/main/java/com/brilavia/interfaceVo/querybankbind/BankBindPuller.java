/*
 * Parses a bank-binding query reply into a flat BankBindResponse, without any per-card map. It
 * walks the pull parser events, remembers the current element name, and copies TEXT for ten known
 * elements, from responseCode through cardTypes. Unlike BankBindNewPuller, it ignores
 * checkMapList, authBankNames and authDebitBankNames.
 */
package com.brilavia.interfaceVo.querybankbind;

import com.brilavia.base.CommException;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class BankBindPuller {
	
	public static BankBindResponse xml2Object(BankBindRequest request, String xml) throws CommException {
		BankBindResponse response = null;
		StringReader reader = null;
		String eleName = null;
		try {
			// 初始化pull解析对象
			XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
			// 读取XML字符串
			reader = new StringReader(xml);
			// 初始化xml解析
			parser.setInput(reader);
			// 开始解析xml字符串
			int eventCode = parser.getEventType();
			while (eventCode != XmlPullParser.END_DOCUMENT) {
				switch (eventCode) {
					case XmlPullParser.START_DOCUMENT:// 开始
						// The response is created at START_DOCUMENT, before any TEXT event can
						// write to it.
						response = new BankBindResponse();
						break;
					case XmlPullParser.START_TAG:// 开始节点
						eleName = parser.getName();// 获取当前节点的名称
						break;
					case XmlPullParser.END_TAG:// 结束节点
						"message".equals(parser.getName());
						// Resetting the name keeps whitespace between tags from overwriting the
						// last field set.
						eleName = null;
						break;
					case XmlPullParser.TEXT:// 文本
						String text = parser.getText();
						// Only the most recent TEXT event for an element is kept, since each one
						// calls the setter again.
						if ("responseCode".equals(eleName)) {
							response.setResponseCode(text);
						} else if ("responseMsg".equals(eleName)) {
							response.setResponseMsg(text);
						} else if ("shortPans".equals(eleName)) {
							response.setShortPans(text);
						} else if ("shortPhones".equals(eleName)) {
							response.setShortPhones(text);
						} else if ("bankIds".equals(eleName)) {
							response.setBankIds(text);
						} else if ("authBankIds".equals(eleName)) {
							response.setAuthBankIds(text);
						} else if ("cardIds".equals(eleName)) {
							response.setCardIds(text);
						} else if ("lastUsedTimes".equals(eleName)) {
							response.setLastUsedTimes(text);
						} else if ("authDebitBankIds".equals(eleName)) {
							response.setAuthDebitBankIds(text);
						} else if ("cardTypes".equals(eleName)) {
							response.setCardTypes(text);
						}
						break;
				}
				eventCode = parser.next();// 获取下一节点类型
			}
		} catch (Exception e) {
			// Malformed XML, a null string and any runtime error all end here as a CommException
			// with a fixed message.
			throw new CommException("Response invalid xml String");
		} finally {
			if (reader != null) {// 关闭流
				reader.close();
			}
		}
		return response;
	}
}
