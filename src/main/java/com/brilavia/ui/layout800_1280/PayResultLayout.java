/*
 * Builds the payment-result screen in code and returns its root RelativeLayout. The structure
 * matches PayLayout: the TopLayout title bar is pinned to the top, with a ScrollView below it
 * whose single RelativeLayout child holds the content. That content is a fixed-height row with a
 * logo image and a result message next to it, followed by a confirm button aligned to the row's
 * edges. Placement depends on RelativeLayout rules that name the ID constants declared here.
 */
package com.brilavia.ui.layout800_1280;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

public class PayResultLayout {

	/**
	 * These IDs are in the 1700xx range, so they differ from TopLayout's 1500xx IDs, which share
	 * the same tree once the title bar is added.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 170001;
	
	public static final int SCROLL_VIEW_ID = 170002;
	
	public static final int MIDDLE_PAY_RESULT_LAYOUT_ID = 170003;
	
	public static final int MIDDLE_PAY_RESULT_LOGO_ID = 170004;
	
	public static final int MIDDLE_PAY_RESULT_TEXT_ID = 170005;
	
	public static final int BOTTOM_SURE_BTN_ID = 170006;
	
	/**
	 * Each call builds a separate view tree, and no state is kept between calls.
	 */
	public RelativeLayout getPayResultLayout(Activity activity) {

		RelativeLayout payResultLayout = new RelativeLayout(activity);

		payResultLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				activity, FusionField.mResPath + "a00000bg"));

		// 文字标题
		RelativeLayout topLayout = new TopLayout().getTopLayout(activity);
		topLayout.setId(TOP_TITLE_LAYOUT_ID);
		LayoutParams topTitleParam = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Passing -1 (RelativeLayout.TRUE) turns the rule on and pins the title bar to the top of
		// the root.
		topTitleParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		payResultLayout.addView(topLayout, topTitleParam);
		
		//设置软键盘出现后界面的适应
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		LayoutParams scrollViewParam = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		scrollViewParam.addRule(RelativeLayout.BELOW,TOP_TITLE_LAYOUT_ID);
		payResultLayout.addView(scrollView, scrollViewParam);
		
		// The ScrollView holds one direct child, and this container is it, so every result view is
		// added here.
		RelativeLayout scrollContainterLayout = new RelativeLayout(activity);
		LayoutParams scrollContainterLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		scrollView.addView(scrollContainterLayout, scrollContainterLayoutParam);
		
		
		/**
		 * 中间部分
		 */
		//支付结果
		RelativeLayout payResultLayoutx = new RelativeLayout(activity);
		payResultLayoutx.setId(MIDDLE_PAY_RESULT_LAYOUT_ID);
		// The row is 138 pixels tall with 22-pixel outer margins and 20-pixel inner padding. On an
		// 800-pixel-wide container it is 756 wide and leaves 716 for the logo and the text.
		payResultLayoutx.setPadding(20, 0, 20, 0);
		LayoutParams payResultLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT,
				138);
		payResultLayoutParam.leftMargin = 22;
		payResultLayoutParam.rightMargin = 22;
		scrollContainterLayout.addView(payResultLayoutx, payResultLayoutParam);
		
		//支付结果logo
		ImageView payResultLogo = new ImageView(activity);
		payResultLogo.setId(MIDDLE_PAY_RESULT_LOGO_ID);
		payResultLogo.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				activity, FusionField.mResPath + "a00000pay_result_logo_img"));
		LayoutParams payResultLogoParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The logo is centred vertically within the 138-pixel row and stays at the row's left
		// padding.
		payResultLogoParams.addRule(RelativeLayout.CENTER_VERTICAL);
		payResultLayoutx.addView(payResultLogo, payResultLogoParams);
		
		//支付结果文字
		TextView payResultText = new TextView(activity);
		payResultText.setId(MIDDLE_PAY_RESULT_TEXT_ID);
		// The %1$s placeholder is not formatted here and stays literal unless the text is set
		// again.
		payResultText.setText("您已经成功支付%1$s感谢您使用快钱支付");
		payResultText.setTextSize(18.0f);
		payResultText.setGravity(Gravity.CENTER_VERTICAL);
		payResultText.setTextColor(-12566464);
		// Full-height params combined with CENTER_VERTICAL gravity centre the text lines inside
		// the row. The text starts 12 pixels to the right of the logo and takes the remaining
		// width.
		LayoutParams payResultTextParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		payResultTextParams.addRule(RelativeLayout.RIGHT_OF, MIDDLE_PAY_RESULT_LOGO_ID);
		payResultTextParams.leftMargin = 12;
		payResultLayoutx.addView(payResultText, payResultTextParams);
		
		//确定按钮
		Button nextBtn = new Button(activity);
		nextBtn.setId(BOTTOM_SURE_BTN_ID);
		nextBtn.setText("确定");
		nextBtn.setTextSize(20.0f);
		ColorStateList nextBtnColorStateList = MySelector
				.createColorStateList(Color.WHITE,
						Color.WHITE,
						Color.WHITE,
						-5855578);
		nextBtn.setTextColor(nextBtnColorStateList);
		// The state selector built from three images serves as the confirm button's background.
		StateListDrawable nextBtnDrawable = MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000bottom"),
				MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000bottom_press"),
				null,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bottom_grey"));
		nextBtn.setBackgroundDrawable(nextBtnDrawable);
		LayoutParams nextBtnLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The button shares the row's left and right edges, which are already inset by the row's
		// 22-pixel margins, and sits 22 pixels below the row.
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_PAY_RESULT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_PAY_RESULT_LAYOUT_ID);
		nextBtnLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_PAY_RESULT_LAYOUT_ID);
		nextBtnLayoutParams.topMargin = 22;
		scrollContainterLayout.addView(nextBtn, nextBtnLayoutParams);
		
		return payResultLayout;
	}

}
