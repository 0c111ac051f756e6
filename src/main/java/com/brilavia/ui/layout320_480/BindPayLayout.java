/*
 * Builds the bind-card payment screen in code as a RelativeLayout tree: a title bar, then a
 * ScrollView with the order summary, a card selector row over a hidden drop-down list, a CVV2
 * input row, a next button and spacers, plus a CVV2 keypad pinned to the screen bottom. Views that
 * others are positioned against get fixed ids from the constants, because RelativeLayout rules
 * such as BELOW and ALIGN_LEFT name siblings by id within the same parent. The drop-down list and
 * the keypad spacer start GONE, and the public ids let other code find views in the returned tree.
 */
package com.brilavia.ui.layout320_480;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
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
 * 绑定快捷支付界面
 */
public class BindPayLayout {
	/**
	 * Ids for this screen are all in the 1400xx range, distinct from the 1300xx ids in
	 * ChooseCardLayout; two siblings sharing an id would make rules that name it resolve to the
	 * wrong view.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 140001;
	public static final int SCORLLVIEW_ID = 140002;
	public static final int TOP_ORDER_INFO_LAYOUT_ID = 140003;
	public static final int MIDDLE_CONTENT_LAYOUT_ID = 140004;

	public static final int MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID = 140005;
	public static final int MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID = 140006;
	public static final int MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID = 140007;
	public static final int MIDDLE_CVV2_INPUT_LAYOUT_ID = 140008; // cvv2输入
	public static final int MIDDLE_CVV2_EDITTEXT_ID = 140009;
	public static final int MIDDLE_CVV2_IMG_TIPS_ID = 140010; // 卡背面图示
	public static final int MIDDLE_CVV2_TEXT_TIPS_ID = 140011; // 卡背面文字提示
	public static final int BOTTOM_NEXT_BTN_ID = 140012;
	public static final int BIND_CARDS_LIST_LAYOUT_ID = 140013;
	public static final int BOTTOM_BLOW_BLANK_LAYOUT_ID = 140014; // 页面底部的空白
	public static final int MIDDLE_CONTENT_CARD_INFO_ARROW_ID = 140015;
	public static final int KEYBOARD_BLANK_LAYOUT_ID = 140016;

	public static final int CARD_INFO_TOP_LINE_ID = 140017;
	public static final int CARD_INFO_BOTTOM_LINE_ID = 140018;

	public static final int BIND_CARDS_LIST_FRAME_LAYOUT_ID = 140019;
	public static final int BIND_CARDS_LIST_BOTTOM_LINE_ID = 140020;

	public static final int CVV2_CLEAR_BTN_ID = 140021;
	public static final int CVV2_EDITTEXT_LAYOUT_ID = 140022;

	/**
	 * 获取绑卡支付界面
	 */
	public RelativeLayout getBindPayLayout(Activity context) {
		// Both variables are reassigned before every addView, because each child keeps the params
		// object it was added with; mutating one shared object would also move the earlier
		// children.
		LinearLayout.LayoutParams lp;
		RelativeLayout.LayoutParams rlp;

		RelativeLayout mainLayout = new RelativeLayout(context);
		// Images are loaded by name through MyGetPicture, with FusionField.mResPath as the common
		// prefix.
		mainLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				context, FusionField.mResPath + "a00000bg"));

		// 界面顶部
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(context);
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		mainLayout.addView(topTitleLayout, rlp);

		// 用于包含业务相关的全部内容
		ScrollView scrollViewLayout = new ScrollView(context);
		scrollViewLayout.setId(SCORLLVIEW_ID);
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		// FILL_PARENT height combined with BELOW lets the scroll area take all the height left
		// under the title bar.
		rlp.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		mainLayout.addView(scrollViewLayout, rlp);

		// scrollView下的容器
		RelativeLayout scrollContainterLayout = new RelativeLayout(context);
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		// A ScrollView holds only one direct child, so everything scrollable goes into this
		// container.
		scrollViewLayout.addView(scrollContainterLayout, rlp);

		// 订单的相关信息
		View topOrderInfoLayout = new OrderInfoLayout()
				.getOrderInfoLayout(context);
		topOrderInfoLayout.setId(TOP_ORDER_INFO_LAYOUT_ID);
		topOrderInfoLayout.setBackgroundColor(0xfffef6e6);
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The 20 px bottom padding keeps the card selector from touching the order summary.
		topOrderInfoLayout.setPadding(0, 0, 0, 20);
		scrollContainterLayout.addView(topOrderInfoLayout, rlp);

		// 支付信息/产品展示区域
		RelativeLayout middleContentLayout = new RelativeLayout(context);
		middleContentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		// This rule depends on the setId call above; an unset id would leave the middle content
		// drawn over the order summary.
		rlp.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);
		scrollContainterLayout.addView(middleContentLayout, rlp);

		// 包含绑卡支持列表及显示的容器,用于设置与屏幕边界的间隔
		RelativeLayout bindCardsListLayoutFrame = new RelativeLayout(context);
		bindCardsListLayoutFrame.setId(BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Sizes and margins are raw pixels, since no density conversion is applied; this frame
		// sets the 10 px side gap for everything aligned to it below.
		rlp.leftMargin = 10;
		rlp.rightMargin = 10;
		rlp.topMargin = 16;
		middleContentLayout.addView(bindCardsListLayoutFrame, rlp);

		// 用户点击绑卡支持列表，选择卡的信息布局
		RelativeLayout cardInfoLayout = new RelativeLayout(context);
		cardInfoLayout.setId(MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		cardInfoLayout.setBackgroundColor(0xffffffff);
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, 60);
		bindCardsListLayoutFrame.addView(cardInfoLayout, rlp);

		ImageView cardInfoBankLogo = new ImageView(context);
		cardInfoBankLogo.setId(MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		// The 28 px logo square is vertically centred with a 6 px inset; its image is not set in
		// this method.
		rlp = new RelativeLayout.LayoutParams(28, 28);
		rlp.addRule(RelativeLayout.CENTER_VERTICAL);
		rlp.leftMargin = 6;
		cardInfoLayout.addView(cardInfoBankLogo, rlp);

		TextView bankInfoText = new TextView(context);
		bankInfoText.setId(MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID);
		bankInfoText.setText("中国农业银行信用卡(尾号6666)");
		bankInfoText.setTextColor(0xff404040);
		bankInfoText.setTextSize(12);
		bankInfoText.setGravity(Gravity.CENTER_VERTICAL);
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		rlp.leftMargin = 3;
		// The bank text sits right of the logo by id and fills the row height, so CENTER_VERTICAL
		// centres it in the 60 px row.
		rlp.addRule(RelativeLayout.RIGHT_OF, MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		cardInfoLayout.addView(bankInfoText, rlp);

		ImageView arrowBtn = new ImageView(context);
		arrowBtn.setId(MIDDLE_CONTENT_CARD_INFO_ARROW_ID);
		arrowBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context,
				FusionField.mResPath + "a00000arrow_down"));
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The arrow is pinned to the row's right edge, independent of how long the bank text is.
		rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rlp.addRule(RelativeLayout.CENTER_VERTICAL);
		cardInfoLayout.addView(arrowBtn, rlp);

		// A 1 px TextView with a background colour serves as the divider along the row's bottom
		// edge.
		TextView bottomInfoLine = new TextView(context);
		bottomInfoLine.setId(CARD_INFO_BOTTOM_LINE_ID);
		bottomInfoLine.setBackgroundColor(0xffcfcfcf);
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, 1);
		rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		cardInfoLayout.addView(bottomInfoLine, rlp);

		// 绑卡支持列表，点击后弹出
		RelativeLayout bindCardsListLayout = new BindCardsListLayout()
				.getBindCardsListLayout(context);
		bindCardsListLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The list shares the row's left and right edges and hangs below it. Because it starts
		// GONE, the frame wraps only the row, and showing it makes the frame taller and pushes
		// everything placed BELOW the frame further down.
		rlp.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		rlp.addRule(RelativeLayout.ALIGN_RIGHT,
				MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		rlp.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		bindCardsListLayoutFrame.addView(bindCardsListLayout, rlp);
		bindCardsListLayout.setVisibility(View.GONE);

		TextView topInfoLine = new TextView(context);
		topInfoLine.setId(CARD_INFO_TOP_LINE_ID);
		topInfoLine.setBackgroundColor(0xffcfcfcf);
		lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 1);
		// With no positioning rule this line sits at the frame's top, drawn over the card row as a
		// 1 px top border.
		bindCardsListLayoutFrame.addView(topInfoLine, lp);

		TextView bindCardsListBottomLine = new TextView(context);
		bindCardsListBottomLine.setId(BIND_CARDS_LIST_BOTTOM_LINE_ID);
		bindCardsListBottomLine.setBackgroundColor(0xffcfcfcf);
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, 1);
		rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// Aligned to the frame bottom, this line follows whichever is lowest: the card row when
		// collapsed, or the list when it is shown.
		bindCardsListLayoutFrame.addView(bindCardsListBottomLine, rlp);

		// cvv2输入区容器
		RelativeLayout cvv2InputLayout = new RelativeLayout(context);
		cvv2InputLayout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, 50);
		rlp.topMargin = 12;
		rlp.addRule(RelativeLayout.ALIGN_LEFT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		rlp.addRule(RelativeLayout.ALIGN_RIGHT,
				BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		rlp.addRule(RelativeLayout.BELOW, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		middleContentLayout.addView(cvv2InputLayout, rlp);

		// cvv2的输入框
		RelativeLayout cvv2EditText = CommonUtils.getInputEditText(context,
				new InputFilter[] { new InputFilter.LengthFilter(4) },
				MIDDLE_CVV2_EDITTEXT_ID, CVV2_CLEAR_BTN_ID, 129, "CVV2",
				new DigitsKeyListener(false, false),
				"a00000single_input_bg_img");
		// The LengthFilter caps entry at 4 characters, and DigitsKeyListener(false, false) accepts
		// unsigned digits only. The inner field and clear button receive ids 140009 and 140021,
		// and the wrapper gets 140022 so the tip image can be placed right of it.
		cvv2EditText.setId(CVV2_EDITTEXT_LAYOUT_ID);
		// The input is a fixed 80 px wide and as tall as the 50 px row.
		rlp = new RelativeLayout.LayoutParams(80,
				RelativeLayout.LayoutParams.FILL_PARENT);
		cvv2InputLayout.addView(cvv2EditText, rlp);

		// cvv2图示的文字信息
		TextView cvv2TextTips = new TextView(context);
		cvv2TextTips.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
		cvv2TextTips.setText("卡背面签名栏\n后三位数字");
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		cvv2TextTips.setTextColor(0xff7f7f7f);
		cvv2TextTips.setTextSize(12);
		cvv2TextTips.setGravity(Gravity.CENTER_VERTICAL);
		// Pinning the text to the right edge fixes where the image's LEFT_OF rule ends.
		rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		cvv2InputLayout.addView(cvv2TextTips, rlp);

		// cvv2的tips图片
		ImageView cvv2ImgTips = new ImageView(context);
		cvv2ImgTips.setId(MIDDLE_CVV2_IMG_TIPS_ID);
		cvv2ImgTips.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				context, FusionField.mResPath + "a00000cvv2_tips_img"));
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		// FILL_PARENT bounded by RIGHT_OF and LEFT_OF stretches the image across whatever width
		// the input and the text leave between them, plus an 8 px left gap.
		rlp.addRule(RelativeLayout.RIGHT_OF, CVV2_EDITTEXT_LAYOUT_ID);
		rlp.addRule(RelativeLayout.LEFT_OF, MIDDLE_CVV2_TEXT_TIPS_ID);
		rlp.leftMargin = 8;
		cvv2InputLayout.addView(cvv2ImgTips, rlp);

		// 下一步按钮
		Button bottomNextBtn = new Button(context);
		bottomNextBtn.setId(BOTTOM_NEXT_BTN_ID);
		bottomNextBtn.setText("下一步");
		bottomNextBtn.setTextSize(14);
		// Both selector builders take their states in the same argument order; the fourth slot
		// holds the grey colour and the grey image, and the third drawable slot is passed as null.
		ColorStateList bottomNextColor = MySelector.createColorStateList(
				0xffffffff, 0xffffffff, 0xffffffff, 0xffa6a6a6);
		bottomNextBtn.setTextColor(bottomNextColor);
		StateListDrawable bottomNextSld = MySelector.newSelector(
				context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath
						+ "a00000bottom"),
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath
						+ "a00000bottom_press"),
				null,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath
						+ "a00000bottom_grey"));
		bottomNextBtn.setBackgroundDrawable(bottomNextSld);
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.addRule(RelativeLayout.ALIGN_LEFT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		rlp.addRule(RelativeLayout.ALIGN_RIGHT,
				BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		// The button takes the frame's width and sits 16 px below the CVV2 row.
		rlp.addRule(RelativeLayout.BELOW, MIDDLE_CVV2_INPUT_LAYOUT_ID);
		rlp.topMargin = 16;
		middleContentLayout.addView(bottomNextBtn, rlp);

		// 用于页面的最底部空出一块区域
		RelativeLayout bottomBlowBlankLayout = new RelativeLayout(context);
		bottomBlowBlankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, 20);
		// This 20 px spacer keeps the button off the very bottom of the scrolled content.
		rlp.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		middleContentLayout.addView(bottomBlowBlankLayout, rlp);

		// CVV2输入软键盘
		LinearLayout keyBoardLayout = new KeyBoardLayout()
				.getKeyBoardCVV2Layout(context);
		// The keypad is a child of mainLayout, not of the scroll container, so it stays at the
		// screen bottom while the content scrolls; being added last, it draws over the ScrollView.
		keyBoardLayout.setBackgroundColor(0xff000000);
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// -1 is the value RelativeLayout uses as TRUE for parameterless rules.
		rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		mainLayout.addView(keyBoardLayout, rlp);

		// 软键盘区域空白,使页面可以显示在软键盘之上
		RelativeLayout keyboardBlackLayout = new RelativeLayout(context);
		keyboardBlackLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				FusionField.mScreenHeight / 5 * 2);
		rlp.addRule(RelativeLayout.BELOW, BOTTOM_BLOW_BLANK_LAYOUT_ID);
		middleContentLayout.addView(keyboardBlackLayout, rlp);
		keyboardBlackLayout.setVisibility(View.GONE);

		return mainLayout;
	}
}
