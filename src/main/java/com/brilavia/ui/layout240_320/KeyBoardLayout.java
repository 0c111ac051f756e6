/*
 * Builds a hidden on-screen keypad as a vertical LinearLayout of four rows with three keys each,
 * and hands it back unattached. Each key shares one text colour list but gets its own background
 * selector and its own weighted layout params, so the keys in a row split its width equally. Keys
 * in rows one to three and the middle key of row four are text Buttons. The outer keys of row four
 * are ImageButtons carrying the down and delete icons. The container and every key get fixed ids
 * so the caller can find them with findViewById once the tree is attached.
 */
package com.brilavia.ui.layout240_320;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * Has no fields, so each call to getKeyBoardCVV2Layout builds a complete new view tree, and
 * separate instances never share views.
 */
public class KeyBoardLayout {
	/**
	 * Id of the returned container. It is the handle a caller needs to find the keypad and switch
	 * it from GONE to visible.
	 */
	public static final int KEYBOARDCVV2 = 73;
	/**
	 * Key ids run 74 to 85 in row-major order, so row r and column c map to 74 + (r - 1) * 3 + (c
	 * - 1). For example, row 3, column 2 gives 74 + 6 + 1 = 81, which is CVV2BUTTON3_2.
	 */
	public static final int CVV2BUTTON1_1 = 74;
	public static final int CVV2BUTTON1_2 = 75;
	public static final int CVV2BUTTON1_3 = 76;

	public static final int CVV2BUTTON2_1 = 77;
	public static final int CVV2BUTTON2_2 = 78;
	public static final int CVV2BUTTON2_3 = 79;

	public static final int CVV2BUTTON3_1 = 80;
	public static final int CVV2BUTTON3_2 = 81;
	public static final int CVV2BUTTON3_3 = 82;

	public static final int CVV2BUTTON4_1 = 83;
	public static final int CVV2BUTTON4_2 = 84;
	public static final int CVV2BUTTON4_3 = 85;

	/**
	 * Creates the container, then builds rows one to four in turn, adding each row before filling
	 * it. Child order therefore fixes the visual order, top to bottom and left to right.
	 */
	public LinearLayout getKeyBoardCVV2Layout(Activity context) {

		LinearLayout resLayout = new LinearLayout(context);

		resLayout.setId(KEYBOARDCVV2);
		resLayout.setOrientation(LinearLayout.VERTICAL);
		// GONE makes the keypad take no space in its parent until a caller makes it visible.
		resLayout.setVisibility(View.GONE);
		// One colour list is built once and applied to every text key. The ImageButtons in row
		// four take none, since they show no text.
		ColorStateList keyboardBtnColorStateList = MySelector.createColorStateList(Color.WHITE, Color.RED, Color.WHITE, 0xffa6a6a6);
		// Both variables are reassigned for every key, because each key receives a freshly built
		// selector and params object.
		StateListDrawable keyboardBtnBgDrawable;
		LinearLayout.LayoutParams btnarm;

		// 第一行
		LinearLayout keyboardLayoutLine1 = new LinearLayout(context);
		// Every row is the parent's full width and a fixed 34 pixels high, so the four stacked
		// rows make the keypad 4 * 34 = 136 pixels tall.
		android.widget.LinearLayout.LayoutParams keyboardLayoutParamsLine1 = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 34);
		resLayout.addView(keyboardLayoutLine1, keyboardLayoutParamsLine1);

