/*
 * Builds the payment result screen in code. The screen has a background image, a title bar, and a
 * scroll view containing a result panel and a confirm button. The panel places a fixed-size logo
 * beside a message. The button is sized and placed against the panel's ID, so the panel's margins
 * carry through to it. The title bar comes from the layout320_480 package's TopLayout, not the one
 * in this package.
 */
package com.brilavia.ui.layout480_800;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

public class PayResultLayout {
	/**
	 * These are the anchors for the RelativeLayout rules and the ids for lookups. They use a range
	 * separate from PayLayout's and TopLayout's, so views from different screens do not share ids.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 170001;
	public static final int SCROLL_VIEW_ID = 170002;
	public static final int MIDDLE_PAY_RESULT_LAYOUT_ID = 170003;
	public static final int MIDDLE_PAY_RESULT_LOGO_ID = 170004;
	public static final int MIDDLE_PAY_RESULT_TEXT_ID = 170005;
	public static final int BOTTOM_SURE_BTN_ID = 170006;
	
	/**
	 * A fresh, detached tree is returned on each call. The message still holds a %1$s placeholder,
	 * and no listener is attached to the button here.
	 */
	public RelativeLayout getPayResultLayout(Activity context) {
		// 获取主Layout
		RelativeLayout mainLayout = new RelativeLayout(context);
		mainLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bg"));
		
		/////////////上面的标题部分
		RelativeLayout mTopLayout = new com.brilavia.ui.layout320_480.TopLayout().getTopLayout(context);
		mTopLayout.setId(TOP_TITLE_LAYOUT_ID);
		LayoutParams mTopLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		mTopLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		mainLayout.addView(mTopLayout, mTopLayoutParam);
		
		/////////////////////中间可滚动的ScrollView
		ScrollView contentScrollView = new ScrollView(context);
		contentScrollView.setId(SCROLL_VIEW_ID);
		LayoutParams scrollViewParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollViewParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		mainLayout.addView(contentScrollView, scrollViewParam);
		
		// The container is the ScrollView's only child and holds both the result panel and the
		// confirm button.
		RelativeLayout scrollContainterLayout = new RelativeLayout(context);
		LayoutParams scrollContainterLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		contentScrollView.addView(scrollContainterLayout, scrollContainterLayoutParam);
		
		//支付结果
		RelativeLayout payResultLayout = new RelativeLayout(context);
		payResultLayout.setId(MIDDLE_PAY_RESULT_LAYOUT_ID);
		// Padding of 20 px on each side, plus 16 px margins, insets the logo and message 36 px
		// from the screen edges. The height is fixed at 138 px.
		payResultLayout.setPadding(20, 0, 20, 0);
		LayoutParams payResultLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT, 138);
		payResultLayoutParam.leftMargin = 16;
		payResultLayoutParam.rightMargin = 16;
		scrollContainterLayout.addView(payResultLayout, payResultLayoutParam);
		
		ImageView payResultLogo = new ImageView(context);
		payResultLogo.setId(MIDDLE_PAY_RESULT_LOGO_ID);
		payResultLogo.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000pay_result_logo_img"));
		// The 60x60 logo is centered vertically in the 138 px panel, leaving 39 px above and below
		// it.
		LayoutParams payResultLogoParams = new LayoutParams(60, 60);
		payResultLogoParams.addRule(RelativeLayout.CENTER_VERTICAL);
		payResultLayout.addView(payResultLogo, payResultLogoParams);
		
		TextView payResultText = new TextView(context);
		payResultText.setId(MIDDLE_PAY_RESULT_TEXT_ID);
		// The %1$s is shown literally by setText and only becomes a value if the text is later set
		// to a formatted string.
		payResultText.setText("您已经成功支付%1$s感谢您使用快钱支付");
		payResultText.setTextSize(16.0f);
		payResultText.setGravity(Gravity.CENTER_VERTICAL);
		payResultText.setTextColor(0xFF404040);
		LayoutParams payResultTextParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The message takes the rest of the panel's width to the right of the logo, with a 12 px
		// gap. It fills the panel's height so that CENTER_VERTICAL gravity lines its text up with
		// the logo.
		payResultTextParams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_PAY_RESULT_LOGO_ID);
		payResultTextParams.leftMargin = 12;
		payResultLayout.addView(payResultText, payResultTextParams);
		
		//确定按钮
		Button nextBtn = new Button(context);
		nextBtn.setId(BOTTOM_SURE_BTN_ID);
		nextBtn.setText("确定");
		nextBtn.setTextSize(20.0f);
		ColorStateList nextBtnColorStateList = MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE, 0xFFA6A6A6);
		nextBtn.setTextColor(nextBtnColorStateList);
		StateListDrawable nextBtnDrawable = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom"), MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_press"), null, MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_grey"));
		nextBtn.setBackgroundDrawable(nextBtnDrawable);
		LayoutParams nextBtnLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Aligning to the panel's edges gives the button the panel's outer 16 px margins, not its
		// inner 20 px padding. The button sits 22 px below the panel.
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_PAY_RESULT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_PAY_RESULT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_PAY_RESULT_LAYOUT_ID);
		nextBtnLayoutParams.topMargin = 22;
		scrollContainterLayout.addView(nextBtn, nextBtnLayoutParams);
		
		return mainLayout;
	}
}
