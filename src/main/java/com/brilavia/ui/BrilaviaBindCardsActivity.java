/*
 * Shows the cards in the shared FusionField.mBindCardInfo list as checkbox rows and unbinds the
 * checked ones through BankUnBindService. onCreate picks a screen-size layout, builds the rows and
 * wires the buttons. Each checkbox change re-reads the selection to enable or disable the delete
 * button. A delete click joins the chosen short PANs and bank IDs with '#' and hands them to
 * request under HANDLER_METHOD_ID_DELETE_CARD; requestContent passes them on to deleteBindedCard.
 * deleteBindedCard posts a Message whose what value picks a branch in handlerMessage, which trims
 * the shared list and rebuilds the rows. mSelectedCards carries the chosen cards from the
 * selection step through to that removal.
 */
package com.brilavia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.BaseActivity;
import com.brilavia.R;
import com.brilavia.bean.CardInfo;
import com.brilavia.interfaceVo.bankunbind.BankUnBindRequest;
import com.brilavia.interfaceVo.bankunbind.BankUnBindResponse;
import com.brilavia.interfaceVo.bankunbind.BankUnBindService;
import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionCode;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.layout240_320.BindCardsLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description :绑定银行卡列表界面
 */
public class BrilaviaBindCardsActivity extends BaseActivity implements View.OnClickListener
{
	private static final String TAG = ">>>>>QmoneyBindCardsActivity<<<<<";

	/**
	 * Message codes for handlerMessage; the other two local codes are offsets of this one, giving
	 * 0, 1, 2 and 4.
	 */
	private static final int HANDLER_ID_DELETE_SUCCESS = 0x00;

	private static final int HANDLER_ID_DELETE_FAIL = HANDLER_ID_DELETE_SUCCESS + 1;
	
	private static final int HANDLER_ID_REFRESH_CARDS_LIST = HANDLER_ID_DELETE_SUCCESS + 2;
	
	private static final int HANDLER_ID_DELETE_SUCCESS_MULTI = HANDLER_ID_DELETE_SUCCESS + 4;

	/**
	 * Passed to request with the selected card data and matched in requestContent to run the
	 * unbind call.
	 */
	private static final int HANDLER_METHOD_ID_DELETE_CARD = 1000;

	private TextView mBackBtn;
	private TextView mCancelBtn;
	private TextView mSettingBtn;

	private Button mUseNewCardToPayBtn;

	private LinearLayout mBankListLayout;
	/**
	 * One checkbox per entry of FusionField.mBindCardInfo, in the same index order;
	 * getSelectdShortsPanAndBankIds reads a checkbox and the list entry by the same index, so the
	 * array must be rebuilt whenever the list changes.
	 */
	private CheckBox[] mBankListCheckBoxBtns = null;
	private TextView mNoBindCardsMsgTextView;
	private ScrollView mBankListScrollView = null;

	private Button mSureDeleteButton;
	
	/**
	 * Filled with the checked cards by getSelectdShortsPanAndBankIds; analysisUnBindResult drops
	 * cards the server failed to unbind, and what remains is removed from the shared list after a
	 * delete.
	 */
	private List<CardInfo> mSelectedCards = new ArrayList<CardInfo>();
	/**
	 * Card passed under the "cardInfo" extra, or the first bound card once initDataAfterQuery
	 * runs.
	 */
	private CardInfo mCardInfo;
	/**
	 * Size of the shared card list when this screen opened; backToFrontPage compares against it to
	 * tell the caller whether the list changed.
	 */
	private int mBindCardsNumBeforeDelete;
	

