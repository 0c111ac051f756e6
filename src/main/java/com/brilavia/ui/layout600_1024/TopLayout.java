/*
 * Builds the title bar that the screens in this package embed, and returns it as a RelativeLayout.
 * A background layer sets the bar's height, and three text buttons with state-list images sit over
 * it: back and cancel at the left, settings at the right. Sizes are fractions of
 * FusionField.mScreenWidth and mScreenHeight, and each size has a fixed-pixel fallback used when
 * either dimension is zero.
 */
package com.brilavia.ui.layout600_1024;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

public class TopLayout {
	
	/**
	 * Callers find the bar's buttons by these IDs, which sit in a range apart from the 160000 and
	 * 170000 IDs of the screens that embed the bar.
	 */
	public static final int BACK_BTN_ID = 150000;
	
	public static final int CANCLE_BTN_ID = 150001;
	
	public static final int SETTING_BTN_ID = 150002;
	public RelativeLayout getTopLayout(Activity activity) {

		final RelativeLayout titleLayout = new RelativeLayout(activity);

		RelativeLayout titleBgLayout = new RelativeLayout(activity);

		titleBgLayout.setBackgroundDrawable(MyGetPicture
				.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000topbg"));

		// The bar height is 8% of the screen height, rounded to nearest by adding 0.5 before
		// truncation; a height of 1024 gives 81.92 + 0.5 = 82.42, which becomes 82 pixels.
		RelativeLayout.LayoutParams titleBgParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) (FusionField.mScreenHeight * 0.08f + 0.5f));
		
		// If either dimension is zero, the fraction could give a zero-height bar, so a fixed 95
		// pixels replaces it.
		if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight ==0) {
			titleBgParam = new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, 95);
		}

		// The outer layout is given WRAP_CONTENT height by its callers, so this background child
		// decides the bar's height, and the buttons centre against it.
		titleLayout.addView(titleBgLayout, titleBgParam);

		TextView backBtn = new TextView(activity);
		backBtn.setId(BACK_BTN_ID);
		backBtn.setText("返回");
		backBtn.setTextColor(Color.WHITE);
		backBtn.setGravity(Gravity.CENTER);

		StateListDrawable backBtnDrawable = MySelector
				.newSelector(
						activity,
						MyGetPicture.getDrawablePicture(activity,
								FusionField.mResPath + "a00000back_red"),
						MyGetPicture.getDrawablePicture(activity,
								FusionField.mResPath + "a00000back_red_sel"),
						null, null);
		backBtn.setBackgroundDrawable(backBtnDrawable);

		// Worked size for a 600 x 1024 screen: the width is 600 * 0.12 + 0.5 = 72.5, truncated to
		// 72, and the height is 1024 * 0.04 + 0.5 = 41.46, truncated to 41.
		RelativeLayout.LayoutParams backBtnParam = new RelativeLayout.LayoutParams(
				(int) (FusionField.mScreenWidth * 0.12f + 0.5f),
				(int) (FusionField.mScreenHeight * 0.04f + 0.5f));
		
		// When either screen dimension is zero, the same 100 x 48 pixel fallback is used here and
		// for the other two buttons.
		if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight ==0) {
			backBtnParam = new RelativeLayout.LayoutParams(
					100,
					48);
		}
		
		backBtnParam.leftMargin = 12;
		backBtnParam.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		titleLayout.addView(backBtn, backBtnParam);
		
		// The back button is added but set to GONE; it takes the same left slot as the cancel
		// button, so making it visible would stack the two in one place.
		backBtn.setVisibility(View.GONE);

		TextView cancleBtn = new TextView(activity);
		cancleBtn.setId(CANCLE_BTN_ID);
		cancleBtn.setText("取消");
		cancleBtn.setTextColor(Color.WHITE);
		cancleBtn.setGravity(Gravity.CENTER);
		
		StateListDrawable cancleBtnDrawable = MySelector
				.newSelector(
						activity,
						MyGetPicture.getDrawablePicture(activity,
								FusionField.mResPath + "a00000back_red"),
						MyGetPicture.getDrawablePicture(activity,
								FusionField.mResPath + "a00000back_red_sel"),
						null, null);
		cancleBtn.setBackgroundDrawable(cancleBtnDrawable);

		RelativeLayout.LayoutParams cancleBtnParam = new RelativeLayout.LayoutParams(
				(int) (FusionField.mScreenWidth * 0.12f + 0.5f),
				(int) (FusionField.mScreenHeight * 0.04f + 0.5f));
		
		if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight ==0) {
			cancleBtnParam = new RelativeLayout.LayoutParams(
					100,
					48);
		}
		
		// Cancel uses the same 12-pixel left margin and vertical centring as back, so it is the
		// button shown at the left.
		cancleBtnParam.leftMargin = 12;
		cancleBtnParam.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		titleLayout.addView(cancleBtn, cancleBtnParam);

		TextView settingBtn = new TextView(activity);
		settingBtn.setId(SETTING_BTN_ID);
		settingBtn.setText("设置");
		// Unlike the other two buttons, this one sets no text colour, so the TextView default
		// colour applies.
		settingBtn.setGravity(Gravity.CENTER);

		StateListDrawable settingBtnDrawable = MySelector
				.newSelector(
						activity,
						MyGetPicture.getDrawablePicture(activity,
								FusionField.mResPath + "a00000stting_btn"),
						MyGetPicture.getDrawablePicture(activity,
								FusionField.mResPath + "a00000stting_btn_sel"),
						null, null);
		settingBtn.setBackgroundDrawable(settingBtnDrawable);

		RelativeLayout.LayoutParams settingBtnParam = new RelativeLayout.LayoutParams(
				(int) (FusionField.mScreenWidth * 0.12f + 0.5f),
				(int) (FusionField.mScreenHeight * 0.04f + 0.5f));
		
		if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight ==0) {
			settingBtnParam = new RelativeLayout.LayoutParams(
					100,
					48);
		}
		
		// The button is anchored to the right edge with a 12-pixel margin, mirroring the left-side
		// buttons.
		settingBtnParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		settingBtnParam.rightMargin = 12;
		settingBtnParam.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		titleLayout.addView(settingBtn, settingBtnParam);
		

		return titleLayout;

	}
}
