/*
 * Assembles a card-payment form screen in code and returns its root RelativeLayout. A title bar
 * sits at the top, with a ScrollView filling the space below it. The ScrollView holds an
 * order-info block followed by a bordered box containing a bank chooser row and a card-number
 * input, then a hint line, a disabled next button, and a hidden spacer. The keypad from
 * KeyBoardLayout is attached to the root, not the scroll content, and pinned to the bottom. Every
 * view that another view's RelativeLayout rule refers to gets an id from the 700001 to 700013
 * range before that rule is used in layout.
 */
package com.brilavia.ui.layout240_320;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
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

/**
 * Holds no state. Each getOrderFromLayout call returns a fresh, unattached tree, typically handed
 * to setContentView by the caller.
 */
public class OrderFromLayout {
	/**
	 * These ids serve two purposes: targets for the BELOW, ALIGN and RIGHT_OF rules below, and
	 * handles for findViewById.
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
	public static final int CLEAR_BTN_ID = 700013;

	/**
	 * Builds the tree outside-in. A child's rules may name a sibling's id even if that sibling is
	 * added later, because RelativeLayout resolves them only at measure time.
	 */
	public View getOrderFromLayout(Activity context) {
		// 大背景
		RelativeLayout mRelativeLayout = new RelativeLayout(context);
		mRelativeLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bg"));

		// 顶部
		RelativeLayout mTopLayout = new TopLayout().getTopLayout(context);
		// The title's id must match the BELOW rule on the scroll view, or the scroll content would
		// start at the top edge, under the title.
		mTopLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams mTopLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mRelativeLayout.addView(mTopLayout, mTopLayoutParams);

		/* 下面是整个滚动内容 */
		ScrollView scorllView = new ScrollView(context);
		scorllView.setId(SCORLLVIEW_ID);
		// FILL_PARENT height together with BELOW makes the scroll area run from the title's bottom
		// edge to the bottom of the screen.
		RelativeLayout.LayoutParams scorllViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		scorllViewLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		mRelativeLayout.addView(scorllView, scorllViewLayoutParams);

		RelativeLayout containterLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams containterLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		// A ScrollView holds at most one direct child, so everything that scrolls lives inside
		// this container.
		scorllView.addView(containterLayout, containterLayoutParams);

		// 顶部
		View topOrderInfoLayout = new OrderInfoLayout().getOrderInfoLayout(context);
		topOrderInfoLayout.setId(TOP_ORDER_INFO_LAYOUT_ID);
		RelativeLayout.LayoutParams topOrderInfoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The 10 pixels of bottom padding leave a gap between the order info and the divider line
		// that starts the middle section.
		topOrderInfoLayout.setPadding(0, 0, 0, 10);
		containterLayout.addView(topOrderInfoLayout, topOrderInfoLayoutParams);

		RelativeLayout middleContentLayout = new RelativeLayout(context);
		middleContentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
		RelativeLayout.LayoutParams middleContentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		// 添加到哪个布局下面
		middleContentLayoutParams.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);
		// Width and height fill the container, and its children are placed from its top edge.
		containterLayout.addView(middleContentLayout, middleContentLayoutParams);

