/*
 * Builds the quick-payment screen that opens straight onto the list of bound bank cards. The root
 * RelativeLayout has a TopLayout bar at the top and a button strip pinned to the bottom. Between
 * them is a ScrollView whose inner vertical LinearLayout is created empty to hold card rows. A "no
 * bound cards" message fills the same middle region and starts hidden; the add-card button also
 * starts hidden, so the delete button is what shows first. Other code can reach each of these
 * views through the public ID constants, which the placement rules also depend on.
 */
package com.brilavia.ui.layout720_1280;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * 快捷支付，进入页面，直接是银行卡列表的UI
 *
 */
public class BindCardsLayout
{
		/**
		 * 对应的控件ID
		 */
		public static final int TOP_TITLE_LAYOUT_ID = 100000; //顶部title
		
		public static final int BIND_CARDS_LIST_LAYOUT_ID = 100002; //中间银行卡列表的value部分
		
		public static final int BOTTOM_SURE_DELETE_BTN = 100003; //底部按钮，删除绑定卡按钮
		
		public static final int BOTTOM_USE_NEW_CARD_BTN = 100004;//底部按钮，添加新银行卡按钮
		
		public static final int BOTTOM_BTNS_LAYOUT_ID = 100005;//底部按钮Layout
		
		public static final int SCROLL_VIEW_ID = 100001;//中间银行卡列表scrollview，
		
		public static final int MIDDLE_CONTENT_NO_BIND_CARDS_TEXT = 100006;//如果无绑定卡，则显示中间无绑定卡的时候的提示text

		/**
		 * The declared return type is View, although the root is a RelativeLayout; every call
		 * builds a new set of views.
		 */
		public View getBindCardsLayout(Activity context)
		{
			RelativeLayout answersLayout = new RelativeLayout(context);
			
			Drawable drawable = MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bg");
			answersLayout.setBackgroundDrawable(drawable);
			
			//顶部标题
			TopLayout top = new TopLayout();
			RelativeLayout topTitleLayout = top.getTopLayout(context);
			topTitleLayout.setId(BindCardsLayout.TOP_TITLE_LAYOUT_ID);
			RelativeLayout.LayoutParams topTitleParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			topTitleParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
			answersLayout.addView(topTitleLayout, topTitleParam);
			
			
			//底部按钮区域
			RelativeLayout bottomBtnsLayout = new RelativeLayout(context);//按钮外部容器
			bottomBtnsLayout.setId(BOTTOM_BTNS_LAYOUT_ID);
			// Margins are in raw pixels: 16 on each side and 20 from the bottom edge.
			RelativeLayout.LayoutParams bottomBtnsLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			bottomBtnsLayoutParam.leftMargin = 16;
			bottomBtnsLayoutParam.rightMargin = 16;
			// The scroll view's ABOVE rule refers to this layout's ID. RelativeLayout resolves
			// rules by ID at layout time, so the order in which children are added affects only
			// drawing order, not placement.
			bottomBtnsLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			bottomBtnsLayoutParam.bottomMargin = 20;
			answersLayout.addView(bottomBtnsLayout,bottomBtnsLayoutParam);
			
			Button useNewCardBtn = new Button(context);
			useNewCardBtn.setId(BOTTOM_USE_NEW_CARD_BTN);
			useNewCardBtn.setText("添加新银行卡");
			useNewCardBtn.setTextSize(22);
			// Four colours are passed: white for the first three and grey for the last, mirroring
			// the grey image given last to newSelector below. MySelector decides which view state
			// each colour maps to.
			ColorStateList useNewCardBtnColorStateList = MySelector.createColorStateList(0xffffffff, 0xffffffff, 0xffffffff,0xffa6a6a6);
			useNewCardBtn.setTextColor(useNewCardBtnColorStateList);
			StateListDrawable useNewCardBtnDrawable = MySelector.newSelector(context,
					 						MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom"),
					 						MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_press"),
					 						null,
					 						MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_grey")
					 						);
			useNewCardBtn.setBackgroundDrawable(useNewCardBtnDrawable);
			RelativeLayout.LayoutParams useNewCardBtnLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			// Both buttons go into the same layout with no placement rules, so they sit in the
			// same spot. Only their visibility decides which one the user sees.
			bottomBtnsLayout.addView(useNewCardBtn, useNewCardBtnLayoutParams);
			// Starting GONE leaves the delete button as the visible one until this button's
			// visibility is changed through its ID.
			useNewCardBtn.setVisibility(View.GONE);//添加新银行卡按钮默认隐藏
			
			
			Button sureDeleteBtn = new Button(context);
			sureDeleteBtn.setId(BOTTOM_SURE_DELETE_BTN);
			sureDeleteBtn.setText("删除绑定卡");
			sureDeleteBtn.setTextSize(22);
			sureDeleteBtn.setTextColor(useNewCardBtnColorStateList);
			// Reuses the text colours and background selector built for the add-card button, so
			// both buttons look the same.
			sureDeleteBtn.setBackgroundDrawable(useNewCardBtnDrawable);
			bottomBtnsLayout.addView(sureDeleteBtn, useNewCardBtnLayoutParams);
			
			
			//中间银行卡列表，scrollview
			ScrollView scrollView = new ScrollView(context);
			scrollView.setId(SCROLL_VIEW_ID);
			RelativeLayout.LayoutParams scrollViewParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			// BELOW the top bar plus ABOVE the button strip, with FILL_PARENT height, confines the
			// list to the space between them. The 20-pixel bottom margin keeps it clear of the
			// buttons.
			scrollViewParam.addRule(RelativeLayout.BELOW, BindCardsLayout.TOP_TITLE_LAYOUT_ID);
			scrollViewParam.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
			scrollViewParam.bottomMargin = 20;
			answersLayout.addView(scrollView,scrollViewParam);
			
			// A ScrollView allows only one direct child, hence this wrapper around the card list.
			RelativeLayout scrollContainterLayout = new RelativeLayout(context);
			RelativeLayout.LayoutParams scrollContainterLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			scrollView.addView(scrollContainterLayout,scrollContainterLayoutParam);
			
			//中间银行卡列表layout
			LinearLayout bindCardsListLayout = new LinearLayout(context);
			bindCardsListLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
			bindCardsListLayout.setOrientation(LinearLayout.VERTICAL);
			RelativeLayout.LayoutParams bindCardsListLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			scrollContainterLayout.addView(bindCardsListLayout, bindCardsListLayoutParam);
			
			//中间无绑定卡，的对应提示文本
			TextView noBindCardsText = new TextView(context);
			noBindCardsText.setId(MIDDLE_CONTENT_NO_BIND_CARDS_TEXT);
			noBindCardsText.setText("无绑定银行卡，请添加新银行卡！");
			noBindCardsText.setTextSize(22);
			noBindCardsText.setTextColor(0xff7f7f7f);
			noBindCardsText.setGravity(Gravity.CENTER);
			RelativeLayout.LayoutParams noBindCardsTextParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			// Uses the same rules and margin as the scroll view, so the message covers exactly the
			// list area. Because it is added last, it draws over the scroll view when made
			// visible.
			noBindCardsTextParam.addRule(RelativeLayout.BELOW, BindCardsLayout.TOP_TITLE_LAYOUT_ID);
			noBindCardsTextParam.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
			noBindCardsTextParam.bottomMargin = 20;
			answersLayout.addView(noBindCardsText,noBindCardsTextParam);
			// Hidden by default, so an empty list shows a blank middle area until this message is
			// switched on.
			noBindCardsText.setVisibility(View.GONE);
			
			return answersLayout;
		}
}
