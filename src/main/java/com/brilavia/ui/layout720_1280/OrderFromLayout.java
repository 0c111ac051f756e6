/*
 * Builds, entirely in code, the view tree of a payment screen and returns its root for an Activity
 * to show. A header from TopLayout sits at the top, and below it a ScrollView holds the order
 * summary from OrderInfoLayout, then a card-entry block, a hint line and a next button. A keyboard
 * panel from KeyBoardLayout is pinned to the bottom of the same root. Views that layout rules or
 * other code must reach get one of the public ID constants, so these values must stay unique
 * within the returned tree. Nothing is kept between calls, and each call builds a fresh tree.
 */
package com.brilavia.ui.layout720_1280;

import android.app.Activity;
import android.content.res.ColorStateList;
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
	 * 获取付款主界面
	 */
public class OrderFromLayout 
{
	
	/** 头部标题布局ID **/
	public static final int TOP_TITLE_LAYOUT_ID = 700004;
	
	/** 上部分订单信息ID **/
	public static final int TOP_ORDER_INFO_LAYOUT_ID = 700001;
	
	/** 滚动条ID **/
	public static final int SCORLLVIEW_ID = 700002;
	
	/** 中间内容部分ID **/
	public static final int MIDDLE_CONTENT_LAYOUT_ID = 700003;
	
	/** 中间部分输入布局ID **/
	public static final int MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID = 700005;
	
	/** 选择银行卡按钮ID **/
	public static final int MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID = 700006;
	
	/** 清除内容按钮ID **/
	public static final int CLEAR_BTN_ID = 700013;

	/** 中间输入银行卡号EditText的ID **/
	public static final int MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID = 700007;
	
	/** 中间输入内容的提示信息的ID **/
	public static final int MIDDLE_CONTENT_TIPS_TEXT_ID = 700008;
	
	/** 中间内容选择银行卡按钮TextView的ID **/
	public static final int MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID = 700009;
	
	/** 中间内容下一步按钮的ID **/
	public static final int MIDDLE_CONTENT_NEXT_BTN_ID = 700010;
	
	/** 中间内容选择银行卡的按钮的Logo的ID **/
	public static final int MIDDLE_CONTENT_BANK_LOGO_ID = 700011;
	
	/** 软键盘隐藏后，空白部分的布局的ID**/
	public static final int KEYBOARD_BLANK_LAYOUT_ID = 700012;
	
	/**
	 * 获取Activity布局
	 * @param activity 活动
	 * @return activity布局
	 */
	public View getOrderFromLayout(Activity activity)
	{
		//根布局并设置背景
		RelativeLayout mainLayout = new RelativeLayout(activity);
		// This background and every other image here are loaded by name through MyGetPicture, each
		// name prefixed with FusionField.mResPath, so the images depend on that field's value when
		// this method runs.
		mainLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bg"));
		
		//头部标题部分
		TopLayout topLayout = new TopLayout();
		RelativeLayout topLayoutView = topLayout.getTopLayout(activity);
		// The scroll view's BELOW rule refers to this ID, and RelativeLayout resolves such rules
		// only among its own children, so header and scroll view must both stay direct children of
		// mainLayout.
		topLayoutView.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mainLayout.addView(topLayoutView, topLayoutParams);
		
		//滚动条
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCORLLVIEW_ID);
		RelativeLayout.LayoutParams scorllViewLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Fills the rest of the root under the header; the keyboard panel, added later to the same
		// root, is drawn over its lower part rather than shrinking it.
		scorllViewLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		mainLayout.addView(scrollView, scorllViewLayoutParams);
		
		//滚动条中的容器
		RelativeLayout containterLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams containterLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		// A ScrollView accepts only one direct child, so all scrolling content goes into this
		// container.
		scrollView.addView(containterLayout, containterLayoutParams);
		
