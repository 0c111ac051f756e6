/*
 * Builds the bind-card payment screen in code as a RelativeLayout tree. The tree has a title bar
 * on top, a ScrollView below it and a CVV2 keyboard pinned to the bottom of the root. The
 * ScrollView holds an order-info block, a card row with a hidden expandable card list, a CVV2
 * entry row, a next button and spacer rows. Views are placed by RelativeLayout rules that name
 * each other through the ID constants, so every anchor needs its ID set on the view the rule
 * refers to. The card list and the keyboard spacer are created GONE, and nothing in this method
 * makes them visible.
 */
package com.brilavia.ui.layout600_1024;

import android.app.Activity;
import android.content.res.ColorStateList;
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
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

public class BindPayLayout {
	/**
	 * View IDs for the nodes built below; sibling rules such as BELOW, RIGHT_OF and ALIGN_LEFT
	 * name these values, so changing one means changing every rule that refers to it, and two
	 * views in the same RelativeLayout must not share a value.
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
	 * 绑定支付银行卡页
	 */
	public RelativeLayout getBindPayLayout(final Activity context) {

		// Root container whose direct children are the title bar, the scroll area and the
		// keyboard; children added later are drawn over earlier ones where they overlap, and all
		// sizes in this method are raw pixel values, not dp.
		RelativeLayout BindPayLayout = new RelativeLayout(context);
		// 设置背景
		BindPayLayout.setBackgroundDrawable(MyGetPicture
				.getDrawablePicture(context, FusionField.mResPath
						+ "a00000bg"));

		// 1 ------------工作区域 顶部标题区----------------------
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(context);
		// The scroll view's BELOW rule names this ID; without it the rule has no anchor and the
		// scroll area would start at the top, under the title bar.
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);

		LayoutParams topTitleLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		BindPayLayout.addView(topTitleLayout, topTitleLayoutParams);
		// 1 ------------工作区域 顶部标题区----------------------

		// 2 ------------ 工作区域 全部内容区 start ----------------------
		ScrollView scrollView = new ScrollView(context);
		scrollView.setId(SCORLLVIEW_ID);

		LayoutParams scrollViewLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollViewLayoutParams.addRule(RelativeLayout.BELOW,
				TOP_TITLE_LAYOUT_ID);
		BindPayLayout.addView(scrollView, scrollViewLayoutParams);

		// 滚动栏开始

		RelativeLayout scrollViewContaintLayout = new RelativeLayout(context);
		LayoutParams scrollViewContaintLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// A ScrollView takes a single direct child, so every scrollable piece is added to this
		// container rather than to the ScrollView itself.
		scrollView.addView(scrollViewContaintLayout,
				scrollViewContaintLayoutParams);

		// 2.1 顶部订单信息区域
		View topOrderInfoLayout = new OrderInfoLayout()
				.getOrderInfoLayout(context);
		topOrderInfoLayout.setId(TOP_ORDER_INFO_LAYOUT_ID);
		topOrderInfoLayout.setBackgroundColor(0xFFFEF6E6);

		LayoutParams topOrderInfoLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The 20 px bottom padding keeps the order block apart from the middle content placed
		// BELOW it.
		topOrderInfoLayout.setPadding(0, 0, 0, 20);
		scrollViewContaintLayout.addView(topOrderInfoLayout,
				topOrderInfoLayoutParams);

