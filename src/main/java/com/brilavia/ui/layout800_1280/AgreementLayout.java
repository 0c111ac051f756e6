/*
 * Builds the payment-agreement page in code: a background image, the shared top bar, a title band
 * and a scrolling body that holds the agreement text from StringClass. The views are stacked top
 * to bottom with RelativeLayout BELOW rules, so each anchor view must carry one of the ID
 * constants below for its sibling's rule to find it. Each call builds and returns a new view tree
 * that is not yet attached to any window.
 */
package com.brilavia.ui.layout800_1280;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.StringClass;

public class AgreementLayout 
{
	/**
	 * RelativeLayout rules name siblings by these IDs, so the values only need to differ from one
	 * another within the tree built here.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 200001;
	public static final int SCROLL_VIEW_ID = 200002;
	public static final int MIDDLE_AGREEMENT_TEXT_ID = 200003;
	public static final int AGREEMENT_TITLE_ID = 200004;

	public RelativeLayout getArrgementLayout(Activity activity)
	{
		//父布局
		RelativeLayout userAgreementLayout = new RelativeLayout(activity);
		userAgreementLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,FusionField.mResPath+"a00000bg"));
		
		//顶部局
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(activity);
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topTitleParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		// -1 is the value of RelativeLayout.TRUE, which boolean rules such as ALIGN_PARENT_TOP
		// expect as their argument.
		topTitleParam.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
		userAgreementLayout.addView(topTitleLayout,topTitleParam);
		
		//协议标题布局
		TextView agreementTitle = new TextView(activity);
		agreementTitle.setId(AGREEMENT_TITLE_ID);
		agreementTitle.setText("快捷支付协议");
		agreementTitle.setTextSize(26);
		agreementTitle.setTextColor(0xff404040);
		agreementTitle.setGravity(Gravity.CENTER);
		// The height of 100 is in pixels, while setTextSize works in scaled pixels, so a larger
		// font scale enlarges the text but not this fixed band.
		RelativeLayout.LayoutParams agreementTitleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,100);
		agreementTitleParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		userAgreementLayout.addView(agreementTitle, agreementTitleParams);
		
		//滚动布局
		ScrollView middleScrollView = new ScrollView(activity);
		middleScrollView.setId(SCROLL_VIEW_ID);
		// MATCH_PARENT height combined with the BELOW rule makes the scroll view fill the space
		// from the title's bottom edge down to the bottom of the page.
		RelativeLayout.LayoutParams scrollViewParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		scrollViewParam.addRule(RelativeLayout.BELOW, AGREEMENT_TITLE_ID);
		userAgreementLayout.addView(middleScrollView,scrollViewParam);
		
		//滚动布局包含布局
		RelativeLayout scrollContainterLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams scrollContainterLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		middleScrollView.addView(scrollContainterLayout,scrollContainterLayoutParam);
		
		//协议文字
		TextView userAgreementTextView = new TextView(activity);
		userAgreementTextView.setId(MIDDLE_AGREEMENT_TEXT_ID);
		userAgreementTextView.setText(StringClass.pay_agreement);
		userAgreementTextView.setTextSize(18);
		// The 22-pixel padding on the left and right keeps the long text away from the screen
		// edges.
		userAgreementTextView.setPadding(22, 0, 22, 0);
		userAgreementTextView.setGravity(Gravity.CENTER_VERTICAL);
		userAgreementTextView.setTextColor(0xff404040);
		RelativeLayout.LayoutParams userAgreementTextViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		scrollContainterLayout.addView(userAgreementTextView, userAgreementTextViewParams);
									
		return userAgreementLayout;
	}

}
