/*
 * Builds, in code, a full-screen agreement page. A shared top bar is pinned to the top, a centred
 * title sits under it, and a scroll view below the title holds the long agreement text. Children
 * are placed with RelativeLayout BELOW rules keyed on the ID constants, so each anchor view needs
 * its ID set for the rule that names it to resolve at layout time.
 */
package com.brilavia.ui.layout600_1024;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.StringClass;

public class AgreementLayout {

	/**
	 * Fixed int IDs chosen in code; the RelativeLayout rules below, and findViewById on the
	 * returned tree, look children up by them.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 200001;

	public static final int SCROLL_VIEW_ID = 200002;

	public static final int MIDDLE_AGREEMENT_TEXT_ID = 200003;

	public static final int AGREEMENT_TITLE_ID = 200004;

	/**
	 * Returns a new tree on each call; the activity is the context for every view and is also used
	 * to load the background image.
	 */
	public RelativeLayout getArrgementLayout(Activity activity) {
		RelativeLayout arrgementLayout = new RelativeLayout(activity);
		Drawable bgdrawable = MyGetPicture.getDrawablePicture(activity,
				FusionField.mResPath + "a00000bg");
		arrgementLayout.setBackgroundDrawable(bgdrawable);

		RelativeLayout topTitleLayout = new TopLayout()
				.getTopLayout(activity);
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topTitleParam = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// -1 is the value of RelativeLayout.TRUE, which a verb rule like ALIGN_PARENT_TOP expects.
		topTitleParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		arrgementLayout.addView(topTitleLayout, topTitleParam);

		// title
		TextView agreementTitle = new TextView(activity);
		agreementTitle.setId(AGREEMENT_TITLE_ID);
		agreementTitle.setText("快捷支付协议");
		agreementTitle.setTextSize(26);
		agreementTitle.setTextColor(0xff404040);
		agreementTitle.setGravity(Gravity.CENTER);
		// Height is a fixed 100 pixels rather than wrap, so the title band keeps one size whatever
		// the text size is.
		RelativeLayout.LayoutParams agreementTitleParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, 100);
		agreementTitleParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		arrgementLayout.addView(agreementTitle, agreementTitleParams);

		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scrollViewParam = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		// With FILL_PARENT height and only a BELOW rule, the scroll view takes all space from the
		// title's bottom edge to the bottom of the page.
		scrollViewParam.addRule(RelativeLayout.BELOW, AGREEMENT_TITLE_ID);
		arrgementLayout.addView(scrollView, scrollViewParam);

		// 滚动布局容器
		RelativeLayout scrollContainterLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams scrollContainterLayoutParam = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		// A ScrollView takes a single direct child, so the text is wrapped in this container.
		scrollView.addView(scrollContainterLayout,
				scrollContainterLayoutParam);

		TextView payResultText = new TextView(activity);
		payResultText.setId(MIDDLE_AGREEMENT_TEXT_ID);
		payResultText.setText(StringClass.pay_agreement);
		payResultText.setTextSize(18);
		// 22 px of side padding keeps the text off the screen edges, with none at top or bottom.
		payResultText.setPadding(22, 0, 22, 0);
		payResultText.setGravity(Gravity.CENTER_VERTICAL);
		payResultText.setTextColor(0xff404040);
		RelativeLayout.LayoutParams payResultTextParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		scrollContainterLayout.addView(payResultText, payResultTextParams);

		return arrgementLayout;
	}
}
