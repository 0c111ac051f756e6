package com.unionpay.mobile.android.resource;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Loads the plug-in's images by number. The images are blank placeholders
 * (1012: a header's indicator, 1017: the delete icon of list rows, 1032: a
 * header's icon).
 */
public final class ResourceLoader {
	private static ResourceLoader instance = null;
	private float density = 1.0f;

	private ResourceLoader(Context context) {
		density = context.getResources().getDisplayMetrics().density;
	}

	public static synchronized ResourceLoader getInstance(Context context) {
		if (instance == null) {
			instance = new ResourceLoader(context);
		}
		return instance;
	}

	public Drawable getDrawable(int id) {
		int size = (int) (24 * density + 0.5f);
		return getScaledDrawable(id, size, size);
	}

	public Drawable getScaledDrawable(int id, int width, int height) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(Color.TRANSPARENT);
		d.setSize(width, height);
		return d;
	}
}
