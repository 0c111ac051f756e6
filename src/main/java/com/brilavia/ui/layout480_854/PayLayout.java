/*
 * Builds a verification-and-pay screen in code as a RelativeLayout tree for an Activity. A title
 * bar from TopLayout is pinned to the top, and under it a ScrollView holds one RelativeLayout that
 * stacks, in order, an explanation text, a row with a code input and a request button, a
 * full-width pay button and two small notice lines. Each child that another child is placed
 * against gets a fixed ID from the constants below, and the RelativeLayout rules refer to those
 * IDs, so the views they link must share one parent. Sizes are raw pixel values, some taken from
 * the FusionField screen dimensions at call time.
 */
package com.brilavia.ui.layout480_854;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.view.Gravity;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * Holds no state: each getPayLayout call builds a fresh view tree, so each returned root can be
 * attached to only one parent.
 */
public class PayLayout {
	
	/**
	 * View IDs in the 1600xx range. They are public so other code can find these views by ID, and
	 * the relative rules below use them to place siblings; the title bar's own inner IDs sit in
	 * the separate 1500xx range, so they don't clash.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 160001;
	public static final int SCROLL_VIEW_ID = 160002;
	public static final int TOP_TEXT_LAYOUT_ID = 160003;
	public static final int MIDDLE_SMS_INPUT_LAYOUT_ID = 160004;
	public static final int MIDDLE_SMS_INPUT_EDITTEXT_ID = 160005;
	public static final int MIDDLE_GET_SMS_BTN_ID = 160006;
	public static final int BOTTOM_PAY_BTN_ID = 160007;
	public static final int SMS_CODE_CLEAR_BTN_ID = 160008;
	public static final int GONGSHANG_FAQ_LABLE_ID	= 160009;
	public static final int GONGSHANG_FAQ_LABLE_BUTTON_ID	= 1600010;
	
	/**
	 * Creates every view anew, wires only layout rules and appearance, and returns the root; no
	 * listeners are set here.
	 */
	public RelativeLayout getPayLayout(Activity a){
		RelativeLayout payLayout = new RelativeLayout(a);
		
		// Drawables are looked up by appending a resource name to the FusionField.mResPath prefix.
		payLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(a, FusionField.mResPath + "a00000bg"));
		
		RelativeLayout topTitteLayout = new TopLayout().getTopLayout(a);
		// The ID is needed because the ScrollView below is placed relative to the title bar.
		topTitteLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topTitteLayoutParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		topTitteLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		payLayout.addView(topTitteLayout,topTitteLayoutParam);
		
		ScrollView scrollView = new ScrollView(a);
		scrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scrollViewParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// BELOW plus a MATCH_PARENT height makes the scroll area start under the title bar and
		// take the rest of the root's height.
		scrollViewParam.addRule(RelativeLayout.BELOW,TOP_TITLE_LAYOUT_ID);
		payLayout.addView(scrollView, scrollViewParam);
		
		// A ScrollView takes a single direct child, so every content view goes into this container
		// instead of into the ScrollView.
		RelativeLayout scrollContainterLayout = new RelativeLayout(a);
		RelativeLayout.LayoutParams scrollContainterLayoutParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		scrollView.addView(scrollContainterLayout, scrollContainterLayoutParam);
		
