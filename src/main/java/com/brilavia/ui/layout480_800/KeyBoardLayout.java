/*
 * Builds a hidden keypad view tree in code: a vertical container holding four equal-height rows,
 * each split into three equal-width keys. Every key gets a fixed view id from the constants below,
 * so callers can find a key in the returned layout by its id. Rows one to three and the middle key
 * of row four are text buttons; the outer keys of row four are image buttons with a down icon and
 * a delete icon. Row height comes from FusionField.mScreenHeight and images from
 * FusionField.mResPath, both read at call time, so both must be set before the method runs.
 */
package com.brilavia.ui.layout480_800;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * Holds only id constants and one factory method; it has no instance state, so any instance builds
 * an identical, independent tree on each call.
 */
public class KeyBoardLayout {

	/**
	 * The ids run from 73 to 85 with no gaps. A key's id is 74 + 3*(row-1) + (column-1); for
	 * example, row 3, column 2 gives 74 + 6 + 1 = 81, which is CVV2BUTTON3_2. Changing a value
	 * breaks any lookup by id elsewhere, and clashes with other ids in the same view tree make
	 * findViewById ambiguous.
	 */
	public static final int KEYBOARDCVV2 = 73;// 键盘
	public static final int CVV2BUTTON1_1 = 74;// 键盘第一行第一个按钮
	public static final int CVV2BUTTON1_2 = 75;// 键盘第一行第二个按钮
	public static final int CVV2BUTTON1_3 = 76;// 键盘第一行第三个按钮

	public static final int CVV2BUTTON2_1 = 77;// 键盘第二行第一个按钮
	public static final int CVV2BUTTON2_2 = 78;// 键盘第二行第二个按钮
	public static final int CVV2BUTTON2_3 = 79;// 键盘第二行第三个按钮

	public static final int CVV2BUTTON3_1 = 80;// 键盘第三行第一个按钮
	public static final int CVV2BUTTON3_2 = 81;// 键盘第三行第二个按钮
	public static final int CVV2BUTTON3_3 = 82;// 键盘第三行第三个按钮

	public static final int CVV2BUTTON4_1 = 83;// 键盘第四行第一个按钮
	public static final int CVV2BUTTON4_2 = 84;// 键盘第四行第二个按钮
	public static final int CVV2BUTTON4_3 = 85;// 键盘第四行第三个按钮

	/**
	 * The suppression covers FILL_PARENT and setBackgroundDrawable, both deprecated in the Android
	 * SDK but still working there.
	 */
	@SuppressWarnings("deprecation")
	public LinearLayout getKeyBoardCVV2Layout(Activity activity) {
		// One color list is built once and handed to every text key, so all labels change color
		// the same way with button state. The four color arguments are passed in the order
		// MySelector expects.
		ColorStateList keyboardBtnColorStateList = MySelector
				.createColorStateList(Color.WHITE, Color.RED, Color.WHITE,
						0xFFA6A6A6);

		LinearLayout linearLayout = new LinearLayout(activity);
		// The outer id is KEYBOARDCVV2, which lets a caller find the whole keypad and toggle its
		// visibility.
		linearLayout.setId(KEYBOARDCVV2);
		// The value 1 equals LinearLayout.VERTICAL, so the four rows stack top to bottom in the
		// order they are added.
		linearLayout.setOrientation(1);
		// GONE means the keypad takes no space in its parent until a caller makes it visible. The
		// method itself never shows it.
		linearLayout.setVisibility(View.GONE);
		LinearLayout cvv2_1 = new LinearLayout(activity);
		// Each row is one tenth of the screen height, using integer division: 800 gives 80 px per
		// row and 320 px for the keypad, and 854 gives 85. If mScreenHeight is still 0, every row
		// is 0 px high.
		LayoutParams llp_cvv2_1 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, FusionField.mScreenHeight / 10);
		linearLayout.addView(cvv2_1, llp_cvv2_1);