		// 2.2 中间内容区域
		RelativeLayout middleContentLayout = new RelativeLayout(context);
		middleContentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);

		LayoutParams middleContentLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		middleContentLayoutParams.addRule(RelativeLayout.BELOW,
				TOP_ORDER_INFO_LAYOUT_ID);
		scrollViewContaintLayout.addView(middleContentLayout,
				middleContentLayoutParams);
		{

			// Frame holding the card row, the hidden card list and two divider lines; the CVV2 row
			// and the next button align their left and right edges to this frame, so its 16 px
			// side margins also set the horizontal extent of those later rows.
			RelativeLayout bindCardsListFrameLayout = new RelativeLayout(
					context);
			bindCardsListFrameLayout.setId(BIND_CARDS_LIST_FRAME_LAYOUT_ID);

			LayoutParams bindCardsListFrameLayoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			bindCardsListFrameLayoutParams.leftMargin = 16;
			bindCardsListFrameLayoutParams.rightMargin = 16;
			bindCardsListFrameLayoutParams.topMargin = 30;
			middleContentLayout.addView(bindCardsListFrameLayout,
					bindCardsListFrameLayoutParams);

			RelativeLayout cardInfoLayout = new RelativeLayout(context);
			cardInfoLayout.setId(MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
			cardInfoLayout.setBackgroundColor(0xffffffff);
			// Card row is a fixed 90 px tall on a white background; the logo, label and arrow
			// below are centered vertically within it.
			LayoutParams cardInfoLinearLayoutParam = new LayoutParams(
					LayoutParams.FILL_PARENT, 90);
			bindCardsListFrameLayout.addView(cardInfoLayout,
					cardInfoLinearLayoutParam);

			{
				// 银行图标
				ImageView cardLogo = new ImageView(context);
				cardLogo.setId(MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);

				// 54x54 px logo slot, 24 px from the row's left edge; no image is assigned here.
				LayoutParams cardLogoLayoutParam = new LayoutParams(54, 54);
				cardLogoLayoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
				cardLogoLayoutParam.leftMargin = 24;
				cardInfoLayout.addView(cardLogo, cardLogoLayoutParam);

				// 银行名称和尾号
				TextView cardInfoText = new TextView(context);
				cardInfoText.setId(MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID);
				// The label starts with fixed text; its FILL_PARENT height combined with
				// CENTER_VERTICAL gravity centers the text inside the 90 px row.
				cardInfoText.setText("中国农业银行信用卡(尾号6666)");
				cardInfoText.setTextColor(0xFF404040);
				cardInfoText.setTextSize(16);
				// 居中
				cardInfoText.setGravity(Gravity.CENTER_VERTICAL);

				RelativeLayout.LayoutParams cardInfoTextLayoutParams = new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.FILL_PARENT);
				cardInfoTextLayoutParams.leftMargin = 14;
				cardInfoTextLayoutParams
						.addRule(RelativeLayout.RIGHT_OF,
								MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
				cardInfoLayout.addView(cardInfoText, cardInfoTextLayoutParams);

				// 查看详细的按钮
				ImageView arrow = new ImageView(context);
				arrow.setId(MIDDLE_CONTENT_CARD_INFO_ARROW_ID);
				// 添加箭头图片
				arrow.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
						context, FusionField.mResPath
								+ "a00000arrow_down"));

				RelativeLayout.LayoutParams arrowLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				arrowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				arrowLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				cardInfoLayout.addView(arrow, arrowLayoutParams);

				// 底部的横线
				TextView cardInfoLineLayout = new TextView(context);
				// 1 px divider pinned to the bottom edge of the card row.
				cardInfoLineLayout.setId(CARD_INFO_BOTTOM_LINE_ID);
				cardInfoLineLayout.setBackgroundColor(0xFFCFCFCF);
				RelativeLayout.LayoutParams cardInfoLineLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.FILL_PARENT, 1);
				cardInfoLineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				cardInfoLayout.addView(cardInfoLineLayout,
						cardInfoLineLayoutParams);

			}
			// 中间内容里面的银行卡展开列表
			{
				// 默认为gone
				RelativeLayout bindCardsListLayout = new com.brilavia.ui.layout480_800.BindCardsListLayout()
						.getBindCardsListLayout(context);
				// The list is built by the layout480_800 package's BindCardsListLayout; its rules
				// align it to the card row's left and right edges and place it below the row, so
				// showing it grows the frame downward.
				bindCardsListLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
				RelativeLayout.LayoutParams bindCardsListLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

				bindCardsListLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,
						MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
				bindCardsListLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,
						MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
				bindCardsListLayoutParams.addRule(RelativeLayout.BELOW,
						MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
				bindCardsListFrameLayout.addView(bindCardsListLayout,
						bindCardsListLayoutParams);
				// Starts GONE, and a GONE view takes no space, so the frame initially holds only
				// the card row.
				bindCardsListLayout.setVisibility(View.GONE);
			}

			// 顶部的横线
			TextView cardInfoBottomLine = new TextView(context);
			// Top divider: its LinearLayout.LayoutParams carry no RelativeLayout rules, so it
			// lands at the frame's top-left; being added after the card row, it is drawn over the
			// row's top edge, 1 px tall.
			cardInfoBottomLine.setId(CARD_INFO_TOP_LINE_ID);
			cardInfoBottomLine.setBackgroundColor(0xFFCFCFCF);
			LinearLayout.LayoutParams cardInfoBottomLineParams = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, 1);
			bindCardsListFrameLayout.addView(cardInfoBottomLine,
					cardInfoBottomLineParams);

			// 中间内容里面的银行卡列表框下面的 横线

			TextView bindCardsListLayoutBottomLine = new TextView(context);
			bindCardsListLayoutBottomLine.setId(BIND_CARDS_LIST_BOTTOM_LINE_ID);
			bindCardsListLayoutBottomLine.setBackgroundColor(0xFFCFCFCF);
			RelativeLayout.LayoutParams bindCardsListLayoutBottomLineParam = new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, 1);
			// Pinned to the frame's bottom, so this line follows whichever is lower, the card row
			// alone or the row plus the expanded list.
			bindCardsListLayoutBottomLineParam
					.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			bindCardsListFrameLayout.addView(bindCardsListLayoutBottomLine,
					bindCardsListLayoutBottomLineParam);

		}

		// CVV2 输入帧
		{

			RelativeLayout CVV2InputLayout = new RelativeLayout(context);
			CVV2InputLayout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
			// CVV2 row is 82 px tall, sits 22 px below the card frame and takes its left and right
			// edges from that frame.
			LayoutParams CVV2InputLayoutParams = new LayoutParams(
					LayoutParams.FILL_PARENT, 82);
			CVV2InputLayoutParams.topMargin = 22;
			CVV2InputLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,
					BIND_CARDS_LIST_FRAME_LAYOUT_ID);
			CVV2InputLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,
					BIND_CARDS_LIST_FRAME_LAYOUT_ID);
			CVV2InputLayoutParams.addRule(RelativeLayout.BELOW,
					BIND_CARDS_LIST_FRAME_LAYOUT_ID);
			middleContentLayout.addView(CVV2InputLayout,
					CVV2InputLayoutParams);
			{
				//使用工具类  控制长度
				InputFilter[] filter = {new android.text.InputFilter.LengthFilter(4)};
				// CommonUtils builds the input and its clear button from these arguments:
				// LengthFilter(4) caps entry at 4 characters, DigitsKeyListener(false,false)
				// accepts only digits with no sign or decimal point, and the password variation
				// masks what is typed.
				RelativeLayout CVV2EditText = CommonUtils.getInputEditText(context, filter, MIDDLE_CVV2_EDITTEXT_ID, CVV2_CLEAR_BTN_ID, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, "CVV2" , new DigitsKeyListener(false,false) ,"a00000single_input_bg_img" );
				// The image tip's RIGHT_OF rule names CVV2_EDITTEXT_LAYOUT_ID, so this ID has to
				// be set on the returned wrapper; MIDDLE_CVV2_EDITTEXT_ID goes to the inner field
				// instead.
				CVV2EditText.setId(CVV2_EDITTEXT_LAYOUT_ID);
				RelativeLayout.LayoutParams CVV2EditTextParams = new RelativeLayout.LayoutParams(
						160, LayoutParams.FILL_PARENT);
				CVV2InputLayout.addView(CVV2EditText, CVV2EditTextParams);

			}

			{
				TextView CVV2TextTips = new TextView(context);
				CVV2TextTips.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
				CVV2TextTips.setText("卡背面签名栏\n后三位数字");
				// Tip text is a fixed 200 px wide and aligned to the row's right edge; the
				// embedded newline splits it over two lines.
				RelativeLayout.LayoutParams CVV2TextTipsParams = new RelativeLayout.LayoutParams(
						200, LayoutParams.FILL_PARENT);

				CVV2TextTips.setTextColor(0xff7f7f7f);
				CVV2TextTips.setTextSize(16);
				CVV2TextTips.setGravity(Gravity.CENTER_VERTICAL);
				CVV2TextTipsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

				CVV2InputLayout.addView(CVV2TextTips, CVV2TextTipsParams);
			}
			{
				ImageView CVV2ImgTips = new ImageView(context);
				CVV2ImgTips.setId(MIDDLE_CVV2_IMG_TIPS_ID);
				CVV2ImgTips.setImageBitmap(MyGetPicture.getBitmapPicture(
						context, FusionField.mResPath
								+ "a00000cvv2_tips_img"));
				// The FILL_PARENT width is bounded by RIGHT_OF the 160 px input and LEFT_OF the
				// 200 px tip text, so the image gets what remains after the 16 px left margin; for
				// example, a 568 px row leaves 568 - 160 - 200 - 16 = 192 px.
				RelativeLayout.LayoutParams CVV2ImgTipsParams = new RelativeLayout.LayoutParams(
						LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT);
				CVV2ImgTipsParams.addRule(RelativeLayout.RIGHT_OF,
						CVV2_EDITTEXT_LAYOUT_ID);
				//左侧对齐提示信息
				CVV2ImgTipsParams.addRule(RelativeLayout.LEFT_OF,
						MIDDLE_CVV2_TEXT_TIPS_ID);
				CVV2ImgTipsParams.leftMargin = 16;

				CVV2InputLayout.addView(CVV2ImgTips, CVV2ImgTipsParams);

			}
		}

		// 4.2 下一步按钮
		Button nextBtn = new Button(context);
		nextBtn.setId(BOTTOM_NEXT_BTN_ID);
		nextBtn.setText("下一步");
		nextBtn.setTextSize(22);

		// Text color is white in the first three states passed to MySelector.createColorStateList
		// and grey in the fourth.
		ColorStateList createColorStateList = MySelector.createColorStateList(
				0xffffffff, 0xffffffff, 0xffffffff, 0xffA6A6A6);
		nextBtn.setTextColor(createColorStateList);

		// The background selector comes from three button images passed to MySelector.newSelector,
		// with null in its third image slot.
		StateListDrawable newSelector = MySelector.newSelector(context, MyGetPicture
				.getDrawablePicture(context, FusionField.mResPath
						+ "a00000bottom"), MyGetPicture
				.getDrawablePicture(context, FusionField.mResPath
						+ "a00000bottom_press"), null, MyGetPicture
				.getDrawablePicture(context, FusionField.mResPath
						+ "a00000bottom_grey"));
		nextBtn.setBackgroundDrawable(newSelector);
		RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The button shares the card frame's left and right edges and sits 32 px below the CVV2
		// row.
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,
				BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,
				BIND_CARDS_LIST_FRAME_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW,
				MIDDLE_CVV2_INPUT_LAYOUT_ID);
		nextBtnLayoutParams.topMargin = 32;
		middleContentLayout.addView(nextBtn, nextBtnLayoutParams);

		// 4.3 末尾的空白位置

		{
			// A 26 px empty row below the button keeps it off the bottom edge of the scroll
			// content; the keyboard spacer anchors BELOW this row.
			RelativeLayout blankLayout = new RelativeLayout(context);
			blankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);

			RelativeLayout.LayoutParams blankLayoutLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, 26);
			blankLayoutLayoutParams.addRule(RelativeLayout.BELOW,
					BOTTOM_NEXT_BTN_ID);
			middleContentLayout.addView(blankLayout, blankLayoutLayoutParams);

		}

		// 2 ------------ 工作区域 全部内容区 end ----------------------

		// 3 ------------ 下层区 键盘区 start ----------------------
		LinearLayout keyboardLayout = new KeyBoardLayout()
				.getKeyBoardCVV2Layout(context);
		keyboardLayout.setBackgroundColor(0xFF000000);

		RelativeLayout.LayoutParams keyboardLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// -1 is RelativeLayout.TRUE, which pins the keyboard to the root's bottom; because it is
		// added after the scroll view, it is drawn over the lower part of the scroll area instead
		// of shrinking it.
		keyboardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		BindPayLayout.addView(keyboardLayout, keyboardLayoutParams);
		// 3 ------------ 下层区 键盘区 end ----------------------

		// 5 滚动栏最下面 键盘挤压占位区

		{
			RelativeLayout keyboardBlankLayout = new RelativeLayout(context);
			keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);

			// Height is two fifths of FusionField.mScreenHeight, with the integer division done
			// first; for example, 1024 / 5 = 204, times 2 gives 408 px.
			RelativeLayout.LayoutParams keyboardBlankLayoutParam = new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT,
					(FusionField.mScreenHeight / 5) * 2);
			keyboardBlankLayoutParam.addRule(RelativeLayout.BELOW,
					BOTTOM_BLOW_BLANK_LAYOUT_ID);
			middleContentLayout.addView(keyboardBlankLayout,
					keyboardBlankLayoutParam);

			// Created GONE, so it adds no scroll length until something shows it; once shown, it
			// extends the content below the spacer row so the lower rows can scroll up past the
			// area the bottom-pinned keyboard covers.
			keyboardBlankLayout.setVisibility(View.GONE);
		}

		// 滚动栏结束
		return BindPayLayout;
	}
}
