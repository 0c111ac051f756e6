/*
 * Builds a bank chooser screen from two bank lists. The screen has a title bar, two equally wide
 * tab buttons for credit and debit cards, and a scroll view holding one vertical list per card
 * type. Both lists fill the same container with no placement rules, so they overlap; the credit
 * list starts hidden and the debit list shows. Each bank row gets a click handler that reads the
 * mOnclickListener field when tapped and passes it the row and its BankInfo. That field is
 * reassigned on every build call, so rows from earlier calls on the same instance report to the
 * latest listener.
 */
package com.brilavia.ui.layout240_320;

import android.app.Activity;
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
import com.brilavia.ui.MyGetPicture;

import java.util.ArrayList;

public class ChooseCardLayout {

	public static final int TOP_TITLE_LAYOUT = 130000;

	public static final int TOP_TAB_BTNS_LAYOUT_ID = 130001;
	public static final int TOP_TAB_CREDIT_BTN_ID = 130002;
	public static final int TOP_TAB_DEBIT_BTN_ID = 130003;

	public static final int SCROLLVIEW_ID = 130004;

	public static final int CREDIT_CARD_LIST_LAYOUT_ID = 130005;
	public static final int DEBIT_CARD_LIST_LAYOUT_ID = 130006;
	/**
	 * The listener is set at the start of getChooseCardLayout and read only inside the row click
	 * handlers; it may be null.
	 */
	private ClickListener mOnclickListener;

