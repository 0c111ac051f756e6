/*
 * Writes to standard output only while the IS_PRINT flag is true.
 */
package com.brilavia.tools.log;

/**
 * 打印工具类
 */
public class PrintUtil {

	private static final boolean IS_PRINT = false;

	public static void print(String str) {
		if (IS_PRINT) {
			System.out.println(str);
		}
	}

}
