/*
 * Builds an SMS-verification payment screen in code. The root is a RelativeLayout with a
 * background image, a title bar from TopLayout at the top, and a ScrollView filling the rest.
 * Inside the scroll view, one RelativeLayout stacks an instruction text, a row with a code input
 * and a get-code button, a pay button, and a two-line note. Each view is placed by id rules
 * relative to the one above. The input row widths are computed from FusionField.mScreenWidth when
 * the method runs.
 */
package com.brilavia.ui.layout240_320;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

public class PayLayout {

	public static final int TOP_TITLE_LAYOUT_ID = 160001;
	public static final int SCROLL_VIEW_ID = 160002;
	public static final int TOP_TEXT_LAYOUT_ID = 160003;
	public static final int MIDDLE_SMS_INPUT_LAYOUT_ID = 160004;
	public static final int MIDDLE_SMS_INPUT_EDITTEXT_ID = 160005;
	public static final int MIDDLE_GET_SMS_BTN_ID = 160006;
	public static final int BOTTOM_PAY_BTN_ID = 160007;
	public static final int SMS_CODE_CLEAR_BTN_ID = 160008;
	public static final int GONGSHANG_FAQ_LABLE_ID = 160009;
	
	public static final int GONGSHANG_FAQ_LABLE_BUTTON_ID = 1600010;
	/**
	 * The activity is the Context for every view and for image loading. The method keeps no state,
	 * so each call builds a new tree.
	 */
	public RelativeLayout getPayLayout(Activity activity) {
		RelativeLayout relativeLayout = new RelativeLayout(activity);
		relativeLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bg"));
		
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(activity);
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		LayoutParams titleLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// -1 is the value of RelativeLayout.TRUE, the flag that parent-relative rules expect.
		titleLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		relativeLayout.addView(topTitleLayout, titleLayoutParam);
		
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		LayoutParams scrollViewParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// BELOW the title with FILL_PARENT height, the scroll view takes whatever height remains
		// under the title bar.
		scrollViewParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		relativeLayout.addView(scrollView, scrollViewParam);
		
		// A ScrollView accepts only one direct child, so all scrolling content goes into this
		// single container.
		RelativeLayout scrollContainterLayout = new RelativeLayout(activity);
		LayoutParams scrollContainterLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollView.addView(scrollContainterLayout, scrollContainterLayoutParam);
		
		TextView topTextView = new TextView(activity);
		topTextView.setId(TOP_TEXT_LAYOUT_ID);
		topTextView.setGravity(Gravity.CENTER_VERTICAL);
		// %1$s is a java.util.Formatter positional marker. setText shows it literally unless the
		// text is later replaced with a formatted string.
		topTextView.setText("已向手机%1$s发送短信验证码，请输入您收到的验证码以完成身份验证");
		topTextView.setTextColor(0xff404040);
		topTextView.setTextSize(14f);
		LayoutParams topLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		topLayoutParam.leftMargin 	= 10;
		topLayoutParam.topMargin 	= 10;
		topLayoutParam.rightMargin 	= 10;
		topLayoutParam.bottomMargin = 10;
		scrollContainterLayout.addView(topTextView,topLayoutParam);
		
		//验证码输入框
		RelativeLayout smsInputLayout = new RelativeLayout(activity);
		smsInputLayout.setId(MIDDLE_SMS_INPUT_LAYOUT_ID);
		LayoutParams nameInputLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Aligning both edges to the instruction text gives the row the same 10 px side insets as
		// that text, even though its width is FILL_PARENT.
		nameInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_TEXT_LAYOUT_ID);
		nameInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, TOP_TEXT_LAYOUT_ID);
		nameInputLayoutParam.topMargin = 6;
		nameInputLayoutParam.addRule(RelativeLayout.BELOW, TOP_TEXT_LAYOUT_ID);
		scrollContainterLayout.addView(smsInputLayout,nameInputLayoutParam);
		
		// The input accepts numbers only and at most 6 characters. The edit text id and the
		// clear-button id are passed in so those inner views can be found by id inside the
		// returned wrapper.
		RelativeLayout nameEditText = CommonUtils.getInputEditText(activity, new InputFilter[]{new InputFilter.LengthFilter(6)},
				MIDDLE_SMS_INPUT_EDITTEXT_ID, SMS_CODE_CLEAR_BTN_ID, InputType.TYPE_CLASS_NUMBER, "输入验证码",
				null, "a00000single_input_bg_img");
		// For example, with mScreenWidth 240 the row is 220 px wide after the 10 px insets. The
		// input is 240/2-16=104 px at the left and the button is 240/2-20=100 px at the right,
		// which leaves a 16 px gap between them.
		LayoutParams nameEditTextParams = new LayoutParams(FusionField.mScreenWidth/2-16, 40);
		smsInputLayout.addView(nameEditText, nameEditTextParams);
		
		//获取短信验证码按钮
		Button getSmsBtn = new Button(activity);
		getSmsBtn.setId(MIDDLE_GET_SMS_BTN_ID);
		getSmsBtn.setText("获取短信验证码");
		getSmsBtn.setTextSize(12);
		// The text is white for the first three colours and grey A6A6A6 for the fourth.
		ColorStateList getSmsBtnColorStateList  = MySelector.createColorStateList(0xffFFFFFF, 0xffFFFFFF, 0xffFFFFFF, 0xffA6A6A6);
		getSmsBtn.setTextColor(getSmsBtnColorStateList);
		 MySelector.newSelector(activity,  MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom"), 
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_press"), null, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_grey"));
		getSmsBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_grey"));
		LayoutParams getSmsBtnLayoutParams = new LayoutParams(FusionField.mScreenWidth/2-20, 40);
		getSmsBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		smsInputLayout.addView(getSmsBtn, getSmsBtnLayoutParams);
		
		//确定支付按钮
		Button nextBtn = new Button(activity);
		nextBtn.setId(BOTTOM_PAY_BTN_ID);
		nextBtn.setText("确定支付");
		nextBtn.setTextSize(14);
		ColorStateList nextBtnColorStateList  = MySelector.createColorStateList(0xffFFFFFF, 0xffFFFFFF, 0xffFFFFFF, 0xffA6A6A6);
		nextBtn.setTextColor(nextBtnColorStateList);
		// The pay button's background is a state list built from the normal, pressed and grey
		// images, so it changes with the button's state.
		StateListDrawable nextBtnDrawable = MySelector.newSelector(activity,  MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom"), 
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_press"), null, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_grey"));
		nextBtn.setBackgroundDrawable(nextBtnDrawable);
		// The ALIGN_LEFT and ALIGN_RIGHT rules override FILL_PARENT horizontally, so the button
		// spans exactly the instruction text's width.
		LayoutParams nextBtnLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, 40);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_TEXT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_TEXT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_SMS_INPUT_LAYOUT_ID);
		// This gives 22 px between the input row and the pay button.
		nextBtnLayoutParams.topMargin = 22;
		scrollContainterLayout.addView(nextBtn, nextBtnLayoutParams);
		
		//备注提示信息
		TextView gongShangLable = new TextView(activity);
		gongShangLable.setId(GONGSHANG_FAQ_LABLE_ID);
		gongShangLable.setGravity(Gravity.CENTER_VERTICAL);
		gongShangLable.setText("注：首次支付请确认已开通工银E支付，如果未开通");
		gongShangLable.setTextColor(0xff404040);
		gongShangLable.setTextSize(12f);
		LayoutParams gongShangLableTextViewParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		gongShangLableTextViewParam.leftMargin 	= 8;
		gongShangLableTextViewParam.topMargin 	= 6;
		gongShangLableTextViewParam.rightMargin 	= 8;
		// The note takes the pay button's edges and is then inset by a further 8 px on each side.
		gongShangLableTextViewParam.addRule(RelativeLayout.BELOW, BOTTOM_PAY_BTN_ID);
		gongShangLableTextViewParam.addRule(RelativeLayout.ALIGN_LEFT, BOTTOM_PAY_BTN_ID);
		gongShangLableTextViewParam.addRule(RelativeLayout.ALIGN_RIGHT, BOTTOM_PAY_BTN_ID);
		scrollContainterLayout.addView(gongShangLable,gongShangLableTextViewParam);
		
		TextView gongShangLableButton = new TextView(activity);
		gongShangLableButton.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
		gongShangLableButton.setGravity(Gravity.CENTER_VERTICAL);
		// This line is a TextView coloured in link blue rather than a Button. Any click handling
		// has to be attached through its id.
		gongShangLableButton.setText("点此开通");
		gongShangLableButton.setTextColor(0xff6699CC);
		gongShangLableButton.setTextSize(12f);
		LayoutParams gongShangLableButtonTextViewParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		gongShangLableButtonTextViewParam.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_ID);
		gongShangLableButtonTextViewParam.addRule(RelativeLayout.ALIGN_LEFT, GONGSHANG_FAQ_LABLE_ID);
		gongShangLableButtonTextViewParam.addRule(RelativeLayout.ALIGN_RIGHT, GONGSHANG_FAQ_LABLE_ID);
		scrollContainterLayout.addView(gongShangLableButton,gongShangLableButtonTextViewParam);
		
		// The scroll container has no id. Code reaching its children must go through their own
		// ids, found on this root.
		return relativeLayout;
	}
	
}
