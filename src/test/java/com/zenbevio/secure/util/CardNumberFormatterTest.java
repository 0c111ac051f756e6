package com.zenbevio.secure.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CardNumberFormatterTest {

	/**
	 * Returns the text and the cursor as "text|cursor".
	 */
	private static String card(String text, int cursor) {
		FormattedText ft = new FormattedText(text, cursor);
		CardNumberFormatter.formatWithDefault(ft);
		return ft.text + "|" + ft.cursor;
	}

	private static String phone(String text, int cursor) {
		FormattedText ft = new FormattedText(text, cursor);
		CardNumberFormatter.formatWithShort(ft);
		return ft.text + "|" + ft.cursor;
	}

	@Test
	public void groupsCardNumbersFourByFourAndKeepsTheCursorAfterTheSameDigit() {
		// Nineteen digits gain four spaces, so cursor 19 moves to 23.
		assertEquals("6222 0212 3456 7890 123|23", card("6222021234567890123", 19));
		// a digit typed at the end of a group moves the cursor past the new space
		assertEquals("6222 0|6", card("62220", 5));
		// a digit typed in the middle: the cursor stays behind it
		assertEquals("6222 0212 3456|6", card("6222 02123 456", 6));
		// a space deleted: the groups are rebuilt
		assertEquals("6222 0212|4", card("62220212", 4));
		// A negative cursor is left as it is.
		assertEquals("6222 0212|-1", card("62220212", -1));
	}

	@Test
	public void groupsPhoneNumbersThreeFourFour() {
		// Grouping is 3-4-4. Two spaces move cursor 11 to 13, and "1381" gets one space, moving
		// cursor 4 to 5.
		assertEquals("138 1234 5678|13", phone("13812345678", 11));
		assertEquals("138 1|5", phone("1381", 4));
	}
}
