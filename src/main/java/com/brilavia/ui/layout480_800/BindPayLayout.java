/*
 * Builds the bind-card payment screen entirely in code and returns its root RelativeLayout. The
 * root holds the shared title bar, a ScrollView below it, and a CVV2 keyboard pinned to the bottom
 * edge. The scroll content stacks the order summary above a middle block: card row, hidden card
 * list, CVV2 row, next button and two spacers. Each positioned child gets one of the public id
 * constants, and sibling RelativeLayout rules point at those ids, so an id and every rule naming
 * it must change together. The card list and the keyboard spacer start GONE, and their public ids
 * let other code reach them.
 */
package com.brilavia.ui.layout480_800;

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
 * 绑卡页面
 * 
 */
public class BindPayLayout {
	/**
	 * The 22 ids below each cover one value from 140001 to 140022, though not in numeric order. A
	 * new id must not reuse any of them, because duplicate ids among these views make
	 * RelativeLayout rules and findViewById lookups ambiguous.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 140001;// 标题栏
	public static final int SCORLLVIEW_ID = 140002;// 可滚动布局
	public static final int TOP_ORDER_INFO_LAYOUT_ID = 140003;// 滚动布局顶部订单信息布局
	public static final int MIDDLE_CONTENT_LAYOUT_ID = 140004;// 滚动布局中部主体内容布局
	public static final int MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID = 140005; // 滚动布局中部主体内容情况之卡信息布局
	public static final int MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID = 140006; // 滚动布局中部主体内容情况之卡信息布局中银行logoImageView
	public static final int MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID = 140007; // 滚动布局中部主体内容情况之卡信息布局中银行文本描述TextView
	public static final int MIDDLE_CONTENT_CARD_INFO_ARROW_ID = 140015; // 滚动布局中部主体内容情况之卡信息布局中起指示作用的箭头ImageView
	public static final int MIDDLE_CVV2_INPUT_LAYOUT_ID = 140008;// 滚动布局中部主体内容情况之CVV2输入框布局
	public static final int MIDDLE_CVV2_EDITTEXT_ID = 140009;// 滚动布局中部主体内容情况之CVV2输入框
	public static final int MIDDLE_CVV2_IMG_TIPS_ID = 140010;// 滚动布局中部主体内容情况之CVV2输入框提示图片
	public static final int MIDDLE_CVV2_TEXT_TIPS_ID = 140011;// 滚动布局中部主体内容情况之CVV2输入框提示文字
	public static final int BOTTOM_NEXT_BTN_ID = 140012;// 滚动布局底部下一步按钮
	/**
	 * This id goes on the spacer below the bottom blank, not on the keyboard view itself, which
	 * gets no id here.
	 */
	public static final int KEYBOARD_BLANK_LAYOUT_ID = 140016;// 输入CVV2时键盘空白处的layout
	public static final int BOTTOM_BLOW_BLANK_LAYOUT_ID = 140014;// 滚动布局底部的空白处的layout
	public static final int BIND_CARDS_LIST_LAYOUT_ID = 140013;// 绑定银行卡列表layout
	public static final int BIND_CARDS_LIST_FRAME_LAYOUT_ID = 140019;// 绑定银行卡切换列表的父布局
	public static final int CARD_INFO_TOP_LINE_ID = 140017;// 卡信息布局上方线的id
	public static final int CARD_INFO_BOTTOM_LINE_ID = 140018;// 卡信息布局下方线的id
	public static final int BIND_CARDS_LIST_BOTTOM_LINE_ID = 140020;// 银行列表底下的分隔线
	public static final int CVV2_CLEAR_BTN_ID = 140021;// 输入CVV2时一键清除按钮

	/**
	 * Given to the wrapper RelativeLayout returned by CommonUtils.getInputEditText, while
	 * MIDDLE_CVV2_EDITTEXT_ID and CVV2_CLEAR_BTN_ID are passed into that helper instead.
	 */
	public static final int CVV2_EDITTEXT_LAYOUT_ID = 140022;// CVV2输入框的布局id

