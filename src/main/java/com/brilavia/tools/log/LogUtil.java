package com.brilavia.tools.log;

import android.util.Log;

/**
 * 日志打印工具，可以控制开启以及关闭
 */
public class LogUtil {

	/**
	 * A compile-time false turns every method here into a no-op; set it to true to send output to
	 * android.util.Log.
	 */
	private static final boolean IS_PRINT = false;

	/**
	 * 打印error信息
	 * 
	 * @param Tag
	 * @param Msg
	 * @param Throwable
	 */
	public static void e(String Tag, String Msg, Throwable Throwable) {
		if (IS_PRINT) {
			Log.e(Tag, Msg, Throwable);
		}
	}

	/**
	 * 打印warn信息
	 * 
	 * @param Tag
	 * @param Msg
	 */
	public static void w(String Tag, String Msg) {
		if (IS_PRINT) {
			Log.w(Tag, Msg);
		}
	}

	/**
	 * 打印info信息
	 * 
	 * @param Tag
	 * @param Msg
	 */
	public static void i(String Tag, String Msg) {
		if (IS_PRINT) {
			Log.i(Tag, Msg);
		}
	}

	/**
	 * 打印debug信息
	 * 
	 * @param Tag
	 * @param Msg
	 */
	public static void d(String Tag, String Msg) {
		if (IS_PRINT) {
			Log.d(Tag, Msg);
		}
	}

	/**
	 * 打印verbose信息
	 * 
	 * @param Tag
	 * @param Msg
	 */
	public static void v(String Tag, String Msg) {
		if (IS_PRINT) {
			Log.v(Tag, Msg);
		}
	}

}
