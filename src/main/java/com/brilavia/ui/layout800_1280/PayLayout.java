/*
 * Builds the SMS-code payment screen entirely in code and returns its root RelativeLayout. The
 * root holds the shared TopLayout title bar pinned to the top and a ScrollView filling the space
 * below it. Every form view sits inside the ScrollView's single RelativeLayout child. Views are
 * positioned by RelativeLayout rules that refer to the integer IDs declared here, so each
 * referenced view must carry its ID within the same container. Images are loaded by name under
 * FusionField.mResPath, and widths come from FusionField.mScreenWidth as read at build time.
 */
package com.brilavia.ui.layout800_1280;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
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

/**
 * Holds only ID constants and a builder method and keeps no instance state, so one instance can
 * build any number of screens.
 */
public class PayLayout {

	/**
	 * These IDs are given to views with setId so that the RelativeLayout rules below can name
	 * them. They are in the 1600xx range, apart from TopLayout's 1500xx button IDs, which end up
	 * in the same view tree.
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
	 * Each call creates a new view tree. After that, callers can reach the input, the buttons and
	 * the texts through the ID constants.
	 */
	public RelativeLayout getPayLayout(Activity activity) {
		RelativeLayout payLayout = new RelativeLayout(activity);

		payLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				activity, FusionField.mResPath + "a00000bg"));

		// 文字标题
		RelativeLayout topLayout = new TopLayout().getTopLayout(activity);
		topLayout.setId(TOP_TITLE_LAYOUT_ID);
		LayoutParams topTitleParam = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The value -1 is RelativeLayout.TRUE, which switches the align-to-top rule on.
		topTitleParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		payLayout.addView(topLayout, topTitleParam);

		// 设置软键盘出现后界面的适应
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		LayoutParams scrollViewParam = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The scroll area starts under the title and fills the rest of the root, so when the
		// window shrinks only the content scrolls and the title stays in place.
		scrollViewParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		payLayout.addView(scrollView, scrollViewParam);

		// A ScrollView accepts one direct child, so all content goes into this container and not
		// into the ScrollView itself.
		RelativeLayout scrollContainterLayout = new RelativeLayout(activity);
		LayoutParams scrollContainterLayoutParam = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollView.addView(scrollContainterLayout, scrollContainterLayoutParam);

		// 顶部提示文字
		TextView topTextView = new TextView(activity);
		topTextView.setId(TOP_TEXT_LAYOUT_ID);
		topTextView.setGravity(Gravity.CENTER_VERTICAL);
		// The %1$s format placeholder is left unfilled here and is shown literally unless the text
		// is replaced later.
		topTextView.setText("已向手机%1$s发送短信验证码，请输入您收到的验证码以完成身份验证");
		topTextView.setTextColor(-12566464);
		topTextView.setTextSize(18.0f);
		LayoutParams topTextViewParam = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The 22-pixel side margins define the content column. The input row and the pay button
		// align their edges to this text view, so changing these margins moves them as well.
		topTextViewParam.leftMargin = 22;
		topTextViewParam.topMargin = 10;
		topTextViewParam.rightMargin = 22;
		scrollContainterLayout.addView(topTextView, topTextViewParam);

		// 输入短信验证码正体
		RelativeLayout smsInputLayout = new RelativeLayout(activity);
		smsInputLayout.setId(MIDDLE_SMS_INPUT_LAYOUT_ID);
		// The row has a fixed height of 120 pixels. Both children use FILL_PARENT height, so the
		// input and the button are each 120 pixels tall.
		LayoutParams nameInputLayoutParam = new LayoutParams(
				LayoutParams.FILL_PARENT, 120);
		nameInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_TEXT_LAYOUT_ID);
		nameInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, TOP_TEXT_LAYOUT_ID);
		nameInputLayoutParam.topMargin = 30;
		nameInputLayoutParam.addRule(RelativeLayout.BELOW,
				TOP_TEXT_LAYOUT_ID);
		scrollContainterLayout.addView(smsInputLayout, nameInputLayoutParam);

		// 输入框
		RelativeLayout nameEditText = CommonUtils.getInputEditText(activity,
				new InputFilter[] { new InputFilter.LengthFilter(6) },
				MIDDLE_SMS_INPUT_EDITTEXT_ID,
				SMS_CODE_CLEAR_BTN_ID,
				InputType.TYPE_CLASS_NUMBER,
				"输入验证码", null, "a00000single_input_bg_img");
		// Each half is mScreenWidth / 2 - 26 wide. If the container spans an 800-pixel screen, the
		// row is 800 - 44 = 756 wide and each half is 374, which leaves an 8-pixel gap between the
		// input on the left and the button.
		LayoutParams nameEditTextParams = new LayoutParams(
				FusionField.mScreenWidth / 2 - 26,
				LayoutParams.FILL_PARENT);
		smsInputLayout.addView(nameEditText, nameEditTextParams);

		// 获取短信验证码按钮
		Button getSmsBtn = new Button(activity);
		getSmsBtn.setId(MIDDLE_GET_SMS_BTN_ID);
		getSmsBtn.setText("获取短信验证码");
		getSmsBtn.setTextSize(18.0f);
		ColorStateList getSmsBtnColorStateList = MySelector
				.createColorStateList(Color.WHITE,
						Color.WHITE,
						Color.WHITE,
						-5855578);
		getSmsBtn.setTextColor(getSmsBtnColorStateList);
		MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000bottom"),
				MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000bottom_press"), null,
				MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000bottom_grey"));
		getSmsBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				activity, FusionField.mResPath + "a00000bottom_grey"));
		LayoutParams getSmsBtnLayoutParams = new LayoutParams(
				FusionField.mScreenWidth / 2 - 26,
				LayoutParams.FILL_PARENT);
		// The button is pinned to the right edge of the row, and the input keeps the default left
		// position, so the two sit side by side.
		getSmsBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		smsInputLayout.addView(getSmsBtn, getSmsBtnLayoutParams);

		// 确定支付按钮
		Button nextBtn = new Button(activity);
		nextBtn.setId(BOTTOM_PAY_BTN_ID);
		nextBtn.setText("确定支付");
		nextBtn.setTextSize(22.0f);
		ColorStateList nextBtnColorStateList = MySelector
				.createColorStateList(Color.WHITE,
						Color.WHITE,
						Color.WHITE,
						-5855578);
		nextBtn.setTextColor(nextBtnColorStateList);
		// The selector built from the normal, pressed and grey images becomes the pay button's
		// background, so its look follows the button's state.
		StateListDrawable nextBtnDrawable = MySelector
				.newSelector(
						activity,
						MyGetPicture.getDrawablePicture(activity,
								FusionField.mResPath + "a00000bottom"),
						MyGetPicture.getDrawablePicture(activity,
								FusionField.mResPath + "a00000bottom_press"), null,
						MyGetPicture.getDrawablePicture(activity,
								FusionField.mResPath + "a00000bottom_grey"));
		nextBtn.setBackgroundDrawable(nextBtnDrawable);
		LayoutParams nextBtnLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_TEXT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,
				TOP_TEXT_LAYOUT_ID);
		// The pay button is stacked 32 pixels below the 120-pixel input row and stretched to the
		// same column edges as the top text.
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW,
				MIDDLE_SMS_INPUT_LAYOUT_ID);
		nextBtnLayoutParams.topMargin = 32;
		scrollContainterLayout.addView(nextBtn, nextBtnLayoutParams);
		
		// 工银E支付开通提示文字
		TextView gongShangLable = new TextView(activity);
		gongShangLable.setId(GONGSHANG_FAQ_LABLE_ID);
		gongShangLable.setGravity(Gravity.CENTER_VERTICAL);
		// This note and the link text below it read as one sentence split across two views; the
		// second view carries the link wording.
		gongShangLable.setText("注：首次支付请确认已开通工银E支付，如果未开通");
		gongShangLable.setTextColor(-12566464);
		gongShangLable.setTextSize(12.0f);
		LayoutParams gongShangLableTextViewParam = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The 16-pixel margins are counted from the pay button's edges, which the note aligns to,
		// so the note sits slightly inside the button's width.
		gongShangLableTextViewParam.leftMargin = 16;
		gongShangLableTextViewParam.topMargin = 10;
		gongShangLableTextViewParam.rightMargin = 16;
		gongShangLableTextViewParam.addRule(RelativeLayout.BELOW, BOTTOM_PAY_BTN_ID);
		gongShangLableTextViewParam.addRule(RelativeLayout.ALIGN_LEFT, BOTTOM_PAY_BTN_ID);
		gongShangLableTextViewParam.addRule(RelativeLayout.ALIGN_RIGHT, BOTTOM_PAY_BTN_ID);
		scrollContainterLayout.addView(gongShangLable, gongShangLableTextViewParam);

		// 开通链接
		TextView gongShangLableButton = new TextView(activity);
		gongShangLableButton.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
		gongShangLableButton.setGravity(Gravity.CENTER_VERTICAL);
		gongShangLableButton.setText("点此开通");
		gongShangLableButton.setTextColor(-10053172);
		gongShangLableButton.setTextSize(12.0f);
		LayoutParams gongShangLableButtonTextViewParam = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The link text goes directly under the note with no margins, so its left and right edges
		// match the note's edges.
		gongShangLableButtonTextViewParam.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_ID);
		gongShangLableButtonTextViewParam.addRule(RelativeLayout.ALIGN_LEFT, GONGSHANG_FAQ_LABLE_ID);
		gongShangLableButtonTextViewParam.addRule(RelativeLayout.ALIGN_RIGHT, GONGSHANG_FAQ_LABLE_ID);
		scrollContainterLayout.addView(gongShangLableButton, gongShangLableButtonTextViewParam);
		// Only the root is returned, so the inner views are reachable only through their IDs.
		return payLayout;
	}

}
