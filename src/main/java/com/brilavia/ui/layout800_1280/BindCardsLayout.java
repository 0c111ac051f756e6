/*
 * Builds the bound-cards screen: a top bar, a button bar pinned to the bottom, a scrolling
 * vertical list between them, and an empty-state message that covers the same area. The list
 * container, both buttons and the message carry the ID constants at the end of the class, so code
 * holding the returned view can use findViewById on them to fill the list or switch which button
 * or message is shown. At first only the delete button is visible; the add-card button and the
 * empty message start as GONE. The scroll view and the message are placed between the two bars by
 * ID-based BELOW and ABOVE rules, so both bars must keep their IDs.
 */
package com.brilavia.ui.layout800_1280;

import android.app.Activity;
import android.content.res.ColorStateList;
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

public class BindCardsLayout 
{

	
	public View getBindCardsLayout(Activity activity) 
	{
		//父布局
		RelativeLayout bindCardsLayout = new RelativeLayout(activity);
		bindCardsLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000bg"));
		
		//顶部布局
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(activity);
		// This resolves to this class's own constant (100000), not to AgreementLayout's field of
		// the same name.
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topTitleParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		topTitleParam.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
		bindCardsLayout.addView(topTitleLayout,topTitleParam);
		
		//底部按钮布局
		RelativeLayout bottomBtnsLayout = new RelativeLayout(activity);
		bottomBtnsLayout.setId(BOTTOM_BTNS_LAYOUT_ID);
		RelativeLayout.LayoutParams bottomBtnsLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		bottomBtnsLayoutParam.leftMargin = 16;
		bottomBtnsLayoutParam.rightMargin = 16;
		// -1 is RelativeLayout.TRUE; with the margins, the bar sits 20 pixels above the bottom
		// edge and 16 pixels in from each side.
		bottomBtnsLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1);
		bottomBtnsLayoutParam.bottomMargin = 20;
		bindCardsLayout.addView(bottomBtnsLayout,bottomBtnsLayoutParam);
		
		//底部添加新银行卡按钮
		Button bottomUseNewCardBtn = new Button(activity);
		bottomUseNewCardBtn.setId(BOTTOM_USE_NEW_CARD_BTN);
		bottomUseNewCardBtn.setText("添加新银行卡");
		bottomUseNewCardBtn.setTextSize(22);
		// This one color list is reused for both buttons, so their text colors change with state
		// in the same way.
		ColorStateList btnColorStateList = MySelector.createColorStateList(0xffffffff, 0xffffffff, 0xffffffff, 0xffa6a6a6);
		bottomUseNewCardBtn.setTextColor(btnColorStateList);
		// Built once and set as the background of both buttons, so they share the same state
		// images.
		StateListDrawable bottomUseNewCardBtnDrawable = 
			MySelector.newSelector(activity,
					MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000bottom"),
					MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000bottom_press"), 
					null, 
					MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000bottom_grey"));
		bottomUseNewCardBtn.setBackgroundDrawable(bottomUseNewCardBtnDrawable);
		RelativeLayout.LayoutParams bottomUseNewCardBtnLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		// The bar gives its children no positioning rules, so both buttons sit in the same spot
		// and only their visibility decides which one is seen.
		bottomBtnsLayout.addView(bottomUseNewCardBtn,bottomUseNewCardBtnLayoutParams);
		bottomUseNewCardBtn.setVisibility(View.GONE);
		
		//底部确认删除按钮
		Button bottomSureDeleteBtn = new Button(activity);
		bottomSureDeleteBtn.setId(BOTTOM_SURE_DELETE_BTN);
		bottomSureDeleteBtn.setText("删除绑定卡");
		bottomSureDeleteBtn.setTextSize(22);
		bottomSureDeleteBtn.setTextColor(btnColorStateList);
		bottomSureDeleteBtn.setBackgroundDrawable(bottomUseNewCardBtnDrawable);
		// The LayoutParams object from the first button is reused, which gives this button the
		// same full-width, wrap-content placement.
		bottomBtnsLayout.addView(bottomSureDeleteBtn,bottomUseNewCardBtnLayoutParams);
		
		
		//滚动条
		ScrollView middleScrollView = new ScrollView(activity);
		middleScrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scrollViewParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		scrollViewParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		// Anchored below the top bar and above the bottom bar with MATCH_PARENT, the list takes
		// exactly the height between them, minus the 20-pixel gap set next.
		scrollViewParam.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
		scrollViewParam.bottomMargin = 20;
		bindCardsLayout.addView(middleScrollView,scrollViewParam);
		
		//滚动布局包含布局
		RelativeLayout scrollContainterLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams scrollContainterLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		middleScrollView.addView(scrollContainterLayout,scrollContainterLayoutParam);
		
		//绑定卡列表
		LinearLayout bindCardsListLayout = new LinearLayout(activity);
		// This vertical LinearLayout stacks any rows added to it from top to bottom, and the ID
		// lets code holding the root view find it to add them.
		bindCardsListLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
		bindCardsListLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams bindCardsListLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		scrollContainterLayout.addView(bindCardsListLayout,bindCardsListLayoutParam);
		
		//当没有绑定卡时显示的文字
		TextView  noBindCardsTextView = new TextView(activity);
		noBindCardsTextView.setId(MIDDLE_CONTENT_NO_BIND_CARDS_TEXT);
		noBindCardsTextView.setText("无绑定银行卡，请添加新银行卡！");
		noBindCardsTextView.setTextSize(22);
		noBindCardsTextView.setTextColor(0xff7f7f7f);
		noBindCardsTextView.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams noBindCardsTextViewParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// These rules and the margin match the scroll view's, so the message covers exactly the
		// list area; it was added later, so it draws over the scroll view once made visible.
		noBindCardsTextViewParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		noBindCardsTextViewParam.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
		noBindCardsTextViewParam.bottomMargin = 20;
		bindCardsLayout.addView(noBindCardsTextView,noBindCardsTextViewParam);
		noBindCardsTextView.setVisibility(View.GONE);
		
		return bindCardsLayout;
	}

	/**
	 * The rules above and any findViewById lookup on this tree match these IDs by value, so 100000
	 * to 100006 must stay distinct; their order in the list has no effect.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 100000;
	public static final int SCROLL_VIEW_ID = 100001;
	public static final int BIND_CARDS_LIST_LAYOUT_ID = 100002;
	public static final int MIDDLE_CONTENT_NO_BIND_CARDS_TEXT = 100006;
	public static final int BOTTOM_SURE_DELETE_BTN = 100003;
	public static final int BOTTOM_USE_NEW_CARD_BTN = 100004;
	public static final int BOTTOM_BTNS_LAYOUT_ID = 100005;

}
