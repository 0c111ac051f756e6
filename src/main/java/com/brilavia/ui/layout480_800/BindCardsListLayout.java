/*
 * Builds a list block with three parts stacked top to bottom: an empty vertical LinearLayout for
 * card rows, a 1 px grey divider, and a 90 px white add-card row holding an icon and a label. Each
 * part is placed BELOW the previous one by ID. The container wraps its content, so the divider and
 * the add row move down as rows are added to the container.
 */
package com.brilavia.ui.layout480_800;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

public class BindCardsListLayout {
	
	public static final int ADD_NEW_CARD_BTN_ID = 200001;
	
	public static final int BIND_CARDS_LIST_SCROLLVIEW = 200002;
	
	public static final int ADD_NEW_CARD_BTN_TEXT_ID = 200003;
	
	public static final int SCROLLVIEW_CONTAINTER = 200004;
	
	public static final int ADD_NEW_CARD_BTN_ICON_ID = 200005;
	
	public static final int ADD_NEW_CARD_TOP_LINE_ID = 200006;
	
	/**
	 * Builds a new block on each call. The outer RelativeLayout gets no size here, so its parent's
	 * LayoutParams decide its size.
	 */
	public RelativeLayout getBindCardsListLayout(Activity activity){
		
		RelativeLayout bindCardsListLayout = new RelativeLayout(activity);
		
		LinearLayout scrollViewContainter = new LinearLayout(activity);
		scrollViewContainter.setId(SCROLLVIEW_CONTAINTER);
		scrollViewContainter.setOrientation(LinearLayout.VERTICAL);
		
		// With WRAP_CONTENT height the empty container is 0 px tall, which puts the divider at the
		// very top until rows are added.
		RelativeLayout.LayoutParams scrollViewContainterParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 
				LayoutParams.WRAP_CONTENT);
		
		bindCardsListLayout.addView(scrollViewContainter,scrollViewContainterParam);
		
		// A TextView with no text, used only for its background color as a 1 px line.
		TextView cardInfoTopLine = new TextView(activity);
		cardInfoTopLine.setId(ADD_NEW_CARD_TOP_LINE_ID);
		
		cardInfoTopLine.setBackgroundColor(0xFFCFCFCF);
		
		RelativeLayout.LayoutParams cardInfoTopLineParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,1);
		
		cardInfoTopLineParams.addRule(RelativeLayout.BELOW,SCROLLVIEW_CONTAINTER);
		
		bindCardsListLayout.addView(cardInfoTopLine,cardInfoTopLineParams);
		
		
		
		RelativeLayout addNewCardBtn = new RelativeLayout(activity);
		addNewCardBtn.setId(ADD_NEW_CARD_BTN_ID);
		
		// Gravity on a RelativeLayout centers the icon and label together as one group within the
		// 90 px row.
		addNewCardBtn.setGravity(Gravity.CENTER);
		addNewCardBtn.setBackgroundColor(Color.WHITE);
		
		RelativeLayout.LayoutParams addNewCardBtnParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,90);
		
		addNewCardBtnParams.addRule(RelativeLayout.BELOW,ADD_NEW_CARD_TOP_LINE_ID);
		
		bindCardsListLayout.addView(addNewCardBtn,addNewCardBtnParams);
		
		ImageView addNewCardBtnIcon = new ImageView(activity);
		addNewCardBtnIcon.setId(ADD_NEW_CARD_BTN_ICON_ID);
		
		addNewCardBtnIcon.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000add_new_card_btn"));
		
		RelativeLayout.LayoutParams addNewCardBtnIconParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		
		// The icon keeps its image's own size and is centered vertically in the row.
		addNewCardBtnIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
		
		addNewCardBtn.addView(addNewCardBtnIcon,addNewCardBtnIconParams);
		
		TextView addNewCardBtnText = new TextView(activity);
		addNewCardBtnText.setId(ADD_NEW_CARD_BTN_TEXT_ID);
		addNewCardBtnText.setTextSize(16);
		addNewCardBtnText.setTextColor(0xFF404040);
		addNewCardBtnText.setGravity(Gravity.CENTER_VERTICAL);
		addNewCardBtnText.setText("添加新银行卡");
		
		RelativeLayout.LayoutParams addNewCardBtnTextParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);
		
		// The label has MATCH_PARENT height with CENTER_VERTICAL gravity, which lines it up with
		// the icon's center; the 6 px margin spaces it from the icon.
		addNewCardBtnTextParams.addRule(RelativeLayout.RIGHT_OF,ADD_NEW_CARD_BTN_ICON_ID);
		addNewCardBtnTextParams.leftMargin = 6;
		
		addNewCardBtn.addView(addNewCardBtnText,addNewCardBtnTextParams);
		
		return bindCardsListLayout;
	}

}
