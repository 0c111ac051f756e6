package com.zenbevio.secure.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 界面工具：金额显示、尺寸换算、按名称取宿主应用的ll_*资源、按编号生成图形
 */
public class AmountFormatter {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * 金额保留两位小数，非数字原样返回
	 */
	public static String format(String amount) {
		if (isEmpty(amount))
			return "";
		try {
			// Rounds half up to two places, e.g. "1.005" gives "1.01" and "12" gives "12.00".
			// toPlainString never uses exponent notation.
			return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
		} catch (NumberFormatException e) {
			return amount;
		}
	}

	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 4 dp at
		// density 1.5 gives 6 px.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	/**
	 * 按字体缩放比例换算
	 */
	public static int scaleToPx(Context context, float value) {
		return (int) (value * context.getResources().getDisplayMetrics().scaledDensity + 0.5F);
	}

	private static int getId(Context context, String name, String type) {
		// getIdentifier returns 0 for an unknown name. The getters below then throw
		// Resources.NotFoundException.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getColor(Context context, String name) {
		return context.getResources().getColor(getId(context, name, "color"));
	}

	public static int getDimensionPx(Context context, String name) {
		return context.getResources().getDimensionPixelSize(getId(context, name, "dimen"));
	}

	public static Drawable getDrawable(Context context, String name) {
		return context.getResources().getDrawable(getId(context, name, "drawable"));
	}

	public static CharSequence getString(Context context, String name) {
		return context.getResources().getText(getId(context, name, "string"));
	}

	/**
	 * 字号（sp），供setTextSize使用
	 */
	public static float getTextSize(Context context, String name) {
		Resources res = context.getResources();
		// Converts pixels back to sp, so passing this value to setTextSize in its default sp unit
		// gives the dimension's size.
		return res.getDimension(getId(context, name, "dimen")) / res.getDisplayMetrics().scaledDensity;
	}

	/**
	 * 按钮文字颜色：可用白色，不可用灰色
	 */
	public static ColorStateList getButtonTextColor(Context context) {
		// The first matching state wins. Disabled is listed first, and the empty set matches every
		// other state.
		return new ColorStateList(new int[][] { { -android.R.attr.state_enabled }, {} },
				new int[] { Color.parseColor("#999999"), Color.WHITE });
	}

	/**
	 * 按编号生成图形：300102输入行背景，300103按钮背景，300104行内小图标，300115输入框右侧图标
	 */
	public static Drawable createDrawable(Context context, int id) {
		float radius = dipToPx(context, 4.0F);
		int stroke = dipToPx(context, 1.0F);
		int blue = getColor(context, "ll_stand_blue_color");
		switch (id) {
		case 300102: {
			StateListDrawable d = new StateListDrawable();
			// Focused must come before the empty default state, or the default would always match
			// first.
			d.addState(new int[] { android.R.attr.state_focused }, roundRect(Color.WHITE, radius, stroke, blue));
			d.addState(new int[] {}, roundRect(Color.WHITE, radius, stroke, Color.parseColor("#d7d7d7")));
			return d;
		}
		case 300103: {
			StateListDrawable d = new StateListDrawable();
			// Disabled is checked before pressed, so a disabled button never shows the pressed
			// colour.
			d.addState(new int[] { -android.R.attr.state_enabled }, roundRect(Color.parseColor("#d7d7d7"), radius, 0, 0));
			d.addState(new int[] { android.R.attr.state_pressed }, roundRect(Color.parseColor("#1f6fb7"), radius, 0, 0));
			d.addState(new int[] {}, roundRect(blue, radius, 0, 0));
			return d;
		}
		case 300104:
		case 300115: {
			// 图标：行内小图标与输入框右侧图标各一色的圆点
			GradientDrawable d = new GradientDrawable();
			d.setShape(GradientDrawable.OVAL);
			d.setColor(Color.parseColor(id == 300104 ? "#90a4ae" : "#bdbdbd"));
			d.setSize(dipToPx(context, 20.0F), dipToPx(context, 20.0F));
			return d;
		}
		// Unknown ids return null, so callers must handle a missing drawable.
		default:
			return null;
		}
	}

	private static Drawable roundRect(int color, float radius, int stroke, int strokeColor) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(color);
		d.setCornerRadius(radius);
		// A stroke of 0 means no border, and the stroke colour is then ignored.
		if (stroke > 0)
			d.setStroke(stroke, strokeColor);
		return d;
	}

}