	@Override
	public void handlerMessage(Message msg)
	{
		switch (msg.what)
		{
			case HANDLER_ID_DELETE_SUCCESS:
			{
				dismissWaitingDialog();
				CommonUtils.getAlertDialog(BrilaviaBindCardsActivity.this, "", "删除成功", null).show();
				// removeAll drops the selected cards from the shared list by CardInfo equality;
				// the refresh message then rebuilds the rows from what remains.
				FusionField.mBindCardInfo.removeAll(mSelectedCards);
				sendEmptyMessage(HANDLER_ID_REFRESH_CARDS_LIST);
			}
				break;

			case HANDLER_ID_DELETE_FAIL:
			{
				dismissWaitingDialog();
				// For this code msg.obj holds the server's response message, set in
				// deleteBindedCard.
				CommonUtils.getAlertDialog(BrilaviaBindCardsActivity.this, "", msg.obj.toString(), null).show();
			}
				break;
			case HANDLER_ID_REFRESH_CARDS_LIST:
			{
				// An empty list after a delete switches to the no-cards view instead of an empty
				// list.
				if(!FusionField.mBindCardInfo.isEmpty())
					showBankListByQueryResult();
				else
					showNoBindCardMsg();
			}
				break;
			case HANDLER_ID_DELETE_SUCCESS_MULTI:
			{
				dismissWaitingDialog();
				// The result is the last four digits of each failed card, each followed by '#',
				// for example "1234#5678#"; split ignores the trailing empty entry, giving two
				// numbers.
				String resultStr = analysisUnBindResult((BankUnBindResponse)msg.obj);
				if(!TextUtils.isEmpty(resultStr))
				{
					String[] shortPanEndNums = resultStr.split("#");
					if(shortPanEndNums != null  && shortPanEndNums.length > 0)
					{
						StringBuilder builder = new StringBuilder();
						// Builds one notice naming every failed card, e.g. 您尾号为1234 、
						// 5678的卡解除绑定失败，请稍后再试 for two failures.
						builder.append("您尾号为");
						for (int i = 0; i < shortPanEndNums.length; i++)
						{
							if(i < shortPanEndNums.length)
							{
								builder.append(shortPanEndNums[i]);
								if(i != shortPanEndNums.length - 1)
									builder.append(" 、 ");
							}
						}
						builder.append("的卡解除绑定失败，请稍后再试");
						CommonUtils.getAlertDialog(this, "", builder.toString(), null).show();
					}
				}else
				{
					CommonUtils.getAlertDialog(BrilaviaBindCardsActivity.this, "", "删除成功", null).show();
				}
				// analysisUnBindResult has already taken the failed cards out of mSelectedCards,
				// so only cards that were unbound leave the list.
				FusionField.mBindCardInfo.removeAll(mSelectedCards);
				sendEmptyMessage(HANDLER_ID_REFRESH_CARDS_LIST);
			}
			break;

			case FusionCode.NET_ERROE_ID:
			{
				dismissWaitingDialog();
				CommonUtils.getAlertDialog(BrilaviaBindCardsActivity.this, "",
						"网络连接错误，请稍候重新尝试", null).show();
			}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// initData must run first because it sets the content view that initView looks up.
		initData();
		initView();
		initListener();
	}

	private void initData()
	{
		// Registered with the activity manager here; backToFrontPage pops it again before
		// finishing.
		mActivityManager.pushActivity(this);

		// The first bucket whose width and height limits both hold wins, so order matters:
		// 600x1024 fails 540x960 and 640x960 on width or height and lands on the 600x1024 layout,
		// and anything above 800x1280 uses the 800x1280 layout.
		if (FusionField.mScreenWidth <= 240 && FusionField.mScreenHeight <= 320)
		{
			setContentView(new BindCardsLayout().getBindCardsLayout(this));
		} else if (FusionField.mScreenWidth <= 320 && FusionField.mScreenHeight <= 480)
		{
			setContentView(new com.brilavia.ui.layout320_480.BindCardsLayout().getBindCardsLayout(this));
		} else if (FusionField.mScreenWidth <= 480 && FusionField.mScreenHeight <= 800)
		{
			setContentView(new com.brilavia.ui.layout480_800.BindCardsLayout().getBindCardsLayout(this));
		} else if (FusionField.mScreenWidth <= 480 && FusionField.mScreenHeight <= 854)
		{
			setContentView(new com.brilavia.ui.layout480_854.BindCardsLayout().getBindCardsLayout(this));
		} else if (FusionField.mScreenWidth <= 540 && FusionField.mScreenHeight <= 960)
		{
			setContentView(new com.brilavia.ui.layout540_960.BindCardsLayout().getBindCardsLayout(this));
		} else if (FusionField.mScreenWidth <= 640 && FusionField.mScreenHeight <= 960)
		{
			setContentView(new com.brilavia.ui.layout640_960.BindCardsLayout().getBindCardsLayout(this));
		} else if (FusionField.mScreenWidth <= 600 && FusionField.mScreenHeight <= 1024)
		{
			setContentView(new com.brilavia.ui.layout600_1024.BindCardsLayout().getBindCardsLayout(this));
		} else if (FusionField.mScreenWidth <= 720 && FusionField.mScreenHeight <= 1280)
		{
			setContentView(new com.brilavia.ui.layout720_1280.BindCardsLayout().getBindCardsLayout(this));
		} else if (FusionField.mScreenWidth <= 800 && FusionField.mScreenHeight <= 1280)
		{
			setContentView(new com.brilavia.ui.layout800_1280.BindCardsLayout().getBindCardsLayout(this));
		} else
		// 其他所有按缺省的来
		{
			setContentView(new com.brilavia.ui.layout800_1280.BindCardsLayout().getBindCardsLayout(this));
		}
		
		// Extras can be absent, in which case mCardInfo stays null.
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null)
		{
			mCardInfo = (CardInfo)bundle.getSerializable("cardInfo");
		}
		// Snapshot taken before any delete so a later size difference shows cards were removed.
		mBindCardsNumBeforeDelete = FusionField.mBindCardInfo.size();
	}

