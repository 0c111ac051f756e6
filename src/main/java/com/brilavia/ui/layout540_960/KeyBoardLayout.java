/*
 * Builds in code a hidden keypad of four rows and three keys per row for entering a card security
 * code, returned as one vertical LinearLayout. The method reads the display height once, sizes
 * every row to a tenth of it, and fills each row with equal-width keys whose ids come from the
 * constants below. Backgrounds and icons are loaded from image files under the shared prefix in
 * FusionField.mResPath. No key gets a label or a click listener here, so callers find the keys by
 * id and supply both.
 */
package com.brilavia.ui.layout540_960;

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

// 键盘布局类
public class KeyBoardLayout {

	/**
	 * Id of the returned container. The key ids that follow run consecutively from 0x04a to 0x055,
	 * so a loop from CVV2BUTTON1_1 to CVV2BUTTON4_3 visits all twelve keys.
	 */
	public static final int KEYBOARDCVV2 = 0x049;// CVV2 键盘
	// 信用卡安全码键盘按键
	public static final int CVV2BUTTON1_1 = 0x04a; // CVV2 1row1
	public static final int CVV2BUTTON1_2 = 0x04b; // CVV2 1row2
	public static final int CVV2BUTTON1_3 = 0x04c; // CVV2 1row3
	public static final int CVV2BUTTON2_1 = 0x04d; // CVV2 2row1
	public static final int CVV2BUTTON2_2 = 0x04e; // CVV2 2row2
	public static final int CVV2BUTTON2_3 = 0x04f; // CVV2 2row3
	public static final int CVV2BUTTON3_1 = 0x050; // CVV2 3row1
	public static final int CVV2BUTTON3_2 = 0x051; // CVV2 3row2
	public static final int CVV2BUTTON3_3 = 0x052; // CVV2 3row3
	/**
	 * Keys 4row1 and 4row3 are created as ImageButton and the other ten as Button, so a lookup by
	 * these two ids must not be cast to Button.
	 */
	public static final int CVV2BUTTON4_1 = 0x053; // CVV2 4row1--隐藏
	public static final int CVV2BUTTON4_2 = 0x054; // CVV2 4row2
	public static final int CVV2BUTTON4_3 = 0x055; // CVV2 4row3--删除
	
