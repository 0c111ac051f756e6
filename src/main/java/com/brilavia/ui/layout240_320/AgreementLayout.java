/*
 * Builds, in code, the screen that shows the quick-payment agreement. A RelativeLayout with a
 * background image holds the shared top title bar pinned to the top, a 40-pixel centered heading
 * below it, and a ScrollView that fills the remaining space. The ScrollView shows the agreement
 * text from StringClass.pay_agreement. The public id constants let other code look up these views
 * once the returned tree is attached.
 */
package com.brilavia.ui.layout240_320;

import android.app.Activity;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.StringClass;

public class AgreementLayout {
	/**
	 * 顶部标题栏id
	 */
	public final static int TOP_TITLE_LAYOUT_ID = 200001;
	/**
	 * 滚动条
	 */
	public final static int SCROLL_VIEW_ID = 200002;
	/**
	 * 滚动条中间的文本
	 */
	public final static int MIDDLE_AGREEMENT_TEXT_ID = 200003;
	/**
	 * 滚动条顶部文字
	 */
	public final static int AGREEMENT_TITLE_ID = 200004;
	
	public RelativeLayout getArrgementLayout(Activity context){
		RelativeLayout agreementLayout=new RelativeLayout(context);
		// The background image is looked up by name under the FusionField.mResPath prefix. The
		// bind-cards screen uses the same "a00000bg" image.
		agreementLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bg"));
		
		RelativeLayout topLayout=new TopLayout().getTopLayout(context); // 获取顶部的标题栏
		// The heading's BELOW rule finds the title bar through this id, so the id must stay unique
		// among the root's children.
		topLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams topLayoutParams=new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// -1 is RelativeLayout.TRUE, the value that a parent-alignment rule such as
		// ALIGN_PARENT_TOP expects.
		topLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		agreementLayout.addView(topLayout, topLayoutParams);
		
		
		TextView agreementTile=new TextView(context);
		agreementTile.setId(AGREEMENT_TITLE_ID);
		agreementTile.setText("快捷支付协议");
		agreementTile.setTextSize(16.0F);
		agreementTile.setTextColor(0xff404040);
		agreementTile.setGravity(Gravity.CENTER);
		// Sizes given as plain ints are raw pixels, so the heading is always 40 px tall, whatever
		// the screen density.
		RelativeLayout.LayoutParams agreementTileParams=new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 40);
		agreementTileParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		agreementLayout.addView(agreementTile, agreementTileParams);
		
		
	    ScrollView scrollView=new ScrollView(context);
		scrollView.setId(SCROLL_VIEW_ID);
		// FILL_PARENT height combined with the BELOW rule makes the scroll area take all the space
		// from under the heading down to the bottom of the root.
		RelativeLayout.LayoutParams scrollViewParam=new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		scrollViewParam.addRule(RelativeLayout.BELOW,AGREEMENT_TITLE_ID);
		agreementLayout.addView(scrollView, scrollViewParam);
		
		
		RelativeLayout scrollContainterLayout=new RelativeLayout(context); // 滚动条中间内容存放的viewgroup
		RelativeLayout.LayoutParams scrollContainterParam=new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// A ScrollView accepts only one direct child, so the agreement text is nested in this
		// container rather than added to the ScrollView itself.
		scrollView.addView(scrollContainterLayout, scrollContainterParam);
		
		
		
		TextView payResultText=new TextView(context);//设置滚动条中间的协议文字
		payResultText.setId(MIDDLE_AGREEMENT_TEXT_ID);
		payResultText.setText(StringClass.pay_agreement);
		payResultText.setTextSize(14.0F);
		// 10 px of side padding keeps the long agreement lines off the screen edges; no vertical
		// padding is added.
		payResultText.setPadding(10, 0, 10, 0);
		payResultText.setGravity(Gravity.CENTER_VERTICAL);
		payResultText.setTextColor(0xff404040);
		RelativeLayout.LayoutParams payResultTextParams=new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        scrollContainterLayout.addView(payResultText, payResultTextParams);
		
		return agreementLayout;
	}
}
