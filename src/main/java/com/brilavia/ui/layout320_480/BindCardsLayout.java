/*
 * Builds the bound-card management screen. The title bar sits at the top and a strip of buttons is
 * pinned to the bottom edge. Between them is a ScrollView holding an empty vertical list into
 * which callers add card rows. A "no bound cards" message covers the same middle area and starts
 * hidden, so the caller picks between the list and the message by changing visibility through the
 * ID constants. The bottom strip holds two buttons in the same spot, and at first only the delete
 * button is visible.
 */
package com.brilavia.ui.layout320_480;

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

/**
 *  银行卡管理界面(已绑定银行卡界面)
 */
public class BindCardsLayout {
	
	//顶部
	public static final int TOP_TITLE_LAYOUT_ID = 100000; //标题布局	
	//中间部分
	public static final int SCROLL_VIEW_ID = 100001; //滚动条布局	
	/**
	 * This vertical LinearLayout is where callers add one view per bound card.
	 */
	public static final int BIND_CARDS_LIST_LAYOUT_ID = 100002; //绑定银行卡列表区域
	//底部按钮组
	public static final int BOTTOM_SURE_DELETE_BTN = 100003; //删除银行卡场景，删除按钮
	public static final int BOTTOM_USE_NEW_CARD_BTN = 100004; //使用新卡支付按钮
	/**
	 * The scroll view and the empty-state text both use this ID in ABOVE rules, so they stretch
	 * only down to the button strip.
	 */
	public static final int BOTTOM_BTNS_LAYOUT_ID = 100005; //底部按钮布局		
	//无绑定信息区域
	public static final int MIDDLE_CONTENT_NO_BIND_CARDS_TEXT = 100006; //未绑定银行卡提示语
	
	
	/**
	 * 获取已绑定银行卡、使用新卡支付、删除绑定卡基础布局
	 * @param oActivity
	 * @return
	 */
	public View getBindCardsLayout(Activity oActivity){
		
		//内容父容器布局，其它控件内容全部添加到该容器中
		RelativeLayout bindCardsLayoutContainter = new RelativeLayout(oActivity);
		//设置背景
		bindCardsLayoutContainter.setBackgroundDrawable(MyGetPicture.getDrawablePicture(oActivity, FusionField.mResPath + "a00000bg"));
		
		//顶部标题
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(oActivity);
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		LayoutParams topTitleParam = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		topTitleParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, - 1);
		bindCardsLayoutContainter.addView(topTitleLayout, topTitleParam);
        
