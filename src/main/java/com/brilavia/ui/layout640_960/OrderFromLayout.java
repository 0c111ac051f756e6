/*
 * Builds, in code only, a card-entry screen: a root RelativeLayout holding a title bar, a
 * scrolling body and a digit keyboard pinned to the bottom. The body stacks an order summary,
 * built by the OrderInfoLayout of the layout800_1280 package, above a middle section. That section
 * holds a bank picker, a card-number field, a tip line, a next button and a hidden spacer. Every
 * view is placed by RelativeLayout rules that name sibling ids, so the ids set here are what those
 * rules resolve against, and what any later findViewById on the returned tree would use.
 */
package com.brilavia.ui.layout640_960;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
 * Stateless; each call builds a new view tree, so the same ids repeat across trees and must be
 * looked up in the tree that was returned.
 */
public class OrderFromLayout {
	/**
	 * 滚动层ID
	 */
	public static final int SCORLLVIEW_ID = 700002;
	/**
	 * 订单上部信息layout id
	 */
	public static final int TOP_ORDER_INFO_LAYOUT_ID = 700001;

	/**
	 * 中部内容layout id
	 */
	public static final int MIDDLE_CONTENT_LAYOUT_ID = 700003;

	/**
	 * 顶部标题layout id
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 700004;


	/**
	 * 两个输入框所在layout id
	 */
	public static final int MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID = 700005;
	/**
	 * 选择银行按钮id
	 */
	public static final int MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID = 700006;

	/**
	 * 输入银行卡号id
	 */
	public static final int MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID = 700007;

	/**
	 * Ids of the tip line and of the label inside the bank picker; the tip id is the anchor the
	 * next button is placed BELOW.
	 */
	public static final int MIDDLE_CONTENT_TIPS_TEXT_ID = 700008;
	public static final int MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID = 700009;

	/**
	 * 下一步按钮id
	 */
	public static final int MIDDLE_CONTENT_NEXT_BTN_ID = 700010;

	/**
	 * 银行log图片id
	 */
	public static final int MIDDLE_CONTENT_BANK_LOGO_ID = 700011;

	/**
	 * Id of the spacer placed under the next button, which is created GONE.
	 */
	public static final int KEYBOARD_BLANK_LAYOUT_ID = 700012;
	
	/**
	 * 清除按钮ID
	 */
	public static final int CLEAR_BTN_ID = 700013;

