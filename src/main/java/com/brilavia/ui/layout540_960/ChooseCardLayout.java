/*
 * Builds the card-chooser screen in code. It has a title bar, a bar with two equal tab buttons,
 * and below them a ScrollView whose single container holds a credit-card list and a debit-card
 * list. Each list gets one row per BankInfo, with a logo slot, the bank name and grey 1 px
 * dividers between rows. A tap on a row goes through setOnClick to the ClickListener kept in
 * mOnclickListener, together with that row's BankInfo. The two lists overlap in the same
 * container, and the credit list starts hidden, so only visibility decides which list is seen.
 */
package com.brilavia.ui.layout540_960;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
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
	/**
	 * The tab bar and the scroll view are placed with BELOW rules that resolve these ids. The two
	 * list ids identify the credit and debit containers in the returned tree.
	 */
	public static final int TOP_TITLE_LAYOUT = 130000;
	public static final int TOP_TAB_BTNS_LAYOUT_ID = 130001;
	public static final int TOP_TAB_CREDIT_BTN_ID = 130002;
	public static final int TOP_TAB_DEBIT_BTN_ID = 130003;
	public static final int SCROLLVIEW_ID = 130004;
	public static final int CREDIT_CARD_LIST_LAYOUT_ID = 130005;
	public static final int DEBIT_CARD_LIST_LAYOUT_ID = 130006;
	/**
	 * 获取选择卡的Activity布局
	 * @param context
	 * @param bankInfoCredit
	 * @param bankInfoDebit
	 * @param clickListener 
	 * @return
	 */
	public RelativeLayout getChooseCardLayout(Activity context, ArrayList<BankInfo> bankInfoCredit, ArrayList<BankInfo> bankInfoDebit, ClickListener clickListener) {
		// The listener is stored before any row is built. Row handlers read this field at click
		// time, so a null listener makes taps do nothing, and a later call on the same instance
		// redirects taps on earlier rows too.
		this.mOnclickListener = clickListener;
		RelativeLayout chooseCardLayout = new RelativeLayout(context);
		/** 设置背景 */
		chooseCardLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bg"));
		/** ListItem LayoutParams */
		RelativeLayout.LayoutParams listItemParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 96);
		// This size applies to the bank-name text in both lists.
		int textSize = 20;
		/** Initialize Top Title Layout */
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(context);
		topTitleLayout.setId(TOP_TITLE_LAYOUT);
		RelativeLayout.LayoutParams topTitleParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
				);
		chooseCardLayout.addView(topTitleLayout, topTitleParams);
		
		/** Initialize top tabs layout */
		/** 放	LinerLayout 和ScrollView 模拟真机界面的选项卡效果 */
		LinearLayout topTabBtnsLayout = new LinearLayout(context);
		topTabBtnsLayout.setId(TOP_TAB_BTNS_LAYOUT_ID);
		topTabBtnsLayout.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams topTabBtnsLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
				);
		topTabBtnsLayoutParams.addRule(RelativeLayout.BELOW,TOP_TITLE_LAYOUT);
		chooseCardLayout.addView(topTabBtnsLayout, topTabBtnsLayoutParams);
		
		/** 信用卡标签按钮 */
		Button creditTabBtn = new Button(context);
		creditTabBtn.setId(TOP_TAB_CREDIT_BTN_ID);
		// Only the credit tab has its background removed. The debit tab keeps the platform's
		// default button background.
		creditTabBtn.setBackgroundDrawable(null);
		creditTabBtn.setText("信用卡");
		creditTabBtn.setTextSize(22);
		LinearLayout.LayoutParams creditTabBtnParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
				);
		creditTabBtnParams.weight = 1;
		topTabBtnsLayout.addView(creditTabBtn, creditTabBtnParams);
		
		/** 借记卡标签按钮 */
		Button debitTabBtn = new Button(context);
		debitTabBtn.setId(TOP_TAB_DEBIT_BTN_ID);
		debitTabBtn.setText("借记卡");
		debitTabBtn.setTextSize(22);
		LinearLayout.LayoutParams debitTabBtnParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
				);
		debitTabBtnParams.weight = 1;
		topTabBtnsLayout.addView(debitTabBtn, debitTabBtnParams);
		
		/***************************************************************************/
		/** Initialize Scroller View Layout */
		ScrollView scrollViewLayout = new ScrollView(context);
		scrollViewLayout.setId(SCROLLVIEW_ID);
		RelativeLayout.LayoutParams scrollViewLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
				);
		scrollViewLayoutParams.addRule(RelativeLayout.BELOW, TOP_TAB_BTNS_LAYOUT_ID);
		chooseCardLayout.addView(scrollViewLayout, scrollViewLayoutParams);
		
		/** 放卡列表的Layout */
		RelativeLayout scrollViewContainterLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams scrollViewContainterLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// A ScrollView takes one direct child, so both lists share this container.
		scrollViewLayout.addView(scrollViewContainterLayout, scrollViewContainterLayoutParams);
		
		
		
		
		/***************************************************************************/
		/** Setup List **/
		LinearLayout.LayoutParams listLineParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 
				1);
		// These params are shared by every row: a 24 by 56 px slot that wraps a logo view 30 px
		// wide, and a 16 px gap before the bank name.
		LinearLayout.LayoutParams bankLogoLayoutParams = new LinearLayout.LayoutParams(24, 56);
		LinearLayout.LayoutParams bankLogoLinearLayoutParams = new LinearLayout.LayoutParams(30, 
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams bankNameLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		bankNameLayoutParams.leftMargin = 16;
		/** 信用卡列表 */
		LinearLayout creditCardsListLayout = new LinearLayout(context);
		creditCardsListLayout.setId(CREDIT_CARD_LIST_LAYOUT_ID);
		creditCardsListLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams creditCardsListLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT
				);
		// For an empty list no rows are built, but the empty LinearLayout is still added. A null
		// list throws a NullPointerException at size().
		if(bankInfoCredit.size() > 0) {
			for (int i = 0; i < bankInfoCredit.size(); i++) {
				final BankInfo bank = bankInfoCredit.get(i);
				LinearLayout creditCardItemLayout = new LinearLayout(context);
				creditCardItemLayout.setOrientation(LinearLayout.HORIZONTAL);
				creditCardItemLayout.setPadding(30, 0, 20, 0);
				creditCardItemLayout.setGravity(Gravity.CENTER_VERTICAL);
				
				LinearLayout logoLayout = new LinearLayout(context);
				logoLayout.setGravity(Gravity.CENTER);
				ImageView bankLogo = new ImageView(context);
				// The image name is the resource path, then bank_, then the lower-cased bank id.
				// For an id of AB it becomes mResPath + bank_ab.
				Bitmap bitmap = MyGetPicture.getBitmapPicture(context, FusionField.mResPath + "bank_" + bank.getBankId().toLowerCase());
				if (bitmap != null) {
					bankLogo.setImageBitmap(bitmap);
					bankLogo.setVisibility(View.GONE);
				} else {
					// A missing image is only logged with the bank id. The empty ImageView is
					// still added to the row.
					LogUtil.d("没有图片的银行对于的Id", bank.getBankId());
				}
				logoLayout.addView(bankLogo,bankLogoLinearLayoutParams);
				creditCardItemLayout.addView(logoLayout,bankLogoLayoutParams);
				
				TextView bankName = new TextView(context);
				bankName.setText(bank.getBankName());
				bankName.setTextSize(textSize);
				bankName.setTextColor(Color.rgb(0x40, 0x40, 0x40));
				bankName.setGravity(Gravity.CENTER_VERTICAL);
				creditCardItemLayout.addView(bankName, bankNameLayoutParams);
				
				//设置竖行的点击事件
				setOnClick(creditCardItemLayout, bank);
				
				// A divider goes before every row except the first, so n rows get n − 1 lines. For
				// three banks the order is row, line, row, line, row.
				if(i > 0 && i < bankInfoCredit.size()) {
					TextView listLine = new TextView(context);
					listLine.setBackgroundColor(Color.rgb(0xCF, 0xCF, 0xCF));
					creditCardsListLayout.addView(listLine,listLineParams);
				}
				creditCardsListLayout.addView(creditCardItemLayout, listItemParam);
			}
		}
		// Both lists are added with no position rules, so they sit on top of each other at the
		// container's top. The credit list is made GONE right after.
		scrollViewContainterLayout.addView(creditCardsListLayout,creditCardsListLayoutParams);
		// 信用卡列表默认隐藏
		creditCardsListLayout.setVisibility(View.GONE);
		
		/** 借记卡列表 */
		LinearLayout debitCardsListLayout = new LinearLayout(context);
		debitCardsListLayout.setId(DEBIT_CARD_LIST_LAYOUT_ID);
		debitCardsListLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams debitCardsListLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT
				);
		if(bankInfoDebit.size() > 0) {
			for (int i = 0; i < bankInfoDebit.size(); i++) {
				final BankInfo bank = bankInfoDebit.get(i);
				// Orientation is left at LinearLayout's default, which is horizontal, the same as
				// the setting on credit rows.
				LinearLayout debitCardItemLayout = new LinearLayout(context);
				debitCardItemLayout.setPadding(30, 0, 20, 0);
				debitCardItemLayout.setGravity(Gravity.CENTER_VERTICAL);
				
				LinearLayout logoLayout = new LinearLayout(context);
				logoLayout.setGravity(Gravity.CENTER);
				ImageView bankLogo = new ImageView(context);
				Bitmap bitmap = MyGetPicture.getBitmapPicture(context, FusionField.mResPath + "bank_" + bank.getBankId().toLowerCase());
				// Unlike the credit loop, the bitmap is set without a null check or log, and the
				// logo is made GONE in every case.
				bankLogo.setImageBitmap(bitmap);
				bankLogo.setVisibility(View.GONE);
				logoLayout.addView(bankLogo,bankLogoLinearLayoutParams);
				debitCardItemLayout.addView(logoLayout,bankLogoLayoutParams);
				
				TextView bankName = new TextView(context);
				bankName.setText(bank.getBankName());
				bankName.setTextSize(textSize);
				bankName.setTextColor(Color.rgb(0x40, 0x40, 0x40));
				bankName.setGravity(Gravity.CENTER_VERTICAL);
				debitCardItemLayout.addView(bankName, bankNameLayoutParams);
				
				//设置竖行的点击事件
				setOnClick(debitCardItemLayout, bank);
				
				if(i > 0 && i < bankInfoDebit.size()) {
					TextView listLine = new TextView(context);
					listLine.setBackgroundColor(Color.rgb(0xCF, 0xCF, 0xCF));
					debitCardsListLayout.addView(listLine,listLineParams);
				}
				debitCardsListLayout.addView(debitCardItemLayout, listItemParam);
			}
		}
		// The debit list stays visible, so it is the list shown when the screen opens.
		scrollViewContainterLayout.addView(debitCardsListLayout,debitCardsListLayoutParams);
		
		return chooseCardLayout;
	}

	/**
	 * Receives the tapped row and the BankInfo it was built from.
	 */
	public interface ClickListener {
		public void doClick(LinearLayout view, BankInfo bankInfo);
	}
	// 声明事件监听对象
	private ClickListener mOnclickListener;

	/**
	 * The handler captures the row and its BankInfo as finals. It reads mOnclickListener only when
	 * tapped, so no listener is needed when the row is built.
	 */
	public void setOnClick(final LinearLayout view, final BankInfo bankInfo){
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnclickListener != null) {
					mOnclickListener.doClick(view, bankInfo);
				}
			}
		});
	}
	
}
