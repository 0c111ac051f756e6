/*
 * Builds the card payment screen entirely in code. A title bar sits on top, and a scroll view
 * below it holds the order details, the chosen-card row with its drop-down list of bound cards, a
 * CVV2 input row, a next button and spacers. A keyboard panel is pinned to the bottom of the
 * screen. Each view takes an id from the constants below, and RelativeLayout rules position
 * siblings by naming those ids, so the ids must stay distinct among siblings. The bound-card list
 * and the keyboard placeholder start GONE, and the method sets no listeners itself.
 */
package com.brilavia.ui.layout720_1280;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.text.InputType;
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
 * Has no instance state, so each getBindPayLayout call builds a fresh, independent view tree.
 */
public class BindPayLayout {

	/**
	 * Ids run from 140001 to 140022, a block apart from the 1300xx ids used by ChooseCardLayout;
	 * the layout rules in getBindPayLayout look up siblings by these values.
	 */
	public static final int TOP_TITLE_LAYOUT_ID 			= 140001;
	public static final int SCORLLVIEW_ID 					= 140002;
	public static final int TOP_ORDER_INFO_LAYOUT_ID 		= 140003;
	public static final int MIDDLE_CONTENT_LAYOUT_ID 		= 140004;
	public static final int MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID 	= 140005;
	public static final int MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID = 140006;
	public static final int MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID = 140007;
	public static final int MIDDLE_CVV2_INPUT_LAYOUT_ID 	= 140008;
	public static final int MIDDLE_CVV2_EDITTEXT_ID 		= 140009;
	public static final int MIDDLE_CVV2_IMG_TIPS_ID 		= 140010;
	public static final int MIDDLE_CVV2_TEXT_TIPS_ID 		= 140011;
	public static final int BOTTOM_NEXT_BTN_ID 				= 140012;
	public static final int BIND_CARDS_LIST_LAYOUT_ID 		= 140013;
	public static final int BOTTOM_BLOW_BLANK_LAYOUT_ID 	= 140014;
	public static final int MIDDLE_CONTENT_CARD_INFO_ARROW_ID = 140015;
	public static final int KEYBOARD_BLANK_LAYOUT_ID 		= 140016;
	public static final int CARD_INFO_TOP_LINE_ID 			= 140017;
	public static final int CARD_INFO_BOTTOM_LINE_ID 		= 140018;
	public static final int BIND_CARDS_LIST_FRAME_LAYOUT_ID 		= 140019;
	public static final int BIND_CARDS_LIST_BOTTOM_LINE_ID 		= 140020;	//  卡列表的底部分割线
	public static final int CVV2_CLEAR_BTN_ID 		= 140021;	//  删除CVV2的
	public static final int CVV2_EDITTEXT_LAYOUT_ID 		= 140022;
	
	
	
