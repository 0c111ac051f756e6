/*
 * Builds the title bar shared by the screens in this layout set. It is a RelativeLayout whose
 * height comes from a background strip, with back and cancel text buttons on the left and a
 * settings button on the right, all vertically centred. Sizes are fractions of the screen size
 * held in FusionField's static fields, so those must be filled before getTopLayout is called; if
 * either is still 0, fixed pixel sizes are used instead. The back button starts hidden, and the ID
 * constants let callers find the buttons to show them or attach listeners.
 */
package com.brilavia.ui.layout240_320;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * 顶部
 */
public class TopLayout {
	/**
	 * Callers pass these IDs to findViewById on the returned bar.
	 */
	public static final int BACK_BTN_ID = 0x249f0; //返回按钮
	public static final int CANCLE_BTN_ID = 0x249f1; //取消按钮
	public static final int SETTING_BTN_ID = 0x249f2; //设置按钮
	
	
	/**
	 * 获取顶部LAYOUT布局
	 * @param oActivity
	 * @return
	 */
	public RelativeLayout getTopLayout(Activity oActivity){
		
		// Only the background strip gives this bar a height, so when callers add it with
		// WRAP_CONTENT the strip decides how tall it is.
		RelativeLayout titleLayout = new RelativeLayout(oActivity);
		
		//标题背景
		RelativeLayout titleBgLayout = new RelativeLayout(oActivity);
		//设置背景
		titleBgLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(oActivity, FusionField.mResPath + "a00000topbg"));
		// The height is 14% of the screen height, rounded by adding 0.5 before truncating: for 320
		// px, 44.8 + 0.5 = 45.3 becomes 45.
		LayoutParams titleBgParam = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,
				(int) (FusionField.mScreenHeight * 0.14f + 0.5f));
		// A 0 in either dimension means the screen size was not stored, so the params are rebuilt
		// with a 65 px height rather than giving the bar no height.
		if (0 == FusionField.mScreenWidth || 0 == FusionField.mScreenHeight) {
			// 如果没有取到值默认为原来小屏的身高
			titleBgParam = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, 65);
		}
		titleLayout.addView(titleBgLayout, titleBgParam);
		
		//返回按钮
		TextView backBtn = new TextView(oActivity);
		backBtn.setId(BACK_BTN_ID);
		backBtn.setText("返回");
		backBtn.setTextColor(Color.WHITE);
		backBtn.setGravity(Gravity.CENTER);
		backBtn.setTextSize((float)12);
		StateListDrawable backBtnDrawable = MySelector.newSelector(oActivity, 
				MyGetPicture.getDrawablePicture(oActivity, FusionField.mResPath + "a00000back_red"), 
				MyGetPicture.getDrawablePicture(oActivity, FusionField.mResPath + "a00000back_red_sel"), 
				null, null);
		backBtn.setBackgroundDrawable(backBtnDrawable);
		// Each button is 18% of the screen width by 8% of its height: for 240x320, 43.2 + 0.5
		// gives 43 wide and 25.6 + 0.5 gives 26 high.
		LayoutParams backBtnParam = new LayoutParams((int)(FusionField.mScreenWidth * 0.18f + 0.5f), (int)(FusionField.mScreenHeight * 0.08f + 0.5f));
		if (0 == FusionField.mScreenWidth || 0 == FusionField.mScreenHeight) {
			// 如果没有取到值默认为原来小屏的身高
			backBtnParam = new LayoutParams(100, 48);
		}
		backBtnParam.leftMargin = 12;
		// The button is centred vertically within the bar, whose height comes from the background
		// strip.
		backBtnParam.addRule(RelativeLayout.CENTER_VERTICAL, - 1);
		titleLayout.addView(backBtn, backBtnParam);
		// Hiding it only after it is added keeps it findable by ID so it can be shown later; GONE
		// also takes no space.
		backBtn.setVisibility(View.GONE);
		
		//取消按钮
		TextView cancleBtn = new TextView(oActivity);
		cancleBtn.setId(CANCLE_BTN_ID);
		cancleBtn.setText("取消");
		cancleBtn.setTextColor(Color.WHITE);
		cancleBtn.setTextSize((float)12);
		cancleBtn.setGravity(Gravity.CENTER);
		StateListDrawable cancleBtnDrawable = MySelector.newSelector(oActivity, 
				MyGetPicture.getDrawablePicture(oActivity, FusionField.mResPath + "a00000back_red"), 
				MyGetPicture.getDrawablePicture(oActivity, FusionField.mResPath + "a00000back_red_sel"), 
				null, null);
		cancleBtn.setBackgroundDrawable(cancleBtnDrawable);
		LayoutParams cancleBtnParam = new LayoutParams((int)(FusionField.mScreenWidth * 0.18f + 0.5f), (int)(FusionField.mScreenHeight * 0.08f + 0.5f));
		if (0 == FusionField.mScreenWidth || 0 == FusionField.mScreenHeight) {
			// 如果没有取到值默认为原来小屏的身高
			cancleBtnParam = new LayoutParams(100, 48);
		}
		// This placement is the same as the back button's: neither has a horizontal rule beyond
		// the 12 px margin, so the two share the same spot at the left edge.
		cancleBtnParam.leftMargin = 12;
		cancleBtnParam.addRule(RelativeLayout.CENTER_VERTICAL, - 1);
		titleLayout.addView(cancleBtn, cancleBtnParam);
		
		//设置按钮
		TextView settingBtn = new TextView(oActivity);
		settingBtn.setId(SETTING_BTN_ID);
		settingBtn.setText("设置");
		settingBtn.setGravity(Gravity.CENTER);
		backBtn.setTextSize((float)12);
		StateListDrawable settingBtnDrawable = MySelector.newSelector(oActivity, 
				MyGetPicture.getDrawablePicture(oActivity, FusionField.mResPath + "a00000stting_btn"), 
				MyGetPicture.getDrawablePicture(oActivity, FusionField.mResPath + "a00000stting_btn_sel"), 
				null, null);
		settingBtn.setBackgroundDrawable(settingBtnDrawable);
		LayoutParams settingBtnParam = new LayoutParams((int)(FusionField.mScreenWidth * 0.18f + 0.5f), (int)(FusionField.mScreenHeight * 0.08f + 0.5f));
		if (0 == FusionField.mScreenWidth || 0 == FusionField.mScreenHeight) {
			// 如果没有取到值默认为原来小屏的身高
			settingBtnParam = new LayoutParams(100, 48);
		}
		// Right-aligned with a 12 px margin, mirroring the left-hand buttons.
		settingBtnParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		settingBtnParam.rightMargin = 12;
		settingBtnParam.addRule(RelativeLayout.CENTER_VERTICAL, - 1);
		titleLayout.addView(settingBtn, settingBtnParam);
		
		return titleLayout;
	}
}
