/*
 * Parses a bank-binding query reply into a BankBindResponse. Top-level TEXT events fill summary
 * fields, chosen by the name of the most recently opened element. When a checkMapList element
 * starts, a nested loop takes over the parser until that list closes. It builds one
 * BankCheckInfoItem per checkMap and stores it in a map attached to the response, keyed by bank id
 * plus card type.
 */
package com.brilavia.interfaceVo.querybankbind;

import com.brilavia.base.CommException;
import com.brilavia.bean.BankCheckInfoItem;

import java.io.StringReader;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class BankBindNewPuller {
	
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
			// Declared outside the loop. Each checkMapList start makes a new map, so a second list
			// replaces the first on the response.
			HashMap<String, BankCheckInfoItem> bankCheckInfosMap = null;
			while (eventCode != XmlPullParser.END_DOCUMENT) {
				switch (eventCode) {
					case XmlPullParser.START_DOCUMENT:// 开始
						response = new BankBindResponse();
						break;
					case XmlPullParser.START_TAG:// 开始节点
						eleName = parser.getName();// 获取当前节点的名称
						if ("checkMapList".equals(eleName)) {
							bankCheckInfosMap = new HashMap<String, BankCheckInfoItem>();
							// The map is attached before it is filled, so entries added below are
							// visible through the response.
							response.setBankCheckInfosMap(bankCheckInfosMap);
							BankCheckInfoItem item = null;// 用于装载银行每一项
							// From here the nested loop calls next() itself, so the outer switch
							// never sees the events inside the list. A responseCode inside it, for
							// example, is not copied to the response.
							int eElementType = parser.next();
							// bankId and cardType are not reset per checkMap, so an entry missing
							// one of them reuses the previous entry's value in its key.
							String bankId = null;
							String cardType = null;
							// 节点解析直到是</checkMapList>
							while ((eElementType == XmlPullParser.START_TAG) || 
									!"checkMapList".equals(parser.getName())) {
								switch (eElementType) {
									case XmlPullParser.START_TAG:// 开始节点
										eleName = parser.getName();// 获取当前节点的名称
										if ("checkMap".equals(eleName)) {
											item = new BankCheckInfoItem();
										}
										break;
									case XmlPullParser.END_TAG:// 结束节点
										if ("checkMap".equals(parser.getName())) {
											// Key example: bankId "B1" and cardType "debit" give
											// "B1debit". A repeated key replaces the earlier item,
											// and a missing bankId yields the text "null" in the
											// key.
											bankCheckInfosMap.put(bankId + cardType, item);
										}
										eleName = null;
										break;
									case XmlPullParser.TEXT:// 文本
										String txt = parser.getText();
										// item is null until the first checkMap opens. A bankId or
										// other known element directly under checkMapList
										// therefore throws, and the parse ends in a CommException.
										if ("bankId".equals(eleName)) {
											bankId = txt;
											item.setBankId(txt);
										} else if ("cardType".equals(eleName)) {
											cardType = txt;
											item.setCardType(txt);
										} else if ("chnnelCode".equals(eleName)) {
											item.setChnnelCode(txt);
										} else if ("pan".equals(eleName)) {
											item.setPan(txt);
										} else if ("cvv2".equals(eleName)) {
											item.setCvv2(txt);
										} else if ("expiredDate".equals(eleName)) {
											item.setExpiredDate(txt);
										} else if ("idType".equals(eleName)) {
											item.setIdType(txt);
										} else if ("idNumber".equals(eleName)) {
											item.setIdNumber(txt);
										} else if ("cardHolderName".equals(eleName)) {
											item.setCardHolderName(txt);
										} else if ("mobile".equals(eleName)) {
											item.setMobile(txt);
										} else if ("validateCode".equals(eleName)) {
											item.setValidateCode(txt);
										} else if ("supCard".equals(eleName)) {
											item.setSupCard(txt);
										}
										break;
								}
								eElementType = parser.next();
							}
						}
						break;
					case XmlPullParser.END_TAG:// 结束节点
						"message".equals(parser.getName());
						eleName = null;
						break;
					// Text under any element not listed below is ignored.
					case XmlPullParser.TEXT:// 文本
						String text = parser.getText();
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
						} else if ("authBankNames".equals(eleName)) {
							response.setAuthBankNames(text);
						} else if ("authDebitBankNames".equals(eleName)) {
							response.setAuthDebitBankNames(text);
						}
						break;
				}
				// Once the nested loop has ended on the list's END_TAG, this call moves past it,
				// so the outer END_TAG case never sees that tag.
				eventCode = parser.next();// 获取下一节点类型
			}
		} catch (Exception e) {
			// Any parsing or runtime exception is replaced by a CommException with this fixed
			// message.
			throw new CommException("Response invalid xml String");
		} finally {
			if (reader != null) {// 关闭流
				reader.close();
			}
		}
		return response;
	}
}
