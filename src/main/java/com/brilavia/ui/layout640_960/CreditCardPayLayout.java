/*
 * Builds the credit-card payment screen entirely in code and returns it as one RelativeLayout
 * tree. The root holds a title bar pinned to the top, a ScrollView filling the space below it, and
 * a keyboard panel pinned to the bottom and drawn over the scroll area. Inside the scroll area a
 * single RelativeLayout stacks the content with BELOW rules: card info, five input rows (name, ID
 * number, expiry, CVV2, phone), the agreement row, two hint lines, the next button and two
 * spacers. Every view that another rule refers to gets one of the public id constants first.
 * Resource paths and screen height come from FusionField.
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
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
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
 * 用于处理 信用卡支付方式界面
 */
public class CreditCardPayLayout {
	/**
	 * 顶部填充内容
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 120001;
	/**
	 * These ids are public, so the same numbers can find views in the returned tree.
	 * RelativeLayout rules also look siblings up by them, so each value must stay unique within
	 * the layout. The clear-button ids 120026 to 120030 and the CVV2 ids 120031 to 120033 sit out
	 * of order with their rows.
	 */
	public static final int SCROLL_VIEW_ID = 120002;
	
	/**
	 * Card-info block. Its left and right edges are the reference that the input rows, the
	 * agreement row and the next button align to.
	 */
	public static final int TOP_CARD_INFO_LAYOUT_ID = 120003;
	public static final int TOP_CARD_INFO_LOGO_ID = 120004;
	public static final int TOP_CARD_INFO_NAME_ID = 120005;
	public static final int TOP_CARD_INFO_NUM_ID = 120006;
	
	public static final int MIDDLE_NAME_INPUT_LAYOUT_ID = 120007;
	public static final int MIDDLE_NAME_INPUT_EDITTEXT_ID = 120008;
	public static final int NAME_CLEAR_BTN_ID = 120026;
	
	public static final int MIDDLE_ID_NUM_INPUT_LAYOUT_ID = 120009;
	public static final int MIDDLE_ID_NUM_INPUT_EDITTEXT_ID = 120010;
	public static final int PAPERS_CLEAR_BTN_ID = 120027;

	public static final int MIDDLE_VALID_DATE_INPUT_LAYOUT_ID = 120011;
	public static final int MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID = 120012;
	public static final int VALID_DATA_CLEAR_BTN_ID = 120028;
	
	public static final int MIDDLE_CVV2_INPUT_LAYOUT_ID = 120013;
	public static final int MIDDLE_CVV2_EDITTEXT_ID = 120014;
	public static final int CVV2_CLEAR_BTN_ID = 120029; 
	public static final int MIDDLE_CVV2_IMG_TIPS_ID = 120015;
	public static final int MIDDLE_CVV2_TEXT_TIPS_ID = 120016;
	
	public static final int MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID = 120017;
	public static final int MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID = 120018;
	public static final int PHONE_NUM_CLEAR_BTN_ID = 120030;
	
	public static final int MIDDLE_AGREEMENT_LAYOUT_ID = 120019;
	public static final int MIDDLE_AGREEMENT_TEXT_AGREE_ID = 120020;
	public static final int MIDDLE_AGREEMENT_TEXT_ID = 120021;
	public static final int MIDDLE_AGREEMENT_CHECKBOX_ID = 120022;
	
	/**
	 * Id of the wrapper returned for the CVV2 field. The tips image uses it in a RIGHT_OF rule.
	 */
	public static final int CVV2_EDITTEXT_LAYOUT_ID = 120031;	
	/**
	 * 工行E支付提示
	 */
	public static final int GONGSHANG_FAQ_LABLE_ID = 120032;
	public static final int GONGSHANG_FAQ_LABLE_BUTTON_ID = 120033;
	
	/**
	 * 底部填充内容
	 */
	public static final int BOTTOM_NEXT_BTN_ID = 120023;
	/**
	 * Two spacers share the anchor below the next button: the fixed 20 px gap, and the keyboard
	 * spacer that starts out GONE.
	 */
	public static final int BOTTOM_BLOW_BLANK_LAYOUT_ID = 120024; 
	public static final int KEYBOARD_BLANK_LAYOUT_ID = 120025;

