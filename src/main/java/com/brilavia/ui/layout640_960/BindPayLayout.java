/*
 * Builds the bind-card payment screen as a view tree in code, with no XML, and returns its root.
 * Under a top title bar, a ScrollView holds the order-info block and then a middle column: the
 * card frame with a hidden card list, the CVV2 row, the next button, a small spacer and a hidden
 * keyboard spacer. Placement depends on RelativeLayout rules that name the public id constants, so
 * each id must be set before other views' rules can refer to it meaningfully. A keyboard panel is
 * added straight to the root and pinned to its bottom. All sizes and margins are raw pixel
 * integers given to LayoutParams.
 */
package com.brilavia.ui.layout640_960;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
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
 * Each constant below is a view id used by the RelativeLayout rules in getBindPayLayout. They are
 * public, so code outside this class can refer to them. All 22 values are distinct, which the
 * rules need to find the right view. Any new id should stay distinct from these.
 */
public class BindPayLayout {
	/**
	 * 顶部区域
	 */

	// 顶部标题栏布局id
	public static final int TOP_TITLE_LAYOUT_ID = 140001;
	// scorllview Id
	public static final int SCORLLVIEW_ID = 140002;
	// 订单信息栏布局id
	public static final int TOP_ORDER_INFO_LAYOUT_ID = 140003;
	/**
	 * 中部区域
	 */

	// 中部内容区域布局id
	public static final int MIDDLE_CONTENT_LAYOUT_ID = 140004;
	// 信用卡信息布局id
	public static final int MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID = 140005;
	// 信用卡中银行logo Id
	public static final int MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID = 140006;
	// 信用卡卡号文本
	public static final int MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID = 140007;
	// cvv2输入栏布局id
	public static final int MIDDLE_CVV2_INPUT_LAYOUT_ID = 140008;
	// cvv2输入框id
	public static final int MIDDLE_CVV2_EDITTEXT_ID = 140009;
	// cvv2图片提示区
	public static final int MIDDLE_CVV2_IMG_TIPS_ID = 140010;
	// cvv2文本提示区
	public static final int MIDDLE_CVV2_TEXT_TIPS_ID = 140011;
	// 下一步按钮区id
	public static final int BOTTOM_NEXT_BTN_ID = 140012;
	// 卡列表布局id
	public static final int BIND_CARDS_LIST_LAYOUT_ID = 140013;
	// 卡信息栏中箭头按钮id
	public static final int MIDDLE_CONTENT_CARD_INFO_ARROW_ID = 140015;
	// 卡列表框架id
	public static final int BIND_CARDS_LIST_FRAME_LAYOUT_ID = 140019;
	// 下一步按钮下部空白区域
	public static final int BOTTOM_BLOW_BLANK_LAYOUT_ID = 140014;

	// 键盘占位空白区域
	public static final int KEYBOARD_BLANK_LAYOUT_ID = 140016;
	// 卡列表下部中间灰色线条
	public static final int BIND_CARDS_LIST_BOTTOM_LINE_ID = 140020;
	// 卡列表框架上部灰色线
	public static final int CARD_INFO_TOP_LINE_ID = 140017;
	// 卡列表框架下部灰色线
	public static final int CARD_INFO_BOTTOM_LINE_ID = 140018;
	
	/*
	 *CVV2文本框右部清除按钮id 
	 * */
	public static final int CVV2_CLEAR_BTN_ID = 140021;

	/*
	 *CVV2输入区域布局id 
	 * */
	public static final int CVV2_EDITTEXT_LAYOUT_ID = 140022;
	
