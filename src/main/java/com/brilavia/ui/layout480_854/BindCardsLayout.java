/*
 * Builds the bound-card screen: a header at the top, a button bar pinned to the bottom, and
 * between them a ScrollView whose vertical list starts empty for card rows. A hidden "no bound
 * cards" message is placed over the same middle area. The bar holds two buttons in the same spot.
 * The add-new-card button starts GONE, so only the delete button shows. The message also starts
 * GONE. Code holding the returned view can switch this visibility by finding the children through
 * the public IDs. The middle views are positioned against the header and bar IDs.
 */
package com.brilavia.ui.layout480_854;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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
    public static final int TOP_TITLE_LAYOUT_ID = 100000;// 头部布局ID
    public static final int SCROLL_VIEW_ID = 100001;// 滚动显示布局ID
    public static final int BIND_CARDS_LIST_LAYOUT_ID = 100002;// 已绑卡列表布局ID
    public static final int BOTTOM_SURE_DELETE_BTN = 100003;// 确定删除按钮ID
    public static final int BOTTOM_USE_NEW_CARD_BTN = 100004;// 使用新卡ID
    public static final int BOTTOM_BTNS_LAYOUT_ID = 100005;// 底部按钮布局id
    public static final int MIDDLE_CONTENT_NO_BIND_CARDS_TEXT = 100006;// 无绑定卡提示文本ID

    /**
     * 初始化已绑卡主视图布局
     * 
     * @return 已绑卡主视图布局
     */
    public View getBindCardsLayout(Activity mContext) {
	// 主布局
	RelativeLayout mainLayout = new RelativeLayout(mContext);
	mainLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mContext, FusionField.mResPath + "a00000bg"));

	// 设置头部布局
	RelativeLayout topLayout = new TopLayout().getTopLayout(mContext);
	topLayout.setId(TOP_TITLE_LAYOUT_ID);

	// 定义头的布局参数
	RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	// -1 is RelativeLayout.TRUE, which pins the header to the parent's top edge.
	topLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
	// 将头部布局和头部布局参数添加到主布局
	mainLayout.addView(topLayout, topLayoutParams);

	// 设置底部按钮布局
	RelativeLayout bottomBtnsLayout = new RelativeLayout(mContext);
	bottomBtnsLayout.setId(BOTTOM_BTNS_LAYOUT_ID);

	// 底部按钮布局参数
	RelativeLayout.LayoutParams bottomBtnsLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	bottomBtnsLayoutParams.leftMargin = 16;
	bottomBtnsLayoutParams.rightMargin = 16;
	bottomBtnsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	bottomBtnsLayoutParams.bottomMargin = 20;
	mainLayout.addView(bottomBtnsLayout, bottomBtnsLayoutParams);

	/**
	 * 底部添加新卡按钮
	 */
	Button buttomUseNewCardBtn = new Button(mContext);
	buttomUseNewCardBtn.setId(BOTTOM_USE_NEW_CARD_BTN);
	buttomUseNewCardBtn.setText("添加新银行卡");
	buttomUseNewCardBtn.setTextSize(22);

	// 底部按钮状态选择器
	ColorStateList mColorStateList = MySelector.createColorStateList(0xffffffff, 0xffffffff, 0xffffffff, 0xffa6a6a6);
	buttomUseNewCardBtn.setTextColor(mColorStateList);

	Drawable drawable = MyGetPicture.getDrawablePicture(mContext, FusionField.mResPath + "a00000bottom");
	// 设置选择器
	StateListDrawable mStateListDrawable = MySelector.newSelector(mContext, drawable, MyGetPicture.getDrawablePicture(mContext, FusionField.mResPath + "a00000bottom_press"), null,
		MyGetPicture.getDrawablePicture(mContext, FusionField.mResPath + "a00000bottom_grey"));
	buttomUseNewCardBtn.setBackgroundDrawable(mStateListDrawable);

	RelativeLayout.LayoutParams buttomUseNewCardBtnParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	bottomBtnsLayout.addView(buttomUseNewCardBtn, buttomUseNewCardBtnParams);
	// 设置添加新卡按钮隐藏
	buttomUseNewCardBtn.setVisibility(View.GONE);

	/**
	 * 底部确定删除绑定卡
	 */
	Button buttomSureDeleteBtn = new Button(mContext);
	buttomSureDeleteBtn.setId(BOTTOM_SURE_DELETE_BTN);
	buttomSureDeleteBtn.setText("删除绑定卡");
	buttomSureDeleteBtn.setTextSize(22);
	buttomSureDeleteBtn.setTextColor(mColorStateList);
	// 设置选择器
	buttomSureDeleteBtn.setBackgroundDrawable(mStateListDrawable);

	// The add button's params are reused here with no rules, so both buttons sit at the same
	// top-left position of the bar. Only the visible one is seen.
	bottomBtnsLayout.addView(buttomSureDeleteBtn, buttomUseNewCardBtnParams);

	// 中部内容布局
	/**
	 * 中部ScrollView
	 */
	// --主要内容显示布局
	ScrollView scrollView = new ScrollView(mContext);
	scrollView.setId(SCROLL_VIEW_ID);

	// 定义scrollView的布局参数
	RelativeLayout.LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	// BELOW the header and ABOVE the bar confine the scroll area to the space between them. The
	// 20-pixel bottom margin keeps a gap above the buttons.
	scrollViewParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
	scrollViewParams.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
	scrollViewParams.bottomMargin = 20;
	mainLayout.addView(scrollView, scrollViewParams);

	// 设置ScrollView内容布局
	RelativeLayout scrollContainterLayout = new RelativeLayout(mContext);
	// 定义内容布局参数
	RelativeLayout.LayoutParams scrollContainterLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	scrollView.addView(scrollContainterLayout, scrollContainterLayoutParams);

	// 设置已绑定卡列表布局
	LinearLayout bindCardsListLayout = new LinearLayout(mContext);

	// No rows are added here. Code holding the returned view can find this list by
	// BIND_CARDS_LIST_LAYOUT_ID and append card views to it.
	bindCardsListLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
	bindCardsListLayout.setOrientation(LinearLayout.VERTICAL);

	// 已绑卡列表布局参数
	RelativeLayout.LayoutParams bindCardsListLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	scrollContainterLayout.addView(bindCardsListLayout, bindCardsListLayoutParams);

	/**
	 * 若无绑定卡时显示的文本框
	 */
	TextView noBindCardsText = new TextView(mContext);
	noBindCardsText.setId(MIDDLE_CONTENT_NO_BIND_CARDS_TEXT);
	noBindCardsText.setText("无绑定银行卡，请添加新银行卡！");
	noBindCardsText.setTextSize(18);
	noBindCardsText.setTextColor(0xff7f7f7f);
	noBindCardsText.setGravity(Gravity.CENTER);

	RelativeLayout.LayoutParams noBindCardsTextParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	// The message uses the same BELOW, ABOVE and margin rules as the scroll view, so when shown it
	// covers exactly the list area with its text centred.
	noBindCardsTextParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
	noBindCardsTextParams.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
	noBindCardsTextParams.bottomMargin = 20;
	mainLayout.addView(noBindCardsText, noBindCardsTextParams);
	// 设置文本为隐藏
	noBindCardsText.setVisibility(View.GONE);
	return mainLayout;
    }
}
