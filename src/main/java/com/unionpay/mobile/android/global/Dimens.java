package com.unionpay.mobile.android.global;

/**
 * Sizes of the plug-in's views, in pixels.
 */
public final class Dimens {
	public static int iconSize = 32;
	public static int itemHeight = 48;
	public static int headerHeight = 48;
}
