/*
 * Builds, in code, the view tree for a screen that pays with an already-bound card. The tree has a
 * title bar, a scrolling area and a custom digit keyboard pinned to the bottom. Inside the scroll
 * area sit an order-info block and, below it, a card selector row with a hidden card list, a CVV2
 * entry row with image and text hints, a next button and two spacers. Each view that others are
 * placed against, or that other code may look up, gets one of the id constants below.
 * RelativeLayout rules resolve those ids only among siblings of the same parent, so the parent
 * each view is added to matters as much as the rule itself.
 */
package com.brilavia.ui.layout240_320;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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

public class BindPayLayout {

	/**
	 * Each constant is used as a view id through setId. The values run from 140001 to 140022 and
	 * are all distinct, and they differ from the 130000 to 130006 ids in ChooseCardLayout.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 140001;
	public static final int SCORLLVIEW_ID = 140002;

	public static final int TOP_ORDER_INFO_LAYOUT_ID = 140003;
	public static final int MIDDLE_CONTENT_LAYOUT_ID = 140004;
	public static final int MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID = 140005;
	public static final int MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID = 140006;
	public static final int MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID = 140007;
	public static final int MIDDLE_CVV2_INPUT_LAYOUT_ID = 140008;
	public static final int MIDDLE_CVV2_EDITTEXT_ID = 140009;
	public static final int MIDDLE_CVV2_IMG_TIPS_ID = 140010;
	public static final int MIDDLE_CVV2_TEXT_TIPS_ID = 140011;
	public static final int BOTTOM_NEXT_BTN_ID = 140012;
	public static final int BIND_CARDS_LIST_LAYOUT_ID = 140013;
	public static final int BOTTOM_BLOW_BLANK_LAYOUT_ID = 140014;
	public static final int MIDDLE_CONTENT_CARD_INFO_ARROW_ID = 140015;

	public static final int KEYBOARD_BLANK_LAYOUT_ID = 140016;
	public static final int CARD_INFO_TOP_LINE_ID = 140017;
	public static final int CARD_INFO_BOTTOM_LINE_ID = 140018;
	public static final int BIND_CARDS_LIST_FRAME_LAYOUT_ID = 140019;
	public static final int BIND_CARDS_LIST_BOTTOM_LINE_ID = 140020;
	public static final int CVV2_CLEAR_BTN_ID = 140021;
	public static final int CVV2_EDITTEXT_LAYOUT_ID = 140022;

	/**
	 * Returns a new, unattached tree on each call. Every size, margin and padding here is a plain
	 * int handed to the layout params, so they are raw pixels with no density scaling.
	 */
	public RelativeLayout getBindPayLayout(Activity context) {
		RelativeLayout mainLayout = new RelativeLayout(context);
		mainLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				context, FusionField.mResPath + "a00000bg"));

		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(context);
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		mainLayout.addView(topTitleLayout, layoutParams);

		ScrollView scrollView = new ScrollView(context);
		scrollView.setId(SCORLLVIEW_ID);
		RelativeLayout.LayoutParams scorllViewLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The scroll view takes all remaining height under the title; the BELOW rule works because
		// both are children of mainLayout and the title already has its id.
		scorllViewLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		mainLayout.addView(scrollView, scorllViewLayoutParams);

		// A ScrollView holds a single child, so this container carries both the order block and
		// the middle content.
		RelativeLayout scrollContainterLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams containterLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollView.addView(scrollContainterLayout, containterLayoutParams);

		View topOrderInfoLayout = new OrderInfoLayout()
				.getOrderInfoLayout(context);
		topOrderInfoLayout.setId(TOP_ORDER_INFO_LAYOUT_ID);
		topOrderInfoLayout.setBackgroundColor(0xfffef6e6);
		RelativeLayout.LayoutParams topOrderInfoLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		// The 20 px bottom padding leaves tinted space inside the order block before the card
		// section starts.
		topOrderInfoLayout.setPadding(0, 0, 0, 20);
		scrollContainterLayout.addView(topOrderInfoLayout,
				topOrderInfoLayoutParams);

		RelativeLayout middleContentLayout = new RelativeLayout(context);
		middleContentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
		RelativeLayout.LayoutParams middleContentLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The middle content sits under the order block; both are children of the scroll
		// container, as the BELOW rule requires.
		middleContentLayoutParams.addRule(RelativeLayout.BELOW,
				TOP_ORDER_INFO_LAYOUT_ID);
		scrollContainterLayout.addView(middleContentLayout,
				middleContentLayoutParams);

		RelativeLayout cardListLayout = new RelativeLayout(context);
		cardListLayout.setId(BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		RelativeLayout.LayoutParams cardListLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The frame is inset 8 px on each side and 12 px from the top. The CVV2 row and the next
		// button align their left and right edges to this frame, so changing these margins moves
		// them too.
		cardListLayoutParams.leftMargin = 8;
		cardListLayoutParams.rightMargin = 8;
		cardListLayoutParams.topMargin = 12;

		middleContentLayout.addView(cardListLayout, cardListLayoutParams);

		RelativeLayout cardInfoLayout = new RelativeLayout(context);
		cardInfoLayout.setId(MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		cardInfoLayout.setBackgroundColor(0xffffffff);
		RelativeLayout.LayoutParams cardInfoLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 50);
		cardListLayout.addView(cardInfoLayout, cardInfoLayoutParam);

		ImageView cardLogo = new ImageView(context);
		cardLogo.setId(MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		RelativeLayout.LayoutParams cardLogoParam = new RelativeLayout.LayoutParams(
				26, 26);
		cardLogoParam.addRule(RelativeLayout.CENTER_VERTICAL);
		cardLogoParam.leftMargin = 6;
		cardInfoLayout.addView(cardLogo, cardLogoParam);

		TextView cardInfoText = new TextView(context);
		cardInfoText.setId(MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID);
		// The label starts with fixed text; it stays that way unless other code finds this view by
		// its id and changes it.
		cardInfoText.setText("中国农业银行信用卡(尾号6666)");
		cardInfoText.setTextColor(0xff404040);
		cardInfoText.setTextSize(14);
		cardInfoText.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams cardInfoTextParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		cardInfoTextParam.leftMargin = 3;
		// The text sits 3 px to the right of the 26 px logo, and the logo itself is 6 px from the
		// row's left edge.
		cardInfoTextParam.addRule(RelativeLayout.RIGHT_OF,
				MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		cardInfoLayout.addView(cardInfoText, cardInfoTextParam);

		ImageView arrow = new ImageView(context);
		arrow.setId(MIDDLE_CONTENT_CARD_INFO_ARROW_ID);
		arrow.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context,
				FusionField.mResPath + "a00000arrow_down"));
		RelativeLayout.LayoutParams arrowParam = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		arrowParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		arrowParam.addRule(RelativeLayout.CENTER_VERTICAL);
		cardInfoLayout.addView(arrow, arrowParam);

		TextView cardInfoBottomLine = new TextView(context);
		cardInfoBottomLine.setId(CARD_INFO_BOTTOM_LINE_ID);
		cardInfoBottomLine.setBackgroundColor(0xFFCFCFCF);
		RelativeLayout.LayoutParams cardInfoBottomLineParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 1);
		// A 1 px grey strip pinned to the bottom of the card row acts as its lower divider.
		cardInfoBottomLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		cardInfoLayout.addView(cardInfoBottomLine, cardInfoBottomLineParams);

		RelativeLayout bindCardsList = new BindCardsListLayout()
				.getBindCardsListLayout(context);
		bindCardsList.setId(BIND_CARDS_LIST_LAYOUT_ID);
		RelativeLayout.LayoutParams bindCardsListpParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The card list shares the card row's left and right edges and sits directly under it
		// inside the frame.
		bindCardsListpParams
				.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		bindCardsListpParams.addRule(RelativeLayout.ALIGN_RIGHT,
				MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		bindCardsListpParams.addRule(RelativeLayout.BELOW,
				MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		cardListLayout.addView(bindCardsList, bindCardsListpParams);
		// The list starts GONE, so at first the frame shows only the card row; making it visible
		// lets it expand below the row.
		bindCardsList.setVisibility(View.GONE);

		TextView cardInfoTopLine = new TextView(context);
		cardInfoTopLine.setId(CARD_INFO_TOP_LINE_ID);
		cardInfoTopLine.setBackgroundColor(0xFFCFCFCF);
		// These are LinearLayout params on a RelativeLayout child, so addView converts them to
		// RelativeLayout params that keep only the width and height. With no rules, the 1 px line
		// lands at the frame's top-left, over the card row's top edge.
		LinearLayout.LayoutParams cardInfoTopLineParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 1);
		cardListLayout.addView(cardInfoTopLine, cardInfoTopLineParams);

		TextView cardsListBottomLine = new TextView(context);
		cardsListBottomLine.setId(BIND_CARDS_LIST_BOTTOM_LINE_ID);
		cardsListBottomLine.setBackgroundColor(0xFFCFCFCF);
		RelativeLayout.LayoutParams cardsListBottomLineParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 1);
		// This 1 px line marks the bottom edge of the whole frame, below the list when it is
		// shown.
		cardsListBottomLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		cardListLayout.addView(cardsListBottomLine, cardsListBottomLineParams);

		RelativeLayout CVV2InputLayout = new RelativeLayout(context);
		CVV2InputLayout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
		RelativeLayout.LayoutParams CVV2InputLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 40);
		CVV2InputLayoutParam.topMargin = 12;
		CVV2InputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT,
				BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		CVV2InputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT,
				BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		CVV2InputLayoutParam.addRule(RelativeLayout.BELOW,
				BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		middleContentLayout.addView(CVV2InputLayout, CVV2InputLayoutParam);

		InputFilter[] filters = new InputFilter[1];
		// The length filter caps the field at 4 characters; typing a fifth is dropped, and a
		// longer paste is cut to the first 4.
		filters[0] = new InputFilter.LengthFilter(4);

		// The helper returns a RelativeLayout wrapper built around the edit field, using the two
		// ids passed in. DigitsKeyListener(false, false) accepts digits only, with no sign and no
		// decimal point, and the password variation masks what is typed.
		RelativeLayout CVV2EditText = CommonUtils.getInputEditText(context,
				filters, MIDDLE_CVV2_EDITTEXT_ID, CVV2_CLEAR_BTN_ID,
				InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD,
				"CVV2", new DigitsKeyListener(false, false),
				"a00000single_input_bg_img");
		CVV2EditText.setId(CVV2_EDITTEXT_LAYOUT_ID);
		RelativeLayout.LayoutParams CVV2EditTextParams = new RelativeLayout.LayoutParams(
				70, 45);
		CVV2InputLayout.addView(CVV2EditText, CVV2EditTextParams);

		TextView CVV2TextTips = new TextView(context);
		CVV2TextTips.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
		CVV2TextTips.setText("卡背面签名栏\n后三位数字");
		RelativeLayout.LayoutParams CVV2TextTipsParams = new RelativeLayout.LayoutParams(
				60, LayoutParams.FILL_PARENT);
		CVV2TextTips.setTextColor(0xff7f7f7f);
		CVV2TextTips.setTextSize(14);
		CVV2TextTips.setGravity(Gravity.CENTER_VERTICAL);
		CVV2TextTipsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		CVV2InputLayout.addView(CVV2TextTips, CVV2TextTipsParams);

		ImageView CVV2ImgTips = new ImageView(context);
		CVV2ImgTips.setId(MIDDLE_CVV2_IMG_TIPS_ID);
		CVV2ImgTips.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				context, FusionField.mResPath + "a00000cvv2_tips_img"));
		RelativeLayout.LayoutParams CVV2ImgTipsParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The image hint stretches over whatever width is left between the edit wrapper and the
		// text hint, less an 8 px left margin. Both of those views need their ids set for these
		// rules to resolve.
		CVV2ImgTipsParams.addRule(RelativeLayout.RIGHT_OF, CVV2_EDITTEXT_LAYOUT_ID);
		CVV2ImgTipsParams.addRule(RelativeLayout.LEFT_OF, MIDDLE_CVV2_TEXT_TIPS_ID);
		CVV2ImgTipsParams.leftMargin = 8;
		CVV2InputLayout.addView(CVV2ImgTips, CVV2ImgTipsParams);

		Button nextBtn = new Button(context);
		nextBtn.setId(BOTTOM_NEXT_BTN_ID);
		nextBtn.setText("下一步");
		nextBtn.setTextSize(14);
		// MySelector builds the text colors from three white entries and one grey one; which state
		// each entry belongs to is decided by MySelector's argument order.
		ColorStateList nextBtnColorStateList = MySelector.createColorStateList(
				0xffffffff, 0xffffffff, 0xffffffff, 0xffa6a6a6);
		nextBtn.setTextColor(nextBtnColorStateList);

		// The background selector takes three images and a null in the third slot, paired to
		// states by MySelector in the same way.
		StateListDrawable nextBtnDrawable = MySelector.newSelector(context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom"),
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_press"),
				null, MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_grey"));
		nextBtn.setBackgroundDrawable(nextBtnDrawable);
		RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 40);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,
				BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,
				BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		// The button sits 10 px under the CVV2 row and shares the frame's edges.
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW,
				MIDDLE_CVV2_INPUT_LAYOUT_ID);
		nextBtnLayoutParams.topMargin = 10;
		middleContentLayout.addView(nextBtn, nextBtnLayoutParams);

		RelativeLayout blankLayout = new RelativeLayout(context);
		blankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
		RelativeLayout.LayoutParams blankLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 20);
		blankLayoutParams.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		middleContentLayout.addView(blankLayout, blankLayoutParams);

		LinearLayout keyboard = new KeyBoardLayout()
				.getKeyBoardCVV2Layout(context);
		// The keyboard is added to mainLayout after the scroll view, so it is drawn on top of it.
		// Pinned to the bottom, it covers the lower part of the scroll content rather than
		// shrinking it.
		keyboard.setBackgroundColor(0xff000000);
		RelativeLayout.LayoutParams keyboardParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		keyboardParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mainLayout.addView(keyboard, keyboardParam);

		RelativeLayout keyboardBlankLayout = new RelativeLayout(context);
		keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		RelativeLayout.LayoutParams keyboardBlankLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, FusionField.mScreenHeight / 5 * 2);
		keyboardBlankLayoutParam.addRule(RelativeLayout.BELOW,
				BOTTOM_BLOW_BLANK_LAYOUT_ID);
		middleContentLayout.addView(keyboardBlankLayout,
				keyboardBlankLayoutParam);
		// The spacer starts GONE. When made visible, it lengthens the scroll content by that
		// height below the 20 px strip.
		keyboardBlankLayout.setVisibility(View.GONE);

		return mainLayout;
	}
}
