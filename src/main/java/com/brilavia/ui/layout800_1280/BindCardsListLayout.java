/*
 * Builds a block made of a vertical container for card rows, then a one-pixel divider, then a
 * white 90-pixel row with an add-card icon and label. The container wraps its content and the
 * divider and row are each placed BELOW the view before them, so the add row always follows
 * directly under the last card, or sits at the top when the container is empty. Each call returns
 * a new block that is not attached to any parent.
 */
package com.brilavia.ui.layout800_1280;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

public class BindCardsListLayout 
{

	public RelativeLayout getBindCardsListLayout(Activity activity)
	{
		//父布局
		RelativeLayout bindCardsListLayout = new RelativeLayout(activity);
		
		//滚动区域内部布局
		LinearLayout bindCardsInScrollView = new LinearLayout(activity);
		bindCardsInScrollView.setId(SCROLLVIEW_CONTAINTER);
		bindCardsInScrollView.setOrientation(LinearLayout.VERTICAL);
		// The WRAP_CONTENT height is what moves the divider down as rows are added: if the rows
		// total 300 pixels, the divider lands at y=300 and the add row spans 301 to 391.
		RelativeLayout.LayoutParams bindCardsInScrollViewParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		bindCardsListLayout.addView(bindCardsInScrollView,bindCardsInScrollViewParam);
		
		//卡信息与按钮之间的线条
		TextView  cardInfoTopLine = new TextView(activity);
		cardInfoTopLine.setId(ADD_NEW_CARD_TOP_LINE_ID);
		cardInfoTopLine.setBackgroundColor(0xffcfcfcf);
		// A TextView that has only a background color and a height of 1 pixel serves as the
		// divider line.
		RelativeLayout.LayoutParams cardInfoTopLineParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,1);
		cardInfoTopLineParams.addRule(RelativeLayout.BELOW, SCROLLVIEW_CONTAINTER);
		bindCardsListLayout.addView(cardInfoTopLine, cardInfoTopLineParams);

		
		//添加新卡按钮布局
		RelativeLayout addNewCardBtn = new RelativeLayout(activity);
		addNewCardBtn.setId(ADD_NEW_CARD_BTN_ID);
		// Gravity.CENTER makes RelativeLayout centre the icon and label together as one group
		// within the row, since neither child has a horizontal centring rule of its own.
		addNewCardBtn.setGravity(Gravity.CENTER);
		addNewCardBtn.setBackgroundColor(0xffffffff);
		RelativeLayout.LayoutParams addNewCardBtnParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,90);
		addNewCardBtnParams.addRule(RelativeLayout.BELOW, ADD_NEW_CARD_TOP_LINE_ID);
		bindCardsListLayout.addView(addNewCardBtn, addNewCardBtnParams);
		
		//添加新银行卡图标
		ImageView addNewCardBtnIcon = new ImageView(activity);
		addNewCardBtnIcon.setId(ADD_NEW_CARD_BTN_ICON_ID);
		addNewCardBtnIcon.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000add_new_card_btn"));
		RelativeLayout.LayoutParams addNewCardBtnIconParams = new RelativeLayout.LayoutParams(36,36);
		// This keeps the 36-by-36-pixel icon vertically centred next to the label, which fills the
		// full height of the row.
		addNewCardBtnIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
		addNewCardBtn.addView(addNewCardBtnIcon, addNewCardBtnIconParams);
		
		//添加新卡按钮文字
		TextView addNewCardBtnText = new TextView(activity);
		addNewCardBtnText.setId(ADD_NEW_CARD_BTN_TEXT_ID);
		addNewCardBtnText.setTextSize(18);
		addNewCardBtnText.setTextColor(0xff404040);
		addNewCardBtnText.setGravity(Gravity.CENTER_VERTICAL);
		addNewCardBtnText.setText("添加新银行卡");
		RelativeLayout.LayoutParams addNewCardBtnTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		// RIGHT_OF only works because the icon was given its ID above; the 16-pixel left margin is
		// the gap between icon and label.
		addNewCardBtnTextParams.addRule(RelativeLayout.RIGHT_OF, ADD_NEW_CARD_BTN_ICON_ID);
		addNewCardBtnTextParams.leftMargin = 16;
		addNewCardBtn.addView(addNewCardBtnText, addNewCardBtnTextParams);
		return bindCardsListLayout;
	}
	
	/**
	 * These IDs anchor the RelativeLayout rules and lookups inside this block, so they must stay
	 * distinct from one another here.
	 */
	public static final int SCROLLVIEW_CONTAINTER = 200004;
	public static final int BIND_CARDS_LIST_SCROLLVIEW = 200002;
	public static final int ADD_NEW_CARD_BTN_ID = 200001;
	public static final int ADD_NEW_CARD_BTN_TEXT_ID = 200003;
	public static final int ADD_NEW_CARD_BTN_ICON_ID = 200005;
	public static final int ADD_NEW_CARD_TOP_LINE_ID = 200006;
}
