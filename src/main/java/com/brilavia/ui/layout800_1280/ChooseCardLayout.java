/*
 * Builds the card-picking screen: a title bar, a row of two equal tabs (credit and debit), and a
 * ScrollView holding one vertical list of bank rows per BankInfo list. Both lists sit unpositioned
 * in the same container. The credit list starts GONE, so the debit list is what shows at first,
 * and switching is left to whoever changes their visibility by id. Every row's click is routed
 * through setOnClick to the ClickListener stored in mOnclickListener when the layout is built.
 */
package com.brilavia.ui.layout800_1280;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.bean.BankInfo;
import com.brilavia.tools.FusionField;
import com.brilavia.tools.log.LogUtil;
import com.brilavia.ui.MyGetPicture;

import java.util.ArrayList;

public class ChooseCardLayout {
	
	public final static int TOP_TITLE_LAYOUT = 130000;
	public final static int TOP_TAB_BTNS_LAYOUT_ID = 130001;
	public final static int TOP_TAB_CREDIT_BTN_ID = 130002;
	public final static int TOP_TAB_DEBIT_BTN_ID = 130003;
	public final static int SCROLLVIEW_ID = 130004;
	public final static int CREDIT_CARD_LIST_LAYOUT_ID = 130005;
	public final static int DEBIT_CARD_LIST_LAYOUT_ID = 130006;
	/**
	 * Read at click time rather than captured. A later getChooseCardLayout call on the same
	 * instance therefore redirects clicks from rows built earlier, and a null listener makes
	 * clicks do nothing.
	 */
	private ClickListener mOnclickListener;
	
	/**
	 * @功能描述 	选卡布局
	 * @param payActivity
	 * @param credit_list
	 * @param debit_list
	 * @param setOnclickLinstener
	 * @return
	 */
	public RelativeLayout getChooseCardLayout(final Activity payActivity,ArrayList<BankInfo> credit_list,ArrayList<BankInfo> debit_list,ClickListener setOnclickLinstener){
				this.mOnclickListener=setOnclickLinstener;
		RelativeLayout chooseCardLayout = new RelativeLayout(payActivity);
		chooseCardLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(payActivity, FusionField.mResPath + "a00000bg"));
		RelativeLayout.LayoutParams chooseCardLayoutParams;
		//—————————————————————标题———————————————————————
		TopLayout topLayout = new TopLayout();
		RelativeLayout chooseCardTitleLayout = topLayout.getTopLayout(payActivity);
		chooseCardTitleLayout.setId(TOP_TITLE_LAYOUT);
		chooseCardLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		chooseCardLayout.addView(chooseCardTitleLayout, chooseCardLayoutParams);
		
		LinearLayout.LayoutParams layoutAppend;
		
