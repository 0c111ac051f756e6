/*
 * Builds the whole view tree for a card payment form in code and returns its root, with no XML
 * layout involved. The root RelativeLayout holds a title bar at the top, a ScrollView filling the
 * space below it, and a digit keypad pinned to the bottom edge. Inside the scroll view, one
 * RelativeLayout stacks these rows from top to bottom: a card info row, five input rows, an
 * agreement row, two hint lines, a next button and two blank spacers. Each row is placed by a
 * BELOW rule on the row before it and takes its width from the card info row. Every view that is
 * placed or looked up gets one of the fixed integer IDs declared here, and other code can use
 * these IDs to find the views.
 */
package com.brilavia.ui.layout320_480;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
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
 * The class keeps no state of its own. Each call to getCreditCardPayLayout builds a new tree, so
 * the ID constants are the only link between these views and any code that works with them later.
 */
public class CreditCardPayLayout {

	/**
	 * The IDs form one block from 120001 to 120033 and must stay unique within the tree.
	 * RelativeLayout rules and findViewById both match by number, so a duplicate would anchor a
	 * rule to the wrong view or return the wrong view.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 120001;
	/**
	 * The scroll view's own layout rule refers to TOP_TITLE_LAYOUT_ID, which is how it ends up
	 * below the title bar.
	 */
	public static final int SCROLL_VIEW_ID = 120002;

	// 上部卡的信息
	public static final int TOP_CARD_INFO_LAYOUT_ID = 120003;
	/**
	 * The card name's RIGHT_OF rule refers to this ID, so the name sits to the right of the logo.
	 */
	public static final int TOP_CARD_INFO_LOGO_ID = 120004;
	/**
	 * The card number is placed by ALIGN_LEFT and BELOW rules on this ID.
	 */
	public static final int TOP_CARD_INFO_NAME_ID = 120005;
	/**
	 * This view is created with preset digits, and its text can be replaced through this ID.
	 */
	public static final int TOP_CARD_INFO_NUM_ID = 120006;

	// 中部各种信息收集
	public static final int MIDDLE_NAME_INPUT_LAYOUT_ID = 120007;
	/**
	 * This ID goes to the editor inside the name row, not to the row itself.
	 */
	public static final int MIDDLE_NAME_INPUT_EDITTEXT_ID = 120008;
	public static final int MIDDLE_ID_NUM_INPUT_LAYOUT_ID = 120009;
	public static final int MIDDLE_ID_NUM_INPUT_EDITTEXT_ID = 120010;
	public static final int MIDDLE_VALID_DATE_INPUT_LAYOUT_ID = 120011;
	public static final int MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID = 120012;
	/**
	 * The CVV2 row has a different layout from the other input rows: an editor, an image tip and a
	 * text tip side by side.
	 */
	public static final int MIDDLE_CVV2_INPUT_LAYOUT_ID = 120013;
	public static final int MIDDLE_CVV2_EDITTEXT_ID = 120014;
	public static final int MIDDLE_CVV2_IMG_TIPS_ID = 120015;
	public static final int MIDDLE_CVV2_TEXT_TIPS_ID = 120016;
	public static final int MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID = 120017;
	public static final int MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID = 120018;
	/**
	 * The agreement row holds three views placed left to right: the "agree" text, the agreement
	 * title and the checkbox.
	 */
	public static final int MIDDLE_AGREEMENT_LAYOUT_ID = 120019;
	public static final int MIDDLE_AGREEMENT_TEXT_AGREE_ID = 120020;
	public static final int MIDDLE_AGREEMENT_TEXT_ID = 120021;
	public static final int MIDDLE_AGREEMENT_CHECKBOX_ID = 120022;

	// 底部下一步按钮和留白区域
	public static final int BOTTOM_NEXT_BTN_ID = 120023;
	/**
	 * This ID belongs to a fixed 20-pixel spacer placed under the next button.
	 */
	public static final int BOTTOM_BLOW_BLANK_LAYOUT_ID = 120024;
	
