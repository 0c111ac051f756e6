/*
 * Builds a bank picker screen in code: a title bar, a row of two equal-width tabs labelled credit
 * card and debit card, and a scroll view below them. The scroll view holds one vertical bank list
 * per tab. Both lists occupy the same spot in the scroll container, so visibility decides which
 * one shows, and the credit list starts GONE. Every bank row is wired through setOnClick to the
 * ClickListener given to getChooseCardLayout, which is stored in mOnclickListener and read only
 * when a row is clicked.
 */
package com.brilavia.ui.layout720_1280;

import android.app.Activity;
import android.graphics.Bitmap;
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

/**
 * The only state is the listener field, which is replaced each time a layout is built.
 */
public class ChooseCardLayout {
	
	/**
	 * Ids come from the 1300xx block; the tab row, the scroll view and the two lists use them for
	 * RelativeLayout rules.
	 */
	public static final int TOP_TITLE_LAYOUT = 130000;
	public static final int TOP_TAB_BTNS_LAYOUT_ID = 130001;
	public static final int TOP_TAB_CREDIT_BTN_ID = 130002;
	public static final int TOP_TAB_DEBIT_BTN_ID = 130003;
	public static final int SCROLLVIEW_ID = 130004;
	public static final int CREDIT_CARD_LIST_LAYOUT_ID = 130005;
	public static final int DEBIT_CARD_LIST_LAYOUT_ID = 130006;
	
	/**
	 * Since click handlers read this field when clicked, rows built by an earlier call on the same
	 * instance report to whichever listener was passed last; a null value makes row clicks do
	 * nothing.
	 */
	private ClickListener mOnclickListener;
	
	/**
	 * infoCredit and infoDebit must be non-null, and every BankInfo needs a non-null bank id
	 * because it is lowercased. An empty list still produces its container, just with no rows.
	 */
	public RelativeLayout getChooseCardLayout(Activity context,
			ArrayList<BankInfo> infoCredit,
			ArrayList<BankInfo> infoDebit,
			ClickListener listener) {
		
		mOnclickListener = listener;
		
		RelativeLayout layout = new RelativeLayout(context);
		layout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000bg"));
		// One full-width, 96-pixel-high params object is passed for every row of both lists;
		// LinearLayout does not accept RelativeLayout params, so it converts the object for each
		// row it adds.
		RelativeLayout.LayoutParams listItemParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 96);
		
		// 添加布局
		{
			RelativeLayout topLayout = new TopLayout().getTopLayout(context);
			
			topLayout.setId(TOP_TITLE_LAYOUT);
			RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layout.addView(topLayout, topLayoutParams);
		}
		
		/** 信用卡,借记卡按钮*/{
			LinearLayout topTabBtnsLayout = new LinearLayout(context);
			topTabBtnsLayout.setId(TOP_TAB_BTNS_LAYOUT_ID);
			topTabBtnsLayout.setOrientation(LinearLayout.HORIZONTAL);
			RelativeLayout.LayoutParams topTabBtnsLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			topTabBtnsLayoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT);
			layout.addView(topTabBtnsLayout,topTabBtnsLayoutParams);
			
			Button creditTabBtn = new Button(context);
			creditTabBtn.setId(TOP_TAB_CREDIT_BTN_ID);
			// Only the credit tab has its default button background removed; the debit tab keeps
			// its own.
			creditTabBtn.setBackgroundDrawable(null);
			creditTabBtn.setText("信用卡");
			creditTabBtn.setTextSize(22);
			LinearLayout.LayoutParams creditTabBtnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Both tabs are FILL_PARENT with weight 1, and that weight splits the horizontal row
			// into two equal halves.
			creditTabBtnParams.weight = 1;
			topTabBtnsLayout.addView(creditTabBtn, creditTabBtnParams);
			
