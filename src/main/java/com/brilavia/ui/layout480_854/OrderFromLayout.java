/*
 * Builds the card-entry payment screen in code and returns the root of a new view tree. The root
 * holds three things: a title bar at the top, a ScrollView below it, and a keyboard pinned to the
 * bottom. The ScrollView holds the order summary from OrderInfoLayout, followed by the bank-card
 * block, a tip line, a disabled next button and a hidden spacer. Children are placed with
 * RelativeLayout rules that name their anchors by sibling id. The public id constants are the same
 * values, so any holder of the tree can look these widgets up with findViewById.
 */
package com.brilavia.ui.layout480_854;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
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
 * 
 * 主界面
 * 
 */
public class OrderFromLayout {

	/**
	 * RelativeLayout rules such as BELOW and RIGHT_OF find their anchors by these values, so an id
	 * used in a rule must be set on a sibling in the same parent. The 7000xx range keeps them
	 * apart from OrderInfoLayout's 6000xx ids, which live in the same tree.
	 */
	public static final int TOP_ORDER_INFO_LAYOUT_ID = 700001;
	public static final int SCORLLVIEW_ID = 700002;
	public static final int MIDDLE_CONTENT_LAYOUT_ID = 700003;
	public static final int TOP_TITLE_LAYOUT_ID = 700004;
	public static final int MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID = 700005;
	public static final int MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID = 700006;
	public static final int MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID = 700007;

	public static final int MIDDLE_CONTENT_TIPS_TEXT_ID = 700008;
	public static final int MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID = 700009;
	public static final int MIDDLE_CONTENT_NEXT_BTN_ID = 700010;
	public static final int MIDDLE_CONTENT_BANK_LOGO_ID = 700011;
	public static final int KEYBOARD_BLANK_LAYOUT_ID = 700012;

	/**
	 * Passed to CommonUtils.getInputEditText together with the card-number field id.
	 */
	public static final int CLEAR_BTN_ID = 700013;

