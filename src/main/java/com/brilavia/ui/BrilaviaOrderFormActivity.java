/*
 * Collects a bank card number for a payment order, checks it with a card BIN query and forwards to
 * the card payment screen. onCreate runs initData, initView, initListener and initBankInfo in that
 * order. The layout and intent extras must exist before views are looked up. The shared
 * supported-bank lists in FusionField must be rebuilt before a BIN reply can be matched. The
 * number is typed on a custom keyboard, spaced in groups of four and kept encrypted in
 * mEncryptedCardNum; the next button starts a request whose outcome returns as a Message to
 * handlerMessage, which calls matchBankAndJump to pick the bank and open the payment activity.
 */
package com.brilavia.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.BaseActivity;
import com.brilavia.bean.BankInfo;
import com.brilavia.bean.CardInfo;
import com.brilavia.interfaceVo.querycardbin.CardBinRequest;
import com.brilavia.interfaceVo.querycardbin.CardBinResponse;
import com.brilavia.interfaceVo.querycardbin.CardBinService;
import com.brilavia.third.OrderInfo;
import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionCode;
import com.brilavia.tools.FusionField;
import com.brilavia.tools.encrptInput.InputEncryptUtil;

import java.util.ArrayList;

/**
 * 点击去支付后，到填写银行卡号页面
 */
