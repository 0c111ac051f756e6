/*
 * Builds the bound-bank-card screen in code. Under the shared top title bar, a 40-pixel button bar
 * is pinned 16 px above the bottom. Between the title bar and the button bar sits a ScrollView
 * whose vertical LinearLayout is returned empty, ready for card rows. An empty-state message is
 * laid over that same area. The add-card button and the message start hidden while the delete
 * button is visible, so code that finds these views through the public ids decides what the user
 * sees.
 */
package com.brilavia.ui.layout240_320;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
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

public class BindCardsLayout {
	
	/**
	 *  顶部控件的Id
	 */
	public final static int TOP_TITLE_LAYOUT_ID=100000;
	/**
	 * 中间区域的控件的Id
	 */
	public final static int SCROLL_VIEW_ID=100001;
	
	public final static int BIND_CARDS_LIST_LAYOUT_ID=100002;
	
	public final static int BOTTOM_SURE_DELETE_BTN=100003;
	
	public final static int BOTTOM_USE_NEW_CARD_BTN=100004;
	
	public final static int BOTTOM_BTNS_LAYOUT_ID=100005;
	/**
	 * 没有绑定的卡的时候，显示的信息
	 */
	public final static int MIDDLE_CONTENT_NO_BIND_CARDS_TEXT=100006;
	
	
	public View getBindCardsLayout(Activity context){
		RelativeLayout bindCardsLayout=new RelativeLayout(context);
		bindCardsLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bg"));
		RelativeLayout topLayout=new TopLayout().getTopLayout(context); // 获取顶部的标题栏
		topLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topLayoutParams=new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		topLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		bindCardsLayout.addView(topLayout, topLayoutParams);
		
		RelativeLayout bottomBtnsLayout=new RelativeLayout(context);
		bottomBtnsLayout.setId(BOTTOM_BTNS_LAYOUT_ID);
		// The bar is a fixed 40 px tall and inset 10 px on each side. The scroll view and the
		// empty-state text are placed ABOVE it by its id.
		RelativeLayout.LayoutParams bottomBtnsLayoutParam=new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 40);
		bottomBtnsLayoutParam.leftMargin=10;
		bottomBtnsLayoutParam.rightMargin=10;
		bottomBtnsLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bottomBtnsLayoutParam.bottomMargin=16;
		bindCardsLayout.addView(bottomBtnsLayout, bottomBtnsLayoutParam);
		
		
		// Despite the variable name, this is the add-new-card button, carrying the id
		// BOTTOM_USE_NEW_CARD_BTN.
		Button sureBtn=new Button(context);
		sureBtn.setId(BOTTOM_USE_NEW_CARD_BTN);
		sureBtn.setText("添加新银行卡");
		sureBtn.setTextSize(14.0F);
		// One color list and one selector drawable are built here and reused for the delete
		// button, so both buttons share the same text colors and background images.
		ColorStateList headColorStateList1=MySelector.createColorStateList(
				Color.WHITE, Color.WHITE, Color.WHITE, 0xffa6a6a6);				
		sureBtn.setTextColor(headColorStateList1);
		StateListDrawable headSelector1=MySelector
				.newSelector(
						context,
						MyGetPicture.getDrawablePicture(
								context,  FusionField.mResPath+"a00000bottom"), // 正常情况
						MyGetPicture
								.getDrawablePicture(
										context,
										FusionField.mResPath+"a00000bottom_press"),
						null,
						MyGetPicture
								.getDrawablePicture(
										context,
										FusionField.mResPath+"a00000bottom_grey")); // 灰色情况
		sureBtn.setBackgroundDrawable(headSelector1);
		// Neither button has a position rule, so both fill the same bar and lie on top of each
		// other. Only their visibility settings decide which one the user sees.
		LayoutParams sureBtnLayoutParams=new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		bottomBtnsLayout.addView(sureBtn, sureBtnLayoutParams);
		// 默认隐藏
		sureBtn.setVisibility(View.GONE);
		
		Button deleteBtn=new Button(context);
		deleteBtn.setId(BOTTOM_SURE_DELETE_BTN);
		deleteBtn.setText("删除绑定卡");
		deleteBtn.setTextSize(14.0F);
		deleteBtn.setTextColor(headColorStateList1);
		deleteBtn.setBackgroundDrawable(headSelector1);
		// The delete button reuses the add button's LayoutParams instance. Because it is added
		// later, it is drawn above the add button whenever both are visible.
		bottomBtnsLayout.addView(deleteBtn, sureBtnLayoutParams);
		
		
		ScrollView scrollView=new ScrollView(context);// 中间的滚动区域
		scrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scrollViewParam=new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		scrollViewParam.addRule(RelativeLayout.BELOW,TOP_TITLE_LAYOUT_ID);
		// The scroll view is held between the title bar and the button bar. Its 16 px bottom
		// margin leaves a gap above the buttons.
		scrollViewParam.addRule(RelativeLayout.ABOVE,BOTTOM_BTNS_LAYOUT_ID);
		scrollViewParam.bottomMargin=16;
		bindCardsLayout.addView(scrollView, scrollViewParam);
		
		
		RelativeLayout scrollContainterLayout=new RelativeLayout(context); // 滚动条中间内容存放的viewgroup
		RelativeLayout.LayoutParams scrollContainterParam=new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// A ScrollView takes only one direct child, so the card list is nested inside this
		// container.
		scrollView.addView(scrollContainterLayout, scrollContainterParam);
		
		
		LinearLayout bindCardsListLayout=new LinearLayout(context);
		// Code that uses this screen finds this vertical list by BIND_CARDS_LIST_LAYOUT_ID and
		// adds card rows to it; it holds no children when returned.
		bindCardsListLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
		bindCardsListLayout.setOrientation(LinearLayout.VERTICAL);
		LayoutParams bindCardsListLayoutParams=new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollContainterLayout.addView(bindCardsListLayout, bindCardsListLayoutParams);
		
		/**
		 * 没有绑定卡的时候的提示信息
		 */
		TextView noBindCardsText=new TextView(context);//设置中间区域的提示文字
		noBindCardsText.setId(MIDDLE_CONTENT_NO_BIND_CARDS_TEXT);
		noBindCardsText.setText("无绑定银行卡，请添加新银行卡！");
		noBindCardsText.setTextSize(14.0F);
		noBindCardsText.setGravity(Gravity.CENTER);
		noBindCardsText.setTextColor(0xff7f7f7f);
		RelativeLayout.LayoutParams noBindCardsTextParam=new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		// The message uses the same rules and margin as the scroll view, so when shown it covers
		// exactly the list area. It is a sibling of the scroll view, not part of the scrollable
		// content.
		noBindCardsTextParam.addRule(RelativeLayout.BELOW,TOP_TITLE_LAYOUT_ID);
		noBindCardsTextParam.addRule(RelativeLayout.ABOVE,BOTTOM_BTNS_LAYOUT_ID);
		noBindCardsTextParam.bottomMargin=16;
		bindCardsLayout.addView(noBindCardsText, noBindCardsTextParam);
		
		// Hidden by default. With both this message and the add button gone, the screen first
		// shows an empty list and the delete button.
		noBindCardsText.setVisibility(View.GONE);
		
		return bindCardsLayout;
	}
}
