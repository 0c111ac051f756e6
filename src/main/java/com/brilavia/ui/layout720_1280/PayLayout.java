/*
 * Builds, in code, the SMS-verification payment screen for the 720×1280 layout set. A TopLayout
 * title bar is pinned to the top, and a ScrollView fills the rest of the screen. The ScrollView's
 * single RelativeLayout child stacks, top to bottom, a prompt text, a row with the code input and
 * the get-code button, a pay button and a two-line note. The ID constants are assigned to views so
 * that RelativeLayout rules can place siblings against them. getPayLayout returns a new tree on
 * each call and keeps no state, and all sizes come from FusionField screen values and fixed pixel
 * numbers.
 */
package com.brilavia.ui.layout720_1280;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

public class PayLayout {
	
	/**
	 * View IDs used as anchors in the RelativeLayout rules below. They sit in the 160000 range,
	 * apart from TopLayout's 150000 range, so the title bar's IDs do not collide with this page's
	 * IDs inside one tree.
	 */
	public static final int	TOP_TITLE_LAYOUT_ID			=160001;
	public static final int	SCROLL_VIEW_ID				=160002;
	public static final int	TOP_TEXT_LAYOUT_ID			=160003;
	public static final int	MIDDLE_SMS_INPUT_LAYOUT_ID	=160004;
	public static final int	MIDDLE_SMS_INPUT_EDITTEXT_ID=160005;			//编辑框id
	public static final int	MIDDLE_GET_SMS_BTN_ID		=160006;			//获取验证码
	public static final int	BOTTOM_PAY_BTN_ID			=160007;
	public static final int	SMS_CODE_CLEAR_BTN_ID		=160008;			//清除编辑框内容
	public static final int	GONGSHANG_FAQ_LABLE_ID		=160009;					//首次支付提示
	public static final int	GONGSHANG_FAQ_LABLE_BUTTON_ID		=1600010;					//点此开通
	/**
	 * Creates every view for the given activity, working from the root inward: root, title bar,
	 * scroll view, content container, then the content views from top to bottom. Each content view
	 * is anchored by ID to a view that was added before it.
	 */
	public RelativeLayout getPayLayout(Activity activity){
		 
			RelativeLayout relativeLayout = new RelativeLayout(activity);			//主控制页面
			relativeLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,
					FusionField.mResPath + "a00000" + "bg"));
			
			// A new TopLayout is built on each call. The ID set here is what lets the ScrollView's
			// BELOW rule find the title bar.
			RelativeLayout topTitleLayout = new TopLayout().getTopLayout(activity);
			topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
			RelativeLayout.LayoutParams topTextParams = new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			// -1 is RelativeLayout.TRUE, the value that a verb-only rule such as ALIGN_PARENT_TOP
			// expects.
			topTextParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
			relativeLayout.addView(topTitleLayout,topTextParams);
			
			
			ScrollView scrollView = new ScrollView(activity);						//滚动控制主要内容处
			scrollView.setId(SCROLL_VIEW_ID);
			// FILL_PARENT height together with the BELOW rule makes the scroll area take whatever
			// height remains under the title bar.
			RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			scrollParams.addRule(RelativeLayout.BELOW,TOP_TITLE_LAYOUT_ID);
			relativeLayout.addView(scrollView, scrollParams);
			
			
			// ScrollView accepts only one direct child, so all content goes into this
			// RelativeLayout.
			RelativeLayout scrollContainterLayout = new RelativeLayout(activity);		//滚动控制主要内容容器
			RelativeLayout.LayoutParams scrollContainterLayoutParam = new 
									RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			scrollView.addView(scrollContainterLayout,scrollContainterLayoutParam);
			
			
			TextView topTextView = new TextView(activity);						//顶部提示语
			topTextView.setId(TOP_TEXT_LAYOUT_ID);
			// 0x10 is Gravity.CENTER_VERTICAL.
			topTextView.setGravity(0x10);
			// The %1$s placeholder is part of the literal text set here; this method does not
			// format it.
			topTextView.setText("已向手机%1$s发送短信验证码，请输入您收到的验证码以完成身份验证");
			topTextView.setTextColor(0xff404040);
			topTextView.setTextSize(18);
			RelativeLayout.LayoutParams topTextViewParam = new RelativeLayout.LayoutParams(
																   LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);	
			// These 22-pixel side margins also fix the width of the input row and the pay button,
			// because both align their left and right edges to this text view.
			topTextViewParam.leftMargin=22;
			topTextViewParam.topMargin=10;
			topTextViewParam.rightMargin=22;
			scrollContainterLayout.addView(topTextView,topTextViewParam);
			
			
			
			//输入编辑框
			RelativeLayout smsInputLayout = new RelativeLayout(activity);			//短信验证码控制容器
			smsInputLayout.setId(MIDDLE_SMS_INPUT_LAYOUT_ID);
			// The row has a fixed height of 82 pixels. Both of its children use FILL_PARENT
			// height, so they match that height.
			RelativeLayout.LayoutParams nameInputLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 82);
			nameInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT,TOP_TEXT_LAYOUT_ID);
			nameInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT,TOP_TEXT_LAYOUT_ID);
			nameInputLayoutParam.topMargin=30;
			nameInputLayoutParam.addRule(RelativeLayout.BELOW, TOP_TEXT_LAYOUT_ID);
			scrollContainterLayout.addView(smsInputLayout, nameInputLayoutParam);
			
			
			// LengthFilter(6) rejects any seventh character typed, and TYPE_CLASS_NUMBER brings up
			// a numeric keyboard.
			InputFilter[] nameFilters ={new InputFilter.LengthFilter(6)};
			// getInputEditText returns a RelativeLayout container rather than a bare edit text. It
			// receives the edit-text ID and the clear-button ID together with the filter, input
			// type, hint and background name.
			RelativeLayout nameEditText= CommonUtils.getInputEditText(activity,nameFilters,
																								MIDDLE_SMS_INPUT_EDITTEXT_ID,
																								SMS_CODE_CLEAR_BTN_ID,
																								InputType.TYPE_CLASS_NUMBER,
																								"输入验证码",null,
																								"a00000single_input_bg_img");
			// Each half of the row is mScreenWidth/2-26 wide. At a width of 720 that is 334
			// pixels. The row is narrowed to 720-22-22=676 pixels by the aligned margins, so the
			// two halves leave an 8-pixel gap.
			RelativeLayout.LayoutParams nameEditTextParams = new RelativeLayout.LayoutParams(
																		FusionField.mScreenWidth/2-26,LayoutParams.FILL_PARENT);
			smsInputLayout.addView(nameEditText, nameEditTextParams);
			
			Button getSmsBtn = new Button(activity);
			getSmsBtn.setId(MIDDLE_GET_SMS_BTN_ID);
			getSmsBtn.setText("获取短信验证码");
			getSmsBtn.setTextSize(18);
			ColorStateList getSmsBtnColorStateList = MySelector
					.createColorStateList(-1, 0xffffffff, 0xffffffff, 0xffa6a6a6);
			getSmsBtn.setTextColor(getSmsBtnColorStateList);
			
			MySelector
					.newSelector(
							activity,
							MyGetPicture.getDrawablePicture(activity,
									FusionField.mResPath + "a00000" + "bottom"),
							MyGetPicture.getDrawablePicture(activity,
									FusionField.mResPath + "a00000"
											+ "bottom_press"),
							null,
							MyGetPicture.getDrawablePicture(activity,
									FusionField.mResPath + "a00000"
											+ "bottom_grey"));
			// The background is the grey image itself rather than a state selector, so this button
			// shows the same image whether it is pressed or not.
			getSmsBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
					activity, FusionField.mResPath + "a00000" + "bottom_grey"));
			RelativeLayout.LayoutParams getSmsBtnLayoutParams = new RelativeLayout.LayoutParams(
																		FusionField.mScreenWidth/2-26, LayoutParams.FILL_PARENT);
			// The button is pinned to the row's right edge. The input has no horizontal rule, so
			// it sits at the left.
			getSmsBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1);
			smsInputLayout.addView(getSmsBtn, getSmsBtnLayoutParams);
		
			Button nextBtn = new Button(activity);
			nextBtn.setId(BOTTOM_PAY_BTN_ID);
			nextBtn.setText("确定支付");
			nextBtn.setTextSize(22);
		
			// Uses the same text-colour states as the get-code button.
			ColorStateList nextBtnColorStateList = MySelector
					.createColorStateList(-1, 0xffffffff, 0xffffffff, 0xffa6a6a6);
			nextBtn.setTextColor(nextBtnColorStateList);
			// A StateListDrawable built from the bottom, bottom_press and bottom_grey images.
			// Unlike the get-code button, this drawable is applied as the background, so the pay
			// button's look follows its state.
			StateListDrawable nextBtnDrawable = MySelector
					.newSelector(
							activity,
							MyGetPicture.getDrawablePicture(activity,
									FusionField.mResPath + "a00000" + "bottom"),
							MyGetPicture.getDrawablePicture(activity,
									FusionField.mResPath + "a00000"
											+ "bottom_press"),
							null,
							MyGetPicture.getDrawablePicture(activity,
									FusionField.mResPath + "a00000"
											+ "bottom_grey"));
			
			nextBtn.setBackgroundDrawable(nextBtnDrawable);
			RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			// Takes the prompt's horizontal edges and sits 32 pixels below the whole input row.
			nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_TEXT_LAYOUT_ID);
			nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_TEXT_LAYOUT_ID);
			nextBtnLayoutParams
			.addRule(RelativeLayout.BELOW, MIDDLE_SMS_INPUT_LAYOUT_ID);
			nextBtnLayoutParams.topMargin=32;
			scrollContainterLayout.addView(nextBtn, nextBtnLayoutParams);
			
			//注：首次支付请确认已开通工银E支付，如果未开通
			TextView gongShangLable = new TextView(activity);
			gongShangLable.setId(GONGSHANG_FAQ_LABLE_ID);
			gongShangLable.setGravity(0x10);
			gongShangLable.setText("注：首次支付请确认已开通工银E支付，如果未开通");
			gongShangLable.setTextColor(0xff404040);
			gongShangLable.setTextSize(12);
			// These params get only alignment rules and no margins.
			RelativeLayout.LayoutParams gongShangLableTextViewParam = new RelativeLayout.LayoutParams(
																   LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);	
			topTextViewParam.leftMargin=16;
			topTextViewParam.topMargin=10;
			topTextViewParam.rightMargin=16;
			// Anchored to the pay button's edges, so the note's width follows the prompt's
			// 22-pixel margins through the button.
			gongShangLableTextViewParam.addRule(RelativeLayout.BELOW,BOTTOM_PAY_BTN_ID);
			gongShangLableTextViewParam.addRule(RelativeLayout.ALIGN_LEFT,BOTTOM_PAY_BTN_ID);
			gongShangLableTextViewParam.addRule(RelativeLayout.ALIGN_RIGHT,BOTTOM_PAY_BTN_ID);
			scrollContainterLayout.addView(gongShangLable,gongShangLableTextViewParam);
			
			//点此开通
			TextView gongShangLableButton = new TextView(activity);
			gongShangLableButton.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
			gongShangLableButton.setGravity(0x10);
			gongShangLableButton.setText("点此开通");
			gongShangLableButton.setTextColor(0xff6699cc);
			gongShangLableButton.setTextSize(12);
			RelativeLayout.LayoutParams gongShangLableButtonTextViewParam = new RelativeLayout.LayoutParams(
																   LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);	
			gongShangLableButtonTextViewParam.addRule(RelativeLayout.BELOW,GONGSHANG_FAQ_LABLE_ID);
			gongShangLableButtonTextViewParam.addRule(RelativeLayout.ALIGN_LEFT,GONGSHANG_FAQ_LABLE_ID);
			gongShangLableButtonTextViewParam.addRule(RelativeLayout.ALIGN_RIGHT,GONGSHANG_FAQ_LABLE_ID);
			scrollContainterLayout.addView(gongShangLableButton,gongShangLableButtonTextViewParam);
			
	

		// Only the root is returned; inner views can be reached through findViewById with the ID
		// constants.
		return relativeLayout;
	}
	
}