      //底部按钮组
      RelativeLayout bottomBtnsLayout = new RelativeLayout(oActivity);
      bottomBtnsLayout.setId(BOTTOM_BTNS_LAYOUT_ID);
      LayoutParams bottomBtnsLayoutParam = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,
    		  android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
      bottomBtnsLayoutParam.leftMargin = 10;
      bottomBtnsLayoutParam.rightMargin = 10;
      // The strip is pinned 16 px above the parent's bottom edge and inset 10 px on each side.
      bottomBtnsLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      bottomBtnsLayoutParam.bottomMargin = 16;
      bindCardsLayoutContainter.addView(bottomBtnsLayout, bottomBtnsLayoutParam);
      
  
        //使用新卡支付
        Button useNewCardBtn = new Button(oActivity);
        useNewCardBtn.setId(BOTTOM_USE_NEW_CARD_BTN);
        useNewCardBtn.setText("添加新银行卡");
        useNewCardBtn.setTextSize((float)14);
		// White text for the first three states and grey for the last, matching the grey image
		// passed as newSelector's last argument.
		ColorStateList useNewCardBtnColorStateList = MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE, 0xffa6a6a6);
        useNewCardBtn.setTextColor(useNewCardBtnColorStateList);
        StateListDrawable useNewCardBtnDrawable = MySelector.newSelector(oActivity,
  				MyGetPicture.getDrawablePicture(oActivity, FusionField.mResPath + "a00000bottom"), 
  				MyGetPicture.getDrawablePicture(oActivity, FusionField.mResPath + "a00000bottom_press"), 
  				null, 
  				MyGetPicture.getDrawablePicture(oActivity, FusionField.mResPath + "a00000bottom_grey"));
        useNewCardBtn.setBackgroundDrawable(useNewCardBtnDrawable);
        LayoutParams useNewCardBtnLayoutParams = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,
        		android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // Neither button has a position rule inside the strip, so both sit at its top-left, and
        // the strip's WRAP_CONTENT height comes out as one button high.
        bottomBtnsLayout.addView(useNewCardBtn, useNewCardBtnLayoutParams);
        //隐藏添加新卡按钮   
        useNewCardBtn.setVisibility(View.GONE);
        
        //删除银行卡
        Button sureDeleteBtn = new Button(oActivity);
        sureDeleteBtn.setId(BOTTOM_SURE_DELETE_BTN);
        sureDeleteBtn.setText("删除绑定卡");
        sureDeleteBtn.setTextSize((float)14);
        // The delete button uses the same colour list, drawable and LayoutParams objects as the
        // add-card button, so the two look and size the same.
        sureDeleteBtn.setTextColor(useNewCardBtnColorStateList);
        sureDeleteBtn.setBackgroundDrawable(useNewCardBtnDrawable);
        bottomBtnsLayout.addView(sureDeleteBtn, useNewCardBtnLayoutParams);
		
		//中间内容区域
		final ScrollView scrollView = new ScrollView(oActivity);
		scrollView.setId(SCROLL_VIEW_ID);
		LayoutParams scrollViewParam = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
		// BELOW and ABOVE together hold the scroll view between the title and the button strip,
		// and the 16 px bottom margin keeps a gap above the buttons.
		scrollViewParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		scrollViewParam.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
		scrollViewParam.bottomMargin = 16;
        bindCardsLayoutContainter.addView(scrollView, scrollViewParam);
		
		//中间内容区域
		RelativeLayout scrollContainterLayout = new RelativeLayout(oActivity);
		LayoutParams scrollContainterLayoutParam = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
		// A ScrollView takes a single child, so the card list sits inside this container.
		scrollView.addView(scrollContainterLayout, scrollContainterLayoutParam);
		
			//绑定银行卡列表区域
			LinearLayout cardsListLayout = new LinearLayout(oActivity);
			cardsListLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
			cardsListLayout.setOrientation(LinearLayout.VERTICAL);
			LayoutParams cardsListLayoutParam =  new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
			scrollContainterLayout.addView(cardsListLayout, cardsListLayoutParam);
			
			//没有绑定银行卡提示信息
			TextView noBindCardsText = new TextView(oActivity);
			noBindCardsText.setId(MIDDLE_CONTENT_NO_BIND_CARDS_TEXT);
			noBindCardsText.setText("无绑定银行卡，请添加新银行卡！");
	        noBindCardsText.setTextSize((float)14);
	        noBindCardsText.setTextColor(0xff7f7f7f);
	        noBindCardsText.setGravity(Gravity.CENTER);
			LayoutParams noBindCardsTextParam =  new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
			// The message gets the same bounds and margin as the scroll view, so when shown it
			// covers the list area with its text centred.
			noBindCardsTextParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
			noBindCardsTextParam.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
			noBindCardsTextParam.bottomMargin = 16;
			// The message is added to the outer container rather than the scroll content, so it
			// stays centred in the visible middle area instead of scrolling.
			bindCardsLayoutContainter.addView(noBindCardsText, noBindCardsTextParam);
			//初始不显示该控件
			noBindCardsText.setVisibility(View.GONE);
        
		// The return type is View, so callers get the container as a View rather than a
		// RelativeLayout.
		return bindCardsLayoutContainter;
	}
}