		//上部分订单信息
		OrderInfoLayout orderInfoLayout = new OrderInfoLayout();
		View topOrderInfoLayout = orderInfoLayout.getOrderInfoLayout(activity);
		topOrderInfoLayout.setId(TOP_ORDER_INFO_LAYOUT_ID);
		topOrderInfoLayout.setBackgroundColor(0xfffef6e6);
		RelativeLayout.LayoutParams topOrderInfoLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Both panels inside the order summary are aligned to its bottom, so this 20 px bottom
		// padding keeps them 20 px above the divider that starts the middle section.
		topOrderInfoLayout.setPadding(0, 0, 0, 20);
		containterLayout.addView(topOrderInfoLayout, topOrderInfoLayoutParams);
		
		//中间主要内容布局
		RelativeLayout middleContentLayout = new RelativeLayout(activity);
		middleContentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
		RelativeLayout.LayoutParams middleContentLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		middleContentLayoutParams.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);
		containterLayout.addView(middleContentLayout, middleContentLayoutParams);
		
		//订单信息的底线
		TextView orderInfoBottomLine = new TextView(activity);
		orderInfoBottomLine.setBackgroundColor(0xffcfcfcf);
		// A 1 px tall view at the top of the middle section; since that section sits BELOW the
		// order summary, this line marks the border between them.
		RelativeLayout.LayoutParams orderInfoBottomLineParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
		middleContentLayout.addView(orderInfoBottomLine, orderInfoBottomLineParams);
		
		// 两个输入布局的大背景
		RelativeLayout cardNameAndNumLayout = new RelativeLayout(activity);
		cardNameAndNumLayout.setId(MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		cardNameAndNumLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000two_inputs_bg_img"));
		// Height 160 equals the two rows stacked inside it: the 82 px bank chooser plus the 78 px
		// card-number row.
		RelativeLayout.LayoutParams cardNameAndNumParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 160);
		cardNameAndNumParams.leftMargin = 22;
		cardNameAndNumParams.rightMargin = 22;
		cardNameAndNumParams.topMargin = 26;
		middleContentLayout.addView(cardNameAndNumLayout, cardNameAndNumParams);
		
		//选择银行卡按钮
		RelativeLayout chooseBankBtn = new RelativeLayout(activity);
		chooseBankBtn.setId(MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		chooseBankBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000choose_bank_btn_img"));
		RelativeLayout.LayoutParams chooseBankBtnParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 82);
		cardNameAndNumLayout.addView(chooseBankBtn, chooseBankBtnParams);
		
		//银行卡的logo
		ImageView bankLogo = new ImageView(activity);
		bankLogo.setId(MIDDLE_CONTENT_BANK_LOGO_ID);
		// A 54 x 54 px logo centered vertically in the 82 px chooser row leaves (82 - 54) / 2 = 14
		// px above and below it.
		RelativeLayout.LayoutParams bankLogoLayoutParams = new RelativeLayout.LayoutParams(54, 54);
		bankLogoLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		bankLogoLayoutParams.leftMargin = 10;
		// The logo is hidden right after being added, and GONE means it takes no space in the
		// chooser row.
		chooseBankBtn.addView(bankLogo, bankLogoLayoutParams);
		//首先不显示
		bankLogo.setVisibility(View.GONE);
		
		//选择银行卡
		TextView chooseBankText = new TextView(activity);
		chooseBankText.setId(MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID);
		chooseBankText.setText("请选择银行");
		chooseBankText.setTextColor(0xff404040);
		chooseBankText.setTextSize(20);
		chooseBankText.setGravity(Gravity.CENTER_VERTICAL);
		
		RelativeLayout.LayoutParams chooseBankTextParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 82);
		chooseBankTextParams.leftMargin = 16;
		chooseBankTextParams.rightMargin = 16;
		// Once the logo is made visible the text moves to its right; the 82 px height matches the
		// row, so CENTER_VERTICAL gravity centers the label within it.
		chooseBankTextParams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_CONTENT_BANK_LOGO_ID);
		chooseBankBtn.addView(chooseBankText, chooseBankTextParams);
		
		//存储卡号布局
		RelativeLayout inputCardNumLayout = 
			CommonUtils.getInputEditText(
					activity, 
					new InputFilter[]{new InputFilter.LengthFilter(23)}, 
					MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID,
					CLEAR_BTN_ID,
					0, "输入银行卡号", null,null);
		//存储卡号布局的参数
		RelativeLayout.LayoutParams bankNumEditTextParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 78);
		// The row from CommonUtils.getInputEditText gets the edit-text and clear-button IDs plus a
		// LengthFilter that caps input at 23 characters; here it is placed below the chooser, 6 px
		// from the left and 16 px from the right.
		bankNumEditTextParams.rightMargin = 16;
		bankNumEditTextParams.leftMargin = 6;
		bankNumEditTextParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		cardNameAndNumLayout.addView(inputCardNumLayout, bankNumEditTextParams);
		
		//提示信息
		TextView tipsTextView = new TextView(activity);
		tipsTextView.setId(MIDDLE_CONTENT_TIPS_TEXT_ID);
		tipsTextView.setText("请按提示完成支付操作");
		tipsTextView.setTextColor(0xff7f7f7f);
		tipsTextView.setTextSize(16);
		RelativeLayout.LayoutParams tipsTextViewParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tipsTextViewParams.topMargin = 16;
		tipsTextViewParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		tipsTextViewParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		// Aligning both edges to the input block gives the hint the same width and the same 22 px
		// side insets, and BELOW puts it 16 px under that block.
		tipsTextViewParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		middleContentLayout.addView(tipsTextView, tipsTextViewParams);
		
		//下一步按钮
		Button nextBtn = new Button(activity);
		nextBtn.setId(MIDDLE_CONTENT_NEXT_BTN_ID);
		nextBtn.setText("下一步");
		nextBtn.setTextSize(24);
		//按钮字体颜色
		ColorStateList nextBtnColorStateList = MySelector.createColorStateList(0xffffffff, 0xffffffff, 0xffffffff, 0xffa6a6a6);
		nextBtn.setTextColor(nextBtnColorStateList);
		//按钮背景选择器
		StateListDrawable nextBtnDrawable = MySelector.
																	newSelector(activity, 
																			MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom"), 
																			MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom_press"), null, 
																			MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom_grey"));
		// The background selector gets four image slots, with the third left null.
		nextBtn.setBackgroundDrawable(nextBtnDrawable);
		RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_TIPS_TEXT_ID);
		nextBtnLayoutParams.topMargin = 26;
		// The button starts disabled, so it shows its disabled-state look and ignores clicks until
		// something enables it.
		nextBtn.setEnabled(false);
		middleContentLayout.addView(nextBtn,nextBtnLayoutParams);
		
		//键盘布局 
		KeyBoardLayout keyBoardLayout = new KeyBoardLayout();
		LinearLayout keyBoardView = keyBoardLayout.getKeyBoardCVV2Layout(activity);
		keyBoardView.setBackgroundColor(0xff000000);
		RelativeLayout.LayoutParams keyboardParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Added to the root after the scroll view, so it is drawn on top of it and anchored to the
		// root's bottom edge whatever the content height.
		keyboardParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		mainLayout.addView(keyBoardView, keyboardParam);
		
		//软键盘隐藏后，空白部分的布局
		RelativeLayout keyboardBlankLayout = new RelativeLayout(activity);
		keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		// Integer division runs first: an mScreenHeight of 1280 gives 1280/5*2 = 512 px, while
		// 1279 gives 255*2 = 510 px.
		RelativeLayout.LayoutParams keyboardBlankLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, FusionField.mScreenHeight/5*2);
		keyboardBlankLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_NEXT_BTN_ID);
		middleContentLayout.addView(keyboardBlankLayout,keyboardBlankLayoutParam);
		// GONE adds no height; when shown, this block lengthens the scrollable content under the
		// next button by that amount, so the content can scroll further up.
		keyboardBlankLayout.setVisibility(View.GONE);
		
		// Callers reach the inner views through findViewById with the ID constants above.
		return mainLayout;
	}
}
