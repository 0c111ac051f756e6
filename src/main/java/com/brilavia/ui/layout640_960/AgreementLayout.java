/*
 * Builds, entirely in code, the full-screen view for the quick payment agreement. It stacks a
 * background image, the TopLayout title bar pinned to the top, a fixed-height centered heading,
 * and a ScrollView below it holding the agreement text from StringClass. Children are placed with
 * RelativeLayout BELOW rules that refer to the id constants, so those ids must stay unique among
 * the siblings they name.
 */
package com.brilavia.ui.layout640_960;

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
 * 快捷支付协议界面的布局
 */
public class AgreementLayout {
	/** 界面的最上层的布局的ID */
	public static final int TOP_TITLE_LAYOUT_ID = 200001;

	/** 滚动视图的ID */
	public static final int SCROLL_VIEW_ID = 200002;

	/** 协议内容文字的ID */
	public static final int MIDDLE_AGREEMENT_TEXT_ID = 200003;
	/** 协议标题的ID */
	public static final int AGREEMENT_TITLE_ID = 200004;

	/**
	 * 获取协议界面的布局
	 * 
	 * @param activity
	 * @return
	 */
	public RelativeLayout getArrgementLayout(Activity activity) {
		// The root carries the background, loaded through MyGetPicture from the shared
		// FusionField.mResPath prefix joined with a fixed file name.
		RelativeLayout rlayout = new RelativeLayout(activity);
		rlayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,
				FusionField.mResPath + "a00000bg"));

		RelativeLayout mRlayoutTop = new TopLayout().getTopLayout(activity);
		mRlayoutTop.setId(TOP_TITLE_LAYOUT_ID);

		RelativeLayout.LayoutParams mRlayoutTopParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// -1 is RelativeLayout.TRUE, so this pins the title bar to the parent's top edge, and the
		// heading hangs below it by id.
		mRlayoutTopParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		rlayout.addView(mRlayoutTop, mRlayoutTopParam);

		TextView signIntro = new TextView(activity);
		signIntro.setId(AGREEMENT_TITLE_ID);
		signIntro.setText("快捷支付协议");
		signIntro.setTextSize(26f);
		signIntro.setTextColor(0xFF404040);
		signIntro.setGravity(Gravity.CENTER);
		// The height is a fixed 100 pixels while the 26 text size is in sp, so on denser screens
		// the text takes a larger share of this band.
		RelativeLayout.LayoutParams signIntroParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 100);
		signIntroParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		rlayout.addView(signIntro, signIntroParams);

		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scrollViewParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// Being BELOW the heading with FILL_PARENT height and no bottom rule, the scroll view
		// takes all remaining height down to the bottom of the screen.
		scrollViewParam.addRule(RelativeLayout.BELOW, AGREEMENT_TITLE_ID);

		rlayout.addView(scrollView, scrollViewParam);

		// A ScrollView accepts only one direct child, so the text goes inside this container
		// instead of being added to the ScrollView directly.
		RelativeLayout scrollContainterLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams scrollContainterLayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollView.addView(scrollContainterLayout, scrollContainterLayoutParam);

		TextView payResultText = new TextView(activity);
		payResultText.setId(MIDDLE_AGREEMENT_TEXT_ID);
		payResultText.setText(StringClass.pay_agreement);
		payResultText.setTextSize(18f);
		// The 22 pixels of side padding keep the long agreement text off the screen edges.
		payResultText.setPadding(22, 0, 22, 0);
		payResultText.setGravity(Gravity.CENTER_VERTICAL);
		payResultText.setTextColor(0xFF404040);
		RelativeLayout.LayoutParams payResultTextParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollContainterLayout.addView(payResultText, payResultTextParams);

		return rlayout;
	}
}
