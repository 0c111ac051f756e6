/*
 * Builds the order payment screen as a RelativeLayout tree. A title bar from TopLayout sits at the
 * top. A ScrollView below it holds the order details from OrderInfoLayout and a middle section.
 * That section has a bank-choice row, a card-number input capped at 23 characters, a tip line, a
 * disabled next button and a hidden spacer. The CVV2 keyboard from KeyBoardLayout is added to the
 * root, outside the ScrollView, pinned to the bottom and hidden. Each RelativeLayout rule refers
 * to a sibling by one of the ids below, so those ids must stay set on the views they name.
 */
package com.brilavia.ui.layout320_480;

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

public class OrderFromLayout {
	
	/** 订单页面的LayoutId **/
	public static final int TOP_ORDER_INFO_LAYOUT_ID				= 700001;	// 订单信息布局
	/**
	 * These ids run from 700001 to 700013, apart from the keyboard's 73 to 85, which end up in the
	 * same tree. findViewById returns the first match it finds, so an overlapping id could return
	 * the wrong view.
	 */
	public static final int SCORLLVIEW_ID							= 700002;	// 整个布局的ScrollView的LayoutID
	public static final int MIDDLE_CONTENT_LAYOUT_ID				= 700003;	// 中间内容布局
	/**
	 * This id is set on the title bar and is the anchor for the scroll view's BELOW rule.
	 * TOP_ORDER_INFO_LAYOUT_ID belongs to the order details, not to the title.
	 */
	public static final int TOP_TITLE_LAYOUT_ID						= 700004;	// 顶部标题布局
	
	public static final int MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID		= 700005;	// 选择银行和输入卡号的 Layout
	
	public static final int MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID 		= 700006;	// 选择银行的Button
	public static final int MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID = 700007;	// 输入卡号EditText ID
	
	public static final int MIDDLE_CONTENT_TIPS_TEXT_ID				= 700008;	// 请 按提示完成操作的提示信息
	
	public static final int MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID 		= 700009;	// 选择银行的文字
	
	public static final int MIDDLE_CONTENT_NEXT_BTN_ID				= 700010;	// 中间内容的Button ID
	
	public static final int MIDDLE_CONTENT_BANK_LOGO_ID				= 700011;	// 选择的Button的图片logo
	
	/**
	 * The spacer starts GONE. Once visible, it adds scrollable space below the next button.
	 */
	public static final int KEYBOARD_BLANK_LAYOUT_ID				= 700012;	// 显示键盘的空白的占位Layout
	
	public static final int CLEAR_BTN_ID							= 700013;	// 清空内容的按钮
	
	
	
	/**
	 * Builds and returns the whole screen. Children are placed with RelativeLayout rules, and
	 * those rules only resolve against siblings in the same RelativeLayout. That is why each
	 * anchor id is set on a view added to the same parent as the view that refers to it.
	 */
	public View getOrderFromLayout(final Activity act){
		 //主要布局
        RelativeLayout layout = new RelativeLayout(act);
        
        // 设置整个布局的背景图片
        layout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bg"));
        
        //顶部Layout
        RelativeLayout topOrderInfoLayout = new TopLayout().getTopLayout(act);
        // Without this id, the BELOW rule on the scroll view would find no anchor. The scroll view
        // would then start at the top and overlap the title bar.
        topOrderInfoLayout.setId(TOP_TITLE_LAYOUT_ID);
        RelativeLayout.LayoutParams topOrderInfoLayoutParams = new RelativeLayout.LayoutParams(	//实例化相对布局的参数，宽度、高度
        		LayoutParams.FILL_PARENT, 
        		LayoutParams.WRAP_CONTENT);
        layout.addView(topOrderInfoLayout, topOrderInfoLayoutParams); 	// 把顶部标题Layout放到当前的布局里面
        
        // 中间的布局
        ScrollView scorllView = new ScrollView(act);
        scorllView.setId(SCORLLVIEW_ID);
        RelativeLayout.LayoutParams scorllViewLayoutParams = new RelativeLayout.LayoutParams(	//实例化相对布局的参数，宽度、高度
        		LayoutParams.FILL_PARENT, 
        		LayoutParams.FILL_PARENT);
        // Fills all remaining height under the title bar.
        scorllViewLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
        layout.addView(scorllView, scorllViewLayoutParams);
        
        // A ScrollView accepts only one direct child, so everything that scrolls is placed in this
        // container.
        RelativeLayout containterLayout = new RelativeLayout(act);
        RelativeLayout.LayoutParams containterLayoutParams = new RelativeLayout.LayoutParams(	//实例化相对布局的参数，宽度、高度
        		LayoutParams.FILL_PARENT, 
        		LayoutParams.FILL_PARENT);
        scorllView.addView(containterLayout, containterLayoutParams);
        
        
        //订单信息
        View orderInfoLayout = new OrderInfoLayout().getOrderInfoLayout(act);
        orderInfoLayout.setId(TOP_ORDER_INFO_LAYOUT_ID);
        RelativeLayout.LayoutParams orderInfoLayoutParam = new RelativeLayout.LayoutParams(	//实例化相对布局的参数，宽度、高度
        		LayoutParams.FILL_PARENT, 
        		LayoutParams.WRAP_CONTENT);
        // Adds 10 px of bottom padding, which leaves a gap between the order details and the
        // divider line below.
        orderInfoLayout.setPadding(0, 0, 0, 10);
        containterLayout.addView(orderInfoLayout, orderInfoLayoutParam); 	// 把订单信息Layout放到当前的布局里面
        
        // 中间内容Layout
        RelativeLayout middleContentLayout = new RelativeLayout(act);
        middleContentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
        RelativeLayout.LayoutParams middleContentParam = new RelativeLayout.LayoutParams(	//实例化相对布局的参数，宽度、高度
        		LayoutParams.FILL_PARENT, 
        		LayoutParams.FILL_PARENT);
        // Places the middle section under the order details. Both are children of the same
        // container.
        middleContentParam.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);
        containterLayout.addView(middleContentLayout, middleContentParam); 	// 把中间内容Layout放到当前的布局里面
        
