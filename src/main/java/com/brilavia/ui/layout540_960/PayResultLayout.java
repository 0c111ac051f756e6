/*
 * Builds the payment-result screen in code and returns its root. It uses the same frame as the
 * payment screen: a background, the TopLayout title bar pinned to the top, and a ScrollView
 * filling the rest. Inside the scroll view, a fixed-height row shows a logo with a message to its
 * right, and a confirm button follows below it at the row's width. Widgets get IDs in the 170000
 * range so callers can find them with findViewById.
 */
package com.brilavia.ui.layout540_960;

import android.app.Activity;
import android.content.res.ColorStateList;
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
	 * Public view IDs. The layout rules below depend on them, and callers use them to reach the
	 * logo, the message text and the confirm button.
	 */
	public final static int TOP_TITLE_LAYOUT_ID = 170001;
	public final static int SCROLL_VIEW_ID = 170002;
	public final static int MIDDLE_PAY_RESULT_LAYOUT_ID = 170003;
	public final static int MIDDLE_PAY_RESULT_LOGO_ID = 170004;
	public final static int MIDDLE_PAY_RESULT_TEXT_ID = 170005;
	public final static int BOTTOM_SURE_BTN_ID = 170006;
	
	/**
	 * Each call creates new views, so the result can be attached to only one parent.
	 */
	public RelativeLayout getPayResultLayout(Activity activity){
		RelativeLayout parentLayout = new RelativeLayout(activity);
		parentLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bg"));
		TopLayout topLayout = new TopLayout();
		RelativeLayout titleLayout = topLayout.getTopLayout(activity);
		titleLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// -1 equals RelativeLayout.TRUE.
		titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		parentLayout.addView(titleLayout,titleLayoutParams);
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The scroll view fills everything under the title bar, which is found by the ID set just
		// above.
		relativeLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		parentLayout.addView(scrollView,relativeLayoutParams);
		
		// The only direct child of the ScrollView, as a ScrollView requires.
		RelativeLayout layout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		scrollView.addView(layout,layoutParams);
		
		RelativeLayout payResultLayout = new RelativeLayout(activity);
		payResultLayout.setId(MIDDLE_PAY_RESULT_LAYOUT_ID);
		// The row has 22 px outer margins plus 20 px inner padding. On a 540 px screen it spans
		// x=22..518, while the logo starts at x=42.
		payResultLayout.setPadding(20, 0, 20, 0);
		// The row is a fixed 138 px tall. The logo is centred vertically, and the text fills the
		// full height with vertical-centre gravity, so both line up in the middle.
		RelativeLayout.LayoutParams payResultLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 138);
		payResultLayoutParams.leftMargin = 22;
		payResultLayoutParams.rightMargin = 22;
		layout.addView(payResultLayout,payResultLayoutParams);
		
		ImageView payResultLogo = new ImageView(activity);
		payResultLogo.setId(MIDDLE_PAY_RESULT_LOGO_ID);
		payResultLogo.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,  FusionField.mResPath+"a00000pay_result_logo_img"));
		RelativeLayout.LayoutParams cancle_logoParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		cancle_logoParams.addRule(RelativeLayout.CENTER_VERTICAL);
		payResultLayout.addView(payResultLogo,cancle_logoParams);

		TextView payResultText = new TextView(activity);
		payResultText.setId(MIDDLE_PAY_RESULT_TEXT_ID);
		payResultText.setText("您已经成功支付%1$s感谢您使用快钱支付");
		payResultText.setTextSize(18);
		payResultText.setGravity(Gravity.CENTER_VERTICAL);
		payResultText.setTextColor(0xff404040);
		RelativeLayout.LayoutParams payResultTextParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// RIGHT_OF needs the logo's ID. The text then takes the row width left after the logo and
		// a 12 px gap.
		payResultTextParams.addRule(RelativeLayout.RIGHT_OF,MIDDLE_PAY_RESULT_LOGO_ID);
		payResultTextParams.leftMargin = 12;
		payResultLayout.addView(payResultText,payResultTextParams);
		
		Button nextBtn = new Button(activity);
		nextBtn.setId(BOTTOM_SURE_BTN_ID);
		nextBtn.setText("确定");
		nextBtn.setTextSize(20);
		ColorStateList colorStateList1 = MySelector.createColorStateList(0xffffffff,0xffffffff,0xffffffff,0xffa6a6a6);
		nextBtn.setTextColor(colorStateList1);
		StateListDrawable selector = MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_press"), null, 
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_grey"));
		nextBtn.setBackgroundDrawable(selector);
		RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The button aligns to the row's outer edges, padding included, so it is wider than the
		// logo-and-text content by 20 px on each side.
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_PAY_RESULT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_PAY_RESULT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_PAY_RESULT_LAYOUT_ID);
		// The button sits 22 px under the result row.
		nextBtnLayoutParams.topMargin = 22;
		layout.addView(nextBtn,nextBtnLayoutParams);
		return parentLayout;
	}
	
}
