/*
 * Builds, in code, the Android view tree for paying with a bound card and returns its root
 * RelativeLayout. A title bar sits on top, and a ScrollView below it holds the order info, the
 * card selector frame, the CVV2 input row, the next button and two spacers. A CVV2 keyboard is
 * pinned to the bottom of the root, over the scroll area. The views are tied together by the fixed
 * ids below: RelativeLayout rules refer to them, and so does any caller that later looks views up
 * by id.
 */
package com.brilavia.ui.layout800_1280;

import android.app.Activity;
import android.content.res.ColorStateList;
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

public class BindPayLayout {

	/**
	 * View ids in the 140001–140022 range. Each RULE here refers to one of them, so an id must be
	 * set on a view before another view's rule points at it, and two views in one parent must not
	 * share an id.
	 */
	public final static int TOP_TITLE_LAYOUT_ID = 140001;
	public final static int SCORLLVIEW_ID = 140002;
	public final static int TOP_ORDER_INFO_LAYOUT_ID = 140003;
	public final static int MIDDLE_CONTENT_LAYOUT_ID = 140004;
	public final static int MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID = 140005;
	public final static int MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID = 140006;
	public final static int MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID = 140007;
	public final static int MIDDLE_CVV2_INPUT_LAYOUT_ID = 140008;
	public final static int MIDDLE_CVV2_EDITTEXT_ID = 140009;
	public final static int MIDDLE_CVV2_IMG_TIPS_ID = 140010;
	public final static int MIDDLE_CVV2_TEXT_TIPS_ID = 140011;
	public final static int BOTTOM_NEXT_BTN_ID = 140012;
	public final static int BIND_CARDS_LIST_LAYOUT_ID = 140013;
	public final static int BOTTOM_BLOW_BLANK_LAYOUT_ID = 140014;
	public final static int MIDDLE_CONTENT_CARD_INFO_ARROW_ID = 140015;
	public final static int KEYBOARD_BLANK_LAYOUT_ID = 140016;
	
	public final static int CARD_INFO_TOP_LINE_ID = 140017;
	public final static int CARD_INFO_BOTTOM_LINE_ID = 140018;
	public final static int BIND_CARDS_LIST_FRAME_LAYOUT_ID = 140019;
	public final static int BIND_CARDS_LIST_BOTTOM_LINE_ID = 140020;
	