		TextView topTextView = new TextView(a);
		topTextView.setId(TOP_TEXT_LAYOUT_ID);
		topTextView.setGravity(Gravity.CENTER_VERTICAL);
		// The string carries a positional %1$s placeholder; setText displays it exactly as given,
		// and nothing here formats it.
		topTextView.setText("已向手机%1$s发送短信验证码，请输入您收到的验证码以完成身份验证");
		topTextView.setTextColor(0xff404040);
		topTextView.setTextSize(18);
		// Fixed 96 px height with 16 px side margins; the input row and the pay button align their
		// left and right edges to this view, and the notice lines align to the pay button, so
		// changing these margins moves all of them.
		RelativeLayout.LayoutParams topTextViewParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 96);
		topTextViewParam.leftMargin = 16;
		topTextViewParam.topMargin = 10;
		topTextViewParam.rightMargin = 16;
		scrollContainterLayout.addView(topTextView,topTextViewParam);
		
		
		RelativeLayout smsInputLayout = new RelativeLayout(a);
		smsInputLayout.setId(MIDDLE_SMS_INPUT_LAYOUT_ID);
		// Row height is a fixed 72 px; it sits 30 px below the explanation text and spans the same
		// width as that text.
		RelativeLayout.LayoutParams nameInputLayoutParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,72);
		nameInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT,TOP_TEXT_LAYOUT_ID);
		nameInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT,TOP_TEXT_LAYOUT_ID);
		nameInputLayoutParam.topMargin = 30;
		nameInputLayoutParam.addRule(RelativeLayout.BELOW, TOP_TEXT_LAYOUT_ID);
		scrollContainterLayout.addView(smsInputLayout, nameInputLayoutParam);
		
		// A LengthFilter of 6 stops input once six characters have been entered.
		InputFilter[] filters = {new InputFilter.LengthFilter(6)};
		
		
		RelativeLayout nameEditText = CommonUtils.getInputEditText(a,filters,
				MIDDLE_SMS_INPUT_EDITTEXT_ID,SMS_CODE_CLEAR_BTN_ID,2,"输入验证码",null,"a00000single_input_bg_img");
		
		// The input takes the left half of the row and the button below is aligned to the right,
		// each FusionField.mScreenWidth / 2 - 26 px wide. For a 480 px screen that is 214 px each;
		// if the row is 448 px (480 minus two 16 px margins), 20 px stay free between them.
		// Integer division rounds odd widths down.
		RelativeLayout.LayoutParams nameEditTextParams = new RelativeLayout.LayoutParams(FusionField.mScreenWidth / 2 - 26, RelativeLayout.LayoutParams.MATCH_PARENT);
		smsInputLayout.addView(nameEditText, nameEditTextParams);
		
		Button getSmsBtn = new Button(a);
		getSmsBtn.setId(MIDDLE_GET_SMS_BTN_ID);
		getSmsBtn.setText("获取短信验证码");
		getSmsBtn.setTextSize(16);
		// Four colors go to the selector helper: three white and a fourth grey.
		ColorStateList getSmsBtnColorStateList = MySelector.createColorStateList(Color.WHITE,Color.WHITE,Color.WHITE,0xffa6a6a6);
		getSmsBtn.setTextColor(getSmsBtnColorStateList);
		StateListDrawable getSmsBtnStateListDrawable = MySelector.newSelector(a,MyGetPicture.getDrawablePicture(a, FusionField.mResPath + "a00000bottom")
				,MyGetPicture.getDrawablePicture(a, FusionField.mResPath + "a00000bottom_press"),null
				,MyGetPicture.getDrawablePicture(a, FusionField.mResPath + "a00000bottom_grey"));
		getSmsBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(a, FusionField.mResPath + "a00000bottom_grey"));
		RelativeLayout.LayoutParams getSmsBtnLayoutParams = new RelativeLayout.LayoutParams(FusionField.mScreenWidth / 2 - 26, RelativeLayout.LayoutParams.MATCH_PARENT);
		getSmsBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		smsInputLayout.addView(getSmsBtn, getSmsBtnLayoutParams);
		
		// The pay button sits 32 px below the input row, with its left and right edges aligned to
		// the explanation text.
		Button nextBtn = new Button(a);
		nextBtn.setId(BOTTOM_PAY_BTN_ID);
		nextBtn.setText("确定支付");
		nextBtn.setTextSize(22);
		ColorStateList nextBtnColorStateList = MySelector.createColorStateList(Color.WHITE,Color.WHITE,Color.WHITE,0xffa6a6a6);
		nextBtn.setTextColor(nextBtnColorStateList);
		StateListDrawable nextBtnStateListDrawable = MySelector.newSelector(a,MyGetPicture.getDrawablePicture(a, FusionField.mResPath + "a00000bottom")
				,MyGetPicture.getDrawablePicture(a, FusionField.mResPath + "a00000bottom_press"),null
				,MyGetPicture.getDrawablePicture(a, FusionField.mResPath + "a00000bottom_grey"));
		nextBtn.setBackgroundDrawable(nextBtnStateListDrawable);
		
		RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,TOP_TEXT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,TOP_TEXT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_SMS_INPUT_LAYOUT_ID);
		nextBtnLayoutParams.topMargin = 32;
		scrollContainterLayout.addView(nextBtn,nextBtnLayoutParams);
		
		// First notice line, placed directly under the pay button and aligned to its edges, so it
		// inherits the explanation text's width through the button.
		TextView gongShangLable = new TextView(a);
		gongShangLable.setId(GONGSHANG_FAQ_LABLE_ID);
		gongShangLable.setGravity(Gravity.CENTER_VERTICAL);
		gongShangLable.setText("注：首次支付请确认已开通工银E支付，如果未开通");
		gongShangLable.setTextColor(0xff404040);
		gongShangLable.setTextSize(12);
		RelativeLayout.LayoutParams gongShangLableTextViewParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
		topTextViewParam.leftMargin = 16;
		topTextViewParam.topMargin = 10;
		topTextViewParam.rightMargin = 16;
		gongShangLableTextViewParam.addRule(RelativeLayout.BELOW, BOTTOM_PAY_BTN_ID);
		gongShangLableTextViewParam.addRule(RelativeLayout.ALIGN_LEFT,BOTTOM_PAY_BTN_ID);
		gongShangLableTextViewParam.addRule(RelativeLayout.ALIGN_RIGHT,BOTTOM_PAY_BTN_ID);
		scrollContainterLayout.addView(gongShangLable,gongShangLableTextViewParam);
		
		// Second notice line, stacked under the first with the same edges; it is colored blue
		// (0xff6699cc), and no click handling is attached here.
		TextView gongShangLableButton = new TextView(a);
		gongShangLableButton.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
		gongShangLableButton.setGravity(Gravity.CENTER_VERTICAL);
		gongShangLableButton.setText("点此开通");
		gongShangLableButton.setTextColor(0xff6699cc);
		gongShangLableButton.setTextSize(12);
		RelativeLayout.LayoutParams gongShangLableButtonTextViewParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
		gongShangLableButtonTextViewParam.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_ID);
		gongShangLableButtonTextViewParam.addRule(RelativeLayout.ALIGN_LEFT,GONGSHANG_FAQ_LABLE_ID);
		gongShangLableButtonTextViewParam.addRule(RelativeLayout.ALIGN_RIGHT,GONGSHANG_FAQ_LABLE_ID);
		scrollContainterLayout.addView(gongShangLableButton,gongShangLableButtonTextViewParam);
		
		// The root holds the title bar and the scroll area as its two direct children.
		return payLayout;

	}

}