	public RelativeLayout getChooseCardLayout(Activity context,
			ArrayList<BankInfo> infoCredit, ArrayList<BankInfo> infoDebit,
			ClickListener onclickListener) {
		mOnclickListener = onclickListener;
		RelativeLayout mainLayout = new RelativeLayout(context);
		mainLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				context, FusionField.mResPath + "a00000bg"));

		// Both lists must be non-null, since size() is called on each. An empty list yields an
		// empty, rowless list layout.
		int listSize = infoCredit.size();

		// One params object is reused for every row in both lists, so each row is 48 px high;
		// editing it changes all rows at once.
		RelativeLayout.LayoutParams listItemParam = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 48);

		// ////////top
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(context);
		topTitleLayout.setId(TOP_TITLE_LAYOUT);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		mainLayout.addView(topTitleLayout, layoutParams);

		LinearLayout topTabBtnsLayout = new LinearLayout(context);
		topTabBtnsLayout.setId(TOP_TAB_BTNS_LAYOUT_ID);
		topTabBtnsLayout.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams topTabBtnsLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 40);
		topTabBtnsLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT);
		mainLayout.addView(topTabBtnsLayout, topTabBtnsLayoutParams);

		Button creditTabBtn = new Button(context);
		creditTabBtn.setId(TOP_TAB_CREDIT_BTN_ID);
		// Only the credit tab has its background cleared; the debit tab keeps the default button
		// background.
		creditTabBtn.setBackgroundDrawable(null);
		creditTabBtn.setText("信用卡");
		creditTabBtn.setTextSize(16);
		LinearLayout.LayoutParams creditTabBtnParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Both tabs ask for full width with equal weight 1, so the horizontal layout splits the 40
		// px bar into two equal halves.
		creditTabBtnParams.weight = 1f;
		topTabBtnsLayout.addView(creditTabBtn, creditTabBtnParams);

		Button debitTabBtn = new Button(context);
		debitTabBtn.setId(TOP_TAB_DEBIT_BTN_ID);
		debitTabBtn.setText("借记卡");
		debitTabBtn.setTextSize(16);
		LinearLayout.LayoutParams debitTabBtnParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		debitTabBtnParams.weight = 1f;
		topTabBtnsLayout.addView(debitTabBtn, debitTabBtnParams);

		ScrollView scrollViewLayout = new ScrollView(context);
		scrollViewLayout.setId(SCROLLVIEW_ID);
		RelativeLayout.LayoutParams scrollViewLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The scroll view fills the height below the tab bar; the tab bar and scroll view are
		// siblings in mainLayout.
		scrollViewLayoutParams.addRule(RelativeLayout.BELOW,
				TOP_TAB_BTNS_LAYOUT_ID);
		mainLayout.addView(scrollViewLayout, scrollViewLayoutParams);

		RelativeLayout scrollViewContainterLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams scrollViewContainterLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollViewLayout.addView(scrollViewContainterLayout,
				scrollViewContainterLayoutParams);
		// These divider, logo and name params are also shared by every row in both lists.
		LinearLayout.LayoutParams listLineParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 1);
		LinearLayout.LayoutParams bankLogoLayoutParams = new LinearLayout.LayoutParams(
				16, 32);
		LinearLayout.LayoutParams bankLogoLinearLayoutParams = new LinearLayout.LayoutParams(
				18, LayoutParams.WRAP_CONTENT);
		ImageView bankLogo;
		LinearLayout.LayoutParams bankNameLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		bankNameLayoutParams.leftMargin = 16;
		LinearLayout creditCardsListLayout = new LinearLayout(context);
		creditCardsListLayout.setId(CREDIT_CARD_LIST_LAYOUT_ID);
		creditCardsListLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams creditCardsListLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		if (listSize > 0) {
			for (int i = 0; i < listSize; i++) {
				final BankInfo bank = infoCredit.get(i);
				final LinearLayout creditCardItemLayout = new LinearLayout(
						context);
				creditCardItemLayout.setOrientation(LinearLayout.HORIZONTAL);
				creditCardItemLayout.setPadding(30, 0, 20, 0);
				creditCardItemLayout.setGravity(Gravity.CENTER_VERTICAL);

				LinearLayout logoLayout = new LinearLayout(context);
				logoLayout.setGravity(Gravity.CENTER);

				bankLogo = new ImageView(context);
				// The logo is loaded from the resource path plus "bank_" and the lower-cased bank
				// id, so a null bank id throws. The image is still loaded, but the logo is hidden
				// right after.
				bankLogo.setImageBitmap(MyGetPicture.getBitmapPicture(context,
						FusionField.mResPath + "bank_"
								+ bank.getBankId().toLowerCase()));
				bankLogo.setVisibility(View.GONE);
				logoLayout.addView(bankLogo, bankLogoLinearLayoutParams);
				creditCardItemLayout.addView(logoLayout, bankLogoLayoutParams);

				TextView bankName = new TextView(context);
				bankName.setText(bank.getBankName());
				bankName.setTextSize(14);
				bankName.setTextColor(0xff404040);
				bankName.setGravity(Gravity.CENTER_VERTICAL);
				creditCardItemLayout.addView(bankName, bankNameLayoutParams);

				final int rrr = i;
				// Rows are tapped as a whole; the handler carries this row and its bank.
				setOnClick(creditCardItemLayout, bank);

				// A divider is added before every row except the first, so n rows give n - 1
				// lines. For example, 3 banks produce row, line, row, line, row.
				if (rrr > 0 && rrr < listSize) {
					TextView listLine = new TextView(context);
					listLine.setBackgroundColor(0xFFCFCFCF);
					creditCardsListLayout.addView(listLine, listLineParams);
				}

				creditCardsListLayout.addView(creditCardItemLayout,
						listItemParam);
			}
		}
		scrollViewContainterLayout.addView(creditCardsListLayout,
				creditCardsListLayoutParams);
		// The credit list starts hidden, so the debit list, which overlaps it, is what shows
		// first; switching tabs means toggling the visibility of these two ids.
		creditCardsListLayout.setVisibility(View.GONE);

		LinearLayout debitCardsListLayout = new LinearLayout(context);
		debitCardsListLayout.setId(DEBIT_CARD_LIST_LAYOUT_ID);
		debitCardsListLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams debitCardsListLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		if (infoDebit.size() > 0) {
			for (int i = 0; i < infoDebit.size(); i++) {
				final BankInfo bank = infoDebit.get(i);
				LinearLayout debitCardItemLayout = new LinearLayout(context);
				// No orientation is set here, and LinearLayout defaults to horizontal, so debit
				// rows lay out like the credit rows.
				debitCardItemLayout.setPadding(30, 0, 20, 0);
				debitCardItemLayout.setGravity(Gravity.CENTER_VERTICAL);

				LinearLayout logoLayout = new LinearLayout(context);
				logoLayout.setGravity(Gravity.CENTER);

				bankLogo = new ImageView(context);
				bankLogo.setImageBitmap(MyGetPicture.getBitmapPicture(context,
						FusionField.mResPath + "bank_"
								+ bank.getBankId().toLowerCase()));
				bankLogo.setVisibility(View.GONE);
				logoLayout.addView(bankLogo, bankLogoLinearLayoutParams);
				debitCardItemLayout.addView(logoLayout, bankLogoLayoutParams);

				TextView bankName = new TextView(context);
				bankName.setText(bank.getBankName());
				bankName.setTextSize(14);
				bankName.setTextColor(0xff404040);
				bankName.setGravity(Gravity.CENTER_VERTICAL);
				debitCardItemLayout.addView(bankName, bankNameLayoutParams);

				final int rrr = i;
				setOnClick(debitCardItemLayout, bank);

				if (rrr > 0 && rrr < infoDebit.size()) {
					TextView listLine = new TextView(context);
					listLine.setBackgroundColor(0xFFCFCFCF);
					debitCardsListLayout.addView(listLine, listLineParams);
				}

				debitCardsListLayout.addView(debitCardItemLayout,
						listItemParam);
			}
		}
		scrollViewContainterLayout.addView(debitCardsListLayout,
				debitCardsListLayoutParams);

		return mainLayout;
	}

	/**
	 * Wraps the row in a click listener that looks up mOnclickListener at click time, not when the
	 * listener is attached.
	 */
	public void setOnClick(final LinearLayout itemLayout, final BankInfo info) {

		itemLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no listener set, taps do nothing.
				if (mOnclickListener != null) {
					mOnclickListener.doClick(itemLayout, info);
				}

			}
		});
	}

	/**
	 * Callback for a chosen bank; it receives the tapped row view and the BankInfo it was built
	 * from.
	 */
	public interface ClickListener {

		void doClick(LinearLayout bankInfoLinearLayout, BankInfo bankInfo);
	}
}
