package com.unionpay.mobile.android.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Builds the backgrounds of the plug-in's rows.
 */
public final class DrawableUtils {
	private static final float RADIUS = 10.0f;
	// resting (near white) and pressed (blue) colours of a row
	private static final int LIGHT = 0xFFF3F9FD;
	private static final int BLUE = 0xFF3F9FDF;

	/**
	 * A state list: the first drawable at rest, the second while pressed.
	 * Callers pass the near-white background first and the blue one second.
	 */
	public static Drawable selector(Drawable normal, Drawable pressed) {
		StateListDrawable d = new StateListDrawable();
		d.addState(new int[] { android.R.attr.state_pressed }, pressed);
		d.addState(new int[] {}, normal);
		return d;
	}

	/**
	 * A background rounded at all corners: near white if light, else blue.
	 */
	public static Drawable roundedBackground(boolean light) {
		return cornerBackground(light ? LIGHT : BLUE, 1 | 2 | 4 | 8);
	}

	/**
	 * A background of the given colour, rounded at the corners in the mask:
	 * 1 top left, 2 top right, 4 bottom right, 8 bottom left.
	 */
	public static Drawable cornerBackground(int argb, int cornerMask) {
		float tl = (cornerMask & 1) != 0 ? RADIUS : 0;
		float tr = (cornerMask & 2) != 0 ? RADIUS : 0;
		float br = (cornerMask & 4) != 0 ? RADIUS : 0;
		float bl = (cornerMask & 8) != 0 ? RADIUS : 0;
		GradientDrawable d = new GradientDrawable();
		d.setColor(argb);
		d.setCornerRadii(new float[] { tl, tl, tr, tr, br, br, bl, bl });
		return d;
	}
}