	/**
	 * Returns a new root with no parent; the caller must set it as content or add it somewhere.
	 * The Activity serves as the Context for every view and for loading drawables.
	 */
	public View getOrderFromLayout(Activity context) {

		// A RelativeLayout root lets the scroll view sit BELOW the title while the keyboard is
		// pinned with ALIGN_PARENT_BOTTOM over the same area.
		RelativeLayout myRootLayout = new RelativeLayout(context);
		myRootLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				context, FusionField.mResPath + "a00000bg"));

		// top title start
		TopLayout topLayout = new TopLayout();
		RelativeLayout title = topLayout.getTopLayout(context);
		// The title needs this id by layout time, because the scroll view's BELOW rule resolves it
		// among the root's children.
		title.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		myRootLayout.addView(title, titleLayoutParams);
		// top title end

		// 顶部用于放置商品信息的layout start
		ScrollView scorllView = new ScrollView(context);
		scorllView.setId(SCORLLVIEW_ID);
		RelativeLayout.LayoutParams scorllViewLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		scorllViewLayoutParams.addRule(RelativeLayout.BELOW,
				TOP_TITLE_LAYOUT_ID);
		myRootLayout.addView(scorllView, scorllViewLayoutParams);

		RelativeLayout containterLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams containterLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		// A ScrollView takes only one direct child, so all scrolling content goes into this
		// container.
		scorllView.addView(containterLayout, containterLayoutParams);

		com.brilavia.ui.layout800_1280.OrderInfoLayout orderInfoLayout = new com.brilavia.ui.layout800_1280.OrderInfoLayout();
		View topOrderInfoLayout = orderInfoLayout.getOrderInfoLayout(context);
		topOrderInfoLayout.setId(TOP_ORDER_INFO_LAYOUT_ID);
		// Solid background and 20 px bottom padding; the middle section is placed BELOW this view,
		// so it starts 20 px under the header's last line of content.
		topOrderInfoLayout.setBackgroundColor(0xfffef6e6);
		RelativeLayout.LayoutParams topOrderInfoLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		topOrderInfoLayout.setPadding(0, 0, 0, 20);
		containterLayout.addView(topOrderInfoLayout, topOrderInfoLayoutParams);
		// 顶部用于放置商品信息的layout end

		// 中部内容布局layout start
		RelativeLayout middleContentLayout = new RelativeLayout(context);
		middleContentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
		RelativeLayout.LayoutParams middleContentLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		middleContentLayoutParams.addRule(RelativeLayout.BELOW,
				TOP_ORDER_INFO_LAYOUT_ID);
		containterLayout.addView(middleContentLayout,
				middleContentLayoutParams);

		// 生成水平中部线 start
		TextView orderInfoBottomHorizontalLine = new TextView(context);
		orderInfoBottomHorizontalLine.setBackgroundColor(0xffcfcfcf);
		// A full-width view only 1 px high, added first to the middle section, draws the divider
		// line under the order header.
		RelativeLayout.LayoutParams orderInfoBottomHorizontalLineParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 1);
		middleContentLayout.addView(orderInfoBottomHorizontalLine,
				orderInfoBottomHorizontalLineParams);
		// 生成水平中部线 end

		// 卡号layout start
		RelativeLayout inputLayout = new RelativeLayout(context);
		inputLayout.setId(MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);// 用于各控件定位
		inputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				context, FusionField.mResPath + "a00000two_inputs_bg_img"));
		// Fixed 160 px height with 22 px side margins and a 26 px top margin; the 82 px picker
		// plus the 78 px card row inside add up to exactly 160.
		RelativeLayout.LayoutParams inputLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 160);
		inputLayoutParams.leftMargin = 22;
		inputLayoutParams.rightMargin = 22;
		inputLayoutParams.topMargin = 26;
		middleContentLayout.addView(inputLayout, inputLayoutParams);
		// 卡号layout end

		// 选择银行layout start
		RelativeLayout chooseBankLayout = new RelativeLayout(context);
		chooseBankLayout.setId(MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		chooseBankLayout.setBackgroundDrawable(MyGetPicture
				.getDrawablePicture(context, FusionField.mResPath
						+ "a00000choose_bank_btn_img"));
		RelativeLayout.LayoutParams chooseBankLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 82);
		inputLayout.addView(chooseBankLayout, chooseBankLayoutParams);

		ImageView bankLogo = new ImageView(context);
		bankLogo.setId(MIDDLE_CONTENT_BANK_LOGO_ID);
		// Fixed 54x54 logo centred vertically in the 82 px picker row, which leaves (82 - 54) / 2
		// = 14 px above and below it.
		RelativeLayout.LayoutParams bankLogoLayoutParams = new RelativeLayout.LayoutParams(54, 54);
		bankLogoLayoutParams
				.addRule(RelativeLayout.CENTER_VERTICAL);
		bankLogoLayoutParams.leftMargin = 10;
		chooseBankLayout.addView(bankLogo, bankLogoLayoutParams);
		// Starts GONE; while it is GONE the label's RIGHT_OF rule has no visible anchor, so the
		// label starts at the picker's left edge plus its 16 px margin.
		bankLogo.setVisibility(View.GONE);

		TextView chooseBankText = new TextView(context);
		chooseBankText.setId(MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID);
		chooseBankText.setText("请选择银行");
		chooseBankText.setTextColor(0xff404040);
		chooseBankText.setTextSize(20);
		chooseBankText.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams chooseBankTextParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 82);
		chooseBankTextParams.leftMargin = 16;
		chooseBankTextParams.rightMargin = 16;
		chooseBankTextParams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_CONTENT_BANK_LOGO_ID);
		chooseBankLayout.addView(chooseBankText, chooseBankTextParams);
		// 选择银行layout end

		// 输入卡号start
		InputFilter[] edittextInputFilters = { new LengthFilter(23) };
		// The LengthFilter stops input at 23 characters. The helper receives the card-number and
		// clear-button ids defined above, and the row it returns is placed BELOW the picker inside
		// the same 160 px box.
		RelativeLayout cardNumEditTextLayout = CommonUtils
				.getInputEditText(context, edittextInputFilters,
						MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID,
						CLEAR_BTN_ID,
						0, "输入银行卡号", null, null);
		RelativeLayout.LayoutParams cardNumEditTextParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 78);
		cardNumEditTextParams.rightMargin = 16;
		cardNumEditTextParams.leftMargin = 6;
		cardNumEditTextParams.addRule(RelativeLayout.BELOW,
				MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		inputLayout.addView(cardNumEditTextLayout, cardNumEditTextParams);
		// 输入卡号end

		// 支付提示用text start
		TextView payTipsTextView = new TextView(context);
		payTipsTextView.setId(MIDDLE_CONTENT_TIPS_TEXT_ID);
		payTipsTextView.setText("请按提示完成支付操作");
		payTipsTextView.setTextColor(0xff7f7f7f);
		payTipsTextView.setTextSize(16);
		RelativeLayout.LayoutParams payTipsTextViewParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		payTipsTextViewParams.topMargin = 16;
		// Aligning both left and right edges to the input box makes the tip exactly as wide as
		// that box, inside the same 22 px side margins.
		payTipsTextViewParams.addRule(RelativeLayout.ALIGN_LEFT,
				MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		payTipsTextViewParams.addRule(RelativeLayout.ALIGN_RIGHT,
				MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		payTipsTextViewParams.addRule(RelativeLayout.BELOW,
				MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		middleContentLayout.addView(payTipsTextView, payTipsTextViewParams);
		// 支付提示用text end

		// 下一步按钮start
		Button nextBtn = new Button(context);
		nextBtn.setId(MIDDLE_CONTENT_NEXT_BTN_ID);
		nextBtn.setText("下一步");
		nextBtn.setTextSize(24);
		// Text colour and background are state lists. The grey drawable is the one passed for the
		// disabled state, and it shows at once because the button is created disabled below.
		ColorStateList buttonTextColorList = MySelector.createColorStateList(
				0xffffffff, 0xffffffff, 0xffffffff, 0xffa6a6a6);
		nextBtn.setTextColor(buttonTextColorList);
		StateListDrawable buttonBackgroudDrawable = MySelector.newSelector(
				context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath
						+ "a00000bottom"), // 普通时的背景
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath
						+ "a00000bottom_press"), // 按下时的背景
				null, // 选中时的背景
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath
						+ "a00000bottom_grey")); // 不可用时的背景
		nextBtn.setBackgroundDrawable(buttonBackgroudDrawable);
		RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,
				MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,
				MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW,
				MIDDLE_CONTENT_TIPS_TEXT_ID);
		nextBtnLayoutParams.topMargin = 26;
		// Starts disabled and stays so until setEnabled(true) is called on the view with
		// MIDDLE_CONTENT_NEXT_BTN_ID.
		nextBtn.setEnabled(false);
		middleContentLayout.addView(nextBtn, nextBtnLayoutParams);

		// 下一步按钮end

		// 数字键盘
		KeyBoardLayout keyBoardLayout = new KeyBoardLayout();
		// The keyboard is a child of the root, not of the scroll content, so it stays fixed at the
		// bottom while the body scrolls. It is added after the scroll view, so it is drawn on top
		// of it.
		LinearLayout keyBoard = keyBoardLayout.getKeyBoardCVV2Layout(context);
		keyBoard.setBackgroundColor(0xff000000);
		RelativeLayout.LayoutParams keyBoardLayoutParam = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		keyBoardLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
				RelativeLayout.TRUE);
		myRootLayout.addView(keyBoard, keyBoardLayoutParam);

		RelativeLayout keyboardBlankLayout = new RelativeLayout(context);
		keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		RelativeLayout.LayoutParams keyBoardLayoutBlankLayoutParam = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, FusionField.mScreenHeight/5*2);
		keyBoardLayoutBlankLayoutParam.addRule(RelativeLayout.BELOW,
				MIDDLE_CONTENT_NEXT_BTN_ID);
		middleContentLayout.addView(keyboardBlankLayout,
				keyBoardLayoutBlankLayoutParam);
		// Created GONE so it takes no space; making it visible lengthens the scroll content by
		// that height below the next button.
		keyboardBlankLayout.setVisibility(View.GONE);

		return myRootLayout;
	}
}