	/**
	 * 绑卡支付主布局
	 */
	public RelativeLayout getBindPayLayout(Activity context) {

		// 返回值
		RelativeLayout bindPayLayout = new RelativeLayout(context);

		// 设置背景图片
		bindPayLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bg"));

		// 头布局
		RelativeLayout topLayout = new TopLayout().getTopLayout(context);
		// The ScrollView's BELOW rule refers to this id; without it the scroll area would start at
		// the top of the root and overlap the title.
		topLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		bindPayLayout.addView(topLayout, topLayoutParam);

		// 可滚动的布局
		ScrollView scorllLayout = new ScrollView(context);
		scorllLayout.setId(SCORLLVIEW_ID);

		// FILL_PARENT height combined with BELOW makes the scroll area run from the title's bottom
		// edge to the root's bottom, underneath the keyboard, which is added later and so is drawn
		// over it.
		RelativeLayout.LayoutParams scorllViewLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scorllViewLayoutParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		bindPayLayout.addView(scorllLayout, scorllViewLayoutParam);

		// 可滚动的布局的容器布局
		RelativeLayout scrollViewContainerLayout = new RelativeLayout(context);
		// ScrollView takes only one direct child, so every scrolling section goes into this
		// container.
		RelativeLayout.LayoutParams scrollViewContainerLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scorllLayout.addView(scrollViewContainerLayout, scrollViewContainerLayoutParam);

		// 可滚动布局中分上下布局，这里是滚动布局的上部分（订单信息布局）
		OrderInfoLayout orderInofLayouut = new OrderInfoLayout();
		View orderInfoView = orderInofLayouut.getOrderInfoLayout(context);
		orderInfoView.setId(TOP_ORDER_INFO_LAYOUT_ID);
		// The cream band (254, 246, 230) marks the order summary, and the 20 px bottom padding
		// separates it from the middle block.
		orderInfoView.setBackgroundColor(Color.rgb(254, 246, 230));
		RelativeLayout.LayoutParams orderInfoParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		orderInfoView.setPadding(0, 0, 0, 20);
		scrollViewContainerLayout.addView(orderInfoView, orderInfoParams);

		// 可滚动布局中部内容布局
		RelativeLayout middleContentLayout = new RelativeLayout(context);
		middleContentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
		RelativeLayout.LayoutParams middleContentLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// Without this rule the middle block would also start at the container's top and overlap
		// the summary.
		middleContentLayoutParams.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);
		scrollViewContainerLayout.addView(middleContentLayout, middleContentLayoutParams);