	public final static int CVV2_CLEAR_BTN_ID = 140021;
	public final static int CVV2_EDITTEXT_LAYOUT_ID = 140022;
	/**
	 * @功能描述	绑定支付布局
	 * @param context
	 * @return
	 */
	public RelativeLayout getBindPayLayout(Activity context){
		RelativeLayout bindPayLayout = new RelativeLayout(context);
		// The background image is loaded from FusionField.mResPath plus a name prefix; the same
		// path scheme is used for every image in this method.
		bindPayLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bg"));
		
		RelativeLayout.LayoutParams layoutParams;
		RelativeLayout.LayoutParams layoutAppend;
		//——————————————————标题栏—————————————————
		TopLayout topLayout = new TopLayout();
		RelativeLayout bindPayTitleView = topLayout.getTopLayout(context);
		bindPayTitleView.setId(TOP_TITLE_LAYOUT_ID);
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		bindPayLayout.addView(bindPayTitleView, layoutParams);
		//——————————————添加一个ScrollView——————————————————
		ScrollView scrollView = new ScrollView(context);
		scrollView.setId(SCORLLVIEW_ID);
		layoutAppend = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		// The scroll view is FILL_PARENT high below the title. The keyboard added later to the
		// same root is not placed relative to it, so the keyboard overlaps its lower part.
		layoutAppend.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		bindPayLayout.addView(scrollView, layoutAppend);
		
		RelativeLayout scrollViewContainterLayout = new RelativeLayout(context);
		layoutAppend = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		scrollView.addView(scrollViewContainterLayout,layoutAppend);
		//——————————————订单信息栏—————————————————————
		OrderInfoLayout orderInfoLayout = new OrderInfoLayout();
		View orderInfoView = orderInfoLayout.getOrderInfoLayout(context);
		orderInfoView.setId(TOP_ORDER_INFO_LAYOUT_ID);
		orderInfoView.setBackgroundColor(0xfffef6e6);
		layoutAppend = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		// 20 px of bottom padding separates the order info block from the card frame placed below
		// it.
		orderInfoView.setPadding(0, 0, 0, 20);
		scrollViewContainterLayout.addView(orderInfoView,layoutAppend);
		//————————————————中部内容区布局————————————————————
		RelativeLayout middleLayout = new RelativeLayout(context);
		middleLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
		layoutAppend = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		layoutAppend.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);
		scrollViewContainterLayout.addView(middleLayout,layoutAppend);
		//———————————————卡列表布局——————————————————
		RelativeLayout cardListLayout = new RelativeLayout(context);
		cardListLayout.setId(BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// The 16 px side margins of this frame set the left and right edges of the CVV2 row and
		// the next button, because both align to BIND_CARDS_LIST_FRAME_LAYOUT_ID.
		layoutParams.leftMargin = 16;
		layoutParams.rightMargin = 16;
		layoutParams.topMargin = 30;
		middleLayout.addView(cardListLayout,layoutParams);
		//——————————————默认卡信息布局——————————————————
		RelativeLayout cardInfoLayout = new RelativeLayout(context);
		cardInfoLayout.setId(MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		cardInfoLayout.setBackgroundColor(0xffffffff);
		// The default card row is a fixed 120 px high, and its logo, text and arrow are all
		// vertically centred in it.
		layoutAppend = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,120);
		cardListLayout.addView(cardInfoLayout,layoutAppend);
		//————————————————卡图标————————————————————
		ImageView CardLogo = new ImageView(context);
		CardLogo.setId(MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		layoutAppend = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutAppend.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutAppend.leftMargin = 24;
		cardInfoLayout.addView(CardLogo,layoutAppend);
		//———————————————卡信息、如工行信用卡（尾号6666）——————————————
		TextView cardInfoText = new TextView(context);
		cardInfoText.setId(MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID);
		cardInfoText.setText("中国农业银行信用卡(尾号6666)");
		cardInfoText.setTextColor(0xff404040);
		cardInfoText.setTextSize(16);
		cardInfoText.setGravity(Gravity.CENTER_VERTICAL);
		layoutAppend = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT);
		layoutAppend.leftMargin = 14;
		// The text sits 14 px right of the logo and fills the row height, so CENTER_VERTICAL
		// gravity centres it in the 120 px row.
		layoutAppend.addRule(RelativeLayout.RIGHT_OF,MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
		cardInfoLayout.addView(cardInfoText,layoutAppend);
		//——————————————箭头——————————————————
		ImageView cardInfoArrow = new ImageView(context);
		cardInfoArrow.setId(MIDDLE_CONTENT_CARD_INFO_ARROW_ID);
		cardInfoArrow.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000arrow_down"));
		layoutAppend = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutAppend.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutAppend.addRule(RelativeLayout.CENTER_VERTICAL);
		cardInfoLayout.addView(cardInfoArrow,layoutAppend);
		//——————————————卡信息底部分隔线——————————————
		TextView cardInfoTextLine = new TextView(context);
		cardInfoTextLine.setId(CARD_INFO_BOTTOM_LINE_ID);
		cardInfoTextLine.setBackgroundColor(0xffcfcfcf);
		layoutAppend = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,1);
		layoutAppend.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// A 1 px grey line pinned to the bottom of the card row.
		cardInfoLayout.addView(cardInfoTextLine,layoutAppend);
		
		//——————————————绑卡列表布局———————————————————
		com.brilavia.ui.layout480_800.BindCardsListLayout bindCardsListLayout = new com.brilavia.ui.layout480_800.BindCardsListLayout();
		RelativeLayout bindCardsListpView = bindCardsListLayout.getBindCardsListLayout(context);
		bindCardsListpView.setId(BIND_CARDS_LIST_LAYOUT_ID);
		layoutAppend = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		layoutAppend.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		layoutAppend.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		// The list takes the card row's left and right edges and sits under it. It is GONE at
		// first, so the frame wraps only the card row until it is shown.
		layoutAppend.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
		cardListLayout.addView(bindCardsListpView,layoutAppend);
		bindCardsListpView.setVisibility(RelativeLayout.GONE);
		
		//——————————————————卡列表顶部、底部分隔线——————————
		TextView cardInfoTextLine2 = new TextView(context);
		cardInfoTextLine2.setId(CARD_INFO_TOP_LINE_ID);
		cardInfoTextLine2.setBackgroundColor(0xffcfcfcf);
		LinearLayout.LayoutParams perpareLayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,1);
		// These params carry no RelativeLayout rules, so the line sits at the frame's top left.
		// With FILL_PARENT width it spans the top edge, over the card row's top.
		cardListLayout.addView(cardInfoTextLine2, perpareLayoutParams);
		