		TextView topTopTwoInputsDivide = new TextView(context);
		topTopTwoInputsDivide.setBackgroundColor(0xffcfcfcf);
		// A 1-pixel-high TextView with a grey background acts as a divider. It has no rules, so it
		// sits at the very top of the middle section.
		RelativeLayout.LayoutParams layoutParamsTopTwoInputsDivide = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 1);
		middleContentLayout.addView(topTopTwoInputsDivide, layoutParamsTopTwoInputsDivide);

		RelativeLayout cardNameAndNumLayout = new RelativeLayout(context);
		cardNameAndNumLayout.setId(MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		cardNameAndNumLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000two_inputs_bg_img"));
		// The input box is a fixed 80 pixels tall, inset 6 pixels on the left, right and top. It
		// has no BELOW rule, so the top margin alone keeps it clear of the divider.
		RelativeLayout.LayoutParams cardNameAndNumParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 80);
		cardNameAndNumParams.leftMargin = 6;
		cardNameAndNumParams.rightMargin = 6;
		cardNameAndNumParams.topMargin = 6;
		middleContentLayout.addView(cardNameAndNumLayout, cardNameAndNumParams);

		RelativeLayout chooseBankBtn = new RelativeLayout(context);
		chooseBankBtn.setId(MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		chooseBankBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000choose_bank_btn_img"));
		RelativeLayout.LayoutParams chooseBankBtnLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 42);
		cardNameAndNumLayout.addView(chooseBankBtn, chooseBankBtnLayoutParams);

		ImageView bankLogo = new ImageView(context);
		bankLogo.setId(MIDDLE_CONTENT_BANK_LOGO_ID);
		// A 28 by 28 pixel logo is vertically centred in the 42-pixel bank row. It starts GONE and
		// leaves no image set.
		RelativeLayout.LayoutParams bankLogoLayoutParams = new RelativeLayout.LayoutParams(28, 28);
		bankLogoLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		bankLogoLayoutParams.leftMargin = 6;
		chooseBankBtn.addView(bankLogo, bankLogoLayoutParams);
		bankLogo.setVisibility(View.GONE);

		TextView chooseBankText = new TextView(context);
		chooseBankText.setGravity(Gravity.CENTER_VERTICAL);
		chooseBankText.setId(MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID);
		chooseBankText.setText("请选择银行");
		chooseBankText.setTextColor(0xff404040);
		chooseBankText.setTextSize(14);
		RelativeLayout.LayoutParams chooseBankTextLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 42);
		chooseBankTextLayoutParams.leftMargin = 3;
		chooseBankTextLayoutParams.rightMargin = 3;
		// RelativeLayout skips a GONE anchor that has no horizontal rule of its own. Until the
		// logo is shown, the prompt text therefore sits at the row's left edge, 3 pixels in.
		chooseBankTextLayoutParams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_CONTENT_BANK_LOGO_ID);
		chooseBankTextLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		chooseBankBtn.addView(chooseBankText, chooseBankTextLayoutParams);

		// 用户输入银行卡号码
		RelativeLayout inputLayout = CommonUtils.getInputEditText(context, new InputFilter[] { new InputFilter.LengthFilter(23) }, MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID, CLEAR_BTN_ID, 0, "输入银行卡号", null, null);

		// The card-number row, 42 pixels high, sits directly under the bank row inside the same
		// box. Its EditText is limited to 23 characters by the LengthFilter passed above.
		RelativeLayout.LayoutParams bankNumEditTextParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 42);
		bankNumEditTextParams.rightMargin = 6;
		bankNumEditTextParams.leftMargin = 4;
		bankNumEditTextParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		cardNameAndNumLayout.addView(inputLayout, bankNumEditTextParams);

		TextView topTwoInputsTips = new TextView(context);
		topTwoInputsTips.setId(MIDDLE_CONTENT_TIPS_TEXT_ID);
		topTwoInputsTips.setText("请按提示完成支付操作");
		topTwoInputsTips.setTextColor(0xff7f7f7f);
		topTwoInputsTips.setTextSize(12);
		RelativeLayout.LayoutParams layoutParamsTida = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParamsTida.topMargin = 4;
		// Aligning both the left and right edges to the box overrides WRAP_CONTENT width, so the
		// hint spans the box's width and wraps within it.
		layoutParamsTida.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		layoutParamsTida.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		layoutParamsTida.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		middleContentLayout.addView(topTwoInputsTips, layoutParamsTida);

		Button orderNextBtn = new Button(context);
		orderNextBtn.setId(MIDDLE_CONTENT_NEXT_BTN_ID);
		orderNextBtn.setText("下一步");
		orderNextBtn.setTextSize(14);
		ColorStateList colorStateList = MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE, 0xffa6a6a6);
		orderNextBtn.setTextColor(colorStateList);
		// The selector gets four drawables with the third null: normal, press, and a grey image.
		// The colour list above uses a dim grey as its fourth colour as well.
		StateListDrawable selector = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom"), MyGetPicture.getDrawablePicture(context,
				FusionField.mResPath + "a00000bottom_press"), null, MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_grey"));
		orderNextBtn.setBackgroundDrawable(selector);
		RelativeLayout.LayoutParams orderNextBtnParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 40);
		orderNextBtnParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		orderNextBtnParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		orderNextBtnParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_TIPS_TEXT_ID);
		orderNextBtnParams.topMargin = 8;
		orderNextBtnParams.bottomMargin = 10;
		// The button is added disabled. It stays in that state until some other code enables it.
		orderNextBtn.setEnabled(false);
		middleContentLayout.addView(orderNextBtn, orderNextBtnParams);

		// The keypad is added to the root, not the scroll content, so it stays pinned to the
		// screen bottom while the form scrolls. Added after the ScrollView, it is drawn on top of
		// it.
		LinearLayout keyBoardCVV2Layout = new KeyBoardLayout().getKeyBoardCVV2Layout(context);
		// The black background fills any gaps the key images leave uncovered.
		keyBoardCVV2Layout.setBackgroundColor(Color.BLACK);
		RelativeLayout.LayoutParams keyBoardCVV2LayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		keyBoardCVV2LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		mRelativeLayout.addView(keyBoardCVV2Layout, keyBoardCVV2LayoutParams);

		RelativeLayout blankLayout = new RelativeLayout(context);
		blankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		// The spacer is two fifths of the screen height, dividing first: a 320-pixel screen gives
		// 320 / 5 * 2 = 128, and 321 gives 64 * 2 = 128 as well.
		RelativeLayout.LayoutParams blankLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, FusionField.mScreenHeight / 5 * 2);
		blankLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_NEXT_BTN_ID);
		middleContentLayout.addView(blankLayout, blankLayoutParams);
		// While GONE, the spacer adds no scroll length. Making it visible extends the content
		// under the next button by its height.
		blankLayout.setVisibility(View.GONE);

		// The root goes back unattached. The keypad and spacer are both hidden, and the next
		// button is disabled.
		return mRelativeLayout;
	}

}
