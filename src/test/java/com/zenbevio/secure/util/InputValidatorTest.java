package com.zenbevio.secure.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InputValidatorTest {

	@Test
	public void chineseNamesHaveTwoToEightHanCharacters() {
		// A name is 2 to 8 Han characters. Latin letters and null fail.
		assertTrue(InputValidator.isChineseName("张三"));
		assertTrue(InputValidator.isChineseName("欧阳娜娜娜娜娜娜"));
		assertFalse(InputValidator.isChineseName("张"));
		assertFalse(InputValidator.isChineseName("欧阳娜娜娜娜娜娜娜"));
		assertFalse(InputValidator.isChineseName("Zhang"));
		assertFalse(InputValidator.isChineseName(null));
	}

	@Test
	public void phoneNumbersAreElevenDigitsStartingWithOne() {
		// Surrounding spaces are trimmed before the check.
		assertTrue(InputValidator.isPhoneNumber(" 13812345678 "));
		assertFalse(InputValidator.isPhoneNumber("23812345678"));
		assertFalse(InputValidator.isPhoneNumber("1381234567"));
		assertFalse(InputValidator.isPhoneNumber(""));
	}

	@Test
	public void amountsAreNumbersWithAtMostTwoDecimalsFromOneCent() {
		assertTrue(InputValidator.isValidAmount("0.01"));
		assertTrue(InputValidator.isValidAmount("12"));
		// The minimum is 0.01. More than two decimals, a trailing point, a sign or the text "null"
		// fail.
		assertFalse(InputValidator.isValidAmount("0.00"));
		assertFalse(InputValidator.isValidAmount("0.001"));
		assertFalse(InputValidator.isValidAmount("1."));
		assertFalse(InputValidator.isValidAmount("-1"));
		assertFalse(InputValidator.isValidAmount("null"));
	}
}
