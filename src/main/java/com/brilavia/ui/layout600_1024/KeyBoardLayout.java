/*
 * Builds a hidden on-screen keypad for CVV2 entry entirely in code, as a vertical LinearLayout of
 * four horizontal rows with three equal-width keys each. Row height is taken once from the display
 * height, so the keypad fills four tenths of the screen height at build time. Ten keys are text
 * Buttons that get an ID, text size, colour list and pressed-state background but no text or click
 * listener here. The first and last keys of the bottom row are ImageButtons showing icons loaded
 * from the resource path. Other code can reach every view through the public ID constants.
 */
package com.brilavia.ui.layout600_1024;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

public class KeyBoardLayout {

	/**
	 * IDs form one consecutive block: 73 marks the root and 74 to 85 mark the keys in row-major
	 * order. Key in row r, column c gets 74 + 3*(r-1) + (c-1), so CVV2BUTTON3_2 is 74 + 6 + 1 =
	 * 81.
	 */
	public static final int KEYBOARDCVV2 = 73;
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
	 * Each call builds a fresh view tree and caches nothing, so repeated calls give separate
	 * keypads that carry the same IDs. The returned root is not attached to any parent.
	 */
	public LinearLayout getKeyBoardCVV2Layout(Activity aty) {
		Display display = aty.getWindowManager().getDefaultDisplay();
		// Pixel height of the default display at call time. It is not read again, so a later
		// rotation leaves the rows at their first size.
		int ScreenHeight = display.getHeight();
		LinearLayout linearLayout = new LinearLayout(aty);
		linearLayout.setId(KEYBOARDCVV2);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		// Starts GONE, so the keypad takes no layout space until someone makes it visible.
		linearLayout.setVisibility(View.GONE);
		// One ColorStateList instance is reused as the text colour of all ten text keys.
		ColorStateList SelectButtonTextColor = MySelector.createColorStateList(
				Color.WHITE, Color.RED, Color.WHITE, 0xffa6a6a6);

		LinearLayout cvv2_linear1 = new LinearLayout(aty);
		// Rows span the full width and are ScreenHeight / 10 tall by integer division; a 1024 px
		// height gives 102 px per row and 408 px for the whole keypad.
		LinearLayout.LayoutParams cvv2_linear1_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, ScreenHeight / 10);
		// Rows are added to the root before their keys, and the order of addView calls fixes the
		// top-to-bottom order of the rows.
		linearLayout.addView(cvv2_linear1, cvv2_linear1_params);

		Button cvv2Btn1_1 = new Button(aty);
		cvv2Btn1_1.setId(CVV2BUTTON1_1);
		// A size with no unit is taken in scaled pixels (sp), so the label size follows the user's
		// font-scale setting.
		cvv2Btn1_1.setTextSize(32);
		cvv2Btn1_1.setTextColor(SelectButtonTextColor);

		// Each key gets its own StateListDrawable from freshly loaded normal and pressed images,
		// with null for the two other states. A drawable holds the state of the view it is drawn
		// on, so one selector reused across keys could show one key's press on the others.
		StateListDrawable keyBoardSelectBg1 = MySelector
				.newSelector(aty, 
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null,
						null);
		cvv2Btn1_1.setBackgroundDrawable(keyBoardSelectBg1);
		// A width of 0 with weight 1 makes the row split its width evenly among its three keys; a
		// 600 px wide row gives 200 px per key.
		LinearLayout.LayoutParams cvv2Btn1_1Params = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		cvv2Btn1_1Params.weight = 1.0f;
		// Keys are added left to right in the same order as their IDs, so column 1 is leftmost.
		cvv2_linear1.addView(cvv2Btn1_1, cvv2Btn1_1Params);

		Button cvv2Btn1_2 = new Button(aty);
		cvv2Btn1_2.setId(CVV2BUTTON1_2);
		cvv2Btn1_2.setTextSize(32);
		cvv2Btn1_2.setTextColor(SelectButtonTextColor);
		StateListDrawable keyBoardSelectBg2 = MySelector
				.newSelector(aty, 
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null,
						null);
		cvv2Btn1_2.setBackgroundDrawable(keyBoardSelectBg2);
		LinearLayout.LayoutParams cvv2Btn1_2Params = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		cvv2Btn1_2Params.weight = 1.0f;
		cvv2_linear1.addView(cvv2Btn1_2, cvv2Btn1_2Params);

