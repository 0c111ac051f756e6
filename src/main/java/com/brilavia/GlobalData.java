package com.brilavia;

public class GlobalData {
	/** 选择银行卡滚轮的字体大小 */
	public static int WHEEL_TEXT_SIZE = 24;
}