public class BrilaviaOrderFormActivity extends BaseActivity implements
		View.OnClickListener
{
	/**
	 * 日志 TAG
	 */
	private static final String TAG = ">>>>>QmoneyOrderFormActivity<<<<<";
	/**
	 * 服务器返回数据，handler 消息 id
	 */
	private final static int QUERY_CARD_BIN_SUCCESS_ID = 0;
	/**
	 * The two message ids are the what values queryCardBin sets and handlerMessage switches on.
	 */
	private final static int QUERY_CARD_BIN_FAIL_ID = 1;
	/**
	 * Method id passed to request by the next button and matched in requestContent; it shares the
	 * value 0 with the success message id, but the two are compared in different switches.
	 */
	private final static int METHOD_ID_VERIFY_CARD = 0;
	/**
	 * 提交按钮可用时，银行卡输入框最小长度
	 */
	private static final int BANK_NUM_MIN_LENGTH = 13;
	/**
	 * 自定义键盘、最小化悬浮键盘对象
	 */
	private MyKeyBoard mKeyBoard = new MyKeyBoard();
	/**
	 * 滑动的距离
	 */
	public static int mSlideDistance = 220;
	/**
	 * 控件
	 */
	// 标题栏按钮：返回、取消、设置
	private TextView mBackBtn, mCancleBtn,mSettingBtn;
	// 下一步按钮
	private Button mNextBtn;
	// 卡号输入框
	private EditText mCardNumEditText;
	// 点击后选择银行卡的布局
	private RelativeLayout mChooseBankBtn;
	// 展开/收缩按钮
	private ImageButton mExpandBtn;
	// 自定义键盘显示时显示的空白布局
	private RelativeLayout mKeyboardBlankLayout;
	// 与收缩状态下一样的布局
	private RelativeLayout mDefaultOrderInfoLayout;
	// 展开状态下的完整订单信息布局
	private RelativeLayout mAllOrderInfoLayout;
	// 整个布局滚动的ScrollView
	private ScrollView mScrollView;
	// 点击选择银行卡后，选择出来的银行卡 图片+卡的种类 既cardInfo
	private TextView mBankNameTextView;
	private ImageView mBankLogoImgView;
	// 处于收缩状态时，默认显示的商品信息字段
	private TextView mDefaultProductNameTextView, mDefaultProductPriceTextView;
	// 处于展开状态时，显示的商品信息字段
	private TextView mMerchantNameTextView, mOrderTimeTextView,
			mOrderNumTextView, mProductNameTextView, mProductPriceTextView;
	/**
	 * Card number with spaces removed, encrypted with FusionField.mInputContentPassword on each
	 * text change; queryCardBin decrypts it and falls back to the visible text when the result is
	 * empty or null.
	 */
	private String mEncryptedCardNum;

	// 从上一个界面完整接受而来的商品订单信息
	private OrderInfo mOrderInfo;
	// 控件跳转时传递的值
	// 选中的银行卡信息
	private CardInfo cardInfo = new CardInfo();
	// 卡 BIN 查询返回的提示标志
	private String noticeFlag = "1";
	
	/**
	 * mDialog builds mErrorDialog; showErrorDialog creates the pair once and reuses it for later
	 * messages.
	 */
	private MyErrorDialog mDialog;
	private AlertDialog mErrorDialog;

	/**
	 * Each branch first dismisses the waiting dialog shown by the next button. On success,
	 * noticeFlag is stored in the field rather than a local because matchBankAndJump reads it for
	 * the ICBC check.
	 */
	@Override
	public void handlerMessage(Message msg)
	{
		Bundle b = null;
		switch (msg.what)
		{
		case QUERY_CARD_BIN_SUCCESS_ID:// 银行卡验证
			dismissWaitingDialog();
			b = msg.getData();
			String bankId = b.getString("bankId");// 银行号
			String cardType = b.getString("cardType");// 银行卡类别：借记卡：2、信用卡：1
			 noticeFlag = b.getString("noticeFlag");// 提示标志
			matchBankAndJump(cardType,bankId);
			break;
		case QUERY_CARD_BIN_FAIL_ID:// 银行卡验证失败
			dismissWaitingDialog();
			b = msg.getData();
			String responseMsg = b.getString("responseMsg");
			Log.d(TAG, "银行卡验证信息 " + responseMsg);
			CommonUtils.getAlertDialog(BrilaviaOrderFormActivity.this, "", responseMsg, null).show();
			break;
		case FusionCode.NET_ERROE_ID:// 网络错误
			dismissWaitingDialog();
			CommonUtils.getAlertDialog(BrilaviaOrderFormActivity.this, "", "网络连接错误，请稍候重新尝试", null).show();
			break;
		// Any what value other than the three handled ones is ignored.
		default:
			break;
		}

	}

	// 卡号格式化时避免重复处理的标志
	private boolean isReallyChange = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		initData();
		initView();
		initListener();
		// Clears the shared lists before refilling them, so recreating this page does not
		// duplicate entries.
		initBankInfo();
	}

	/**
	 * 按屏幕尺寸设置布局，并获取上一个界面传来的订单信息和银行卡信息
	 */
	private void initData()
	{

		// Registered here and popped again in finishAndBack.
		mActivityManager.pushActivity(this);
		/**
		 * 设置布局
		 */
		if (FusionField.mScreenWidth <= 240
				&& FusionField.mScreenHeight <= 320)
		{
			// The first branch whose width and height limits both fit wins, so order matters: a
			// 480x854 screen fails the 480x800 test on height and gets the 480_854 layout, while a
			// 600x1024 screen fails both 960-high tests and reaches 600_1024.
			setContentView(new com.brilavia.ui.layout240_320.OrderFromLayout()
					.getOrderFromLayout(this));
		}
		else if (FusionField.mScreenWidth <= 320
				&& FusionField.mScreenHeight <= 480)
		{
			setContentView(new com.brilavia.ui.layout320_480.OrderFromLayout()
					.getOrderFromLayout(this));
		}
		else if (FusionField.mScreenWidth <= 480
				&& FusionField.mScreenHeight <= 800)
		{
			setContentView(new com.brilavia.ui.layout480_800.OrderFromLayout()
					.getOrderFromLayout(this));
		}
		else if (FusionField.mScreenWidth <= 480
				&& FusionField.mScreenHeight <= 854)
		{
			setContentView(new com.brilavia.ui.layout480_854.OrderFromLayout()
					.getOrderFromLayout(this));
		}
		else if (FusionField.mScreenWidth <= 540
				&& FusionField.mScreenHeight <= 960)
		{
			setContentView(new com.brilavia.ui.layout540_960.OrderFromLayout()
					.getOrderFromLayout(this));
		}else if (FusionField.mScreenWidth <= 640 && FusionField.mScreenHeight <= 960) {
			setContentView(new com.brilavia.ui.layout640_960.OrderFromLayout().getOrderFromLayout(this));
		}
		else if (FusionField.mScreenWidth <= 600
				&& FusionField.mScreenHeight <= 1024)
		{
			setContentView(new com.brilavia.ui.layout600_1024.OrderFromLayout()
					.getOrderFromLayout(this));
		}
		else if (FusionField.mScreenWidth <= 720
				&& FusionField.mScreenHeight <= 1280)
		{
			setContentView(new com.brilavia.ui.layout720_1280.OrderFromLayout()
					.getOrderFromLayout(this));
		}
		else if (FusionField.mScreenWidth <= 800
				&& FusionField.mScreenHeight <= 1280)
		{
			setContentView(new com.brilavia.ui.layout800_1280.OrderFromLayout()
					.getOrderFromLayout(this));
		}
		else
		{
			// Screens beyond 800x1280 in either dimension reuse the 800x1280 layout.
			setContentView(new com.brilavia.ui.layout800_1280.OrderFromLayout()
					.getOrderFromLayout(this));
		}
		//获取上一个界面的信息
		Bundle b = getIntent().getExtras();
		// Without extras, mOrderInfo stays null and cardInfo keeps its empty default; with extras,
		// cardInfo takes whatever is stored under mCardInfo, which is null if the key is absent,
		// hence the null check in initView.
		if(b != null){
			mOrderInfo = (OrderInfo) b.getSerializable("orderInfo");
			cardInfo = (CardInfo) b.getSerializable("mCardInfo");
			isFromSecondPayPage = b.getBoolean("isFromSecondPayPage");
		}

	}
	
	// 是否从二级支付页面跳转而来
	private boolean isFromSecondPayPage;

	/**
	 * Looks up views by the numeric ids the layout classes assign, so initData must have set the
	 * content view first. It fills both the expanded and collapsed order summaries and, when a
	 * card number was passed in, shows it spaced, encrypts it and sets the next button state.
	 */
	private void initView()
	{
		// 展开/收缩按钮
		mExpandBtn = (ImageButton) findViewById(600006);
		// 与收缩状态下一样的布局
		mDefaultOrderInfoLayout = (RelativeLayout) findViewById(600000);
		// 展开状态下的完整订单信息布局
		mAllOrderInfoLayout = (RelativeLayout) findViewById(600004);
		// 点击后选择银行卡的布局
		mChooseBankBtn = (RelativeLayout) findViewById(700006);
		// 整个布局滚动的ScrollView
		mScrollView = (ScrollView) findViewById(700002);
		// 点击后，开启自定义键盘
		mCardNumEditText = (EditText) findViewById(700007);
		// 禁用EditText默认软键盘
		mCardNumEditText.setInputType(InputType.TYPE_NULL);
		// 标题栏按钮：返回、取消、设置，设置按钮隐藏
		mBackBtn = (TextView) findViewById(150000);
		mCancleBtn = (TextView) findViewById(150001);
		mSettingBtn = (TextView)findViewById(150002);
		mSettingBtn.setVisibility(View.GONE);
		// 如果是从二级详细支付页面跳转而来
		if (isFromSecondPayPage ) {
			// 隐藏取消按钮，显示返回
			mCancleBtn.setVisibility(View.GONE);
			// isFromSecondPayPage was read from the extras in initData, another reason initData
			// must run first.
			mBackBtn.setVisibility(View.VISIBLE);
		}
		// 下一步按钮
		mNextBtn = (Button) findViewById(700010);
		// 自定义键盘显示时显示的空白布局
		mKeyboardBlankLayout = (RelativeLayout) findViewById(700012);
		// 点击选择银行卡后，选择出来的银行卡 图片+卡的种类 既cardInfo
		mBankNameTextView = (TextView) findViewById(700009);
		mBankLogoImgView = (ImageView) findViewById(700011);
		// 商品信息，展开状态下，默认显示的商品信息字段 + 展开状态下显示出来的部分
		mProductNameTextView = (TextView) findViewById(600014);
		mProductPriceTextView = (TextView) findViewById(600013);
		mMerchantNameTextView = (TextView) findViewById(600015);
		mOrderTimeTextView = (TextView) findViewById(600016);
		mOrderNumTextView = (TextView) findViewById(600017);
		// 收缩状态下显示
		mDefaultProductNameTextView = (TextView) findViewById(600001);
		mDefaultProductPriceTextView = (TextView) findViewById(600002);
		// 赋值
		if (null != mOrderInfo)
		{
			mProductNameTextView.setText(mOrderInfo.getProductName());
			mProductPriceTextView.setText(CommonUtils.formatAmt(mOrderInfo
					.getAmt()));
			mMerchantNameTextView.setText(mOrderInfo.getMerchantName());
			mOrderTimeTextView.setText(CommonUtils.getShowTimeStr(mOrderInfo
					.getMerchantOrderTime()));
			mOrderNumTextView.setText(mOrderInfo.getOrderId());
			// 收缩状态下的显示
			mDefaultProductNameTextView.setText(mOrderInfo.getProductName());
			mDefaultProductPriceTextView.setText(CommonUtils
					.formatAmt(mOrderInfo.getAmt()));
		}
		// 以卡种、卡号正确的显示出来
		if (null != cardInfo)
		{
			// 卡号
			if (!cardInfo.getCardFullNum().equals(""))
			{
				String s = cardInfo.getCardFullNum();
				// The text watcher is not registered yet because initListener runs later, so this
				// setText does not re-enter formatting and isReallyChange stays false afterwards.
				if (isReallyChange)
				{
					// 空格
					String temp = s.toString().replace(" ", "").trim();
					// 创建
					StringBuffer buffer = new StringBuffer(temp);
					int offset = 0;
					// Same grouping as in afterTextChanged: a space goes before every fourth digit
					// after the first group.
					for (int i = 0; i < temp.length(); i++)
					{
						if (i > 0 && i % 4 == 0)
						{
							// 在4位数后插入空格，可以在此处修改插入条件
							buffer.insert(i + (offset++), " ");
						}
					}
					temp = buffer.toString().trim();
					isReallyChange = false;
					mCardNumEditText.setText(temp);
				}
				else
				{
					isReallyChange = true;
				}
				mEncryptedCardNum = InputEncryptUtil.encrypt(s.toString().replace(" ", "").trim(),
						FusionField.mInputContentPassword);
				// Measured on the stored number as given; strictly more than 13 means at least 14
				// characters enable the button.
				if (!TextUtils.isEmpty(s) && BANK_NUM_MIN_LENGTH < s.toString().trim().length())
				{
					mNextBtn.setEnabled(true);
				}
				else
				{
					mNextBtn.setEnabled(false);
				}
			}
			// 卡名不为空时，显示卡名加卡种
			if (!FusionField.memCardInfo.getCardName().equals(""))
			{
				// 信用卡
				if (cardInfo.getCardType().equals("1"))
				{
					// The bank name comes from the shared FusionField.memCardInfo while the type
					// comes from the passed cardInfo; type "1" shows as credit and any other value
					// as debit.
					mBankNameTextView.setText(FusionField.memCardInfo
							.getCardName() + "信用卡");
				}
				else
				{
					// 借记卡
					mBankNameTextView.setText(FusionField.memCardInfo
							.getCardName() + "借记卡");
				}
			}
		}

	}

	private void initListener()
	{
		// 标题，设置展开，选择银行卡，借记卡输入框点击事件
		mExpandBtn.setOnClickListener(this);
		mCancleBtn.setOnClickListener(this);
		mBackBtn.setOnClickListener(this);
		mSettingBtn.setOnClickListener(this);
		mChooseBankBtn.setOnClickListener(this);
		mNextBtn.setOnClickListener(this);
		mCardNumEditText.setOnClickListener(this);
		// After every edit the number is reformatted, re-encrypted and the next button
		// re-evaluated.
		mCardNumEditText.addTextChangedListener(new TextWatcher()
		{
			// 卡号输入框改变事件，进行下一步按钮可用逻辑处理
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				// setText below fires this watcher again; clearing isReallyChange makes that
				// nested call skip formatting and set the flag back to true, so formatting happens
				// once per edit and recursion stops after one level.
				if (isReallyChange)
				{
					// 空格
					String temp = s.toString().replace(" ", "").trim();
					// 创建
					StringBuffer buffer = new StringBuffer(temp);
					int offset = 0;
					for (int i = 0; i < temp.length(); i++)
					{
						// The loop walks the digit string while offset counts spaces already
						// inserted, so the buffer index is i + offset. For 1234567890123456,
						// spaces go in at 4, 9 and 14, giving 1234 5678 9012 3456.
						if (i > 0 && i % 4 == 0)
						{
							// 在4位数后插入空格，可以在此处修改插入条件
							buffer.insert(i + (offset++), " ");
						}
					}
					temp = buffer.toString().trim();
					isReallyChange = false;
					mCardNumEditText.setText(temp);
				}
				else
				{
					isReallyChange = true;
				}
				// Spaces are stripped before encryption, so the encrypted value holds digits only.
				mEncryptedCardNum = InputEncryptUtil.encrypt(s.toString().replace(" ", "").trim(),
						FusionField.mInputContentPassword);
				// Strictly greater than 13, so the trimmed text needs at least 14 characters,
				// counting spaces when s holds formatted text.
				if (!TextUtils.isEmpty(s) && BANK_NUM_MIN_LENGTH < s.toString().trim().length())
				{
					mNextBtn.setEnabled(true);
				}
				else
				{
					mNextBtn.setEnabled(false);
				}
			}

		});

	}

	/**
	 * Rebuilds the shared credit and debit support lists from FusionField's id arrays and
	 * id-to-name maps, tagging entries "1" for credit and "2" for debit to match the card types
	 * the BIN query returns. A null id array leaves its list empty.
	 */
	private void initBankInfo()
	{
		FusionField.mSupportBanksCredit.clear();
		FusionField.mSupportBanksDebit.clear();
		BankInfo bkInfo = null;
		if (null != FusionField.mCreditBankIds)
		{
			for (String bankId : FusionField.mCreditBankIds)
			{
				bkInfo = new BankInfo();
				bkInfo.setBankId(bankId);
				bkInfo.setBankName(FusionField.mBankNamesCredit.get(bankId));
				bkInfo.setBankType("1");
				FusionField.mSupportBanksCredit.add(bkInfo);
			}
		}
		if (null != FusionField.mDebitBankIds)
		{
			for (String bankId : FusionField.mDebitBankIds)
			{
				bkInfo = new BankInfo();
				bkInfo.setBankId(bankId);
				bkInfo.setBankName(FusionField.mBankNamesDebit.get(bankId));
				bkInfo.setBankType("2");
				FusionField.mSupportBanksDebit.add(bkInfo);
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		// Back and cancel behave alike: with the custom keyboard open a press only closes it, and
		// a further press leaves the page.
		case 150000:
			if (mKeyBoard.isKeyboardShowing())
			{
				mKeyBoard.hideKeyBoard();
			}
			else
			{
				finishAndBack();
			}
			break;
		case 150001:
			if (mKeyBoard.isKeyboardShowing())
			{
				mKeyBoard.hideKeyBoard();
			}
			else
			{
				finishAndBack();
			}
			break;
		case 150002:
			mKeyBoard.hideKeyBoard();
			jumpToSettingPage();
			break;
		case 600006:
			expandOrShrinkOrderInfo();
			break;// 选择银行卡
		// The chooser's answer is handled in onActivityResult by result code.
		case 700006:
			Intent intent = new Intent(this, BrilaviaChooseCardActivity.class);
			startActivityForResult(intent, 0);
			break;// 卡号输入框
		case 700007:
			doCardNumInputEditTextClickEvent();
			break;
		// The waiting dialog shown here is dismissed by handlerMessage on each outcome.
		case 700010:
			mKeyBoard.hideKeyBoard();
			showWaitingDialog("验证卡号，请稍候...");
			request(null, "验证卡号，请稍候...", METHOD_ID_VERIFY_CARD);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Only METHOD_ID_VERIFY_CARD does work, running the card BIN query; other ids are ignored.
	 */
	@Override
	public void requestContent(Object o, int methodID)
	{
		switch (methodID)
		{
		case METHOD_ID_VERIFY_CARD:
			queryCardBin();
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the card number to the BIN service at FusionField.mServerUrl and turns the reply into
	 * a Message: response code "00" carries bank id, card type and notice flag under the keys
	 * handlerMessage reads, while any other code carries the server's message text.
	 */
	public void queryCardBin()
	{
		CardBinService cardBinService = new CardBinService();

		CardBinRequest request = new CardBinRequest();
		String pan = InputEncryptUtil.decrypt(mEncryptedCardNum,FusionField.mInputContentPassword);
		// When decryption yields an empty string or null, the digits come from the visible text
		// with spaces removed.
		if("".equals(pan)||pan==null){
			pan = mCardNumEditText.getText().toString().replace(" ", "");
		}
		request.setPan(pan);
		// 处理公共字段
		CommonUtils.initCommonRequestData(this, "M057", request);
		CardBinResponse cardBinResponse = cardBinService.getResponse(request,
				FusionField.mServerUrl);
		Message msg = new Message();
		Bundle b = new Bundle();
		if ("00".equals(cardBinResponse.getResponseCode()))
		{
			b.putString("bankId", cardBinResponse.getBankId());
			b.putString("cardType", cardBinResponse.getCardType());
			b.putString("noticeFlag", cardBinResponse.getNoticeFlag());
			msg.setData(b);
			msg.what = QUERY_CARD_BIN_SUCCESS_ID;
		}
		else
		{
			b.putString("responseMsg", cardBinResponse.getResponseMsg());
			msg.setData(b);
			msg.what = QUERY_CARD_BIN_FAIL_ID;
		}
		sendMessage(msg);
	}
	/**
	 * Opens the custom keyboard only when it is not already open; its callbacks show the blank
	 * layout while the keyboard is up and hide it afterwards, keeping room below the input.
	 */
	private void doCardNumInputEditTextClickEvent()
	{
		if (!mKeyBoard.isKeyboardShowing())
		{
			mKeyBoard.createKeyboardAndShow(
					BrilaviaOrderFormActivity.this,
					mCardNumEditText, new MyKeyBoard.OnKeyboardListener()
					{
						@Override
						public void onKeyboardShowed()
						{
							mKeyboardBlankLayout.setVisibility(View.VISIBLE);
						}

						@Override
						public void onKeyboardHided()
						{
							mKeyboardBlankLayout.setVisibility(View.GONE);
						}
					}, false);
		}
	}

	/**
	 * 监听物理按键KeyDown事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// With the keyboard open, back only closes it and the event is consumed; otherwise the
		// page finishes and the key still goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (mKeyBoard.isKeyboardShowing())
			{
				mKeyBoard.hideKeyBoard();
				return true;
			}
			else
			{
				finishAndBack();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Hides the system keyboard, removes this activity from the manager it joined in initData,
	 * then finishes.
	 */
	private void finishAndBack(){
		hideSysKeyboard();
		mActivityManager.popActivity(this);
		System.gc();
		finish();
	}
	
	/**
	 * 处理选择银行卡页面返回的结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Switches on the result code only, whatever the request code; result 0 carries the chosen
		// bank under bankInfo.
		switch (resultCode)
		{
		case 0:// 选择银行
			BankInfo bkInfo = (BankInfo) data
					.getSerializableExtra("bankInfo");
			if (null != bkInfo)
			{
				String str = null;
				// Type "1" is credit and any other non-empty type is debit; an empty type leaves
				// str null, so the label is not changed.
				if (!TextUtils.isEmpty(bkInfo.getBankType()))
				{
					if ("1".equals(bkInfo.getBankType()))
					{
						str = "信用卡";
					}
					else
					{
						str = "借记卡";
					}
				}
				if (!TextUtils.isEmpty(bkInfo.getBankName())
						&& !TextUtils.isEmpty(str))
				{
					mBankLogoImgView
							.setImageBitmap(MyGetPicture.getBitmapPicture(
									BrilaviaOrderFormActivity.this,
									FusionField.mResPath + "bank_"
											+ bkInfo.getBankId().toLowerCase()));
					// The logo bitmap is loaded but its view is set to GONE, so only the name and
					// type text show.
					mBankLogoImgView.setVisibility(View.GONE);
					mBankNameTextView.setText(bkInfo.getBankName() + str);
				}
				// Kept so matchBankAndJump can skip relabeling when the BIN reply names the same
				// bank and type.
				mBankInfo = bkInfo;
			}
			break;
		}
	}
	private BankInfo mBankInfo;
	
	/**
	 * Picks the support list for the card type, sets the shared isCreditCardPay flag and searches
	 * that list by bank id. On a match it relabels unless the chosen bank already has the same
	 * name and type, then starts BrilaviaCreditCardPayActivity for credit and debit alike with the
	 * card and order. An unknown type or unmatched bank id shows the out-of-range error instead.
	 */
	private void matchBankAndJump(String cardType, String bankId) {
		ArrayList<BankInfo> supportBanks;
		String cardTypeStr ;
		// 银行卡种类1：信用卡，2：借记卡
		if ("1".equals(cardType))
		{
			supportBanks = FusionField.mSupportBanksCredit;
			cardTypeStr = "信用卡";
			FusionField.isCreditCardPay = true;
		}
		else if ("2".equals(cardType))
		{
			supportBanks = FusionField.mSupportBanksDebit;
			cardTypeStr = "借记卡";
			FusionField.isCreditCardPay = false;
		}
		else
		{
			showErrorDialog("您填写的银行卡不在受理范围内");
			return;
		}
		for (BankInfo bk : supportBanks)
		{
			if (bankId.equals(bk.getBankId()))
			{
				if (null != mBankInfo)
				{
					if (!TextUtils.isEmpty(mBankInfo.getBankName())
							&& mBankInfo.getBankName()
									.equals(bk.getBankName())
							&& !TextUtils.isEmpty(mBankInfo.getBankType())
							&& mBankInfo.getBankType().equals(cardType))
					{
					}
					else
					{
						mBankLogoImgView
								.setImageBitmap(MyGetPicture.getBitmapPicture(
										BrilaviaOrderFormActivity.this,
										FusionField.mResPath + "bank_"
												+ bk.getBankId()
														.toLowerCase()));
						mBankLogoImgView.setVisibility(View.GONE);
						mBankNameTextView.setText(bk.getBankName()
								+ cardTypeStr);
					}
				}
				else
				{
					mBankLogoImgView.setImageBitmap(MyGetPicture
							.getBitmapPicture(
									BrilaviaOrderFormActivity.this,
									FusionField.mResPath
											+ "bank_"
											+ bk.getBankId().toLowerCase()));
					mBankLogoImgView.setVisibility(View.GONE);
					mBankNameTextView.setText(bk.getBankName()
							+ cardTypeStr);
				}
				Intent intent = new Intent(BrilaviaOrderFormActivity.this,BrilaviaCreditCardPayActivity.class);
				Bundle bundle = new Bundle();
				// A new local CardInfo, not the field, carries the number without spaces to the
				// next page.
				CardInfo cardInfo = new CardInfo();
				cardInfo.setCardBankId(bankId);
				cardInfo.setCardBankName(bk.getBankName());
				cardInfo.setCardType(cardType);
				cardInfo.setCardLastUsedTime(bk.getLastUsedTime());
				cardInfo.setCardFullNum(mCardNumEditText.getText().toString().replace(" ", "").trim());
				// The gongshangFaq extra is added only for ICBC debit cards whose notice flag is
				// "0" or null; with the default "1" or any other value it is left out.
				if(bankId.equals("ICBC") && cardType.equals("2") && ("0".equals(noticeFlag) || noticeFlag == null)){
					bundle.putBoolean("gongshangFaq", true);
				}
				bundle.putSerializable("cardInfo", cardInfo);
				bundle.putSerializable("orderInfo", mOrderInfo);
				intent.putExtras(bundle);
				startActivity(intent);
				return;
			}
		}
		// 没有匹配的受理银行
		showErrorDialog("您填写的银行卡不在受理范围内");
	
	}
	/**
	 *<p>Description:显示服务器错误信息蒙版</p> 
	 */
	private void showErrorDialog(String errerMsg)
	{
		// Created lazily once; later calls reuse both objects and only change the message, and
		// show is skipped when the dialog is already visible.
		if (null == mErrorDialog || null == mDialog)
		{
			mDialog = new MyErrorDialog(BrilaviaOrderFormActivity.this);
			mErrorDialog = mDialog.create();
		}
		mDialog.setMsg(errerMsg);
		if (!mErrorDialog.isShowing())
		{
			mErrorDialog.show();
		}
	}
	private void jumpToSettingPage()
	{
		Intent intent = new Intent(this, BrilaviaBindCardsActivity.class);
		startActivity(intent);
	}
	/**
	 *<p>Description: 展开或者收缩订单信息</p> 
	 */
	private void expandOrShrinkOrderInfo()
	{
		// The full layout's visibility decides the direction. Collapsing anchors the arrow to the
		// bottom of the short layout 600000 and scrolls to y 0; expanding anchors it to the full
		// layout 600004 and scrolls to y mSlideDistance.
		if (mAllOrderInfoLayout.getVisibility() == View.VISIBLE)
		{// 收起中

			RelativeLayout.LayoutParams mRelativeShrinkParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			mRelativeShrinkParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			mRelativeShrinkParams.addRule(RelativeLayout.ALIGN_BOTTOM,
					600000);
			mRelativeShrinkParams.rightMargin = 10;
			mExpandBtn.setLayoutParams(mRelativeShrinkParams);
			mScrollView.smoothScrollTo(mSlideDistance, 0);
			mAllOrderInfoLayout.setVisibility(View.GONE);
			mDefaultOrderInfoLayout.setVisibility(View.VISIBLE);
			// Turns the arrow about its center from 180 back to 0 degrees over 500 ms;
			// setFillAfter keeps the final angle once the animation ends.
			RotateAnimation mArrowAnimationSmall = new RotateAnimation(180, 0,
					RotateAnimation.RELATIVE_TO_SELF, 0.5f,
					RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			mArrowAnimationSmall.setDuration(500);
			mArrowAnimationSmall.setFillAfter(true);
			mExpandBtn.startAnimation(mArrowAnimationSmall);
		}
		else
		{// 展开中
			RelativeLayout.LayoutParams mRelativeExpandParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			mRelativeExpandParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			mRelativeExpandParams.addRule(RelativeLayout.ALIGN_BOTTOM,
					600004);
			mRelativeExpandParams.rightMargin = 10;
			mExpandBtn.setLayoutParams(mRelativeExpandParams);
			mAllOrderInfoLayout.setVisibility(View.VISIBLE);
			mDefaultOrderInfoLayout.setVisibility(View.GONE);
			mScrollView.smoothScrollTo(0, mSlideDistance);
			// The reverse turn, 0 to 180 degrees, leaves the arrow flipped while the order is
			// expanded.
			RotateAnimation mArrowAnimationBig = new RotateAnimation(0, 180,
					RotateAnimation.RELATIVE_TO_SELF, 0.5f,
					RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			mArrowAnimationBig.setDuration(500);
			mArrowAnimationBig.setFillAfter(true);
			mExpandBtn.startAnimation(mArrowAnimationBig);
		}
	}
	
}
