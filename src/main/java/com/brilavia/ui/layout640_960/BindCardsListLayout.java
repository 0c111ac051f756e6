/*
 * Builds a block that lists cards and ends in an "add new card" row. It stacks a vertical
 * LinearLayout that starts empty, a one-pixel grey divider below it, and a 90-pixel white row
 * holding an icon and a label. Each piece sits BELOW the previous one by id, so as rows are added
 * to the container, the divider and the add row move down with it. The add row is a plain
 * RelativeLayout rather than a Button, and the id constants are the way to reach it and the
 * container.
 */
package com.brilavia.ui.layout640_960;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

/**
 * 卡列表的布局
 */
public class BindCardsListLayout {
	/** 银行卡列表的滚动的布局的ID */
	public static final int BIND_CARDS_LIST_SCROLLVIEW = 200002;

	/** 添加新银行卡按钮的ID */
	public static final int ADD_NEW_CARD_BTN_ID = 200001;
	/** 添加新银行卡按钮文字的ID */
	public static final int ADD_NEW_CARD_BTN_TEXT_ID = 200003;
	/** 添加新银行卡按钮前面的图标的ID */
	public static final int ADD_NEW_CARD_BTN_ICON_ID = 200005;

	/** 卡列表容器的ID */
	public static final int SCROLLVIEW_CONTAINTER = 200004;
	/** 添加按钮上方分割线的ID */
	public static final int ADD_NEW_CARD_TOP_LINE_ID = 200006;

	/**
	 * 获取卡列表布局
	 * 
	 * @param activity
	 * @return
	 */
	public RelativeLayout getBindCardsListLayout(Activity activity) {
		RelativeLayout rlayout = new RelativeLayout(activity);

		LinearLayout scrollViewContainter = new LinearLayout(activity);
		scrollViewContainter.setId(SCROLLVIEW_CONTAINTER);
		scrollViewContainter.setOrientation(LinearLayout.VERTICAL);
		// WRAP_CONTENT height lets the container grow with its rows. With no rows it has zero
		// height, and the divider sits at the very top of the block.
		RelativeLayout.LayoutParams scrollViewContainterParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		rlayout.addView(scrollViewContainter, scrollViewContainterParam);

		// A TextView with no text and a height of 1 pixel serves only as a colored divider line.
		TextView cardInfoTopLine = new TextView(activity);
		cardInfoTopLine.setId(ADD_NEW_CARD_TOP_LINE_ID);
		cardInfoTopLine.setBackgroundColor(0xFFCFCFCF);
		RelativeLayout.LayoutParams cardInfoTopLineParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 1);
		cardInfoTopLineParams.addRule(RelativeLayout.BELOW,
				SCROLLVIEW_CONTAINTER);
		rlayout.addView(cardInfoTopLine, cardInfoTopLineParams);

		RelativeLayout addNewCardBtn = new RelativeLayout(activity);
		addNewCardBtn.setId(ADD_NEW_CARD_BTN_ID);
		// Gravity CENTER on a RelativeLayout moves its children as one group, so the icon and the
		// label to its right are centered together in the row instead of the icon starting at the
		// left edge.
		addNewCardBtn.setGravity(Gravity.CENTER);
		addNewCardBtn.setBackgroundColor(0xFFFFFFFF);
		RelativeLayout.LayoutParams addNewCardBtnParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 90);
		addNewCardBtnParams.addRule(RelativeLayout.BELOW, ADD_NEW_CARD_TOP_LINE_ID);
		rlayout.addView(addNewCardBtn, addNewCardBtnParams);

		ImageView addNewCardBtnIcon = new ImageView(activity);
		addNewCardBtnIcon.setId(ADD_NEW_CARD_BTN_ICON_ID);
		addNewCardBtnIcon.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				activity, FusionField.mResPath + "a00000add_new_card_btn"));

		// The icon is fixed at 36 by 36 pixels and centered vertically in the 90-pixel row,
		// leaving 27 pixels above and 27 below.
		RelativeLayout.LayoutParams addNewCardBtnIconParams = new RelativeLayout.LayoutParams(
				36, 36);
		addNewCardBtnIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
		addNewCardBtn.addView(addNewCardBtnIcon, addNewCardBtnIconParams);

		TextView addNewCardBtnText = new TextView(activity);
		addNewCardBtnText.setId(ADD_NEW_CARD_BTN_TEXT_ID);
		addNewCardBtnText.setTextSize(18f);
		addNewCardBtnText.setTextColor(0xFF404040);
		addNewCardBtnText.setGravity(Gravity.CENTER_VERTICAL);
		addNewCardBtnText.setText("添加新银行卡");
		RelativeLayout.LayoutParams addNewCardBtnTextParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		// RIGHT_OF the icon plus the 16-pixel left margin puts the label's left edge 52 pixels
		// from the icon's left edge. FILL_PARENT height with CENTER_VERTICAL gravity centers the
		// text across the row's full 90 pixels.
		addNewCardBtnTextParams.addRule(RelativeLayout.RIGHT_OF,
				ADD_NEW_CARD_BTN_ICON_ID);
		addNewCardBtnTextParams.leftMargin = 16;

		addNewCardBtn.addView(addNewCardBtnText, addNewCardBtnTextParams);

		return rlayout;
	}
}
