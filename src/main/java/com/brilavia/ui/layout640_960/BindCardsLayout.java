/*
 * Builds the bound-card management screen: a background image, the TopLayout title bar at the top,
 * a bottom bar holding two buttons, and a ScrollView filling the space between them. The
 * ScrollView holds an empty vertical LinearLayout for card rows. A centered "no bound cards"
 * message covers the same area and starts GONE, as does the add-new-card button, so a fresh screen
 * shows the list area and the delete button. The method returns only the root, so the public id
 * constants are how other code looks up these views.
 */
package com.brilavia.ui.layout640_960;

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

/**
 * 绑定卡的布局
 */
public class BindCardsLayout {
	/** 界面的最上层的布局的ID */
	public static final int TOP_TITLE_LAYOUT_ID = 100000;

	/** 滚动视图的ID */
	public static final int SCROLL_VIEW_ID = 100001;

	/** 绑定卡列表布局的ID */
	public static final int BIND_CARDS_LIST_LAYOUT_ID = 100002;

	/** 删除绑定卡按钮的ID */
	public static final int BOTTOM_SURE_DELETE_BTN = 100003;

	/** 添加新银行卡按钮的ID */
	public static final int BOTTOM_USE_NEW_CARD_BTN = 100004;

	/** 底部按钮的布局的ID */
	public static final int BOTTOM_BTNS_LAYOUT_ID = 100005;

	/** 中间无绑定卡的内容 */
	public static final int MIDDLE_CONTENT_NO_BIND_CARDS_TEXT = 100006;

	/**
	 * 获取绑定卡界面的布局
	 * 
	 * @param activity
	 * @return
	 */
	public View getBindCardsLayout(Activity activity) {
		RelativeLayout rlayout = new RelativeLayout(activity);
		rlayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,
				FusionField.mResPath + "a00000bg"));

		RelativeLayout mRlayoutTop = new TopLayout().getTopLayout(activity);
		mRlayoutTop.setId(TOP_TITLE_LAYOUT_ID);

		RelativeLayout.LayoutParams mRlayoutTopParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		mRlayoutTopParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		rlayout.addView(mRlayoutTop, mRlayoutTopParam);

		// The scroll view and the empty-state text are placed ABOVE this bar by id, so the bar's
		// bottom alignment and 20-pixel bottom margin also decide where the scrolling area ends.
		RelativeLayout mBottomBtnsLayout = new RelativeLayout(activity);
		mBottomBtnsLayout.setId(BOTTOM_BTNS_LAYOUT_ID);
		RelativeLayout.LayoutParams mBottomBtnsLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		mBottomBtnsLayoutParam.leftMargin = 16;
		mBottomBtnsLayoutParam.rightMargin = 16;
		mBottomBtnsLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mBottomBtnsLayoutParam.bottomMargin = 20;
		rlayout.addView(mBottomBtnsLayout, mBottomBtnsLayoutParam);

		Button useNewCardBtn = new Button(activity);
		useNewCardBtn.setId(BOTTOM_USE_NEW_CARD_BTN);
		useNewCardBtn.setText("添加新银行卡");
		useNewCardBtn.setTextSize(22f);

		// This color list and the drawable built next are created once and reused for the delete
		// button below, so a change to either affects both buttons.
		ColorStateList useNewCardBtnColorStateList = MySelector
				.createColorStateList(0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF,
						0xFFA6A6A6);
		useNewCardBtn.setTextColor(useNewCardBtnColorStateList);
		StateListDrawable useNewCardBtnDrawable = MySelector.newSelector(
				activity, MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000bottom"),
				MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000bottom_press"), null,
				MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000bottom_grey"));
		useNewCardBtn.setBackgroundDrawable(useNewCardBtnDrawable);

		RelativeLayout.LayoutParams useNewCardBtnLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		mBottomBtnsLayout.addView(useNewCardBtn, useNewCardBtnLayoutParams);
		// Both buttons go into the bottom bar with the same params and no positioning rules, so
		// they occupy the same spot and only the one that is not GONE is seen. The add-new button
		// starts hidden, leaving the delete button showing.
		useNewCardBtn.setVisibility(View.GONE);

		Button sureDeleteBtn = new Button(activity);
		sureDeleteBtn.setId(BOTTOM_SURE_DELETE_BTN);
		sureDeleteBtn.setText("删除绑定卡");
		sureDeleteBtn.setTextSize(22f);
		sureDeleteBtn.setTextColor(useNewCardBtnColorStateList);
		sureDeleteBtn.setBackgroundDrawable(useNewCardBtnDrawable);

		mBottomBtnsLayout.addView(sureDeleteBtn, useNewCardBtnLayoutParams);

		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scrollViewParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// With both BELOW the title and ABOVE the bottom bar, the FILL_PARENT height is limited to
		// the gap between them, minus the 20-pixel bottom margin set next.
		scrollViewParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		scrollViewParam.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
		scrollViewParam.bottomMargin = 20;
		rlayout.addView(scrollView, scrollViewParam);

		// A ScrollView takes a single child, so card rows belong in the vertical LinearLayout
		// inside this container, found through BIND_CARDS_LIST_LAYOUT_ID.
		RelativeLayout scrollContainterLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams scrollContainterLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollView.addView(scrollContainterLayout, scrollContainterLayoutParam);

		LinearLayout bindCardsListLayout = new LinearLayout(activity);
		bindCardsListLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
		bindCardsListLayout.setOrientation(LinearLayout.VERTICAL);

		RelativeLayout.LayoutParams bindCardsListLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		scrollContainterLayout.addView(bindCardsListLayout,
				bindCardsListLayoutParam);

		 TextView noBindCardsText = new TextView(activity);
		 noBindCardsText.setId(MIDDLE_CONTENT_NO_BIND_CARDS_TEXT);
		 noBindCardsText.setText("无绑定银行卡，请添加新银行卡！");
		 noBindCardsText.setTextSize(22f);
		 noBindCardsText.setTextColor(0xFF7F7F7F);
		 noBindCardsText.setGravity(Gravity.CENTER);
		
		 RelativeLayout.LayoutParams noBindCardsTextParam = new
		 RelativeLayout.LayoutParams(
		 LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		 // The empty-state message uses the same BELOW and ABOVE rules and the same margin as the
		 // scroll view, so it covers exactly the list area. Because it is added later, it draws on
		 // top when made visible.
		 noBindCardsTextParam.addRule(RelativeLayout.BELOW,
		 TOP_TITLE_LAYOUT_ID);
		 noBindCardsTextParam.addRule(RelativeLayout.ABOVE,
		 BOTTOM_BTNS_LAYOUT_ID);
		 noBindCardsTextParam.bottomMargin = 20;
		
		 rlayout.addView(noBindCardsText, noBindCardsTextParam);
		 // It starts hidden, so a freshly built screen shows the list area rather than the message
		 // until its visibility is changed elsewhere.
		 noBindCardsText.setVisibility(View.GONE);

		return rlayout;
	}
}
