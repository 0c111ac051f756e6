/*
 * Builds, in code, the payment-result screen for the 720×1280 layout set, using the same frame as
 * the pay screen: a TopLayout title bar at the top and a ScrollView filling the rest, holding one
 * RelativeLayout. Inside that container, a 138-pixel result row places a logo image on the left
 * and the success text to its right. A confirm button follows below the row, with the same left
 * and right edges. IDs in the 170000 range serve as anchors for those rules, and each call returns
 * a new tree without keeping any state.
 */
package com.brilavia.ui.layout720_1280;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

public class PayResultLayout  {
	
	/**
	 * Anchor IDs in the 170000 range, kept apart from TopLayout's 150000 IDs that share the same
	 * tree.
	 */
	public static final int	TOP_TITLE_LAYOUT_ID			=170001;
	public static final int	SCROLL_VIEW_ID				=170002;
	public static final int	MIDDLE_PAY_RESULT_LAYOUT_ID	=170003;
	public static final int	MIDDLE_PAY_RESULT_LOGO_ID	=170004;//支付结果的LOGO显示
	public static final int	MIDDLE_PAY_RESULT_TEXT_ID	=170005;//支付结果的标题
	public static final int	BOTTOM_SURE_BTN_ID			=170006;
	
	/**
	 * Builds the views in order: root, title bar, scroll view, container, result row, then the
	 * button. Each rule refers only to an ID that is already set on an added view.
	 */
	public RelativeLayout getPayResultLayout(Activity activity){
		

		
			RelativeLayout relativeLayout = new RelativeLayout(activity);	

			relativeLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,
					FusionField.mResPath + "a00000" + "bg"));
			
			RelativeLayout topTitleLayout = new TopLayout().getTopLayout(activity);
			// The ScrollView's BELOW rule depends on this ID being set on the title bar.
			topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
			RelativeLayout.LayoutParams topTextParams = new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			topTextParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
			relativeLayout.addView(topTitleLayout,topTextParams);
			
			
			ScrollView scrollView = new ScrollView(activity);						//滚动控制主要内容处
			scrollView.setId(SCROLL_VIEW_ID);
			RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			scrollParams.addRule(RelativeLayout.BELOW,TOP_TITLE_LAYOUT_ID);
			relativeLayout.addView(scrollView, scrollParams);
			
			
			// ScrollView takes a single child, so the result row and the button both go into this
			// container.
			RelativeLayout scrollContainterLayout = new RelativeLayout(activity);		//滚动控制主要内容容器
			RelativeLayout.LayoutParams scrollContainterLayoutParam = new 
									RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			scrollView.addView(scrollContainterLayout,scrollContainterLayoutParam);
		
			RelativeLayout payResultLayout = new RelativeLayout(activity);
			payResultLayout.setId(MIDDLE_PAY_RESULT_LAYOUT_ID);
			// Padding of 20 pixels inside plus margins of 22 pixels outside. At a width of 720,
			// the row's content area is 720-44-40=636 pixels.
			payResultLayout.setPadding(20,0,20,0);
			// Fixed 138-pixel row height. The logo and the text are both centred vertically within
			// it.
			RelativeLayout.LayoutParams payResultLayoutParam = new RelativeLayout.LayoutParams(
																	LayoutParams.FILL_PARENT,138);
			payResultLayoutParam.leftMargin= 22;
			payResultLayoutParam.rightMargin = 22;
			scrollContainterLayout.addView(payResultLayout,payResultLayoutParam);
			
			ImageView payResultLogo = new ImageView(activity);
			payResultLogo.setId(MIDDLE_PAY_RESULT_LOGO_ID);
			// The image is set as a background with WRAP_CONTENT, so the logo's size comes from
			// the drawable's intrinsic size.
			payResultLogo.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,
					FusionField.mResPath + "a00000" + "pay_result_logo_img"));
			RelativeLayout.LayoutParams payResultLogoParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			payResultLogoParams.addRule(RelativeLayout.CENTER_VERTICAL,-1);
			payResultLayout.addView(payResultLogo,payResultLogoParams);
			
			
			TextView payResultText = new TextView(activity);					//支付结果提示语
			payResultText.setId(MIDDLE_PAY_RESULT_TEXT_ID);
			// The %1$s placeholder is set as literal text; no formatting happens here.
			payResultText.setText("您已经成功支付%1$s感谢您使用快钱支付");
			payResultText.setTextSize(18);
			payResultText.setGravity(0x10);
			payResultText.setTextColor(0xff404040);
			// FILL_PARENT in both directions together with RIGHT_OF takes all the space to the
			// right of the logo. Gravity 0x10 (CENTER_VERTICAL) centres the text within the
			// 138-pixel row.
			RelativeLayout.LayoutParams payResultTextParams = new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
			payResultTextParams.addRule(RelativeLayout.RIGHT_OF,MIDDLE_PAY_RESULT_LOGO_ID);
			payResultTextParams.leftMargin=12;
			payResultLayout.addView(payResultText,payResultTextParams);
			
			
			Button nextBtn = new Button(activity);
			nextBtn.setId(BOTTOM_SURE_BTN_ID);
			nextBtn.setText("确定");
			nextBtn.setTextSize(20);
			ColorStateList nextBtnColorStateList = MySelector
					.createColorStateList(-1, 0xffffffff, 0xffffffff, 0xffa6a6a6);
			nextBtn.setTextColor(nextBtnColorStateList);
			// A StateListDrawable built from the bottom, bottom_press and bottom_grey images, the
			// same set the pay screen uses for its pay button.
			StateListDrawable nextBtnDrawable = MySelector
					.newSelector(
							activity,
							MyGetPicture.getDrawablePicture(activity,
									FusionField.mResPath + "a00000" + "bottom"),
							MyGetPicture.getDrawablePicture(activity,
									FusionField.mResPath + "a00000"
											+ "bottom_press"),
							null,
							MyGetPicture.getDrawablePicture(activity,
									FusionField.mResPath + "a00000"
											+ "bottom_grey"));
			nextBtn.setBackgroundDrawable(nextBtnDrawable);
			RelativeLayout.LayoutParams nextBtnLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			// Aligned to the result row's outer edges, which include its margins but not its
			// padding. At a width of 720 the button therefore spans 676 pixels, 22 pixels below
			// the row.
			nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,MIDDLE_PAY_RESULT_LAYOUT_ID);
			nextBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,MIDDLE_PAY_RESULT_LAYOUT_ID);
			nextBtnLayoutParams.addRule(RelativeLayout.BELOW, MIDDLE_PAY_RESULT_LAYOUT_ID);
			nextBtnLayoutParams.topMargin=22;
			scrollContainterLayout.addView(nextBtn, nextBtnLayoutParams);
			
			
			
	
		return relativeLayout;
	}
	
}
