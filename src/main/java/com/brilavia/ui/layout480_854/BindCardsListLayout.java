/*
 * Builds one block for the bound-card list: an empty vertical container at the top, then a 1-pixel
 * grey divider, then a white 90-pixel row holding an icon and the "add new bank card" label. Each
 * piece is placed BELOW the ID of the one above it. Because the container wraps its content, any
 * rows added to it push the divider and the add row down.
 */
package com.brilavia.ui.layout480_854;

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
 * 已绑定卡列表布局显示布局文件
 */
public class BindCardsListLayout {
    /**
     * Public IDs let code holding the returned layout reach the container and the add row with
     * findViewById.
     */
    public static final int BIND_CARDS_LIST_SCROLLVIEW = 200002;
    public static final int ADD_NEW_CARD_BTN_ID = 200001;
    public static final int ADD_NEW_CARD_BTN_TEXT_ID = 200003;
    public static final int SCROLLVIEW_CONTAINTER = 200004;
    public static final int ADD_NEW_CARD_BTN_ICON_ID = 200005;
    public static final int ADD_NEW_CARD_TOP_LINE_ID = 200006;

    public RelativeLayout getBindCardsListLayout(Activity mContext) {
	RelativeLayout mainLayout = new RelativeLayout(mContext);

	/**
	 * 添加纵向容器包含主要内容
	 */
	LinearLayout scrollViewContainter = new LinearLayout(mContext);
	scrollViewContainter.setId(SCROLLVIEW_CONTAINTER);
	scrollViewContainter.setOrientation(LinearLayout.VERTICAL);

	// With a WRAP_CONTENT height, the container takes no height while empty, which leaves the
	// divider at the very top.
	RelativeLayout.LayoutParams scrollViewContainterParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

	mainLayout.addView(scrollViewContainter, scrollViewContainterParams);

	// 添加新卡按钮上方的灰色分隔线
	TextView cardInfoTopLine = new TextView(mContext);
	cardInfoTopLine.setId(ADD_NEW_CARD_TOP_LINE_ID);
	cardInfoTopLine.setBackgroundColor(0xffcfcfcf);

	// This TextView has no text and a height of 1 pixel, so it only serves as the grey divider
	// line.
	RelativeLayout.LayoutParams cardInfoTopLineParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 1);
	cardInfoTopLineParams.addRule(RelativeLayout.BELOW, SCROLLVIEW_CONTAINTER);
	mainLayout.addView(cardInfoTopLine, cardInfoTopLineParams);

	// 添加新卡按钮布局
	RelativeLayout addNewCardBtn = new RelativeLayout(mContext);
	addNewCardBtn.setId(ADD_NEW_CARD_BTN_ID);
	addNewCardBtn.setGravity(Gravity.CENTER);
	addNewCardBtn.setBackgroundColor(0xffffffff);

	RelativeLayout.LayoutParams addNewCardBtnParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 90);
	addNewCardBtnParams.addRule(RelativeLayout.BELOW, ADD_NEW_CARD_TOP_LINE_ID);
	mainLayout.addView(addNewCardBtn, addNewCardBtnParams);

	ImageView addNewCardBtnIcon = new ImageView(mContext);
	addNewCardBtnIcon.setId(ADD_NEW_CARD_BTN_ICON_ID);
	addNewCardBtnIcon.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mContext, FusionField.mResPath + "a00000add_new_card_btn"));
	RelativeLayout.LayoutParams addNewCardBtnIconParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	// The icon is vertically centred at the left edge of the 90-pixel row. The label is positioned
	// RIGHT_OF this icon's ID.
	addNewCardBtnIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
	addNewCardBtn.addView(addNewCardBtnIcon, addNewCardBtnIconParams);

	// 添新卡按钮文本
	TextView addNewCardBtnText = new TextView(mContext);
	addNewCardBtnText.setId(ADD_NEW_CARD_BTN_TEXT_ID);
	addNewCardBtnText.setTextSize(16);
	addNewCardBtnText.setTextColor(0xff404040);
	addNewCardBtnText.setGravity(Gravity.CENTER_VERTICAL);
	addNewCardBtnText.setText("添加新银行卡");
	// A FILL_PARENT height plus CENTER_VERTICAL gravity keeps the label vertically centred in the
	// row, level with the icon. A 6-pixel left margin separates it from the icon.
	RelativeLayout.LayoutParams addNewCardBtnTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
	addNewCardBtnTextParams.addRule(RelativeLayout.RIGHT_OF, ADD_NEW_CARD_BTN_ICON_ID);
	addNewCardBtnTextParams.leftMargin = 6;
	addNewCardBtn.addView(addNewCardBtnText, addNewCardBtnTextParams);
	return mainLayout;
    }
}
