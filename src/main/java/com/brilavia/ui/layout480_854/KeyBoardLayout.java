/*
 * Builds, entirely in code, a keypad panel of four rows with three keys each, for a view hierarchy
 * that is then handled elsewhere by view ID. The single method creates a vertical container that
 * starts hidden, adds four horizontal rows each a tenth of the screen height tall, and fills each
 * row with three equally wide keys. Every key gets a fixed ID from the constants below, so other
 * code can find it with findViewById once the panel is attached. Screen height and the resource
 * path prefix are read from shared static state in FusionField, so both must be set before the
 * method runs.
 */
package com.brilavia.ui.layout480_854;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * Holds no instance state; each call to the method builds a new, independent view tree.
 */
public class KeyBoardLayout {

	/**
	 * ID of the outer container; callers use it to find the panel and change its visibility.
	 */
	public static final int KEYBOARDCVV2 = 73;
	/**
	 * Key IDs run one after another from 74 to 85, row by row. Key r_c has ID 74 + 3*(r-1) +
	 * (c-1); for example, 3_2 is 74 + 6 + 1 = 81. The values should stay unique within the
	 * activity's view tree, or findViewById may return the wrong view.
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
	 * Returns the hidden outer container with all twelve keys attached. The caller must add it to
	 * a parent and make it visible. The keys here get no text and no click listeners.
	 */
	public LinearLayout getKeyBoardCVV2Layout(Activity activity) {
		// One color state list is shared by all ten text keys, so their text colors change with
		// pressed or other states in the same way.
		ColorStateList keyboardBtnColorStateList = MySelector
				.createColorStateList(0xFFFFFFFF, 0xFFFF0000, 0xFFFFFFFF,
						0xFFA6A6A6);
		// This is a vertical LinearLayout despite its variable name, so the four rows stack from
		// top to bottom in the order they are added.
		LinearLayout relative = new LinearLayout(activity);
		relative.setId(KEYBOARDCVV2);
		relative.setOrientation(LinearLayout.VERTICAL);
		// GONE means the panel takes no layout space until code elsewhere sets it to visible.
		relative.setVisibility(View.GONE);
		
		LinearLayout linear1 = new LinearLayout(activity);
		// Each row fills the container's width and is a fixed tenth of the screen height, using
		// integer division. For example, a height of 854 gives 85 px per row, so the four rows
		// take 340 px. If mScreenHeight is still 0 when this runs, the rows get zero height.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, FusionField.mScreenHeight/10);
		relative.addView(linear1, param);
		// Row 1, key 1. The same steps repeat for each text key: set the ID, text size and shared
		// color, build its own background, then add it with weight 1.
		Button cvv2button1_1 = new Button(activity);
		cvv2button1_1.setId(CVV2BUTTON1_1);
		// The single-argument setTextSize uses scaled pixels, so the rendered size follows the
		// user's font scale.
		cvv2button1_1.setTextSize(30);
		cvv2button1_1.setTextColor(keyboardBtnColorStateList);
		// A new selector is built for every key instead of sharing one. An Android Drawable keeps
		// one set of bounds and one callback, so one instance shared across views would not draw
		// and update correctly for all of them. It pairs the normal image with the pressed image,
		// both loaded by name from the resource path.
		StateListDrawable keyboardBtnBgDrawable1_1 = MySelector
				.newSelector(
						activity,
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img")),
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img_press")),
						null, null);
		cvv2button1_1.setBackgroundDrawable(keyboardBtnBgDrawable1_1);
		// Width 0 with weight 1 on each of the three keys splits the row's width equally. For
		// example, a 480 px row gives 160 px per key. The height fills the row.
		LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		// Without this weight, the zero-width key would not be visible.
		param1.weight = 1;
		linear1.addView(cvv2button1_1, param1);
		Button cvv2button1_2 = new Button(activity);
		cvv2button1_2.setId(CVV2BUTTON1_2);
		cvv2button1_2.setTextSize(30);
		cvv2button1_2.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable1_2 = MySelector
				.newSelector(
						activity,
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img")),
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img_press")),
						null, null);
		cvv2button1_2.setBackgroundDrawable(keyboardBtnBgDrawable1_2);
		LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		param2.weight = 1;
		linear1.addView(cvv2button1_2, param2);
		Button cvv2button1_3 = new Button(activity);
		cvv2button1_3.setId(CVV2BUTTON1_3);
		cvv2button1_3.setTextSize(30);
		cvv2button1_3.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable1_3 = MySelector
				.newSelector(
						activity,
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img")),
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img_press")),
						null, null);
		cvv2button1_3.setBackgroundDrawable(keyboardBtnBgDrawable1_3);
		LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		param3.weight = 1;
		linear1.addView(cvv2button1_3, param3);

		// The second row is built the same way, with keys 2_1 to 2_3 (IDs 77 to 79).
		LinearLayout linear2 = new LinearLayout(activity);
		LinearLayout.LayoutParams param4 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, FusionField.mScreenHeight/10);
		relative.addView(linear2, param4);
		Button cvv2button2_1 = new Button(activity);
		cvv2button2_1.setId(CVV2BUTTON2_1);
		cvv2button2_1.setTextSize(30);
		cvv2button2_1.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable2_1 = MySelector
				.newSelector(
						activity,
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img")),
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img_press")),
						null, null);
		cvv2button2_1.setBackgroundDrawable(keyboardBtnBgDrawable2_1);
		LinearLayout.LayoutParams param5 = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		param5.weight = 1;
		linear2.addView(cvv2button2_1, param5);
		Button cvv2button2_2 = new Button(activity);
		cvv2button2_2.setId(CVV2BUTTON2_2);
		cvv2button2_2.setTextSize(30);
		cvv2button2_2.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable2_2 = MySelector
				.newSelector(
						activity,
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img")),
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img_press")),
						null, null);
		cvv2button2_2.setBackgroundDrawable(keyboardBtnBgDrawable2_2);
		LinearLayout.LayoutParams param6 = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		param6.weight = 1;
		linear2.addView(cvv2button2_2, param6);
		Button cvv2button2_3 = new Button(activity);
		cvv2button2_3.setId(CVV2BUTTON2_3);
		cvv2button2_3.setTextSize(30);
		cvv2button2_3.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable2_3 = MySelector
				.newSelector(
						activity,
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img")),
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img_press")),
						null, null);
		cvv2button2_3.setBackgroundDrawable(keyboardBtnBgDrawable2_3);
		LinearLayout.LayoutParams param7 = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		param7.weight = 1;
		linear2.addView(cvv2button2_3, param7);

