/*
 * Builds, entirely in code, a payment-result screen for the 320x480 layout set and returns its
 * root RelativeLayout. The root holds the TopLayout title bar at the top and a ScrollView under
 * it. Inside the scroll view, one RelativeLayout holds a fixed-height card with a logo and a
 * message, and a confirm button placed under that card. The public ID constants are set on these
 * views so that RelativeLayout rules can refer to sibling views, and so the views can be looked up
 * by ID in the returned tree.
 */
package com.brilavia.ui.layout320_480;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

public class PayResultLayout {
	
	/**
	 * ID given to the TopLayout bar; the scroll view is placed BELOW it by this value.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 170001;
	
	public static final int SCROLL_VIEW_ID = 170002;
	
	public static final int MIDDLE_PAY_RESULT_LAYOUT_ID = 170003;
	
	public static final int MIDDLE_PAY_RESULT_LOGO_ID = 170004;
	
	public static final int MIDDLE_PAY_RESULT_TEXT_ID = 170005;
	
	public static final int BOTTOM_SURE_BTN_ID = 170006;
	
	/**
	 * Builds a new view tree on every call and caches nothing; the activity serves as the Context
	 * of every view and as the source for images loaded through MyGetPicture.
	 */
	public RelativeLayout getPayResultLayout(Activity activity){
		
		RelativeLayout payResultLayout = new RelativeLayout(activity);
		payResultLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bg"));
		
		TopLayout top = new TopLayout();
		RelativeLayout topTitle = top.getTopLayout(activity);
		topTitle.setId(TOP_TITLE_LAYOUT_ID);
		
		RelativeLayout.LayoutParams topTitleParam = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 
				LayoutParams.WRAP_CONTENT);
		// -1 is RelativeLayout.TRUE, so this call only switches the ALIGN_PARENT_TOP rule on.
		topTitleParam.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
		
		payResultLayout.addView(topTitle,topTitleParam);
		
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scrollViewParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 
				LayoutParams.FILL_PARENT);
		// This rule resolves because the title bar was added to the same RelativeLayout with
		// TOP_TITLE_LAYOUT_ID; RelativeLayout rules can only refer to siblings.
		scrollViewParam.addRule(RelativeLayout.BELOW,TOP_TITLE_LAYOUT_ID);
		payResultLayout.addView(scrollView,scrollViewParam);

		// A ScrollView accepts a single direct child, so the card and the button share this
		// container.
		RelativeLayout scrollContainterLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams scrollContainterLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		scrollView.addView(scrollContainterLayout,scrollContainterLayoutParam);
		
		RelativeLayout middlePayReSualtLayout = new RelativeLayout(activity);
		middlePayReSualtLayout.setId(MIDDLE_PAY_RESULT_LAYOUT_ID);
		middlePayReSualtLayout.setPadding(20, 0, 20, 0);
		
		// The height is a fixed 138 px and is not scaled to the screen. The 16 px margins plus the
		// 20 px padding keep the card's content 36 px from each side of the container.
		RelativeLayout.LayoutParams middlePayReSualtLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				138);
		middlePayReSualtLayoutParam.leftMargin = 16;
		middlePayReSualtLayoutParam.rightMargin = 16;
		
		scrollContainterLayout.addView(middlePayReSualtLayout,middlePayReSualtLayoutParam);
		
		ImageView middlePayReSualtLogo = new ImageView(activity);
		middlePayReSualtLogo.setId(MIDDLE_PAY_RESULT_LOGO_ID);
		middlePayReSualtLogo.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000pay_result_logo_img"));
		
		RelativeLayout.LayoutParams middlePayReSualtLogoParam = new RelativeLayout.LayoutParams(
				60,
				60);
		// Centers the 60x60 px logo inside the 138 px card, leaving (138 - 60) / 2 = 39 px above
		// and below it.
		middlePayReSualtLogoParam.addRule(RelativeLayout.CENTER_VERTICAL);
		middlePayReSualtLayout.addView(middlePayReSualtLogo,middlePayReSualtLogoParam);
		
		TextView middlePayReSualtText = new TextView(activity);
		middlePayReSualtText.setId(MIDDLE_PAY_RESULT_TEXT_ID);
		// setText does not expand the %1$s positional placeholder; it is filled only if the text
		// is later replaced by a formatted string.
		middlePayReSualtText.setText("您已经成功支付%1$s感谢您使用快钱支付");
		middlePayReSualtText.setTextSize(16);
		middlePayReSualtText.setGravity(Gravity.CENTER_VERTICAL);
		middlePayReSualtText.setTextColor(0xFF404040);
		
		RelativeLayout.LayoutParams middlePayReSualtTextParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		// The text takes the width left in the card after the logo and the 12 px gap. It takes the
		// card's full height, so CENTER_VERTICAL gravity centers its lines beside the logo.
		middlePayReSualtTextParam.addRule(RelativeLayout.RIGHT_OF,MIDDLE_PAY_RESULT_LOGO_ID);
		middlePayReSualtTextParam.leftMargin = 12;
		
		middlePayReSualtLayout.addView(middlePayReSualtText,middlePayReSualtTextParam);
		
		Button bottomSureBtn = new Button(activity);
		bottomSureBtn.setId(BOTTOM_SURE_BTN_ID);
		bottomSureBtn.setText("确定");
		bottomSureBtn.setTextSize(20);
		// Text colors come from MySelector: white for the first three arguments and grey
		// 0xFFA6A6A6 for the fourth.
		ColorStateList colorStateList = MySelector.createColorStateList(Color.WHITE,Color.WHITE,Color.WHITE, 0XFFA6A6A6);
		bottomSureBtn.setTextColor(colorStateList);
		
		// The background image changes with the button's state through the StateListDrawable that
		// MySelector builds; the third slot is passed as null.
		StateListDrawable drawable = MySelector.newSelector(activity, 
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom_press"),
				null,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom_grey"));
		
		bottomSureBtn.setBackgroundDrawable(drawable);
		
		RelativeLayout.LayoutParams bottomSureBtnParam = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Aligning both edges to the card gives the button the card's width inside the 16 px
		// margins. BELOW plus the 22 px top margin place it under the card.
		bottomSureBtnParam.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_PAY_RESULT_LAYOUT_ID);
		bottomSureBtnParam.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_PAY_RESULT_LAYOUT_ID);
		bottomSureBtnParam.addRule(RelativeLayout.BELOW, MIDDLE_PAY_RESULT_LAYOUT_ID);
		bottomSureBtnParam.topMargin = 22;
		
		scrollContainterLayout.addView(bottomSureBtn,bottomSureBtnParam);
		
		// Only the root is returned; the inner views are reached through the ID constants.
		return payResultLayout;
	}

}
