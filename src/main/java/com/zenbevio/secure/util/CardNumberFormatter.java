package com.zenbevio.secure.util;

public class CardNumberFormatter {

	public static final int[] shortGroups = {3, 8};
	public static final int[] longGroups = {6, 15};
	public static final int[] defaultGroups = {4, 9, 14, 19};
	
	public static void formatWithDefault(FormattedText ft) {
		format(ft, defaultGroups);
	}
	
	private static void format(FormattedText ft, final int[] groups) {

		String format = ft.text;
		int cursor = ft.cursor;
		StringBuilder buff = new StringBuilder();
		char c;
		for (int i = 0; i < format.length(); i++) {
			c = format.charAt(i);
			if (c != ' ') {
				buff.append(c);
			}
			for (int j = 0; j < groups.length; j++) {
				if (buff.length() == groups[j]) {
					buff.append(' ');
					break;
				}
			}
		}
		ft.text = buff.toString().trim();

		if (cursor != -1) {
			cursor = format.substring(0, cursor).replaceAll(" ", "").length();
			int count = 0;

			for (int i = 0; i < ft.text.length(); i++) {
				c = ft.text.charAt(i);
				if (c != ' ') {
					count++;
				}

				if (count == cursor) {
					ft.cursor = i + 1;
					break;
				}
			}
		}

	}

	public static void formatWithShort(FormattedText ft) {
		format(ft, shortGroups);
	}

}