		Button cvv2button1_1 = new Button(context);
		cvv2button1_1.setId(CVV2BUTTON1_1);
		// The float overload of setTextSize is in scaled pixels, so the 12 grows with the user's
		// font scale while the 34-pixel rows do not.
		cvv2button1_1.setTextSize(12);
		cvv2button1_1.setTextColor(keyboardBtnColorStateList);
		// A new selector is built for every key from freshly loaded normal and press images, with
		// the last two arguments null. One Drawable instance drawn by several views would share
		// its bounds and state between them.
		keyboardBtnBgDrawable = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, FusionField.mResPath
				+ "a00000keyboard_btn_bg_img"),MyGetPicture.getDrawablePicture(context, FusionField.mResPath
				+ "a00000keyboard_btn_bg_img_press"), null, null);		
		cvv2button1_1.setBackgroundDrawable(keyboardBtnBgDrawable);
		// Zero width plus weight 1 hands each key an equal share of the row. On a 240-pixel-wide
		// row, each of the three keys gets 80 pixels.
		btnarm = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		btnarm.weight = 1.0F;
		// The order of addView calls sets left-to-right position, so column 1 must be added first.
		keyboardLayoutLine1.addView(cvv2button1_1, btnarm);

		Button cvv2button1_2 = new Button(context);
		cvv2button1_2.setId(CVV2BUTTON1_2);
		cvv2button1_2.setTextSize(12);
		cvv2button1_2.setTextColor(keyboardBtnColorStateList);
		keyboardBtnBgDrawable = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, FusionField.mResPath
				+ "a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(context, FusionField.mResPath
				+ "a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button1_2.setBackgroundDrawable(keyboardBtnBgDrawable);
		btnarm = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		btnarm.weight = 1.0F;
		keyboardLayoutLine1.addView(cvv2button1_2, btnarm);

		Button cvv2button1_3 = new Button(context);
		cvv2button1_3.setId(CVV2BUTTON1_3);
		cvv2button1_3.setTextSize(12);
		cvv2button1_3.setTextColor(keyboardBtnColorStateList);
		keyboardBtnBgDrawable = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, FusionField.mResPath
				+ "a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(context, FusionField.mResPath
				+ "a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button1_3.setBackgroundDrawable(keyboardBtnBgDrawable);
		btnarm = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		btnarm.weight = 1.0F;
		keyboardLayoutLine1.addView(cvv2button1_3, btnarm);

		// 第二行
		LinearLayout keyboardLayoutLine2 = new LinearLayout(context);
		android.widget.LinearLayout.LayoutParams keyboardLayoutParamsLine2 = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 34);
		// Row two repeats row one's pattern exactly: same height, same weights, and ids 77 to 79.
		resLayout.addView(keyboardLayoutLine2, keyboardLayoutParamsLine2);

		Button cvv2button2_1 = new Button(context);
		cvv2button2_1.setId(CVV2BUTTON2_1);
		cvv2button2_1.setTextSize(12);
		cvv2button2_1.setTextColor(keyboardBtnColorStateList);
		keyboardBtnBgDrawable = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, FusionField.mResPath
				+ "a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(context, FusionField.mResPath
				+ "a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button2_1.setBackgroundDrawable(keyboardBtnBgDrawable);
		btnarm = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		btnarm.weight = 1.0F;
		// Adding a child to a row already attached to resLayout is fine, because nothing is
		// measured until the whole tree is shown.
		keyboardLayoutLine2.addView(cvv2button2_1, btnarm);

		Button cvv2button2_2 = new Button(context);
		cvv2button2_2.setId(CVV2BUTTON2_2);
		cvv2button2_2.setTextSize(12);
		cvv2button2_2.setTextColor(keyboardBtnColorStateList);
		keyboardBtnBgDrawable = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, FusionField.mResPath
				+ "a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button2_2.setBackgroundDrawable(keyboardBtnBgDrawable);
		btnarm = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		btnarm.weight = 1.0F;
		keyboardLayoutLine2.addView(cvv2button2_2, btnarm);

		Button cvv2button2_3 = new Button(context);
		cvv2button2_3.setId(CVV2BUTTON2_3);
		cvv2button2_3.setTextSize(12);
		cvv2button2_3.setTextColor(keyboardBtnColorStateList);
		keyboardBtnBgDrawable = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(context,
				FusionField.mResPath + "a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button2_3.setBackgroundDrawable(keyboardBtnBgDrawable);
		btnarm = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		btnarm.weight = 1.0F;
		keyboardLayoutLine2.addView(cvv2button2_3, btnarm);

		// 第三行
		LinearLayout keyboardLayoutLine3 = new LinearLayout(context);
		android.widget.LinearLayout.LayoutParams keyboardLayoutParamsLine3 = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 34);
		// Row three holds ids 80 to 82. As with the other rows, none of its keys is given text
		// here.
		resLayout.addView(keyboardLayoutLine3, keyboardLayoutParamsLine3);

		Button cvv2button3_1 = new Button(context);
		cvv2button3_1.setId(CVV2BUTTON3_1);
		cvv2button3_1.setTextSize(12);
		cvv2button3_1.setTextColor(keyboardBtnColorStateList);
		keyboardBtnBgDrawable = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, FusionField.mResPath
				+ "a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(context, FusionField.mResPath
				+ "a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button3_1.setBackgroundDrawable(keyboardBtnBgDrawable);
		btnarm = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		btnarm.weight = 1.0F;
		// Each key gets its own LayoutParams object, so changing one key's weight or margins later
		// leaves its neighbours alone.
		keyboardLayoutLine3.addView(cvv2button3_1, btnarm);

		Button cvv2button3_2 = new Button(context);
		cvv2button3_2.setId(CVV2BUTTON3_2);
		cvv2button3_2.setTextSize(12);
		cvv2button3_2.setTextColor(keyboardBtnColorStateList);
		keyboardBtnBgDrawable = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, FusionField.mResPath
				+ "a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button3_2.setBackgroundDrawable(keyboardBtnBgDrawable);
		btnarm = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		btnarm.weight = 1.0F;
		keyboardLayoutLine3.addView(cvv2button3_2, btnarm);

		Button cvv2button3_3 = new Button(context);
		cvv2button3_3.setId(CVV2BUTTON3_3);
		cvv2button3_3.setTextSize(12);
		cvv2button3_3.setTextColor(keyboardBtnColorStateList);
		keyboardBtnBgDrawable = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(context,
				FusionField.mResPath + "a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button3_3.setBackgroundDrawable(keyboardBtnBgDrawable);
		btnarm = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		btnarm.weight = 1.0F;
		keyboardLayoutLine3.addView(cvv2button3_3, btnarm);

		// 第四行
		LinearLayout keyboardLayoutLine4 = new LinearLayout(context);
		android.widget.LinearLayout.LayoutParams keyboardLayoutParamsLine4 = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 34);
		resLayout.addView(keyboardLayoutLine4, keyboardLayoutParamsLine4);

		// The first key of row four is an ImageButton. It skips the text size and colour calls and
		// instead shows a bitmap over the same background selector as the other keys.
		ImageButton cvv2button4_1 = new ImageButton(context);
		cvv2button4_1.setId(CVV2BUTTON4_1);
		keyboardBtnBgDrawable = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(context,
				FusionField.mResPath + "a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button4_1.setBackgroundDrawable(keyboardBtnBgDrawable);
		// The icon goes in through setImageBitmap, so it is drawn above the background and still
		// shows through the pressed image.
		cvv2button4_1.setImageBitmap(MyGetPicture.getBitmapPicture(context, FusionField.mResPath + "a00000keyboard_down_btn_icon"));
		btnarm = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		btnarm.weight = 1.0F;
		keyboardLayoutLine4.addView(cvv2button4_1, btnarm);

		// The middle key of the bottom row stays a text Button, styled like the keys above it.
		Button cvv2button4_2 = new Button(context);
		cvv2button4_2.setId(CVV2BUTTON4_2);
		cvv2button4_2.setTextSize(12);
		cvv2button4_2.setTextColor(keyboardBtnColorStateList);
		keyboardBtnBgDrawable = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, FusionField.mResPath
				+ "a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button4_2.setBackgroundDrawable(keyboardBtnBgDrawable);
		btnarm = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		btnarm.weight = 1.0F;
		keyboardLayoutLine4.addView(cvv2button4_2, btnarm);

		// The last key of the bottom row is also an ImageButton, weighted 1 like the rest, so the
		// icon keys are as wide as the text keys.
		ImageButton cvv2button4_3 = new ImageButton(context);
		cvv2button4_3.setId(CVV2BUTTON4_3);
		keyboardBtnBgDrawable = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(context,
				FusionField.mResPath + "a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button4_3.setBackgroundDrawable(keyboardBtnBgDrawable);
		// Only this key and CVV2BUTTON4_1 load bitmaps. Every other key's content comes from the
		// text a caller sets.
		cvv2button4_3.setImageBitmap(MyGetPicture.getBitmapPicture(context, FusionField.mResPath + "a00000keyboard_delete_btn_icon"));
		btnarm = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT);
		btnarm.weight = 1.0F;
		keyboardLayoutLine4.addView(cvv2button4_3, btnarm);

		// Labels, click listeners and the attachment to a parent are all left to the caller. This
		// method only builds the view tree and sets ids.
		return resLayout;
	}
}
