/*
 * Builds, entirely in code, a hidden keypad of twelve keys in four rows of three and returns it as
 * a vertical LinearLayout for the caller to place in its own view tree. getKeyBoardCVV2Layout
 * reads the display height once, makes each row a tenth of it, and splits every row into three
 * equally wide keys. The public int constants are the view IDs given to the container and each
 * key, so code holding the returned layout can reach any key with findViewById. The class keeps no
 * state, and every call creates a fresh set of views.
 */
package com.brilavia.ui.layout640_960;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * 键盘视图
 *
 */
public class KeyBoardLayout{
	
	/**
	 * ID of the outer container, set on the returned layout so a caller can find it after adding
	 * it to a screen, for example to switch it from GONE to VISIBLE.
	 */
	public static final int KEYBOARDCVV2 = 73;
	
	/**
	 * Key IDs run on from here row by row, left to right, so row r, column c gets 74 + (r - 1) * 3
	 * + (c - 1); row 3, column 2 gives 74 + 6 + 1 = 81, which is CVV2BUTTON3_2. Every value must
	 * stay unique in the hierarchy the keypad joins, since findViewById returns the first match.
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
	
	/**
	 * Row 4 mixes key types: columns 1 and 3 are ImageButtons showing bitmaps, and column 2 is a
	 * text Button like those in rows 1 to 3.
	 */
	public static final int CVV2BUTTON4_1 = 83;
	
	public static final int CVV2BUTTON4_2 = 84;
	
	public static final int CVV2BUTTON4_3 = 85;
	
	/**
	 * 得到CVV2数字键盘
	 */
	public LinearLayout getKeyBoardCVV2Layout(Activity activity){
		
		int screenHeight;

		// getHeight gives the display height in pixels at the moment of the call; it is read once,
		// so a later rotation does not resize rows already built.
		Display display = activity.getWindowManager().getDefaultDisplay();
		screenHeight = display.getHeight();

		
		// Despite its name this is a vertical LinearLayout, so the four rows stack top to bottom
		// in the order they are added.
		LinearLayout relative = new LinearLayout(activity);
		relative.setId(KEYBOARDCVV2);
		relative.setOrientation(LinearLayout.VERTICAL);
		// GONE means the keypad takes no space and is not drawn until someone sets it VISIBLE.
		relative.setVisibility(View.GONE);
		
		// One ColorStateList is shared by all ten text keys; a ColorStateList is immutable, so
		// sharing needs no per-key copy. MySelector decides which of the four colors goes with
		// which view state.
		ColorStateList keyboardBtnColorStateList = MySelector.createColorStateList(Color.WHITE, Color.RED, Color.WHITE, 0xffa6a6a6);
		
		LinearLayout linear1 = new LinearLayout(activity);
		// Rows are screenHeight / 10 pixels tall using integer division: a 960-pixel display gives
		// 96-pixel rows and a 384-pixel keypad, four tenths of the screen, while 854 truncates to
		// 85.
		LinearLayout.LayoutParams linear1Params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, screenHeight/10);
		relative.addView(linear1,linear1Params);