		// The third row holds keys 3_1 to 3_3 (IDs 80 to 82).
		LinearLayout linear3 = new LinearLayout(activity);
		LinearLayout.LayoutParams param8 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, FusionField.mScreenHeight/10);
		relative.addView(linear3, param8);
		Button cvv2button3_1 = new Button(activity);
		cvv2button3_1.setId(CVV2BUTTON3_1);
		cvv2button3_1.setTextSize(30);
		cvv2button3_1.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable3_1 = MySelector
				.newSelector(
						activity,
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img")),
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img_press")),
						null, null);
		cvv2button3_1.setBackgroundDrawable(keyboardBtnBgDrawable3_1);
		LinearLayout.LayoutParams param9 = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		param9.weight = 1;
		linear3.addView(cvv2button3_1, param9);
		Button cvv2button3_2 = new Button(activity);
		cvv2button3_2.setId(CVV2BUTTON3_2);
		cvv2button3_2.setTextSize(30);
		cvv2button3_2.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable3_2 = MySelector
				.newSelector(
						activity,
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img")),
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img_press")),
						null, null);
		cvv2button3_2.setBackgroundDrawable(keyboardBtnBgDrawable3_2);
		LinearLayout.LayoutParams param10 = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		param10.weight = 1;
		linear3.addView(cvv2button3_2, param10);
		Button cvv2button3_3 = new Button(activity);
		cvv2button3_3.setId(CVV2BUTTON3_3);
		cvv2button3_3.setTextSize(30);
		cvv2button3_3.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable3_3 = MySelector
				.newSelector(
						activity,
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img")),
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img_press")),
						null, null);
		cvv2button3_3.setBackgroundDrawable(keyboardBtnBgDrawable3_3);
		LinearLayout.LayoutParams param11 = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		param11.weight = 1;
		linear3.addView(cvv2button3_3, param11);

		// The bottom row mixes key types: image keys on both sides and a text key in the middle.
		LinearLayout linear4 = new LinearLayout(activity);
		LinearLayout.LayoutParams param12 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, FusionField.mScreenHeight/10);
		relative.addView(linear4, param12);
		// This is an ImageButton, not a Button, so it shows a bitmap instead of text. That is why
		// it gets no text size or text color.
		ImageButton cvv2button4_1 = new ImageButton(activity);
		cvv2button4_1.setId(CVV2BUTTON4_1);
		StateListDrawable keyboardBtnBgDrawable4_1 = MySelector
				.newSelector(
						activity,
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img")),
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img_press")),
						null, null);
		cvv2button4_1
				.setBackgroundDrawable(keyboardBtnBgDrawable4_1);
		// The icon is set as the image content, drawn on top of the pressed-state background
		// selector set just above.
		cvv2button4_1.setImageBitmap(MyGetPicture
				.getBitmapPicture(
						activity,
						(FusionField.mResPath + "a00000keyboard_down_btn_icon")));
		LinearLayout.LayoutParams param13 = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		param13.weight = 1;
		linear4.addView(cvv2button4_1, param13);
		// The middle key of the bottom row is a normal text key, styled like the nine above it.
		Button cvv2button4_2 = new Button(activity);
		cvv2button4_2.setId(CVV2BUTTON4_2);
		cvv2button4_2.setTextSize(30);
		cvv2button4_2.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable4_2 = MySelector
				.newSelector(
						activity,
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img")),
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img_press")),
						null, null);
		cvv2button4_2.setBackgroundDrawable(keyboardBtnBgDrawable4_2);
		LinearLayout.LayoutParams param14 = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		param14.weight = 1;
		linear4.addView(cvv2button4_2, param14);
		// The right-hand key is another image key, built like 4_1 but with a different icon
		// bitmap.
		ImageButton cvv2button4_3 = new ImageButton(activity);
		cvv2button4_3.setId(CVV2BUTTON4_3);
		StateListDrawable keyboardBtnBgDrawable4_3 = MySelector
				.newSelector(
						activity,
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img")),
						MyGetPicture
								.getDrawablePicture(
										activity,
										(FusionField.mResPath + "a00000keyboard_btn_bg_img_press")),
						null, null);
		cvv2button4_3
				.setBackgroundDrawable(keyboardBtnBgDrawable4_3);
		// The bitmap is loaded from the shared resource path, the same way as the other icon.
		cvv2button4_3.setImageBitmap(MyGetPicture
				.getBitmapPicture(
						activity,
						(FusionField.mResPath + "a00000keyboard_delete_btn_icon")));
		LinearLayout.LayoutParams param15 = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		param15.weight = 1;
		linear4.addView(cvv2button4_3, param15);
		// Only the outer container is returned. Callers reach the rows and keys through their IDs,
		// not through references.
		return relative;
	}
}
