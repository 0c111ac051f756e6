/*
 * Builds the payment confirmation screen in code and returns its root view. A full-screen
 * RelativeLayout holds the title bar from TopLayout, pinned to the top, and a ScrollView placed
 * below it. Inside the scroll area is a second RelativeLayout that stacks, top to bottom, a prompt
 * text, a row with the code input and a request button, the pay button, and two small labels. Each
 * view is placed by RelativeLayout rules that name an earlier view's ID, so every anchor ID must
 * be set before the view that refers to it is laid out. Image names come from FusionField.mResPath
 * and the input row widths from FusionField.mScreenWidth, so both must be set before the method is
 * called.
 */
package com.brilavia.ui.layout640_960;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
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

/**
 * 短信验证码支付布局
 *
 */
public class PayLayout {
	/**
	 * The view IDs set in getPayLayout; the RelativeLayout rules below refer to views by these
	 * numbers, and a caller holding the returned root can find the input, the buttons and the
	 * labels with findViewById using the same values.
	 */
	public static final int SCROLL_VIEW_ID = 160002;

	public static final int TOP_TEXT_LAYOUT_ID = 160003;

	public static final int MIDDLE_SMS_INPUT_EDITTEXT_ID = 160005;

	public static final int MIDDLE_GET_SMS_BTN_ID = 160006;

	public static final int TOP_TITLE_LAYOUT_ID = 160001;

	public static final int MIDDLE_SMS_INPUT_LAYOUT_ID = 160004;

	public static final int BOTTOM_PAY_BTN_ID = 160007;

	public static final int SMS_CODE_CLEAR_BTN_ID = 160008;

	public static final int GONGSHANG_FAQ_LABLE_ID = 160009;

	public static final int GONGSHANG_FAQ_LABLE_BUTTON_ID = 1600010;

	/**
	 * Each call creates a new, unattached view tree from scratch, and nothing is cached between
	 * calls. All sizes and margins are raw pixel values, apart from the text sizes and the two
	 * screen-width-based widths in the input row.
	 */
	public RelativeLayout getPayLayout(Activity context) {

		RelativeLayout rootLayout = new RelativeLayout(context);
		rootLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bg"));

		/**
		 * title
		 */
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(context);
		// The title needs this ID because the ScrollView below is placed BELOW it; otherwise the
		// scroll area would start at the top edge and sit under the title.
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topTitleLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		topTitleLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

		rootLayout.addView(topTitleLayout, topTitleLayoutParam);

		/**
		 * scrollcontainter
		 */
		ScrollView scrollView = new ScrollView(context);
		scrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scrollViewParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		scrollViewParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);

		rootLayout.addView(scrollView, scrollViewParam);

		/**
		 * begin
		 */
		RelativeLayout scrollContainterLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams scrollContainterLayoutParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		scrollView.addView(scrollContainterLayout, scrollContainterLayoutParam);

		/**
		 * top
		 */
		TextView topTextView = new TextView(context);
		// This ID is the anchor for the views that follow: the input row and the pay button copy
		// its left and right edges, so its 22 px side margins set the content width for both.
		topTextView.setId(TOP_TEXT_LAYOUT_ID);
		topTextView.setGravity(Gravity.CENTER_VERTICAL);
		// The %1$s in this text is a java.util.Formatter placeholder; setText does no substitution
		// itself, so it is shown as is until the text is replaced.
		topTextView.setText("\u5df2\u5411\u624b\u673a%1$s\u53d1\u9001\u77ed\u4fe1\u9a8c\u8bc1\u7801\uff0c\u8bf7\u8f93\u5165\u60a8\u6536\u5230\u7684\u9a8c\u8bc1\u7801\u4ee5\u5b8c\u6210\u8eab\u4efd\u9a8c\u8bc1");
		topTextView.setTextColor(0xFF404040);
		topTextView.setTextSize(18f);
		RelativeLayout.LayoutParams topTextViewParam = new RelativeLayout.LayoutParams(-1, -2);
		topTextViewParam.leftMargin = 22;
		topTextViewParam.topMargin = 10;
		topTextViewParam.rightMargin = 22;
		scrollContainterLayout.addView(topTextView, topTextViewParam);

