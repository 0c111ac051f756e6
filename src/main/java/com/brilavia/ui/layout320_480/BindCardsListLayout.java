/*
 * Builds the content placed inside the card list. It is a vertical container for card rows, then a
 * 1 px grey divider, then a 60 px white "add new bank card" row with an icon and a label. Each
 * piece uses a BELOW rule on the previous piece's ID, so the divider and the add row move down as
 * the caller adds rows to the container found by SCROLLVIEW_CONTAINTER. The add row's ID lets
 * callers attach its click handling.
 */
package com.brilavia.ui.layout320_480;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

/**
 * 已注册银行卡列表界面
 */
public class BindCardsListLayout {
	
	public static final int ADD_NEW_CARD_BTN_ID = 200001; //添加新银行卡按钮	
	public static final int BIND_CARDS_LIST_SCROLLVIEW = 200002; //已注册银行卡列表	
	public static final int ADD_NEW_CARD_BTN_TEXT_ID = 200003; //添加新银行卡按钮文字	
	public static final int SCROLLVIEW_CONTAINTER = 200004; //已注册银行卡列表内容容器
	public static final int ADD_NEW_CARD_BTN_ICON_ID = 200005; //添加新银行卡按钮图标	
	public static final int ADD_NEW_CARD_TOP_LINE_ID = 200006; //添加新银行卡按钮顶部边框线	
	
	/**
	 * 获取已绑定银行卡列表及添加新卡布局
	 * @param oActivity
	 * @return
	 */
	public RelativeLayout getBindCardsListLayout(Activity oActivity){
		
		//父容器
		RelativeLayout containter = new RelativeLayout(oActivity);
		
				//已绑定的银行卡列表
				LinearLayout scrollViewContainter = new LinearLayout(oActivity);
				scrollViewContainter.setId(SCROLLVIEW_CONTAINTER);
				scrollViewContainter.setOrientation(LinearLayout.VERTICAL);
				// WRAP_CONTENT height lets the container grow with each added card row and push
				// the divider down.
				LayoutParams scrollViewContainterParam = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				containter.addView(scrollViewContainter, scrollViewContainterParam);
		
				//银行卡列表底部分隔线
				TextView cardInfoTopLine = new TextView(oActivity);
				cardInfoTopLine.setId(ADD_NEW_CARD_TOP_LINE_ID);
				cardInfoTopLine.setBackgroundColor(0xffcfcfcf);
				// A 1 px high TextView with only a background colour is used as the divider line.
				LayoutParams cardInfoTopLineParams = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, 1);
				cardInfoTopLineParams.addRule(RelativeLayout.BELOW, SCROLLVIEW_CONTAINTER);
				containter.addView(cardInfoTopLine, cardInfoTopLineParams);
		
				//底部“添加新银行卡”按钮
				RelativeLayout addNewCardBtn = new RelativeLayout(oActivity);
				addNewCardBtn.setId(ADD_NEW_CARD_BTN_ID);
				// CENTER gravity on this RelativeLayout centres the icon and label together as a
				// group within the 60 px row.
				addNewCardBtn.setGravity(Gravity.CENTER);
				addNewCardBtn.setBackgroundColor(Color.WHITE);
				LayoutParams addNewCardBtnParams = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, 60);
				addNewCardBtnParams.addRule(RelativeLayout.BELOW, ADD_NEW_CARD_TOP_LINE_ID);
				containter.addView(addNewCardBtn, addNewCardBtnParams);
				
					ImageView addNewCardBtnIcon = new ImageView(oActivity);
					addNewCardBtnIcon.setId(ADD_NEW_CARD_BTN_ICON_ID);
					addNewCardBtnIcon.setBackgroundDrawable(MyGetPicture.getDrawablePicture(oActivity, FusionField.mResPath + "a00000add_new_card_btn"));
					RelativeLayout.LayoutParams addNewCardBtnIconParams = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);  
					// The icon is centred vertically, while the label fills the row's height with
					// CENTER_VERTICAL gravity, so both line up on the row's middle.
					addNewCardBtnIconParams.addRule(RelativeLayout.CENTER_VERTICAL);  
					addNewCardBtn.addView(addNewCardBtnIcon, addNewCardBtnIconParams);
					
					TextView addNewCardBtnText = new TextView(oActivity);
					addNewCardBtnText.setId(ADD_NEW_CARD_BTN_TEXT_ID);
					addNewCardBtnText.setTextSize((float)16);
					addNewCardBtnText.setTextColor(Color.rgb(64, 64, 64));
					addNewCardBtnText.setGravity(Gravity.CENTER_VERTICAL);
					addNewCardBtnText.setText("添加新银行卡");
					RelativeLayout.LayoutParams addNewCardBtnTextParams = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT,  LayoutParams.FILL_PARENT);  
					// The label sits after the icon with a 6 px gap, and this rule works only
					// because the icon's ID was set first.
					addNewCardBtnTextParams.addRule(RelativeLayout.RIGHT_OF, ADD_NEW_CARD_BTN_ICON_ID);
					addNewCardBtnTextParams.leftMargin = 6;
					addNewCardBtn.addView(addNewCardBtnText, addNewCardBtnTextParams);
	
		return containter;
	}
}
