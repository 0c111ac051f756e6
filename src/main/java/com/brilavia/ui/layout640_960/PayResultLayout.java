/*
 * Builds the payment result screen in code, using the same frame as the payment layout: a
 * background RelativeLayout with the TopLayout title pinned to the top and a ScrollView placed
 * below it. Inside the scroll area, a fixed-height panel shows a logo image on the left with a
 * message filling the space to its right, and a confirm button is aligned under the panel. The
 * public ID constants link the RelativeLayout rules and let callers look the views up in the
 * returned tree.
 */
package com.brilavia.ui.layout640_960;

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
	 * The view IDs used by getPayResultLayout; they are all in the 1700xx range, apart from the
	 * payment layout's 1600xx values and the title bar's 1500xx values.
	 */
	public static final int SCROLL_VIEW_ID = 170002;
	
	public static final int MIDDLE_PAY_RESULT_LAYOUT_ID = 170003;
	
	public static final int MIDDLE_PAY_RESULT_LOGO_ID = 170004;
	
	public static final int MIDDLE_PAY_RESULT_TEXT_ID = 170005;
	
	public static final int BOTTOM_SURE_BTN_ID = 170006;

	public static final int TOP_TITLE_LAYOUT_ID = 170001;

	/**
	 * Returns a new, unattached root on each call. FusionField.mResPath must already hold the
	 * resource prefix, because every image name is built by appending to it.
	 */
	public RelativeLayout getPayResultLayout(Activity context){
		RelativeLayout rootLayout = new RelativeLayout(context);
		rootLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bg"));
		
		/**
		 * title
		 */
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(context);
		// The ID lets the ScrollView's BELOW rule resolve, so the scroll area starts under the
		// title bar and does not overlap it.
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topTitleLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		topTitleLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP,
				RelativeLayout.TRUE);

		rootLayout.addView(topTitleLayout, topTitleLayoutParam);

		/**
		 * scrollcontainter
		 */
		ScrollView scrollView = new ScrollView(context);
		scrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scrollViewParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollViewParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);

		rootLayout.addView(scrollView, scrollViewParam);

		/**
		 * begin
		 */
		RelativeLayout scrollContainterLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams scrollContainterLayoutParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);

		scrollView.addView(scrollContainterLayout, scrollContainterLayoutParam);
		
		RelativeLayout payResultLayout = new RelativeLayout(context);
		// The panel has no position rule, so it sits at the top of the scroll container. Its 22 px
		// margins and 20 px padding put the logo 42 px in from the screen edge, and its height is
		// fixed at 138 px.
		payResultLayout.setId(MIDDLE_PAY_RESULT_LAYOUT_ID);
		payResultLayout.setPadding(20, 0, 20, 0);
		RelativeLayout.LayoutParams payResultLayoutParam = new RelativeLayout.LayoutParams(-1, 138);
		payResultLayoutParam.leftMargin = 22;
		payResultLayoutParam.rightMargin = 22;
		scrollContainterLayout
				.addView(payResultLayout, payResultLayoutParam);

		ImageView payResultLogo = new ImageView(context);
		payResultLogo.setId(MIDDLE_PAY_RESULT_LOGO_ID);
		payResultLogo.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000pay_result_logo_img"));
		RelativeLayout.LayoutParams payResultLogoParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The logo is centered vertically within the panel's fixed 138 px height and keeps its
		// image's own size through WRAP_CONTENT.
		payResultLogoParams.addRule(RelativeLayout.CENTER_VERTICAL);
		payResultLayout.addView(payResultLogo, payResultLogoParams);
		
		
		TextView payResultText = new TextView(context);
		payResultText.setId(MIDDLE_PAY_RESULT_TEXT_ID);
		// The %1$s here is a format placeholder that setText shows literally; the message is not
		// formatted in this method.
		payResultText.setText("\u60a8\u5df2\u7ecf\u6210\u529f\u652f\u4ed8%1$s\u611f\u8c22\u60a8\u4f7f\u7528\u5feb\u94b1\u652f\u4ed8");
		payResultText.setTextSize(18);
		payResultText.setGravity(Gravity.CENTER_VERTICAL);
		payResultText.setTextColor(0xFF404040);
		RelativeLayout.LayoutParams payResultTextParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// RIGHT_OF with FILL_PARENT width makes the text take whatever width is left after the
		// logo and a 12 px gap. CENTER_VERTICAL gravity lines it up with the logo in the full
		// panel height.
		payResultTextParams.addRule(RelativeLayout.RIGHT_OF,
				MIDDLE_PAY_RESULT_LOGO_ID);
		payResultTextParams.leftMargin = 12;
		payResultLayout.addView(payResultText, payResultTextParams);
		
		Button nextBtn = new Button(context);
		nextBtn.setId(BOTTOM_SURE_BTN_ID);
		nextBtn.setText("\u786e\u5b9a");
		nextBtn.setTextSize(20);

		ColorStateList nextBtnColorStateList = MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE, 0xFFA6A6A6);
		nextBtn.setTextColor(nextBtnColorStateList);
		StateListDrawable nextBtnDrawable = MySelector.newSelector(context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom"), MyGetPicture.getDrawablePicture(context,
						FusionField.mResPath + "a00000bottom_press"), null,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_grey"));
		nextBtn.setBackgroundDrawable(nextBtnDrawable);
		RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
		// The ALIGN rules use the panel's margin edges, and padding does not affect them, so the
		// button spans the screen minus 22 px per side and sits 22 px below the panel.
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_PAY_RESULT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_PAY_RESULT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_PAY_RESULT_LAYOUT_ID);
		nextBtnLayoutParams.topMargin = 22;
		scrollContainterLayout.addView(nextBtn, nextBtnLayoutParams);
		// The returned root has no parent, so the caller has to attach it to a window.
		return rootLayout;
	}

}
