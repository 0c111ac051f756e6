/*
 * Builds the credit card payment screen in code, with no XML, and returns its root view. A single
 * method stacks views inside a ScrollView: a title bar from TopLayout, a card header, five input
 * rows made by CommonUtils.getInputEditText, an agreement row, two note lines, a next button and
 * two spacers. A keyboard from KeyBoardLayout is pinned to the bottom of the root. Views that
 * other views anchor to, or that callers look up, get one of the public int id constants, and
 * every RelativeLayout rule points at those ids. All sizes and margins are raw pixels, and each
 * call builds a fresh tree with no state kept between calls.
 */
package com.brilavia.ui.layout480_800;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * class name：CreditCardPayLayout<BR>
 * class description：信用卡支付Layout<BR>
 * 
 */

public class CreditCardPayLayout {

	// scroll view id
	public static final int SCROLL_VIEW_ID = 120002;

	// 上面公用标题id
	public static final int TOP_TITLE_LAYOUT_ID = 120001;

	// 顶部的信息提示layout id
	public static final int TOP_CARD_INFO_LAYOUT_ID = 120003;

	// 银行logo id
	public static final int TOP_CARD_INFO_LOGO_ID = 120004;

	// 银行名字 id
	public static final int TOP_CARD_INFO_NAME_ID = 120005;

	// 银行卡号 id
	public static final int TOP_CARD_INFO_NUM_ID = 120006;

	// 姓名输入框布局 id
	public static final int MIDDLE_NAME_INPUT_LAYOUT_ID = 120007;

	// 姓名输入框 id
	public static final int MIDDLE_NAME_INPUT_EDITTEXT_ID = 120008;

	// 身份证输入框布局 id
	public static final int MIDDLE_ID_NUM_INPUT_LAYOUT_ID = 120009;

	// 身份证输入框 id
	public static final int MIDDLE_ID_NUM_INPUT_EDITTEXT_ID = 120010;

	// 有效期输入框布局 id
	public static final int MIDDLE_VALID_DATE_INPUT_LAYOUT_ID = 120011;

	// 有效期输入框 id
	public static final int MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID = 120012;

	// cvv2输入框布局 id
	public static final int MIDDLE_CVV2_INPUT_LAYOUT_ID = 120013;

	// cvv2输入框 id
	public static final int MIDDLE_CVV2_EDITTEXT_ID = 120014;

	// 帮助图片 id
	public static final int MIDDLE_CVV2_IMG_TIPS_ID = 120015;

	// 帮助文字 id
	public static final int MIDDLE_CVV2_TEXT_TIPS_ID = 120016;

	// 手机号输入框布局 id
	public static final int MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID = 120017;

	// 手机号输入框 id
	public static final int MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID = 120018;

	// 代扣同意布局 id
	public static final int MIDDLE_AGREEMENT_LAYOUT_ID = 120019;

	// 代扣同意 id
	public static final int MIDDLE_AGREEMENT_TEXT_AGREE_ID = 120020;

	// 代扣协议 id
	public static final int MIDDLE_AGREEMENT_TEXT_ID = 120021;

	// 代扣复选框 id
	public static final int MIDDLE_AGREEMENT_CHECKBOX_ID = 120022;

	// 下一步按钮ID
	public static final int BOTTOM_NEXT_BTN_ID = 120023;

	// 输入框以下到按钮之间的空白id
	public static final int BOTTOM_BLOW_BLANK_LAYOUT_ID = 120024;

	// 输入框以下到屏幕底部之间的空白id
	public static final int KEYBOARD_BLANK_LAYOUT_ID = 120025;

	// 清除按钮 id : 持卡人姓名
	public static final int NAME_CLEAR_BTN_ID = 120026;

	// 清除按钮 id : 身份证号码
	public static final int PAPERS_CLEAR_BTN_ID = 120027;

	// 清除按钮 id : 有效期
	public static final int VALID_DATA_CLEAR_BTN_ID = 120028;

	// 清除按钮 id : cvv2
	public static final int CVV2_CLEAR_BTN_ID = 120029;

	// 清除按钮 id : 手机号码
	public static final int PHONE_NUM_CLEAR_BTN_ID = 120030;

	// 输入框布局 id : cvv2
	public static final int CVV2_EDITTEXT_LAYOUT_ID = 120031;

