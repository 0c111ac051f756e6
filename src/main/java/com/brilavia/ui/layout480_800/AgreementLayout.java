/*
 * Builds the agreement screen for the 480x800 layout set. It stacks the TopLayout bar at the top,
 * a centered 80 px heading under it, and a ScrollView filling the rest that holds the text from
 * StringClass.pay_agreement. The three are chained top to bottom by BELOW rules that refer to the
 * ID constants, so each ID must stay unique among the root's children.
 */
package com.brilavia.ui.layout480_800;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.StringClass;

public class AgreementLayout {
	
	public static final int TOP_TITLE_LAYOUT_ID = 200001;
	
	public static final int SCROLL_VIEW_ID = 200002;
	
	public static final int MIDDLE_AGREEMENT_TEXT_ID = 200003;
	
	public static final int AGREEMENT_TITLE_ID = 200004;
	
	/**
	 * Returns a new view tree on each call, using the activity as the Context and as the source
	 * for images.
	 */
	public RelativeLayout getArrgementLayout(Activity activity){
		
		RelativeLayout payResultLayout = new RelativeLayout(activity);
		payResultLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bg"));
		
		TopLayout top = new TopLayout();
		RelativeLayout topTitle = top.getTopLayout(activity);
		topTitle.setId(TOP_TITLE_LAYOUT_ID);
		
		RelativeLayout.LayoutParams topTitleParam = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 
				LayoutParams.WRAP_CONTENT);
		topTitleParam.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
		
		payResultLayout.addView(topTitle,topTitleParam);
		
		TextView title = new TextView(activity);
		title.setId(AGREEMENT_TITLE_ID);
		title.setText("快捷支付协议");
		title.setTextSize(24);
		title.setTextColor(0xFF404040);
		title.setGravity(Gravity.CENTER);
		
		// The heading has a fixed 80 px height that does not depend on the screen size.
		RelativeLayout.LayoutParams titleParam = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				80);
		
		titleParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		payResultLayout.addView(title,titleParam);
		
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scrollViewParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 
				LayoutParams.FILL_PARENT);
		// Anchored below the heading rather than the title bar, so the heading stays in place and
		// only the text scrolls.
		scrollViewParam.addRule(RelativeLayout.BELOW,AGREEMENT_TITLE_ID);
		payResultLayout.addView(scrollView,scrollViewParam);

		// A ScrollView takes one direct child, so the text is wrapped in this container.
		RelativeLayout scrollContainterLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams scrollContainterLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		scrollView.addView(scrollContainterLayout,scrollContainterLayoutParam);
		
		TextView middlePayReSualtText = new TextView(activity);
		middlePayReSualtText.setId(MIDDLE_AGREEMENT_TEXT_ID);
		middlePayReSualtText.setText(StringClass.pay_agreement);
		middlePayReSualtText.setTextSize(18);
		// The 16 px side padding keeps the long text off the screen edges; the text size of 18 is
		// in sp.
		middlePayReSualtText.setPadding(16, 0, 16, 0);
		middlePayReSualtText.setGravity(Gravity.CENTER_VERTICAL);
		middlePayReSualtText.setTextColor(0xFF404040);
		
		RelativeLayout.LayoutParams middlePayReSualtTextParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		
		scrollContainterLayout.addView(middlePayReSualtText,middlePayReSualtTextParam);
		
		return payResultLayout;
	}

}
