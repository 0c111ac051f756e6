/*
 * Builds the bound-cards screen for the 480x800 layout set. It places the TopLayout bar at the top
 * and a bottom strip with two full-width buttons. Between them sit a ScrollView holding an empty
 * vertical LinearLayout for card rows, and a message view for the no-card case. The middle area is
 * bounded by BELOW and ABOVE rules on the bar and strip IDs, so it shrinks to the space between
 * them. The add-card button and the no-card message both start GONE, and the list starts with no
 * rows.
 */
package com.brilavia.ui.layout480_800;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

public class BindCardsLayout {
	
	public static final int SCROLL_VIEW_ID = 100001;
	
	public static final int BIND_CARDS_LIST_LAYOUT_ID = 100002;
	
	public static final int BOTTOM_SURE_DELETE_BTN = 100003;
	
	public static final int BOTTOM_USE_NEW_CARD_BTN = 100004;
	
	/**
	 * Declared out of numeric order but unique within the root, which the RelativeLayout rules
	 * need.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 100000;
	
	public static final int BOTTOM_BTNS_LAYOUT_ID = 100005;
	
	public static final int MIDDLE_CONTENT_NO_BIND_CARDS_TEXT = 100006;
	
	/**
	 * Returns the root as a plain View; a new tree is built on each call.
	 */
	public View getBindCardsLayout(Activity activity){
		
		RelativeLayout bindCardLayout = new RelativeLayout(activity);
		bindCardLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bg"));
		
		TopLayout top = new TopLayout();
		RelativeLayout topTitle = top.getTopLayout(activity);
		topTitle.setId(TOP_TITLE_LAYOUT_ID);
		
		RelativeLayout.LayoutParams topTitleParam = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 
				LayoutParams.WRAP_CONTENT);
		topTitleParam.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
		
		bindCardLayout.addView(topTitle,topTitleParam);
		
		RelativeLayout bottomBtnsLayout = new RelativeLayout(activity);
		bottomBtnsLayout.setId(BOTTOM_BTNS_LAYOUT_ID);
		RelativeLayout.LayoutParams bottomBtnsLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		bottomBtnsLayoutParams.leftMargin = 16;
		bottomBtnsLayoutParams.rightMargin = 16;
		// The strip is pinned to the bottom with 20 px below it and 16 px on each side; its height
		// wraps the buttons.
		bottomBtnsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bottomBtnsLayoutParams.bottomMargin = 20;
		bindCardLayout.addView(bottomBtnsLayout,bottomBtnsLayoutParams);
		
		Button useNewCardBtn = new Button(activity);
		useNewCardBtn.setId(BOTTOM_USE_NEW_CARD_BTN);
		useNewCardBtn.setText("添加新银行卡");
		useNewCardBtn.setTextSize(22);
		// One ColorStateList and one StateListDrawable are built here and given to both buttons.
		ColorStateList colorStateList = MySelector.createColorStateList(Color.WHITE,Color.WHITE,Color.WHITE, 0XFFA6A6A6);
		useNewCardBtn.setTextColor(colorStateList);
		
		StateListDrawable drawable = MySelector.newSelector(activity, 
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom_press"),
				null,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom_grey"));
		
		useNewCardBtn.setBackgroundDrawable(drawable);
		
		RelativeLayout.LayoutParams useNewCardBtnParam = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		
		// Both buttons are added without position rules, so they sit at the strip's top-left on
		// top of each other. With the add button GONE, the delete button is the only one shown.
		bottomBtnsLayout.addView(useNewCardBtn,useNewCardBtnParam);
		useNewCardBtn.setVisibility(View.GONE);
		
		Button sureDeleteBtn = new Button(activity);
		sureDeleteBtn.setId(BOTTOM_SURE_DELETE_BTN);
		sureDeleteBtn.setText("删除绑定卡");
		sureDeleteBtn.setTextSize(22);
		sureDeleteBtn.setTextColor(colorStateList);
		sureDeleteBtn.setBackgroundDrawable(drawable);
		
		// Reuses the add button's LayoutParams object, so the delete button gets the same full
		// width.
		bottomBtnsLayout.addView(sureDeleteBtn,useNewCardBtnParam);
		
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scrollViewParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 
				LayoutParams.FILL_PARENT);
		scrollViewParam.addRule(RelativeLayout.BELOW,TOP_TITLE_LAYOUT_ID);
		// The scroll view fills the space between the title bar and the button strip, with a
		// further 20 px gap above the strip.
		scrollViewParam.addRule(RelativeLayout.ABOVE,BOTTOM_BTNS_LAYOUT_ID);
		scrollViewParam.bottomMargin = 20;
		
		bindCardLayout.addView(scrollView,scrollViewParam);

		RelativeLayout scrollContainterLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams scrollContainterLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		// This container is the ScrollView's single child; card rows belong in the LinearLayout
		// inside it.
		scrollView.addView(scrollContainterLayout,scrollContainterLayoutParam);
		

		// Starts empty with vertical orientation, so rows added to it stack top to bottom; it is
		// found through BIND_CARDS_LIST_LAYOUT_ID.
		LinearLayout bindCardsListLayout = new LinearLayout(activity);
		bindCardsListLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
		bindCardsListLayout.setOrientation(LinearLayout.VERTICAL);
		
		RelativeLayout.LayoutParams bindCardsListLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		
		scrollContainterLayout.addView(bindCardsListLayout,bindCardsListLayoutParam);
		
		TextView noBindCardsText = new TextView(activity);
		noBindCardsText.setId(MIDDLE_CONTENT_NO_BIND_CARDS_TEXT);
		noBindCardsText.setText("无绑定银行卡，请添加新银行卡！");
		noBindCardsText.setTextSize(18);
		noBindCardsText.setTextColor(0xFF7F7F7F);
		noBindCardsText.setGravity(Gravity.CENTER);
		
		RelativeLayout.LayoutParams noBindCardsTextParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		// Uses the same rules and margin as the scroll view, so the message covers exactly the
		// list's area. Because it is added last, it draws on top of the list when shown.
		noBindCardsTextParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		noBindCardsTextParam.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
		noBindCardsTextParam.bottomMargin = 20;
		bindCardLayout.addView(noBindCardsText,noBindCardsTextParam);
		// Hidden when built; making it VISIBLE shows the no-card message over the list area.
		noBindCardsText.setVisibility(View.GONE);
		
		return bindCardLayout;
	}

}