		/**
		 * middle input
		 */
		RelativeLayout smsInputLayout = new RelativeLayout(context);
		smsInputLayout.setId(MIDDLE_SMS_INPUT_LAYOUT_ID);
		// The row has a fixed height of 82 px, and both of its children use FILL_PARENT height so
		// they match it exactly. It sits 30 px under the prompt.
		RelativeLayout.LayoutParams nameInputLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
				82);
		nameInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_TEXT_LAYOUT_ID);
		nameInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, TOP_TEXT_LAYOUT_ID);
		nameInputLayoutParam.topMargin = 30;
		nameInputLayoutParam.addRule(RelativeLayout.BELOW, TOP_TEXT_LAYOUT_ID);
		scrollContainterLayout.addView(smsInputLayout, nameInputLayoutParam);

		// The LengthFilter caps the entry at six characters and TYPE_CLASS_NUMBER asks for a
		// numeric keyboard; both IDs, the hint and the background image name are passed to
		// CommonUtils.getInputEditText.
		InputFilter[] smsCodeFilter = new InputFilter[] { new InputFilter.LengthFilter(6) };
		RelativeLayout nameEditText = CommonUtils.getInputEditText(context, smsCodeFilter,
				MIDDLE_SMS_INPUT_EDITTEXT_ID, SMS_CODE_CLEAR_BTN_ID, InputType.TYPE_CLASS_NUMBER, "\u8f93\u5165\u9a8c\u8bc1\u7801", null,
				"a00000single_input_bg_img");
		// Input and button each get half the screen width minus 26 px. On a 640 px screen each is
		// 294 px wide, and the row is 640 - 2*22 = 596 px wide, which leaves an 8 px gap between
		// them. Integer division drops the odd pixel on odd widths.
		LayoutParams nameEditTextParams = new RelativeLayout.LayoutParams((FusionField.mScreenWidth / 2 - 26),
				LayoutParams.FILL_PARENT);
		smsInputLayout.addView(nameEditText, nameEditTextParams);

		/**
		 * get sms btn
		 */
		Button getSmsBtn = new Button(context);
		getSmsBtn.setId(MIDDLE_GET_SMS_BTN_ID);
		getSmsBtn.setText("\u83b7\u53d6\u77ed\u4fe1\u9a8c\u8bc1\u7801");
		getSmsBtn.setTextSize(18);

		ColorStateList getSmsBtnColorStateList = MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE,
				0xFFA6A6A6);
		getSmsBtn.setTextColor(getSmsBtnColorStateList);
		MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom"),
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_press"), null,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_grey"));
		// The background is one plain drawable rather than a state list, so it looks the same
		// whether the button is pressed or not; only the text color reacts to state.
		getSmsBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath
				+ "a00000bottom_grey"));
		RelativeLayout.LayoutParams getSmsBtnLayoutParams = new RelativeLayout.LayoutParams(
				(FusionField.mScreenWidth / 2 - 26), LayoutParams.FILL_PARENT);
		// The input has no horizontal rule and stays at the row's left edge, while this button is
		// pushed to the right edge, which opens the gap worked out above.
		getSmsBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		smsInputLayout.addView(getSmsBtn, getSmsBtnLayoutParams);

		Button nextBtn = new Button(context);
		nextBtn.setId(BOTTOM_PAY_BTN_ID);
		nextBtn.setText("\u786e\u5b9a\u652f\u4ed8");
		nextBtn.setTextSize(22);

		// The ColorStateList keeps the text white in three of its states and uses grey in the
		// fourth; the same call is used for the request button above.
		ColorStateList nextBtnColorStateList = MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE,
				0xFFA6A6A6);
		nextBtn.setTextColor(nextBtnColorStateList);
		// MySelector builds a StateListDrawable from the bottom, bottom_press and bottom_grey
		// images, so the pay button's background follows its state.
		StateListDrawable nextBtnDrawable = MySelector.newSelector(context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom"),
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_press"), null,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_grey"));
		nextBtn.setBackgroundDrawable(nextBtnDrawable);
		RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_TEXT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_TEXT_LAYOUT_ID);
		// The pay button sits below the whole input row, not just the input, and shares the
		// prompt's edges, so it matches the row width. It is 32 px further down.
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_SMS_INPUT_LAYOUT_ID);
		nextBtnLayoutParams.topMargin = 32;
		scrollContainterLayout.addView(nextBtn, nextBtnLayoutParams);

		TextView gongShangLable = new TextView(context);
		gongShangLable.setId(GONGSHANG_FAQ_LABLE_ID);
		gongShangLable.setGravity(Gravity.CENTER_VERTICAL);
		gongShangLable.setText("\u6ce8\uff1a\u9996\u6b21\u652f\u4ed8\u8bf7\u786e\u8ba4\u5df2\u5f00\u901a\u5de5\u94f6E\u652f\u4ed8\uff0c\u5982\u679c\u672a\u5f00\u901a");
		gongShangLable.setTextColor(0xFF404040);
		gongShangLable.setTextSize(12f);
		RelativeLayout.LayoutParams gongShangLableTextViewParam = new RelativeLayout.LayoutParams(-1, -2);
		gongShangLableTextViewParam.leftMargin = 16;
		gongShangLableTextViewParam.topMargin = 10;
		gongShangLableTextViewParam.rightMargin = 16;
		// The note is placed below the pay button and aligned to its edges, and its 16 px margins
		// then inset it from those edges. On a 596 px button it is 596 - 32 = 564 px wide.
		gongShangLableTextViewParam.addRule(RelativeLayout.BELOW, BOTTOM_PAY_BTN_ID);
		gongShangLableTextViewParam.addRule(RelativeLayout.ALIGN_LEFT, BOTTOM_PAY_BTN_ID);
		gongShangLableTextViewParam.addRule(RelativeLayout.ALIGN_RIGHT, BOTTOM_PAY_BTN_ID);
		scrollContainterLayout.addView(gongShangLable, gongShangLableTextViewParam);

		TextView gongShangLableButton = new TextView(context);
		gongShangLableButton.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
		gongShangLableButton.setGravity(Gravity.CENTER_VERTICAL);
		gongShangLableButton.setText("\u70b9\u6b64\u5f00\u901a");
		gongShangLableButton.setTextColor(0xFF669ACC);
		gongShangLableButton.setTextSize(12f);
		RelativeLayout.LayoutParams gongShangLableButtonTextViewParam = new RelativeLayout.LayoutParams(-1, -2);
		// This link-colored label sits directly under the note and copies the note's already-inset
		// edges, so it needs no margins of its own. No click listener is attached here.
		gongShangLableButtonTextViewParam.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_ID);
		gongShangLableButtonTextViewParam.addRule(RelativeLayout.ALIGN_LEFT, GONGSHANG_FAQ_LABLE_ID);
		gongShangLableButtonTextViewParam.addRule(RelativeLayout.ALIGN_RIGHT, GONGSHANG_FAQ_LABLE_ID);
		scrollContainterLayout.addView(gongShangLableButton, gongShangLableButtonTextViewParam);

		// The root is returned without a parent, and the caller is responsible for attaching it,
		// for example as the Activity's content view.
		return rootLayout;
	}
}