		TextView cardInfoTextLine3 = new TextView(context);
		cardInfoTextLine3.setId(BIND_CARDS_LIST_BOTTOM_LINE_ID);
		cardInfoTextLine3.setBackgroundColor(0xffcfcfcf);
		layoutAppend = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,1);
		layoutAppend.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// Because the frame wraps its content, a bottom-aligned line follows the frame's bottom,
		// which moves down when the card list is shown.
		cardListLayout.addView(cardInfoTextLine3,layoutAppend);
		
		//——————————————CVV2输入布局———————————————
		RelativeLayout CVV2InputLayout = new RelativeLayout(context);
		CVV2InputLayout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
		// The CVV2 row is 82 px high, matches the frame's side edges, and sits 22 px below the
		// frame.
		layoutAppend = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,82);
		layoutAppend.topMargin = 22;
		layoutAppend.addRule(RelativeLayout.ALIGN_LEFT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		layoutAppend.addRule(RelativeLayout.ALIGN_RIGHT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		layoutAppend.addRule(RelativeLayout.BELOW, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		middleLayout.addView(CVV2InputLayout,layoutAppend);
		//———————————————CVV2 EditText————————————————————
		RelativeLayout CVV2EditTextLayout = CommonUtils.getInputEditText(context, 
				new InputFilter[] {new InputFilter.LengthFilter(4)}, MIDDLE_CVV2_EDITTEXT_ID,CVV2_CLEAR_BTN_ID, 129, "CVV2", new DigitsKeyListener(false, false),"a00000single_input_bg_img");
		CVV2EditTextLayout.setId(CVV2_EDITTEXT_LAYOUT_ID);
		// The input box is 200 px wide at the row's left, and the tips text is 280 px wide at its
		// right. The help icon takes the space between them.
		layoutParams = new RelativeLayout.LayoutParams(200,LayoutParams.FILL_PARENT);
		CVV2InputLayout.addView(CVV2EditTextLayout,layoutParams);
		  
		//————————————————CVV2提示文字————————————
		TextView CVV2TextTips = new TextView(context);
		CVV2TextTips.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
		CVV2TextTips.setText("卡背面签名栏\n后三位数字");
		layoutParams = new RelativeLayout.LayoutParams(280,LayoutParams.FILL_PARENT);
		CVV2TextTips.setTextColor(0xff7f7f7f);
		CVV2TextTips.setTextSize(16);
		CVV2TextTips.setGravity(Gravity.CENTER_VERTICAL);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		CVV2InputLayout.addView(CVV2TextTips,layoutParams);

		//———————————————帮助图标———————————————————
		ImageView cvv2TextTipsHelp = new ImageView(context);
		cvv2TextTipsHelp.setId(MIDDLE_CVV2_IMG_TIPS_ID);
		cvv2TextTipsHelp.setImageBitmap(MyGetPicture.getBitmapPicture(context, FusionField.mResPath + "a00000cvv2_tips_img"));
		layoutAppend = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		layoutAppend.addRule(RelativeLayout.RIGHT_OF,CVV2EditTextLayout.getId());
		layoutAppend.addRule(RelativeLayout.LEFT_OF,MIDDLE_CVV2_TEXT_TIPS_ID);
		// The icon is FILL_PARENT wide but bounded by RIGHT_OF the input box and LEFT_OF the tips
		// text. So its width is what remains between them, less the 16 px margin.
		layoutAppend.leftMargin = 16;
		CVV2InputLayout.addView(cvv2TextTipsHelp,layoutAppend);
		
		  
		//——————————————————下一步按钮————————————
		Button nextButton = new Button(context);
		nextButton.setId(BOTTOM_NEXT_BTN_ID);
		nextButton.setText("下一步");
		nextButton.setTextSize(22);
		// Both this color list and the selector below take four states in the same order. The
		// fourth slot is the grey look (0xffA6A6A6 text, the bottom_grey image), so keep the two
		// in step when changing states.
		ColorStateList csl = MySelector.createColorStateList(0xffffffff, 0xffffffff, 0xffffffff, 0xffA6A6A6);
		nextButton.setTextColor(csl);//灰色：0xffA6A6A6
		StateListDrawable stalist = MySelector.newSelector(context, MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom"), MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_press"), null, MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_grey"));
		nextButton.setBackgroundDrawable(stalist);
		layoutAppend = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		layoutAppend.addRule(RelativeLayout.ALIGN_LEFT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		layoutAppend.addRule(RelativeLayout.ALIGN_RIGHT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		layoutAppend.addRule(RelativeLayout.BELOW, MIDDLE_CVV2_INPUT_LAYOUT_ID);
		// The button is 32 px below the CVV2 row and spans the same width as the card frame.
		layoutAppend.topMargin = 32;
		middleLayout.addView(nextButton,layoutAppend);

		//———————————————下部空白区——————————————————
		RelativeLayout bottomBlankLayout = new RelativeLayout(context);
		bottomBlankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
		// A 26 px spacer under the button keeps space below it at the end of the scroll content.
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,26);
		layoutParams.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		middleLayout.addView(bottomBlankLayout,layoutParams);
		
		//——————————————————————键盘——————————————————————
		KeyBoardLayout keyboard = new KeyBoardLayout();
		LinearLayout keyboardLayout = keyboard.getKeyBoardCVV2Layout(context);
		keyboardLayout.setBackgroundColor(0xff000000);
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		// The keyboard is added to the root, not to the scroll content. So it stays fixed at the
		// screen bottom, and since it is added after the scroll view it draws on top of it.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
		bindPayLayout.addView(keyboardLayout,layoutParams);
		
		//键盘空白占位布局，默认隐藏
		RelativeLayout keyBoardBlankLayout = new RelativeLayout(context);
		keyBoardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		// The height is two fifths of the screen height using integer division first. For example,
		// 1280/5 = 256, then ×2 = 512. A height of 1283 also gives 256×2 = 512.
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,FusionField.mScreenHeight/5*2);
		layoutParams.addRule(RelativeLayout.BELOW,BOTTOM_BLOW_BLANK_LAYOUT_ID);
		middleLayout.addView(keyBoardBlankLayout,layoutParams);
		// While this spacer is GONE it takes no space. Making it visible lengthens the scroll
		// content by that height, below the bottom spacer.
		keyBoardBlankLayout.setVisibility(View.GONE);
		return bindPayLayout;
	}
	
}