	private void initView()
	{
		mBackBtn = (TextView) findViewById(R.id.headwidget_backbtn);
		mCancelBtn = (TextView) findViewById(R.id.headwidget_cancelbtn);
		mSettingBtn = (TextView) findViewById(R.id.headwidget_settingbtn);

		mBackBtn.setVisibility(View.VISIBLE);
		mCancelBtn.setVisibility(View.GONE);
		mSettingBtn.setVisibility(View.GONE);

		mSureDeleteButton = (Button) findViewById(R.id.bind_cards_newcard_btn_sureDelete);
		// Disabled until at least one checkbox is checked; refreshBottomBtn toggles it afterwards.
		mSureDeleteButton.setEnabled(false);

		mUseNewCardToPayBtn = (Button) findViewById(R.id.bind_cards_newcard_btn_usenewcardpay);

		mBankListLayout = (LinearLayout) findViewById(R.id.bind_cards_newcard_bankList_linearLayout);
		mBankListScrollView = (ScrollView) findViewById(R.id.bind_cards_newcard_bankList_Scroll);

		mNoBindCardsMsgTextView = (TextView) findViewById(R.id.bind_cards_noBindCards_msg_textview);

		if (FusionField.mBindCardInfo.isEmpty())
		{ // 如果用户没有绑单银行卡
			showNoBindCardMsg();
		}else {
			showBankListByQueryResult();
		}
	}
	
	
	private void initListener()
	{
		mBackBtn.setOnClickListener(this);
		mUseNewCardToPayBtn.setOnClickListener(this);
		mSureDeleteButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.bind_cards_newcard_btn_sureDelete:
			{
				String[] selectdShortsPanAndBankIds = getSelectdShortsPanAndBankIds();
				// Both strings are non-empty exactly when at least one card is checked.
				if(!TextUtils.isEmpty(selectdShortsPanAndBankIds[0]) && !TextUtils.isEmpty(selectdShortsPanAndBankIds[1]) )
				{
					String noticeMsg = "删除中，请稍候...";
			        this.showWaitingDialog(noticeMsg);
			        // The two-element array travels as the request object; requestContent casts it
			        // back and splits it into short PANs and bank IDs.
			        this.request(selectdShortsPanAndBankIds, noticeMsg, HANDLER_METHOD_ID_DELETE_CARD);
				}else {
					CommonUtils.getAlertDialog(this, "", "请选择您要删除的银行卡", null).show();
				}
			}
				break;
			case R.id.bind_cards_newcard_btn_usenewcardpay:
			{	
				jumpToUseNewCardPage();
			}
				break;
			case R.id.headwidget_backbtn:
			{
				backToFrontPage();
			}
				break;
		}
	}

	/**
	 * @Description:取第一张绑定卡作为当前卡信息
	 */
	private void initDataAfterQuery()
	{
		// If the list is empty or its first entry is null, mCardInfo keeps its current value.
		if(!FusionField.mBindCardInfo.isEmpty()){
			CardInfo cardInfo = FusionField.mBindCardInfo.get(0);
			if (cardInfo != null)
			{
				mCardInfo = cardInfo;
			}
		}
	}

	/**
	 * @Description:显示绑定银行卡列表
	 */
	private void showBankListByQueryResult()
	{
		// Sized to the current list on every call, so after a delete the indices again match
		// FusionField.mBindCardInfo.
		mBankListCheckBoxBtns = new CheckBox[FusionField.mBindCardInfo.size()];

		// Defaults that the screen-size branches below replace; these buckets are coarser than
		// initData's, e.g. a 540x960 screen falls into the 800x1280 branch and gets 100-pixel
		// rows, 54x54 logos and 18-point text.
		RelativeLayout.LayoutParams listLineLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 90);
		LinearLayout.LayoutParams listLineParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 1);
		LinearLayout.LayoutParams bankCheckBoxLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams bankLogoLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		bankLogoLayoutParams.leftMargin = 10;
		LinearLayout.LayoutParams bankNameLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		bankNameLayoutParams.leftMargin = 14;

		int textSize = 18;
		if (FusionField.mScreenWidth <= 240 && FusionField.mScreenHeight <= 320)
		{
			listLineLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 50);
			bankLogoLayoutParams.leftMargin = 6;
			bankNameLayoutParams.leftMargin = 8;
			textSize = 14;
		} else if (FusionField.mScreenWidth <= 320 && FusionField.mScreenHeight <= 480)
		{
			listLineLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 60);
			bankLogoLayoutParams = new LinearLayout.LayoutParams(32, 32);
			bankLogoLayoutParams.leftMargin = 6;
			bankNameLayoutParams.leftMargin = 8;
			textSize = 14;
		} else if (FusionField.mScreenWidth <= 480 && FusionField.mScreenHeight <= 800)
		{
			listLineLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 90);
			bankLogoLayoutParams.leftMargin = 10;
			bankNameLayoutParams.leftMargin = 14;
			textSize = 16;
		} else if (FusionField.mScreenWidth <= 800 && FusionField.mScreenHeight <= 1280)
		{
			bankLogoLayoutParams = new LinearLayout.LayoutParams(54, 54);
			listLineLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 100);
			bankLogoLayoutParams.leftMargin = 14;
			bankNameLayoutParams.leftMargin = 18;
			textSize = 18;
		} else
		{
			bankLogoLayoutParams = new LinearLayout.LayoutParams(54, 54);
			listLineLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 100);
			bankLogoLayoutParams.leftMargin = 14;
			bankNameLayoutParams.leftMargin = 18;
			textSize = 18;
		}

		for (int i = 0; i < FusionField.mBindCardInfo.size(); i++)
		{
			mBankListCheckBoxBtns[i] = new CheckBox(this);
		}

		// Clears the previous rows and dividers so a refresh does not append a second copy of the
		// list.
		mBankListLayout.removeAllViews();
		for (int index = 0; index < mBankListCheckBoxBtns.length; index++)
		{
			CardInfo cardInfo = FusionField.mBindCardInfo.get(index);
			final CheckBox checkBoxBtn = mBankListCheckBoxBtns[index];
			// Any check change re-evaluates the selection and so the delete button's state.
			checkBoxBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					refreshBottomBtn();
				}
				
			});
			LinearLayout bindCardItemLayout = new LinearLayout(this);
			bindCardItemLayout.setBackgroundColor(0xffffffff);
			bindCardItemLayout.setOrientation(LinearLayout.HORIZONTAL);
			bindCardItemLayout.setPadding(10, 0, 12, 0);
			bindCardItemLayout.setGravity(Gravity.CENTER_VERTICAL);
			bindCardItemLayout.addView(checkBoxBtn, bankCheckBoxLayoutParams);

			ImageView bankLogo = new ImageView(this);
			// The logo is looked up from the resource path by lowercased bank ID but set GONE, so
			// it takes no room in the row; a null bank ID would throw here.
			bankLogo.setImageBitmap(MyGetPicture.getBitmapPicture(this, FusionField.mResPath + "bank_"
					+ cardInfo.getCardBankId().toLowerCase()));
			bankLogo.setVisibility(View.GONE);
			bindCardItemLayout.addView(bankLogo, bankLogoLayoutParams);

			TextView bankName = new TextView(this);
			bankName.setText(CommonUtils.getFormatedCardInfo(cardInfo));
			bankName.setTextSize(textSize);
			bankName.setTextColor(0xff404040);
			bankName.setGravity(Gravity.CENTER_VERTICAL);
			bindCardItemLayout.addView(bankName, bankNameLayoutParams);
			
			// A divider goes before every row except the first, so n cards get n-1 dividers.
			if (index > 0 && index < mBankListCheckBoxBtns.length)
			{
				TextView listLine = new TextView(this);
				listLine.setBackgroundColor(0xffcfcfcf);
				mBankListLayout.addView(listLine, listLineParams);
			}
			mBankListLayout.addView(bindCardItemLayout, listLineLayoutParams);
		}
	}
	
	private void refreshBottomBtn(){
		
		// Besides building the strings, this call also refills mSelectedCards with the currently
		// checked cards.
		String[] selectdShortsPanAndBankIds = getSelectdShortsPanAndBankIds();
		if(!TextUtils.isEmpty(selectdShortsPanAndBankIds[0]) && !TextUtils.isEmpty(selectdShortsPanAndBankIds[1]) )
		{
			mSureDeleteButton.setEnabled(true);
		}else {
			mSureDeleteButton.setEnabled(false);
		}
	}
	
	/**
	 * @Description:显示用户没绑定银行卡信息
	 */
	private void showNoBindCardMsg()
	{
		// With no cards the list, the delete button and the back button are hidden, leaving the
		// new-card button as the way forward.
		mNoBindCardsMsgTextView.setVisibility(View.VISIBLE);
		mBankListScrollView.setVisibility(View.GONE);
		mUseNewCardToPayBtn.setVisibility(View.VISIBLE);
		mSureDeleteButton.setVisibility(View.GONE);
		mBackBtn.setVisibility(View.GONE); 
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		if (keyCode ==  KeyEvent.KEYCODE_BACK)
		{
			// With cards present the screen finishes through backToFrontPage and the key still
			// reaches super; with none the key is consumed, matching the hidden back button.
			if (FusionField.mBindCardInfo.size() > 0)
			{ 
				backToFrontPage();
			} else
				return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	
	/**
	 * @description 返回到前一个页面
	 */
	private void backToFrontPage(){
		Intent intent = new Intent(this,BrilaviaBindPayActivity.class);
		// E.g. opened with 3 cards and 1 deleted, 3 != 2, so the caller is told to refresh its
		// list.
		boolean isNeedRefreshBindCardsList = false;
		if(mBindCardsNumBeforeDelete != FusionField.mBindCardInfo.size())
		{
			isNeedRefreshBindCardsList = true;
		}
		Bundle bundle = new Bundle();
		bundle.putBoolean("isNeedRefreshBindCardsList", isNeedRefreshBindCardsList);
		intent.putExtras(bundle);
		// The result is always RESULT_CANCELED; the caller learns about deletions only through the
		// boolean extra.
		this.setResult(RESULT_CANCELED, intent);
		mActivityManager.popActivity(this);
		System.gc();
		finish();
	}

	private String[] getSelectdShortsPanAndBankIds()
	{
		// Builds two '#'-joined strings in the same order, e.g. checked rows 0 and 2 give
		// {"P0#P2", "A#C"} for short PANs P0, P2 and bank IDs A, C; with nothing checked both
		// strings are empty.
		StringBuffer deleteShortPanBuf = new StringBuffer();
		StringBuffer deleteBankIdBuf = new StringBuffer();
		if(!FusionField.mBindCardInfo.isEmpty())
		{
			int temp = 0;
			// Cleared each time so the list reflects the checkboxes at this call only.
			mSelectedCards.clear();
			// Loops over the checkbox array but reads the list by the same index, so the list must
			// not be shorter than the array.
			for (int i = 0; i < mBankListCheckBoxBtns.length; i++)
			{
				CardInfo cardInfo = FusionField.mBindCardInfo.get(i);
				if(mBankListCheckBoxBtns[i].isChecked())
				{
					mSelectedCards.add(cardInfo);
					if(temp==0)
					{
						deleteBankIdBuf.append(cardInfo.getCardBankId());
						deleteShortPanBuf.append(cardInfo.getCardShortPan());
					}
					else
					{
						deleteBankIdBuf.append("#").append(cardInfo.getCardBankId());
						deleteShortPanBuf.append("#").append(cardInfo.getCardShortPan());
					}
					temp++;
				}
			}
		}
		String deleteShortPanStr =  deleteShortPanBuf.toString();
		String deleteBankIdStr = deleteBankIdBuf.toString();
		String[] selectdShortsPanAndBankIds = new String[]{deleteShortPanStr,deleteBankIdStr};
		
		return selectdShortsPanAndBankIds;
	}

	private void deleteBindedCard(String selectdShortsPan,String selectdBankIds)
	{
		BankUnBindService service = new BankUnBindService();
		BankUnBindRequest request = new BankUnBindRequest();
		
		// Fills the request's shared fields before the card-specific fields are set.
		CommonUtils.initCommonRequestData(this, "M008", request);
		// A '#' means more than one card, so the plural setters take the joined strings; a single
		// card uses the singular setters.
		if(selectdShortsPan.contains("#")){
			request.setShortPans(selectdShortsPan);
			request.setBankIds(selectdBankIds);
		}else{
			request.setShortPan(selectdShortsPan);
			request.setBankId(selectdBankIds);
		}
		BankUnBindResponse response = service.getResponse(request, FusionField.mServerUrl);
		Message mess = new Message();

		// A "00" code with no per-card results is treated as plain success; any per-card results
		// go to the multi-card branch, which checks each one.
		if ("00".equals(response.getResponseCode()))
		{
			//请求成功
			String unBindResultStr = response.getUnbindResults();
			String[] unBindResults = TextUtils.isEmpty(unBindResultStr) == true ? null : unBindResultStr.split("#");;
			
			// An empty or missing result string yields null, which counts as full success.
			if(unBindResults == null || unBindResults.length==0){
				mess.what = HANDLER_ID_DELETE_SUCCESS;
				sendMessage(mess);
			}else{
				mess.obj = response;
				mess.what = HANDLER_ID_DELETE_SUCCESS_MULTI;
				sendMessage(mess);
			}
		} else
		{
			// Any other code passes only the message text to the failure branch, and the shared
			// list is left unchanged.
			mess.obj = response.getResponseMsg();
			mess.what = HANDLER_ID_DELETE_FAIL;
			sendMessage(mess);
		}
	}
	/**
	 * Reads the three '#'-lists from the response as parallel arrays by index; any result other
	 * than "1" counts as a failure. E.g. results "1#0" with two short PANs ending 1111 and 2222
	 * return "2222#", and that card leaves mSelectedCards. The bank ID and short PAN lists must
	 * have at least as many entries as the results.
	 */
	private String analysisUnBindResult(BankUnBindResponse response){
		String unBindResultStr = response.getUnbindResults();
		String bankIdsStr = response.getBankIds();
		String shortPansStr = response.getShortPans();
		
		
		String[] unBindResults = TextUtils.isEmpty(unBindResultStr) == true ? null : unBindResultStr.split("#");
		String[] bankIds = TextUtils.isEmpty(bankIdsStr) == true ? null : bankIdsStr.split("#");
		String[] shorPans = TextUtils.isEmpty(shortPansStr) == true ? null : shortPansStr.split("#");
		
		StringBuffer resultBuffer = new StringBuffer();
		
		for (int i = 0; i < unBindResults.length; i++)
		{
			String unBindResult = unBindResults[i];
			String shorPan = shorPans[i];
			String bankId = bankIds[i];
			if(!"1".equals(unBindResult))
			{
				CardInfo temp = null;
				// A card matches only if both bank ID and short PAN agree; when several match, the
				// last one is removed.
				for (CardInfo cardInfo : mSelectedCards)
				{
					if((cardInfo.getCardBankId().equals(bankId)) && (cardInfo.getCardShortPan().equals(shorPan)))
					{
						temp = cardInfo;
					}
				}
				if(temp!=null)
				{
					mSelectedCards.remove(temp);
				}
				
				// Takes the last four characters, so each failed short PAN needs at least four
				// characters.
				String shorPanEndNum = shorPan.substring(shorPan.length()-4);
				resultBuffer.append(shorPanEndNum).append("#");
			}
		}
		return resultBuffer.toString();
	}

	@Override
	public void requestContent(Object object, int methodID)
	{
		switch (methodID)
		{
			// Receives the array passed to request in onClick, short PANs first and bank IDs
			// second.
			case HANDLER_METHOD_ID_DELETE_CARD:
			{
				String[] selectdShortsPanAndBankIds = (String[])object;
				deleteBindedCard(selectdShortsPanAndBankIds[0],selectdShortsPanAndBankIds[1]);
			}
				break;	
		}
	}

	private void jumpToUseNewCardPage()
	{
		// Opens the order form with FusionField.orderInfo under the "orderInfo" key and finishes
		// this screen; unlike backToFrontPage it sets no result.
		mActivityManager.popAllActivityExceptOne(BrilaviaBindCardsActivity.class);
		Intent intent = new Intent(this, BrilaviaOrderFormActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("orderInfo", FusionField.orderInfo);
		intent.putExtras(bundle);
		startActivity(intent);
		System.gc();
		finish();
	}
}