	/**
	 * 获取CVV2键盘布局
	 * @param act
	 * @return LinearLayout
	 */
	public LinearLayout getKeyBoardCVV2Layout(Activity act) {
		// Height in pixels, read once at build time. Row sizes are fixed from it and do not follow
		// a later change of display size.
		Display display = act.getWindowManager().getDefaultDisplay();
		int screenHeight = display.getHeight();

		LinearLayout ksKeyBoard = new LinearLayout(act);
		ksKeyBoard.setId(KEYBOARDCVV2);
		ksKeyBoard.setOrientation(LinearLayout.VERTICAL);
		// The keyboard starts GONE and takes no space until the caller finds it by KEYBOARDCVV2
		// and makes it visible.
		ksKeyBoard.setVisibility(View.GONE);

		// One ColorStateList serves every text key. This is sound because a ColorStateList is
		// immutable.
		ColorStateList mycolor = MySelector.createColorStateList(
				Color.WHITE, Color.RED,
				Color.WHITE, 0xffa6a6a6);

		LinearLayout keyBoard1 = new LinearLayout(act);
		// Row height uses integer division. A 960 px display gives 96 px rows and a 384 px
		// keyboard, while 854 px gives 85 px rows with the remainder dropped.
		keyBoard1
				.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						screenHeight / 10));
		ksKeyBoard.addView(keyBoard1);

		// Every background and icon name below is appended straight onto this prefix.
		String filepath = FusionField.mResPath;
		Button key1_1 = new Button(act);
		key1_1.setId(CVV2BUTTON1_1);
		// The size is in scaled pixels, the default unit of setTextSize.
		key1_1.setTextSize(20);
		key1_1.setTextColor(mycolor);
		// Each key gets its own StateListDrawable, because one drawable shared by several views
		// would share their pressed state and bounds. The normal image comes first, the pressed
		// image second, and the last two arguments are null.
		StateListDrawable draw = MySelector.newSelector(act,
				MyGetPicture.getDrawablePicture(act, filepath
						+ "a00000keyboard_btn_bg_img"), MyGetPicture
						.getDrawablePicture(act, filepath
								+ "a00000keyboard_btn_bg_img_press"), null, null);
		key1_1.setBackgroundDrawable(draw);
		// A width of 0 with weight 1 splits the row into equal thirds. A 540 px row gives 180 px
		// per key.
		keyBoard1.addView(key1_1, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT, 1));

		Button key1_2 = new Button(act);
		key1_2.setId(CVV2BUTTON1_2);
		key1_2.setTextSize(20);
		key1_2.setTextColor(mycolor);
		draw = MySelector.newSelector(act, MyGetPicture.getDrawablePicture(act,
				filepath + "a00000keyboard_btn_bg_img"), MyGetPicture
				.getDrawablePicture(act, filepath
						+ "a00000keyboard_btn_bg_img_press"), null, null);
		key1_2.setBackgroundDrawable(draw);
		keyBoard1.addView(key1_2, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT, 1));

		Button key1_3 = new Button(act);
		key1_3.setId(CVV2BUTTON1_3);
		key1_3.setTextSize(20);
		key1_3.setTextColor(mycolor);
		draw = MySelector.newSelector(act, MyGetPicture.getDrawablePicture(act,
				filepath + "a00000keyboard_btn_bg_img"), MyGetPicture
				.getDrawablePicture(act, filepath
						+ "a00000keyboard_btn_bg_img_press"), null, null);
		key1_3.setBackgroundDrawable(draw);
		keyBoard1.addView(key1_3, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT, 1));

		// The second row repeats the first: a tenth of the screen tall, holding three weighted
		// keys.
		LinearLayout keyBoard2 = new LinearLayout(act);
		keyBoard2.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, screenHeight / 10));
		ksKeyBoard.addView(keyBoard2);

		Button key2_1 = new Button(act);
		key2_1.setId(CVV2BUTTON2_1);
		key2_1.setTextSize(20);
		key2_1.setTextColor(mycolor);
		draw = MySelector.newSelector(act, MyGetPicture.getDrawablePicture(act,
				filepath + "a00000keyboard_btn_bg_img"), MyGetPicture
				.getDrawablePicture(act, filepath
						+ "a00000keyboard_btn_bg_img_press"), null, null);
		key2_1.setBackgroundDrawable(draw);
		keyBoard2.addView(key2_1, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT, 1));

		Button key2_2 = new Button(act);
		key2_2.setId(CVV2BUTTON2_2);
		key2_2.setTextSize(20);
		key2_2.setTextColor(mycolor);
		draw = MySelector.newSelector(act, MyGetPicture.getDrawablePicture(act,
				filepath + "a00000keyboard_btn_bg_img"), MyGetPicture
				.getDrawablePicture(act, filepath
						+ "a00000keyboard_btn_bg_img_press"), null, null);
		key2_2.setBackgroundDrawable(draw);
		keyBoard2.addView(key2_2, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT, 1));

		Button key2_3 = new Button(act);
		key2_3.setId(CVV2BUTTON2_3);
		key2_3.setTextSize(20);
		key2_3.setTextColor(mycolor);
		draw = MySelector.newSelector(act, MyGetPicture.getDrawablePicture(act,
				filepath + "a00000keyboard_btn_bg_img"), MyGetPicture
				.getDrawablePicture(act, filepath
						+ "a00000keyboard_btn_bg_img_press"), null, null);
		key2_3.setBackgroundDrawable(draw);
		keyBoard2.addView(key2_3, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT, 1));

		// The third row follows the same pattern as the rows above.
		LinearLayout keyBoard3 = new LinearLayout(act);
		keyBoard3.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, screenHeight / 10));
		ksKeyBoard.addView(keyBoard3);

		Button key3_1 = new Button(act);
		key3_1.setId(CVV2BUTTON3_1);
		key3_1.setTextSize(20);
		key3_1.setTextColor(mycolor);
		draw = MySelector.newSelector(act, MyGetPicture.getDrawablePicture(act,
				filepath + "a00000keyboard_btn_bg_img"), MyGetPicture
				.getDrawablePicture(act, filepath
						+ "a00000keyboard_btn_bg_img_press"), null, null);
		key3_1.setBackgroundDrawable(draw);
		keyBoard3.addView(key3_1, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT, 1));

		Button key3_2 = new Button(act);
		key3_2.setId(CVV2BUTTON3_2);
		key3_2.setTextSize(20);
		key3_2.setTextColor(mycolor);
		draw = MySelector.newSelector(act, MyGetPicture.getDrawablePicture(act,
				filepath + "a00000keyboard_btn_bg_img"), MyGetPicture
				.getDrawablePicture(act, filepath
						+ "a00000keyboard_btn_bg_img_press"), null, null);
		key3_2.setBackgroundDrawable(draw);
		keyBoard3.addView(key3_2, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT, 1));

		Button key3_3 = new Button(act);
		key3_3.setId(CVV2BUTTON3_3);
		key3_3.setTextSize(20);
		key3_3.setTextColor(mycolor);
		draw = MySelector.newSelector(act, MyGetPicture.getDrawablePicture(act,
				filepath + "a00000keyboard_btn_bg_img"), MyGetPicture
				.getDrawablePicture(act, filepath
						+ "a00000keyboard_btn_bg_img_press"), null, null);
		key3_3.setBackgroundDrawable(draw);
		keyBoard3.addView(key3_3, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT, 1));

		// The fourth row mixes two icon keys around one text key, still split into equal thirds.
		LinearLayout keyBoard4 = new LinearLayout(act);
		keyBoard4.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, screenHeight / 10));
		ksKeyBoard.addView(keyBoard4);

		// An ImageButton shows an icon rather than text, so it gets no text size or colour.
		ImageButton key4_1 = new ImageButton(act);
		key4_1.setId(CVV2BUTTON4_1);
		draw = MySelector.newSelector(act, MyGetPicture.getDrawablePicture(act,
				filepath + "a00000keyboard_btn_bg_img"), MyGetPicture
				.getDrawablePicture(act, filepath
						+ "a00000keyboard_btn_bg_img_press"), null, null);
		key4_1.setBackgroundDrawable(draw);
		// The icon is set as a bitmap drawn over the pressable background, so both layers show at
		// once.
		key4_1.setImageBitmap(MyGetPicture.getBitmapPicture(act, filepath
				+ "a00000keyboard_down_btn_icon"));
		keyBoard4.addView(key4_1, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT, 1));

		// This is the only text key in the last row, styled like the nine keys above it.
		Button key4_2 = new Button(act);
		key4_2.setId(CVV2BUTTON4_2);
		key4_2.setTextSize(20);
		key4_2.setTextColor(mycolor);
		draw = MySelector.newSelector(act, MyGetPicture.getDrawablePicture(act,
				filepath + "a00000keyboard_btn_bg_img"), MyGetPicture
				.getDrawablePicture(act, filepath
						+ "a00000keyboard_btn_bg_img_press"), null, null);
		key4_2.setBackgroundDrawable(draw);
		keyBoard4.addView(key4_2, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT, 1));

		ImageButton key4_3 = new ImageButton(act);
		key4_3.setId(CVV2BUTTON4_3);
		draw = MySelector.newSelector(act, MyGetPicture.getDrawablePicture(act,
				filepath + "a00000keyboard_btn_bg_img"), MyGetPicture
				.getDrawablePicture(act, filepath
						+ "a00000keyboard_btn_bg_img_press"), null, null);
		key4_3.setBackgroundDrawable(draw);
		// The delete icon replaces the down icon used by the first key of this row. The background
		// selector stays the same.
		key4_3.setImageBitmap(MyGetPicture.getBitmapPicture(act, filepath
				+ "a00000keyboard_delete_btn_icon"));
		keyBoard4.addView(key4_3, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT, 1));

		// The layout is returned detached, so the caller must add it to a view hierarchy before it
		// can be shown.
		return ksKeyBoard;
	}
}