	// 工商提示 ：label
	public static final int GONGSHANG_FAQ_LABLE_ID = 120032;
	/**
	 * Id of the second note line. The next button's BELOW rule points at this id, so changing or
	 * removing it moves the button.
	 */
	public static final int GONGSHANG_FAQ_LABLE_BUTTON_ID = 120033;

	/**
	 * method name：getCreditCardPayLayout<BR>
	 * method description：获取信用卡支付 Layout
	 * 
	 * @param context 当前Activity
	 * @return 信用卡支付根布局
	 */
	public RelativeLayout getCreditCardPayLayout(Activity context) {
		// 根布局
		RelativeLayout rootLayout = new RelativeLayout(context);
		// Every image here is looked up by the name FusionField.mResPath plus a fixed suffix,
		// passed to MyGetPicture.getDrawablePicture.
		rootLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bg"));

		// 上面公用标题
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(context);
		// The id must be set so that the scroll view's BELOW rule can find the title bar.
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		LayoutParams topRlParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// -1 is the value of RelativeLayout.TRUE, so this pins the title bar to the top of the
		// root.
		topRlParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		rootLayout.addView(topTitleLayout, topRlParam);

		// scroll view
		ScrollView scrollView = new ScrollView(context);
		scrollView.setId(SCROLL_VIEW_ID);
		// params
		LayoutParams scrollViewParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The scroll view fills the height left under the title bar. It is added before the
		// keyboard, so the keyboard, added later to the same root, is drawn over its lower part.
		scrollViewParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		rootLayout.addView(scrollView, scrollViewParam);

		// 滚动版里面的layout
		RelativeLayout scrollContainterLayout = new RelativeLayout(context);
		// params
		LayoutParams scrollContainterLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// A ScrollView takes only one direct child, so every row below is added to this container,
		// never to the scroll view.
		scrollView.addView(scrollContainterLayout, scrollContainterLayoutParam);

		// ==================================================顶部卡信息=======================================================
		RelativeLayout cardInfoLayout = new RelativeLayout(context);
		cardInfoLayout.setId(TOP_CARD_INFO_LAYOUT_ID);
		// params
		LayoutParams cardInfoLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT, 82);
		// These 16 px side margins set the width of every later row, because those rows copy this
		// header's left and right edges through ALIGN_LEFT and ALIGN_RIGHT rather than repeating
		// the margins.
		cardInfoLayoutParam.leftMargin = 16;
		cardInfoLayoutParam.topMargin = 10;
		cardInfoLayoutParam.rightMargin = 16;
		cardInfoLayoutParam.bottomMargin = 5;
		// The header is 82 px tall with 10 px above and 5 px below it, so the first input row
		// starts 97 px down the container.
		scrollContainterLayout.addView(cardInfoLayout, cardInfoLayoutParam);

		// 卡图片
		ImageView cardIcon = new ImageView(context);
		cardIcon.setId(TOP_CARD_INFO_LOGO_ID);
		// parems
		LayoutParams cardIconParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		cardIconParam.topMargin = 12;
		// The logo starts GONE. RelativeLayout passes through a GONE anchor to that anchor's own
		// anchor. The logo has none, so the name lays out from the header's left edge plus 14 px
		// until the logo is made visible.
		cardIcon.setVisibility(View.GONE);
		cardInfoLayout.addView(cardIcon, cardIconParam);

		// 卡名字
		TextView cardName = new TextView(context);
		cardName.setId(TOP_CARD_INFO_NAME_ID);
		// This is the initial text only. TOP_CARD_INFO_NAME_ID lets a caller find the view and
		// replace it.
		cardName.setText("中国农业银行信用卡");
		cardName.setTextColor(Color.rgb(64, 64, 64));
		// Text sizes given to setTextSize(float) are in sp, unlike the pixel margins and heights.
		cardName.setTextSize(20);
		// params
		LayoutParams cardNameParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		cardNameParam.leftMargin = 14;
		cardNameParam.addRule(RelativeLayout.RIGHT_OF, TOP_CARD_INFO_LOGO_ID);
		cardInfoLayout.addView(cardName, cardNameParam);

