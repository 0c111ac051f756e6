/*
 * Builds the card-selection screen in code as a title bar, a two-button tab strip and a ScrollView
 * holding two stacked vertical lists, one for credit cards and one for debit cards. Each list gets
 * one row per BankInfo, showing a logo slot and the bank name, with a 1 px divider before every
 * row except the first. A click on any row is forwarded through setOnClick to the ClickListener
 * stored on this instance. The credit list is created GONE while the debit list stays visible;
 * both fill the same container, and nothing here switches between them or wires up the tab
 * buttons.
 */
package com.brilavia.ui.layout600_1024;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.bean.BankInfo;
import com.brilavia.tools.FusionField;
import com.brilavia.tools.log.LogUtil;
import com.brilavia.ui.MyGetPicture;

import java.util.ArrayList;

public class ChooseCardLayout {


	/**
	 * 顶部TAB按键
	 */

	public static final int TOP_TITLE_LAYOUT = 130000;
	/**
	 * IDs used as anchors for the BELOW rules in getChooseCardLayout: the tab strip sits below
	 * TOP_TITLE_LAYOUT, and the scroll view sits below TOP_TAB_BTNS_LAYOUT_ID.
	 */
	public static final int TOP_TAB_BTNS_LAYOUT_ID = 130001;
	public static final int TOP_TAB_CREDIT_BTN_ID = 130002;
	public static final int TOP_TAB_DEBIT_BTN_ID = 130003;

	/**
	 * 滚动栏
	 */
	public static final int SCROLLVIEW_ID = 130004;

	/**
	 * 信用卡列表
	 */
	public static final int CREDIT_CARD_LIST_LAYOUT_ID = 130005;
	/**
	 * 借记卡列表
	 */
	public static final int DEBIT_CARD_LIST_LAYOUT_ID = 130006;

	/**
	 * Read when a row is clicked, not when rows are built, so a later call to getChooseCardLayout
	 * also retargets rows built by earlier calls; while it is null, clicks do nothing.
	 */
	private ClickListener mOnclickListener;

	/**
	 * 选择卡模块
	 * 
	 * @param context
	 *            上下文
	 * @param infoCredit
	 *            信用卡list
	 * @param infoDebit
	 *            借记卡list
	 * @param onclickListener
	 *            列表项点击回调
	 */
	public RelativeLayout getChooseCardLayout(final Activity context,
			ArrayList<BankInfo> infoCredit, ArrayList<BankInfo> infoDebit,
			ClickListener onclickListener) {
		// Both lists must be non-null because size() is called on them; an empty list yields a
		// list layout with no rows.
		this.mOnclickListener = onclickListener;
		
		RelativeLayout ChooseCardLayout = new RelativeLayout(context);
		// 设置背景
		ChooseCardLayout.setBackgroundDrawable(MyGetPicture
				.getDrawablePicture(context, FusionField.mResPath
						+ "a00000bg"));
		
		//图标的宽度
		int bankLogoLayoutWidth = 30;
		//左边图标框的宽度
		int bankLogoWidth = 24;
		//左边间隔
		int textViewleftMargin = 16;
		//每个item的padding设置
		int listItemPadding = 30;
		
		//银行名称字体大小
		int bankNameTextSize = 20;
		//边框的颜色
		int listLineColor = 0XFFcfcfcf;
		
		//存放文字颜色
		int textColor = 0xFF404040;
		
		//每个选择卡的初始高度
		int listItemHeight = 96;
		
		//tab按钮字体大小
		int textSize = 22;
		
		
		
		
		//---------Layout参数的设定-----------------------------
		//bank logo 框的参数的设定
		LinearLayout.LayoutParams bankLogoLayoutParams = new LinearLayout.LayoutParams(
				bankLogoWidth, 56);
		
		
		//list里面的阴影线
		LinearLayout.LayoutParams listLineParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 1);
		
		//银行图标的参数设定
		LinearLayout.LayoutParams bankLogoLinearLayoutParams = new LinearLayout.LayoutParams(
				bankLogoLayoutWidth, LayoutParams.WRAP_CONTENT);
		
		
		//银行名称的参数设定
		LinearLayout.LayoutParams bankNameLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		// These parameter objects are shared: the same instance is passed to the matching view in
		// every row, so changing one after building alters that view in all rows of both lists.
		bankNameLayoutParams.leftMargin = textViewleftMargin;

