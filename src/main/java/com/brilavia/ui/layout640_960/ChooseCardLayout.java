/*
 * Builds the choose-card screen in code: a title bar, a row of two tab buttons, and a ScrollView
 * that holds one vertical list of credit-card banks and one of debit-card banks. Each list has one
 * row per BankInfo, with a logo slot and the bank name, and a gray 1 px line between rows. Both
 * lists fill the same container and overlap. The credit list starts hidden, so the debit list is
 * what shows first. A click on any row is passed to the ClickListener stored by the latest
 * getChooseCardLayout call.
 */
package com.brilavia.ui.layout640_960;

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

/**
 * The id constants are public so code outside the class can find the tabs and the two lists.
 */
public class ChooseCardLayout {
	// 顶部标题栏布局id
	public static final int TOP_TITLE_LAYOUT = 130000;
	// 顶部导航栏信用卡与借记卡区域id
	public static final int TOP_TAB_BTNS_LAYOUT_ID = 130001;
	// 信用卡区域id
	public static final int TOP_TAB_CREDIT_BTN_ID = 130002;
	// 借记卡区域id
	public static final int TOP_TAB_DEBIT_BTN_ID = 130003;
	// scorllview Id
	public static final int SCROLLVIEW_ID = 130004;
	// 信用卡列表布局id
	public static final int CREDIT_CARD_LIST_LAYOUT_ID = 130005;
	// 借记卡列表布局id
	public static final int DEBIT_CARD_LIST_LAYOUT_ID = 130006;

	/**
	 * Set on each getChooseCardLayout call and read only when a row is clicked. Calling the
	 * builder again on the same instance therefore redirects clicks from rows built earlier as
	 * well.
	 */
	private ClickListener mOnclickListener;

	/**
	 * 得到选择银行卡页面布局框架
	 * 
	 * @param context
	 * @param creditCard
	 * @param debitCard
	 * @param listener
	 * @return
	 */
	public RelativeLayout getChooseCardLayout(Activity context, ArrayList<BankInfo> creditCard, ArrayList<BankInfo> debitCard,
			ClickListener listener) {
		mOnclickListener = listener;
		RelativeLayout chooseCardLayout = new RelativeLayout(context);
		chooseCardLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bg"));

		// One params object of 96 px height is shared by every row in both lists. A change to it
		// affects all of them.
		RelativeLayout.LayoutParams listItemParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 96);

		/**
		 * 顶部标题栏
		 */
		RelativeLayout mTopTitleLayout = new TopLayout().getTopLayout(context);
		mTopTitleLayout.setId(TOP_TITLE_LAYOUT);
		RelativeLayout.LayoutParams mTopTitleLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		chooseCardLayout.addView(mTopTitleLayout, mTopTitleLayoutParams);

