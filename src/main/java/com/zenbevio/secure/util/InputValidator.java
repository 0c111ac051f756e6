package com.zenbevio.secure.util;

import java.util.regex.Pattern;

public class InputValidator {

	public static boolean isChineseName(String s) {
		if (AmountFormatter.isEmpty(s))
			return false;
		return Pattern.matches("[\u4e00-\u9fa5]{2,8}", s);
	}

	public static boolean isPhoneNumber(String s) {
		if (AmountFormatter.isEmpty(s))
			return false;
		return Pattern.matches("1[0-9]{10}", s.trim());

	}

	public static boolean isValidAmount(String amt) {
		if(AmountFormatter.isEmpty(amt)) return false;
		if (!isNumericString(amt)) {
			return false;
		}
		double money = Double.parseDouble(amt);
		if (money < 0.01) {
			return false;
		}
		return true;

	}

	public static boolean isNumericString(String numStr) {

		if (null == numStr || numStr.equals("") || numStr.equals("null")) {
			return false;
		}

		if (!isDigitsOnly(numStr)
				&& !Pattern.compile("^[0-9]{1,}\\.[0-9]{1,2}$")
						.matcher(numStr).matches()) {
			return false;

		}

		return true;
	}

	public static boolean isDigitsOnly(String str) {

		return Pattern.compile("[0-9]*").matcher(str).matches();

	}

}
