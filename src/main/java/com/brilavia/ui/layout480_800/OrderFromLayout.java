/*
 * Builds the card-payment entry screen in code and returns its root view. A title bar from
 * TopLayout sits at the top, and a ScrollView below it holds the order summary from
 * OrderInfoLayout followed by the bank-choice row, the card-number field, a hint and the next
 * button. A keyboard from KeyBoardLayout is pinned over the bottom of the screen. Widgets get
 * fixed IDs from the constants, so RelativeLayout rules can anchor to them and other code can look
 * them up with findViewById. Sizes and margins are raw pixels and are not scaled by screen
 * density.
 */
package com.brilavia.ui.layout480_800;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * Has no fields, so each call to getOrderFromLayout creates a fresh, independent view tree.
 */
public class OrderFromLayout {

	// 主要ID分布在700000---799999之间
	public static final int TOP_ORDER_INFO_LAYOUT_ID = 700001;
	/**
	 * Keeping this class in the 700000 range keeps its IDs apart from the 600000 range used by
	 * OrderInfoLayout, whose views end up in the same tree.
	 */
	public static final int SCORLLVIEW_ID = 700002;
	public static final int MIDDLE_CONTENT_LAYOUT_ID = 700003;
	public static final int TOP_TITLE_LAYOUT_ID = 700004;
	public static final int MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID = 700005;
	public static final int MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID = 700006;
	public static final int MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID = 700007;
	public static final int MIDDLE_CONTENT_TIPS_TEXT_ID = 700008;
	public static final int MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID = 700009;
	public static final int MIDDLE_CONTENT_NEXT_BTN_ID = 700010;
	public static final int MIDDLE_CONTENT_BANK_LOGO_ID = 700011;
	public static final int KEYBOARD_BLANK_LAYOUT_ID = 700012;
	public static final int CLEAR_BTN_ID = 700013;
	
	
	
