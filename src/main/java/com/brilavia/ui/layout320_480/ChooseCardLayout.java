/*
 * Builds the supported-bank list screen: a title bar, two equal-width tabs, and a ScrollView whose
 * container holds a credit-card list and a debit-card list stacked in the same place. For each
 * BankInfo in a list it builds one 60 px row with a hidden icon and the bank name, separated by 1
 * px dividers, and setOnClick routes each row's taps to the ClickListener stored from
 * getChooseCardLayout. The credit list starts GONE and the debit list visible; the public ids let
 * other code switch them.
 */
package com.brilavia.ui.layout320_480;

import android.app.Activity;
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
import com.brilavia.ui.MyGetPicture;

import java.util.ArrayList;

/**
 * 支持的银行卡列表界面
 */
public class ChooseCardLayout {

	/**
	 * Ids for this screen are in the 1300xx range, and RelativeLayout rules here resolve siblings
	 * through them.
	 */
	public static final int TOP_TITLE_LAYOUT = 130000;
	public static final int TOP_TAB_BTNS_LAYOUT_ID = 130001;
	public static final int TOP_TAB_CREDIT_BTN_ID = 130002;
	public static final int TOP_TAB_DEBIT_BTN_ID = 130003;
	public static final int SCROLLVIEW_ID = 130004;
	public static final int CREDIT_CARD_LIST_LAYOUT_ID = 130005;
	public static final int DEBIT_CARD_LIST_LAYOUT_ID = 130006;
	/**
	 * The field is overwritten on every getChooseCardLayout call, and row handlers read it at tap
	 * time, so rows built earlier by the same instance report to the latest listener.
	 */
	private ClickListener mOnclickListener;

