/*
 * Builds the SMS-verification payment screen in code as a view tree and returns its root. The root
 * draws the page background, holds the shared title bar from TopLayout at the top, and holds a
 * ScrollView that fills the space below it. Inside the scroll view, one RelativeLayout stacks the
 * widgets from top to bottom: a prompt, a row with the code input and a get-code button side by
 * side, the pay button, a tip line and a blue label under it. Each widget is placed by BELOW and
 * ALIGN_LEFT/ALIGN_RIGHT rules keyed on the public ID constants. Sizes read
 * FusionField.mScreenWidth and images read FusionField.mResPath, so both must be set before the
 * call.
 */
package com.brilavia.ui.layout540_960;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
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
	 * IDs given to the built widgets. The relative-layout rules below refer to them, and callers
	 * can use them with findViewById to reach the widgets. They sit in a different numeric range
	 * from the 150000-range IDs of TopLayout and the 170000-range IDs of PayResultLayout.
	 */
	public final static int TOP_TITLE_LAYOUT_ID = 160001;
	public final static int SCROLL_VIEW_ID = 160002;
	public final static int TOP_TEXT_LAYOUT_ID = 160003;
	public final static int MIDDLE_SMS_INPUT_LAYOUT_ID = 160004;
	public final static int MIDDLE_SMS_INPUT_EDITTEXT_ID = 160005;
	public final static int MIDDLE_GET_SMS_BTN_ID = 160006;
	public final static int BOTTOM_PAY_BTN_ID = 160007;
	public final static int SMS_CODE_CLEAR_BTN_ID = 160008;
	public final static int GONGSHANG_FAQ_LABLE_ID = 160009;
	public final static int GONGSHANG_FAQ_LABLE_BUTTON_ID = 1600010;
	
	/**
	 * Each call builds a new, independent view tree, and nothing is cached in this class.
	 */
	public RelativeLayout getPayLayout(Activity activity){
		RelativeLayout parentLayout = new RelativeLayout(activity);
		parentLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bg"));
		TopLayout topLayout = new TopLayout();
		RelativeLayout titleLayout = topLayout.getTopLayout(activity);
		titleLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// -1 is the value of RelativeLayout.TRUE, so this pins the title bar to the top edge.
		titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		parentLayout.addView(titleLayout,titleLayoutParams);
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// This rule finds its anchor by ID, so the title bar needs setId before it is added.
		relativeLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		parentLayout.addView(scrollView,relativeLayoutParams);
		
		// A ScrollView takes only one direct child, so all page content goes into this single
		// RelativeLayout.
		RelativeLayout layout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		scrollView.addView(layout,layoutParams);
		
		TextView topText = new TextView(activity);
		topText.setId(TOP_TEXT_LAYOUT_ID);
		topText.setGravity(Gravity.CENTER_VERTICAL);
		topText.setText("已向手机%1$s发送短信验证码，请输入您收到的验证码以完成身份验证");
		topText.setTextColor(0xff404040);
		topText.setTextSize(18);
		RelativeLayout.LayoutParams topTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Margins and sizes here are plain pixel values and are not scaled by screen density.
		topTextParams.leftMargin = 22;
		topTextParams.topMargin = 10;
		topTextParams.rightMargin = 22;
		layout.addView(topText,topTextParams);

		RelativeLayout smsLayout = new RelativeLayout(activity);
		smsLayout.setId(MIDDLE_SMS_INPUT_LAYOUT_ID);
		// The code row is a fixed 82 px tall. It takes the prompt's left and right edges, so it
		// inherits the prompt's 22 px side margins.
		RelativeLayout.LayoutParams nameInputLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 82);
		nameInputLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_TEXT_LAYOUT_ID);
		nameInputLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_TEXT_LAYOUT_ID);
		nameInputLayoutParams.topMargin = 30;
		nameInputLayoutParams.addRule(RelativeLayout.BELOW, TOP_TEXT_LAYOUT_ID);
		layout.addView(smsLayout,nameInputLayoutParams);
		// LengthFilter caps the input at 6 characters, and TYPE_CLASS_NUMBER asks for a numeric
		// keyboard.
		InputFilter[] filters ={new InputFilter.LengthFilter(6)};
		// The input and clear-button IDs passed in are what callers use to read the code or clear
		// it.
		RelativeLayout clearPwdLayout = CommonUtils.getInputEditText(activity, filters, MIDDLE_SMS_INPUT_EDITTEXT_ID, SMS_CODE_CLEAR_BTN_ID,
				InputType.TYPE_CLASS_NUMBER, "输入验证码", null, "a00000single_input_bg_img");
		// Each half of the row is half the screen width minus 26 px. On a 540 px screen the row is
		// 540-44=496 px wide and each half is 270-26=244 px, so the input on the left and the
		// button on the right leave an 8 px gap.
		RelativeLayout.LayoutParams clearPwdLayouParams = new RelativeLayout.LayoutParams(FusionField.mScreenWidth/2-13*2, LayoutParams.MATCH_PARENT);
		smsLayout.addView(clearPwdLayout,clearPwdLayouParams);
		
		Button getSmsCodeBtn = new Button(activity);
		getSmsCodeBtn.setId(MIDDLE_GET_SMS_BTN_ID);
		getSmsCodeBtn.setText("获取短信验证码");
		getSmsCodeBtn.setTextSize(18);
		ColorStateList getSmsCodeColorStateList = MySelector.createColorStateList(0xffffffff,0xffffffff,0xffffffff,0xffa6a6a6);
		getSmsCodeBtn.setTextColor(getSmsCodeColorStateList);
		MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_press"), null, 
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_grey"));
		// The background is the single grey picture rather than a state selector, so it does not
		// change when the button is pressed.
		getSmsCodeBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_grey"));
		RelativeLayout.LayoutParams getSmsCodeLayoutParams = new RelativeLayout.LayoutParams(FusionField.mScreenWidth/2-13*2, LayoutParams.MATCH_PARENT);
		// Aligning to the parent's right edge pins the button to the far end of the row, opposite
		// the input.
		getSmsCodeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		smsLayout.addView(getSmsCodeBtn,getSmsCodeLayoutParams);
		
		Button nextBtn = new Button(activity);
		nextBtn.setId(BOTTOM_PAY_BTN_ID);
		nextBtn.setText("确定支付");
		nextBtn.setTextSize(22);
		ColorStateList colorStateList1 = MySelector.createColorStateList(0xffffffff,0xffffffff,0xffffffff,0xffa6a6a6);
		nextBtn.setTextColor(colorStateList1);
		// The pay button's background switches among the normal, pressed and grey pictures by view
		// state through MySelector.
		StateListDrawable selector = MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_press"), null, 
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_grey"));
		nextBtn.setBackgroundDrawable(selector);
		RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_TEXT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_TEXT_LAYOUT_ID);
		// The pay button sits 32 px under the code row and spans the same width as the prompt.
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_SMS_INPUT_LAYOUT_ID);
		nextBtnLayoutParams.topMargin = 32;
		layout.addView(nextBtn,nextBtnLayoutParams);
		
		TextView gongshangInfoTipsTextView = new TextView(activity);
		gongshangInfoTipsTextView.setId(GONGSHANG_FAQ_LABLE_ID);
		gongshangInfoTipsTextView.setGravity(Gravity.CENTER_VERTICAL);
		gongshangInfoTipsTextView.setText("注：首次支付请确认已开通工银E支付，如果未开通");
		gongshangInfoTipsTextView.setTextColor(0xff404040);
		gongshangInfoTipsTextView.setTextSize(12);
		RelativeLayout.LayoutParams gongshangInfoTipsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		topTextParams.leftMargin = 16;
		topTextParams.topMargin = 10;
		topTextParams.rightMargin = 16;
		// The tip is anchored under the pay button and takes its edges, which in turn follow the
		// prompt.
		gongshangInfoTipsParams.addRule(RelativeLayout.BELOW, BOTTOM_PAY_BTN_ID);
		gongshangInfoTipsParams.addRule(RelativeLayout.ALIGN_LEFT,BOTTOM_PAY_BTN_ID);
		gongshangInfoTipsParams.addRule(RelativeLayout.ALIGN_RIGHT,BOTTOM_PAY_BTN_ID );
		layout.addView(gongshangInfoTipsTextView,gongshangInfoTipsParams);
		
		
		
		// A blue TextView styled as a link. No click handling is attached here, so callers find it
		// by GONGSHANG_FAQ_LABLE_BUTTON_ID.
		TextView gongshangInfoTipsButtonText = new TextView(activity);
		gongshangInfoTipsButtonText.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
		gongshangInfoTipsButtonText.setGravity(Gravity.CENTER_VERTICAL);
		gongshangInfoTipsButtonText.setText("点此开通");
		gongshangInfoTipsButtonText.setTextColor(0xff6699cc);
		gongshangInfoTipsButtonText.setTextSize(12);
		RelativeLayout.LayoutParams gongshangInfoTipsButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The label goes on its own line directly beneath the tip text, with the same width.
		gongshangInfoTipsButtonParams.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_ID);
		gongshangInfoTipsButtonParams.addRule(RelativeLayout.ALIGN_LEFT,GONGSHANG_FAQ_LABLE_ID);
		gongshangInfoTipsButtonParams.addRule(RelativeLayout.ALIGN_RIGHT,GONGSHANG_FAQ_LABLE_ID );
		layout.addView(gongshangInfoTipsButtonText,gongshangInfoTipsButtonParams);
		
		
		// The outer root is returned, not the scroll content, so the title bar stays fixed while
		// the content scrolls.
		return parentLayout;
	}
	
}
