/*
 * Builds the card-payment screen as a view tree in code and returns its root. A title bar sits at
 * the top, and a scroll view below it holds the order-info block, a box with the bank chooser and
 * the card-number input, a tips line and the next button. A keyboard panel is pinned to the bottom
 * of the root, outside the scroll view. Every child that other code must reach gets one of the
 * public id constants below. The new views' initial states, hidden logo, hidden blank area and
 * disabled next button, are left for that code to change.
 */
package com.brilavia.ui.layout600_1024;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
 * 表单支付选择银行布局文件
 */
public class OrderFromLayout
{
	/**
	 * 滚动视图ID
	 */
	public static final int SCORLLVIEW_ID = 700002;
	
	/**
	 * 顶部标题布局id
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 700004;
	
	/**
	 * 订单信息的主布局ID
	 */
	public static final int TOP_ORDER_INFO_LAYOUT_ID = 700001;
	
	/**
	 * 中间内容部分主布局的ID 位于订单信息的主布局下方
	 */
	public static final int MIDDLE_CONTENT_LAYOUT_ID = 700003;
	
	/**
	 * 中部输入卡号姓名的布局的ID
	 */
	public static final int MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID = 700005;
	
	/**
	 * 选择银行按钮id
	 */
	public static final int MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID = 700006;
	
	/**
	 * 输入银行卡号EditText的控件ID
	 */
	public static final int MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID = 700007;
	
	/**
	 * 提示信息控件的ID
	 */
	public static final int MIDDLE_CONTENT_TIPS_TEXT_ID = 700008;
	
	/**
	 * 选择银行文字的控件ID
	 */
	public static final int MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID = 700009;
	
	/**
	 * 下一步按钮的控件ID
	 */
	public static final int MIDDLE_CONTENT_NEXT_BTN_ID = 700010;
	
	/**
	 * 选择银行logoID
	 */
	public static final int MIDDLE_CONTENT_BANK_LOGO_ID = 700011;
	
	/**
	 * 键盘的下放空白布局
	 */
	public static final int KEYBOARD_BLANK_LAYOUT_ID = 700012;
	
	/**
	 * 卡号输入控件Clean按钮的ID
	 */
	public static final int CLEAR_BTN_ID = 700013;
	