		LinearLayout topTabBtnsLayout = new LinearLayout(context);
		topTabBtnsLayout.setId(TOP_TAB_BTNS_LAYOUT_ID);
		topTabBtnsLayout.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams topTabBtnsLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		topTabBtnsLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT);
		chooseCardLayout.addView(topTabBtnsLayout, topTabBtnsLayoutParams);

		Button creditTabBtn = new Button(context);
		creditTabBtn.setId(TOP_TAB_CREDIT_BTN_ID);
		// Only the credit tab has its background removed. The debit tab keeps the default button
		// background.
		creditTabBtn.setBackgroundDrawable(null);
		creditTabBtn.setText("信用卡");
		creditTabBtn.setTextSize(22);
		LinearLayout.LayoutParams creditTabBtnParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Both tabs are MATCH_PARENT with weight 1, so the negative leftover width is split
		// evenly. For a row W wide, each tab gets W + (W - 2W) / 2 = W / 2.
		creditTabBtnParams.weight = 1;
		topTabBtnsLayout.addView(creditTabBtn, creditTabBtnParams);

		Button debitTabBtn = new Button(context);
		debitTabBtn.setId(TOP_TAB_DEBIT_BTN_ID);
		debitTabBtn.setText("借记卡");
		debitTabBtn.setTextSize(22);
		LinearLayout.LayoutParams debitTabBtnParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		debitTabBtnParams.weight = 1;
		topTabBtnsLayout.addView(debitTabBtn, debitTabBtnParams);
		// 添加选择信用卡与借记卡页面
		ScrollView scrollViewLayout = new ScrollView(context);
		scrollViewLayout.setId(SCROLLVIEW_ID);
		RelativeLayout.LayoutParams scrollViewLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		scrollViewLayoutParams.addRule(RelativeLayout.BELOW, TOP_TAB_BTNS_LAYOUT_ID);
		chooseCardLayout.addView(scrollViewLayout, scrollViewLayoutParams);

		RelativeLayout scrollViewContainterLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams scrollViewContainterLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		scrollViewLayout.addView(scrollViewContainterLayout, scrollViewContainterLayoutParams);

		// These params are shared by every row of both lists: a 1 px separator, a 24x56 px logo
		// box, a 30 px-wide logo view, and a name area with a 16 px left margin.
		LinearLayout.LayoutParams listLineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
		LinearLayout.LayoutParams bankLogoLayoutParams = new LinearLayout.LayoutParams(24, 56);
		LinearLayout.LayoutParams bankLogoLinearLayoutParams = new LinearLayout.LayoutParams(30, LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams bankNameLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		bankNameLayoutParams.leftMargin = 16;

		/**
		 * 信用卡列表
		 */
		LinearLayout creditCardsListLayout = new LinearLayout(context);
		creditCardsListLayout.setId(CREDIT_CARD_LIST_LAYOUT_ID);
		creditCardsListLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams creditCardsListLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// An empty list adds no rows, but the empty list view is still added below. Both lists
		// must be non-null, since size() is called on them.
		if (creditCard.size() > 0) {
			for (int i = 0; i < creditCard.size(); i++) {
				BankInfo mBankInfo = creditCard.get(i);
				LinearLayout creditCardItemLayout = new LinearLayout(context);
				creditCardItemLayout.setOrientation(LinearLayout.HORIZONTAL);
				creditCardItemLayout.setPadding(30, 0, 20, 0);
				creditCardItemLayout.setGravity(Gravity.CENTER_VERTICAL);

				LinearLayout creditCardItemImgLinearLayout = new LinearLayout(context);
				creditCardItemImgLinearLayout.setGravity(Gravity.CENTER);
				// 添加图片区
				ImageView creditCardItemImgView = new ImageView(context);

				// The image key is "bank_" plus the bank id in lower case. A null bank id throws
				// here.
				Bitmap logoBitmap = MyGetPicture.getBitmapPicture(context, FusionField.mResPath + "bank_" + mBankInfo.getBankId().toLowerCase());
				if (logoBitmap != null) {
					creditCardItemImgView.setImageBitmap(logoBitmap);
					creditCardItemImgView.setVisibility(View.GONE);
				} else {
					// When no bitmap is found, the id is logged and the empty ImageView is still
					// added, so the row keeps its logo slot.
					LogUtil.d("没有图片的银行对于的Id", mBankInfo.getBankId());
				}
				creditCardItemImgLinearLayout.addView(creditCardItemImgView, bankLogoLinearLayoutParams);
				creditCardItemLayout.addView(creditCardItemImgLinearLayout, bankLogoLayoutParams);
				// 添加名称区
				TextView creditCardItemNameView = new TextView(context);
				creditCardItemNameView.setText(mBankInfo.getBankName());
				creditCardItemNameView.setTextSize(20);
				creditCardItemNameView.setTextColor(0xff404040);
				creditCardItemNameView.setGravity(Gravity.CENTER_VERTICAL);
				creditCardItemLayout.addView(creditCardItemNameView, bankNameLayoutParams);
				setOnClick(creditCardItemLayout, mBankInfo);
				// A separator goes before every row except the first. For 3 banks that makes 2
				// lines and 5 children in all.
				if (i > 0 && i < creditCard.size()) {
					TextView creditCardItemLine = new TextView(context);
					creditCardItemLine.setBackgroundColor(0xffcfcfcf);
					creditCardsListLayout.addView(creditCardItemLine, listLineParams);
				}

				creditCardsListLayout.addView(creditCardItemLayout, listItemParam);

			}
		}
		scrollViewContainterLayout.addView(creditCardsListLayout, creditCardsListLayoutParams);
		// The credit list starts as GONE. Because both lists fill the same container, only the
		// debit list shows until the visibility changes.
		creditCardsListLayout.setVisibility(View.GONE);
		/**
		 * 借记卡列表
		 */
		LinearLayout debitCardsListLayout = new LinearLayout(context);
		debitCardsListLayout.setId(DEBIT_CARD_LIST_LAYOUT_ID);
		debitCardsListLayout.setOrientation(LinearLayout.VERTICAL);

		RelativeLayout.LayoutParams debitCardsListLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		if (debitCard.size() > 0) {
			for (int i = 0; i < debitCard.size(); i++) {
				BankInfo mBankInfo = debitCard.get(i);
				// Orientation is not set, so the LinearLayout default of horizontal applies, the
				// same as the credit rows.
				LinearLayout debitCardItemLayout = new LinearLayout(context);
				debitCardItemLayout.setPadding(30, 0, 20, 0);
				debitCardItemLayout.setGravity(Gravity.CENTER_VERTICAL);

				LinearLayout debitCardItemImgLinearLayout = new LinearLayout(context);
				debitCardItemImgLinearLayout.setGravity(Gravity.CENTER);
				// 添加图片区
				ImageView debitCardItemImgView = new ImageView(context);
				debitCardItemImgView.setImageBitmap(MyGetPicture.getBitmapPicture(context,FusionField.mResPath + "bank_"
						+ mBankInfo.getBankId().toLowerCase()));
				debitCardItemImgView.setVisibility(View.GONE);
				debitCardItemImgLinearLayout.addView(debitCardItemImgView, bankLogoLinearLayoutParams);
				debitCardItemLayout.addView(debitCardItemImgLinearLayout, bankLogoLayoutParams);
				// 添加名称区
				TextView debitCardItemNameView = new TextView(context);
				debitCardItemNameView.setText(mBankInfo.getBankName());
				debitCardItemNameView.setTextSize(20);
				debitCardItemNameView.setTextColor(0xff404040);
				debitCardItemNameView.setGravity(Gravity.CENTER_VERTICAL);
				debitCardItemLayout.addView(debitCardItemNameView, bankNameLayoutParams);
				setOnClick(debitCardItemLayout, mBankInfo);
				if (i > 0 && i < debitCard.size()) {
					TextView debitCardItemLine = new TextView(context);
					debitCardItemLine.setBackgroundColor(0xffcfcfcf);
					debitCardsListLayout.addView(debitCardItemLine, listLineParams);
				}

				debitCardsListLayout.addView(debitCardItemLayout, listItemParam);
			}
		}
		// The debit list is left visible and drawn over the hidden credit list.
		scrollViewContainterLayout.addView(debitCardsListLayout, debitCardsListLayoutParams);
		return chooseCardLayout;
	}

	/**
	 * Attaches a listener that passes both the row and the BankInfo it captured. mOnclickListener
	 * is checked when the click happens, so a null listener turns clicks into no-ops.
	 */
	public void setOnClick(LinearLayout itemLayout, final BankInfo info) {
		itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnclickListener != null) {
					mOnclickListener.doClick(itemLayout, info);
				}
			}
		});
	}

	/**
	 * Receives the clicked row and its BankInfo, for rows from either list, despite the parameter
	 * name.
	 */
	public interface ClickListener {
		public void doClick(LinearLayout creditCardItemLayout, BankInfo item);
	}
}
