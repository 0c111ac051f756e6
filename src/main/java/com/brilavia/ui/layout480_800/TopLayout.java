/*
 * Builds the title bar shared by screens in this package. A full-width background strip sets the
 * bar's height, and three image-backed text buttons are centered vertically over it: back and
 * cancel in the same left slot, setting on the right. Sizes are fractions of FusionField's screen
 * dimensions. If either dimension is 0, the code falls back to fixed pixel sizes so the bar never
 * collapses to zero height. Back starts hidden, so cancel is the visible left button by default.
 */
package com.brilavia.ui.layout480_800;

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

public class TopLayout {
	
	/**
	 * These IDs let screens that embed the bar find its buttons. The values differ from the other
	 * layouts' ranges.
	 */
	public static final int BACK_BTN_ID = 150000;
	public static final int CANCLE_BTN_ID = 150001;
	public static final int SETTING_BTN_ID = 150002;
	
	/**
	 * titleLayout has no explicit size here, so its height comes from the background strip. The
	 * buttons then center vertically within that height.
	 */
	public RelativeLayout getTopLayout(Activity context) {
		RelativeLayout titleLayout = new RelativeLayout(context);
		
		RelativeLayout titleBgLayout = new RelativeLayout(context);
		titleBgLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000topbg"));
		// The strip is 10% of screen height, rounded to nearest by the +0.5 before the int cast.
		// On an 800 px tall screen, 80 + 0.5 = 80.5 truncates to 80 px.
		LayoutParams titleBgParam = new LayoutParams(LayoutParams.FILL_PARENT, (int)(FusionField.mScreenHeight * 0.1f + 0.5f));
		// If either dimension is zero, the fractional sizes would be zero, so a 65 px fixed height
		// is used instead. The fallback is checked after the first LayoutParams is built and
		// replaces it.
		if(0 == FusionField.mScreenWidth || 0 == FusionField.mScreenHeight) {//获取不到屏幕宽度时写死
			titleBgParam = new LayoutParams(LayoutParams.FILL_PARENT, 65);
		}
		titleLayout.addView(titleBgLayout, titleBgParam);
		
		TextView mBackBtn = new TextView(context);
		mBackBtn.setId(BACK_BTN_ID);
		mBackBtn.setText("返回");
		mBackBtn.setTextColor(Color.WHITE);
		mBackBtn.setGravity(Gravity.CENTER);
		StateListDrawable mBackBtnDrawable = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000back_red"), MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000back_red_sel"), null, null);
		mBackBtn.setBackgroundDrawable(mBackBtnDrawable);
		// Each button is 18% of width by 6% of height. On 480x800 that is (int)(86.4+0.5) = 86 px
		// by (int)(48+0.5) = 48 px. If either dimension is zero, the 100x48 fallback applies.
		LayoutParams mBackBtnParam = new LayoutParams((int)(FusionField.mScreenWidth * 0.18f + 0.5f), (int)(FusionField.mScreenHeight * 0.06f + 0.5f));
		if(0 == FusionField.mScreenWidth || 0 == FusionField.mScreenHeight) {//获取不到屏幕宽度时写死
			mBackBtnParam = new LayoutParams(100, 48);
		}
		mBackBtnParam.leftMargin = 12;
		mBackBtnParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		titleLayout.addView(mBackBtn, mBackBtnParam);
		// Back and cancel share identical position rules (12 px left margin, vertically centered)
		// and would overlap. GONE removes back from layout entirely, so only cancel occupies the
		// left slot.
		mBackBtn.setVisibility(View.GONE);
		
		TextView mCancleBtn = new TextView(context);
		mCancleBtn.setId(CANCLE_BTN_ID);
		mCancleBtn.setText("取消");
		mCancleBtn.setTextColor(Color.WHITE);
		mCancleBtn.setGravity(Gravity.CENTER);
		StateListDrawable mCancleBtnDrawable = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000back_red"), MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000back_red_sel"), null, null);
		mCancleBtn.setBackgroundDrawable(mCancleBtnDrawable);
		LayoutParams mCancleBtnParam = new LayoutParams((int)(FusionField.mScreenWidth * 0.18f + 0.5f), (int)(FusionField.mScreenHeight * 0.06f + 0.5f));
		if(0 == FusionField.mScreenWidth || 0 == FusionField.mScreenHeight) {//获取不到屏幕宽度时写死
			mCancleBtnParam = new LayoutParams(100, 48);
		}
		mCancleBtnParam.leftMargin = 12;
		mCancleBtnParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		titleLayout.addView(mCancleBtn, mCancleBtnParam);
		
		TextView mSettingBtn = new TextView(context);
		mSettingBtn.setId(SETTING_BTN_ID);
		// Unlike back and cancel, no text color is set here, so the label uses the TextView
		// default over its image background.
		mSettingBtn.setText("设置");
		mSettingBtn.setGravity(Gravity.CENTER);
		StateListDrawable mSettingBtnDrawable = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000stting_btn"), MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000stting_btn_sel"), null, null);
		mSettingBtn.setBackgroundDrawable(mSettingBtnDrawable);
		LayoutParams mSettingBtnParam = new LayoutParams((int)(FusionField.mScreenWidth * 0.18f + 0.5f), (int)(FusionField.mScreenHeight * 0.06f + 0.5f));
		if(0 == FusionField.mScreenWidth || 0 == FusionField.mScreenHeight) {//获取不到屏幕宽度时写死
			mSettingBtnParam = new LayoutParams(100, 48);
		}
		// ALIGN_PARENT_RIGHT with a 12 px right margin mirrors the left buttons' 12 px inset on
		// the opposite side.
		mSettingBtnParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mSettingBtnParam.rightMargin = 12;
		mSettingBtnParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		titleLayout.addView(mSettingBtn, mSettingBtnParam);
		
		// The bar is returned without IDs or layout params of its own. Callers set both when
		// adding it, as PayLayout does with setId and ALIGN_PARENT_TOP.
		return titleLayout;
	}
}
