/*
 * Builds the screen shown after a payment, with the same frame as the pay screen: a background, a
 * TopLayout title bar pinned to the top, and a ScrollView whose single RelativeLayout child holds
 * the content. That content is a 138 px high block with a 60 px logo on the left and a message to
 * its right, followed by a confirm button below the block that matches the block's width. IDs in
 * the 1700xx range link the relative rules, and all sizes are raw pixels.
 */
package com.brilavia.ui.layout480_854;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * Holds no state: each call builds and returns a new view tree.
 */
public class PayResultLayout {
	
	/**
	 * View IDs in the 1700xx range, public for lookups by ID and used by the relative rules among
	 * siblings in the scroll container.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 170001;
	public static final int SCROLL_VIEW_ID = 170002;
	public static final int MIDDLE_PAY_RESULT_LAYOUT_ID = 170003;
	public static final int MIDDLE_PAY_RESULT_LOGO_ID = 170004;
	public static final int MIDDLE_PAY_RESULT_TEXT_ID = 170005;
	public static final int BOTTOM_SURE_BTN_ID = 170006;
	
	public RelativeLayout getPayResultLayout(Activity a){
		RelativeLayout payResultLayout = new RelativeLayout(a);
		
		// The background drawable comes from the FusionField.mResPath prefix plus a resource name,
		// as on the pay screen.
		payResultLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(a, FusionField.mResPath + "a00000bg"));
		
		RelativeLayout topTitteLayout = new TopLayout().getTopLayout(a);
		topTitteLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topTitteLayoutParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		topTitteLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		payResultLayout.addView(topTitteLayout,topTitteLayoutParam);
		
		ScrollView scrollView = new ScrollView(a);
		scrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scrollViewParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// The scroll area begins under the title bar and fills the remaining height.
		scrollViewParam.addRule(RelativeLayout.BELOW,TOP_TITLE_LAYOUT_ID);
		payResultLayout.addView(scrollView, scrollViewParam);
		
		// This is the only child the ScrollView can hold, so it acts as the content container.
		RelativeLayout scrollContainterLayout = new RelativeLayout(a);
		RelativeLayout.LayoutParams scrollContainterLayoutParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		scrollView.addView(scrollContainterLayout, scrollContainterLayoutParam);
	
		// The block has no position rule, so it sits at the top of the container. Its 16 px outer
		// margins and 20 px inner padding place the logo 36 px from the container's left edge.
		RelativeLayout payResultLayoutB = new RelativeLayout(a);
		payResultLayoutB.setId(MIDDLE_PAY_RESULT_LAYOUT_ID);
		payResultLayoutB.setPadding(20, 0, 20, 0);
		RelativeLayout.LayoutParams payResultLayoutParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,138);
		payResultLayoutParam.leftMargin = 16;
		payResultLayoutParam.rightMargin = 16;
		scrollContainterLayout.addView(payResultLayoutB, payResultLayoutParam);
		
		ImageView payResultLogo = new ImageView(a);
		payResultLogo.setId(MIDDLE_PAY_RESULT_LOGO_ID);
		payResultLogo.setBackgroundDrawable(MyGetPicture.getDrawablePicture(a, FusionField.mResPath + "a00000pay_result_logo_img"));
		// The logo is a 60 x 60 px square, vertically centered in the 138 px block, which leaves
		// 39 px above and below it.
		RelativeLayout.LayoutParams payResultLogoParams = new RelativeLayout.LayoutParams(60, 60);
		payResultLogoParams.addRule(RelativeLayout.CENTER_VERTICAL);
		payResultLayoutB.addView(payResultLogo, payResultLogoParams);
		
		TextView payResultText = new TextView(a);
		payResultText.setId(MIDDLE_PAY_RESULT_TEXT_ID);
		// The message contains a %1$s placeholder that setText shows literally; no formatting
		// happens in this method.
		payResultText.setText("您已经成功支付%1$s感谢您使用快钱支付");
		payResultText.setTextSize(16);
		payResultText.setGravity(Gravity.CENTER_VERTICAL);
		payResultText.setTextColor(0xff404040);
		// RIGHT_OF with MATCH_PARENT makes the text span from 12 px past the logo's right edge to
		// the block's right padding, and its full height lets vertical centering line it up with
		// the logo.
		RelativeLayout.LayoutParams payResultTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		payResultTextParams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_PAY_RESULT_LOGO_ID);
		payResultTextParams.leftMargin = 12;
		payResultLayoutB.addView(payResultText, payResultTextParams);
		
		Button nextBtn = new Button(a);
		nextBtn.setId(BOTTOM_SURE_BTN_ID);
		nextBtn.setText("确定");
		nextBtn.setTextSize(20);
		ColorStateList nextBtnColorStateList = MySelector.createColorStateList(Color.WHITE,Color.WHITE,Color.WHITE,0xffa6a6a6);
		nextBtn.setTextColor(nextBtnColorStateList);
		StateListDrawable nextBtnStateListDrawable = MySelector.newSelector(a,MyGetPicture.getDrawablePicture(a, FusionField.mResPath + "a00000bottom")
				,MyGetPicture.getDrawablePicture(a, FusionField.mResPath + "a00000bottom_press"),null
				,MyGetPicture.getDrawablePicture(a, FusionField.mResPath + "a00000bottom_grey"));
		nextBtn.setBackgroundDrawable(nextBtnStateListDrawable);
		
		RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Aligning to the block's edges, which already include its 16 px margins, makes the button
		// exactly as wide as the block.
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,MIDDLE_PAY_RESULT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,MIDDLE_PAY_RESULT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_PAY_RESULT_LAYOUT_ID);
		// The button sits 22 px below the block.
		nextBtnLayoutParams.topMargin = 22;
		scrollContainterLayout.addView(nextBtn,nextBtnLayoutParams);
		
		return payResultLayout;

	}

}
