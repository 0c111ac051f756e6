package com.brilavia.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 代码生成按钮的状态背景和文字颜色
 */
public class MySelector {

	/**
	 * 参数为null的状态不设置
	 */
	public static StateListDrawable newSelector(Context context, Drawable normal, Drawable pressed,
			Drawable focused, Drawable unable) {
		StateListDrawable bg = new StateListDrawable();
		if (pressed != null) {
			bg.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressed);
		}
		if (focused != null) {
			bg.addState(new int[] { android.R.attr.state_focused, android.R.attr.state_enabled }, focused);
		}
		if (unable != null) {
			bg.addState(new int[] { -android.R.attr.state_enabled }, unable);
		}
		if (normal != null) {
			bg.addState(new int[] {}, normal);
		}
		return bg;
	}

	public static ColorStateList createColorStateList(int normal, int pressed, int focused, int unable) {
		int[][] states = new int[][] { { android.R.attr.state_pressed, android.R.attr.state_enabled },
				{ android.R.attr.state_focused, android.R.attr.state_enabled }, { -android.R.attr.state_enabled },
				{} };
		return new ColorStateList(states, new int[] { pressed, focused, unable, normal });
	}
}