		// 卡 number
		TextView cardNum = new TextView(context);
		cardNum.setId(TOP_CARD_INFO_NUM_ID);
		// This is the initial card number text. TOP_CARD_INFO_NUM_ID lets a caller find the view
		// and replace it.
		cardNum.setText("6228480000000000");
		cardNum.setTextColor(Color.rgb(64, 64, 64));
		cardNum.setTextSize(18);
		// parems
		LayoutParams cardNumParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		cardNumParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_NAME_ID);
		// The number sits under the name and shares its left edge, so it follows the name's 14 px
		// indent wherever the name moves.
		cardNumParam.addRule(RelativeLayout.BELOW, TOP_CARD_INFO_NAME_ID);
		cardInfoLayout.addView(cardNum, cardNumParam);

		// ==================================================姓名输入框=======================================================
		RelativeLayout nameInputLayout = new RelativeLayout(context);
		nameInputLayout.setId(MIDDLE_NAME_INPUT_LAYOUT_ID);
        nameInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000single_input_bg_img"));

		// params
		LayoutParams nameInputLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT, 72);
		// Each input row copies the header's edges. This first row sits directly under the header
		// with no top margin, while later rows add 12 px.
		nameInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		nameInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		nameInputLayoutParam.addRule(RelativeLayout.BELOW, TOP_CARD_INFO_LAYOUT_ID);
		scrollContainterLayout.addView(nameInputLayout, nameInputLayoutParam);

		// 姓名输入框
		RelativeLayout nameEditText = CommonUtils.getInputEditText(context, new InputFilter[] { new InputFilter.LengthFilter(16) },
				MIDDLE_NAME_INPUT_EDITTEXT_ID, NAME_CLEAR_BTN_ID, -1, "姓名", null,null);
		// params
		LayoutParams nameEditTextParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The helper was given a LengthFilter of 16, so typed or pasted text past 16 characters is
		// cut off.
		nameInputLayout.addView(nameEditText, nameEditTextParams);

		// ===================================================身份证输入框==========================================================
		RelativeLayout IDNumInputLayout = new RelativeLayout(context);
		IDNumInputLayout.setId(MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
		IDNumInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000single_input_bg_img"));
		// params
		LayoutParams IDNumInputLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT, 72);
		// Each of these 72 px rows is spaced 12 px from the row above, so every row adds 84 px to
		// the content height.
		IDNumInputLayoutParam.topMargin = 12;
		IDNumInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		IDNumInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		IDNumInputLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_NAME_INPUT_LAYOUT_ID);
		scrollContainterLayout.addView(IDNumInputLayout, IDNumInputLayoutParam);

		// 身份证号码输入框
		RelativeLayout IDNumEditText = CommonUtils.getInputEditText(context, new InputFilter[] { new InputFilter.LengthFilter(18) },
				MIDDLE_ID_NUM_INPUT_EDITTEXT_ID, PAPERS_CLEAR_BTN_ID, -1, "身份证号码", null,null);
		// params
		LayoutParams IDNumEditTextParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The ID number field is capped at 18 characters by its LengthFilter.
		IDNumInputLayout.addView(IDNumEditText, IDNumEditTextParams);

		// =============================================有效期输入框=========================================================
		RelativeLayout validDateInputLayout = new RelativeLayout(context);
		validDateInputLayout.setId(MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
		validDateInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000single_input_bg_img"));
		// params
		LayoutParams validDateInputLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT, 72);
		validDateInputLayoutParam.topMargin = 12;
		validDateInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		validDateInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		validDateInputLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
		scrollContainterLayout.addView(validDateInputLayout, validDateInputLayoutParam);

		// 有效期输入框
		RelativeLayout validDateEditText = CommonUtils.getInputEditText(context, new InputFilter[] { new InputFilter.LengthFilter(4) },
				MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID, VALID_DATA_CLEAR_BTN_ID, 2, "卡正面有效期，如05/15就输入0515",null,null);
		// params
		LayoutParams validDateEditTextParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The 4-character cap matches the hint's example, where 05/15 is typed as 0515 without the
		// slash.
		validDateInputLayout.addView(validDateEditText, validDateEditTextParams);

		// ================================================CVV2输入框及帮助====================================================
		RelativeLayout CVV2InputLayout = new RelativeLayout(context);
		// Unlike the other input rows, this row gets no background of its own. The image name is
		// passed to the helper call below instead.
		CVV2InputLayout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
		// params
		LayoutParams CVV2InputLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT, 72);
		CVV2InputLayoutParam.topMargin = 12;
		CVV2InputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		CVV2InputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		CVV2InputLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
		scrollContainterLayout.addView(CVV2InputLayout, CVV2InputLayoutParam);

		// CVV2输入框 edittext
		RelativeLayout CVV2EditText = CommonUtils.getInputEditText(context, new InputFilter[] { new InputFilter.LengthFilter(4) },
				MIDDLE_CVV2_EDITTEXT_ID, CVV2_CLEAR_BTN_ID, 129, "CVV2",new DigitsKeyListener(false, false), "a00000single_input_bg_img");
		// The wrapper gets an id only in this row, because the help image's RIGHT_OF rule must
		// refer to it.
		CVV2EditText.setId(CVV2_EDITTEXT_LAYOUT_ID);
		// params
		LayoutParams CVV2EditTextParams = new LayoutParams(120, LayoutParams.FILL_PARENT);
		// The edit box is a fixed 120 px wide at the row's left. The DigitsKeyListener(false,
		// false) passed above accepts only the digits 0 to 9, with no sign or decimal point,
		// capped at 4 characters.
		CVV2InputLayout.addView(CVV2EditText, CVV2EditTextParams);

		// CVV2 帮助 textview TIPS
		TextView CVV2TextTips = new TextView(context);
		CVV2TextTips.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
		// The newline splits the tip over two lines inside its fixed 126 px width.
		CVV2TextTips.setText("卡背面签名栏\n后三位数字");
		LayoutParams CVV2TextTipsParams = new LayoutParams(126, LayoutParams.FILL_PARENT);
		CVV2TextTips.setTextColor(Color.rgb(127, 127, 127));
		CVV2TextTips.setTextSize(14);
		CVV2TextTips.setGravity(Gravity.CENTER_VERTICAL);
		// The tip is pinned to the row's right edge and its text is centred vertically across the
		// 72 px height.
		CVV2TextTipsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		CVV2InputLayout.addView(CVV2TextTips, CVV2TextTipsParams);

		// CVV2 帮助图片
		ImageView CVV2ImgTips = new ImageView(context);
		CVV2ImgTips.setId(MIDDLE_CVV2_IMG_TIPS_ID);
		CVV2ImgTips.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000cvv2_tips_img"));
		LayoutParams CVV2ImgTipsParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The image stretches between the edit box and the tip. If the root spans 480 px, the row
		// is 448 px wide, so the image gets 448 - 120 - 126 - 16 = 186 px.
		CVV2ImgTipsParams.addRule(RelativeLayout.RIGHT_OF, CVV2_EDITTEXT_LAYOUT_ID);
		CVV2ImgTipsParams.addRule(RelativeLayout.LEFT_OF, MIDDLE_CVV2_TEXT_TIPS_ID);
		CVV2ImgTipsParams.leftMargin = 16;
		CVV2InputLayout.addView(CVV2ImgTips, CVV2ImgTipsParams);

		// ================================================银行预留手机号码=====================================================
		RelativeLayout phoneNumInputLayout = new RelativeLayout(context);
		phoneNumInputLayout.setId(MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
		phoneNumInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000single_input_bg_img"));
		// parems
		LayoutParams phoneNumInputLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT, 72);
		phoneNumInputLayoutParam.topMargin = 12;
		phoneNumInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		phoneNumInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		// The phone row anchors to the CVV2 row, so changing the CVV2 row's height or id shifts
		// this row too.
		phoneNumInputLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_CVV2_INPUT_LAYOUT_ID);
		scrollContainterLayout.addView(phoneNumInputLayout, phoneNumInputLayoutParam);

		// 银行预留手机号码输入框
		RelativeLayout phoneNumEditText = CommonUtils.getInputEditText(context, new InputFilter[] { new InputFilter.LengthFilter(11) },
				MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID, PHONE_NUM_CLEAR_BTN_ID, 2, "银行预留手机号",null,null);
		// params
		LayoutParams phoneNumEditTextParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The phone number field is capped at 11 characters.
		phoneNumInputLayout.addView(phoneNumEditText, phoneNumEditTextParams);

		// ====================================================代扣同意layout===================================================
		RelativeLayout agreementLayout = new RelativeLayout(context);
		agreementLayout.setId(MIDDLE_AGREEMENT_LAYOUT_ID);
		// params
		LayoutParams agreementLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT, 72);
		agreementLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		agreementLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		// The agreement row has no top margin, so it sits right under the phone row. Its 72 px
		// height fixes the height of both texts, which use FILL_PARENT.
		agreementLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
		scrollContainterLayout.addView(agreementLayout, agreementLayoutParam);

		// 代扣同意
		TextView agreementAgreeText = new TextView(context);
		agreementAgreeText.setId(MIDDLE_AGREEMENT_TEXT_AGREE_ID);
		agreementAgreeText.setText("同意");
		agreementAgreeText.setTextSize(18);
		agreementAgreeText.setTextColor(Color.rgb(64, 64, 64));
		agreementAgreeText.setGravity(Gravity.CENTER_VERTICAL);
		// params
		LayoutParams agreementAgreeTextParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		// With no rules, the first text sits at the row's left edge. The texts to its right chain
		// off it.
		agreementLayout.addView(agreementAgreeText, agreementAgreeTextParam);

		// 代扣协议
		TextView agreementText = new TextView(context);
		agreementText.setId(MIDDLE_AGREEMENT_TEXT_ID);
		agreementText.setText("《快钱快捷支付协议》");
		agreementText.setTextSize(18);
		agreementText.setTextColor(Color.rgb(16, 106, 178));
		agreementText.setGravity(Gravity.CENTER_VERTICAL);
		// params
		LayoutParams agreementTextParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		// The title sits 10 px right of the first text. Its blue colour is the only visual hint
		// that it differs from plain text, and no click listener is set here.
		agreementTextParam.addRule(RelativeLayout.RIGHT_OF, MIDDLE_AGREEMENT_TEXT_AGREE_ID);
		agreementTextParam.leftMargin = 10;
		agreementLayout.addView(agreementText, agreementTextParam);

		// 代扣复选框
		CheckBox agreeCheckBox = new CheckBox(context);
		agreeCheckBox.setId(MIDDLE_AGREEMENT_CHECKBOX_ID);
		// The box starts checked, so the form shows the agreement as accepted unless the user
		// unchecks it.
		agreeCheckBox.setChecked(true);
		// params
		LayoutParams agreeCheckBoxParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		agreeCheckBoxParam.leftMargin = 18;
		// Left to right, the order is first text, title, then checkbox. The checkbox is
		// WRAP_CONTENT with no vertical rule, so it sits at the top of the row, not centred.
		agreeCheckBoxParam.addRule(RelativeLayout.RIGHT_OF, MIDDLE_AGREEMENT_TEXT_ID);
		agreementLayout.addView(agreeCheckBox, agreeCheckBoxParam);
		
		/**
		 * 代扣协议以下的工银E支付说明信息
		 */
		TextView gongShangLable = new TextView(context);
		gongShangLable.setId(GONGSHANG_FAQ_LABLE_ID);
		gongShangLable.setGravity(Gravity.CENTER_VERTICAL);
		gongShangLable.setText("注：首次支付请确认已开通工银E支付，如果未开通");
		gongShangLable.setTextColor(Color.rgb(64, 64, 64));
		gongShangLable.setTextSize(12);
		LayoutParams gongShangLableTextViewParam = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT );
		// The note spans the agreement row's width directly below it. Its height wraps its 12 sp
		// text, so a long note wraps onto more lines and pushes everything under it down.
		gongShangLableTextViewParam.addRule(RelativeLayout.BELOW,MIDDLE_AGREEMENT_LAYOUT_ID);
		gongShangLableTextViewParam.addRule(RelativeLayout.ALIGN_LEFT,MIDDLE_AGREEMENT_LAYOUT_ID);
		gongShangLableTextViewParam.addRule(RelativeLayout.ALIGN_RIGHT,MIDDLE_AGREEMENT_LAYOUT_ID);
		scrollContainterLayout.addView(gongShangLable, gongShangLableTextViewParam);
		
		// The second note line is a TextView, not a Button. Only its colour sets it apart, and no
		// click listener is attached here.
		TextView gongShangLableButton = new TextView(context);
		gongShangLableButton.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
		gongShangLableButton.setGravity(Gravity.CENTER_VERTICAL);
		gongShangLableButton.setText("点此开通");
		gongShangLableButton.setTextColor(Color.rgb(102, 153, 204));
		gongShangLableButton.setTextSize(12);
		LayoutParams gongShangLableButtonTextViewParam = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT );
		// It stacks under the first note and shares its edges, so both lines keep the header's
		// width through the chain of ALIGN rules.
		gongShangLableButtonTextViewParam.addRule(RelativeLayout.BELOW,GONGSHANG_FAQ_LABLE_ID);
		gongShangLableButtonTextViewParam.addRule(RelativeLayout.ALIGN_LEFT,GONGSHANG_FAQ_LABLE_ID);
		gongShangLableButtonTextViewParam.addRule(RelativeLayout.ALIGN_RIGHT,GONGSHANG_FAQ_LABLE_ID);
		scrollContainterLayout.addView(gongShangLableButton, gongShangLableButtonTextViewParam);

		// =====================================================下一步按钮===================================================
		Button nextBtn = new Button(context);
		nextBtn.setId(BOTTOM_NEXT_BTN_ID);
		nextBtn.setText("下一步");
		nextBtn.setTextSize(22);
		// 选择器
		 ColorStateList nextBtnColorStateList =
		 MySelector.createColorStateList(Color.WHITE, Color.WHITE,
		 Color.WHITE, Color.rgb(166, 166, 166));
		 // The four colours go to MySelector.createColorStateList. Only the last one is grey.
		 nextBtn.setTextColor(nextBtnColorStateList);
		 
		 // The background is a StateListDrawable from MySelector.newSelector built from three
		 // images, with null in the third slot.
		 StateListDrawable nextBtnDrawable = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bottom"),
					 MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bottom_press"), null, MyGetPicture.getDrawablePicture(context,
							 FusionField.mResPath+"a00000bottom_grey"));
		 nextBtn.setBackgroundDrawable(nextBtnDrawable);
		 
		// params
		LayoutParams nextBtnLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		// If the note line's id were removed, RelativeLayout would drop this BELOW rule and the
		// button would move to the top of the container, over the header.
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_BUTTON_ID);
		nextBtnLayoutParams.topMargin = 12;
		scrollContainterLayout.addView(nextBtn, nextBtnLayoutParams);

		// ================================================空白布局================================================
		RelativeLayout blankLayout = new RelativeLayout(context);
		// A 20 px spacer under the button keeps it off the very end of the scrolled content.
		blankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
		LayoutParams blankLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, 20);
		blankLayoutParams.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);

		scrollContainterLayout.addView(blankLayout, blankLayoutParams);

		// ===========================================================软键盘================================================
		// 数字键盘
		LinearLayout keyboard = new KeyBoardLayout().getKeyBoardCVV2Layout(context);
		// The keyboard gets a black background.
		keyboard.setBackgroundColor(Color.BLACK);
		LayoutParams keyLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The keyboard is full width and pinned to the root's bottom. Being added after the scroll
		// view, it is drawn on top of it.
		keyLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		rootLayout.addView(keyboard, keyLayoutParam);

		// 按钮以下的空白区，默认隐藏
		RelativeLayout keyboardBlankLayout = new RelativeLayout(context);
		keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		// The height uses integer division before multiplying. A screen height of 800 gives 800 /
		// 5 * 2 = 320 px, while 799 gives 159 * 2 = 318.
		LayoutParams keyboardBlankLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT, (FusionField.mScreenHeight / 5) * 2);
		// This spacer and the 20 px one both hang from the next button and overlap. When this one
		// is visible, it is the taller and sets how far the content reaches below the button.
		keyboardBlankLayoutParam.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		scrollContainterLayout.addView(keyboardBlankLayout, keyboardBlankLayoutParam);
		// Being GONE, it takes no space by default. Setting it VISIBLE through
		// KEYBOARD_BLANK_LAYOUT_ID lengthens the scrollable content.
		keyboardBlankLayout.setVisibility(View.GONE);

		// The caller gets only the root, so every later lookup of these views goes through the id
		// constants declared above.
		return rootLayout;
	};

}