	// 当弹出键盘的时候，底下为键盘留的空白ID
	public static final int KEYBOARD_BLANK_LAYOUT_ID = 120025;

	// 各个editText旁边清除按钮的ID
	public static final int NAME_CLEAR_BTN_ID = 120026;
	/**
	 * Each clear-button ID is passed to CommonUtils.getInputEditText together with the ID of the
	 * editor it belongs to.
	 */
	public static final int PAPERS_CLEAR_BTN_ID = 120027;
	public static final int VALID_DATA_CLEAR_BTN_ID = 120028;
	public static final int CVV2_CLEAR_BTN_ID = 120029;
	public static final int PHONE_NUM_CLEAR_BTN_ID = 120030;
	/**
	 * This ID is set on the wrapper returned for the CVV2 editor, so the image tip has something
	 * to anchor its RIGHT_OF rule to.
	 */
	public static final int CVV2_EDITTEXT_LAYOUT_ID = 120031;

	// 工商银行快捷支付提示语
	public static final int GONGSHANG_FAQ_LABLE_ID = 120032;
	/**
	 * The next button is placed below the view with this ID.
	 */
	public static final int GONGSHANG_FAQ_LABLE_BUTTON_ID = 120033;

	/**
	 * 新建RelativeLayout，然后在里面画上各个UI 该方法是单独的frame的UI
	 */
	public RelativeLayout getCreditCardPayLayout(Activity context) {
		// Construction runs top to bottom: the root first, then the title bar and scroll view,
		// then each row in order, then the keypad, and finally the keypad spacer. A view must have
		// its ID before any rule that refers to that ID is laid out.
		RelativeLayout allUIGroup = new RelativeLayout(context);
		// 背景图
		allUIGroup.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				context, FusionField.mResPath + "a00000bg"));

		// 顶部的title
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(context);
		// The scroll view's BELOW rule finds the title bar through this ID.
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topTitleParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// -1 is the value RelativeLayout.TRUE, which switches on rules that take no anchor view.
		topTitleParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		allUIGroup.addView(topTitleLayout, topTitleParam);

		// 中间的滑动布局
		ScrollView scrollView = new ScrollView(context);
		scrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scrollViewParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The scroll view takes all the height below the title bar. The keypad is added to the
		// root later and draws over the bottom of the scroll view, which is why a spacer exists
		// further down.
		scrollViewParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		allUIGroup.addView(scrollView, scrollViewParam);

		// 滑动布局里面的各个子布局要放在里面
		RelativeLayout scrollContainterLayout = new RelativeLayout(context);
		// A ScrollView accepts only one direct child, so every row goes into this single
		// RelativeLayout.
		RelativeLayout.LayoutParams scrollContainterLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollView
				.addView(scrollContainterLayout, scrollContainterLayoutParam);

		// 上部卡的信息
		RelativeLayout cardInfoLayout = new RelativeLayout(context);
		cardInfoLayout.setId(TOP_CARD_INFO_LAYOUT_ID); // 需要设置ID
		RelativeLayout.LayoutParams cardInfoLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 62);
		cardInfoLayoutParam.leftMargin = 10;
		cardInfoLayoutParam.topMargin = 10;
		cardInfoLayoutParam.rightMargin = 10;
		cardInfoLayoutParam.bottomMargin = 5;
		scrollContainterLayout.addView(cardInfoLayout, cardInfoLayoutParam);

		ImageView cardLogo = new ImageView(context);
		// No image is set on the logo here, so it stays empty until other code gives it one.
		cardLogo.setId(TOP_CARD_INFO_LOGO_ID);
		RelativeLayout.LayoutParams cardIconParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The 6-pixel top margin moves the logo down within the 62-pixel row.
		cardIconParam.topMargin = 6;
		cardInfoLayout.addView(cardLogo, cardIconParam);

		TextView cardName = new TextView(context);
		cardName.setId(TOP_CARD_INFO_NAME_ID);
		// The card name and the card number are both set to preset text at build time.
		cardName.setText("中国农业银行信用卡");
		cardName.setTextColor(0xff404040);
		cardName.setTextSize(12);
		RelativeLayout.LayoutParams cardNameParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		cardNameParam.leftMargin = 14;
		cardNameParam.addRule(RelativeLayout.RIGHT_OF, TOP_CARD_INFO_LOGO_ID);
		cardInfoLayout.addView(cardName, cardNameParam);

		TextView cardNum = new TextView(context);
		cardNum.setId(TOP_CARD_INFO_NUM_ID);
		cardNum.setText("6228480000000000");
		cardNum.setTextColor(0xff404040);
		cardNum.setTextSize(12);
		RelativeLayout.LayoutParams cardNumParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		cardNumParam.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_CARD_INFO_NAME_ID);
		// ALIGN_LEFT and BELOW together stack the number directly under the name with their left
		// edges lined up.
		cardNumParam.addRule(RelativeLayout.BELOW, TOP_CARD_INFO_NAME_ID);
		cardInfoLayout.addView(cardNum, cardNumParam);

		// 姓名————————开始
		RelativeLayout nameInputLayout = new RelativeLayout(context);
		nameInputLayout.setId(MIDDLE_NAME_INPUT_LAYOUT_ID);
		// CENTER_VERTICAL centres the editor wrapper inside the background image of the row.
		nameInputLayout.setGravity(Gravity.CENTER_VERTICAL);
		nameInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				context, FusionField.mResPath + "a00000single_input_bg_img"));

		RelativeLayout.LayoutParams nameInputLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Aligning both edges to the card info row makes the name row exactly as wide as that row,
		// even though it is set to FILL_PARENT.
		nameInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_CARD_INFO_LAYOUT_ID);
		nameInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT,
				TOP_CARD_INFO_LAYOUT_ID);
		nameInputLayoutParam.addRule(RelativeLayout.BELOW, TOP_CARD_INFO_LAYOUT_ID);
		
		// 姓名输入框
		scrollContainterLayout.addView(nameInputLayout, nameInputLayoutParam);
		// Every input row is built through this helper. The arguments are: length filters, editor
		// ID, clear-button ID, an input type (here -1, where other rows pass an InputType value),
		// hint text, a key listener and a background name.
		RelativeLayout nameEditText = CommonUtils.getInputEditText(
				context,
				new InputFilter[] { new InputFilter.LengthFilter(16) },
				MIDDLE_NAME_INPUT_EDITTEXT_ID,
				NAME_CLEAR_BTN_ID, -1, "姓名", null,null);
		RelativeLayout.LayoutParams nameEditTextParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		nameInputLayout.addView(nameEditText, nameEditTextParams);
		// 姓名————————结束

		// 身份证号——————开始
		RelativeLayout IDNumInputLayout = new RelativeLayout(context);
		IDNumInputLayout.setId(MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
		IDNumInputLayout.setGravity(Gravity.CENTER_VERTICAL);
		IDNumInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				context, FusionField.mResPath + "a00000single_input_bg_img"));
		RelativeLayout.LayoutParams IDNumInputLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The name row has no top margin because the 5-pixel bottom margin of the card info row
		// already gives it a gap. Each row after it uses 8 pixels.
		IDNumInputLayoutParam.topMargin = 8;
		IDNumInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_CARD_INFO_LAYOUT_ID);
		IDNumInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT,
				TOP_CARD_INFO_LAYOUT_ID);
		// The rows form a chain, with each one BELOW the one before. A row inserted into the chain
		// needs the next row's BELOW rule pointed at the new row's ID.
		IDNumInputLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_NAME_INPUT_LAYOUT_ID);

		// 身份证输入框
		scrollContainterLayout.addView(IDNumInputLayout, IDNumInputLayoutParam);
		// The ID number is capped at 18 characters, and the name is capped at 16.
		RelativeLayout IDNumEditText = CommonUtils.getInputEditText(
				context,
				new InputFilter[] { new InputFilter.LengthFilter(18) },
				MIDDLE_ID_NUM_INPUT_EDITTEXT_ID, PAPERS_CLEAR_BTN_ID, -1, "身份证号码",
				null,null);
		RelativeLayout.LayoutParams IDNumEditTextParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		IDNumInputLayout.addView(IDNumEditText, IDNumEditTextParams);
		// 身份证号——————结束

		// 有效期————————开始
		RelativeLayout validDateInputLayout = new RelativeLayout(context);
		validDateInputLayout.setId(MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
		validDateInputLayout.setGravity(Gravity.CENTER_VERTICAL);
		validDateInputLayout
				.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context,
						FusionField.mResPath + "a00000single_input_bg_img"));
		RelativeLayout.LayoutParams validDateInputLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		validDateInputLayoutParam.topMargin = 8;
		validDateInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_CARD_INFO_LAYOUT_ID);
		validDateInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT,
				TOP_CARD_INFO_LAYOUT_ID);
		validDateInputLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_ID_NUM_INPUT_LAYOUT_ID);

		// 有效期输入框
		scrollContainterLayout.addView(validDateInputLayout,
				validDateInputLayoutParam);
		// The expiry field takes 4 digits. Using the example in its hint, a card showing 05/15 is
		// entered as 0515, and the LengthFilter rejects a fifth digit.
		RelativeLayout validDateEditText = CommonUtils.getInputEditText(
				context,
				new InputFilter[] { new InputFilter.LengthFilter(4) },
				MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID, VALID_DATA_CLEAR_BTN_ID,
				InputType.TYPE_CLASS_NUMBER, "卡正面有效期，如05/15就输入0515", null,null);
		RelativeLayout.LayoutParams validDateEditTextParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		validDateInputLayout.addView(validDateEditText, validDateEditTextParams);
		// 有效期————————结束

		// CVV2---------开始
		RelativeLayout CVV2InputLayout = new RelativeLayout(context);
		CVV2InputLayout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
		// Unlike the other input rows, the CVV2 row has a fixed height of 50 pixels and no
		// background of its own. The background name is passed to the editor wrapper instead, as
		// the last argument below.
		RelativeLayout.LayoutParams CVV2InputLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 50);
		CVV2InputLayoutParam.topMargin = 8;
		CVV2InputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_CARD_INFO_LAYOUT_ID);
		CVV2InputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT,
				TOP_CARD_INFO_LAYOUT_ID);
		CVV2InputLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
		// CVV2位数框
		scrollContainterLayout.addView(CVV2InputLayout, CVV2InputLayoutParam);
		// TYPE_TEXT_VARIATION_PASSWORD masks the characters as they are typed.
		// DigitsKeyListener(false, false) accepts only the digits 0 to 9, with no sign and no
		// decimal point. The value is capped at 4 characters.
		RelativeLayout CVV2EditText = CommonUtils.getInputEditText(
				context,
				new InputFilter[] { new InputFilter.LengthFilter(4) },
				MIDDLE_CVV2_EDITTEXT_ID, CVV2_CLEAR_BTN_ID,
				InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD, "CVV2" , 
				new DigitsKeyListener(false, false),"a00000single_input_bg_img");
		// 添加id，使CVV2图片提示能参照其布局
		CVV2EditText.setId(CVV2_EDITTEXT_LAYOUT_ID);
		// The CVV2 editor is fixed at 80 pixels wide, which leaves the rest of the row to the
		// image tip and the text tip.
		RelativeLayout.LayoutParams CVV2EditTextParams = new RelativeLayout.LayoutParams(
				80, RelativeLayout.LayoutParams.FILL_PARENT);
		CVV2InputLayout.addView(CVV2EditText, CVV2EditTextParams);
		
		// CVV2 文字提示在右边
		TextView CVV2TextTips = new TextView(context);
		CVV2TextTips.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
		CVV2TextTips.setText("卡背面签名栏\n" + "后三位数字");
		android.widget.RelativeLayout.LayoutParams CVV2TextTipsParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		CVV2TextTips.setTextColor(0xff7f7f7f);
		CVV2TextTips.setTextSize(12);
		CVV2TextTips.setGravity(Gravity.CENTER_VERTICAL);
		// The text tip is pinned to the right edge and fills the row height. Its gravity then
		// centres the two lines of text vertically.
		CVV2TextTipsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		CVV2InputLayout.addView(CVV2TextTips, CVV2TextTipsParams);

		// CVV2图片提示
		ImageView CVV2ImgTips = new ImageView(context);
		CVV2ImgTips.setId(MIDDLE_CVV2_IMG_TIPS_ID);
		CVV2ImgTips.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				context, FusionField.mResPath + "a00000cvv2_tips_img"));
		// The width is FILL_PARENT, but the RIGHT_OF and LEFT_OF rules below limit the image tip
		// to the gap between the editor and the text tip.
		android.widget.RelativeLayout.LayoutParams CVV2ImgTipsParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);

		// 图片提示在CVV2输入框右边，在文字提示框左边
		CVV2ImgTipsParams.addRule(RelativeLayout.RIGHT_OF,
				CVV2_EDITTEXT_LAYOUT_ID);
		// The text tip is added after this rule is written. That still works because
		// RelativeLayout resolves rules by ID once all the children are attached, not in the order
		// they are added.
		CVV2ImgTipsParams.addRule(RelativeLayout.LEFT_OF,
				MIDDLE_CVV2_TEXT_TIPS_ID);

		// The 10-pixel left margin keeps the image tip from touching the editor.
		CVV2ImgTipsParams.leftMargin = 10;
		
		CVV2InputLayout.addView(CVV2ImgTips, CVV2ImgTipsParams);
		// CVV2---------结束

		// 手机号——————开始
		RelativeLayout phoneNumInputLayout = new RelativeLayout(context);
		phoneNumInputLayout.setId(MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
		phoneNumInputLayout.setGravity(Gravity.CENTER_VERTICAL);
		phoneNumInputLayout
				.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context,
						FusionField.mResPath + "a00000single_input_bg_img"));
		RelativeLayout.LayoutParams phoneNumInputLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		phoneNumInputLayoutParam.topMargin = 8;
		phoneNumInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_CARD_INFO_LAYOUT_ID);
		phoneNumInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT,
				TOP_CARD_INFO_LAYOUT_ID);
		phoneNumInputLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_CVV2_INPUT_LAYOUT_ID);

		// 手机号输入框
		scrollContainterLayout.addView(phoneNumInputLayout,
				phoneNumInputLayoutParam);
		RelativeLayout phoneNumEditText = CommonUtils.getInputEditText(
				context,
				new InputFilter[] { new InputFilter.LengthFilter(11) },
				MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID, PHONE_NUM_CLEAR_BTN_ID,
				InputType.TYPE_CLASS_NUMBER, "银行预留手机号", null,null);
		RelativeLayout.LayoutParams phoneNumEditTextParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		phoneNumInputLayout.addView(phoneNumEditText, phoneNumEditTextParams);
		// 手机号——————结束

		// 协议———————开始
		RelativeLayout agreementLayout = new RelativeLayout(context);
		agreementLayout.setId(MIDDLE_AGREEMENT_LAYOUT_ID);
		agreementLayout.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams agreementLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 52);
		agreementLayoutParam.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_CARD_INFO_LAYOUT_ID);
		agreementLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT,
				TOP_CARD_INFO_LAYOUT_ID);
		agreementLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);

		// 协议布局
		scrollContainterLayout.addView(agreementLayout,
				agreementLayoutParam);

		// 同意
		TextView agreementAgreeText = new TextView(context);
		agreementAgreeText.setId(MIDDLE_AGREEMENT_TEXT_AGREE_ID);
		agreementAgreeText.setText("同意");
		agreementAgreeText.setTextSize(16);
		agreementAgreeText.setTextColor(0xff404040);
		agreementAgreeText.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams agreementAgreeTextParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		// The "agree" text has no position rule, so it sits at the top left of the row. The other
		// two views are chained to its right.
		agreementLayout.addView(agreementAgreeText, agreementAgreeTextParam);

		// 协议文本
		TextView agreementText = new TextView(context);
		agreementText.setId(MIDDLE_AGREEMENT_TEXT_ID);
		agreementText.setText("《银通快捷支付协议》");
		agreementText.setTextSize(12);
		agreementText.setTextColor(0xff106ab2);
		agreementText.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams agreementTextParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		// The agreement title sits 10 pixels to the right of the "agree" text, and the checkbox
		// sits 14 pixels to the right of the title.
		agreementTextParam.addRule(RelativeLayout.RIGHT_OF,
				MIDDLE_AGREEMENT_TEXT_AGREE_ID);
		agreementTextParam.leftMargin = 10;
		agreementLayout.addView(agreementText, agreementTextParam);

		// 选择框
		CheckBox agreeCheckBox = new CheckBox(context);
		agreeCheckBox.setId(MIDDLE_AGREEMENT_CHECKBOX_ID);
		// The checkbox starts out checked.
		agreeCheckBox.setChecked(true);
		RelativeLayout.LayoutParams agreeCheckBoxParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		agreeCheckBoxParam.leftMargin = 14;
		agreeCheckBoxParam.addRule(RelativeLayout.RIGHT_OF,
				MIDDLE_AGREEMENT_TEXT_ID);
		agreementLayout.addView(agreeCheckBox, agreeCheckBoxParam);
		// 协议———————结束

		TextView gongShangLable = new TextView(context);
		gongShangLable.setId(GONGSHANG_FAQ_LABLE_ID);
		gongShangLable.setGravity(Gravity.CENTER_VERTICAL);
		gongShangLable.setText("注：首次支付请确认已开通工银E支付，如果未开通");
		gongShangLable.setTextColor(0xff404040);
		gongShangLable.setTextSize(12);
		RelativeLayout.LayoutParams gongShangLableTextViewParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// This hint takes both its edges from the agreement row. That row takes its edges from the
		// card info row, so the hint ends up with the same column width.
		gongShangLableTextViewParam.addRule(RelativeLayout.BELOW,
				MIDDLE_AGREEMENT_LAYOUT_ID);
		gongShangLableTextViewParam.addRule(RelativeLayout.ALIGN_LEFT,
				MIDDLE_AGREEMENT_LAYOUT_ID);
		gongShangLableTextViewParam.addRule(RelativeLayout.ALIGN_RIGHT,
				MIDDLE_AGREEMENT_LAYOUT_ID);
		scrollContainterLayout.addView(gongShangLable,
				gongShangLableTextViewParam);

		// This text is styled in a link colour, but no click handler is attached here. Any action
		// has to be set through its ID.
		TextView gongShangLableButton = new TextView(context);
		gongShangLableButton.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
		gongShangLableButton.setGravity(Gravity.CENTER_VERTICAL);
		gongShangLableButton.setText("点此开通");
		gongShangLableButton.setTextColor(0xff6699cc);
		gongShangLableButton.setTextSize(12);
		RelativeLayout.LayoutParams gongShangLableButtonTextViewParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The link text goes directly under the hint line and has the same width.
		gongShangLableButtonTextViewParam.addRule(RelativeLayout.BELOW,
				GONGSHANG_FAQ_LABLE_ID);
		gongShangLableButtonTextViewParam.addRule(RelativeLayout.ALIGN_LEFT,
				GONGSHANG_FAQ_LABLE_ID);
		gongShangLableButtonTextViewParam.addRule(RelativeLayout.ALIGN_RIGHT,
				GONGSHANG_FAQ_LABLE_ID);
		scrollContainterLayout.addView(gongShangLableButton,
				gongShangLableButtonTextViewParam);
		// 下一步按钮——————开始
		Button nextBtn = new Button(context);
		nextBtn.setId(BOTTOM_NEXT_BTN_ID);
		nextBtn.setText("下一步");
		nextBtn.setTextSize(14);
		// Three white colours and one grey colour are passed here. Which button state each one
		// applies to is decided by MySelector.createColorStateList.
		ColorStateList nextBtnColorStateList = MySelector.createColorStateList(
				0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFA6A6A6);
		nextBtn.setTextColor(nextBtnColorStateList);
		// Three drawables and one null are passed here, with the null in the third slot. How each
		// one maps to a button state is decided by MySelector.newSelector.
		StateListDrawable nextBtnDrawable = MySelector.newSelector(context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath
						+ "a00000bottom"), MyGetPicture.getDrawablePicture(
						context, FusionField.mResPath
								+ "a00000bottom_press"), null,
				MyGetPicture.getDrawablePicture(context,
						FusionField.mResPath + "a00000bottom_grey"));
		nextBtn.setBackgroundDrawable(nextBtnDrawable);
		RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_CARD_INFO_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,
				TOP_CARD_INFO_LAYOUT_ID);
		// The next button hangs below the link text, so the whole column of rows ends with this
		// button.
		nextBtnLayoutParams
				.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_BUTTON_ID);
		// The 12-pixel top margin separates the button from the hint lines above it.
		nextBtnLayoutParams.topMargin = 12;
		scrollContainterLayout.addView(nextBtn, nextBtnLayoutParams);
		// 留空
		RelativeLayout blankLayout = new RelativeLayout(context);
		blankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
		// The fixed 20-pixel blank under the button gives the end of the scrolled content some
		// room at the bottom.
		RelativeLayout.LayoutParams blankLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 20);
		blankLayoutParams.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		scrollContainterLayout.addView(blankLayout, blankLayoutParams);

		// 键盘部分导入   这个是Cvv2的键盘
		LinearLayout keyboard = new KeyBoardLayout()
				.getKeyBoardCVV2Layout(context);
		// The keypad gets a solid black background so that the scroll content it covers does not
		// show through.
		keyboard.setBackgroundColor(Color.BLACK);
		// The keypad is added to the root, not to the scroll view, so it stays fixed at the bottom
		// while the rows scroll.
		RelativeLayout.LayoutParams keyboardParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// 键盘在底部
		keyboardParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		allUIGroup.addView(keyboard, keyboardParam);

		// 要保证当弹出键盘的时候，scrollView能到达的最底部的东西下部能有一块和键盘一样高的空白区域
		// 滑动的区域会到这
		RelativeLayout keyboardBlankLayout = new RelativeLayout(context);
		keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		RelativeLayout.LayoutParams keyboardBlankLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, FusionField.mScreenHeight / 5 * 2);
		// This spacer and the 20-pixel blank are both BELOW the next button and overlap each
		// other. When this spacer is visible, its 192 pixels or so set how far the content
		// reaches, which lets the rows scroll clear of the keypad.
		keyboardBlankLayoutParam.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		scrollContainterLayout
				.addView(keyboardBlankLayout, keyboardBlankLayoutParam);
		// 这块空白区域初始隐藏
		keyboardBlankLayout.setVisibility(View.GONE);

		// The root is returned without being attached to any window. The caller decides where it
		// is displayed.
		return allUIGroup;
	}
}