		Button cvv2button1_1 = new Button(activity);
		cvv2button1_1.setId(CVV2BUTTON1_1);
		// The text size is 30 in scaled pixels, the unit setTextSize uses by default. No label
		// text is set in this method, so the keys start blank.
		cvv2button1_1.setTextSize(30);
		cvv2button1_1.setTextColor(keyboardBtnColorStateList);
		// A normal image and a pressed image are loaded for this key and combined into a state
		// selector; the two trailing nulls fill the selector's remaining state slots. The same
		// pair of images is fetched again for each of the twelve keys.
		StateListDrawable keyboardBtnBgDrawable1_1 = MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button1_1.setBackgroundDrawable(keyboardBtnBgDrawable1_1);
		// Width 0 combined with weight 1 makes the row split its full width equally among its
		// three keys: on a 480 px wide row, each key gets 160 px. Height FILL_PARENT makes each
		// key as tall as its row.
		LayoutParams lp_cvv2button1_1 = new LinearLayout.LayoutParams(
				0, LayoutParams.FILL_PARENT);
		lp_cvv2button1_1.weight = 1;
		cvv2_1.addView(cvv2button1_1, lp_cvv2button1_1);

		Button cvv2button1_2 = new Button(activity);
		cvv2button1_2.setId(CVV2BUTTON1_2);
		cvv2button1_2.setTextSize(30);
		cvv2button1_2.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable1_2 = MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button1_2.setBackgroundDrawable(keyboardBtnBgDrawable1_2);
		LayoutParams lp_cvv2button1_2 = new LinearLayout.LayoutParams(
				0, LayoutParams.FILL_PARENT);
		lp_cvv2button1_2.weight = 1;
		cvv2_1.addView(cvv2button1_2, lp_cvv2button1_2);

		Button cvv2button1_3 = new Button(activity);
		cvv2button1_3.setId(CVV2BUTTON1_3);
		cvv2button1_3.setTextSize(30);
		cvv2button1_3.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable1_3 = MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button1_3.setBackgroundDrawable(keyboardBtnBgDrawable1_3);
		LayoutParams lp_cvv2button1_3 = new LinearLayout.LayoutParams(
				0, LayoutParams.FILL_PARENT);
		lp_cvv2button1_3.weight = 1;
		cvv2_1.addView(cvv2button1_3, lp_cvv2button1_3);

