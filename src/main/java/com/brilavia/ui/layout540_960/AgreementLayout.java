/*
 * Builds, in code and without XML, a full-screen agreement page with a background picture and a
 * header from TopLayout pinned to the top. Below the header sit a centred title 100 pixels tall
 * and a scroll view that fills the rest of the screen and holds the agreement text. Each view that
 * another view is placed against gets one of the ID constants, so the RelativeLayout BELOW rules
 * can refer to it.
 */
package com.brilavia.ui.layout540_960;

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
	 * Returns a new view tree on each call. The activity is the context for every view and for
	 * loading the background picture through MyGetPicture.
	 */
	public RelativeLayout getArrgementLayout(Activity activity){
		/*外部父节点*/
		RelativeLayout agreementLayout = new RelativeLayout(activity);
		agreementLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bg"));
		/*顶部填充布局*/
		RelativeLayout arrgementTopLayout = new TopLayout().getTopLayout(activity);
		// The title's BELOW rule refers to this ID. Without it, the title would sit at the top of
		// the parent, over the header.
		arrgementTopLayout.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		agreementLayout.addView(arrgementTopLayout, layoutParams);
				 
		/*协议标题*/
	     TextView agreementTitle = new TextView(activity);
	     agreementTitle.setId(AGREEMENT_TITLE_ID);
	     agreementTitle.setText("快捷支付协议");
	     agreementTitle.setTextSize(26);
	     agreementTitle.setTextColor(0xff404040);
	     agreementTitle.setGravity(Gravity.CENTER);
		// The height is a fixed 100 pixels, not WRAP_CONTENT, so the space above the scroll view
		// stays the same whatever the text size.
		RelativeLayout.LayoutParams agreementTitleParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,100);
		agreementTitleParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);  
		agreementLayout.addView(agreementTitle,agreementTitleParams);
		/*滚动视图*/
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		// A MATCH_PARENT height combined with the BELOW rule makes the scroll view take all the
		// height left under the title.
		RelativeLayout.LayoutParams scrollViewParam=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		scrollViewParam.addRule(RelativeLayout.BELOW, AGREEMENT_TITLE_ID);
		agreementLayout.addView(scrollView, scrollViewParam);
		
		/*中部文本内容布局*/
		RelativeLayout scrollContainterLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams scrollContainterLayoutParam= new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		 // A ScrollView accepts a single direct child, so the agreement text goes inside this
		 // container rather than straight into the scroll view.
		 scrollView.addView(scrollContainterLayout, scrollContainterLayoutParam);
		/*快捷支付协议*/
		TextView payResultText = new TextView(activity);
		payResultText.setId(MIDDLE_AGREEMENT_TEXT_ID);
		// The ScrollView measures its child without a height limit, so long text makes the
		// container taller than the visible area, and that extra height is what scrolls.
		payResultText.setText(StringClass.pay_agreement);
		payResultText.setTextSize(18);
		// The 22-pixel left and right padding keeps the text away from the screen edges.
		payResultText.setPadding(22, 0, 22, 0);
		payResultText.setGravity(Gravity.CENTER_VERTICAL);
		payResultText.setTextColor(0xff404040);
		RelativeLayout.LayoutParams payResultTextParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		scrollContainterLayout.addView(payResultText,payResultTextParams);
		return agreementLayout;
	}
}