		//卡列表
		RelativeLayout bindCardsListFrameLayout = new RelativeLayout(context);
		bindCardsListFrameLayout.setId(BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		// Wraps the card row plus the hidden list; when the list is shown the frame grows, and
		// every later rule that refers to this frame's id follows it.
		RelativeLayout.LayoutParams bindCardsListFrameLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		bindCardsListFrameLayoutParams.leftMargin = 16;
		// The CVV2 row and the button reuse these edges through ALIGN_LEFT/ALIGN_RIGHT on the
		// frame instead of repeating the 16 px margins.
		bindCardsListFrameLayoutParams.rightMargin = 16;
		bindCardsListFrameLayoutParams.topMargin = 30;
		middleContentLayout.addView(bindCardsListFrameLayout, bindCardsListFrameLayoutParams);

		// 可滚动布局中部内容布局中卡信息布局
		RelativeLayout cardInfoLayout = new RelativeLayout(context);
		cardInfoLayout.setId(MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		cardInfoLayout.setBackgroundColor(Color.WHITE);
		// Fixed 90 px row height; the row's children are vertically centered within it.
		RelativeLayout.LayoutParams cardInfoLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 90);
		bindCardsListFrameLayout.addView(cardInfoLayout, cardInfoLayoutParams);


		//卡图标
		ImageView bankLogoImageViw = new ImageView(context);
		// No image is set on the logo here; its id is the way to supply one.
		bankLogoImageViw.setId(MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		RelativeLayout.LayoutParams bankLogoImageViwLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		bankLogoImageViwLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		bankLogoImageViwLayoutParams.leftMargin = 20;
		cardInfoLayout.addView(bankLogoImageViw, bankLogoImageViwLayoutParams);


		//文本描述
		TextView bankTextViw = new TextView(context);
		bankTextViw.setId(MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID);
		bankTextViw.setText("中国农业银行信用卡(尾号6666)");
		bankTextViw.setTextColor(Color.rgb(64, 64, 64));
		bankTextViw.setTextSize(16);
		bankTextViw.setGravity(Gravity.CENTER_VERTICAL);
		// FILL_PARENT height plus CENTER_VERTICAL gravity centers the text in the 90 px row, and
		// RIGHT_OF the logo id places it 14 px after the logo.
		RelativeLayout.LayoutParams bankTextViwLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		bankTextViwLayoutParams.leftMargin = 14;
		bankTextViwLayoutParams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		cardInfoLayout.addView(bankTextViw, bankTextViwLayoutParams);


		// 箭头，用来指示可以选择支付卡
		ImageView arrowIcon = new ImageView(context);
		arrowIcon.setId(MIDDLE_CONTENT_CARD_INFO_ARROW_ID);
		arrowIcon.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000arrow_down"));
		RelativeLayout.LayoutParams arrowIconlayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Pinned to the row's right edge with no margin, vertically centered.
		arrowIconlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		arrowIconlayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		cardInfoLayout.addView(arrowIcon, arrowIconlayoutParams);





		//添加底部的分隔线
		TextView cardInfoLayoutBottomLine = new TextView(context);
		cardInfoLayoutBottomLine.setId(CARD_INFO_BOTTOM_LINE_ID);
		cardInfoLayoutBottomLine.setBackgroundColor(Color.rgb(207, 207, 207));
		RelativeLayout.LayoutParams cardInfoLayoutStrLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
		// This 1 px line marks the card row's bottom edge inside the row itself.
		cardInfoLayoutStrLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		cardInfoLayout.addView(cardInfoLayoutBottomLine, cardInfoLayoutStrLayoutParams);


		RelativeLayout bindCardsListLayout = new BindCardsListLayout().getBindCardsListLayout(context);
		bindCardsListLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
		RelativeLayout.LayoutParams bindCardsListpParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Takes the card row's left and right edges and sits directly beneath it, so the list
		// matches the row's width.
		bindCardsListpParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		bindCardsListpParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		bindCardsListpParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		bindCardsListFrameLayout.addView(bindCardsListLayout, bindCardsListpParams);
		// GONE removes the list from layout, so the frame first wraps only the card row. Making it
		// VISIBLE stretches the frame and pushes the CVV2 row, the button and the spacers down.
		bindCardsListLayout.setVisibility(View.GONE);

		//添加上方分隔线
		TextView bindCardsListTopLine = new TextView(context);
		bindCardsListTopLine.setId(CARD_INFO_TOP_LINE_ID);
		bindCardsListTopLine.setBackgroundColor(Color.rgb(207, 207, 207));
		// addView turns these LinearLayout params into RelativeLayout params with no rules. The
		// line therefore sits at the frame's top with full width, on the card row's top edge, and
		// carries CARD_INFO_TOP_LINE_ID.
		LinearLayout.LayoutParams cardInfoLayoutEndStrLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
		bindCardsListFrameLayout.addView(bindCardsListTopLine, cardInfoLayoutEndStrLayoutParams);

		//银行卡列表底下的分隔线
		TextView bankListBottomLine = new TextView(context);
		bankListBottomLine.setId(BIND_CARDS_LIST_BOTTOM_LINE_ID);
		bankListBottomLine.setBackgroundColor(Color.rgb(207, 207, 207));
		RelativeLayout.LayoutParams bankListBottomLineLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
		// ALIGN_PARENT_BOTTOM tracks the frame's bottom: under the card row while the list is
		// hidden, under the list once it is shown.
		bankListBottomLineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bindCardsListFrameLayout.addView(bankListBottomLine, bankListBottomLineLayoutParams);

		// CVV2输入框布局
		RelativeLayout cvv2InputLayout = new RelativeLayout(context);
		cvv2InputLayout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
		// Fixed 72 px high, 22 px below the frame, and spanning the frame's width through the
		// ALIGN_LEFT/ALIGN_RIGHT rules.
		RelativeLayout.LayoutParams cvv2InputLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 72);
		cvv2InputLayoutParam.setMargins(0, 22, 0, 0);
		cvv2InputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		cvv2InputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		cvv2InputLayoutParam.addRule(RelativeLayout.BELOW, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		middleContentLayout.addView(cvv2InputLayout, cvv2InputLayoutParam);

		// 滚动布局中部主体内容情况之CVV2输入框
		RelativeLayout cvv2EditText = CommonUtils.getInputEditText(context, new InputFilter[] { new InputFilter.LengthFilter(4) }, MIDDLE_CVV2_EDITTEXT_ID,
				CVV2_CLEAR_BTN_ID, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, "CVV2",
				new DigitsKeyListener(false, false), "a00000single_input_bg_img");
		// The helper receives a 4-character LengthFilter, a DigitsKeyListener(false, false) that
		// accepts unsigned whole digits only, a password input type so the entry is masked, and
		// the string "CVV2". The wrapper it returns carries CVV2_EDITTEXT_LAYOUT_ID.
		cvv2EditText.setId(CVV2_EDITTEXT_LAYOUT_ID);
		// 120 px wide at the row's left; the tip image's RIGHT_OF rule depends on this wrapper
		// having that id.
		RelativeLayout.LayoutParams cvv2EditTextParam = new RelativeLayout.LayoutParams(120, LayoutParams.FILL_PARENT);
		cvv2InputLayout.addView(cvv2EditText, cvv2EditTextParam);

		// 滚动布局中部主体内容情况之CVV2输入框提示文字
		TextView cvv2TextTips = new TextView(context);
		cvv2TextTips.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
		cvv2TextTips.setText("卡背面签名栏\n后三位数字");
		// A 126 px column pinned to the row's right edge by the rule below; the newline in the
		// text splits it over two lines.
		RelativeLayout.LayoutParams cvv2TextTipsParam = new RelativeLayout.LayoutParams(126, LayoutParams.FILL_PARENT);
		cvv2TextTips.setTextColor(Color.rgb(127, 127, 127));
		cvv2TextTips.setTextSize(14);
		cvv2TextTips.setGravity(Gravity.CENTER_VERTICAL);
		cvv2TextTipsParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		cvv2InputLayout.addView(cvv2TextTips, cvv2TextTipsParam);

		// 滚动布局中部主体内容情况之CVV2输入框提示图片
		ImageView cvv2ImgTips = new ImageView(context);
		cvv2ImgTips.setId(MIDDLE_CVV2_IMG_TIPS_ID);
		cvv2ImgTips.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000cvv2_tips_img"));
		// The FILL_PARENT width is bounded by RIGHT_OF the input and LEFT_OF the tip text, so the
		// image stretches over what is left. For a row W px wide that is W − 120 − 126 − 16 px;
		// for W = 448 it is 186 px.
		RelativeLayout.LayoutParams cvv2ImgTipsParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		cvv2ImgTipsParam.addRule(RelativeLayout.RIGHT_OF, CVV2_EDITTEXT_LAYOUT_ID);
		cvv2ImgTipsParam.addRule(RelativeLayout.LEFT_OF, MIDDLE_CVV2_TEXT_TIPS_ID);
		cvv2ImgTipsParam.leftMargin=16;
		cvv2InputLayout.addView(cvv2ImgTips, cvv2ImgTipsParam);

		// 滚动布局底部“下一步”按钮
		Button nextBtn = new Button(context);
		nextBtn.setId(BOTTOM_NEXT_BTN_ID);
		nextBtn.setText("下一步");
		nextBtn.setTextSize(22);
		// MySelector.createColorStateList receives four colours: white three times, then grey
		// (166, 166, 166). The background selector likewise gets normal, pressed, null and grey
		// images in that order.
		ColorStateList colorList = MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE, Color.rgb(166, 166, 166));
		nextBtn.setTextColor(colorList);
		StateListDrawable bottomSelector = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, (FusionField.mResPath + "a00000bottom")),
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_press"), null,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_grey"));
		nextBtn.setBackgroundDrawable(bottomSelector);
		RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Same left and right edges as the card frame, placed 32 px below the CVV2 row.
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_CVV2_INPUT_LAYOUT_ID);
		nextBtnLayoutParams.setMargins(0, 32, 0, 0);
		middleContentLayout.addView(nextBtn, nextBtnLayoutParams);

		// 滚动布局底部的空白处的layout
		RelativeLayout bottomBlankLayout = new RelativeLayout(context);
		bottomBlankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
		// A 20 px spacer under the button that gives the scroll content a bottom gap.
		RelativeLayout.LayoutParams bottomBlankLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 20);
		bottomBlankLayoutParam.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		middleContentLayout.addView(bottomBlankLayout, bottomBlankLayoutParam);

		// 输入CVV2的键盘
		com.brilavia.ui.layout540_960.KeyBoardLayout cvv2KeyBoardLayout = new com.brilavia.ui.layout540_960.KeyBoardLayout();
		// The keyboard comes from KeyBoardLayout in the layout540_960 package, not from this
		// package.
		LinearLayout keyBoardLayout = cvv2KeyBoardLayout.getKeyBoardCVV2Layout(context);
		keyBoardLayout.setBackgroundColor(Color.BLACK);
		RelativeLayout.LayoutParams keyBoardLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Added to the root rather than the scroll container, so it stays at the screen bottom
		// while content scrolls. Being added last, it is drawn above the ScrollView.
		keyBoardLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		bindPayLayout.addView(keyBoardLayout, keyBoardLayoutParam);

		// 显示键盘时键盘上方的空白的layout
		RelativeLayout keyBoardBlankLayout = new RelativeLayout(context);
		keyBoardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		// The height is (FusionField.mScreenHeight / 5) * 2, with the integer division done first.
		// A height of 800 gives 160 * 2 = 320 px, and 799 gives 159 * 2 = 318 px.
		RelativeLayout.LayoutParams keyBoardBlankLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (FusionField.mScreenHeight / 5) * 2);// 空白页面占屏幕高度的2/5
		// Placed below the bottom blank, so when visible it lengthens the scrollable content by
		// that height.
		keyBoardBlankLayoutParam.addRule(RelativeLayout.BELOW, BOTTOM_BLOW_BLANK_LAYOUT_ID);
		middleContentLayout.addView(keyBoardBlankLayout, keyBoardBlankLayoutParam);

		// Starts GONE, so it adds no height until it is shown.
		keyBoardBlankLayout.setVisibility(View.GONE);

		return bindPayLayout;
	}

}
