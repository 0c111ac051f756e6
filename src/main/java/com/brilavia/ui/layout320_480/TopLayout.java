/*
 * Builds the shared title bar: a RelativeLayout that sizes a background strip from the screen size
 * in FusionField and lays three image-backed text buttons over it. Sizes are fractions of
 * FusionField.mScreenWidth and mScreenHeight, rounded to whole pixels, with fixed pixel sizes used
 * when either dimension is 0, so those fields determine the result at call time. The back and
 * cancel buttons share the left position; back is made GONE here, which leaves cancel showing. The
 * setting button is pinned to the right.
 */
package com.brilavia.ui.layout320_480;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

public class TopLayout {
	
	/**
	 * IDs of the three buttons, used to find them in the returned bar.
	 */
	public static final int BACK_BTN_ID = 150000;
	public static final int CANCLE_BTN_ID = 150001;
	public static final int SETTING_BTN_ID = 150002;
	
	/**
	 * Returns a new bar on each call. The outer layout has no background of its own; the strip
	 * added to it supplies the bar's look and height.
	 */
	public RelativeLayout getTopLayout(Activity activity){
		
		RelativeLayout titleLayout = new RelativeLayout(activity);
		
		RelativeLayout titleBgLayout = new RelativeLayout(activity);
		titleBgLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,FusionField.mResPath + "a00000topbg"));
		
		// Adding 0.5f before the int cast rounds to the nearest pixel: a screen height of 455
		// gives 45.5 + 0.5 = 46 px.
		RelativeLayout.LayoutParams titleBgLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				(int)(FusionField.mScreenHeight * 0.1f + 0.5f));
		
		// fixed sizes when the screen size is unknown
		if(FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0){
			// The fallback replaces the params already built, so a zero width alone also forces
			// the 65 px height, even though the computed height uses only the screen height.
			titleBgLayoutParam = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					65);
		}
		
		titleLayout.addView(titleBgLayout,titleBgLayoutParam);
		
		//返回按钮
		TextView backBtn = new TextView(activity);
		backBtn.setId(BACK_BTN_ID);
		backBtn.setText("返回");
		backBtn.setTextColor(Color.WHITE);
		backBtn.setGravity(Gravity.CENTER);
		backBtn.setTextSize(12);
		StateListDrawable backBtnSelector = MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000back_red"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000back_red_sel"),
				null,
				null);
		
		backBtn.setBackgroundDrawable(backBtnSelector);
		
		// On a 320x480 screen this gives 320 * 0.18 + 0.5 = 58.1, so 58 px wide, and 480 * 0.06 +
		// 0.5 = 29.3, so 29 px high.
		RelativeLayout.LayoutParams backBtnParam = new RelativeLayout.LayoutParams(
				(int)(FusionField.mScreenWidth * 0.18f + 0.5f),
				(int)(FusionField.mScreenHeight * 0.06f + 0.5f));
		
		if(FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0){
			// The fallback is 100x48 px, and the same check applies to all three buttons.
			backBtnParam = new RelativeLayout.LayoutParams(
					100,
					48);
		}
		
		backBtnParam.leftMargin = 12;
		// Centers the button vertically in the bar, whose height comes from the background strip.
		backBtnParam.addRule(RelativeLayout.CENTER_VERTICAL,-1);
		
		titleLayout.addView(backBtn,backBtnParam);
		
		// GONE hides the button and takes it out of layout; it sits in the same left spot as the
		// cancel button.
		backBtn.setVisibility(RelativeLayout.GONE);
		
		//取消按钮
		TextView cancleBtn = new TextView(activity);
		cancleBtn.setId(CANCLE_BTN_ID);
		cancleBtn.setText("取消");
		cancleBtn.setTextColor(Color.WHITE);
		backBtn.setTextSize(12);
		cancleBtn.setGravity(Gravity.CENTER);
		StateListDrawable cancleBtnSelector = MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000back_red"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000back_red_sel"),
				null,
				null);
		
		cancleBtn.setBackgroundDrawable(cancleBtnSelector);
		
		RelativeLayout.LayoutParams cancleBtnParam = new RelativeLayout.LayoutParams(
				(int)(FusionField.mScreenWidth * 0.18f + 0.5f),
				(int)(FusionField.mScreenHeight * 0.06f + 0.5f));
		
		if(FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0){
			cancleBtnParam = new RelativeLayout.LayoutParams(
					100,
					48);
		}
		
		// Same 12 px left margin and vertical centering as the back button, so the two overlap if
		// both are made visible.
		cancleBtnParam.leftMargin = 12;
		cancleBtnParam.addRule(RelativeLayout.CENTER_VERTICAL,-1);
		
		titleLayout.addView(cancleBtn,cancleBtnParam);
		
		//设置按钮
		TextView settingBtn = new TextView(activity);
		settingBtn.setId(SETTING_BTN_ID);
		settingBtn.setText("设置");
		settingBtn.setGravity(Gravity.CENTER);
		backBtn.setTextSize(12);
		StateListDrawable settingBtnSelector = MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000stting_btn"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000stting_btn_sel"),
				null,
				null);
		
		settingBtn.setBackgroundDrawable(settingBtnSelector);
		
		RelativeLayout.LayoutParams settingBtnParam = new RelativeLayout.LayoutParams(
				(int)(FusionField.mScreenWidth * 0.18f + 0.5f),
				(int)(FusionField.mScreenHeight * 0.06f + 0.5f));
		
		if(FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0){
			settingBtnParam = new RelativeLayout.LayoutParams(
					100,
					48);
		}
		
		// Pinned to the right edge with a 12 px margin, mirroring the left-hand buttons.
		settingBtnParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		settingBtnParam.rightMargin = 12;
		settingBtnParam.addRule(RelativeLayout.CENTER_VERTICAL,-1);
		
		titleLayout.addView(settingBtn,settingBtnParam);
		
		return titleLayout;
	}

}