		//List item 个体的大小
		RelativeLayout.LayoutParams listItemParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, listItemHeight);

		
		//---------Layout参数的设定-----------------------------

		// 1 ------------工作区域 顶部标题区----------------------
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(context);
		// The tab strip's BELOW rule names this ID.
		topTitleLayout.setId(TOP_TITLE_LAYOUT);

		LayoutParams topTitleLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		ChooseCardLayout.addView(topTitleLayout, topTitleLayoutParams);
		// 1 ------------工作区域 顶部标题区----------------------

		// 2 顶部分类tab 按钮

		// 布局
		{

			LinearLayout topTabBtnsLayout = new LinearLayout(context);
			topTabBtnsLayout.setId(TOP_TAB_BTNS_LAYOUT_ID);
			// 单向线型
			topTabBtnsLayout.setOrientation(LinearLayout.HORIZONTAL);

			RelativeLayout.LayoutParams topTabBtnsLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			topTabBtnsLayoutParams.addRule(RelativeLayout.BELOW,
					TOP_TITLE_LAYOUT);
			ChooseCardLayout.addView(topTabBtnsLayout, topTabBtnsLayoutParams);

			{
				// 信用卡
				Button creditTabBtn = new Button(context);
				creditTabBtn.setId(TOP_TAB_CREDIT_BTN_ID);
				// Only the credit tab has its background removed; the debit tab keeps the default
				// button background.
				creditTabBtn.setBackgroundDrawable(null);
				creditTabBtn.setText("信用卡");
				creditTabBtn.setTextSize(textSize);

				LinearLayout.LayoutParams creditTabBtnParams = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				// Both tabs have FILL_PARENT width and weight 1, and equal weights split the strip
				// in half, for example 300 px each across 600 px.
				creditTabBtnParams.weight = 1;
				topTabBtnsLayout.addView(creditTabBtn, creditTabBtnParams);
			}
			{
				// 借记卡

				Button debitTabBtn = new Button(context);
				debitTabBtn.setId(TOP_TAB_DEBIT_BTN_ID);
				debitTabBtn.setText("借记卡");
				debitTabBtn.setTextSize(textSize);

				LinearLayout.LayoutParams debitTabBtnParams = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				debitTabBtnParams.weight = 1;
				topTabBtnsLayout.addView(debitTabBtn, debitTabBtnParams);
			}
		}

		// 3 ------------ 工作区域 全部内容区 start ----------------------
		ScrollView scrollViewLayout = new ScrollView(context);
		scrollViewLayout.setId(SCROLLVIEW_ID);

		LayoutParams scrollViewLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollViewLayoutParams.addRule(RelativeLayout.BELOW,
				TOP_TAB_BTNS_LAYOUT_ID);
		ChooseCardLayout.addView(scrollViewLayout, scrollViewLayoutParams);

		// A ScrollView takes a single child, so both lists go into this container.
		RelativeLayout scrollViewContainterLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams scrollViewContainterLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollViewLayout.addView(scrollViewContainterLayout,
				scrollViewContainterLayoutParams);

		{
			// 信用卡列表 的控制
			LinearLayout creditCardListLayout = new LinearLayout(context);
			creditCardListLayout.setId(CREDIT_CARD_LIST_LAYOUT_ID);
			creditCardListLayout.setOrientation(LinearLayout.VERTICAL);
			// Both lists are FILL_PARENT with no rules, so they occupy the same spot at the
			// container's top-left; which one shows depends only on visibility.
			scrollViewContainterLayout.addView(creditCardListLayout,
							new RelativeLayout.LayoutParams(
									LayoutParams.FILL_PARENT,
									LayoutParams.FILL_PARENT));

							if (infoCredit.size() > 0) {
								for (int i = 0; i < infoCredit.size(); i++) {
									final BankInfo bank = infoCredit.get(i);
									LinearLayout ll = new LinearLayout(context);
									ll.setOrientation(LinearLayout.HORIZONTAL);
									int dimension = listItemPadding;
									ll.setPadding(dimension, 0, 20, 0);
									ll.setGravity(Gravity.CENTER_VERTICAL);

									// 画一个图片框
									LinearLayout imageLinearLayout = new LinearLayout(context);
									imageLinearLayout.setGravity(Gravity.CENTER);
									
									
									ImageView bankLogo = new ImageView(context);

									// The logo is looked up by resource name, "bank_" plus the
									// lower-cased bank id, so each BankInfo needs a non-null id;
									// when the image is found it is set and then hidden, and when
									// it is missing the id is logged and the ImageView is left
									// empty.
									Bitmap bitmap = MyGetPicture.getBitmapPicture(context, FusionField.mResPath+"bank_"+bank.getBankId().toLowerCase());
									if (bitmap != null) {
										bankLogo.setImageBitmap(bitmap);
										bankLogo.setVisibility(View.GONE);
									} else {
										LogUtil.d("没有图片的银行对于的Id", bank.getBankId());
									}
									imageLinearLayout.addView(bankLogo,bankLogoLinearLayoutParams);
									// The logo's own params ask for 30 px width inside a 24x56 px
									// wrapper that centers its content.
									ll.addView(imageLinearLayout, bankLogoLayoutParams);

									TextView bankName = new TextView(context);

									bankName.setText(bank.getBankName());
									
									bankName.setTextSize(bankNameTextSize);
									bankName.setTextColor(textColor);
									bankName.setGravity(Gravity.CENTER_VERTICAL);
									ll.addView(bankName, bankNameLayoutParams);

									setOnClick(ll, bank);

									// A divider is added before every row except the first, so n
									// cards give n rows and n - 1 lines; for example, 3 cards give
									// row, line, row, line, row.
									if(i > 0 && i<infoCredit.size()){
										// 加上线
										TextView listLine = new TextView(context);
										listLine.setBackgroundColor(listLineColor);
										
										//大小设定
										creditCardListLayout.addView(listLine, listLineParams);
										
									}
									
									// Each row is a fixed 96 px tall, with 30 px left and 20 px
									// right padding.
									creditCardListLayout.addView(ll, listItemParam);

								}
							}
							
							// Hidden after it is filled, leaving the debit list as the one visible
							// at start.
							creditCardListLayout.setVisibility(View.GONE);

		}

		{
			// 借记卡列表 的控制
			LinearLayout debitCardListLayout = new LinearLayout(context);
			debitCardListLayout.setId(DEBIT_CARD_LIST_LAYOUT_ID);
			debitCardListLayout.setOrientation(LinearLayout.VERTICAL);
			scrollViewContainterLayout.addView(debitCardListLayout,
					new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
							LayoutParams.FILL_PARENT));

			if (infoDebit.size() > 0) {
				for (int i = 0; i < infoDebit.size(); i++) {
					final BankInfo bank = infoDebit.get(i);
					// No orientation is set here, and LinearLayout defaults to horizontal, so this
					// row lays out the same way as a credit row.
					LinearLayout ll = new LinearLayout(context);
					ll.setPadding(listItemPadding, 0, 20, 0);
					ll.setGravity(Gravity.CENTER_VERTICAL);

							// 画一个图片框
							LinearLayout imageLinearLayout = new LinearLayout(context);
							imageLinearLayout.setGravity(Gravity.CENTER);
							
							
							ImageView bankLogo = new ImageView(context);

								// Unlike in the credit list, the bitmap is set without a null
								// check, and the logo is hidden in every case.
								bankLogo.setImageBitmap(MyGetPicture.getBitmapPicture(context, FusionField.mResPath+"bank_"+bank.getBankId().toLowerCase()));
							bankLogo.setVisibility(View.GONE);
							imageLinearLayout.addView(bankLogo,bankLogoLinearLayoutParams);
							ll.addView(imageLinearLayout, bankLogoLayoutParams);

					TextView bankName = new TextView(context);

					bankName.setText(bank.getBankName());
					bankName.setTextSize(bankNameTextSize);
					bankName.setTextColor(textColor);
					bankName.setGravity(Gravity.CENTER_VERTICAL);
					ll.addView(bankName, bankNameLayoutParams);

					setOnClick(ll, bank);
					
					// 加上线
					if(i > 0 && i<infoDebit.size()){
						TextView listLine = new TextView(context);
						listLine.setBackgroundColor(listLineColor);
						//大小设定
						debitCardListLayout.addView(listLine, listLineParams);
					}
					
					debitCardListLayout.addView(ll, listItemParam);

				}
			}
		}

		return ChooseCardLayout;
	}

	
	
	/**
	 * 设置响应的点击事件
	 * @param ll
	 * @param bank
	 */
	public void setOnClick(final LinearLayout ll, final BankInfo bank){
		// The anonymous listener captures ll and bank, so each row reports its own view and
		// BankInfo.
		ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != mOnclickListener) {
					mOnclickListener.doClick(ll, bank);
				}
			}
		});
	}

	/**
	 * Callback receiving the clicked row's LinearLayout and the BankInfo that row was built from.
	 */
	public interface ClickListener {
		public void doClick(LinearLayout ll, BankInfo bank);
	}
}
