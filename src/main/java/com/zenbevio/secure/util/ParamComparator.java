package com.zenbevio.secure.util;

import java.util.Comparator;

import org.apache.http.NameValuePair;

/**
 * 签名参数按参数名升序排列
 */
public class ParamComparator implements Comparator<NameValuePair> {

	public int compare(NameValuePair lhs, NameValuePair rhs) {
		return lhs.getName().compareTo(rhs.getName());
	}

}
