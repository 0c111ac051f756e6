/*
 * Builds the card-choice screen in code: a title bar, a two-button tab row, and a ScrollView
 * holding one vertical list of credit banks and one of debit banks. Both lists sit at the same
 * spot in the scroll container, and the debit list starts GONE, so the credit list is the one seen
 * first. Each bank becomes a tappable row wired through setOnClick. Taps are forwarded to the
 * ClickListener stored by the latest getChooseCardLayout call.
 */
package com.brilavia.ui.layout480_800;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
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
 * 绑定卡选择的布局
 * 
 */
public class ChooseCardLayout {
	/**
	 * The ids 130000 to 130006 are used by this screen's views; the title and tab-row ids are also
	 * anchors for BELOW rules.
	 */
	public static final int TOP_TITLE_LAYOUT = 130000;
	public static final int TOP_TAB_BTNS_LAYOUT_ID = 130001;
	public static final int TOP_TAB_CREDIT_BTN_ID = 130002;
	public static final int TOP_TAB_DEBIT_BTN_ID = 130003;
	public static final int SCROLLVIEW_ID = 130004;
	public static final int CREDIT_CARD_LIST_LAYOUT_ID = 130005;
	public static final int DEBIT_CARD_LIST_LAYOUT_ID = 130006;
	/**
	 * Read when a row is tapped, not when it is built. A later getChooseCardLayout call on the
	 * same instance therefore redirects taps on rows made earlier, and a null listener makes taps
	 * do nothing.
	 */
	private ClickListener mOnclickListener;

	/**
	 * 选择卡的布局
	 * 
	 * @param context
	 *            上下文
	 * @param mCredit
	 *            信用卡的列表
	 * @param mDebit
	 *            储蓄卡（借记卡）的列表
	 */
	public RelativeLayout getChooseCardLayout(final Activity context, final ArrayList<BankInfo> mCredit, final ArrayList<BankInfo> mDebit,
			ClickListener onclickListener) {
		mOnclickListener = onclickListener;
		// 返回值
		RelativeLayout chooseCardLayout = new RelativeLayout(context);
		// 设置背景图片
		chooseCardLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bg"));

		// 银行卡列表每一项的布局参数
		RelativeLayout.LayoutParams listItemParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 90);
		// Text size for every bank-name row in both lists; the tab buttons set their own size of
		// 18.
		int txtSize = 18;

		// 头布局
		RelativeLayout topLayout = new TopLayout().getTopLayout(context);
		topLayout.setId(TOP_TITLE_LAYOUT);
		RelativeLayout.LayoutParams topLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		chooseCardLayout.addView(topLayout, topLayoutParam);