		Button cvv2Btn1_3 = new Button(aty);
		cvv2Btn1_3.setId(CVV2BUTTON1_3);
		cvv2Btn1_3.setTextSize(32);
		cvv2Btn1_3.setTextColor(SelectButtonTextColor);
		StateListDrawable keyBoardSelectBg3 = MySelector
				.newSelector(aty, 
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null,
						null);
		cvv2Btn1_3.setBackgroundDrawable(keyBoardSelectBg3);
		LinearLayout.LayoutParams cvv2Btn1_3Params = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		cvv2Btn1_3Params.weight = 1.0f;
		cvv2_linear1.addView(cvv2Btn1_3, cvv2Btn1_3Params);

		// The second row repeats the first row's construction with IDs CVV2BUTTON2_1 to
		// CVV2BUTTON2_3.
		LinearLayout cvv2_linear2 = new LinearLayout(aty);
		LinearLayout.LayoutParams cvv2_linear2_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, ScreenHeight / 10);
		linearLayout.addView(cvv2_linear2, cvv2_linear2_params);

		Button cvv2Btn2_1 = new Button(aty);
		cvv2Btn2_1.setId(CVV2BUTTON2_1);
		cvv2Btn2_1.setTextSize(32);
		cvv2Btn2_1.setTextColor(SelectButtonTextColor);
		StateListDrawable keyBoardSelectBg4 = MySelector
				.newSelector(aty, 
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null,
						null);
		cvv2Btn2_1.setBackgroundDrawable(keyBoardSelectBg4);
		LinearLayout.LayoutParams cvv2Btn2_1Params = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		cvv2Btn2_1Params.weight = 1.0f;
		cvv2_linear2.addView(cvv2Btn2_1, cvv2Btn2_1Params);

		Button cvv2Btn2_2 = new Button(aty);
		cvv2Btn2_2.setId(CVV2BUTTON2_2);
		cvv2Btn2_2.setTextSize(32);
		cvv2Btn2_2.setTextColor(SelectButtonTextColor);
		StateListDrawable keyBoardSelectBg5 = MySelector
				.newSelector(aty, 
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null,
						null);
		cvv2Btn2_2.setBackgroundDrawable(keyBoardSelectBg5);
		LinearLayout.LayoutParams cvv2Btn2_2Params = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		cvv2Btn2_2Params.weight = 1.0f;
		cvv2_linear2.addView(cvv2Btn2_2, cvv2Btn2_2Params);

		Button cvv2Btn2_3 = new Button(aty);
		cvv2Btn2_3.setId(CVV2BUTTON2_3);
		cvv2Btn2_3.setTextSize(32);
		cvv2Btn2_3.setTextColor(SelectButtonTextColor);
		StateListDrawable keyBoardSelectBg6 = MySelector
				.newSelector(aty, 
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null,
						null);
		cvv2Btn2_3.setBackgroundDrawable(keyBoardSelectBg6);
		LinearLayout.LayoutParams cvv2Btn2_3Params = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		cvv2Btn2_3Params.weight = 1.0f;
		cvv2_linear2.addView(cvv2Btn2_3, cvv2Btn2_3Params);

		// The third row is built the same way, with IDs CVV2BUTTON3_1 to CVV2BUTTON3_3.
		LinearLayout cvv2_linear3 = new LinearLayout(aty);
		LinearLayout.LayoutParams cvv2_linear3_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, ScreenHeight / 10);
		linearLayout.addView(cvv2_linear3, cvv2_linear3_params);

		Button cvv2Btn3_1 = new Button(aty);
		cvv2Btn3_1.setId(CVV2BUTTON3_1);
		cvv2Btn3_1.setTextSize(32);
		cvv2Btn3_1.setTextColor(SelectButtonTextColor);
		StateListDrawable keyBoardSelectBg7 = MySelector
				.newSelector(aty, 
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null,
						null);
		cvv2Btn3_1.setBackgroundDrawable(keyBoardSelectBg7);
		LinearLayout.LayoutParams cvv2Btn3_1Params = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		cvv2Btn3_1Params.weight = 1.0f;
		cvv2_linear3.addView(cvv2Btn3_1, cvv2Btn3_1Params);

		Button cvv2Btn3_2 = new Button(aty);
		cvv2Btn3_2.setId(CVV2BUTTON3_2);
		cvv2Btn3_2.setTextSize(32);
		cvv2Btn3_2.setTextColor(SelectButtonTextColor);
		StateListDrawable keyBoardSelectBg8 = MySelector
				.newSelector(aty, 
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null,
						null);
		cvv2Btn3_2.setBackgroundDrawable(keyBoardSelectBg8);
		LinearLayout.LayoutParams cvv2Btn3_2Params = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		cvv2Btn3_2Params.weight = 1.0f;
		cvv2_linear3.addView(cvv2Btn3_2, cvv2Btn3_2Params);

		Button cvv2Btn3_3 = new Button(aty);
		cvv2Btn3_3.setId(CVV2BUTTON3_3);
		cvv2Btn3_3.setTextSize(32);
		cvv2Btn3_3.setTextColor(SelectButtonTextColor);
		StateListDrawable keyBoardSelectBg9 = MySelector
				.newSelector(aty, 
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null,
						null);
		cvv2Btn3_3.setBackgroundDrawable(keyBoardSelectBg9);
		LinearLayout.LayoutParams cvv2Btn3_3Params = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		cvv2Btn3_3Params.weight = 1.0f;
		cvv2_linear3.addView(cvv2Btn3_3, cvv2Btn3_3Params);

		// The bottom row mixes key types: an image key, a text key, then another image key.
		LinearLayout cvv2_linear4 = new LinearLayout(aty);
		LinearLayout.LayoutParams cvv2_linear4_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, ScreenHeight / 10);
		linearLayout.addView(cvv2_linear4, cvv2_linear4_params);

		// ImageButton has no text, so it gets no text size or colour list; only the background
		// selector and an icon are set.
		ImageButton cvv2Btn4_1 = new ImageButton(aty);
		cvv2Btn4_1.setId(CVV2BUTTON4_1);
		StateListDrawable keyBoardSelectBg10 = MySelector
				.newSelector(aty, 
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null,
						null);
		cvv2Btn4_1.setBackgroundDrawable(keyBoardSelectBg10);
		// The icon bitmap is loaded by name from FusionField.mResPath on every call; the
		// background selector still supplies the pressed look under it.
		cvv2Btn4_1.setImageBitmap(MyGetPicture.getBitmapPicture(aty,FusionField.mResPath+"a00000keyboard_down_btn_icon"));
		LinearLayout.LayoutParams cvv2Btn4_1Params = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		cvv2Btn4_1Params.weight = 1.0f;
		cvv2_linear4.addView(cvv2Btn4_1, cvv2Btn4_1Params);

		// The middle bottom key is a plain text Button set up like the keys in the upper rows.
		Button cvv2Btn4_2 = new Button(aty);
		cvv2Btn4_2.setId(CVV2BUTTON4_2);
		cvv2Btn4_2.setTextSize(32);
		cvv2Btn4_2.setTextColor(SelectButtonTextColor);
		StateListDrawable keyBoardSelectBg11 = MySelector
				.newSelector(aty, 
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null,
						null);
		cvv2Btn4_2.setBackgroundDrawable(keyBoardSelectBg11);
		LinearLayout.LayoutParams cvv2Btn4_2Params = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		cvv2Btn4_2Params.weight = 1.0f;
		cvv2_linear4.addView(cvv2Btn4_2, cvv2Btn4_2Params);

		// The last key matches the first bottom key except for the icon it shows.
		ImageButton cvv2Btn4_3 = new ImageButton(aty);
		cvv2Btn4_3.setId(CVV2BUTTON4_3);
		StateListDrawable keyBoardSelectBg12 = MySelector
				.newSelector(aty, 
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img"),
						MyGetPicture.getDrawablePicture(aty,FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null,
						null);
		cvv2Btn4_3.setBackgroundDrawable(keyBoardSelectBg12);
		// The icon bitmap is loaded from the same resource path as the other images, under a
		// different name.
		cvv2Btn4_3.setImageBitmap(MyGetPicture.getBitmapPicture(aty,FusionField.mResPath+"a00000keyboard_delete_btn_icon"));
		LinearLayout.LayoutParams cvv2Btn4_3Params = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		cvv2Btn4_3Params.weight = 1.0f;
		// Weight 1 on each of the three bottom keys keeps their widths equal to those of the keys
		// above, so the columns line up.
		cvv2_linear4.addView(cvv2Btn4_3, cvv2Btn4_3Params);

		// The caller gets the root still GONE and must add it to a parent before any key can be
		// shown.
		return linearLayout;
	}
}
