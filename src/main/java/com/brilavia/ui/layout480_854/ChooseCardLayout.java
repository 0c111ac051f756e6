/*
 * Builds a card-picking screen: a title bar, a row of two tab buttons, and a ScrollView whose
 * container holds one vertical list of credit-card rows and one of debit-card rows. Both lists are
 * added with no position rules, so they overlap at the container's top. The debit list starts
 * GONE, and switching between the lists is left to whoever holds the returned tree and its ids.
 * Each row is a clickable LinearLayout that reports itself and its BankInfo through the
 * ClickListener stored by getChooseCardLayout.
 */
package com.brilavia.ui.layout480_854;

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

/**
 * 选择卡支付UI布局
 */
public class ChooseCardLayout
{
	/**
	 * View ids 130000 to 130006. The tab row and the ScrollView are placed with BELOW rules that
	 * reference these values.
	 */
	public final static int TOP_TITLE_LAYOUT = 130000;

	public final static int TOP_TAB_BTNS_LAYOUT_ID = 130001;

	public final static int TOP_TAB_CREDIT_BTN_ID = 130002;

	public final static int TOP_TAB_DEBIT_BTN_ID = 130003;

	public final static int SCROLLVIEW_ID = 130004;

	public final static int CREDIT_CARD_LIST_LAYOUT_ID = 130005;

	public final static int DEBIT_CARD_LIST_LAYOUT_ID = 130006;

	/**
	 * Set by getChooseCardLayout and read at click time, so every row built by this instance
	 * reports to the listener from the latest call. If the listener is null, clicks do nothing.
	 */
	private ClickListener mOnclickListener;

	/**
	 * Callback for a tapped row. It receives the row's own layout and the BankInfo the row was
	 * built from.
	 */
	public interface ClickListener
	{
		void doClick(LinearLayout itemLayout, BankInfo bank);
	}

	/**
	 * Both lists must be non-null. An empty list yields an empty container that is still added.
	 * Each call builds a new tree and replaces the stored listener.
	 */
	public RelativeLayout getChooseCardLayout(Activity context, ArrayList<BankInfo> infoCredit, ArrayList<BankInfo> infoDebit,
			ClickListener onclickListener)
	{
		mOnclickListener = onclickListener;

		RelativeLayout frameLayouts = new RelativeLayout(context);
		frameLayouts.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bg"));

		// One LayoutParams object, full width and 90 px tall, is reused for every row in both
		// lists, so a change to it affects all rows.
		RelativeLayout.LayoutParams listItemParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 90);

		RelativeLayout topLayout = new TopLayout().getTopLayout(context);
		topLayout.setId(TOP_TITLE_LAYOUT);
		RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		frameLayouts.addView(topLayout, topLayoutParams);