	public RelativeLayout getChooseCardLayout(Activity context,
			ArrayList<BankInfo> infosCredit, ArrayList<BankInfo> infosDebit,
			ClickListener clickListener) {
		mOnclickListener = clickListener;
		LinearLayout.LayoutParams lp;
		RelativeLayout.LayoutParams rlp;

		RelativeLayout mainLayout = new RelativeLayout(context);
		mainLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				context, FusionField.mResPath + "a00000bg"));
		// 列表条目的布局参数
		RelativeLayout.LayoutParams listItemParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, 60);

		// 界面顶部
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(context);
		topTitleLayout.setId(TOP_TITLE_LAYOUT);
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		mainLayout.addView(topTitleLayout, rlp);

		// 界面TAB区域
		LinearLayout topTabBtnsLayout = new LinearLayout(context);
		topTabBtnsLayout.setId(TOP_TAB_BTNS_LAYOUT_ID);
		topTabBtnsLayout.setOrientation(LinearLayout.HORIZONTAL);
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT);
		mainLayout.addView(topTabBtnsLayout, rlp);

		// 信用卡
		Button topCreditTabBtn = new Button(context);
		topCreditTabBtn.setId(TOP_TAB_CREDIT_BTN_ID);
		topCreditTabBtn.setBackgroundDrawable(null);
		topCreditTabBtn.setText("信用卡");
		topCreditTabBtn.setTextSize(12);
		lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Both tabs have weight 1 in a horizontal layout, so they split the width evenly.
		lp.weight = 1;
		topTabBtnsLayout.addView(topCreditTabBtn, lp);

		// 借记卡
		Button topDebitTabBtn = new Button(context);
		topDebitTabBtn.setId(TOP_TAB_DEBIT_BTN_ID);
		topDebitTabBtn.setText("借记卡");
		topDebitTabBtn.setTextSize(12);
		lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.weight = 1;
		topTabBtnsLayout.addView(topDebitTabBtn, lp);

		// 界面中间内容
		ScrollView scrollViewLayout = new ScrollView(context);
		scrollViewLayout.setId(SCROLLVIEW_ID);
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		// The list area starts under the tab row and fills the remaining height.
		rlp.addRule(RelativeLayout.BELOW, TOP_TAB_BTNS_LAYOUT_ID);
		mainLayout.addView(scrollViewLayout, rlp);

		RelativeLayout scrollViewContainterLayout = new RelativeLayout(context);
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		scrollViewLayout.addView(scrollViewContainterLayout, rlp);

		// This 1 px params object is reused for every divider in both lists.
		lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 1);
		// The 16 px logo slot stays in the layout even though the icon inside it is GONE, so each
		// name starts 30 padding + 16 slot + 16 margin = 62 px from the row's left edge.
		LinearLayout.LayoutParams lpBankLogo = new LinearLayout.LayoutParams(
				16, 32);
		LinearLayout.LayoutParams lpBankIcon = new LinearLayout.LayoutParams(
				20, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams lpBankName = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lpBankName.leftMargin = 16;

		// 信用卡列表区域
		LinearLayout creditCardsListLayout = new LinearLayout(context);
		creditCardsListLayout.setId(CREDIT_CARD_LIST_LAYOUT_ID);
		creditCardsListLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams lpCreditCardsListLayout = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		// infosCredit must be non-null, since size() is called on it; an empty list still adds an
		// empty container below.
		if (infosCredit.size() > 0) {
			for (int i = 0; i < infosCredit.size(); i++) {
				BankInfo binfo = infosCredit.get(i);

				// 整个条目的区域
				LinearLayout listItemLayout = new LinearLayout(context);
				listItemLayout.setOrientation(LinearLayout.HORIZONTAL);
				listItemLayout.setPadding(30, 0, 20, 0);
				listItemLayout.setGravity(Gravity.CENTER_VERTICAL);
				LinearLayout bankLogoLayout = new LinearLayout(context);
				bankLogoLayout.setGravity(Gravity.CENTER);
				ImageView bankIcon = new ImageView(context);
				// Each icon is named from "bank_" plus the lower-cased bank id, so getBankId must
				// be non-null.
				bankIcon.setImageBitmap(MyGetPicture.getBitmapPicture(context,
						FusionField.mResPath + "bank_"
								+ binfo.getBankId().toLowerCase()));
				bankIcon.setVisibility(View.GONE);
				bankLogoLayout.addView(bankIcon, lpBankIcon);
				listItemLayout.addView(bankLogoLayout, lpBankLogo);
				TextView bankName = new TextView(context);
				bankName.setText(binfo.getBankName());
				bankName.setTextSize(12);
				bankName.setTextColor(0xff404040);
				bankName.setGravity(Gravity.CENTER_VERTICAL);
				listItemLayout.addView(bankName, lpBankName);

				// 设置项目点击事件
				setOnClick(listItemLayout, binfo);
				// 信用卡中间的线
				if (i > 0 && i < infosCredit.size()) {
					// A divider goes before every row except the first, so n banks give n-1 lines;
					// for three banks the order is row, line, row, line, row.
					TextView topV1 = new TextView(context);
					topV1.setBackgroundColor(0xffcfcfcf);
					creditCardsListLayout.addView(topV1, lp);
				}
				// Every row shares listItemParam, so changing that object after this call would
				// resize all rows in both lists at once.
				creditCardsListLayout.addView(listItemLayout, listItemParam);
			}
		}
		// Neither list has positioning rules, so both sit at the container's top-left and
		// visibility decides which one is seen.
		scrollViewContainterLayout.addView(creditCardsListLayout,
				lpCreditCardsListLayout);
		creditCardsListLayout.setVisibility(View.GONE);

		// 借记卡列表区域
		LinearLayout debitCardsListLayout = new LinearLayout(context);
		debitCardsListLayout.setId(DEBIT_CARD_LIST_LAYOUT_ID);
		debitCardsListLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams lpDebitCardsListLayout = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		// infosDebit must be non-null too; this loop mirrors the credit loop row for row.
		if (infosDebit.size() > 0) {
			for (int i = 0; i < infosDebit.size(); i++) {
				BankInfo binfo = infosDebit.get(i);

				// 整个条目的区域
				LinearLayout listItemLayout = new LinearLayout(context);
				listItemLayout.setPadding(30, 0, 20, 0);
				listItemLayout.setGravity(Gravity.CENTER_VERTICAL);
				LinearLayout bankLogoLayout = new LinearLayout(context);
				bankLogoLayout.setGravity(Gravity.CENTER);
				ImageView bankIcon = new ImageView(context);
				bankIcon.setImageBitmap(MyGetPicture.getBitmapPicture(context,
						FusionField.mResPath + "bank_"
								+ binfo.getBankId().toLowerCase()));
				bankIcon.setVisibility(View.GONE);
				bankLogoLayout.addView(bankIcon, lpBankIcon);
				listItemLayout.addView(bankLogoLayout, lpBankLogo);
				TextView bankName = new TextView(context);
				bankName.setText(binfo.getBankName());
				bankName.setTextSize(12);
				bankName.setTextColor(0xff404040);
				bankName.setGravity(Gravity.CENTER_VERTICAL);
				listItemLayout.addView(bankName, lpBankName);

				// 设置项目点击事件
				setOnClick(listItemLayout, binfo);
				// 借记卡中间的线
				if (i > 0 && i < infosDebit.size()) {
					// The same n-1 divider rule applies, reusing the shared 1 px params.
					TextView topV1 = new TextView(context);
					topV1.setBackgroundColor(0xffcfcfcf);
					debitCardsListLayout.addView(topV1, lp);
				}
				debitCardsListLayout.addView(listItemLayout, listItemParam);
			}
		}
		// Added after the credit list and left visible, so the debit list shows first.
		scrollViewContainterLayout.addView(debitCardsListLayout,
				lpDebitCardsListLayout);
		return mainLayout;
	}

	/**
	 * 设置银行点击事件
	 */
	public void setOnClick(final LinearLayout listItemLayout,
			final BankInfo binfo) {
		// The handler captures this row and its BankInfo, and taps do nothing while no listener is
		// set.
		listItemLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (mOnclickListener != null) {
					mOnclickListener.doClick(listItemLayout, binfo);
				}
			}
		});
	}

	/**
	 * doClick receives the tapped row view together with the BankInfo it was built from.
	 */
	public interface ClickListener {
		public void doClick(LinearLayout listItemLayout, BankInfo binfo);
	}
}
