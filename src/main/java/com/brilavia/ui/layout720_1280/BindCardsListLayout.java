/*
 * Builds a block for the card list: an empty vertical container at the top, then a one-pixel grey
 * divider and a 90-pixel white "add new bank card" row with an icon and a label. The divider and
 * the row are placed BELOW the container, whose height wraps its content, so they move down as
 * rows are added to the container found by SCROLLVIEW_CONTAINTER. Only the layout is built here;
 * no scrolling view or click handling is attached.
 */
package com.brilavia.ui.layout720_1280;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

public class BindCardsListLayout
{
		/**
		 * 对应的控件ID
		 */
		public static final int ADD_NEW_CARD_BTN_ID = 200001;
		
		public static final int BIND_CARDS_LIST_SCROLLVIEW = 200002;
		
		public static final int ADD_NEW_CARD_BTN_TEXT_ID = 200003;
		
		public static final int SCROLLVIEW_CONTAINTER = 200004;
		
		public static final int ADD_NEW_CARD_BTN_ICON_ID = 200005;
		
		public static final int ADD_NEW_CARD_TOP_LINE_ID = 200006;//添加新银行卡按钮上部的横线

							
				/**
				 * Returns a new, unattached tree on each call; the size of the root itself is set
				 * by whichever parent adds it.
				 */
				public RelativeLayout getBindCardsListLayout(Activity context)
				{
					RelativeLayout answersLayout = new RelativeLayout(context);
					
					//scrollview的容器
					LinearLayout scrollViewContainter = new LinearLayout(context);
					scrollViewContainter.setId(SCROLLVIEW_CONTAINTER);
					scrollViewContainter.setOrientation(LinearLayout.VERTICAL);
					// WRAP_CONTENT height means the container has no height while it is empty, so
					// the divider then sits at the very top.
					RelativeLayout.LayoutParams scrollViewContainterParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					answersLayout.addView(scrollViewContainter,scrollViewContainterParam);
					
					//添加新银行卡按钮上部的横线
					TextView cardInfoTopLine = new TextView(context);
					cardInfoTopLine.setId(ADD_NEW_CARD_TOP_LINE_ID);
					cardInfoTopLine.setBackgroundColor(0xffcfcfcf);
					RelativeLayout.LayoutParams cardInfoTopLineParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 1);
					cardInfoTopLineParams.addRule(RelativeLayout.BELOW, SCROLLVIEW_CONTAINTER);
					answersLayout.addView(cardInfoTopLine,cardInfoTopLineParams);
					
					//添加银行卡按钮
					RelativeLayout addNewCardBtn = new RelativeLayout(context);
					addNewCardBtn.setId(ADD_NEW_CARD_BTN_ID);
					// Gravity on a RelativeLayout moves all of its children as one unit, so the
					// icon and label are centred together within the row.
					addNewCardBtn.setGravity(Gravity.CENTER);
					addNewCardBtn.setBackgroundColor(0xffffffff);
					// The row is a fixed 90 raw pixels tall and is not density-scaled.
					RelativeLayout.LayoutParams addNewCardBtnParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 90);
					addNewCardBtnParams.addRule(RelativeLayout.BELOW, ADD_NEW_CARD_TOP_LINE_ID);
					answersLayout.addView(addNewCardBtn,addNewCardBtnParams);
					
					//添加新银行卡按钮前面的小图标
					ImageView addNewCardBtnIcon = new ImageView(context);
					addNewCardBtnIcon.setId(ADD_NEW_CARD_BTN_ICON_ID);
					Drawable bitmapDrawable = MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000add_new_card_btn");
					addNewCardBtnIcon.setBackgroundDrawable(bitmapDrawable);
					// The icon is 36 by 36 pixels and centred vertically. Its image is set as the
					// background, so it stretches to that size.
					RelativeLayout.LayoutParams addNewCardBtnIconParams = new RelativeLayout.LayoutParams(36, 36);
					addNewCardBtnIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
					addNewCardBtn.addView(addNewCardBtnIcon,addNewCardBtnIconParams);
					
					//添加新银行卡按钮的text
					TextView addNewCardBtnText = new TextView(context);
					addNewCardBtnText.setId(ADD_NEW_CARD_BTN_TEXT_ID);
					addNewCardBtnText.setTextSize(18);
					addNewCardBtnText.setTextColor(0xff404040);
					addNewCardBtnText.setGravity(Gravity.CENTER_VERTICAL);
					addNewCardBtnText.setText("添加新银行卡");
					RelativeLayout.LayoutParams addNewCardBtnTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
					// The label sits right of the icon with a 16-pixel gap. FILL_PARENT height
					// plus CENTER_VERTICAL gravity lines the text up with the icon's middle.
					addNewCardBtnTextParams.addRule(RelativeLayout.RIGHT_OF, ADD_NEW_CARD_BTN_ICON_ID);
					addNewCardBtnTextParams.leftMargin = 16;
					addNewCardBtn.addView(addNewCardBtnText,addNewCardBtnTextParams);
					
					return answersLayout;
				}
}
