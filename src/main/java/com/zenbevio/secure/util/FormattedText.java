package com.zenbevio.secure.util;

/**
 * 待格式化的输入文本及光标位置（-1为无光标），格式化后写回
 */
public class FormattedText {

	public String text;

	public int cursor;

	public FormattedText(String text, int cursor) {
		this.text = text;
		this.cursor = cursor;
	}

}