	  /**
	   * Creates a new view tree on each call. Nothing is cached, so calling twice gives two
	   * independent trees that reuse the same ids. Children are attached in top-to-bottom order,
	   * and each one's id is set before any later rule names it.
	   */
	  public RelativeLayout getCreditCardPayLayout(Activity act) {
		RelativeLayout retLayout = new RelativeLayout(act);
		// Root background, loaded from the resource path in FusionField.mResPath joined with a
		// fixed image name, the same way as every other image here.
		retLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bg"));
		
		/** 顶部内容  */
		 RelativeLayout topTitle = new TopLayout().getTopLayout(act);
		 topTitle.setId(TOP_TITLE_LAYOUT_ID);
		 android.widget.RelativeLayout.LayoutParams topTitleLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT); 
		     topTitleLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
	     //添加标题
		 retLayout.addView(topTitle, topTitleLayoutParam);
		  
	     //scroller ScrollView
	       ScrollView mScrollView = new ScrollView(act);
	       mScrollView.setId(SCROLL_VIEW_ID);
	       android.widget.RelativeLayout.LayoutParams scrollViewParam = new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	       // The ScrollView fills everything under the title. The keyboard panel added later is
	       // not given any rule relative to it, so the panel overlaps its bottom rather than
	       // shrinking it.
	       scrollViewParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
	       retLayout.addView(mScrollView, scrollViewParam);
	       
	       // A ScrollView accepts only one direct child, so all scrolling content goes into this
	       // one RelativeLayout and is positioned by rules inside it.
	       RelativeLayout scrollerContainer = new RelativeLayout(act);
	       android.widget.RelativeLayout.LayoutParams scrollerContainerLayoutParam = new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	       mScrollView.addView(scrollerContainer, scrollerContainerLayoutParam);
	       
