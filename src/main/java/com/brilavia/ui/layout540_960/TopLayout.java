/*
 * Builds the title bar shared by the payment and result screens. A background strip sets the bar's
 * height, and three text buttons are laid over it: back and cancel in the same left slot, and
 * settings on the right. Heights and widths scale with FusionField.mScreenHeight and mScreenWidth,
 * with fixed pixel fallbacks used when either value is 0. Back is added hidden, so cancel is the
 * left button shown, and callers can switch them through the public IDs. Each call returns a new
 * view tree.
 */
package com.brilavia.ui.layout540_960;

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
	 * Public IDs for the three title-bar buttons, which callers use with findViewById to attach
	 * handlers or change visibility.
	 */
	public final static int BACK_BTN_ID = 150000;
	public final static int CANCLE_BTN_ID = 150001;
	public final static int SETTING_BTN_ID = 150002;

	public RelativeLayout getTopLayout(Activity activity){
		RelativeLayout titleLayout = new RelativeLayout(activity);
		RelativeLayout topLayout = new RelativeLayout(activity);
		topLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000topbg"));
		// The bar height is 8% of the screen height, rounded to the nearest pixel by adding 0.5
		// before the cast. For a 960 px screen, 76.8+0.5=77.3 gives 77 px.
		RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(FusionField.mScreenHeight*0.08f+0.5f));
		// Fall back to fixed sizes when the screen size is unknown
		if (FusionField.mScreenWidth==0 || FusionField.mScreenHeight==0) {
			 topLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 95);
		}
		// The strip is the bar's first child and sets its height. The buttons added after it are
		// centred vertically over the strip.
		titleLayout.addView(topLayout,topLayoutParams);

		TextView backBtn = new TextView(activity);
		backBtn.setId(BACK_BTN_ID);
		backBtn.setText("返回");
		backBtn.setTextColor(Color.WHITE);
		backBtn.setGravity(Gravity.CENTER);
		StateListDrawable selector = MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000back_red"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000back_red_sel"), null, null);
		backBtn.setBackgroundDrawable(selector);
		// Each button is 14% of the width by 4% of the height. On 540x960 that is (int)76.1=76 by
		// (int)38.9=38 px, and the size falls back to 100x48 when either screen dimension is 0.
		RelativeLayout.LayoutParams backLayoutParams = new RelativeLayout.LayoutParams((int)(FusionField.mScreenWidth*0.14f+0.5f), (int)(FusionField.mScreenHeight*0.04f+0.5f));
		if (FusionField.mScreenWidth==0 || FusionField.mScreenHeight==0) {
			backLayoutParams = new RelativeLayout.LayoutParams(100, 48);
		}
		backLayoutParams.leftMargin = 12;
		backLayoutParams.bottomMargin = 3;
		// -1 equals RelativeLayout.TRUE.
		backLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		titleLayout.addView(backBtn,backLayoutParams);
		// GONE takes no space, so the cancel button added next occupies the same left slot and is
		// the one shown.
		backBtn.setVisibility(View.GONE);
		
		TextView cancleBtn = new TextView(activity);
		cancleBtn.setId(CANCLE_BTN_ID);
		cancleBtn.setText("取消");
		cancleBtn.setTextColor(Color.WHITE);
		cancleBtn.setGravity(Gravity.CENTER);
		// Each button gets the result of its own newSelector call, assigned to the reused local
		// variable.
		selector = MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000back_red"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000back_red_sel"), null, null);
		cancleBtn.setBackgroundDrawable(selector);
		RelativeLayout.LayoutParams cancleLayoutParams = new RelativeLayout.LayoutParams((int)(FusionField.mScreenWidth*0.14f+0.5f), (int)(FusionField.mScreenHeight*0.04f+0.5f));
		if (FusionField.mScreenWidth==0 || FusionField.mScreenHeight==0) {
			cancleLayoutParams = new RelativeLayout.LayoutParams(100, 48);
		}
		cancleLayoutParams.leftMargin = 12;
		cancleLayoutParams.bottomMargin = 3;
		cancleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		titleLayout.addView(cancleBtn,cancleLayoutParams);

		TextView settingBtn = new TextView(activity);
		settingBtn.setId(SETTING_BTN_ID);
		// Unlike back and cancel, the settings button gets no explicit text colour.
		settingBtn.setText("设置");
		settingBtn.setGravity(Gravity.CENTER);
		selector = MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000stting_btn"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000stting_btn_sel"), null, null);
		settingBtn.setBackgroundDrawable(selector);
		RelativeLayout.LayoutParams settingLayoutParams = new RelativeLayout.LayoutParams((int)(FusionField.mScreenWidth*0.14f+0.5f), (int)(FusionField.mScreenHeight*0.04f+0.5f));
		if (FusionField.mScreenWidth==0 || FusionField.mScreenHeight==0) {
			settingLayoutParams = new RelativeLayout.LayoutParams(100, 48);
		}
		// Right-aligned with a 12 px margin, mirroring the left buttons' 12 px left margin.
		settingLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1);
		settingLayoutParams.rightMargin = 12;
		settingLayoutParams.bottomMargin = 3;
		settingLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		titleLayout.addView(settingBtn,settingLayoutParams);
		return titleLayout;
	}
}