		//————————————————————信用卡、借记卡按钮———————————————
		LinearLayout topTabBtnsLayout = new LinearLayout(payActivity);
		topTabBtnsLayout.setId(TOP_TAB_BTNS_LAYOUT_ID);
		topTabBtnsLayout.setOrientation(LinearLayout.HORIZONTAL);
		chooseCardLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		chooseCardLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT);
		chooseCardLayout.addView(topTabBtnsLayout, chooseCardLayoutParams);

		Button creditTabBtn = new Button(payActivity);
		creditTabBtn.setId(TOP_TAB_CREDIT_BTN_ID);
		creditTabBtn.setBackgroundDrawable(null);
		creditTabBtn.setText("信用卡");
		creditTabBtn.setTextSize(22);
		// Both tabs are FILL_PARENT wide with weight 1. The overflow is split evenly, so each ends
		// up half the row, for example 400 px each on an 800 px row.
		layoutAppend = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		layoutAppend.weight = 1;
		topTabBtnsLayout.addView(creditTabBtn,layoutAppend);
		
		Button disbitTabBtn = new Button(payActivity);
		disbitTabBtn.setId(TOP_TAB_DEBIT_BTN_ID);
		disbitTabBtn.setText("借记卡");
		disbitTabBtn.setTextSize(22);
		layoutAppend = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		layoutAppend.weight = 1;
		topTabBtnsLayout.addView(disbitTabBtn,layoutAppend);
		//———————————————————添加一个ScrollView———————————————————————
		ScrollView ScrollViewLayout = new ScrollView(payActivity);
		ScrollViewLayout.setId(SCROLLVIEW_ID);
		chooseCardLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		chooseCardLayoutParams.addRule(RelativeLayout.BELOW, TOP_TAB_BTNS_LAYOUT_ID);
		chooseCardLayout.addView(ScrollViewLayout, chooseCardLayoutParams);
		
		RelativeLayout ScrollViewContainterLayout = new RelativeLayout(payActivity);
		chooseCardLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		ScrollViewLayout.addView(ScrollViewContainterLayout, chooseCardLayoutParams);
		//*************************加载列表********************************
		RelativeLayout.LayoutParams chooseCardItemlLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,96);
		//——————————————————列表分隔线——————————————————————
		LinearLayout.LayoutParams listLineParam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,1);
		//—————————————————图标布局样式————————————————————
		LinearLayout.LayoutParams bankLogoLayoutParams = new LinearLayout.LayoutParams(24,56);
		LinearLayout.LayoutParams bankLogoLinearLayoutParams = new LinearLayout.LayoutParams(30,LayoutParams.WRAP_CONTENT);
		//————————————————银行名称布局样式———————————————————
		LinearLayout.LayoutParams bankNameLayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		bankNameLayoutParams.leftMargin = 16;
		/******************************信用卡列表************************************************/
		LinearLayout creditCardsListLayout = new LinearLayout(payActivity);
		creditCardsListLayout.setId(CREDIT_CARD_LIST_LAYOUT_ID);
		creditCardsListLayout.setOrientation(LinearLayout.VERTICAL);
		chooseCardLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		// An empty list skips the loop, but the empty container is still added below, so the id
		// lookup still finds it.
		if(credit_list.size()>0){
		for(int i=0;i<credit_list.size();i++){
			BankInfo bankInfo = credit_list.get(i);
			LinearLayout creditCardItemLayout = new LinearLayout(payActivity);
			creditCardItemLayout.setOrientation(LinearLayout.HORIZONTAL);
			creditCardItemLayout.setPadding(30, 0, 20, 0);
			creditCardItemLayout.setGravity(Gravity.CENTER_VERTICAL);
			LinearLayout Layout = new LinearLayout(payActivity);
			Layout.setGravity(Gravity.CENTER);
			final ImageView bankLogo = new ImageView(payActivity);
			// The image name is bank_ plus the lower-cased bank id, so getBankId must not return
			// null here.
			Bitmap bm =MyGetPicture.getBitmapPicture(payActivity, FusionField.mResPath + "bank_" + bankInfo.getBankId().toLowerCase());
			// When a bitmap is found it is set but the view is hidden; when none is found the id
			// is logged and the view stays empty. Either way the 24×56 logo box still takes its
			// space before the name.
			if(bm != null)
			{
				bankLogo.setImageBitmap(bm);
				bankLogo.setVisibility(View.GONE);
			}
			else
			{
				LogUtil.d("没有图片的银行对于的Id",bankInfo.getBankId());
			}
			Layout.addView(bankLogo,bankLogoLinearLayoutParams);
			creditCardItemLayout.addView(Layout,bankLogoLayoutParams);

			TextView bankName = new TextView(payActivity);
			bankName.setText(bankInfo.getBankName());
			bankName.setTextSize(20);
			bankName.setTextColor(0xff404040);
			bankName.setGravity(Gravity.CENTER_VERTICAL);
			creditCardItemLayout.addView(bankName,bankNameLayoutParams);
			setOnClick(creditCardItemLayout,bankInfo);
			// Adds a 1 px grey separator before every row except the first. For example, 3 banks
			// give row, line, row, line, row.
			if(i>0&&i<credit_list.size()){
				TextView listLine = new TextView(payActivity);
				listLine.setBackgroundColor(0xffcfcfcf);
				creditCardsListLayout.addView(listLine,listLineParam);
				}
			creditCardsListLayout.addView(creditCardItemLayout,chooseCardItemlLayoutParams);
		}}
		// Both lists go into the same container with no rules, so they share the top-left spot.
		// Visibility decides which one is seen.
		ScrollViewContainterLayout.addView(creditCardsListLayout,chooseCardLayoutParams);
		creditCardsListLayout.setVisibility(LinearLayout.GONE);

		/***************************************借记卡列表**************************************************/
		LinearLayout debitCardsListLayout = new LinearLayout(payActivity);
		debitCardsListLayout.setId(DEBIT_CARD_LIST_LAYOUT_ID);
		debitCardsListLayout.setOrientation(LinearLayout.VERTICAL);
		chooseCardLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);

		if(debit_list.size()>0){
		for(int i=0;i<debit_list.size();i++){
			BankInfo bankInfo = debit_list.get(i);
			// Unlike the credit rows, orientation is not set here, so it stays at the LinearLayout
			// default, horizontal.
			LinearLayout debitCardItemLayout = new LinearLayout(payActivity);
			debitCardItemLayout.setPadding(30, 0, 20, 0);
			debitCardItemLayout.setGravity(Gravity.CENTER_VERTICAL);
			LinearLayout Layout = new LinearLayout(payActivity);
			Layout.setGravity(Gravity.CENTER);

			final ImageView bankLogo = new ImageView(payActivity);
			// The debit logo is set without a null check and is always hidden, so only the bank
			// name shows in each debit row.
			bankLogo.setImageBitmap(MyGetPicture.getBitmapPicture(payActivity, FusionField.mResPath + "bank_" + bankInfo.getBankId().toLowerCase()));
			bankLogo.setVisibility(View.GONE);
			Layout.addView(bankLogo,bankLogoLinearLayoutParams);
			debitCardItemLayout.addView(Layout,bankLogoLayoutParams);

			TextView bankName = new TextView(payActivity);
			bankName.setText(bankInfo.getBankName());
			bankName.setTextSize(20);
			bankName.setTextColor(0xff404040);
			bankName.setGravity(Gravity.CENTER_VERTICAL);
			debitCardItemLayout.addView(bankName,bankNameLayoutParams);
			setOnClick(debitCardItemLayout,bankInfo);
			if(i>0&&i<debit_list.size()){
				TextView listLine = new TextView(payActivity);
				listLine.setBackgroundColor(0xffcfcfcf);
				debitCardsListLayout.addView(listLine,listLineParam);
				}
			debitCardsListLayout.addView(debitCardItemLayout,chooseCardItemlLayoutParams);


		}
		
		}
		ScrollViewContainterLayout.addView(debitCardsListLayout,chooseCardLayoutParams);
		
		return chooseCardLayout;
	}

	/**
	 * Attaches a click handler to one row. The handler passes that row and its BankInfo to the
	 * current listener.
	 */
	public void setOnClick(LinearLayout itemLayout, final BankInfo info) {
		itemLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(null!=mOnclickListener)
				mOnclickListener.doClick(itemLayout, info);
			}
		});
	}
	/**
	 * Callback for a chosen bank row. It receives the clicked row layout and the BankInfo it was
	 * built from.
	 */
	public interface ClickListener{
		
		public void doClick(LinearLayout layout,BankInfo info);
		
	}
	
	
}