		LinearLayout topTabBtnsLayout = new LinearLayout(context);
		topTabBtnsLayout.setId(TOP_TAB_BTNS_LAYOUT_ID);
		topTabBtnsLayout.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams topTabBtnsLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		topTabBtnsLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT);
		frameLayouts.addView(topTabBtnsLayout, topTabBtnsLayoutParams);

		Button creditTabBtn = new Button(context);
		creditTabBtn.setId(TOP_TAB_CREDIT_BTN_ID);
		creditTabBtn.setBackgroundDrawable(null);
		creditTabBtn.setText("信用卡");
		creditTabBtn.setTextSize(18);
		LinearLayout.LayoutParams creditTabBtnParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Both tabs use FILL_PARENT width with weight 1, so they split the row into equal halves.
		creditTabBtnParams.weight = 1;
		topTabBtnsLayout.addView(creditTabBtn, creditTabBtnParams);

		Button debitTabBtn = new Button(context);
		debitTabBtn.setId(TOP_TAB_DEBIT_BTN_ID);
		debitTabBtn.setText("借记卡");
		debitTabBtn.setTextSize(18);
		LinearLayout.LayoutParams debitTabBtnParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		debitTabBtnParams.weight = 1;
		topTabBtnsLayout.addView(debitTabBtn, debitTabBtnParams);

		ScrollView scrollViewLayout = new ScrollView(context);
		scrollViewLayout.setId(SCROLLVIEW_ID);
		RelativeLayout.LayoutParams scrollViewLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollViewLayoutParams.addRule(RelativeLayout.BELOW, TOP_TAB_BTNS_LAYOUT_ID);
		frameLayouts.addView(scrollViewLayout, scrollViewLayoutParams);

		RelativeLayout scrollViewContainterLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams scrollViewContainterLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		scrollViewLayout.addView(scrollViewContainterLayout, scrollViewContainterLayoutParams);

		LinearLayout.LayoutParams listLineParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 1);
		// These shared params set the row's columns: a 16-px logo wrapper, a 20-px logo inside it,
		// and a name filling the rest after a 20-px left margin.
		LinearLayout.LayoutParams bankLogoLayoutParams = new LinearLayout.LayoutParams(16, LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams bankLogoLinearLayoutParams = new LinearLayout.LayoutParams(20, LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams bankNameLayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		bankNameLayoutParams.leftMargin = 20;

		/**
		 * 信用卡布局
		 */
		LinearLayout creditCardsListLayout = new LinearLayout(context);
		creditCardsListLayout.setId(CREDIT_CARD_LIST_LAYOUT_ID);
		creditCardsListLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams creditCardsListLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		/**
		 * 接口里面的信用卡列表项
		 */
		if (infoCredit.size() > 0)
		{
			for (int i = 0; i < infoCredit.size(); i++)
			{
				final BankInfo bank = infoCredit.get(i);

				final LinearLayout creditCardItemLayout = new LinearLayout(context);
				creditCardItemLayout.setOrientation(LinearLayout.HORIZONTAL);
				creditCardItemLayout.setPadding(26, 0, 20, 0);
				creditCardItemLayout.setGravity(Gravity.CENTER_VERTICAL);

				// 用一个LinearLayout包住ImageView使其居中
				LinearLayout logoLayout = new LinearLayout(context);
				logoLayout.setGravity(Gravity.CENTER);
				// 卡类型logo图片
				ImageView bankLogo = new ImageView(context);
				// The logo bitmap name is "bank_" plus the lowercased bank id, and a null id would
				// throw NullPointerException here. The image is then set GONE, but its 16-px
				// wrapper still takes space. Each name therefore starts after the 26-px padding,
				// the 16-px wrapper and the 20-px margin.
				bankLogo.setImageBitmap(MyGetPicture.getBitmapPicture(context, FusionField.mResPath + "bank_" + bank.getBankId().toLowerCase()));
				bankLogo.setVisibility(View.GONE);
				logoLayout.addView(bankLogo, bankLogoLinearLayoutParams);
				creditCardItemLayout.addView(logoLayout, bankLogoLayoutParams);

				// 卡名称
				TextView bankName = new TextView(context);
				bankName.setText(bank.getBankName());
				bankName.setTextSize(18);
				bankName.setTextColor(0xFF404040);
				bankName.setGravity(Gravity.CENTER_VERTICAL);
				creditCardItemLayout.addView(bankName, bankNameLayoutParams);

				setOnClick(creditCardItemLayout, bank);

				// A separator goes in before every row except the first, so n rows get n - 1
				// lines. For three cards the order is row, line, row, line, row.
				if (i > 0 && i < infoCredit.size())
				{
					// 加线
					TextView listLine = new TextView(context);
					listLine.setBackgroundColor(0xFFCFCFCF);
					creditCardsListLayout.addView(listLine, listLineParams);
				}
				creditCardsListLayout.addView(creditCardItemLayout, listItemParam);
			}
		}
		scrollViewContainterLayout.addView(creditCardsListLayout, creditCardsListLayoutParams);

		/**
		 * 借记卡布局
		 */
		LinearLayout debitCardsListLayout = new LinearLayout(context);
		debitCardsListLayout.setId(DEBIT_CARD_LIST_LAYOUT_ID);
		debitCardsListLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams debitCardsListLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		/**
		 * 借记卡接口列表
		 */
		if (infoDebit.size() > 0)
		{
			for (int i = 0; i < infoDebit.size(); i++)
			{
				final BankInfo bank = infoDebit.get(i);

				final LinearLayout debitCardItemLayout = new LinearLayout(context);
				// No orientation is set, so the row uses LinearLayout's default horizontal. Its
				// left padding is 30, against 26 for the credit rows.
				debitCardItemLayout.setPadding(30, 0, 20, 0);
				debitCardItemLayout.setGravity(Gravity.CENTER_VERTICAL);

				// 用一个LinearLayout包住ImageView使其居中
				LinearLayout logoLayout = new LinearLayout(context);
				logoLayout.setGravity(Gravity.CENTER);
				// 卡类型logo图片
				ImageView bankLogo = new ImageView(context);
				bankLogo.setImageBitmap(MyGetPicture.getBitmapPicture(context, FusionField.mResPath + "bank_" + bank.getBankId().toLowerCase()));
				bankLogo.setVisibility(View.GONE);
				logoLayout.addView(bankLogo, bankLogoLinearLayoutParams);
				debitCardItemLayout.addView(logoLayout, bankLogoLayoutParams);

				// 卡名称
				TextView bankName = new TextView(context);
				bankName.setText(bank.getBankName());
				bankName.setTextSize(18);
				bankName.setTextColor(0xFF404040);
				bankName.setGravity(Gravity.CENTER_VERTICAL);
				debitCardItemLayout.addView(bankName, bankNameLayoutParams);

				setOnClick(debitCardItemLayout, bank);

				// Same separator rule as the credit list: lines come only between rows.
				if (i > 0 && i < infoDebit.size())
				{
					// 加线
					TextView listLine = new TextView(context);
					listLine.setBackgroundColor(0xFFCFCFCF);
					debitCardsListLayout.addView(listLine, listLineParams);
				}
				debitCardsListLayout.addView(debitCardItemLayout, listItemParam);
			}
		}
		scrollViewContainterLayout.addView(debitCardsListLayout, debitCardsListLayoutParams);
		// Hidden so only the credit list shows at first. Both lists share the same spot, so
		// showing this one without hiding the other would draw them over each other.
		debitCardsListLayout.setVisibility(View.GONE);

		return frameLayouts;
	}

	/**
	 * Attaches a listener to one row that forwards the row and its bank to mOnclickListener. The
	 * captured final parameters keep each row bound to its own BankInfo.
	 */
	public void setOnClick(final LinearLayout itemLayout, final BankInfo bank)
	{
		itemLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (mOnclickListener != null)
				{
					mOnclickListener.doClick(itemLayout, bank);
				}
			}
		});

	}
}