	/**
	 *绑卡支付正常页面 
	 * */
	public RelativeLayout getBindPayLayout(Activity context) {
		// Root of the screen, with a background image loaded from the FusionField.mResPath
		// resource path.
		RelativeLayout bindPayLayout = new RelativeLayout(context);
		bindPayLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bg"));
		/**
		 * 顶部导航栏
		 */
		RelativeLayout mTopLayout = new TopLayout().getTopLayout(context);
		// This id must be set because the ScrollView's BELOW rule refers to it.
		mTopLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams mTopLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		bindPayLayout.addView(mTopLayout, mTopLayoutParams);

		// The ScrollView fills all the space below the title bar and takes a single RelativeLayout
		// as its only child, which holds all the scrollable content.
		ScrollView scorllViewLayout = new ScrollView(context);
		scorllViewLayout.setId(SCORLLVIEW_ID);
		RelativeLayout.LayoutParams scorllViewLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		scorllViewLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		bindPayLayout.addView(scorllViewLayout, scorllViewLayoutParams);

		RelativeLayout scrollViewContainterLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams scrollViewContainterLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		scorllViewLayout.addView(scrollViewContainterLayout, scrollViewContainterLayoutParams);

		/**
		 * 订单信息栏
		 */
		View mOrderInfoLayout = new OrderInfoLayout().getOrderInfoLayout(context);
		mOrderInfoLayout.setId(TOP_ORDER_INFO_LAYOUT_ID);
		// The bottom padding of 20 px keeps the block's content clear of the middle area that
		// starts directly below it.
		mOrderInfoLayout.setBackgroundColor(0xfffef6e6);
		RelativeLayout.LayoutParams mOrderInfoLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mOrderInfoLayout.setPadding(0, 0, 0, 20);
		scrollViewContainterLayout.addView(mOrderInfoLayout, mOrderInfoLayoutParams);
		/**
		 * 中部区域
		 */
		RelativeLayout mMiddleContentLayout = new RelativeLayout(context);
		mMiddleContentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
		RelativeLayout.LayoutParams mMiddleContentLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The middle column starts under the order-info block. Every later middle-area view is
		// placed inside it.
		mMiddleContentLayoutParams.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);
		scrollViewContainterLayout.addView(mMiddleContentLayout, mMiddleContentLayoutParams);
		// 卡列表
		RelativeLayout bindCardsListFrameLayout = new RelativeLayout(context);
		bindCardsListFrameLayout.setId(BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		// The frame wraps its content, so its height is the 90 px card row plus the card list
		// whenever that list is visible. The CVV2 row and the next button align to this frame's
		// left and right edges.
		RelativeLayout.LayoutParams bindCardsListFrameLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		bindCardsListFrameLayoutParam.leftMargin = 16;
		bindCardsListFrameLayoutParam.rightMargin = 16;
		bindCardsListFrameLayoutParam.topMargin = 30;
		mMiddleContentLayout.addView(bindCardsListFrameLayout, bindCardsListFrameLayoutParam);

		// 显示默认银行卡信息栏
		RelativeLayout cardInfoLayout = new RelativeLayout(context);
		cardInfoLayout.setId(MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		cardInfoLayout.setBackgroundColor(Color.WHITE);
		// A fixed 90 px height, so the logo and arrow can center vertically within it.
		RelativeLayout.LayoutParams cardInfoLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 90);
		bindCardsListFrameLayout.addView(cardInfoLayout, cardInfoLayoutParam);
		// logo添加
		ImageView cardInfoLogo = new ImageView(context);
		cardInfoLogo.setId(MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		RelativeLayout.LayoutParams cardInfoLogoParam = new RelativeLayout.LayoutParams(54, 54);
		cardInfoLogoParam.addRule(RelativeLayout.CENTER_VERTICAL);
		cardInfoLogoParam.leftMargin = 24;
		cardInfoLayout.addView(cardInfoLogo, cardInfoLogoParam);

		TextView cardInfoText = new TextView(context);
		cardInfoText.setId(MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID);
		// The text is set statically here. Any real card value has to be written into the view
		// with this id later.
		cardInfoText.setText("中国农业银行信用卡(尾号6666)");
		cardInfoText.setTextColor(0xff404040);
		cardInfoText.setTextSize(16);
		cardInfoText.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams cardInfoTextParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		cardInfoTextParam.leftMargin = 14;
		// The card text begins 14 px to the right of the 54 px logo and fills the row's height, so
		// CENTER_VERTICAL gravity lines it up with the logo.
		cardInfoTextParam.addRule(RelativeLayout.RIGHT_OF, MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		cardInfoLayout.addView(cardInfoText, cardInfoTextParam);

		ImageView cardInfoArrow = new ImageView(context);
		cardInfoArrow.setId(MIDDLE_CONTENT_CARD_INFO_ARROW_ID);
		cardInfoArrow.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context,FusionField.mResPath + "a00000arrow_down"));
		RelativeLayout.LayoutParams cardInfoArrowParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The arrow is pinned to the row's right edge, leaving the text between the logo and the
		// arrow.
		cardInfoArrowParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		cardInfoArrowParam.addRule(RelativeLayout.CENTER_VERTICAL);
		cardInfoLayout.addView(cardInfoArrow, cardInfoArrowParam);
		// 卡信息栏下部灰色细线
		TextView cardInfoBottomLine = new TextView(context);
		cardInfoBottomLine.setId(CARD_INFO_BOTTOM_LINE_ID);
		cardInfoBottomLine.setBackgroundColor(0xffcfcfcf);
		RelativeLayout.LayoutParams cardInfoBottomLineParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
		// A 1 px divider along the bottom edge of the card row, inside the row itself.
		cardInfoBottomLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		cardInfoLayout.addView(cardInfoBottomLine, cardInfoBottomLineParams);

		// The list comes from the layout480_800 package's builder. It takes the card row's width
		// and sits directly beneath it.
		RelativeLayout bindCardsListLayout = new com.brilavia.ui.layout480_800.BindCardsListLayout().getBindCardsListLayout(context);
		bindCardsListLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
		RelativeLayout.LayoutParams bindCardsListpParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		bindCardsListpParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		bindCardsListpParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		bindCardsListpParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		bindCardsListFrameLayout.addView(bindCardsListLayout, bindCardsListpParams);
		// The list starts as GONE, so at first the frame is only the card row tall. Making the
		// list visible makes the frame taller and pushes the CVV2 row and the button down.
		bindCardsListLayout.setVisibility(View.GONE);

		// 卡框架上部灰色细线
		TextView cardInfoTopLine = new TextView(context);
		cardInfoTopLine.setId(CARD_INFO_TOP_LINE_ID);
		cardInfoTopLine.setBackgroundColor(0xffcfcfcf);
		// These are LinearLayout params, but they go to a RelativeLayout. The framework converts
		// them, keeping only width and height, so the line carries no rules and sits at the
		// frame's top-left across its top edge.
		LinearLayout.LayoutParams cardInfoTopLineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
		bindCardsListFrameLayout.addView(cardInfoTopLine, cardInfoTopLineParams);
		// 卡框架下部灰色细线
		TextView cardsListBottomLine = new TextView(context);
		cardsListBottomLine.setId(BIND_CARDS_LIST_BOTTOM_LINE_ID);
		cardsListBottomLine.setBackgroundColor(0xffcfcfcf);
		RelativeLayout.LayoutParams cardsListBottomLineParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
		// ALIGN_PARENT_BOTTOM makes this line follow the frame's bottom whether or not the card
		// list is showing.
		cardsListBottomLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bindCardsListFrameLayout.addView(cardsListBottomLine, cardsListBottomLineParams);

		// CVV2栏
		RelativeLayout CVV2InputLayout = new RelativeLayout(context);
		CVV2InputLayout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
		// The CVV2 row is 82 px high, starts 22 px below the card frame and matches the frame's
		// horizontal edges.
		RelativeLayout.LayoutParams CVV2InputLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 82);
		CVV2InputLayoutParam.topMargin = 22;
		CVV2InputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		CVV2InputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		CVV2InputLayoutParam.addRule(RelativeLayout.BELOW, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		mMiddleContentLayout.addView(CVV2InputLayout, CVV2InputLayoutParam);
		// 输入框
		RelativeLayout CVV2EditText = CommonUtils.getInputEditText(context,
				new InputFilter[] { new InputFilter.LengthFilter(4) }, MIDDLE_CVV2_EDITTEXT_ID, CVV2_CLEAR_BTN_ID, 129, "CVV2",
				new DigitsKeyListener(false, false), "a00000single_input_bg_img");
		// The returned wrapper gets its own id here so the tip image can be placed RIGHT_OF it.
		CVV2EditText.setId(CVV2_EDITTEXT_LAYOUT_ID);
		RelativeLayout.LayoutParams CVV2EditTextParams = new RelativeLayout.LayoutParams(160, LayoutParams.MATCH_PARENT);
		CVV2InputLayout.addView(CVV2EditText, CVV2EditTextParams);

		// 文本提示
		TextView CVV2TextTips = new TextView(context);
		CVV2TextTips.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
		CVV2TextTips.setText("卡背面签名栏\n后三位数字");
		// The text tip has a fixed 200 px width and is pinned to the row's right edge.
		RelativeLayout.LayoutParams CVV2TextTipsParams = new RelativeLayout.LayoutParams(200, LayoutParams.MATCH_PARENT);
		CVV2TextTips.setTextColor(0xff7f7f7f);
		CVV2TextTips.setTextSize(16);
		CVV2TextTips.setGravity(Gravity.CENTER_VERTICAL);
		CVV2TextTipsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		CVV2InputLayout.addView(CVV2TextTips, CVV2TextTipsParams);
		// 卡示例
		ImageView CVV2ImgTips = new ImageView(context);
		CVV2ImgTips.setId(MIDDLE_CVV2_IMG_TIPS_ID);
		CVV2ImgTips.setImageBitmap(MyGetPicture.getBitmapPicture(context,FusionField.mResPath + "a00000cvv2_tips_img"));
		RelativeLayout.LayoutParams CVV2ImgTipsParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The image fills the gap between the 160 px input on the left and the 200 px text tip on
		// the right, with a 16 px gap after the input.
		CVV2ImgTipsParams.addRule(RelativeLayout.RIGHT_OF, CVV2_EDITTEXT_LAYOUT_ID);
		CVV2ImgTipsParams.addRule(RelativeLayout.LEFT_OF, MIDDLE_CVV2_TEXT_TIPS_ID);
		CVV2ImgTipsParams.leftMargin=16;
		CVV2InputLayout.addView(CVV2ImgTips, CVV2ImgTipsParams);

		// 下一步按钮
		Button nextBtn = new Button(context);
		nextBtn.setId(BOTTOM_NEXT_BTN_ID);
		nextBtn.setText("下一步");
		nextBtn.setTextSize(22);

		// The button's text color and background both come from MySelector state lists, so its
		// look changes with the button's state, with no listener involved.
		ColorStateList nextBtnColorStateList = MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE, 0xffa6a6a6);
		nextBtn.setTextColor(nextBtnColorStateList);
		StateListDrawable nextBtnDrawable = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bottom"),
				MyGetPicture.getDrawablePicture(context,FusionField.mResPath+"a00000bottom_press"),null,
				MyGetPicture.getDrawablePicture(context,FusionField.mResPath+"a00000bottom_grey"));
		nextBtn.setBackgroundDrawable(nextBtnDrawable);
		RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		// The button sits 32 px below the CVV2 row, across the frame's width.
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_CVV2_INPUT_LAYOUT_ID);
		nextBtnLayoutParams.topMargin = 32;
		mMiddleContentLayout.addView(nextBtn, nextBtnLayoutParams);

		// 底部区域添加空白高度栏
		RelativeLayout blankLayout = new RelativeLayout(context);
		blankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
		// A 26 px spacer under the button, so the end of the scrolled content does not sit flush
		// against the button.
		RelativeLayout.LayoutParams blankLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 26);
		blankLayoutParams.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		mMiddleContentLayout.addView(blankLayout, blankLayoutParams);


		//安全键盘
		LinearLayout keyboardLayout = new KeyBoardLayout().getKeyBoardCVV2Layout(context);
		keyboardLayout.setBackgroundColor(Color.BLACK);
		RelativeLayout.LayoutParams keyboardLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		keyboardLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		bindPayLayout.addView(keyboardLayout,keyboardLayoutParam);
		
		//安全键盘占位空白区,默认隐藏
		RelativeLayout keyboardBlankLayout = new RelativeLayout(context);
		keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		// The height is screen height / 5 * 2 in integer math, with the division first. For 960
		// that is 192 * 2 = 384 px, and for 1001 it is 200 * 2 = 400 px.
		RelativeLayout.LayoutParams keyboardBlankLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, FusionField.mScreenHeight / 5 * 2);
		keyboardBlankLayoutParam.addRule(RelativeLayout.BELOW,BOTTOM_BLOW_BLANK_LAYOUT_ID);
		mMiddleContentLayout.addView(keyboardBlankLayout,keyboardBlankLayoutParam);
		// The spacer is hidden at first. Showing it adds its height below the content, which gives
		// the ScrollView room to move the fields up above the keyboard that overlays the bottom.
		keyboardBlankLayout.setVisibility(View.GONE);
		
		return bindPayLayout;
	}

}