	/**
	 * 方法说明：获取快捷支付界面的View
	 * 
	 * @param context
	 * @return RelativeLayout
	 **/
	public View getOrderFromLayout(Activity context) {
		// 大的RelativeLayout
		RelativeLayout allLayout = new RelativeLayout(context);
		// The image name is appended to FusionField.mResPath, so it is looked up under whatever
		// path that field holds when this runs.
		allLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				context, FusionField.mResPath + "a00000bg"));

		// 头部View
		TopLayout topLayout = new TopLayout();
		RelativeLayout topLayoutView = topLayout.getTopLayout(context);
		// The ScrollView's BELOW rule resolves against this ID. Without it the scroll area would
		// start at the top and, being added later, would be drawn over the title.
		topLayoutView.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		allLayout.addView(topLayoutView, topLayoutParams);
		
		// 订单信息滑动View
		ScrollView scrollView = new ScrollView(context);
		scrollView.setId(SCORLLVIEW_ID);
		RelativeLayout.LayoutParams scorllViewLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The scroll area fills everything below the title. The keyboard added later is drawn over
		// its lower part rather than shrinking it.
		scorllViewLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		allLayout.addView(scrollView, scorllViewLayoutParams);
		
		// 主内容区
		RelativeLayout containterLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams containterLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// A ScrollView accepts only one direct child, so all scrolling content goes into this
		// single container.
		scrollView.addView(containterLayout, containterLayoutParams);
		
		// 订单信息View
		OrderInfoLayout orderInfoLayout = new OrderInfoLayout();
		View orderInfoView = orderInfoLayout.getOrderInfoLayout(context);
		orderInfoView.setId(TOP_ORDER_INFO_LAYOUT_ID);
		// OrderInfoLayout already sets this same color on its root. The 20-pixel bottom padding
		// adds space between the summary and the divider below it.
		orderInfoView.setBackgroundColor(0xfffef6e6);
		RelativeLayout.LayoutParams orderInfoLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		orderInfoView.setPadding(0, 0, 0, 20);
		containterLayout.addView(orderInfoView, orderInfoLayoutParams);
		
	    
		// 中间的内部内容
		RelativeLayout middleContentLayout = new RelativeLayout(context);
		middleContentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
		RelativeLayout.LayoutParams middleContentLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// Placed under the order summary, so if the summary's height changes this whole section
		// moves with it.
		middleContentLayoutParams.addRule(RelativeLayout.BELOW,
				TOP_ORDER_INFO_LAYOUT_ID);
		containterLayout.addView(middleContentLayout,
				middleContentLayoutParams);
		
		//添加一条线
		TextView line = new TextView(context);
		line.setBackgroundColor(0xffcfcfcf);
		// A one-pixel-high TextView with a background color acts as a divider at the top of the
		// section.
		RelativeLayout.LayoutParams lineLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 1);
		middleContentLayout.addView(line, lineLayoutParams);

		// 二个输入框
		RelativeLayout cardNameAndNumLayout = new RelativeLayout(context);
		cardNameAndNumLayout.setId(MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		cardNameAndNumLayout.setBackgroundDrawable(MyGetPicture
				.getDrawablePicture(context, FusionField.mResPath
						+ "a00000two_inputs_bg_img"));

		// The fixed 160-pixel box holds two 80-pixel rows: the bank button and the card-number
		// field. Changing either row height means changing this one too.
		RelativeLayout.LayoutParams cardNameAndNumParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 160);
		cardNameAndNumParams.leftMargin = 16;
		cardNameAndNumParams.rightMargin = 16;
		cardNameAndNumParams.topMargin = 26;
		middleContentLayout.addView(cardNameAndNumLayout, cardNameAndNumParams);

		// 选择银行的按钮
		RelativeLayout chooseBankBtn = new RelativeLayout(context);
		chooseBankBtn.setId(MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		chooseBankBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				context, FusionField.mResPath + "a00000choose_bank_btn_img"));

		RelativeLayout.LayoutParams chooseBankBtnParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 80);
		// The bank button has no position rule, so it sits at the top-left of the box.
		cardNameAndNumLayout.addView(chooseBankBtn, chooseBankBtnParams);
		
		//按钮中的银行
		ImageView bankLogo = new ImageView(context);
		bankLogo.setId(MIDDLE_CONTENT_BANK_LOGO_ID);
		RelativeLayout.LayoutParams bankLogoLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		bankLogoLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		bankLogoLayoutParams.leftMargin = 10;
		chooseBankBtn.addView(bankLogo,bankLogoLayoutParams);
		// Hidden at start. While it is GONE, RelativeLayout drops the RIGHT_OF rule on
		// chooseBankText that points at it, so the text begins at its own 16-pixel left margin.
		bankLogo.setVisibility(View.GONE);

		// 选择银行的text
		TextView chooseBankText = new TextView(context);
		chooseBankText.setId(MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID);
		chooseBankText.setText("请选择银行");
		chooseBankText.setTextColor(0xff404040);
		chooseBankText.setTextSize(20);
		chooseBankText.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams chooseBankTextParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 80);
		chooseBankTextParams.leftMargin = 16;
		chooseBankTextParams.rightMargin = 16;
		chooseBankTextParams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_CONTENT_BANK_LOGO_ID);
		chooseBankBtn.addView(chooseBankText, chooseBankTextParams);

		// 银行卡卡号输入框
		RelativeLayout bankNumEditText = 
				CommonUtils.getInputEditText(context,new InputFilter[]{new InputFilter.LengthFilter(23)},
						MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID,CLEAR_BTN_ID,0,"输入银行卡号",null,null);
		// The row from CommonUtils is stacked under the bank button by the BELOW rule. The
		// LengthFilter given to it caps input at 23 characters.
		RelativeLayout.LayoutParams bankNumEditTextParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 80);
		bankNumEditTextParams.rightMargin = 16;
		bankNumEditTextParams.leftMargin = 6;
		bankNumEditTextParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		cardNameAndNumLayout.addView(bankNumEditText, bankNumEditTextParams);

		// 提示用户输入内容的提示
		TextView tipsTextView = new TextView(context);
		tipsTextView.setId(MIDDLE_CONTENT_TIPS_TEXT_ID);
		tipsTextView.setText("请按提示完成支付操作");
		tipsTextView.setTextColor(0xff7f7f7f);
		tipsTextView.setTextSize(14);
		RelativeLayout.LayoutParams tipsTextViewParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tipsTextViewParams.topMargin = 16;
		// ALIGN_LEFT and ALIGN_RIGHT against the input box make the hint span the same width,
		// inside the box's 16-pixel side margins.
		tipsTextViewParams.addRule(RelativeLayout.ALIGN_LEFT,MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		tipsTextViewParams.addRule(RelativeLayout.ALIGN_RIGHT,MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		tipsTextViewParams.addRule(RelativeLayout.BELOW,MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		middleContentLayout.addView(tipsTextView, tipsTextViewParams);

		// 下一步按钮
		Button nextBtn = new Button(context);
		nextBtn.setId(MIDDLE_CONTENT_NEXT_BTN_ID);
		nextBtn.setText("下一步");
		nextBtn.setTextSize(22);
		// Four text colors go to MySelector, matching the four background slots passed below. The
		// fourth slot holds the grey variants and the third background slot is null.
		ColorStateList nextBtnColorStateList = MySelector.createColorStateList(
				Color.WHITE, Color.WHITE, Color.WHITE, 0xffa6a6a6);
		nextBtn.setTextColor(nextBtnColorStateList);
		StateListDrawable nextBtnDrawable = MySelector
				.newSelector(context, MyGetPicture.getDrawablePicture(context,
						FusionField.mResPath + "a00000bottom"), MyGetPicture
						.getDrawablePicture(context, FusionField.mResPath
								+ "a00000bottom_press"), null, MyGetPicture
						.getDrawablePicture(context, FusionField.mResPath
								+ "a00000bottom_grey"));
		nextBtn.setBackgroundDrawable(nextBtnDrawable);
		RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		// Stacked under the hint, which is itself under the input box, so the vertical order is
		// box, hint, button.
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW,MIDDLE_CONTENT_TIPS_TEXT_ID);
		nextBtnLayoutParams.topMargin = 26;
		// Starts disabled, so it is drawn in its disabled state until setEnabled(true) is called.
		nextBtn.setEnabled(false);
		middleContentLayout.addView(nextBtn, nextBtnLayoutParams);
		
		//键盘
		 KeyBoardLayout keyBoardLayout = new KeyBoardLayout();
		 LinearLayout keyBoardLLayout = keyBoardLayout.getKeyBoardCVV2Layout(context);
		 keyBoardLLayout.setBackgroundColor(Color.BLACK);
		 RelativeLayout.LayoutParams keyboardParam = new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		 // Added to the root after the ScrollView, so it is drawn on top of the scroll area at the
		 // bottom of the screen. It is not hidden here.
		 keyboardParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		 allLayout.addView(keyBoardLLayout, keyboardParam);
		 
		 //键盘下面的空白View
		 RelativeLayout keyboardBlankLayout = new RelativeLayout(context);
		 keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		 RelativeLayout.LayoutParams keyboardBlankLayoutParam = new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, FusionField.mScreenHeight/5*2);
		 keyboardBlankLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_NEXT_BTN_ID);
		 middleContentLayout.addView(keyboardBlankLayout, keyboardBlankLayoutParam);
		 // Hidden at start. When made visible it lengthens the scroll content below the next
		 // button by that height, letting the lower widgets scroll up above the keyboard overlay.
		 keyboardBlankLayout.setVisibility(View.GONE);
		
		
		// The widgets are not kept in fields, so callers reach them through the ID constants.
		return allLayout;

	}

}
