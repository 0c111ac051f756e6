/*
 * Builds, in code and without XML, a full-screen code-entry and pay screen for the given Activity,
 * and returns its root RelativeLayout. A title bar from TopLayout is pinned to the top, and a
 * ScrollView below it holds one RelativeLayout. Inside that layout, a prompt text, a row with a
 * six-character input and a button, a pay button and two small note lines are stacked by rules
 * that name sibling IDs. Each ID must be set on its view and must be unique in the tree for those
 * rules to resolve. Images are loaded by name under FusionField.mResPath, and all fixed sizes and
 * margins are raw pixels.
 */
package com.brilavia.ui.layout600_1024;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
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
	 * IDs in the 160000 range stay apart from TopLayout's 150000 range and PayResultLayout's
	 * 170000 range, because the title bar's buttons live in the same view tree; callers look views
	 * up by these values.
	 */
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
	 * Builds a new tree on every call and caches nothing, so two calls give two independent
	 * screens that carry the same IDs.
	 */
	public RelativeLayout getPayLayout(Activity activity) {

		RelativeLayout payLayout = new RelativeLayout(activity);
		payLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				activity, FusionField.mResPath + "a00000bg"));

		// The title bar gets an ID so that the ScrollView can be placed BELOW it; -1 is
		// RelativeLayout.TRUE for the ALIGN_PARENT_TOP rule.
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(activity);
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topTitleParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		topTitleParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		payLayout.addView(topTitleLayout, topTitleParam);

		// A ScrollView accepts only one direct child, so every content view goes into
		// scrollContainterLayout rather than into the ScrollView itself.
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scrollViewParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollViewParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		payLayout.addView(scrollView, scrollViewParam);

		final RelativeLayout scrollContainterLayout = new RelativeLayout(
				activity);
		RelativeLayout.LayoutParams scrollContainterLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollView.addView(scrollContainterLayout, scrollContainterLayoutParam);

		TextView topTextView = new TextView(activity);
		topTextView.setId(TOP_TEXT_LAYOUT_ID);
		topTextView.setGravity(Gravity.CENTER_VERTICAL);
		// %1$s is a String.format positional slot, and setText does not fill it, so the text shows
		// it literally until a formatted string is set on the view found by TOP_TEXT_LAYOUT_ID.
		topTextView
				.setText("\u5df2\u5411\u624b\u673a%1$s\u53d1\u9001\u77ed\u4fe1\u9a8c\u8bc1\u7801\uFF0C\u8bf7\u8f93\u5165\u60a8\u6536\u5230\u7684\u9a8c\u8bc1\u7801\u4ee5\u5b8c\u6210\u8eab\u4efd\u9a8c\u8bc1");
		topTextView.setTextColor(0xff404040);
		topTextView.setTextSize(18f);
		RelativeLayout.LayoutParams topTextViewParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// These 22-pixel side margins define the content column; the code row and the pay button
		// ALIGN_LEFT and ALIGN_RIGHT to this view, so they inherit the same inset.
		topTextViewParam.leftMargin = 22;
		topTextViewParam.topMargin = 10;
		topTextViewParam.rightMargin = 22;
		scrollContainterLayout.addView(topTextView, topTextViewParam);

		final RelativeLayout smsInputLayout = new RelativeLayout(activity);
		smsInputLayout.setId(MIDDLE_SMS_INPUT_LAYOUT_ID);
		// The row has a fixed height of 82 pixels; the input and the button inside it both use
		// FILL_PARENT height, so each one takes the full 82.
		final RelativeLayout.LayoutParams nameInputLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 82);
		nameInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_TEXT_LAYOUT_ID);
		nameInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT,
				TOP_TEXT_LAYOUT_ID);
		nameInputLayoutParam.topMargin = 30;
		nameInputLayoutParam.addRule(RelativeLayout.BELOW, TOP_TEXT_LAYOUT_ID);
		scrollContainterLayout.addView(smsInputLayout, nameInputLayoutParam);

		// The LengthFilter stops input past six characters; both IDs are passed in here so that
		// the input and its clear control can later be found by MIDDLE_SMS_INPUT_EDITTEXT_ID and
		// SMS_CODE_CLEAR_BTN_ID.
		RelativeLayout nameEditText = CommonUtils.getInputEditText(activity,
				new InputFilter[]{new InputFilter.LengthFilter(6)}, MIDDLE_SMS_INPUT_EDITTEXT_ID, SMS_CODE_CLEAR_BTN_ID,
				2, "输入验证码", null, "a00000single_input_bg_img");

		// Worked width: on a 600-pixel-wide screen each half is 600 / 2 - 26 = 274 pixels; if the
		// row spans 600 - 2 * 22 = 556, the input and the button use 548 of it and leave an
		// 8-pixel gap.
		final RelativeLayout.LayoutParams nameEditTextParams = new RelativeLayout.LayoutParams(
				FusionField.mScreenWidth / 2 - 26, 
				LayoutParams.FILL_PARENT);
		smsInputLayout.addView(nameEditText, nameEditTextParams);

		final Button getSmsBtn = new Button(activity);
		getSmsBtn.setId(MIDDLE_GET_SMS_BTN_ID);
		getSmsBtn.setText("获取短信验证码");
		getSmsBtn.setTextSize(18f);
		ColorStateList getSmsBtnColorStateList = MySelector.createColorStateList(
				Color.WHITE, Color.WHITE, Color.WHITE, 0xffA6A6A6);
		getSmsBtn.setTextColor(getSmsBtnColorStateList);

		MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bottom"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bottom_press"), null, MyGetPicture
						.getDrawablePicture(activity, FusionField.mResPath
								+ "a00000bottom_grey"));
		getSmsBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bottom_grey"));

		RelativeLayout.LayoutParams getSmsBtnLayoutParams = new RelativeLayout.LayoutParams(
				FusionField.mScreenWidth / 2 - 26, 
				LayoutParams.FILL_PARENT);
		// The input keeps the default left position, and this rule pins the button to the row's
		// right edge, so any width left over appears as a gap between them.
		getSmsBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		smsInputLayout.addView(getSmsBtn, getSmsBtnLayoutParams);
		final Button nextBtn = new Button(activity);
		nextBtn.setId(BOTTOM_PAY_BTN_ID);
		nextBtn.setText("确定支付");
		nextBtn.setTextSize(22f);
		ColorStateList nextBtnColorStateList = MySelector.createColorStateList(
				Color.WHITE, Color.WHITE, Color.WHITE, 0xffA6A6A6);
		nextBtn.setTextColor(nextBtnColorStateList);

		// The selector receives the normal, pressed and grey images, with null in the third slot;
		// the text colour list above likewise gives white in three states and grey 0xffA6A6A6 in
		// the fourth.
		StateListDrawable nextBtnDrawable = MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bottom"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bottom_press"),
				null,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bottom_grey"));
		nextBtn.setBackgroundDrawable(nextBtnDrawable);

		RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The button copies the prompt text's edges so it spans the same 22-pixel-inset column,
		// and it sits 32 pixels under the code row.
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_TEXT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_TEXT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_SMS_INPUT_LAYOUT_ID);
		nextBtnLayoutParams.topMargin = 32;
		scrollContainterLayout.addView(nextBtn, nextBtnLayoutParams);
		
		TextView gongShangLable = new TextView(activity);
		gongShangLable.setId(GONGSHANG_FAQ_LABLE_ID);
		gongShangLable.setGravity(Gravity.CENTER_VERTICAL);
		gongShangLable
				.setText("\u6ce8\uff1a\u9996\u6b21\u652f\u4ed8\u8bf7\u786e\u8ba4\u5df2\u5f00\u901a\u5de5\u94f6E\u652f\u4ed8"
						+ "\uFF0C\u5982\u679c\u672a\u5f00\u901a");
		gongShangLable.setTextColor(0xff404040);
		gongShangLable.setTextSize(12f);
		RelativeLayout.LayoutParams gongShangLableTextViewParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		topTextViewParam.leftMargin = 16;
		topTextViewParam.topMargin = 10;
		topTextViewParam.rightMargin = 16;
		// The note takes the pay button's left and right edges and sits directly under it; its
		// text is an escaped literal that is shown as it stands.
		gongShangLableTextViewParam.addRule(
				RelativeLayout.BELOW, BOTTOM_PAY_BTN_ID);
		gongShangLableTextViewParam.addRule(
				RelativeLayout.ALIGN_LEFT, BOTTOM_PAY_BTN_ID);
		gongShangLableTextViewParam.addRule(
				RelativeLayout.ALIGN_RIGHT, BOTTOM_PAY_BTN_ID);
		scrollContainterLayout.addView(gongShangLable, gongShangLableTextViewParam);
		
		// This second line uses the link-like colour 0xff6699cc and sits under the note with the
		// same edges; it is a plain TextView, so a click handler has to be attached by finding it
		// through GONGSHANG_FAQ_LABLE_BUTTON_ID.
		TextView gongShangLableButton = new TextView(activity);
		gongShangLableButton.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
		gongShangLableButton.setGravity(Gravity.CENTER_VERTICAL);
		gongShangLableButton
				.setText("\u70b9\u6b64\u5f00\u901a");
		gongShangLableButton.setTextColor(0xff6699cc);
		gongShangLableButton.setTextSize(12f);
		RelativeLayout.LayoutParams gongShangLableButtonTextViewParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		gongShangLableButtonTextViewParam.addRule(
				RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_ID);
		gongShangLableButtonTextViewParam.addRule(
				RelativeLayout.ALIGN_LEFT, GONGSHANG_FAQ_LABLE_ID);
		gongShangLableButtonTextViewParam.addRule(
				RelativeLayout.ALIGN_RIGHT, GONGSHANG_FAQ_LABLE_ID);
		scrollContainterLayout.addView(gongShangLableButton, gongShangLableButtonTextViewParam);

		// Only the root is returned; callers reach the inner views through the ID constants
		// declared above.
		return payLayout;
	}
}
