/*
 * Builds the quick-payment agreement screen. A background container holds the title bar from
 * TopLayout at the top and a 40 px centred heading below it. Under the heading, a ScrollView holds
 * the agreement text taken from StringClass.pay_agreement. The ID constants are set on the views
 * so the positioning rules can refer to them and callers can reach them after the layout is
 * returned.
 */
package com.brilavia.ui.layout320_480;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.StringClass;

/**
 * 快捷支付协议
 */
public class AgreementLayout {
	
	public static final int TOP_TITLE_LAYOUT_ID = 200001; //标题布局
	public static final int SCROLL_VIEW_ID = 200002; //滚动条布局	
	public static final int MIDDLE_AGREEMENT_TEXT_ID = 200003; //协议内容文字
	public static final int AGREEMENT_TITLE_ID = 200004;	 //协议标题
	
	/**
	 *  协议布局
	 * @param oActivity
	 * @return
	 */
	public RelativeLayout getArrgementLayout(Activity oActivity) {
		//内容父容器布局，其它控件内容全部添加到该容器中
		RelativeLayout AgreementLayout = new RelativeLayout(oActivity);
		
		
		//设置背景
		AgreementLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(oActivity, FusionField.mResPath + "a00000bg"));
		
		//顶部标题
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(oActivity);
		// The heading's BELOW rule refers to this ID, so the title must carry it.
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		LayoutParams topTitleParam = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		topTitleParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, - 1);
		AgreementLayout.addView(topTitleLayout, topTitleParam);
		
		//协议标题
		TextView agreementTitle = new TextView(oActivity);
		agreementTitle.setId(AGREEMENT_TITLE_ID);
		agreementTitle.setText("快捷支付协议");
		agreementTitle.setTextSize((float)16);
		agreementTitle.setTextColor(Color.rgb(64, 64, 64));
		agreementTitle.setGravity(Gravity.CENTER);
		// The heading has a fixed 40 px height, and the scroll view is anchored to its bottom.
		LayoutParams agreementTitleParams = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,40);
		agreementTitleParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		AgreementLayout.addView(agreementTitle, agreementTitleParams);
		
		//中间内容区域
		final ScrollView scrollView = new ScrollView(oActivity);
		scrollView.setId(SCROLL_VIEW_ID);
		LayoutParams scrollViewParam = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
		// Anchored to the heading rather than the title, so the text starts below both and scrolls
		// within the remaining height.
		scrollViewParam.addRule(RelativeLayout.BELOW, AGREEMENT_TITLE_ID);
		AgreementLayout.addView(scrollView, scrollViewParam);
		
		//中间内容区域
		RelativeLayout scrollContainterLayout = new RelativeLayout(oActivity);
		LayoutParams scrollContainterLayoutParam = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
		// A ScrollView accepts only one direct child, so the text is wrapped in this container.
		scrollView.addView(scrollContainterLayout, scrollContainterLayoutParam);
		
			/**
			 * 协议相关
			 */
			TextView payResultText = new TextView(oActivity);
			payResultText.setId(MIDDLE_AGREEMENT_TEXT_ID);
			payResultText.setText(StringClass.pay_agreement);
			payResultText.setTextSize((float)14);
			// The 10 px side padding keeps the long agreement text away from the screen edges.
			payResultText.setPadding(10, 0, 10, 0);
			payResultText.setGravity(Gravity.CENTER_VERTICAL);
			payResultText.setTextColor(Color.rgb(64, 64, 64));
			LayoutParams payResultTextParams = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
			scrollContainterLayout.addView(payResultText, payResultTextParams);
		
		return AgreementLayout;
	}
}
