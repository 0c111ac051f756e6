/*
 * Builds the title bar that both payment screens put at their top. A background layer sets the
 * bar's height as a share of the screen height, and three buttons are centered vertically over it:
 * back and cancel sit on the left, settings on the right. Sizes come from FusionField.mScreenWidth
 * and mScreenHeight, and fixed pixel sizes are used when either value is 0.
 */
package com.brilavia.ui.layout640_960;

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
	 * These IDs are set on the title's buttons, so a screen that embeds the bar can look the
	 * buttons up with findViewById and attach handlers.
	 */
	public static final int BACK_BTN_ID = 150000;
	public static final int CANCLE_BTN_ID = 150001;
	public static final int SETTING_BTN_ID = 150002;

	public RelativeLayout getTopLayout(Activity context) {
		RelativeLayout titleLayout = new RelativeLayout(context);
		RelativeLayout titleBgLayout = new RelativeLayout(context);
		titleBgLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath
				+ "a00000topbg"));
		// The bar height is 12% of the screen height, rounded by adding 0.5 before the int cast:
		// on a 960 px screen, 115.2 + 0.5 = 115.7, which becomes 115 px.
		RelativeLayout.LayoutParams titleBgParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
				(int) (FusionField.mScreenHeight * 0.12f + 0.5f));
		// If either screen dimension is 0, the computed sizes would be 0, so a fixed 115 px height
		// is used instead. This matches the 960 px result above.
		if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0) {
			titleBgParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 115);
		}

		titleLayout.addView(titleBgLayout, titleBgParam);
		TextView backBtn = new TextView(context);
		backBtn.setId(BACK_BTN_ID);
		backBtn.setText("\u8fd4\u56de");
		backBtn.setTextColor(Color.WHITE);
		backBtn.setGravity(Gravity.CENTER);
		StateListDrawable backBtnDrawable = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(
				context, FusionField.mResPath + "a00000back_red"), MyGetPicture.getDrawablePicture(context,
				FusionField.mResPath + "a00000back_red_sel"), null, null);
		backBtn.setBackgroundDrawable(backBtnDrawable);
		// Each button is 15% of the width by 6% of the height, rounded the same way. On 640x960
		// that gives 96.5 becoming 96 and 58.1 becoming 58 px; the zero-size fallback instead uses
		// 100x48.
		RelativeLayout.LayoutParams backBtnParam = new RelativeLayout.LayoutParams(
				(int) (FusionField.mScreenWidth * 0.15f + 0.5f), (int) (FusionField.mScreenHeight * 0.06f + 0.5f));
		if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0) {
			backBtnParam = new RelativeLayout.LayoutParams(100, 48);
		}
		backBtnParam.leftMargin = 12;
		backBtnParam.bottomMargin = 3;
		// -1 is the value of RelativeLayout.TRUE, so this centers the button vertically within the
		// title bar.
		backBtnParam.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		titleLayout.addView(backBtn, backBtnParam);
		// The back button is set to GONE, so it takes no space and the cancel button, which has
		// the same rules, is the one visible in this spot.
		backBtn.setVisibility(View.GONE);

		TextView cancleBtn = new TextView(context);
		cancleBtn.setId(CANCLE_BTN_ID);
		cancleBtn.setText("\u53d6\u6d88");
		cancleBtn.setTextColor(Color.WHITE);
		cancleBtn.setGravity(Gravity.CENTER);
		StateListDrawable cancleBtnDrawable = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(
				context, FusionField.mResPath + "a00000back_red"), MyGetPicture.getDrawablePicture(context,
				FusionField.mResPath + "a00000back_red_sel"), null, null);
		cancleBtn.setBackgroundDrawable(cancleBtnDrawable);
		RelativeLayout.LayoutParams cancleBtnParam = new RelativeLayout.LayoutParams(
				(int) (FusionField.mScreenWidth * 0.15f + 0.5f), (int) (FusionField.mScreenHeight * 0.06f + 0.5f));
		if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0) {
			cancleBtnParam = new RelativeLayout.LayoutParams(100, 48);
		}
		cancleBtnParam.leftMargin = 12;
		cancleBtnParam.bottomMargin = 3;
		cancleBtnParam.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		titleLayout.addView(cancleBtn, cancleBtnParam);

		TextView settingBtn = new TextView(context);
		settingBtn.setId(SETTING_BTN_ID);
		settingBtn.setText("设置");
		settingBtn.setGravity(Gravity.CENTER);
		StateListDrawable settingBtnDrawable = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(
				context, FusionField.mResPath + "a00000stting_btn"), MyGetPicture.getDrawablePicture(context,
				FusionField.mResPath + "a00000stting_btn_sel"), null, null);
		settingBtn.setBackgroundDrawable(settingBtnDrawable);
		RelativeLayout.LayoutParams settingBtnParam = new RelativeLayout.LayoutParams(
				(int) (FusionField.mScreenWidth * 0.15f + 0.5f), (int) (FusionField.mScreenHeight * 0.06f + 0.5f));
		if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0) {
			settingBtnParam = new RelativeLayout.LayoutParams(100, 48);
		}
		// The settings button sits at the right edge with a 12 px margin, mirroring the left-side
		// buttons. Unlike them, it sets no text color, so it keeps the TextView default.
		settingBtnParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		settingBtnParam.rightMargin = 12;
		settingBtnParam.bottomMargin = 3;
		settingBtnParam.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		titleLayout.addView(settingBtn, settingBtnParam);

		return titleLayout;
	}
}
