/*
 * Builds a payment-result screen for the given Activity and returns its root RelativeLayout. It
 * uses the same frame as PayLayout: a TopLayout title bar pinned to the top, and a ScrollView
 * beneath it that wraps a single RelativeLayout. Inside, a 138-pixel row holds a logo with a
 * message to its right, and a confirm button is placed under that row by its ID. Images are loaded
 * by name from FusionField.mResPath, and fixed sizes are in pixels.
 */
package com.brilavia.ui.layout600_1024;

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
	 * The 170000 range keeps these IDs apart from the title bar's 150000 IDs in the same tree;
	 * BOTTOM_SURE_BTN_ID is how callers find the confirm button to attach its action.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 170001;
	public static final int SCROLL_VIEW_ID = 170002;
	public static final int MIDDLE_PAY_RESULT_LAYOUT_ID = 170003;
	public static final int MIDDLE_PAY_RESULT_LOGO_ID = 170004;
	public static final int MIDDLE_PAY_RESULT_TEXT_ID = 170005;
	public static final int BOTTOM_SURE_BTN_ID = 170006;
	
	public RelativeLayout getPayResultLayout(Activity activity) {

		RelativeLayout payResultLayout = new RelativeLayout(activity);
		payResultLayout.setBackgroundDrawable(MyGetPicture
				.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bg"));
		
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(activity);
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topTitleParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		topTitleParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		payResultLayout.addView(topTitleLayout, topTitleParam);

		// The ScrollView is placed BELOW the title bar's ID, so the bar stays fixed while only the
		// content under it scrolls.
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scrollViewParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollViewParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		payResultLayout.addView(scrollView, scrollViewParam);

		// A ScrollView takes one direct child, so the result row and the button are both added to
		// this container.
		final RelativeLayout scrollContainterLayout = new RelativeLayout(
				activity);
		RelativeLayout.LayoutParams scrollContainterLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollView.addView(scrollContainterLayout, scrollContainterLayoutParam);
		
		final RelativeLayout middlePayResultLayout = new RelativeLayout(activity);
		middlePayResultLayout.setId(MIDDLE_PAY_RESULT_LAYOUT_ID);
		// The 20-pixel padding inside adds to the 22-pixel margins outside, so the logo starts 42
		// pixels from the container's left edge.
		middlePayResultLayout.setPadding(20, 0, 20, 0);
		// The row is a fixed 138 pixels high; the logo is centred in it by CENTER_VERTICAL, and
		// the text fills the height and centres itself through its gravity.
		RelativeLayout.LayoutParams middlePayResultLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 138);
		middlePayResultLayoutParam.leftMargin = 22;
		middlePayResultLayoutParam.rightMargin = 22;
		scrollContainterLayout.addView(middlePayResultLayout, middlePayResultLayoutParam);
		
		ImageView payResultLogo = new ImageView(activity);
		payResultLogo.setId(MIDDLE_PAY_RESULT_LOGO_ID);
		// The image is set as the background, so the WRAP_CONTENT size of the ImageView follows
		// the size of the drawable.
		payResultLogo.setBackgroundDrawable(MyGetPicture
				.getDrawablePicture(activity,
						FusionField.mResPath + "a00000pay_result_logo_img")); 
		RelativeLayout.LayoutParams payResultLogoParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		payResultLogoParams.addRule(RelativeLayout.CENTER_VERTICAL);
		middlePayResultLayout.addView(payResultLogo, payResultLogoParams);
		
		TextView payResultText = new TextView(activity);
		payResultText.setId(MIDDLE_PAY_RESULT_TEXT_ID);
		// setText does not fill %1$s, so the placeholder appears literally unless a formatted
		// string is set on MIDDLE_PAY_RESULT_TEXT_ID.
		payResultText.setText("您已经成功支付%1$s感谢您使用快钱支付");
		payResultText.setTextSize(18f);
		payResultText.setGravity(Gravity.CENTER_VERTICAL);
		payResultText.setTextColor(0xff404040);
		RelativeLayout.LayoutParams payResultTextParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The text sits RIGHT_OF the logo with a 12-pixel gap, and its FILL_PARENT width takes the
		// rest of the row up to the 20-pixel right padding.
		payResultTextParams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_PAY_RESULT_LOGO_ID);
		payResultTextParams.leftMargin = 12;
		middlePayResultLayout.addView(payResultText, payResultTextParams);
		
		final Button nextBtn = new Button(activity);
		nextBtn.setId(BOTTOM_SURE_BTN_ID);
		nextBtn.setText("确定");
		nextBtn.setTextSize(20f);
		ColorStateList nextBtnColorStateList = MySelector.createColorStateList(
				Color.WHITE, Color.WHITE, Color.WHITE, 0xffA6A6A6);
		nextBtn.setTextColor(nextBtnColorStateList);

		StateListDrawable nextBtnDrawable = MySelector
				.newSelector(
						activity,
						MyGetPicture.getDrawablePicture(activity,
								FusionField.mResPath + "a00000bottom"),
						MyGetPicture.getDrawablePicture(activity,
								FusionField.mResPath + "a00000bottom_press"),
						null,
						MyGetPicture.getDrawablePicture(activity,
								FusionField.mResPath + "a00000bottom_grey"));
		nextBtn.setBackgroundDrawable(nextBtnDrawable);

		RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The button copies the row's left and right edges, and with them its 22-pixel margins,
		// and sits 22 pixels below the row.
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,
				MIDDLE_PAY_RESULT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,
				MIDDLE_PAY_RESULT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW,
				MIDDLE_PAY_RESULT_LAYOUT_ID);
		nextBtnLayoutParams.topMargin = 22;
		scrollContainterLayout.addView(nextBtn, nextBtnLayoutParams);
		
		return payResultLayout;
	}
}
