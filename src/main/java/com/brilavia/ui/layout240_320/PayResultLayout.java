/*
 * Builds, entirely in code, the payment-result screen for this layout set. It is a RelativeLayout
 * with a background image, the shared title bar from TopLayout pinned to the top, and a ScrollView
 * filling the remaining height below it. Inside the scroll area sit a fixed-height row holding a
 * logo and a message, and a confirm button aligned under that row. The public ID constants are
 * assigned to the views so callers can find them with findViewById on the returned layout, and set
 * text or click handling after the call.
 */
package com.brilavia.ui.layout240_320;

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

/**
 * 支付结果
 */
public class PayResultLayout {
	
	/**
	 * These IDs only have to differ among siblings that refer to each other through RelativeLayout
	 * rules such as BELOW and RIGHT_OF further down.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 170001; //标题布局
	public static final int SCROLL_VIEW_ID = 170002; //滚动条布局
	public static final int MIDDLE_PAY_RESULT_LAYOUT_ID = 170003; //支付结果内容布局
	public static final int MIDDLE_PAY_RESULT_LOGO_ID = 170004; //logo
	public static final int MIDDLE_PAY_RESULT_TEXT_ID = 170005; //提示文字
	public static final int BOTTOM_SURE_BTN_ID = 170006;	 //底部确定按钮
	
	/**
	 *  支付结果
	 * @param oActivity
	 * @return
	 */
	public RelativeLayout getPayResultLayout(Activity oActivity) {
		
		//内容父容器布局，其它控件内容全部添加到该容器中
		RelativeLayout payResultContainter = new RelativeLayout(oActivity);
		
		//设置背景
		payResultContainter.setBackgroundDrawable(MyGetPicture.getDrawablePicture(oActivity, FusionField.mResPath + "a00000bg"));
		
		//顶部标题
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(oActivity);
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		LayoutParams topTitleParam = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		// -1 is RelativeLayout.TRUE, which switches on a rule that takes no anchor view.
		topTitleParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, - 1);
		payResultContainter.addView(topTitleLayout, topTitleParam);
		
		//中间内容区域
		ScrollView scrollView = new ScrollView(oActivity);
		scrollView.setId(SCROLL_VIEW_ID);
		LayoutParams scrollViewParam = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
		// Without this rule the scroll view would start at the parent's top and be drawn under the
		// title bar; with FILL_PARENT height it takes whatever height the title leaves.
		scrollViewParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		payResultContainter.addView(scrollView, scrollViewParam);
		
		//中间内容区域
		RelativeLayout scrollContainterLayout = new RelativeLayout(oActivity);
		LayoutParams scrollContainterLayoutParam = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
		scrollView.addView(scrollContainterLayout, scrollContainterLayoutParam);
		
		
		/**
		 *  支付成功LAYOUT布局
		 */
		RelativeLayout oPayResultLayout = new RelativeLayout(oActivity);
		oPayResultLayout.setId(MIDDLE_PAY_RESULT_LAYOUT_ID);
		oPayResultLayout.setPadding(20, 0, 20, 0);
		// The row is 138 px high with 16 px outer margins and 20 px inner padding, so on a 240 px
		// wide screen the logo and text share 240 - 32 - 40 = 168 px.
		LayoutParams oPayResultLayoutParam = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, 138);
		oPayResultLayoutParam.leftMargin = 16;
		oPayResultLayoutParam.rightMargin = 16;
		scrollContainterLayout.addView(oPayResultLayout, oPayResultLayoutParam);
		
			/**
			 * 快捷支付确定logo
			 */
			ImageView payResultLogo = new ImageView(oActivity);
			payResultLogo.setId(MIDDLE_PAY_RESULT_LOGO_ID);
			payResultLogo.setBackgroundDrawable(MyGetPicture.getDrawablePicture(oActivity, FusionField.mResPath + "a00000pay_result_logo_img"));
			LayoutParams oPayResultLogoParams = new LayoutParams(45,45);
			// Centres the 45 px logo in the 138 px row, leaving 46.5 px above and below it.
			oPayResultLogoParams.addRule(RelativeLayout.CENTER_VERTICAL);
			oPayResultLayout.addView(payResultLogo, oPayResultLogoParams);
			/**
			 * 快捷支付成功text
			 */
			TextView payResultText = new TextView(oActivity);
			payResultText.setId(MIDDLE_PAY_RESULT_TEXT_ID);
			payResultText.setText("您已经成功支付%1$s感谢您使用快钱支付");
			payResultText.setTextSize((float)14);
			payResultText.setGravity(Gravity.CENTER_VERTICAL);
			payResultText.setTextColor(Color.rgb(64, 64, 64));
			LayoutParams oPayResultTextParams = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
			// The logo's ID must be set before this rule can place the text to its right; the text
			// then fills the rest of the row after a 12 px gap.
			oPayResultTextParams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_PAY_RESULT_LOGO_ID);
			oPayResultTextParams.leftMargin = 12;
			oPayResultLayout.addView(payResultText, oPayResultTextParams);
		
		/**
		 * 消费成功，确认按钮
		 */
		Button nextBtn = new Button(oActivity);
		nextBtn.setId(BOTTOM_SURE_BTN_ID);
		nextBtn.setText("确定");
		nextBtn.setTextSize((float)14);
		// Gives white text for the first three states and grey for the fourth, matching the grey
		// image passed last to newSelector below.
		ColorStateList nextBtnColorStateList = MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE, 0xffa6a6a6);
		nextBtn.setTextColor(nextBtnColorStateList);
		StateListDrawable nextBtnDrawable = MySelector.newSelector(oActivity, MyGetPicture.getDrawablePicture(oActivity, FusionField.mResPath + "a00000bottom"), 
				MyGetPicture.getDrawablePicture(oActivity, FusionField.mResPath + "a00000bottom_press"), null, 
				MyGetPicture.getDrawablePicture(oActivity, FusionField.mResPath + "a00000bottom_grey"));
		nextBtn.setBackgroundDrawable(nextBtnDrawable);
		LayoutParams nextBtnLayoutParams = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, 40);
		// Aligning both edges to the result row gives the button the same 16 px side insets, even
		// though its own width is FILL_PARENT.
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_PAY_RESULT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_PAY_RESULT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_PAY_RESULT_LAYOUT_ID);
		nextBtnLayoutParams.topMargin = 18;
		scrollContainterLayout.addView(nextBtn, nextBtnLayoutParams);
			
		// The layout is returned unattached, so the caller must set it as content or add it to a
		// parent.
		return payResultContainter;
	}
}
