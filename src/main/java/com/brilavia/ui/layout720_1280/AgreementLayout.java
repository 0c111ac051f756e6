/*
 * Builds, in code and without XML, the quick-payment agreement screen: a RelativeLayout with a
 * background image, a shared top bar from TopLayout, a centred page title and a scrolling body
 * that holds the agreement text from StringClass. Each child gets one of the public ID constants.
 * The placement rules chain on those IDs: the top bar is pinned to the top, the title sits BELOW
 * the bar, and the scroll view sits BELOW the title. The returned root lets other code reach the
 * body text through MIDDLE_AGREEMENT_TEXT_ID.
 */
package com.brilavia.ui.layout720_1280;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.StringClass;

/**
 * 快捷支付协议页面的UI
 *
 */
public class AgreementLayout
{
		/**
		 * 对应的控件ID
		 */
		public static final int TOP_TITLE_LAYOUT_ID = 200001; //顶部title
		
		public static final int SCROLL_VIEW_ID = 200002;//中间协议文本scrollview
		
		public static final int MIDDLE_AGREEMENT_TEXT_ID = 200003;//中间内容协议文本
		
	    public static final int AGREEMENT_TITLE_ID = 200004;//页面标题

		/**
		 * Builds a fresh view tree on every call; nothing is cached, so each call returns new
		 * views not yet attached to any window.
		 */
		public RelativeLayout getArrgementLayout(Activity context)
		{
			RelativeLayout answersLayout = new RelativeLayout(context);
			
			//设置背景
			Drawable drawable = MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bg");
			answersLayout.setBackgroundDrawable(drawable);
			
			//顶部标题
			TopLayout top = new TopLayout();
			RelativeLayout topTitleLayout = top.getTopLayout(context);
			topTitleLayout.setId(AgreementLayout.TOP_TITLE_LAYOUT_ID);
			RelativeLayout.LayoutParams topTitleParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			// -1 is the value of RelativeLayout.TRUE, so this pins the bar to the parent's top
			// edge.
			topTitleParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
			answersLayout.addView(topTitleLayout, topTitleParam);
			
			//页面标题
			TextView agreementTitle = new TextView(context);
			agreementTitle.setId(AGREEMENT_TITLE_ID);
			agreementTitle.setText("快捷支付协议");
			agreementTitle.setTextSize(26);
			agreementTitle.setTextColor(0xff404040);
			agreementTitle.setGravity(Gravity.CENTER);
			// The height is a fixed 100 raw pixels and is not density-scaled, while the text size
			// of 26 is read as sp by default.
			RelativeLayout.LayoutParams agreementTitleParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 100);
			agreementTitleParams.addRule(RelativeLayout.BELOW, AgreementLayout.TOP_TITLE_LAYOUT_ID);
			answersLayout.addView(agreementTitle,agreementTitleParams);
			
			//中间协议文本
			ScrollView scrollView = new ScrollView(context);
			scrollView.setId(SCROLL_VIEW_ID);
			// FILL_PARENT height combined with the BELOW rule makes the scroll view take all the
			// space from under the title down to the bottom of the root.
			RelativeLayout.LayoutParams scrollViewParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			scrollViewParam.addRule(RelativeLayout.BELOW, AGREEMENT_TITLE_ID);
			answersLayout.addView(scrollView,scrollViewParam);
			
			// A ScrollView accepts only one direct child, so the agreement text goes inside this
			// wrapper layout rather than straight into the scroll view.
			RelativeLayout scrollContainterLayout = new RelativeLayout(context);
			RelativeLayout.LayoutParams scrollContainterLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			scrollView.addView(scrollContainterLayout,scrollContainterLayoutParam);
			
			
			TextView payResultText = new TextView(context);
			payResultText.setId(MIDDLE_AGREEMENT_TEXT_ID);
			payResultText.setText(StringClass.pay_agreement);
			payResultText.setTextSize(18);
			// Padding of 22 pixels on the left and right keeps the long text off the screen edges,
			// with none on the top or bottom.
			payResultText.setPadding(22, 0, 22, 0);
			payResultText.setGravity(Gravity.CENTER_VERTICAL);
			payResultText.setTextColor(0xff404040);
			RelativeLayout.LayoutParams payResultTextParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			scrollContainterLayout.addView(payResultText,payResultTextParams);
			
			return answersLayout;
		}
}