	/**
	 * Nothing is cached, so each call creates new views bound to the given activity and returns a
	 * root that is not yet attached anywhere.
	 */
	public View getOrderFromLayout(Activity activity) {
		RelativeLayout layout = new RelativeLayout(activity);
		layout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,
				FusionField.mResPath + "a00000bg"));

		// 顶部标题
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(activity);
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		LayoutParams topTitleParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout.addView(topTitleLayout, topTitleParams);

		// 商品信息 + 主体界面
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCORLLVIEW_ID);
		LayoutParams scorllViewLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Fills the rest of the root under the title. The BELOW rule works because the title is a
		// sibling in the same root and carries TOP_TITLE_LAYOUT_ID.
		scorllViewLayoutParams.addRule(RelativeLayout.BELOW,
				TOP_TITLE_LAYOUT_ID);
		layout.addView(scrollView, scorllViewLayoutParams); // add ScrollView

		RelativeLayout containterLayout = new RelativeLayout(activity);
		LayoutParams containterLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// A ScrollView takes a single direct child, so everything that scrolls goes into this one
		// container.
		scrollView.addView(containterLayout, containterLayoutParams);

		// 商品信息界面
		View topOrderInfoLayout = new OrderInfoLayout()
				.getOrderInfoLayout(activity);
		topOrderInfoLayout.setId(TOP_ORDER_INFO_LAYOUT_ID);
		topOrderInfoLayout.setBackgroundColor(0xfffef6e6);
		LayoutParams topOrderInfoLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		// The 20 px bottom padding adds space inside the order panel, above the divider that opens
		// the middle content.
		topOrderInfoLayout.setPadding(0, 0, 0, 20);

		containterLayout.addView(topOrderInfoLayout, topOrderInfoLayoutParams);

		// 主体（银行卡信息）
		RelativeLayout middleContentLayout = new RelativeLayout(activity);
		middleContentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
		LayoutParams middleContentLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Placed BELOW the order panel, so it moves down whenever that panel grows taller.
		middleContentLayoutParams.addRule(RelativeLayout.BELOW,
				TOP_ORDER_INFO_LAYOUT_ID);
		containterLayout.addView(middleContentLayout,
				middleContentLayoutParams);

		// A 1 px high TextView with only a background color acts as a divider. It has no position
		// rules, so it sits at the top-left of the middle content, directly under the order panel.
		TextView orderInfoBottomLine = new TextView(activity);
		orderInfoBottomLine.setBackgroundColor(0xffcfcfcf);
		LayoutParams orderInfoBottomLineParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 1);
		middleContentLayout.addView(orderInfoBottomLine,
				orderInfoBottomLineParams);

		// 银行卡和持卡人
		RelativeLayout cardNameAndNumLayout = new RelativeLayout(activity);
		cardNameAndNumLayout.setId(MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		cardNameAndNumLayout
				.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000two_inputs_bg_img"));
		// The 160 px height fits the two 80 px rows placed inside it: the bank chooser, then the
		// card-number field (80 + 80 = 160). The block has no BELOW rule, so its 26 px top margin
		// is what separates it from the divider.
		LayoutParams cardNameAndNumParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 160);
		cardNameAndNumParams.leftMargin = 16;
		cardNameAndNumParams.rightMargin = 16;
		cardNameAndNumParams.topMargin = 26;
		middleContentLayout.addView(cardNameAndNumLayout, cardNameAndNumParams);

		// 选择银行区域
		RelativeLayout chooseBankBtn = new RelativeLayout(activity);
		chooseBankBtn.setId(MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		chooseBankBtn
				.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000choose_bank_btn_img"));
		LayoutParams chooseBankBtnParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 80);
		cardNameAndNumLayout.addView(chooseBankBtn, chooseBankBtnParams);

		// 选择银行区域的银行logo，若已经选中银行，设置logo为可见，否则为GONE
		ImageView bankLogo = new ImageView(activity);
		bankLogo.setId(MIDDLE_CONTENT_BANK_LOGO_ID);
		LayoutParams bankLogoLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		bankLogoLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		bankLogoLayoutParams.leftMargin = 10;
		chooseBankBtn.addView(bankLogo, bankLogoLayoutParams);
		// The logo starts GONE. The choose-bank text is laid out RIGHT_OF it, so making the logo
		// visible shifts the text to the right.
		bankLogo.setVisibility(View.GONE);

		// 选择银行区域的text
		TextView chooseBankText = new TextView(activity);
		chooseBankText.setId(MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID);
		chooseBankText.setText("请选择银行");
		chooseBankText.setTextColor(0xff404040);
		chooseBankText.setTextSize(20);
		chooseBankText.setGravity(Gravity.CENTER_VERTICAL);

		LayoutParams chooseBankTextParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 80);
		chooseBankTextParams.leftMargin = 16;
		chooseBankTextParams.rightMargin = 16;
		chooseBankTextParams.addRule(RelativeLayout.RIGHT_OF,
				MIDDLE_CONTENT_BANK_LOGO_ID);
		chooseBankBtn.addView(chooseBankText, chooseBankTextParams);

		// LengthFilter(23) rejects any edit that would make the card-number text longer than 23
		// characters, counting every character, separators included.
		RelativeLayout inputCardNumLayout = CommonUtils.getInputEditText(
				activity,
				new InputFilter[] { new InputFilter.LengthFilter(23) },
				MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID,
				CLEAR_BTN_ID, 0, "输入银行卡号", null, null);

		LayoutParams bankNumEditTextParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 80);
		bankNumEditTextParams.rightMargin = 16;
		bankNumEditTextParams.leftMargin = 6;
		// BELOW the chooser inside the card block, which forms the second 80 px row.
		bankNumEditTextParams.addRule(RelativeLayout.BELOW,
				MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		cardNameAndNumLayout.addView(inputCardNumLayout,
				bankNumEditTextParams);

		TextView tipsTextView = new TextView(activity);
		tipsTextView.setId(MIDDLE_CONTENT_TIPS_TEXT_ID);
		tipsTextView.setText("请按提示完成支付操作");
		tipsTextView.setTextColor(0xff7f7f7f);
		tipsTextView.setTextSize(14);
		RelativeLayout.LayoutParams tipsTextViewParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tipsTextViewParams.topMargin = 16;
		// The tip line and the next button take their left and right edges from the card block, so
		// they share its 16 px side margins instead of spanning the full width.
		tipsTextViewParams.addRule(RelativeLayout.ALIGN_LEFT,
				MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		tipsTextViewParams.addRule(RelativeLayout.ALIGN_RIGHT,
				MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		tipsTextViewParams.addRule(RelativeLayout.BELOW,
				MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		middleContentLayout.addView(tipsTextView, tipsTextViewParams);

		Button nextBtn = new Button(activity);
		nextBtn.setId(MIDDLE_CONTENT_NEXT_BTN_ID);
		nextBtn.setText("下一步");
		nextBtn.setTextSize(22);

		// btn的字体颜色设置
		int endColor = 0xffffffff;
		int pressColor = 0xffffffff;
		int focusColor = 0xffffffff;
		int disableColor = 0xffa6a6a6;
		ColorStateList nextBtnColorStateList = MySelector.createColorStateList(
				endColor, pressColor, focusColor, disableColor);
		nextBtn.setTextColor(nextBtnColorStateList);

		StateListDrawable nextBtnDrawable = MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bottom"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bottom_press"), null, MyGetPicture
						.getDrawablePicture(activity, FusionField.mResPath
								+ "a00000bottom_grey"));

		nextBtn.setBackgroundDrawable(nextBtnDrawable);

		RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,
				MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,
				MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW,
				MIDDLE_CONTENT_TIPS_TEXT_ID);
		nextBtnLayoutParams.topMargin = 26;
		// Because the button starts disabled, the grey text color and the grey drawable given to
		// the selector both apply until setEnabled(true) is called.
		nextBtn.setEnabled(false);
		middleContentLayout.addView(nextBtn, nextBtnLayoutParams);

		// The keyboard comes from the layout480_800 package. It is added to the root after the
		// ScrollView and pinned to the bottom, so it draws over the lower part of the scrolling
		// content rather than shrinking it.
		LinearLayout keyboard = new com.brilavia.ui.layout480_800.KeyBoardLayout()
				.getKeyBoardCVV2Layout(activity);

		keyboard.setBackgroundColor(0xff000000);
		LayoutParams keyboardParam = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		keyboardParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
				RelativeLayout.TRUE);
		layout.addView(keyboard, keyboardParam); // add keyboard

		RelativeLayout keyboardBlankLayout = new RelativeLayout(activity);
		keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		LayoutParams keyboardBlankLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, FusionField.mScreenHeight / 5 * 2);
		keyboardBlankLayoutParam.addRule(RelativeLayout.BELOW,
				MIDDLE_CONTENT_NEXT_BTN_ID);
		middleContentLayout.addView(keyboardBlankLayout,
				keyboardBlankLayoutParam);
		keyboardBlankLayout.setVisibility(View.GONE);

		return layout;
	}
}
