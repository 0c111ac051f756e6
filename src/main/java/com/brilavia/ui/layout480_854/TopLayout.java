/*
 * Builds the title bar that both pay screens place at their top: a background strip whose height
 * sets the bar's height, with three text buttons laid over it, two sharing a left slot and one on
 * the right. Bar and button sizes are fractions of FusionField's screen width and height, with
 * fixed pixel fallbacks when either dimension is zero. The back button is hidden with GONE before
 * returning, so the cancel button is the one seen in the shared left slot.
 */
package com.brilavia.ui.layout480_854;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * Holds no state: every call returns a new bar, and each bar reuses the same three button IDs.
 */
public class TopLayout {
	
	/**
	 * IDs in the 1500xx range, apart from the ranges used by the screens that embed this bar.
	 */
	public static final int BACK_BTN_ID = 150000;
	public static final int CANCLE_BTN_ID = 150001;
	public static final int SETTING_BTN_ID = 150002;
	
	public RelativeLayout getTopLayout(Activity a){
		// The pay screens add this root with WRAP_CONTENT height, so its height comes from the
		// background strip, the tallest child.
		RelativeLayout titlteLayout = new RelativeLayout(a);
		
		RelativeLayout titleBgLayout = new RelativeLayout(a);
		titleBgLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(a, FusionField.mResPath + "a00000topbg"));
		// The height is 8% of the screen height, rounded by adding 0.5 before the cast; for 854 px
		// that gives 68.32 + 0.5 = 68.82, so 68 px.
		RelativeLayout.LayoutParams titleBgParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,(int) (FusionField.mScreenHeight * 0.08f + 0.5f));
		// If either dimension is 0, the fraction would give a 0 px bar, so a fixed 65 px height is
		// used instead.
		if(FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0){
			titleBgParam = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,65);
		}
		titlteLayout.addView(titleBgLayout, titleBgParam);
		
		
		
		TextView backBtn = new TextView(a);
		backBtn.setId(BACK_BTN_ID);
		backBtn.setText("返回");
		backBtn.setTextColor(Color.WHITE);
		backBtn.setGravity(Gravity.CENTER);
		StateListDrawable stateListDrawable = MySelector.newSelector(a,MyGetPicture.getDrawablePicture(a, FusionField.mResPath + "a00000back_red")
				,MyGetPicture.getDrawablePicture(a, FusionField.mResPath + "a00000back_red_sel")
				,null,null);
		backBtn.setBackgroundDrawable(stateListDrawable);
		// The button size is 15% of the width by 5% of the height, rounded the same way: for 480 x
		// 854 that is 72 x 43 px. If either dimension is 0, the next line uses 100 x 48 instead.
		RelativeLayout.LayoutParams backBtnParam = new RelativeLayout.LayoutParams((int) (FusionField.mScreenWidth * 0.15f + 0.5f),(int) (FusionField.mScreenHeight * 0.05f + 0.5f));
		if(FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0){
			backBtnParam = new RelativeLayout.LayoutParams(100,48);
		}
		backBtnParam.leftMargin = 12;
		backBtnParam.bottomMargin = 3;
		// The button is vertically centered, and the 3 px bottom margin nudges it slightly up; the
		// cancel button uses the same left margin and rules, so both share this slot.
		backBtnParam.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
		titlteLayout.addView(backBtn,backBtnParam);
		// GONE takes the back button out of layout. If it is made visible while the cancel button
		// is also shown, the two overlap.
		backBtn.setVisibility(View.GONE);
		
		TextView cancleBtn = new TextView(a);
		cancleBtn.setId(CANCLE_BTN_ID);
		cancleBtn.setText("取消");
		cancleBtn.setTextColor(Color.WHITE);
		cancleBtn.setGravity(Gravity.CENTER);
		// The cancel button is built from the same two images and the same size rules as the back
		// button.
		StateListDrawable cancleStateListDrawable = MySelector.newSelector(a,MyGetPicture.getDrawablePicture(a, FusionField.mResPath + "a00000back_red")
				,MyGetPicture.getDrawablePicture(a, FusionField.mResPath + "a00000back_red_sel")
				,null,null);
		cancleBtn.setBackgroundDrawable(cancleStateListDrawable);
		RelativeLayout.LayoutParams cancleBtnParam = new RelativeLayout.LayoutParams((int) (FusionField.mScreenWidth * 0.15f + 0.5f),(int) (FusionField.mScreenHeight * 0.05f + 0.5f));
		if(FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0){
			cancleBtnParam = new RelativeLayout.LayoutParams(100,48);
		}
		cancleBtnParam.leftMargin = 12;
		cancleBtnParam.bottomMargin = 3;
		cancleBtnParam.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
		titlteLayout.addView(cancleBtn,cancleBtnParam);
		
		TextView settingBtn = new TextView(a);
		settingBtn.setId(SETTING_BTN_ID);
		settingBtn.setText("设置");
		settingBtn.setGravity(Gravity.CENTER);
		StateListDrawable settingStateListDrawable = MySelector.newSelector(a,MyGetPicture.getDrawablePicture(a, FusionField.mResPath + "a00000stting_btn")
				,MyGetPicture.getDrawablePicture(a, FusionField.mResPath + "a00000stting_btn_sel")
				,null,null);
		settingBtn.setBackgroundDrawable(settingStateListDrawable);
		RelativeLayout.LayoutParams settingBtnParam = new RelativeLayout.LayoutParams((int) (FusionField.mScreenWidth * 0.15f + 0.5f),(int) (FusionField.mScreenHeight * 0.05f + 0.5f));
		if(FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0){
			settingBtnParam = new RelativeLayout.LayoutParams(100,48);
		}
		// The settings button is right-aligned, with margins mirroring the left buttons; it is the
		// only one of the three with no text color set.
		settingBtnParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		settingBtnParam.rightMargin = 12;
		settingBtnParam.bottomMargin = 3;
		settingBtnParam.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
		titlteLayout.addView(settingBtn,settingBtnParam);
		
		// The returned bar has four children: the background strip and the three buttons.
		return titlteLayout;
		
		
		
	}

}