	      /********************************************
           * 显示卡信息， 包括卡的logo,卡的名字，卡的账号
           ********************************************/
          RelativeLayout cardInfo = new RelativeLayout(act);
          cardInfo.setId(TOP_CARD_INFO_LAYOUT_ID);
          cardInfo.setGravity(Gravity.CENTER_VERTICAL);
          android.widget.RelativeLayout.LayoutParams cardInfoLayoutParam = new RelativeLayout.LayoutParams(
          		LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
          // Left and right margins of 16 px. Later rows copy these edges through ALIGN_LEFT and
          // ALIGN_RIGHT on this block, so changing them here moves every row's horizontal inset.
          cardInfoLayoutParam.leftMargin = 16;
          cardInfoLayoutParam.topMargin = 10;
          cardInfoLayoutParam.rightMargin = 16;
          cardInfoLayoutParam.bottomMargin = 5;
          scrollerContainer.addView(cardInfo, cardInfoLayoutParam);
          
          ImageView cardLogo = new ImageView(act);
          cardLogo.setId(TOP_CARD_INFO_LOGO_ID);
          android.widget.RelativeLayout.LayoutParams cardIconParam = new RelativeLayout.LayoutParams(
        		  54, 54);
          cardInfo.addView(cardLogo, cardIconParam);
          
          TextView cardName = new TextView(act);
          cardName.setId(TOP_CARD_INFO_NAME_ID);
          cardName.setText("中国农业银行信用卡");
          cardName.setTextColor(0xFF404040);
          cardName.setTextSize(18);
          android.widget.RelativeLayout.LayoutParams cardNameParam = new RelativeLayout.LayoutParams(
        		  LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
          cardNameParam.leftMargin = 14;
          // The name sits to the right of the logo. The number below aligns to the name's left
          // edge and sits under it, so both text lines share one column beside the logo.
          cardNameParam.addRule(RelativeLayout.RIGHT_OF, TOP_CARD_INFO_LOGO_ID);
          cardInfo.addView(cardName, cardNameParam);
          
          TextView cardNum = new TextView(act);
          cardNum.setId(TOP_CARD_INFO_NUM_ID);
          cardNum.setText("6228480000000000");
          cardNum.setTextColor(0xFF404040);
          cardNum.setTextSize(16);
          android.widget.RelativeLayout.LayoutParams cardNumParam = new RelativeLayout.LayoutParams(
        		  LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
          cardNumParam.addRule(RelativeLayout.ALIGN_LEFT,TOP_CARD_INFO_NAME_ID);
          cardNumParam.addRule(RelativeLayout.BELOW,TOP_CARD_INFO_NAME_ID);
          cardInfo.addView(cardNum, cardNumParam);
          
		/********************************************
		 * 输入持卡人姓名栏, 设置一个layout 单独一行
		 ********************************************/
		RelativeLayout nameInputLayout = new RelativeLayout(act);
		nameInputLayout.setId(MIDDLE_NAME_INPUT_LAYOUT_ID);
		nameInputLayout.setBackgroundDrawable(MyGetPicture
				.getDrawablePicture(act, FusionField.mResPath
						+ "a00000single_input_bg_img"));
		android.widget.RelativeLayout.LayoutParams nameInputLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 82);
		// ALIGN_LEFT and ALIGN_RIGHT on the card block give this row the same 16 px inset without
		// repeating the margins. The BELOW rule starts the vertical chain that each following row
		// extends.
		nameInputLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		nameInputLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		nameInputLayoutParams.addRule(RelativeLayout.BELOW, TOP_CARD_INFO_LAYOUT_ID);
		scrollerContainer.addView(nameInputLayout, nameInputLayoutParams);

		// 输入姓名的edittext, 最多16个字符
		InputFilter[] filters = { new InputFilter.LengthFilter(16) };
		// The shared helper builds each field from the same kinds of arguments: a filter array,
		// the edit-text id, the clear-button id, an input type, a hint, an optional key listener
		// and an optional background image name. Name allows up to 16 characters. This row passes
		// -1 as the input type, as does the ID row.
		RelativeLayout nameEditTextLayout = CommonUtils.getInputEditText(act, filters, MIDDLE_NAME_INPUT_EDITTEXT_ID, 
				NAME_CLEAR_BTN_ID, -1, "姓名", null, null);
		android.widget.RelativeLayout.LayoutParams nameEditTextParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		nameInputLayout.addView(nameEditTextLayout, nameEditTextParams);

		/********************************************
		 * 输入证件号
		 ******************************************** */
		RelativeLayout IDNumInputLayout = new RelativeLayout(act);
		IDNumInputLayout.setId(MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
		IDNumInputLayout.setBackgroundDrawable(MyGetPicture
				.getDrawablePicture(act, FusionField.mResPath
						+ "a00000single_input_bg_img"));

		android.widget.RelativeLayout.LayoutParams IDNumInputLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 82);
		// A 12 px gap separates this row from the one above. The name row has no top margin
		// because the card block already ends with a 5 px bottom margin.
		IDNumInputLayoutParam.topMargin = 12;
		IDNumInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		IDNumInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		IDNumInputLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_NAME_INPUT_LAYOUT_ID);
		scrollerContainer.addView(IDNumInputLayout, IDNumInputLayoutParam);

		// 输入证件号的edittext, 最多18个字符
		InputFilter[] IDFilters = { new InputFilter.LengthFilter(18) };
		RelativeLayout IDNumEditTextLayout = CommonUtils.getInputEditText(act, IDFilters, MIDDLE_ID_NUM_INPUT_EDITTEXT_ID, 
				PAPERS_CLEAR_BTN_ID, -1, "身份证号码", null, null);

		android.widget.RelativeLayout.LayoutParams IDNumEditTextParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		IDNumInputLayout.addView(IDNumEditTextLayout, IDNumEditTextParams);

		/************************************************************
		 * 输入卡有效期
		 ************************************************************ */
		RelativeLayout validDateInputLayout = new RelativeLayout(act);
		validDateInputLayout.setId(MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
		validDateInputLayout.setBackgroundDrawable(MyGetPicture
				.getDrawablePicture(act, FusionField.mResPath + "a00000single_input_bg_img"));

		android.widget.RelativeLayout.LayoutParams validDateInputLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 82);
		validDateInputLayoutParam.topMargin = 12;
		validDateInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		validDateInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		validDateInputLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
		scrollerContainer.addView(validDateInputLayout, validDateInputLayoutParam);

		// 输入日期的edittext, 只能输入数字
		InputFilter[] validDateFilters = { new InputFilter.LengthFilter(4) };
		RelativeLayout validDateEditTextLayout = CommonUtils.getInputEditText(act, validDateFilters, 
				MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID, VALID_DATA_CLEAR_BTN_ID, 
				EditorInfo.TYPE_CLASS_NUMBER, "卡正面有效期，如05/15就输入0515", null, null);
		android.widget.RelativeLayout.LayoutParams validDateEditTextParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		validDateInputLayout.addView(validDateEditTextLayout, validDateEditTextParams);

		/************************************************************
		 * 输入CVV2,填充单独一个背景
		 ************************************************************ */
		RelativeLayout CVV2InputLayout = new RelativeLayout(act);
		CVV2InputLayout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);