        // A 1 px tall TextView with a grey background, used as a divider. It has no rules, so it
        // sits at the top of the middle section.
        TextView topLineText = new TextView(act);
        topLineText.setBackgroundColor(0xffcfcfcf);	// 设置灰色
        RelativeLayout.LayoutParams topLineTextParam = new RelativeLayout.LayoutParams(	//实例化相对布局的参数，宽度、高度
        		LayoutParams.FILL_PARENT, 
        		1);
        middleContentLayout.addView(topLineText, topLineTextParam); 	// 把分隔线放到中间内容Layout里面
        
        // 选择银行开头的中间部分
        RelativeLayout cardNameAndNumLayout = new RelativeLayout(act);
        cardNameAndNumLayout.setId(MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
        cardNameAndNumLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000two_inputs_bg_img"));
        RelativeLayout.LayoutParams cardNameAndNumParams = new RelativeLayout.LayoutParams(	//实例化相对布局的参数，宽度、高度
        		LayoutParams.FILL_PARENT, 
        		110);
        // The box is 110 px tall, which holds exactly the two 55 px rows inside it: the bank
        // button and the card input.
        cardNameAndNumParams.leftMargin = 6;
        cardNameAndNumParams.rightMargin = 6;
        cardNameAndNumParams.topMargin = 6;
        
        middleContentLayout.addView(cardNameAndNumLayout, cardNameAndNumParams); 
        
        
        RelativeLayout chooseBankBtnLayout = new RelativeLayout(act);	// 选择银行卡的按钮
        chooseBankBtnLayout.setId(MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
        chooseBankBtnLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000choose_bank_btn_img"));
        RelativeLayout.LayoutParams firstParams = new RelativeLayout.LayoutParams(	//实例化相对布局的参数，宽度、高度
        		LayoutParams.FILL_PARENT, 
        		55);
        cardNameAndNumLayout.addView(chooseBankBtnLayout, firstParams); 
        
        ImageView bankLogoImageView = new ImageView(act);
        // The logo starts GONE and is set to 32 × 32 px. The bank text is positioned RIGHT_OF this
        // id.
        bankLogoImageView.setId(MIDDLE_CONTENT_BANK_LOGO_ID);
        RelativeLayout.LayoutParams bankImageParams = new RelativeLayout.LayoutParams(	//实例化相对布局的参数，宽度、高度
    		32, 
    		32);
        bankImageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        bankImageParams.leftMargin = 10;
        chooseBankBtnLayout.addView(bankLogoImageView, bankImageParams); 
        bankLogoImageView.setVisibility(View.GONE);
        
        
        TextView bankTextView = new TextView(act);
        bankTextView.setGravity(Gravity.CENTER_VERTICAL);
        bankTextView.setId(MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID);
        bankTextView.setText("请选择银行");
        bankTextView.setTextColor(0xff404040);
        // setTextSize takes sp by default, so 7 × 2 gives 14 sp. The tip text below uses 6 × 2,
        // which is 12 sp.
        bankTextView.setTextSize(7F * 2);
        RelativeLayout.LayoutParams bankTextParams = new RelativeLayout.LayoutParams(	//实例化相对布局的参数，宽度、高度
        		LayoutParams.FILL_PARENT, 
        		LayoutParams.WRAP_CONTENT);
        bankTextParams.leftMargin = 6;
        bankTextParams.rightMargin = 6;
        
        bankTextParams.addRule(RelativeLayout.RIGHT_OF,MIDDLE_CONTENT_BANK_LOGO_ID);
        bankTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        chooseBankBtnLayout.addView(bankTextView, bankTextParams);
        
        
        
        // 输入卡号及其图片、删除按钮 Layout
        RelativeLayout inputCardNumLayout = CommonUtils.getInputEditText(act, new InputFilter[]{new InputFilter.LengthFilter(23)}, 
        		MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID, 
        		CLEAR_BTN_ID, 
        		0,
        		"输入银行卡号", null, null);
        RelativeLayout.LayoutParams secondParams = new RelativeLayout.LayoutParams(	//实例化相对布局的参数，宽度、高度
        		LayoutParams.FILL_PARENT, 
        		55);
        secondParams.rightMargin = 6;
        secondParams.leftMargin = 4;
        
        // Puts the input row under the bank button. Without this rule, both 55 px rows would sit
        // at the top of the box and overlap.
        secondParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
        cardNameAndNumLayout.addView(inputCardNumLayout, secondParams); 
        
        TextView tipsTextView = new TextView(act);
        tipsTextView.setId(MIDDLE_CONTENT_TIPS_TEXT_ID);
        tipsTextView.setText("请按提示完成支付操作");
        tipsTextView.setTextColor(0xff7f7f7f);
        tipsTextView.setTextSize(6F * 2);
        RelativeLayout.LayoutParams tipsTextViewParams = new RelativeLayout.LayoutParams(	//实例化相对布局的参数，宽度、高度
        		LayoutParams.WRAP_CONTENT, 
        		LayoutParams.WRAP_CONTENT);
        tipsTextViewParams.topMargin = 4;
        // Aligning left and right edges with the card box gives the tip the same 6 px side margins
        // as the box.
        tipsTextViewParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
        tipsTextViewParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
        tipsTextViewParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
        middleContentLayout.addView(tipsTextView, tipsTextViewParams); 
        
        Button nextBtn = new Button(act);
        nextBtn.setId(MIDDLE_CONTENT_NEXT_BTN_ID);
        nextBtn.setText("下一步");
        nextBtn.setTextSize(7F * 2);
        // This ColorStateList is separate from the one the keyboard builds. Its first three
        // colours are all opaque white.
        ColorStateList csl = MySelector.createColorStateList(
        		0xffffffff, 
        		0xffffffff, 
        		0xffffffff, 
        		0xffa6a6a6 );
        nextBtn.setTextColor(csl);
        // Unlike the keyboard keys, this selector gets a fourth picture, the grey one. The third
        // slot is still null.
        StateListDrawable loginBg = MySelector.newSelector(act, 
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bottom"),	
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bottom_press"),	
				null,		
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bottom_grey"));	
        nextBtn.setBackgroundDrawable(loginBg);
        
        RelativeLayout.LayoutParams nextBtnParams = new RelativeLayout.LayoutParams(	//实例化相对布局的参数，宽度、高度
        		LayoutParams.FILL_PARENT, 
        		LayoutParams.WRAP_CONTENT);
        nextBtnParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
        nextBtnParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
        nextBtnParams.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_TIPS_TEXT_ID);
        nextBtnParams.topMargin = 8;
        nextBtnParams.bottomMargin = 10;
        // The button starts disabled. This method never enables it.
        nextBtn.setEnabled(false);
        
        middleContentLayout.addView(nextBtn, nextBtnParams); 
        
        
     // CVV2 输入键盘模块
        LinearLayout keyboard = new KeyBoardLayout().getKeyBoardCVV2Layout(act);// 得到 CVV2输入键盘模块
        // The black background shows through between and behind the key pictures.
        keyboard.setBackgroundColor(Color.BLACK);
        RelativeLayout.LayoutParams keyboardParam = new RelativeLayout.LayoutParams(	//实例化相对布局的参数，宽度、高度
        		LayoutParams.FILL_PARENT, 
        		LayoutParams.WRAP_CONTENT);
        // RelativeLayout treats -1 as its TRUE value for verb rules. The keyboard is added to the
        // root after the scroll view, so it is drawn over the scroll view's bottom edge. Because
        // it sits outside the scroll view, it does not move when the content scrolls.
        keyboardParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1);
        layout.addView(keyboard, keyboardParam);
        
        // 键盘显示时的空白占位Layout
        RelativeLayout keyboardBlankLayout = new RelativeLayout(act);
        keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
        RelativeLayout.LayoutParams keyboardBlankLayoutParam = new RelativeLayout.LayoutParams(	//实例化相对布局的参数，宽度、高度
        		LayoutParams.FILL_PARENT, 
        		(int)(FusionField.mScreenHeight / 5) * 2);
        keyboardBlankLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_NEXT_BTN_ID);
        middleContentLayout.addView(keyboardBlankLayout, keyboardBlankLayoutParam);
        // While GONE, the spacer adds no height. The middle section then ends at the next button's
        // 10 px bottom margin.
        keyboardBlankLayout.setVisibility(View.GONE);
        
        
        
        // Returns the root with the keyboard and spacer hidden and the next button disabled.
        return layout;
	}
}