		Button cvv2button1_1 = new Button(activity);
		cvv2button1_1.setId(CVV2BUTTON1_1);
		// setTextSize with a single float uses scaled pixels, so 14 follows the user's font scale.
		// No key receives any text here.
		cvv2button1_1.setTextSize(14);
		cvv2button1_1.setTextColor(keyboardBtnColorStateList);
		// Normal and pressed backgrounds are loaded from FusionField.mResPath plus a file name.
		// newSelector is called again for each key instead of reusing one result, because a
		// Drawable carries its own bounds and state and one instance shared by several views would
		// be drawn with whichever view set them last.
		StateListDrawable keyboardBtnBgDrawable1_1 = MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button1_1.setBackgroundDrawable(keyboardBtnBgDrawable1_1);
		// Width 0 with weight 1 makes the row divide its whole width into equal thirds regardless
		// of content, so icon keys and text keys end up the same width; FILL_PARENT height takes
		// the row's full screenHeight / 10.
		LinearLayout.LayoutParams cvv2button1_1Params = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT); 
		cvv2button1_1Params.weight = 1;
		linear1.addView(cvv2button1_1,cvv2button1_1Params);
		
		Button cvv2button1_2 = new Button(activity);
		cvv2button1_2.setId(CVV2BUTTON1_2);
		cvv2button1_2.setTextSize(14);
		cvv2button1_2.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable1_2 = MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button1_2.setBackgroundDrawable(keyboardBtnBgDrawable1_2);
		LinearLayout.LayoutParams cvv2button1_2Params = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT); 
		cvv2button1_2Params.weight = 1; 
		linear1.addView(cvv2button1_2,cvv2button1_2Params);
		
		Button cvv2button1_3 = new Button(activity);
		cvv2button1_3.setId(CVV2BUTTON1_3);
		cvv2button1_3.setTextSize(14);
		cvv2button1_3.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable1_3 = MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button1_3.setBackgroundDrawable(keyboardBtnBgDrawable1_3);
		LinearLayout.LayoutParams cvv2button1_3Params = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT); 
		cvv2button1_3Params.weight = 1;
		linear1.addView(cvv2button1_3,cvv2button1_3Params);
		
		// Rows 2 and 3 repeat row 1's steps with only the IDs changed, so any change to key
		// styling has to be made in every copy.
		LinearLayout linear2 = new LinearLayout(activity);
		LinearLayout.LayoutParams linear2Params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, screenHeight/10);
		relative.addView(linear2,linear2Params);
		
		Button cvv2button2_1 = new Button(activity);
		cvv2button2_1.setId(CVV2BUTTON2_1);
		cvv2button2_1.setTextSize(14);
		cvv2button2_1.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable2_1 = MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button2_1.setBackgroundDrawable(keyboardBtnBgDrawable2_1);
		LinearLayout.LayoutParams cvv2button2_1Params = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT); 
		cvv2button2_1Params.weight = 1; 
		linear2.addView(cvv2button2_1,cvv2button2_1Params);
		
		Button cvv2button2_2 = new Button(activity);
		cvv2button2_2.setId(CVV2BUTTON2_2);
		cvv2button2_2.setTextSize(14);
		cvv2button2_2.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable2_2 = MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button2_2.setBackgroundDrawable(keyboardBtnBgDrawable2_2);
		LinearLayout.LayoutParams cvv2button2_2Params = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT); 
		cvv2button2_2Params.weight = 1; 
		linear2.addView(cvv2button2_2,cvv2button2_2Params);
		
		Button cvv2button2_3 = new Button(activity);
		cvv2button2_3.setId(CVV2BUTTON2_3);
		cvv2button2_3.setTextSize(14);
		cvv2button2_3.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable2_3 = MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button2_3.setBackgroundDrawable(keyboardBtnBgDrawable2_3);
		LinearLayout.LayoutParams cvv2button2_3Params = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT); 
		cvv2button2_3Params.weight = 1; 
		linear2.addView(cvv2button2_3,cvv2button2_3Params);
		

		LinearLayout linear3 = new LinearLayout(activity);
		LinearLayout.LayoutParams linear3Params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, screenHeight/10);
		relative.addView(linear3,linear3Params);
		
		Button cvv2button3_1 = new Button(activity);
		cvv2button3_1.setId(CVV2BUTTON3_1);
		cvv2button3_1.setTextSize(14);
		cvv2button3_1.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable3_1 = MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button3_1.setBackgroundDrawable(keyboardBtnBgDrawable3_1);
		LinearLayout.LayoutParams cvv2button3_1Params = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT); 
		cvv2button3_1Params.weight = 1; 
		linear3.addView(cvv2button3_1,cvv2button3_1Params);
		
		Button cvv2button3_2 = new Button(activity);
		cvv2button3_2.setId(CVV2BUTTON3_2);
		cvv2button3_2.setTextSize(14);
		cvv2button3_2.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable3_2 = MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button3_2.setBackgroundDrawable(keyboardBtnBgDrawable3_2);
		LinearLayout.LayoutParams cvv2button3_2Params = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT); 
		cvv2button3_2Params.weight = 1; 
		linear3.addView(cvv2button3_2,cvv2button3_2Params);
		
		Button cvv2button3_3 = new Button(activity);
		cvv2button3_3.setId(CVV2BUTTON3_3);
		cvv2button3_3.setTextSize(14);
		cvv2button3_3.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable3_3 = MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button3_3.setBackgroundDrawable(keyboardBtnBgDrawable3_3);
		LinearLayout.LayoutParams cvv2button3_3Params = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT); 
		cvv2button3_3Params.weight = 1; 
		linear3.addView(cvv2button3_3,cvv2button3_3Params);
		
		LinearLayout linear4 = new LinearLayout(activity);
		LinearLayout.LayoutParams linear4Params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, screenHeight/10);
		relative.addView(linear4,linear4Params);
		
		// ImageButton keys get no text size or color because they show a bitmap through
		// setImageBitmap; they still take the same pressed-state background so they match the
		// other keys.
		ImageButton cvv2button4_1 = new ImageButton(activity);
		cvv2button4_1.setId(CVV2BUTTON4_1);
		StateListDrawable keyboardBtnBgDrawable4_1 = MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button4_1.setBackgroundDrawable(keyboardBtnBgDrawable4_1);
		cvv2button4_1.setImageBitmap(MyGetPicture.getBitmapPicture(activity, FusionField.mResPath+"a00000keyboard_down_btn_icon"));
		LinearLayout.LayoutParams cvv2button4_1Params = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT); 
		cvv2button4_1Params.weight = 1; 
		linear4.addView(cvv2button4_1,cvv2button4_1Params);
		
		Button cvv2button4_2 = new Button(activity);
		cvv2button4_2.setId(CVV2BUTTON4_2);
		cvv2button4_2.setTextSize(14);
		cvv2button4_2.setTextColor(keyboardBtnColorStateList);
		StateListDrawable keyboardBtnBgDrawable4_2 = MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button4_2.setBackgroundDrawable(keyboardBtnBgDrawable4_2);
		LinearLayout.LayoutParams cvv2button4_2Params = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT); 
		cvv2button4_2Params.weight = 1; 
		linear4.addView(cvv2button4_2,cvv2button4_2Params);
		
		ImageButton cvv2button4_3 = new ImageButton(activity);
		cvv2button4_3.setId(CVV2BUTTON4_3);
		StateListDrawable keyboardBtnBgDrawable4_3 = MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img"), MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000keyboard_btn_bg_img_press"), null, null);
		cvv2button4_3.setBackgroundDrawable(keyboardBtnBgDrawable4_3);
		cvv2button4_3.setImageBitmap(MyGetPicture.getBitmapPicture(activity, FusionField.mResPath+"a00000keyboard_delete_btn_icon"));
		LinearLayout.LayoutParams cvv2button4_3Params = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT); 
		cvv2button4_3Params.weight = 1; 
		linear4.addView(cvv2button4_3,cvv2button4_3Params);
		
		
		// The layout is returned without a parent and still GONE; the caller must add it to a view
		// tree and make it visible, and no click listeners are attached to the keys here.
		return relative;
	}
}
