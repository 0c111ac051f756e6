package com.unionpay.mobile.android.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Loads the plug-in's images by number. Each image is one solid colour
 * (1012: a header's indicator, grey; 1017: the delete icon of list rows, red;
 * 1032: a header's icon, blue).
 */
public final class ResourceLoader {
	private static ResourceLoader instance = null;
	private float density = 1.0f;

	private ResourceLoader(Context context) {
		density = context.getResources().getDisplayMetrics().density;
	}

	/**
	 * The first context's density is kept for good. Contexts passed in later calls are ignored.
	 */
	public static synchronized ResourceLoader getInstance(Context context) {
		if (instance == null) {
			instance = new ResourceLoader(context);
		}
		return instance;
	}

	public Drawable getDrawable(int id) {
		// 24 dp rounded to the nearest pixel, e.g. density 1.5 gives 36 px.
		int size = (int) (24 * density + 0.5f);
		return getScaledDrawable(id, size, size);
	}

	public Drawable getScaledDrawable(int id, int width, int height) {
		GradientDrawable d = new GradientDrawable();
		// Any id other than 1012 or 1017 gets blue, so this never returns null.
		d.setColor(id == 1012 ? 0xff9e9e9e : id == 1017 ? 0xffe53935 : 0xff1e88e5);
		d.setSize(width, height);
		return d;
	}
}
