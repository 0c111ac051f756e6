/*
 * Builds the card-entry payment screen for one activity in code, with no XML. A title bar sits at
 * the top, and a scroll view fills the space below it. The scroll view holds the order summary and
 * a middle form with a bank picker, a card-number field, a tips line and a next button. A keyboard
 * is pinned to the root's bottom edge. getOrderFromLayout returns only the root, so callers reach
 * the inner views through the public ID constants with findViewById. The next button starts
 * disabled, and the bank logo and blank spacer start hidden; nothing here changes them again.
 */
package com.brilavia.ui.layout540_960;

import android.app.Activity;
import android.content.res.ColorStateList;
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
	/**
	 * View IDs set on the built views. Each value in 700001–700013 is distinct, and findViewById
	 * returns the first match in the tree, so a new constant must not reuse one of them. The
	 * RelativeLayout rules below also depend on these IDs.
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
	 * Each call creates a new view tree. Images are loaded by name from the FusionField.mResPath
	 * prefix, and all sizes and margins are raw pixel counts, not dp.
	 */
	public View getOrderFromLayout(Activity activity){
		RelativeLayout orderFromLayout = new RelativeLayout(activity);
		orderFromLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bg"));
		
		// top Order info title Layout
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(activity);
		// The ID must be set before getId() is read for the BELOW rule on the scroll view.
		// Otherwise getId() returns NO_ID and that rule has no anchor.
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topTitleParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		orderFromLayout.addView(topTitleLayout, topTitleParams);
		
		/****************scroll view Layout***************************/
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCORLLVIEW_ID);
		RelativeLayout.LayoutParams scorllViewLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		scorllViewLayoutParams.addRule(RelativeLayout.BELOW, topTitleLayout.getId());
		orderFromLayout.addView(scrollView, scorllViewLayoutParams);
		
		/**************** containter Layout***************************/
		RelativeLayout containterLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams containterLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// ScrollView accepts only one direct child, so every scrolling view is placed inside this
		// container rather than in the scroll view itself.
		scrollView.addView(containterLayout, containterLayoutParams);
	
		/*************************** top Order info Layout *************************************/
		View topOrderInfoLayout = new com.brilavia.ui.layout800_1280.OrderInfoLayout().getOrderInfoLayout(activity);
		topOrderInfoLayout.setId(TOP_ORDER_INFO_LAYOUT_ID);
		topOrderInfoLayout.setBackgroundColor(0xfffef6e6);
		RelativeLayout.LayoutParams topOrderInfoLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Leaves 20px between the summary's last line and the divider at the top of the middle
		// content.
		topOrderInfoLayout.setPadding(0, 0, 0, 20);
		containterLayout.addView(topOrderInfoLayout, topOrderInfoLayoutParams);
		
		/**************** middle content Layout***************************/
		RelativeLayout middleContentLayout = new RelativeLayout(activity);
		middleContentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
		RelativeLayout.LayoutParams middleContentLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		middleContentLayoutParams.addRule(RelativeLayout.BELOW, topOrderInfoLayout.getId());
		containterLayout.addView(middleContentLayout, middleContentLayoutParams);
		
		/**************** order info line Layout***************************/
		TextView orderInfoBottomLine= new TextView(activity);
		orderInfoBottomLine.setBackgroundColor(0xffcfcfcf);
		// One-pixel-high grey divider. It has no placement rule, so it sits at the middle
		// content's top-left.
		RelativeLayout.LayoutParams orderInfoBottomLineParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
		middleContentLayout.addView(orderInfoBottomLine, orderInfoBottomLineParams);
		
		/*************************** card name and number input Layout *************************************/
		RelativeLayout cardNameAndNumLayout = new RelativeLayout(activity);
		cardNameAndNumLayout.setId(MIDDLE_CONTENT_TWO_INPUT_LAYOUT_ID);
		cardNameAndNumLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000two_inputs_bg_img"));
		// The fixed 160px height holds the 82px bank button plus the 78px card-number row stacked
		// below it: 82 + 78 = 160.
		RelativeLayout.LayoutParams cardNameAndNumParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 160);
		cardNameAndNumParams.leftMargin = 22;
		cardNameAndNumParams.rightMargin = 22;
		cardNameAndNumParams.topMargin = 26;
		middleContentLayout.addView(cardNameAndNumLayout, cardNameAndNumParams);
		
		//choose bank button Layout
		RelativeLayout chooseBankBtn = new RelativeLayout(activity);
		chooseBankBtn.setId(MIDDLE_CONTENT_CHOOSE_BANK_BTN_ID);
		chooseBankBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000choose_bank_btn_img"));
		RelativeLayout.LayoutParams chooseBankBtnParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 82);
		cardNameAndNumLayout.addView(chooseBankBtn, chooseBankBtnParams);
		
		//bank logo in choose bank button Layout
		ImageView bankLogo = new ImageView(activity);
		bankLogo.setId(MIDDLE_CONTENT_BANK_LOGO_ID);
		RelativeLayout.LayoutParams bankLogoLayoutParams = new RelativeLayout.LayoutParams(54, 54);
		bankLogoLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		bankLogoLayoutParams.leftMargin=10;
		chooseBankBtn.addView(bankLogo, bankLogoLayoutParams);
		// While the logo is GONE, the bank text's RIGHT_OF rule has no visible anchor, and the
		// text starts 16px from the button's left edge. Making the logo visible shifts the text to
		// the right of the 54px logo.
		bankLogo.setVisibility(View.GONE);
		
		//choose bank text in choose bank btn Layout
		TextView chooseBankText = new TextView(activity);
		chooseBankText.setId(MIDDLE_CONTENT_CHOOSE_BANK_TEXT_ID);
		chooseBankText.setText("请选择银行");
		chooseBankText.setTextColor(0xff404040);
		chooseBankText.setTextSize(20);
		chooseBankText.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams chooseBankTextParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 82);
		chooseBankTextParams.leftMargin=16;
		chooseBankTextParams.rightMargin=16;
		chooseBankTextParams.addRule(RelativeLayout.RIGHT_OF, bankLogo.getId());
		chooseBankBtn.addView(chooseBankText, chooseBankTextParams);
		
		//card number input
		InputFilter length = new InputFilter.LengthFilter(23);
		InputFilter[] filters = { length };
		// The helper builds the input row and gives the edit text and its clear button the two IDs
		// passed in, so callers can find both.
		RelativeLayout inputCardNumLayout = CommonUtils.getInputEditText(activity , filters, MIDDLE_CONTENT_IUPUT_CARD_NUM_EDITTEXT_ID, CLEAR_BTN_ID,
				0, "输入银行卡号", null, null);
		RelativeLayout.LayoutParams bankNumEditTextParams=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,78);
		bankNumEditTextParams.rightMargin=16;
		bankNumEditTextParams.leftMargin=6;
		bankNumEditTextParams.addRule(RelativeLayout.BELOW, chooseBankBtn.getId());
		cardNameAndNumLayout.addView(inputCardNumLayout, bankNumEditTextParams);
		
		//tips text below two_inputs Layout
		TextView tipsTextView = new TextView(activity);
		tipsTextView.setId(MIDDLE_CONTENT_TIPS_TEXT_ID);
		tipsTextView.setText("请按提示完成支付操作");
		tipsTextView.setTextColor(0xff7f7f7f);
		tipsTextView.setTextSize(16);
		RelativeLayout.LayoutParams tipsTextViewParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tipsTextViewParams.topMargin=16;
		// Aligning both edges with the card block keeps the tips inside the same 22px side
		// margins.
		tipsTextViewParams.addRule(RelativeLayout.ALIGN_LEFT, cardNameAndNumLayout.getId());
		tipsTextViewParams.addRule(RelativeLayout.ALIGN_RIGHT, cardNameAndNumLayout.getId());
		tipsTextViewParams.addRule(RelativeLayout.BELOW, cardNameAndNumLayout.getId());
		middleContentLayout.addView(tipsTextView, tipsTextViewParams);
		
		Button nextBtn = new Button(activity);
		nextBtn.setId(MIDDLE_CONTENT_NEXT_BTN_ID);
		nextBtn.setText("下一步");
		nextBtn.setTextSize(24);
		// The fourth colour is grey and the first three are white. The grey drawable is also
		// passed fourth to newSelector below, so the grey text and grey background share a
		// position in their lists.
		ColorStateList nextBtnColorStateList = MySelector.createColorStateList(0xffffffff, 0xffffffff, 0xffffffff, 0xffa6a6a6);
		nextBtn.setTextColor(nextBtnColorStateList);
		
		StateListDrawable nextBtnDrawable = MySelector.newSelector(activity, 
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom"), 
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_press"), 
				null, 
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000bottom_grey"));
		
		nextBtn.setBackgroundDrawable(nextBtnDrawable);
		
		RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, cardNameAndNumLayout.getId());
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, cardNameAndNumLayout.getId());
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW, tipsTextView.getId());
		nextBtnLayoutParams.topMargin = 26;
		
		// Starts disabled and stays disabled until setEnabled(true) is called on it.
		nextBtn.setEnabled(false);
		middleContentLayout.addView(nextBtn, nextBtnLayoutParams);
		
		//keyboard
		LinearLayout keyboard=new KeyBoardLayout().getKeyBoardCVV2Layout(activity);
		keyboard.setBackgroundColor(0xff000000);
		RelativeLayout.LayoutParams keyboardParam=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		keyboardParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
		orderFromLayout.addView(keyboard,keyboardParam);
		
		RelativeLayout keyboardBlankLayout = new RelativeLayout(activity);
		keyboardBlankLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
		//blank space below the next button, two fifths of the screen height
		RelativeLayout.LayoutParams keyboardBlankLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, FusionField.mScreenHeight/5*2);
		keyboardBlankLayoutParam.addRule(RelativeLayout.BELOW, nextBtn.getId());
		middleContentLayout.addView(keyboardBlankLayout, keyboardBlankLayoutParam);
		// While GONE the spacer takes no space. When shown, it lengthens the scrollable content by
		// that height below the next button.
		keyboardBlankLayout.setVisibility(View.GONE);
		return orderFromLayout;
	}
}