		// The second row repeats the first row's pattern with ids 77 to 79. It is added after row
		// one, so it appears below it.
		LinearLayout cvv2_2 = new LinearLayout(activity);
		LayoutParams llp_cvv2_2 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, FusionField.mScreenHeight / 10);

		linearLayout.addView(cvv2_2, llp_cvv2_2);

		Button cvv2button2_1 = new Button(activity);
		cvv2button2_1.setId(CVV2BUTTON2_1);
		cvv2button2_1.setTextSize(30);
		cvv2button2_1.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable2_1 = MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button2_1.setBackgroundDrawable(keyboardBtnBgDrawable2_1);
		LayoutParams lp_cvv2button2_1 = new LinearLayout.LayoutParams(
				0, LayoutParams.FILL_PARENT);
		lp_cvv2button2_1.weight = 1;
		cvv2_2.addView(cvv2button2_1, lp_cvv2button2_1);

		Button cvv2button2_2 = new Button(activity);
		cvv2button2_2.setId(CVV2BUTTON2_2);
		cvv2button2_2.setTextSize(30);
		cvv2button2_2.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable2_2 = MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button2_2.setBackgroundDrawable(keyboardBtnBgDrawable2_2);
		LayoutParams lp_cvv2button2_2 = new LinearLayout.LayoutParams(
				0, LayoutParams.FILL_PARENT);
		lp_cvv2button2_2.weight = 1;
		cvv2_2.addView(cvv2button2_2, lp_cvv2button2_2);

		Button cvv2button2_3 = new Button(activity);
		cvv2button2_3.setId(CVV2BUTTON2_3);
		cvv2button2_3.setTextSize(30);
		cvv2button2_3.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable2_3 = MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button2_3.setBackgroundDrawable(keyboardBtnBgDrawable2_3);
		LayoutParams lp_cvv2button2_3 = new LinearLayout.LayoutParams(
				0, LayoutParams.FILL_PARENT);
		lp_cvv2button2_3.weight = 1;
		cvv2_2.addView(cvv2button2_3, lp_cvv2button2_3);

		// The third row follows the same pattern with ids 80 to 82.
		LinearLayout cvv2_3 = new LinearLayout(activity);
		LayoutParams llp_cvv2_3 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, FusionField.mScreenHeight / 10);

		linearLayout.addView(cvv2_3, llp_cvv2_3);

		Button cvv2button3_1 = new Button(activity);
		cvv2button3_1.setId(CVV2BUTTON3_1);
		cvv2button3_1.setTextSize(30);
		cvv2button3_1.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable3_1 = MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button3_1.setBackgroundDrawable(keyboardBtnBgDrawable3_1);
		LayoutParams lp_cvv2button3_1 = new LinearLayout.LayoutParams(
				0, LayoutParams.FILL_PARENT);
		lp_cvv2button3_1.weight = 1;
		cvv2_3.addView(cvv2button3_1, lp_cvv2button3_1);

		Button cvv2button3_2 = new Button(activity);
		cvv2button3_2.setId(CVV2BUTTON3_2);
		cvv2button3_2.setTextSize(30);
		cvv2button3_2.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable3_2 = MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button3_2.setBackgroundDrawable(keyboardBtnBgDrawable3_2);
		LayoutParams lp_cvv2button3_2= new LinearLayout.LayoutParams(
				0, LayoutParams.FILL_PARENT);
		lp_cvv2button3_2.weight = 1;
		cvv2_3.addView(cvv2button3_2, lp_cvv2button3_2);

		Button cvv2button3_3 = new Button(activity);
		cvv2button3_3.setId(CVV2BUTTON3_3);
		cvv2button3_3.setTextSize(30);
		cvv2button3_3.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable3_3 = MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button3_3.setBackgroundDrawable(keyboardBtnBgDrawable3_3);
		LayoutParams lp_cvv2button3_3 = new LinearLayout.LayoutParams(
				0, LayoutParams.FILL_PARENT);
		lp_cvv2button3_3.weight = 1;
		cvv2_3.addView(cvv2button3_3, lp_cvv2button3_3);

		// The fourth row mixes key types. Its left and right keys are ImageButtons, so they get no
		// text size or text color, only a background and an icon.
		LinearLayout cvv2_4 = new LinearLayout(activity);
		LayoutParams llp_cvv2_4 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, FusionField.mScreenHeight / 10);

		linearLayout.addView(cvv2_4, llp_cvv2_4);

		// The left bottom key keeps the same pressed and normal background as the text keys, so it
		// matches them visually. Its content is a bitmap instead of text.
		ImageButton cvv2button4_1 = new ImageButton(activity);
		cvv2button4_1.setId(CVV2BUTTON4_1);
		StateListDrawable keyboardBtnBgDrawable4_1 = MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button4_1.setBackgroundDrawable(keyboardBtnBgDrawable4_1);
		// The icon is loaded as a Bitmap, unlike the backgrounds, which are loaded as Drawables.
		// It is drawn on top of the background selector.
		cvv2button4_1.setImageBitmap(MyGetPicture.getBitmapPicture(activity, FusionField.mResPath+"a00000keyboard_down_btn_icon"));
		LayoutParams lp_cvv2button4_1 = new LinearLayout.LayoutParams(
				0, LayoutParams.FILL_PARENT);
		lp_cvv2button4_1.weight = 1;
		cvv2_4.addView(cvv2button4_1, lp_cvv2button4_1);

		// The middle bottom key is a plain text button like those in rows one to three, with id
		// 84.
		Button cvv2button4_2 = new Button(activity);
		cvv2button4_2.setId(CVV2BUTTON4_2);
		cvv2button4_2.setTextSize(30);
		cvv2button4_2.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable4_2 = MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button4_2.setBackgroundDrawable(keyboardBtnBgDrawable4_2);
		LayoutParams lp_cvv2button4_2 = new LinearLayout.LayoutParams(
				0, LayoutParams.FILL_PARENT);
		lp_cvv2button4_2.weight = 1;
		cvv2_4.addView(cvv2button4_2, lp_cvv2button4_2);

		// The right bottom key mirrors the left one but shows the delete icon. Its id is 85, the
		// last value in the sequence.
		ImageButton cvv2button4_3 = new ImageButton(activity);
		cvv2button4_3.setId(CVV2BUTTON4_3);
		StateListDrawable keyboardBtnBgDrawable4_3 = MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button4_3.setBackgroundDrawable(keyboardBtnBgDrawable4_3);
		cvv2button4_3.setImageBitmap(MyGetPicture.getBitmapPicture(activity, FusionField.mResPath+"a00000keyboard_delete_btn_icon"));
		LayoutParams lp_cvv2button4_3 = new LinearLayout.LayoutParams(
				0, LayoutParams.FILL_PARENT);
		lp_cvv2button4_3.weight = 1;
		cvv2_4.addView(cvv2button4_3, lp_cvv2button4_3);

		// The method returns the outer container with all twelve keys attached but no click
		// listeners set. The caller must attach it to a parent, wire up the keys by id, and change
		// its visibility.
		return linearLayout;
	}

}