	/**
	 * Reads FusionField.mResPath for every image and FusionField.mScreenHeight for the keyboard
	 * placeholder at build time. Plain int sizes and margins are pixels, while setTextSize values
	 * are sp.
	 */
	public RelativeLayout getBindPayLayout(Activity context) {
		RelativeLayout layout = new RelativeLayout(context);
		layout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bg"));
		// 添加布局
		{
			RelativeLayout topTitleLayout = new TopLayout().getTopLayout(context);
			topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
			RelativeLayout.LayoutParams topTitleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layout.addView(topTitleLayout, topTitleParams);
		}
		// 中部的内容布局,键盘空白布局也添加到其中
		RelativeLayout middleContentLayout;
		{
			// middleContentLayout is declared outside this block because the keyboard placeholder,
			// built after the keyboard near the end, is added into it.
			ScrollView scrollView = new ScrollView(context);
			scrollView.setId(SCORLLVIEW_ID);
			
			RelativeLayout.LayoutParams scorllViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
			// The scroll view sits under the title and stretches to the screen bottom, so the
			// keyboard added later overlaps its lower part instead of shrinking it.
			scorllViewLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
			layout.addView(scrollView, scorllViewLayoutParams);
			
			RelativeLayout scrollContainterLayout = new RelativeLayout(context);
			RelativeLayout.LayoutParams containterLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
			scrollView.addView(scrollContainterLayout, containterLayoutParams);
			
			{
				/** 顶部的订单信息布局 **/{
					View topOrderInfoLayout = new OrderInfoLayout().getOrderInfoLayout(context);
					topOrderInfoLayout.setId(TOP_ORDER_INFO_LAYOUT_ID);
					topOrderInfoLayout.setBackgroundColor(0xFFFEF6E6);
					RelativeLayout.LayoutParams topOrderInfoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					// The 20-pixel bottom padding keeps the order details off the card frame that
					// follows directly below.
					topOrderInfoLayout.setPadding(0, 0, 0, 20);
					scrollContainterLayout.addView(topOrderInfoLayout, topOrderInfoLayoutParams);
				}
				
				/** 中部的内容布局 **/{
					middleContentLayout = new RelativeLayout(context);
					middleContentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
					RelativeLayout.LayoutParams middleContentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
					middleContentLayoutParams.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);
					scrollContainterLayout.addView(middleContentLayout, middleContentLayoutParams);
					{
						/** 卡信息相关布局 **/
						{
							RelativeLayout cardListLayout = new RelativeLayout(context);
							cardListLayout.setId(BIND_CARDS_LIST_FRAME_LAYOUT_ID);
							// The frame wraps its content, with 16-pixel side margins and a
							// 30-pixel top margin; the CVV2 row and the next button align left and
							// right to it, so all three share one width.
							RelativeLayout.LayoutParams cardListLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							cardListLayoutParams.leftMargin = 16;
							cardListLayoutParams.rightMargin = 16;
							cardListLayoutParams.topMargin = 30;
							middleContentLayout.addView(cardListLayout,cardListLayoutParams);
							// 卡信息布局
							RelativeLayout cardInfoLayout = new RelativeLayout(context);
							cardInfoLayout.setId(MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
							cardInfoLayout.setBackgroundColor(0xffffffff);
							// The selected-card row is a fixed 90 pixels tall with a white
							// background, and its logo, text and arrow are centered vertically
							// inside it.
							RelativeLayout.LayoutParams cardInfoLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,90);
						
							cardListLayout.addView(cardInfoLayout, cardInfoLayoutParam);
							{
								ImageView cardLogo = new ImageView(context);
								cardLogo.setId(MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
								RelativeLayout.LayoutParams cardLogoParam = new RelativeLayout.LayoutParams(54, 54);
								cardLogoParam.addRule(RelativeLayout.CENTER_VERTICAL);
								cardLogoParam.leftMargin = 24;
								cardInfoLayout.addView(cardLogo, cardLogoParam);
							}
							{
								TextView cardInfoText = new TextView(context);
								cardInfoText.setId(MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID);
								cardInfoText.setText("中国农业银行信用卡(尾号6666)");
								cardInfoText.setTextColor(0xff404040);
								cardInfoText.setTextSize(16);
								cardInfoText.setGravity(Gravity.CENTER_VERTICAL);
								RelativeLayout.LayoutParams cardInfoTextParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.FILL_PARENT);
								cardInfoTextParam.leftMargin = 14;
								// The bank text starts 14 pixels right of the 54x54 logo, which
								// itself sits 24 pixels from the row's left edge.
								cardInfoTextParam.addRule(RelativeLayout.RIGHT_OF, MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
								cardInfoLayout.addView(cardInfoText, cardInfoTextParam);
							}
							{
								ImageView arrow = new ImageView(context);
								arrow.setId(MIDDLE_CONTENT_CARD_INFO_ARROW_ID);
								arrow.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context,FusionField.mResPath+"a00000arrow_down"));
								RelativeLayout.LayoutParams arrowParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
								// The down arrow is pinned to the row's right edge and has no id
								// dependency on the text, so long text can run under it.
								arrowParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
								arrowParam.addRule(RelativeLayout.CENTER_VERTICAL);
								cardInfoLayout.addView(arrow,arrowParam);
							}
							{
								TextView cardInfoBottomLine = new TextView(context);
								cardInfoBottomLine.setId(CARD_INFO_BOTTOM_LINE_ID);
								cardInfoBottomLine.setBackgroundColor(0xffcfcfcf);
								// This 1-pixel divider is pinned to the bottom of the 90-pixel
								// row.
								RelativeLayout.LayoutParams cardInfoBottomLineParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 1);
								cardInfoBottomLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
								cardInfoLayout.addView(cardInfoBottomLine, cardInfoBottomLineParams);
							}

								{
									RelativeLayout bindCardsList = new BindCardsListLayout().getBindCardsListLayout(context);
									bindCardsList.setId(BIND_CARDS_LIST_LAYOUT_ID);
									RelativeLayout.LayoutParams bindCardsListpParams 
									= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
									
									bindCardsListpParams.addRule(RelativeLayout.ALIGN_LEFT,MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
									bindCardsListpParams.addRule(RelativeLayout.ALIGN_RIGHT,MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
									// The bound-card list hangs directly under the card row and
									// matches its left and right edges; setting it GONE right
									// after leaves only the row visible until its visibility is
									// changed.
									bindCardsListpParams.addRule(RelativeLayout.BELOW,MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
									cardListLayout.addView(bindCardsList, bindCardsListpParams);
									bindCardsList.setVisibility(View.GONE);
								}

							{
								TextView cardInfoTopLine = new TextView(context);
								cardInfoTopLine.setId(CARD_INFO_TOP_LINE_ID);
								cardInfoTopLine.setBackgroundColor(0xffcfcfcf);
								// RelativeLayout converts these LinearLayout params into its own
								// while keeping the width and the 1-pixel height. With no rules
								// the line sits at the frame's top edge, and because it is added
								// after the card row it draws over that row's top pixel line.
								LinearLayout.LayoutParams cardInfoTopLineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
								cardListLayout.addView(cardInfoTopLine, cardInfoTopLineParams);
							}
							
							 {
								 	TextView cardsListBottomLine = new TextView(context);
									cardsListBottomLine.setId(BIND_CARDS_LIST_BOTTOM_LINE_ID);
									cardsListBottomLine.setBackgroundColor(0xffcfcfcf);
									RelativeLayout.LayoutParams cardsListBottomLineParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 1);
									// This divider is pinned to the frame's bottom edge rather
									// than to the card row or the list.
									cardsListBottomLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
									cardListLayout.addView(cardsListBottomLine, cardsListBottomLineParams);
							}
						}
						/** CVV2布局 **/
						{
							RelativeLayout CVV2InputLayout = new RelativeLayout(context);
							CVV2InputLayout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
							// The CVV2 row is 82 pixels tall, sits 22 pixels below the card frame
							// and takes the frame's left and right edges.
							RelativeLayout.LayoutParams CVV2InputLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,82);
							CVV2InputLayoutParam.topMargin = 22;
							CVV2InputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
							CVV2InputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
							CVV2InputLayoutParam.addRule(RelativeLayout.BELOW, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
							middleContentLayout.addView(CVV2InputLayout, CVV2InputLayoutParam);
							{
								// The field allows at most 4 characters and accepts only the
								// digits 0–9, with no sign or decimal point, and the password
								// variation masks what is typed. The returned value is a wrapper
								// layout; ids 140009 and 140021 are handed in for the views
								// CommonUtils builds inside it.
								RelativeLayout CVV2EditText = CommonUtils.getInputEditText(context,new InputFilter[]{new InputFilter.LengthFilter(4)}, MIDDLE_CVV2_EDITTEXT_ID, CVV2_CLEAR_BTN_ID, InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT, "CVV2", new DigitsKeyListener(false, false), "a00000single_input_bg_img");
								// The wrapper needs its own id because the tip image's RIGHT_OF
								// rule refers to it.
								CVV2EditText.setId(CVV2_EDITTEXT_LAYOUT_ID);
								RelativeLayout.LayoutParams CVV2EditTextParams = new RelativeLayout.LayoutParams(180,RelativeLayout.LayoutParams.FILL_PARENT);
								CVV2InputLayout.addView(CVV2EditText, CVV2EditTextParams);
							}
							{
								TextView CVV2TextTips = new TextView(context);
								CVV2TextTips.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
								CVV2TextTips.setText("卡背面签名栏\n后三位数字");
								RelativeLayout.LayoutParams CVV2TextTipsParams = new RelativeLayout.LayoutParams(200,RelativeLayout.LayoutParams.FILL_PARENT);
								CVV2TextTips.setTextColor(0xff7f7f7f);
								CVV2TextTips.setTextSize(16);
								CVV2TextTips.setGravity(Gravity.CENTER_VERTICAL);
								// The two-line hint is 200 pixels wide and pinned to the row's
								// right edge.
								CVV2TextTipsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
								CVV2InputLayout.addView(CVV2TextTips, CVV2TextTipsParams);
							}
							{
								ImageView CVV2ImgTips = new ImageView(context);
								CVV2ImgTips.setId(MIDDLE_CVV2_IMG_TIPS_ID);
								CVV2ImgTips.setImageBitmap(MyGetPicture.getBitmapPicture(context, FusionField.mResPath+"a00000cvv2_tips_img"));
								RelativeLayout.LayoutParams CVV2ImgTipsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
								// The image fills whatever lies between the 180-pixel field and
								// the 200-pixel hint, less its 16-pixel margin; in a row 688
								// pixels wide that is 688 − 180 − 200 − 16 = 292 pixels.
								CVV2ImgTipsParams.addRule(RelativeLayout.RIGHT_OF, CVV2_EDITTEXT_LAYOUT_ID);
								CVV2ImgTipsParams.addRule(RelativeLayout.LEFT_OF, MIDDLE_CVV2_TEXT_TIPS_ID);
								CVV2ImgTipsParams.leftMargin = 16;
								CVV2InputLayout.addView(CVV2ImgTips, CVV2ImgTipsParams);
							}
						}
						/** 下方 按钮布局 **/
						{
							Button nextBtn = new Button(context);
							nextBtn.setId(BOTTOM_NEXT_BTN_ID);
							nextBtn.setText("下一步");
							nextBtn.setTextSize(22);
							// Both selectors come from MySelector and use grey for their last
							// state argument; the third drawable slot is passed as null.
							ColorStateList nextBtnColorStateList = MySelector.createColorStateList(Color.WHITE,Color.WHITE,Color.WHITE, 0xffa6a6a6);
							nextBtn.setTextColor(nextBtnColorStateList);
							StateListDrawable nextBtnDrawable = MySelector.newSelector(
									context,
									 MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bottom"),
									 MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bottom_press"),
									 null,
									 MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bottom_grey"));
							nextBtn.setBackgroundDrawable(nextBtnDrawable);

							RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,BIND_CARDS_LIST_FRAME_LAYOUT_ID);
							nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
							// The button sits 32 pixels below the CVV2 row and takes the card
							// frame's width.
							nextBtnLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_CVV2_INPUT_LAYOUT_ID);
							nextBtnLayoutParams.topMargin = 32;
							middleContentLayout.addView(nextBtn, nextBtnLayoutParams);
						}
						
						/** 底部的空白布局 **/
						{
							RelativeLayout blankLayout = new RelativeLayout(context);
							blankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
							// This 26-pixel spacer under the button is the anchor that the
							// keyboard placeholder is placed below.
							RelativeLayout.LayoutParams blankLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 26);
							blankLayoutParams.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
							middleContentLayout.addView(blankLayout, blankLayoutParams);
						}
					}  /** 卡信息相关布局结束 **/
				}
				
			} // 以上是Scorll布局
		}
		
		{
			/** 底部的键盘布局 **/
			LinearLayout keyboard = new KeyBoardLayout().getKeyBoardCVV2Layout(context);
			keyboard.setBackgroundColor(0xff000000);
			RelativeLayout.LayoutParams keyboardParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// -1 is RelativeLayout.TRUE. The keyboard is added after the scroll view, so it draws
			// above it, and it has no id, so nothing is positioned relative to it.
			keyboardParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
			layout.addView(keyboard, keyboardParam);
		}
		
		{
			/** 键盘弹出时的空白占位布局 **/{
				RelativeLayout keyboardBlankLayout = new RelativeLayout(context);
				keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
				// The height divides before multiplying, so a 1280-pixel screen gives 1280/5*2 =
				// 512, while 1278 gives 255*2 = 510 rather than 511.2. Made visible, it lengthens
				// the scroll content by that much below the spacer; starting GONE, it takes no
				// space.
				RelativeLayout.LayoutParams keyboardBlankLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, FusionField.mScreenHeight/5*2);
				keyboardBlankLayoutParam.addRule(RelativeLayout.BELOW, BOTTOM_BLOW_BLANK_LAYOUT_ID);
				middleContentLayout.addView(keyboardBlankLayout, keyboardBlankLayoutParam);
				keyboardBlankLayout.setVisibility(View.GONE);
			}
		}
		// The caller receives only the root, and it reaches inner views through the id constants.
		return layout;
	}
}
