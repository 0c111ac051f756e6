/*
 * Builds a hidden keypad in code as a vertical LinearLayout holding four horizontal rows of three
 * keys each, and returns it to the calling Activity. Each key gets a fixed ID from the constants
 * below so callers can find it after the layout is attached. Rows are sized from the display
 * height and keys share each row's width equally. Ten keys are text Buttons and two are
 * ImageButtons showing bitmaps. No text, listener or visibility change is applied to the keys
 * here, so labelling and input handling happen wherever the keys are later looked up by ID.
 */
package com.brilavia.ui.layout720_1280;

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
 * Holds no instance state, so one instance can build any number of keypads, and each call returns
 * a fresh, independent view tree.
 */
public class KeyBoardLayout {
	
	
	
	/**
	 * ID of the outer keypad container, one below the first key ID so the whole block runs 73 to
	 * 85 without gaps.
	 */
	public static final int KEYBOARDCVV2 = 73;
	/**
	 * Key IDs follow row and column: key r_c is 74 + 3*(r-1) + (c-1), so CVV2BUTTON3_2 is 74 + 6 +
	 * 1 = 81. If another view in the same hierarchy uses one of these IDs, findViewById returns
	 * whichever match it meets first.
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
	 * 获取CVV2键盘布局, 默认隐藏
	 * @param context 当前Activity
	 * @return 键盘布局
	 */
	public LinearLayout getKeyBoardCVV2Layout(Activity context){
		
		// The height comes from the Activity's window manager, so the rows scale with the screen
		// the Activity runs on. With a 1280-pixel display each row is 1280/10 = 128 pixels, and
		// the four rows take 512 pixels. Integer division drops any remainder.
		int height = context.getWindowManager().getDefaultDisplay().getHeight();//屏幕高度, 每行占十分之一.
		
		LinearLayout keyBoardLayout = new LinearLayout(context);
		keyBoardLayout.setId(KEYBOARDCVV2);
		keyBoardLayout.setOrientation(LinearLayout.VERTICAL);
		// GONE means the keypad takes no space in its parent until some other code sets it
		// VISIBLE.
		keyBoardLayout.setVisibility(View.GONE);
		
		// One ColorStateList is built once and shared by every text key. This works because a
		// ColorStateList is not changed by the views that use it. It gets four colors, and the
		// helper decides which view state each one belongs to.
		ColorStateList keyboardBtnColorStateList = MySelector.createColorStateList(Color.WHITE, Color.RED, 
					Color.WHITE, 0xffa6a6a6);
		
		LinearLayout row1 = new LinearLayout(context);
		// Each row fills the keypad's width and gets a fixed pixel height of one tenth of the
		// display, not a weight. Very short displays therefore give very short keys.
		android.widget.LinearLayout.LayoutParams row1_LayoutParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height/10);
		keyBoardLayout.addView(row1, row1_LayoutParams);
		
		// Every key below is built the same way: set the ID, style it, give it its own background
		// selector, and add it to the current row with weight 1.
		Button cvv2button1_1 = new Button(context);
		cvv2button1_1.setId(CVV2BUTTON1_1);
		// Without a unit argument, setTextSize reads the value as scaled pixels, so the label also
		// grows with the user's font-size setting.
		cvv2button1_1.setTextSize(32);
		cvv2button1_1.setTextColor(keyboardBtnColorStateList);
		// The selector is made from the normal background picture and the one whose name ends in
		// _press, with the last two arguments null. A new selector is created for each key rather
		// than shared, because a Drawable reports its redraws to one view at a time and keeps its
		// own state. A shared one would show a press on one key across all of them.
		StateListDrawable keyboardBtnBgDrawable1_1 = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, 
				FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, 
						FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button1_1.setBackgroundDrawable(keyboardBtnBgDrawable1_1);
		
		// A width of 0 plus weight 1 makes the row split its whole width equally among its three
		// keys. In a 720-pixel-wide row, each key gets 240 pixels, whatever text the key later
		// holds.
		android.widget.LinearLayout.LayoutParams cvv2button1_1_LayoutParams = new android.widget.LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		cvv2button1_1_LayoutParams.weight = 1;
		// Add order sets the on-screen order, so the _1, _2, _3 keys run left to right.
		row1.addView(cvv2button1_1, cvv2button1_1_LayoutParams);
		
