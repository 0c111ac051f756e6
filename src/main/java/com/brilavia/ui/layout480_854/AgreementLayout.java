/*
 * Builds the full-screen quick-pay agreement view as a RelativeLayout stacked top to bottom: the
 * header from TopLayout, a title band, then a ScrollView holding the agreement body taken from
 * StringClass.pay_agreement. Each child is placed with a BELOW rule naming the ID of the view
 * above it, so changing an ID constant moves every view that refers to it.
 */
package com.brilavia.ui.layout480_854;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.StringClass;

/**
 * 
 * 快捷支付协议布局
 * 
 */
public class AgreementLayout {
    /**
     * Public view IDs let code holding the returned layout find these children with findViewById,
     * and the BELOW rules below refer to the same values.
     */
    public static final int TOP_TITLE_LAYOUT_ID = 200001;
    public static final int SCROLL_VIEW_ID = 200002;
    public static final int MIDDLE_AGREEMENT_TEXT_ID = 200003;
    public static final int AGREEMENT_TITLE_ID = 200004;

    /**
     * 初始化快捷支付协议界面视图
     * 
     * @return 快捷支付协议界面视图
     */

    public RelativeLayout getArrgementLayout(Activity mContext) {
	RelativeLayout mainLayout = new RelativeLayout(mContext);
	mainLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mContext, FusionField.mResPath + "a00000bg"));

	// 设置头部布局
	RelativeLayout topLayout = new TopLayout().getTopLayout(mContext);
	topLayout.setId(TOP_TITLE_LAYOUT_ID);

	// 定义头的布局参数
	RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
	// -1 is RelativeLayout.TRUE, which pins the header to the parent's top edge.
	topLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
	// 将头部布局和头部布局参数添加到主布局
	mainLayout.addView(topLayout, topLayoutParams);

	// Title
	TextView mAgreementTitle = new TextView(mContext);
	mAgreementTitle.setId(AGREEMENT_TITLE_ID);
	mAgreementTitle.setText("快捷支付协议");
	mAgreementTitle.setTextSize(24);
	mAgreementTitle.setTextColor(0xff404040);
	mAgreementTitle.setGravity(Gravity.CENTER);
	// 定义标题的布局参数
	RelativeLayout.LayoutParams agreementTitleParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 80);
	agreementTitleParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
	mainLayout.addView(mAgreementTitle, agreementTitleParams);

	// 设置ScrollView
	ScrollView scrollView = new ScrollView(mContext);
	scrollView.setId(SCROLL_VIEW_ID);
	// 定义scrollView的布局参数
	RelativeLayout.LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	scrollViewParams.addRule(RelativeLayout.BELOW, AGREEMENT_TITLE_ID);
	mainLayout.addView(scrollView, scrollViewParams);

	// 设置ScrollView内容布局
	RelativeLayout scrollContainterLayout = new RelativeLayout(mContext);

	// 定义内容布局参数
	RelativeLayout.LayoutParams scrollContainterLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
		LayoutParams.FILL_PARENT);
	scrollView.addView(scrollContainterLayout, scrollContainterLayoutParams);

	// 设置中部协议内容显示框
	TextView mAgreement = new TextView(mContext);
	mAgreement.setId(MIDDLE_AGREEMENT_TEXT_ID);
	mAgreement.setText(StringClass.pay_agreement);
	mAgreement.setTextSize(18);
	// Padding is in pixels: 16 on the left and right, none on the top or bottom.
	mAgreement.setPadding(16, 0, 16, 0);
	mAgreement.setGravity(Gravity.CENTER_VERTICAL);
	mAgreement.setTextColor(0xff404040);

	// The ScrollView measures its content without a height limit, so the agreement text can grow
	// taller than the screen and scroll instead of being cut off.
	RelativeLayout.LayoutParams resultLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	scrollContainterLayout.addView(mAgreement, resultLayoutParams);

	return mainLayout;
    }
}