	/**
	 * 获得表单支付布局的View
	 * 
	 * @param context
	 * @return
	 */
	public View getOrderFromLayout(Activity context)
	{
		// 设置布局
		RelativeLayout returnLayout = new RelativeLayout(context);
		// Images are loaded through MyGetPicture by name, using FusionField.mResPath as a prefix;
		// every drawable on this screen is loaded the same way.
		returnLayout
				.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context,
						FusionField.mResPath + "a00000bg"));
		
		// 添加顶部标题
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(context);
		// The id has to be set before the scroll view's BELOW rule is resolved, because
		// RelativeLayout finds anchors by sibling id when it lays out.
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topTitleRelativeLayoutPar = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		returnLayout.addView(topTitleLayout, topTitleRelativeLayoutPar);
		
		// 添加ScorllView的设置
		ScrollView scorllView = new ScrollView(context);
		scorllView.setId(SCORLLVIEW_ID);
		LayoutParams scorllViewLayoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The scroll view fills everything under the title. The keyboard is later added to the
		// same root, so it overlaps the lower part of the scroll view rather than shrinking it.
		scorllViewLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		returnLayout.addView(scorllView, scorllViewLayoutParams);
		
		// 表单支付所有布局的容器的设置
		RelativeLayout containterLayout = new RelativeLayout(context);
		LayoutParams containterLayoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// A ScrollView accepts only one direct child, so all the scrollable content is placed
		// inside this container.
		scorllView.addView(containterLayout, containterLayoutParams);
		
		/*
		 * 添加上面的订单信息View
		 */
		View topOrderInfoLayout = new OrderInfoLayout().getOrderInfoLayout(context);
		// The middle section's BELOW rule uses this id, and both views sit in the same container,
		// so the rule can resolve.
		topOrderInfoLayout.setId(TOP_ORDER_INFO_LAYOUT_ID);
		topOrderInfoLayout.setBackgroundColor(-67866);
		LayoutParams topOrderInfoLayoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		topOrderInfoLayout.setPadding(0, 0, 0, 20);
		containterLayout.addView(topOrderInfoLayout, topOrderInfoLayoutParams);
		
		/*
		 * 中间内容部分
		 */
		RelativeLayout middleContentLayout = new RelativeLayout(context);
		middleContentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
		LayoutParams middleContentLayoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		middleContentLayoutParams
				.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);
		containterLayout.addView(middleContentLayout, middleContentLayoutParams);
		
		// 添加订单信息的分界线
		TextView orderInfoBottomLine = new TextView(context);
		// This 1-pixel line has no position rule, so it sits at the top-left of the middle
		// section. The box below keeps clear of it through its topMargin of 26.
		orderInfoBottomLine.setBackgroundColor(-3158065);
		LayoutParams orderInfoBottomLineParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, 1);
		middleContentLayout.addView(orderInfoBottomLine, orderInfoBottomLineParams);
		
		// 添加输入卡号姓名的布局
		RelativeLayout cardNameAndNumLayout = new RelativeLayout(context);
		cardNameAndNumLayout.setId(MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		cardNameAndNumLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				context, FusionField.mResPath + "a00000two_inputs_bg_img"));
		// The fixed height of 160 equals the bank row (82) plus the card-number row (78), so the
		// two rows fill the box exactly. Changing one height means adjusting this value too.
		LayoutParams cardNameAndNumParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, 160);
		cardNameAndNumParams.leftMargin = 22;
		cardNameAndNumParams.rightMargin = 22;
		cardNameAndNumParams.topMargin = 26;
		middleContentLayout.addView(cardNameAndNumLayout, cardNameAndNumParams);
		
		// 添加选择银行按钮
		RelativeLayout chooseBankBtn = new RelativeLayout(context);
		chooseBankBtn.setId(MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		chooseBankBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context,
				FusionField.mResPath + "a00000choose_bank_btn_img"));
		LayoutParams chooseBankBtnParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, 82);
		cardNameAndNumLayout.addView(chooseBankBtn, chooseBankBtnParams);
		
		// 放入银行logo
		ImageView bankLogo = new ImageView(context);
		bankLogo.setId(MIDDLE_CONTENT_BANK_LOGO_ID);
		LayoutParams bankLogoLayoutParams = new LayoutParams(54, 54);
		bankLogoLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		bankLogoLayoutParams.leftMargin = 10;
		chooseBankBtn.addView(bankLogo, bankLogoLayoutParams);
		// The logo starts GONE. The bank text is RIGHT_OF it, and the logo has no horizontal rule
		// of its own to fall back on, so RelativeLayout then places the text at the left edge plus
		// its 16 margin.
		bankLogo.setVisibility(View.GONE);
		
		// 选择的银行名字TextView设置
		TextView chooseBankText = new TextView(context);
		chooseBankText.setId(MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID);
		chooseBankText.setText("请选择银行");
		chooseBankText
				.setTextColor(-12566464);
		chooseBankText.setTextSize(20.0F);
		chooseBankText.setGravity(Gravity.CENTER_VERTICAL);
		LayoutParams chooseBankTextParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, 82);
		chooseBankTextParams.leftMargin = 16;
		chooseBankTextParams.rightMargin = 16;
		chooseBankTextParams.addRule(RelativeLayout.RIGHT_OF,
				MIDDLE_CONTENT_BANK_LOGO_ID);
		chooseBankBtn.addView(chooseBankText, chooseBankTextParams);
		
		// 输入卡号EditText
		RelativeLayout inputCardNumLayout = CommonUtils.getInputEditText(context,
				new InputFilter[] { new InputFilter.LengthFilter(23) },
				MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID, CLEAR_BTN_ID,
				0, "输入银行卡号", null, null);
		// LengthFilter(23) stops typing after 23 characters. The field id and clear-button id come
		// from this class's constants, so other code can find both views.
		LayoutParams bankNumEditTextParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, 78);
		bankNumEditTextParams.rightMargin = 16;
		bankNumEditTextParams.leftMargin = 6;
		// The input is placed under the bank row inside the same box, which is why the bank row
		// needs its id.
		bankNumEditTextParams.addRule(RelativeLayout.BELOW,
				MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		cardNameAndNumLayout.addView(inputCardNumLayout, bankNumEditTextParams);
		
		// 添加提示信息
		TextView tipsTextView = new TextView(context);
		tipsTextView.setId(MIDDLE_CONTENT_TIPS_TEXT_ID);
		tipsTextView.setText("请按提示完成支付操作");
		tipsTextView.setTextColor(-8421505);
		tipsTextView.setTextSize(16.0F);
		LayoutParams tipsTextViewParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tipsTextViewParams.topMargin = 16;
		// The width is WRAP_CONTENT, but aligning both the left and right edges to the box
		// stretches the tips to the box's width, so long text wraps inside it.
		tipsTextViewParams.addRule(RelativeLayout.ALIGN_LEFT,
				MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		tipsTextViewParams.addRule(RelativeLayout.ALIGN_RIGHT,
				MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		tipsTextViewParams.addRule(RelativeLayout.BELOW,
				MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		middleContentLayout.addView(tipsTextView, tipsTextViewParams);
		
		// 添加下一步按钮
		Button nextBtn = new Button(context);
		nextBtn.setId(MIDDLE_CONTENT_NEXT_BTN_ID);
		nextBtn.setText("下一步");
		nextBtn.setTextSize(24.0F);
		// Text colors and background images for the button's pressed and unpressed states are
		// built by MySelector. The grey image is passed as its fourth drawable.
		ColorStateList nextBtnColorStateList = MySelector.createColorStateList(
				-1,
				-1,
				-1,
				-5855578);
		nextBtn.setTextColor(nextBtnColorStateList);
		StateListDrawable nextBtnDrawable = MySelector.newSelector(
				context,
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath
						+ "a00000bottom"),
				MyGetPicture.getDrawablePicture(context, FusionField.mResPath
						+ "a00000bottom_press"), null, MyGetPicture
						.getDrawablePicture(context, FusionField.mResPath
								+ "a00000bottom_grey"));
		nextBtn.setBackgroundDrawable(nextBtnDrawable);
		LayoutParams nextBtnLayoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,
				MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,
				MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW,
				MIDDLE_CONTENT_TIPS_TEXT_ID);
		nextBtnLayoutParams.topMargin = 26;
		// The button starts disabled, and nothing in this method enables it. Another part of the
		// program must call setEnabled(true) before it can be pressed.
		nextBtn.setEnabled(false);
		middleContentLayout.addView(nextBtn, nextBtnLayoutParams);
		
		// 添加键盘到整体布局的底部
		LinearLayout keyboard = new KeyBoardLayout().getKeyBoardCVV2Layout(context);
		keyboard.setBackgroundColor(Color.BLACK);
		LayoutParams keyboardParam = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// The keyboard is added to the root, not to the scroll container, so it stays fixed at the
		// bottom while the content scrolls. It is added after the scroll view, so it is drawn on
		// top of it.
		keyboardParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		returnLayout.addView(keyboard, keyboardParam);
		
		//下一步按钮下方的空白布局，默认隐藏
		RelativeLayout keyboardBlankLayout = new RelativeLayout(context);
		keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		// The height is two fifths of the screen in integer math, dividing first. For example,
		// 1024/5 = 204, and 204 × 2 = 408. While GONE it takes no room; once shown, it adds that
		// much scrollable space under the next button.
		LayoutParams keyboardBlankLayoutParam = new LayoutParams(LayoutParams.MATCH_PARENT,FusionField.mScreenHeight/5 * 2 );
		keyboardBlankLayoutParam.addRule(RelativeLayout.BELOW,MIDDLE_CONTENT_NEXT_BTN_ID);
		middleContentLayout.addView(keyboardBlankLayout, keyboardBlankLayoutParam);
		keyboardBlankLayout.setVisibility(View.GONE);
		
		// Callers look up the children through the public id constants, because no references to
		// them are kept.
		return returnLayout;
	}
}