		// 首部的选项卡布局
		LinearLayout topTabButtonLayout = new LinearLayout(context);
		topTabButtonLayout.setId(TOP_TAB_BTNS_LAYOUT_ID);
		topTabButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams topTabButtonLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		topTabButtonLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT);
		chooseCardLayout.addView(topTabButtonLayout, topTabButtonLayoutParams);

		// 首部的信用卡选项
		Button creditTabBtn = new Button(context);
		creditTabBtn.setId(TOP_TAB_CREDIT_BTN_ID);
		// Only the credit tab has its background cleared; the debit tab keeps the default button
		// background.
		creditTabBtn.setBackgroundDrawable(null);
		creditTabBtn.setText("信用卡");
		creditTabBtn.setTextSize(18);
		LinearLayout.LayoutParams creditTabBtnParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Both tabs have FILL_PARENT width and weight 1, so LinearLayout splits the row into two
		// equal halves.
		creditTabBtnParams.weight = 1;
		topTabButtonLayout.addView(creditTabBtn, creditTabBtnParams);

		// 首部的借记卡选项
		Button debitTabBtn = new Button(context);
		debitTabBtn.setId(TOP_TAB_DEBIT_BTN_ID);
		debitTabBtn.setText("借记卡");
		debitTabBtn.setTextSize(18);
		LinearLayout.LayoutParams debitTabBtnParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		debitTabBtnParams.weight = 1;
		topTabButtonLayout.addView(debitTabBtn, debitTabBtnParams);

		// scrollView
		ScrollView scrollViewLayout = new ScrollView(context);
		scrollViewLayout.setId(SCROLLVIEW_ID);
		RelativeLayout.LayoutParams scrollViewLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// Placed below the tab row and filling the rest of the screen.
		scrollViewLayoutParams.addRule(RelativeLayout.BELOW, TOP_TAB_BTNS_LAYOUT_ID);
		chooseCardLayout.addView(scrollViewLayout, scrollViewLayoutParams);

		// ScrollView里面的容器布局
		RelativeLayout scrollViewContainterLayout = new RelativeLayout(context);
		// Holds both lists. Neither list gets a position rule, so they overlap at the top-left and
		// visibility decides which one is seen.
		RelativeLayout.LayoutParams scrollViewContainterLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollViewLayout.addView(scrollViewContainterLayout, scrollViewContainterLayoutParams);

		// Each of these params objects is passed to many views across both loops instead of being
		// built per row.
		LinearLayout.LayoutParams listLineParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 1);
		// The logo container is 16 px wide while the ImageView inside asks for 20 px; the logo
		// images are set GONE below in any case.
		LinearLayout.LayoutParams bankLogoLayoutParams = new LinearLayout.LayoutParams(16, LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams bankLogoLinearLayoutParams = new LinearLayout.LayoutParams(20, LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams bankNameLayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		bankNameLayoutParams.leftMargin = 20;

		// 信用卡列表的布局
		LinearLayout creditCardsListLayout = new LinearLayout(context);
		creditCardsListLayout.setId(CREDIT_CARD_LIST_LAYOUT_ID);
		creditCardsListLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams creditCardsListLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// An empty list adds only the empty container, and a null list throws NullPointerException
		// on size().
		if (mCredit.size() > 0) {
			for (int i = 0; i < mCredit.size(); i++) {
				BankInfo bank = mCredit.get(i);
				LinearLayout creditCardItemLayout = new LinearLayout(context);
				creditCardItemLayout.setOrientation(LinearLayout.HORIZONTAL);
				creditCardItemLayout.setPadding(26, 0, 20, 0);
				creditCardItemLayout.setGravity(Gravity.CENTER_VERTICAL);
				LinearLayout logoLayout = new LinearLayout(context);
				logoLayout.setGravity(Gravity.CENTER);
				ImageView bankLogo = new ImageView(context);
				// The picture name is mResPath + "bank_" + the lowercased bank id, so an id "ABC"
				// gives "bank_abc". A null bank id throws NullPointerException here.
				bankLogo.setImageBitmap(MyGetPicture.getBitmapPicture(context, FusionField.mResPath + "bank_" + bank.getBankId().toLowerCase()));
				bankLogo.setVisibility(View.GONE);
				logoLayout.addView(bankLogo, bankLogoLinearLayoutParams);
				creditCardItemLayout.addView(logoLayout, bankLogoLayoutParams);
				TextView bankName = new TextView(context);
				bankName.setText(bank.getBankName());
				bankName.setTextSize(txtSize);
				bankName.setTextColor(Color.rgb(64, 64, 64));
				bankName.setGravity(Gravity.CENTER_VERTICAL);
				creditCardItemLayout.addView(bankName, bankNameLayoutParams);
				setOnClick(creditCardItemLayout, bank);

				// A 1 px (207, 207, 207) line goes before every row except the first; i < size
				// holds throughout the loop, so only i > 0 decides. Three banks give row, line,
				// row, line, row.
				if (i > 0 && i < mCredit.size()) {
					TextView listLine = new TextView(context);
					listLine.setBackgroundColor(Color.rgb(207, 207, 207));
					creditCardsListLayout.addView(listLine, listLineParams);
				}
				// The same listItemParam instance, with its fixed 90 px height, is used for every
				// row.
				creditCardsListLayout.addView(creditCardItemLayout, listItemParam);
			}
		}
		scrollViewContainterLayout.addView(creditCardsListLayout, creditCardsListLayoutParams);

		// 储蓄卡列表的布局
		LinearLayout debitCardsListLayout = new LinearLayout(context);
		debitCardsListLayout.setId(DEBIT_CARD_LIST_LAYOUT_ID);
		debitCardsListLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams debitCardsListLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		if (mDebit.size() > 0) {
			for (int i = 0; i < mDebit.size(); i++) {
				BankInfo bank = mDebit.get(i);
				LinearLayout debitCardItemLayout = new LinearLayout(context);
				// Orientation is not set, so this row uses LinearLayout's default horizontal
				// layout like the credit rows; its left padding is 30 px against 26 px for credit
				// rows.
				debitCardItemLayout.setPadding(30, 0, 20, 0);
				debitCardItemLayout.setGravity(Gravity.CENTER_VERTICAL);
				LinearLayout logoLayout = new LinearLayout(context);
				logoLayout.setGravity(Gravity.CENTER);
				ImageView bankLogo = new ImageView(context);
				bankLogo.setImageBitmap(MyGetPicture.getBitmapPicture(context, FusionField.mResPath + "bank_" + bank.getBankId().toLowerCase()));
				bankLogo.setVisibility(View.GONE);
				logoLayout.addView(bankLogo, bankLogoLinearLayoutParams);
				debitCardItemLayout.addView(logoLayout, bankLogoLayoutParams);
				TextView bankName = new TextView(context);
				bankName.setText(bank.getBankName());
				bankName.setTextSize(txtSize);
				bankName.setTextColor(Color.rgb(64, 64, 64));
				bankName.setGravity(Gravity.CENTER_VERTICAL);
				debitCardItemLayout.addView(bankName, bankNameLayoutParams);
				setOnClick(debitCardItemLayout, bank);

				// Same separator rule as the credit list: n banks give n − 1 lines.
				if (i > 0 && i < mDebit.size()) {
					TextView listLine = new TextView(context);
					listLine.setBackgroundColor(Color.rgb(207, 207, 207));
					debitCardsListLayout.addView(listLine, listLineParams);
				}
				debitCardsListLayout.addView(debitCardItemLayout, listItemParam);
			}
		}
		scrollViewContainterLayout.addView(debitCardsListLayout, debitCardsListLayoutParams);
		// Hidden after it is added, so the credit list shows first; this class attaches no
		// listeners to the tab buttons.
		debitCardsListLayout.setVisibility(View.GONE);

		return chooseCardLayout;
	}

	/**
	 * 处理item的点击事件
	 */
	public void setOnClick(final LinearLayout itemLayout, final BankInfo bank) {
		// The row and its BankInfo are captured as finals, so each tap reports the bank that row
		// was built from.
		itemLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Checked at tap time, so rows built while no listener was set still work once one
				// is stored.
				if(mOnclickListener!=null){
					mOnclickListener.doClick(itemLayout, bank);
				}
			}
		});
	}

	/**
	 * Callback for row taps; doClick receives the tapped row view and the BankInfo it was built
	 * from.
	 */
	public interface ClickListener {
		public void doClick(LinearLayout itemLayout, BankInfo bank);
	}
}