		Button cvv2button1_2 = new Button(context);
		cvv2button1_2.setId(CVV2BUTTON1_2);
		cvv2button1_2.setTextSize(32);
		cvv2button1_2.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable1_2 = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, 
				FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, 
						FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button1_2.setBackgroundDrawable(keyboardBtnBgDrawable1_2);
		
		android.widget.LinearLayout.LayoutParams cvv2button1_2_LayoutParams = new android.widget.LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		cvv2button1_2_LayoutParams.weight = 1;
		row1.addView(cvv2button1_2, cvv2button1_2_LayoutParams);
		
		Button cvv2button1_3 = new Button(context);
		cvv2button1_3.setId(CVV2BUTTON1_3);
		cvv2button1_3.setTextSize(32);
		cvv2button1_3.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable1_3 = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, 
				FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, 
						FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button1_3.setBackgroundDrawable(keyboardBtnBgDrawable1_3);
		
		android.widget.LinearLayout.LayoutParams cvv2button1_3_LayoutParams = new android.widget.LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		cvv2button1_3_LayoutParams.weight = 1;
		row1.addView(cvv2button1_3, cvv2button1_3_LayoutParams);
		
		// The second row repeats the first row's construction, with keys 77 to 79.
		LinearLayout row2 = new LinearLayout(context);
		android.widget.LinearLayout.LayoutParams row2_LayoutParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height/10);
		keyBoardLayout.addView(row2, row2_LayoutParams);
		
		Button cvv2button2_1 = new Button(context);
		cvv2button2_1.setId(CVV2BUTTON2_1);
		cvv2button2_1.setTextSize(32);
		cvv2button2_1.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable2_1 = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, 
				FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, 
						FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button2_1.setBackgroundDrawable(keyboardBtnBgDrawable2_1);
		
		android.widget.LinearLayout.LayoutParams cvv2button2_1_LayoutParams = new android.widget.LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		cvv2button2_1_LayoutParams.weight = 1;
		row2.addView(cvv2button2_1, cvv2button2_1_LayoutParams);
		
		Button cvv2button2_2 = new Button(context);
		cvv2button2_2.setId(CVV2BUTTON2_2);
		cvv2button2_2.setTextSize(32);
		cvv2button2_2.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable2_2 = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, 
				FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, 
						FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button2_2.setBackgroundDrawable(keyboardBtnBgDrawable2_2);
		
		android.widget.LinearLayout.LayoutParams cvv2button2_2_LayoutParams = new android.widget.LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		cvv2button2_2_LayoutParams.weight = 1;
		row2.addView(cvv2button2_2, cvv2button2_2_LayoutParams);
		
		Button cvv2button2_3 = new Button(context);
		cvv2button2_3.setId(CVV2BUTTON2_3);
		cvv2button2_3.setTextSize(32);
		cvv2button2_3.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable2_3 = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, 
				FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, 
						FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button2_3.setBackgroundDrawable(keyboardBtnBgDrawable2_3);
		
		android.widget.LinearLayout.LayoutParams cvv2button2_3_LayoutParams = new android.widget.LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		cvv2button2_3_LayoutParams.weight = 1;
		row2.addView(cvv2button2_3, cvv2button2_3_LayoutParams);
		
		// The third row repeats the same pattern, with keys 80 to 82.
		LinearLayout row3 = new LinearLayout(context);
		android.widget.LinearLayout.LayoutParams row3_LayoutParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height/10);
		keyBoardLayout.addView(row3, row3_LayoutParams);
		
		Button cvv2button3_1 = new Button(context);
		cvv2button3_1.setId(CVV2BUTTON3_1);
		cvv2button3_1.setTextSize(32);
		cvv2button3_1.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable3_1 = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, 
				FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, 
						FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button3_1.setBackgroundDrawable(keyboardBtnBgDrawable3_1);
		
		android.widget.LinearLayout.LayoutParams cvv2button3_1_LayoutParams = new android.widget.LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		cvv2button3_1_LayoutParams.weight = 1;
		row3.addView(cvv2button3_1, cvv2button3_1_LayoutParams);
		
		Button cvv2button3_2 = new Button(context);
		cvv2button3_2.setId(CVV2BUTTON3_2);
		cvv2button3_2.setTextSize(32);
		cvv2button3_2.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable3_2 = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, 
				FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, 
						FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button3_2.setBackgroundDrawable(keyboardBtnBgDrawable3_2);
		
		android.widget.LinearLayout.LayoutParams cvv2button3_2_LayoutParams = new android.widget.LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		cvv2button3_2_LayoutParams.weight = 1;
		row3.addView(cvv2button3_2, cvv2button3_2_LayoutParams);
		
		Button cvv2button3_3 = new Button(context);
		cvv2button3_3.setId(CVV2BUTTON3_3);
		cvv2button3_3.setTextSize(32);
		cvv2button3_3.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable3_3 = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, 
				FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, 
						FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button3_3.setBackgroundDrawable(keyboardBtnBgDrawable3_3);
		
		android.widget.LinearLayout.LayoutParams cvv2button3_3_LayoutParams = new android.widget.LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		cvv2button3_3_LayoutParams.weight = 1;
		row3.addView(cvv2button3_3, cvv2button3_3_LayoutParams);
		
		// The fourth row mixes key types: ImageButtons at both ends and a text Button in the
		// middle. All three still split the width equally.
		LinearLayout row4 = new LinearLayout(context);
		android.widget.LinearLayout.LayoutParams row4_LayoutParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height/10);
		keyBoardLayout.addView(row4, row4_LayoutParams);
		
		// ImageButton gets no text size or text color because it shows a picture instead of text.
		// It still gets the same pressed and unpressed background as the other keys.
		ImageButton cvv2button4_1 = new ImageButton(context);
		cvv2button4_1.setId(CVV2BUTTON4_1);
		StateListDrawable keyboardBtnBgDrawable4_1 = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, 
				FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, 
						FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button4_1.setBackgroundDrawable(keyboardBtnBgDrawable4_1);
		// Loads the bitmap from the resource path plus the name a00000keyboard_down_btn_icon and
		// draws it over the background.
		cvv2button4_1.setImageBitmap(MyGetPicture.getBitmapPicture(context, 
				FusionField.mResPath+"a00000keyboard_down_btn_icon"));
		
		android.widget.LinearLayout.LayoutParams cvv2button4_1_LayoutParams = new android.widget.LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		cvv2button4_1_LayoutParams.weight = 1;
		row4.addView(cvv2button4_1, cvv2button4_1_LayoutParams);
		
		// The middle key of the last row is the only text key in that row, styled exactly like the
		// keys in rows one to three.
		Button cvv2button4_2 = new Button(context);
		cvv2button4_2.setId(CVV2BUTTON4_2);
		cvv2button4_2.setTextSize(32);
		cvv2button4_2.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable4_2 = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, 
				FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, 
						FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button4_2.setBackgroundDrawable(keyboardBtnBgDrawable4_2);
		
		android.widget.LinearLayout.LayoutParams cvv2button4_2_LayoutParams = new android.widget.LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		cvv2button4_2_LayoutParams.weight = 1;
		row4.addView(cvv2button4_2, cvv2button4_2_LayoutParams);
		
		// Built like key 4_1, with the same background selector but a different icon.
		ImageButton cvv2button4_3 = new ImageButton(context);
		cvv2button4_3.setId(CVV2BUTTON4_3);
		StateListDrawable keyboardBtnBgDrawable4_3 = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, 
				FusionField.mResPath+"a00000keyboard_btn_bg_img"),
				MyGetPicture.getDrawablePicture(context, 
						FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button4_3.setBackgroundDrawable(keyboardBtnBgDrawable4_3);
		// Shows the bitmap from the resource named a00000keyboard_delete_btn_icon.
		cvv2button4_3.setImageBitmap(MyGetPicture.getBitmapPicture(context, 
				FusionField.mResPath+"a00000keyboard_delete_btn_icon"));
		
		android.widget.LinearLayout.LayoutParams cvv2button4_3_LayoutParams = new android.widget.LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		cvv2button4_3_LayoutParams.weight = 1;
		row4.addView(cvv2button4_3, cvv2button4_3_LayoutParams);
		
		// The returned layout has no parent yet, so the caller has to add it to a view hierarchy.
		// Until then, and until it is made visible, the keys cannot be seen or found with the
		// Activity's findViewById.
		return keyBoardLayout;
	}
	
}
