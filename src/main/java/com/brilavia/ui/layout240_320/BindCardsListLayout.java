/*
 * Builds, in code, a block for the bound-card list. At the top is a vertical LinearLayout that
 * starts empty and only wraps its content. Below it come a 1-pixel grey divider and a 60-pixel
 * white add-new-card row, which holds an icon with a label to its right. The divider is chained by
 * a BELOW rule to the container, and the row to the divider, so both move down as the container
 * grows. No background is set on the returned root.
 */
package com.brilavia.ui.layout240_320;

import android.app.Activity;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

public class BindCardsListLayout {
	/**
	 * 整个界面滚动条
	 */
	public final static int BIND_CARDS_LIST_SCROLLVIEW=200002;
	/**
	 * 滚动条中的容器LinearLayout
	 */
	public final static int SCROLLVIEW_CONTAINTER=200004;
	/**
	 * 添加新银行卡按钮
	 */
	public final static int ADD_NEW_CARD_BTN_ID=200001;
	
	/**
	 * 添加新银行卡文字
	 */
	public final static int ADD_NEW_CARD_BTN_TEXT_ID=200003;
	/**
	 * 添加银行卡左侧图标
	 */
	public final static int ADD_NEW_CARD_BTN_ICON_ID=200005;
	/**
	 * 添加新银行卡上边线
	 */
	public final static int ADD_NEW_CARD_TOP_LINE_ID=200006;
	
	public RelativeLayout getBindCardsListLayout(Activity context){
		RelativeLayout bindCardsLayout=new RelativeLayout(context);
		
		LinearLayout scrollViewContainter=new LinearLayout(context);
		// The list is reached through SCROLLVIEW_CONTAINTER. WRAP_CONTENT height keeps it only as
		// tall as its rows, so with no rows the divider sits at the very top.
		scrollViewContainter.setId(SCROLLVIEW_CONTAINTER);
		scrollViewContainter.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams scrollViewContainterParam=new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		bindCardsLayout.addView(scrollViewContainter, scrollViewContainterParam);
		
		
		TextView cardInfoTopLine=new TextView(context);// 顶部上面的分割线
		cardInfoTopLine.setId(ADD_NEW_CARD_TOP_LINE_ID);
		// A TextView with no text, 1 px tall, acts purely as a line through its background color.
		cardInfoTopLine.setBackgroundColor(0xffcfcfcf);
		RelativeLayout.LayoutParams cardInfoTopLineParams=new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 1);
		cardInfoTopLineParams.addRule(RelativeLayout.BELOW, SCROLLVIEW_CONTAINTER);
		bindCardsLayout.addView(cardInfoTopLine, cardInfoTopLineParams);
			
		
		
		RelativeLayout addNewCardBtn=new RelativeLayout(context);// 添加新银行卡按钮
		addNewCardBtn.setId(ADD_NEW_CARD_BTN_ID);
		addNewCardBtn.setGravity(Gravity.CENTER);
		addNewCardBtn.setBackgroundColor(0xffffffff);
		LayoutParams addNewCardBtnParams=new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 60);
		// The row is placed under the divider rather than under the container, which gives the
		// top-to-bottom order list, line, add row.
		addNewCardBtnParams.addRule(RelativeLayout.BELOW, ADD_NEW_CARD_TOP_LINE_ID);
		bindCardsLayout.addView(addNewCardBtn, addNewCardBtnParams);
			
		
		
		ImageView addNewCardBtnIcon=new ImageView(context); //添加新银行卡左侧的小图标
		addNewCardBtnIcon.setId(ADD_NEW_CARD_BTN_ICON_ID);
		addNewCardBtnIcon.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000add_new_card_btn"));
		RelativeLayout.LayoutParams addNewCardBtnIconParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// The icon is centered vertically within the 60 px row, and its size comes from the loaded
		// image.
		addNewCardBtnIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
		addNewCardBtn.addView(addNewCardBtnIcon, addNewCardBtnIconParams);
		
		
		
		TextView addNewCardBtnText=new TextView(context); // 添加银行卡
		addNewCardBtnText.setId(ADD_NEW_CARD_BTN_TEXT_ID); 
		addNewCardBtnText.setTextSize(16.0F);
		addNewCardBtnText.setTextColor(0xff404040);
		addNewCardBtnText.setGravity(Gravity.CENTER_VERTICAL);
		addNewCardBtnText.setText("添加新银行卡");
		// Full row height plus CENTER_VERTICAL gravity centers the label vertically in the row.
		// RIGHT_OF with a 6 px left margin keeps a gap after the icon.
		RelativeLayout.LayoutParams addNewCardBtnTextParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT);
		addNewCardBtnTextParams.addRule(RelativeLayout.RIGHT_OF,ADD_NEW_CARD_BTN_ICON_ID);
		addNewCardBtnTextParams.leftMargin=6;
		addNewCardBtn.addView(addNewCardBtnText, addNewCardBtnTextParams);
		return bindCardsLayout;
	}
}
