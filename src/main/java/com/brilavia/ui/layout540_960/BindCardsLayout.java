/*
 * Builds the bound-bank-card screen with a TopLayout header at the top and a box of buttons pinned
 * to the bottom. A scroll view between them holds an empty vertical list, and a hint text is laid
 * over the same middle region. The "add new card" button and the hint start GONE, so as returned
 * the page shows the header, an empty list and the delete button. Other code can find views by the
 * ID constants to fill the list and switch visibility. Both bottom buttons share one text-colour
 * list, one background selector and one layout-params object.
 */
package com.brilavia.ui.layout540_960;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

public class BindCardsLayout {
	 public static final int TOP_TITLE_LAYOUT_ID = 100000;
	 public static final int SCROLL_VIEW_ID = 100001;
	 public static final int BIND_CARDS_LIST_LAYOUT_ID = 100002;
	 public static final int BOTTOM_SURE_DELETE_BTN = 100003;
	 public static final int BOTTOM_USE_NEW_CARD_BTN = 100004;
	 public static final int BOTTOM_BTNS_LAYOUT_ID = 100005;
	 public static final int MIDDLE_CONTENT_NO_BIND_CARDS_TEXT = 100006;
   
	/**
	 * Returns a new view tree on each call. Every size and margin here is a fixed pixel value.
	 */
	public View getBindCardsLayout(Activity activity){
		/*外部父节点*/
		RelativeLayout bindCardsLayout = new RelativeLayout(activity);
			bindCardsLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,
				FusionField.mResPath + "a00000bg"));
		/*顶部填充布局*/
		RelativeLayout.LayoutParams layoutParams=null;
		RelativeLayout bindCardsTopLayout = new TopLayout().getTopLayout(activity);
		bindCardsTopLayout.setId(TOP_TITLE_LAYOUT_ID);
		layoutParams=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		bindCardsLayout.addView(bindCardsTopLayout, layoutParams);
	    
		/*底部按钮盒子*/
		RelativeLayout bottomBtnsLayout = new RelativeLayout(activity);
		// The scroll view and the hint both have ABOVE rules against this ID, so the box needs it
		// to keep them clear of the buttons.
		bottomBtnsLayout.setId(BOTTOM_BTNS_LAYOUT_ID);
		RelativeLayout.LayoutParams bottomBtnsLayoutParam = new 
				RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		bottomBtnsLayoutParam.leftMargin = 16;
		bottomBtnsLayoutParam.rightMargin = 16;
		// The box is pinned to the bottom with 16-pixel side margins and a 20-pixel gap from the
		// bottom edge. Its WRAP_CONTENT height makes it as tall as its buttons.
		bottomBtnsLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bottomBtnsLayoutParam.bottomMargin = 20;
		bindCardsLayout.addView(bottomBtnsLayout, bottomBtnsLayoutParam);
		/*添加银行卡按钮*/
		Button useNewCardBtn = new Button(activity);
		useNewCardBtn.setId(BOTTOM_USE_NEW_CARD_BTN);
		useNewCardBtn.setText("添加新银行卡");
		useNewCardBtn.setTextSize(22);
		//设置按钮颜色
		ColorStateList useNewCardBtnColorStateList = MySelector.createColorStateList(Color.WHITE, Color.WHITE,Color.WHITE,0xffa6a6a6);
		useNewCardBtn.setTextColor(useNewCardBtnColorStateList);
		//设置按钮的背景图
		StateListDrawable useNewCardBtnDrawable = MySelector.newSelector(activity, MyGetPicture.getDrawablePicture(activity,
				FusionField.mResPath + "a00000bottom"),MyGetPicture.getDrawablePicture(activity,
				FusionField.mResPath + "a00000bottom_press"),null,MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000bottom_grey"));
		useNewCardBtn.setBackgroundDrawable( useNewCardBtnDrawable);
		
		RelativeLayout.LayoutParams useNewCardBtnLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Neither button has a position rule, so both sit at the same spot, the top-left of the
		// box, filling its width. Visibility decides which one is seen.
		bottomBtnsLayout.addView(useNewCardBtn,useNewCardBtnLayoutParams);
		// GONE rather than INVISIBLE means it takes no space. The delete button is the one visible
		// when the page is returned.
		useNewCardBtn.setVisibility(View.GONE);
		/*确认删除绑定卡*/
		Button sureDeleteBtn = new Button(activity);
		sureDeleteBtn.setId(BOTTOM_SURE_DELETE_BTN);
		sureDeleteBtn.setText("删除绑定卡");
		sureDeleteBtn.setTextSize(22);
		//设置按钮颜色
		sureDeleteBtn.setTextColor(useNewCardBtnColorStateList);
		//设置按钮的背景图
		sureDeleteBtn.setBackgroundDrawable(useNewCardBtnDrawable);
		// It reuses the same params object as the first button, so any later change to those
		// params affects both buttons.
		bottomBtnsLayout.addView(sureDeleteBtn,useNewCardBtnLayoutParams);
		/*滚动视图*/
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scrollViewParam=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// With BELOW the header and ABOVE the button box, the MATCH_PARENT height is cut down to
		// the space between them. The 20-pixel bottom margin keeps a gap above the buttons.
		scrollViewParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		scrollViewParam.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
		scrollViewParam.bottomMargin = 20;
		bindCardsLayout.addView(scrollView, scrollViewParam);
		
		/*快捷支付列表盒子*/
		RelativeLayout scrollContainterLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams scrollContainterLayoutParam= new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		 // A ScrollView accepts a single child, so the list goes inside this container.
		 scrollView.addView(scrollContainterLayout, scrollContainterLayoutParam);
		LinearLayout bindCardsListLayout = new LinearLayout(activity);
		bindCardsListLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
		// The vertical list is left empty here. Rows added to it stack from top to bottom and
		// scroll once they are taller than the visible area.
		bindCardsListLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams bindCardsListLayoutParam= new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		scrollContainterLayout.addView(bindCardsListLayout,bindCardsListLayoutParam);
		
		/*没有绑定卡的提示*/
		TextView noBindCardsText = new TextView(activity);
		noBindCardsText.setId(MIDDLE_CONTENT_NO_BIND_CARDS_TEXT);
		noBindCardsText.setText("无绑定银行卡，请添加新银行卡！");
		noBindCardsText.setTextSize(22);
		noBindCardsText.setTextColor(0xff7f7f7f);
		noBindCardsText.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams noBindCardsTextParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		// The hint uses the same rules and margin as the scroll view, so it covers exactly the
		// list's region and its text is centred there.
		noBindCardsTextParam.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		noBindCardsTextParam.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
		noBindCardsTextParam.bottomMargin = 20;
		
		// It is added after the scroll view, so it is drawn above it whenever it is made visible.
		bindCardsLayout.addView(noBindCardsText, noBindCardsTextParam);
		// It starts GONE, so until it is shown the scroll view's area is what appears between
		// header and buttons.
		noBindCardsText.setVisibility(View.GONE);
		return bindCardsLayout;
	}
}