		android.widget.RelativeLayout.LayoutParams CVV2InputLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 82);
		CVV2InputLayoutParam.topMargin = 12;
		CVV2InputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		CVV2InputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		CVV2InputLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
		scrollerContainer.addView(CVV2InputLayout, CVV2InputLayoutParam);

		// 输入CVV2的edittext, 密码方式显示, 只接受数字
		InputFilter[] CVV2Filters = { new InputFilter.LengthFilter(4) };
		RelativeLayout CVV2EditTextLayout = CommonUtils.getInputEditText(act, CVV2Filters, 
				MIDDLE_CVV2_EDITTEXT_ID, CVV2_CLEAR_BTN_ID, EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD, "CVV2"
				, new DigitsKeyListener(false, false), "a00000single_input_bg_img");
		CVV2EditTextLayout.setId(CVV2_EDITTEXT_LAYOUT_ID);
		// The edit box is a fixed 160 px wide. The text tips take a fixed 200 px on the right, and
		// the image stretches over whatever width is left between them.
		RelativeLayout.LayoutParams CVV2EditTextParams = new RelativeLayout.LayoutParams(
				160, LayoutParams.FILL_PARENT);
		CVV2InputLayout.addView(CVV2EditTextLayout, CVV2EditTextParams);

		// 输入CVV2右边的文字tips
		TextView CVV2TextTips = new TextView(act);
		CVV2TextTips.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
		CVV2TextTips.setText("卡背面签名栏\n后三位数字");
		RelativeLayout.LayoutParams CVV2TextTipsParams = new RelativeLayout.LayoutParams(
				200, LayoutParams.FILL_PARENT);
		CVV2TextTips.setTextColor(0xFF7F7F7F);
		CVV2TextTips.setTextSize(16);
		CVV2TextTips.setGravity(Gravity.CENTER_VERTICAL);
		CVV2TextTipsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		CVV2InputLayout.addView(CVV2TextTips, CVV2TextTipsParams);

		// 输入CVV2 右边的tips图片
		ImageView CVV2ImgTips = new ImageView(act);
		CVV2ImgTips.setId(MIDDLE_CVV2_IMG_TIPS_ID);
		CVV2ImgTips.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act,
				FusionField.mResPath + "a00000cvv2_tips_img"));

		android.widget.RelativeLayout.LayoutParams CVV2ImgTipsParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// Both horizontal rules together make the FILL_PARENT width span exactly the gap between
		// the edit box and the text. The 16 px left margin keeps the image off the edit box.
		CVV2ImgTipsParam.addRule(RelativeLayout.RIGHT_OF, CVV2_EDITTEXT_LAYOUT_ID);
		CVV2ImgTipsParam.addRule(RelativeLayout.LEFT_OF, MIDDLE_CVV2_TEXT_TIPS_ID);
		CVV2ImgTipsParam.leftMargin = 16;
		CVV2InputLayout.addView(CVV2ImgTips, CVV2ImgTipsParam);

		/************************************************************
         * 输入手机号码
         ************************************************************ */
        RelativeLayout phoneNumInputLayout = new RelativeLayout(act);
        phoneNumInputLayout.setId(MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
        phoneNumInputLayout.setBackgroundDrawable(MyGetPicture
                .getDrawablePicture(act, FusionField.mResPath + "a00000single_input_bg_img"));

        android.widget.RelativeLayout.LayoutParams phoneNumInputLayoutParam = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, 82);
        phoneNumInputLayoutParam.topMargin = 12;
        phoneNumInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
        phoneNumInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
        // The phone row follows the CVV2 row, so the whole CVV2 group, not just its edit box, sets
        // this row's top.
        phoneNumInputLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_CVV2_INPUT_LAYOUT_ID);
        scrollerContainer.addView(phoneNumInputLayout, phoneNumInputLayoutParam);

        // 输入手机号的edittext, 只能输入数字
        InputFilter[] phoneNumFilters = { new InputFilter.LengthFilter(11) };
        RelativeLayout phoneNumEditTextLayout = CommonUtils.getInputEditText(act, phoneNumFilters, MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID, 
        		PHONE_NUM_CLEAR_BTN_ID, EditorInfo.TYPE_CLASS_NUMBER, "银行预留手机号"
                , null, null);

        android.widget.RelativeLayout.LayoutParams phoneNumEditTextParams = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        phoneNumInputLayout.addView(phoneNumEditTextLayout, phoneNumEditTextParams);

        /************************************************************
         * 显示同意协议
         ************************************************************ */
        RelativeLayout agreementLayout = new RelativeLayout(act);
        agreementLayout.setId(MIDDLE_AGREEMENT_LAYOUT_ID);
        // Same 82 px height as the input rows but with no top margin or background. The three
        // children are vertically centred by gravity or by their wrap height.
        android.widget.RelativeLayout.LayoutParams agreementLayoutParam = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, 82);
        agreementLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
        agreementLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
        agreementLayoutParam.addRule(RelativeLayout.BELOW, MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
        scrollerContainer.addView(agreementLayout, agreementLayoutParam);
       
        //设置同意字体大小
        TextView agreeText = new TextView(act);
        agreeText.setId(MIDDLE_AGREEMENT_TEXT_AGREE_ID);
        agreeText.setText("同意");
        agreeText.setTextSize(20);
        agreeText.setTextColor(0xFF404040);
        agreeText.setGravity(Gravity.CENTER_VERTICAL);
        android.widget.RelativeLayout.LayoutParams agreeTextParam = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
        agreementLayout.addView(agreeText, agreeTextParam);
         
        TextView agreementText = new TextView(act);
        agreementText.setId(MIDDLE_AGREEMENT_TEXT_ID);
        agreementText.setText("《快钱快捷支付协议》");
        agreementText.setTextSize(20);                            
        agreementText.setTextColor(0xFF106AB2);
        agreementText.setGravity(Gravity.CENTER_VERTICAL);
        android.widget.RelativeLayout.LayoutParams agreementTextParam = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
        // The agreement title follows the word "agree" with a 10 px gap. It is coloured blue but
        // gets no click handling in this method.
        agreementTextParam.addRule(RelativeLayout.RIGHT_OF, MIDDLE_AGREEMENT_TEXT_AGREE_ID);
        agreementTextParam.leftMargin = 10;
        agreementLayout.addView(agreementText, agreementTextParam);
                    
        CheckBox agreeCheckBox = new CheckBox(act);
        agreeCheckBox.setId(MIDDLE_AGREEMENT_CHECKBOX_ID);
        // The checkbox starts checked, so the agreement is accepted unless the user clears it.
        agreeCheckBox.setChecked(true);
        RelativeLayout.LayoutParams agreeCheckBoxParam = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        agreeCheckBoxParam.leftMargin = 18;
        // Placed RIGHT_OF the agreement title with an 18 px gap, so a longer title pushes the
        // checkbox further right.
        agreeCheckBoxParam.addRule(RelativeLayout.RIGHT_OF, MIDDLE_AGREEMENT_TEXT_ID);
        agreementLayout.addView(agreeCheckBox, agreeCheckBoxParam);
        
		/************************************************************
		* 工行E支付特殊提示(配合工行支付)
        ************************************************************ */
		//添加小标题
		TextView gongShangLable = new TextView(act);
		gongShangLable.setId(GONGSHANG_FAQ_LABLE_ID);
		gongShangLable.setGravity(Gravity.CENTER_VERTICAL);
		gongShangLable.setText("注：首次支付请确认已开通工银E支付，如果未开通");
		gongShangLable.setTextColor(0xFF404040);
		gongShangLable.setTextSize(12);
		RelativeLayout.LayoutParams gongShangLableTextViewParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The hint sits directly below the agreement row and takes that row's left and right
		// edges, which are the same 16 px inset as the card block.
		gongShangLableTextViewParam.addRule(RelativeLayout.BELOW, MIDDLE_AGREEMENT_LAYOUT_ID);
		gongShangLableTextViewParam.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_AGREEMENT_LAYOUT_ID);
		gongShangLableTextViewParam.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_AGREEMENT_LAYOUT_ID);
		scrollerContainer.addView(gongShangLable, gongShangLableTextViewParam);
        //添加小标题按钮
		TextView gongShangLableButton = new TextView(act);
		gongShangLableButton.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
		gongShangLableButton.setGravity(Gravity.CENTER_VERTICAL);
		gongShangLableButton.setText("点此开通");
		gongShangLableButton.setTextColor(0xFF6699CC);
		gongShangLableButton.setTextSize(12);
        android.widget.RelativeLayout.LayoutParams gongShangLableButtonParam = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // Placed below the hint label with the same edges. The next button anchors to this view,
        // so removing it breaks the next button's BELOW rule.
        gongShangLableButtonParam.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_ID);
        gongShangLableButtonParam.addRule(RelativeLayout.ALIGN_LEFT, GONGSHANG_FAQ_LABLE_ID);
        gongShangLableButtonParam.addRule(RelativeLayout.ALIGN_RIGHT, GONGSHANG_FAQ_LABLE_ID);
        scrollerContainer.addView(gongShangLableButton, gongShangLableButtonParam);

		/************************************************************
		 * 下一步按钮
		 ************************************************************ */
		Button nextBtn = new Button(act);
		nextBtn.setId(BOTTOM_NEXT_BTN_ID);
		nextBtn.setText("下一步");
		nextBtn.setTextSize(22);

		// Four text colours and four backgrounds are passed in the same slot order. In both calls
		// the fourth slot holds the grey variant, and the third background is null.
		ColorStateList nextBtnColorStateList = MySelector.createColorStateList(
				Color.WHITE, Color.WHITE, Color.WHITE, 0xffa6a6a6);
		nextBtn.setTextColor(nextBtnColorStateList);
		StateListDrawable nextBtnDrawable = MySelector.newSelector(act, 
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bottom"), 
				MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bottom_press"),
				null, MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bottom_grey"));

		nextBtn.setBackgroundDrawable(nextBtnDrawable);

		RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_CARD_INFO_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, TOP_CARD_INFO_LAYOUT_ID);
		// The next button follows the last hint line, with a 22 px top margin, and is aligned to
		// the card block's edges like the rows.
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW, GONGSHANG_FAQ_LABLE_BUTTON_ID);
		nextBtnLayoutParams.topMargin = 22;
		scrollerContainer.addView(nextBtn, nextBtnLayoutParams);
		
		/************************************************************
		 * 下一步 底部的空白位置
		 ************************************************************ */
		// 使下一步按钮到底部有一最小高度
		RelativeLayout blankLayout = new RelativeLayout(act);
		blankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
		RelativeLayout.LayoutParams blankLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 20);
		// The 20 px spacer below the next button keeps a minimum gap between the button and the
		// end of the scroll content.
		blankLayoutParams.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
		scrollerContainer.addView(blankLayout, blankLayoutParams);
		
		/************************************************************
		 * 输入的键盘
		 ************************************************************ */		
		LinearLayout keyBoardLayout = new KeyBoardLayout().getKeyBoardCVV2Layout(act);
		keyBoardLayout.setBackgroundColor(0xFF000000);

		android.widget.RelativeLayout.LayoutParams keyBoardLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		keyBoardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		retLayout.addView(keyBoardLayout, keyBoardLayoutParams);

		/************************************************************
		 * 键盘底部, 告诉textview 要有一个最小的高度，主要是在输入键盘时为显示，EditText，TextView在上面
		 ************************************************************ */
        RelativeLayout keyboardBlankLayout = new RelativeLayout(act);
        keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
        RelativeLayout.LayoutParams keyboardBlankLayoutParam = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, FusionField.mScreenHeight/5*2);
        // Anchored below the next button like the 20 px spacer, so the two overlap and the taller
        // one sets the scroll length when this one is visible.
        keyboardBlankLayoutParam.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
        scrollerContainer.addView(keyboardBlankLayout, keyboardBlankLayoutParam);
        
        // 键盘的底部填充开始为不可见
        keyboardBlankLayout.setVisibility(View.GONE);
        
		// Returns the root. All views are reached through the id constants above, and no
		// references are kept in this class.
		return retLayout;
	}
}