			Button debitTabBtn = new Button(context);
			debitTabBtn.setId(TOP_TAB_DEBIT_BTN_ID);
			debitTabBtn.setText("借记卡");
			debitTabBtn.setTextSize(22);
			LinearLayout.LayoutParams debitTabBtnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			debitTabBtnParams.weight = 1;
			topTabBtnsLayout.addView(debitTabBtn, debitTabBtnParams);
		}
		
		/** 中部内容*/{
			ScrollView scrollViewLayout = new ScrollView(context);
			scrollViewLayout.setId(SCROLLVIEW_ID);
			RelativeLayout.LayoutParams scrollViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
			scrollViewLayoutParams.addRule(RelativeLayout.BELOW, TOP_TAB_BTNS_LAYOUT_ID);
			layout.addView(scrollViewLayout,scrollViewLayoutParams);
			
			RelativeLayout  scrollViewContainterLayout = new RelativeLayout(context);
			RelativeLayout.LayoutParams scrollViewContainterLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
			scrollViewLayout.addView(scrollViewContainterLayout,scrollViewContainterLayoutParams);
			
			// list line
			LinearLayout.LayoutParams listLineParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 1);
			
			// bank logo layout param
			LinearLayout.LayoutParams bankLogoLayoutParams = new LinearLayout.LayoutParams(24, 56);
			// bank logo layout param
			LinearLayout.LayoutParams bankLogoLinearLayoutParams = new LinearLayout.LayoutParams(30, RelativeLayout.LayoutParams.WRAP_CONTENT);
			
			// This object and the three declared just above are shared by every row of both lists,
			// so editing one changes all rows. The logo wrapper is 24x56 pixels, the image inside
			// it is 30 pixels wide, and the bank name takes the rest after a 16-pixel left margin.
			LinearLayout.LayoutParams bankNameLayoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			bankNameLayoutParams.leftMargin = 16;
			{
				LinearLayout creditCardsListLayout = new LinearLayout(context);
				creditCardsListLayout.setId(CREDIT_CARD_LIST_LAYOUT_ID);
				creditCardsListLayout.setOrientation(LinearLayout.VERTICAL);
				RelativeLayout.LayoutParams creditCardsListLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
				// The size check only skips the loop; the container is attached either way.
				if(infoCredit.size() > 0){
					for(int i=0;i<infoCredit.size();i++){
						final BankInfo bank = infoCredit.get(i);
						final LinearLayout creditCardItemLayout = new LinearLayout(context);
						creditCardItemLayout.setOrientation(LinearLayout.HORIZONTAL);
						creditCardItemLayout.setPadding(30, 0, 20, 0);
						creditCardItemLayout.setGravity(Gravity.CENTER_VERTICAL);
						
						LinearLayout logoLayout = new LinearLayout(context);
						logoLayout.setGravity(Gravity.CENTER);
						ImageView bankLogo = new ImageView(context);
						// The image name is "bank_" plus the lowercased bank id, so an id of "ABC"
						// loads "bank_abc".
						Bitmap bitmap = MyGetPicture.getBitmapPicture(context, FusionField.mResPath+"bank_"+bank.getBankId().toLowerCase());
						// A found bitmap is set and the image is then hidden; a missing one only
						// logs the bank id and leaves the image view empty and visible.
						if(bitmap!=null){
							bankLogo.setImageBitmap(bitmap);
							bankLogo.setVisibility(View.GONE);
						}else{
							LogUtil.d("没有图片的银行对于的Id",bank.getBankId());
						}
						logoLayout.addView(bankLogo, bankLogoLinearLayoutParams);
						
						creditCardItemLayout.addView(logoLayout,bankLogoLayoutParams);
						
						TextView bankName = new TextView(context);
						bankName.setText(bank.getBankName());
						bankName.setTextSize(20);
						bankName.setTextColor(0xff404040);
						bankName.setGravity(Gravity.CENTER_VERTICAL);
						
						creditCardItemLayout.addView(bankName, bankNameLayoutParams);
						// The click is bound before the row is added, and the same BankInfo
						// instance is captured for the callback.
						setOnClick(creditCardItemLayout, bank);
						
						// A separator goes in before every row except the first, so three banks
						// give row, line, row, line, row; the second test always holds inside the
						// loop.
						if(i > 0 && i < infoCredit.size()){
							TextView listLine = new TextView(context);
							listLine.setBackgroundColor(0xffcfcfcf);
							creditCardsListLayout.addView(listLine, listLineParams);
						}
						creditCardsListLayout.addView(creditCardItemLayout, listItemParam);
					}
				}
				scrollViewContainterLayout.addView(creditCardsListLayout,creditCardsListLayoutParams);
				// Only the debit list is visible at first; making a list show means switching the
				// visibility of both.
				creditCardsListLayout.setVisibility(View.GONE);
			}
			{
				LinearLayout debitCardsListLayout = new LinearLayout(context);
				debitCardsListLayout.setId(DEBIT_CARD_LIST_LAYOUT_ID);
				debitCardsListLayout.setOrientation(LinearLayout.VERTICAL);
				RelativeLayout.LayoutParams debitCardsListLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
				if(infoDebit.size() > 0){
					for(int i=0;i<infoDebit.size();i++){
						final BankInfo bank = infoDebit.get(i);
						// No orientation is set here; LinearLayout's default is horizontal, which
						// matches the credit rows.
						final LinearLayout debitCardItemLayout = new LinearLayout(context);
						debitCardItemLayout.setPadding(30, 0, 20, 0);
						debitCardItemLayout.setGravity(Gravity.CENTER_VERTICAL);
						
						LinearLayout logoLayout = new LinearLayout(context);
						logoLayout.setGravity(Gravity.CENTER);
						ImageView bankLogo = new ImageView(context);
						// Unlike the credit branch, the bitmap is set whether or not it was found,
						// and the image is always hidden.
						bankLogo.setImageBitmap(MyGetPicture.getBitmapPicture(context, FusionField.mResPath+"bank_"+bank.getBankId().toLowerCase()));
						bankLogo.setVisibility(View.GONE);
						logoLayout.addView(bankLogo,bankLogoLinearLayoutParams);
						
						debitCardItemLayout.addView(logoLayout, bankLogoLayoutParams);
						
						TextView bankName = new TextView(context);
						bankName.setText(bank.getBankName());
						bankName.setTextSize(20);
						bankName.setTextColor(0xff404040);
						bankName.setGravity(Gravity.CENTER_VERTICAL);

						debitCardItemLayout.addView(bankName, bankNameLayoutParams);
						setOnClick(debitCardItemLayout, bank);
						
						if(i > 0 && i < infoDebit.size()){
							TextView listLine = new TextView(context);
							listLine.setBackgroundColor(0xffcfcfcf);
							debitCardsListLayout.addView(listLine, listLineParams);
						}
						debitCardsListLayout.addView(debitCardItemLayout, listItemParam);
					}
				}
				// The debit list is added last, so it sits above the credit list at the same
				// position.
				scrollViewContainterLayout.addView(debitCardsListLayout,debitCardsListLayoutParams);
			}
		}
		
		return layout;
	}
	
	/**
	 * Any LinearLayout can be bound this way; the click reports that layout and the given BankInfo
	 * to the current listener.
	 */
	public void setOnClick(final LinearLayout itemLayout, final BankInfo info) {
		itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read at click time rather than when the handler is created, so
				// it can change after the rows are built.
				if(ChooseCardLayout.this.mOnclickListener!=null){
					ChooseCardLayout.this.mOnclickListener.doClick(itemLayout, info);
				}
			}
		});
	}
	
	/**
	 * Receives the clicked row view together with the BankInfo that was bound to it.
	 */
	public interface ClickListener{
		public void doClick(LinearLayout itemLayout,BankInfo bank);
	}
}
