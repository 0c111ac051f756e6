/*
 * Runs the payment screen for an already bound bank card. It picks a layout that matches the
 * screen size, shows the order and the current card, and lets the user switch cards through an
 * inline list or a wheel popup. When the card's bank entry asks for a CVV2, it collects one
 * through a custom keyboard. Pressing next checks the CVV2 and hands METHOD_GETCODE to request();
 * requestContent then runs getSMSCodeTwo, whose server reply comes back as a Message that
 * handlerMessage turns into the SMS verification page or an error dialog. mCardInfo,
 * mCurrentBankCheckInfoItem, isChangeCard and the global FusionField.isCreditCardPay are
 * recomputed whenever the card changes.
 */
package com.brilavia.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.BaseActivity;
import com.brilavia.GlobalData;
import com.brilavia.bean.BankCheckInfoItem;
import com.brilavia.bean.CardInfo;
import com.brilavia.interfaceVo.bankbindandpaymms.BankbindAndPayMmsRequest;
import com.brilavia.interfaceVo.bankbindandpaymms.BankbindAndPayMmsResponse;
import com.brilavia.interfaceVo.bankbindandpaymms.BankbindAndPayMmsService;
import com.brilavia.interfaceVo.paymms.PayMmsRequest;
import com.brilavia.interfaceVo.paymms.PayMmsResponse;
import com.brilavia.interfaceVo.paymms.PayMmsService;
import com.brilavia.third.OrderInfo;
import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionCode;
import com.brilavia.tools.FusionField;
import com.brilavia.tools.encrptInput.InputEncryptUtil;
import com.brilavia.ui.layout240_320.BindPayLayout;
import com.brilavia.view.wheel.ArrayWheelAdapter;
import com.brilavia.view.wheel.ChooseBindBankLayout;
import com.brilavia.view.wheel.WheelView;

/**
 * 一键支付绑卡支付
 * 
 */
public class BrilaviaBindPayActivity extends BaseActivity implements
		View.OnClickListener {

	private static final String TAG = ">>>>>QmoneyBindPayActivity<<<<<";

	/**
	 * Method id that sendGetSMSCodeRequest passes to request() and that requestContent matches to
	 * run getSMSCodeTwo.
	 */
	private static final byte METHOD_GETCODE = 0x01;

	@Override
	public void requestContent(Object object, int methodID) {
		// The object argument is ignored: the request is built from the fields mCardInfo and
		// mOrderInfo. Any other method id does nothing.
		switch(methodID){
		case METHOD_GETCODE:
			getSMSCodeTwo(mCardInfo, mOrderInfo);
			break;
		}
	
	}

	/** 获取短信成功 */
	private static final byte RESULT_GETCODE_OK = 0x03;

	/** 获取短信失败 */
	private static final byte RESULT_GETCODE_FAIL = 0x04;

	/** 标记是否更换卡 */
	private boolean isChangeCard = false;
	
	@Override
	public void handlerMessage(Message message) {
		// Each branch closes the waiting dialog opened in sendGetSMSCodeRequest. The failure
		// branch calls toString on message.obj, which getSMSCodeTwo fills with the server's
		// response message.
		switch(message.what) {
		case RESULT_GETCODE_OK:
			dismissWaitingDialog();
			// mToken has already been stored by getSMSCodeTwo before RESULT_GETCODE_OK is posted,
			// so the next page receives it.
			jumpToNextPage();
			break;
		case RESULT_GETCODE_FAIL:
			dismissWaitingDialog();
			CommonUtils.getAlertDialog(BrilaviaBindPayActivity.this, "",
					message.obj.toString(), null).show();
			break;
		// 网络异常
		case FusionCode.NET_ERROE_ID:
			CommonUtils.getAlertDialog(this, "", "网络连接错误，请稍候重新尝试",
					null).show();
			dismissWaitingDialog();
			break;

		}
	}
	
	private TextView mCancelBtn;

	private TextView mSettingBtn;

	private TextView mBackBtn; // 右上方的返回按钮

	private Button mNextPayBtn; // 下一步按钮

	private ImageButton mExpandBtn; // 展开按钮

	private RelativeLayout mDefaultOrderInfoLayout; // 默认订单信息

	private RelativeLayout mAllOrderInfoLayout; // 全部订单信息

	private RelativeLayout mBankInfoLayout; // 银行信息

	private TextView mBankInfoTextView; // 银行卡信息

	private ImageView mBankInfoLogoImageView; // 银行卡的图标

	private ImageView mBankInfoLeftArrow; // 指向右侧的箭头

	private EditText mCVV2EditText; // CVV2的编辑框

	private RelativeLayout mCVV2Layout; // CVV2的布局

	private TextView mProductNameTextView; // 产品名称

	private TextView mProductPriceTextView; // 产品价格

	private TextView mMerchantNameTextView; // 商户名称

	private TextView mOrderTimeTextView; // 下单时间

	private TextView mOrderNumTextView; // 订单号

	private TextView mDefaultProductNameTextView; // 默认产品名称

	private TextView mDefaultProductPriceTextView; // 默认产品价格

	private RelativeLayout mBindCardsLayout; // 显示绑卡列表

	private RelativeLayout mAddNewCardBtnText; // 添加新卡

	private LinearLayout mBindCardsListLayout; // 绑卡列表

	private RelativeLayout mKeyboardBlankLayout; // 键盘显示时，覆盖键盘部分

	/**
	 * Custom keyboard used for CVV2 entry. Handlers that navigate away or open other panels hide
	 * it first.
	 */
	private MyKeyBoard mKeyBoard = new MyKeyBoard();

	private StringBuilder mDecrtyBuilder;

	private ScrollView mScrollView; // 控制整个布局的移动

	private BankCheckInfoItem mCurrentBankCheckInfoItem; // 当前的银行卡信息

	private String mToken;

	/**
	 * Refreshed on every CVV2 text change by afterTextChanged, and decrypted again in
	 * getSMSCodeTwo with the same key.
	 */
	private String mEncryptedCVV2;
	
	private String mDecryptedCVV2;

	private CardInfo mCardInfo;

	private OrderInfo mOrderInfo;

	/**
	 * Scroll distance in pixels used by expandOrShrinkOrderInfo when the full order details are
	 * shown.
	 */
	public static final int SLIDE_DISTANCE = 220;
	
	/**
	 * Passed to rotateArrow: it is set false when the bank picker opens, which turns the arrow up,
	 * and true on the picker's confirm button, which turns it back.
	 */
	private boolean isChangeArrow = true;

	// ****************************************选择银行****************************************
	private PopupWindow popupWindow;

	private View view;

	private WheelView wheelView;

	private Button okButton;

	/**
	 * Builds the bank picker popup once, from onCreate. Every onClick branch that calls
	 * popupWindow.dismiss depends on it having run. The wheel and the confirm button are looked up
	 * by id inside the ChooseBindBankLayout view, and the confirm button routes to onClick case
	 * 300002.
	 */
	private void initPopView() {
		popupWindow = new PopupWindow(BrilaviaBindPayActivity.this);
		view = ChooseBindBankLayout
				.getChooseBindBankLayout(BrilaviaBindPayActivity.this);
		popupWindow.setContentView(view);
		popupWindow.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		// Touches outside do not close the popup. It is closed only by the dismiss calls in
		// onClick and showChoosedBind.
		popupWindow.setOutsideTouchable(false);
		popupWindow
				.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);

		wheelView = (WheelView) view
				.findViewById(300005);
		okButton = (Button) view.findViewById(300002);
		// The text size is set here, before showPicker installs the adapter.
		wheelView.TEXT_SIZE = GlobalData.WHEEL_TEXT_SIZE;

		okButton.setOnClickListener(this);

	}

	private void initPopViewShow() {
		// Anchored on the popup's own content view and pinned to the bottom of the window with no
		// offset.
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}

	// ****************************************选择银行****************************************

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The order matters: initData sets the content view and reads mCardInfo, initView finds
		// views and dereferences mCardInfo, and initListener needs those views.
		initData();
		initView();
		initListener();
		initPopView();
	}

	private void initData() {
		// Registers this screen with the shared activity manager; finishAndBack pops it again.
		mActivityManager.pushActivity(this);

		// 根据手机分辨率选择界面
		if (FusionField.mScreenWidth <= 240 && FusionField.mScreenHeight <= 320) {
			BindPayLayout mBindPayLayout = new BindPayLayout();
			setContentView(mBindPayLayout
					.getBindPayLayout(BrilaviaBindPayActivity.this));
		} else if (FusionField.mScreenWidth <= 320
				&& FusionField.mScreenHeight <= 480) {
			com.brilavia.ui.layout320_480.BindPayLayout mBindPayLayout = new com.brilavia.ui.layout320_480.BindPayLayout();
			setContentView(mBindPayLayout
					.getBindPayLayout(BrilaviaBindPayActivity.this));
		} else if (FusionField.mScreenWidth <= 480
				&& FusionField.mScreenHeight <= 800) {
			com.brilavia.ui.layout480_800.BindPayLayout mBindPayLayout = new com.brilavia.ui.layout480_800.BindPayLayout();
			setContentView(mBindPayLayout
					.getBindPayLayout(BrilaviaBindPayActivity.this));
		} else if (FusionField.mScreenWidth <= 480
				&& FusionField.mScreenHeight <= 854) {
			com.brilavia.ui.layout480_854.BindPayLayout mBindPayLayout = new com.brilavia.ui.layout480_854.BindPayLayout();
			setContentView(mBindPayLayout
					.getBindPayLayout(BrilaviaBindPayActivity.this));
		} else if (FusionField.mScreenWidth <= 540
				&& FusionField.mScreenHeight <= 960) {
			com.brilavia.ui.layout540_960.BindPayLayout mBindPayLayout = new com.brilavia.ui.layout540_960.BindPayLayout();
			setContentView(mBindPayLayout
					.getBindPayLayout(BrilaviaBindPayActivity.this));
		} else if (FusionField.mScreenWidth <= 640
				&& FusionField.mScreenHeight <= 960) {
			com.brilavia.ui.layout640_960.BindPayLayout mBindPayLayout = new com.brilavia.ui.layout640_960.BindPayLayout();
			setContentView(mBindPayLayout
					.getBindPayLayout(BrilaviaBindPayActivity.this));
		} else if (FusionField.mScreenWidth <= 600
				&& FusionField.mScreenHeight <= 1024) {
			com.brilavia.ui.layout600_1024.BindPayLayout mBindPayLayout = new com.brilavia.ui.layout600_1024.BindPayLayout();
			setContentView(mBindPayLayout
					.getBindPayLayout(BrilaviaBindPayActivity.this));
		} else if (FusionField.mScreenWidth <= 720
				&& FusionField.mScreenHeight <= 1280) {
			com.brilavia.ui.layout720_1280.BindPayLayout mBindPayLayout = new com.brilavia.ui.layout720_1280.BindPayLayout();
			setContentView(mBindPayLayout
					.getBindPayLayout(BrilaviaBindPayActivity.this));
		} else if (FusionField.mScreenWidth <= 800
				&& FusionField.mScreenHeight <= 1280) {
			com.brilavia.ui.layout800_1280.BindPayLayout mBindPayLayout = new com.brilavia.ui.layout800_1280.BindPayLayout();
			setContentView(mBindPayLayout
					.getBindPayLayout(BrilaviaBindPayActivity.this));

		} else {
			com.brilavia.ui.layout800_1280.BindPayLayout mBindPayLayout = new com.brilavia.ui.layout800_1280.BindPayLayout();
			setContentView(mBindPayLayout
					.getBindPayLayout(BrilaviaBindPayActivity.this));
		}

		// 获取传值
		Bundle mBundle = this.getIntent().getExtras();
		if (mBundle != null) {
			mCardInfo = (CardInfo) mBundle.getSerializable("cardInfo");
			mOrderInfo = (OrderInfo) mBundle.getSerializable("orderInfo");
			// 第一进入页面时获取当前银行卡的所属的信息
			if (FusionField.mBankCheckListMap != null) {
				// The bank check map is keyed by bank id followed directly by card type, e.g.
				// "ABC" and "1" give "ABC1". A missing key leaves the item null, which disables
				// every CVV2 rule below.
				mCurrentBankCheckInfoItem = FusionField.mBankCheckListMap
						.get(mCardInfo.getCardBankId() + mCardInfo.getCardType());
			}
		}
	}

	private void initView() {
		// 标题栏包含的布局
		mBackBtn = (TextView) findViewById(150000);
		mCancelBtn = (TextView) findViewById(150001);
		mSettingBtn = (TextView) findViewById(150002);

		mCancelBtn.setVisibility(View.VISIBLE);
		mBackBtn.setVisibility(View.GONE);

		mNextPayBtn = (Button) findViewById(140012);
		mKeyboardBlankLayout = (RelativeLayout) findViewById(140016);
		mScrollView = (ScrollView) findViewById(140002);

		mExpandBtn = (ImageButton) findViewById(600006);
		mDefaultOrderInfoLayout = (RelativeLayout) findViewById(600000);
		mAllOrderInfoLayout = (RelativeLayout) findViewById(600004);
		mBankInfoLayout = (RelativeLayout) findViewById(140005);
		mBankInfoTextView = (TextView) findViewById(140007);
		mBankInfoLogoImageView = (ImageView) findViewById(140006);
		// The logo resource name is "bank_" plus the lower-cased bank id; the image is set and
		// then hidden right away on the next line.
		mBankInfoLogoImageView.setImageBitmap(MyGetPicture
				.getBitmapPicture(BrilaviaBindPayActivity.this,
						FusionField.mResPath + "bank_"
								+ mCardInfo.getCardBankId().toLowerCase()));
		mBankInfoLogoImageView.setVisibility(View.GONE);
		mBankInfoLeftArrow = (ImageView) findViewById(140015);
		mCVV2Layout = (RelativeLayout) findViewById(140008);
		mCVV2EditText = (EditText) findViewById(140009);
		// TYPE_NULL keeps the system keyboard from editing this field, so digits come only from
		// MyKeyBoard, opened by the click case 140009. The password transformation masks them.
		mCVV2EditText.setInputType(InputType.TYPE_NULL);
		mCVV2EditText
				.setTransformationMethod(PasswordTransformationMethod
						.getInstance());
		// This must run before the check below, because it sets FusionField.isCreditCardPay from
		// the card type.
		initViewByCardInfo();
		// 信用卡所属的信息
		if (mCurrentBankCheckInfoItem != null) {
			mCVV2Layout.setVisibility(View.GONE);
			if(FusionField.isCreditCardPay
					&& mCurrentBankCheckInfoItem.getCvv2().equals("1")) {
				mCVV2Layout.setVisibility(View.VISIBLE);
			}
		}
		mProductNameTextView = (TextView) findViewById(600014);
		mProductPriceTextView = (TextView) findViewById(600013);
		mMerchantNameTextView = (TextView) findViewById(600015);
		mOrderTimeTextView = (TextView) findViewById(600016);
		mOrderNumTextView = (TextView) findViewById(600017);
		mDefaultProductNameTextView = (TextView) findViewById(600001);
		mDefaultProductPriceTextView = (TextView) findViewById(600002);
		// The amount goes through formatAmt for both the expanded and the collapsed order views,
		// so both show the same figure.
		if (mOrderInfo != null) {
			mProductNameTextView.setText(mOrderInfo.getProductName());
			mProductPriceTextView
					.setText(CommonUtils.formatAmt(mOrderInfo.getAmt()));
			mMerchantNameTextView.setText(mOrderInfo.getMerchantName());
			mOrderTimeTextView.setText(CommonUtils.getShowTimeStr(mOrderInfo
					.getMerchantOrderTime()));
			mOrderNumTextView.setText(mOrderInfo.getOrderId());

			mDefaultProductNameTextView.setText(mOrderInfo.getProductName());
			mDefaultProductPriceTextView.setText(CommonUtils
					.formatAmt(mOrderInfo.getAmt()));
		}

		// 绑卡列表
		mBindCardsLayout = (RelativeLayout) findViewById(140013);
		mAddNewCardBtnText = (RelativeLayout) findViewById(200001);
		mBindCardsListLayout = (LinearLayout) findViewById(200004);
		showBandCardsList();
	}

	/**
	 * Card type "1" marks the payment as credit globally; any other type clears the flag. The CVV2
	 * row is visible only for a credit card whose bank entry has cvv2 "1". For example, a type "2"
	 * card sets the flag false and hides the row.
	 */
	private void initViewByCardInfo() {
		if (mCardInfo != null) {
			mBankInfoTextView.setText(CommonUtils
					.getFormatedCardInfo(mCardInfo));
		}
		if ("1".equals(mCardInfo.getCardType())) {
			FusionField.isCreditCardPay = true;
		} else {
			FusionField.isCreditCardPay = false;
		}
		if (FusionField.isCreditCardPay && mCurrentBankCheckInfoItem != null
				&& mCurrentBankCheckInfoItem.getCvv2().equals("1"))
			mCVV2Layout.setVisibility(View.VISIBLE);
		else
			mCVV2Layout.setVisibility(View.GONE);
	}

	private void initListener() {
		mSettingBtn.setOnClickListener(this);
		mCancelBtn.setOnClickListener(this);

		mNextPayBtn.setOnClickListener(this);

		mExpandBtn.setOnClickListener(this);
		mBankInfoLayout.setOnClickListener(this);

		mAddNewCardBtnText.setOnClickListener(this);
		mCVV2EditText.setOnClickListener(this);

		// When the CVV2 field loses focus with text that fails isInputCVV2Right, an error dialog
		// appears. After a card change (isChangeCard true), leaving the field shows no error.
		mCVV2EditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (!hasFocus) {
					if (!isChangeCard) {
						// CVV2的输入不正确时
						if (!isInputCVV2Right(mCVV2EditText.getText()
								.toString().trim())) {
							// The dialog's listener puts focus back in the CVV2 field so the user
							// can correct the value.
							CommonUtils.getAlertDialog(
									BrilaviaBindPayActivity.this, "",
									"CVV2输入错误，请核对后重新输入", mCVV2DialogListener)
									.show();
						}
					}
				}
			}
		});

		mCVV2EditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// 对用户输入值进行加密
				mEncryptedCVV2 = InputEncryptUtil.encrypt(
						editable.toString().trim(),
						FusionField.mInputContentPassword);
			}

		});
	}

	/** CVV2输入有误时弹出Dialog的监听 */
	private DialogInterface.OnClickListener mCVV2DialogListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			// Returning focus here means a later loss of focus checks the value again.
			mCVV2EditText.requestFocus();
		}
	};

	@Override
	public void onClick(View view) {
		// The ids handled here are the same ones used to find the views in initView and
		// initPopView.
		switch (view.getId()) {

		// 点击下一步或直接获取短信验证码
		case 140012:
			checkUserInput();
			break;

		// 标题设置按钮
		case 150002:
			// The settings page is started for a result, and onActivityResult then reloads the
			// card list if the settings page asks for it.
			mKeyBoard.hideKeyBoard();
			jumpToSettingPage();
			popupWindow.dismiss();
			break;

		// 标题中间取消按钮
		case 150001:
			finishAndBack();
			break;

		// 展开订单详情
		case 600006:
			mKeyBoard.hideKeyBoard();
			expandOrShrinkOrderInfo();
			popupWindow.dismiss();
			break;

		// 点击银行表单区域
		case 140005:
			// 点击以后隐藏键盘
			mKeyBoard.hideKeyBoard();
			// The arrow turns up while the wheel popup is open; the confirm case 300002 turns it
			// back down.
			isChangeArrow = false;
			rotateArrow(mBankInfoLeftArrow,isChangeArrow);
			showPicker();
			break;

		// 点击添加新卡
		case 200001:
			// 隐藏键盘
			mKeyBoard.hideKeyBoard();
			// 跳转到归类账号界面
			Intent mIntent = new Intent(BrilaviaBindPayActivity.this,
					BrilaviaOrderFormActivity.class);
			// The order form gets the current card, the order and a flag marking that it came from
			// this page. This screen is not finished.
			Bundle mBundle1 = new Bundle();
			mBundle1.putBoolean("isFromSecondPayPage", true);
			mBundle1.putSerializable("cardInfo", mCardInfo);
			mBundle1.putSerializable("orderInfo", mOrderInfo);
			mIntent.putExtras(mBundle1);
			startActivity(mIntent);
			break;

		case 140009:
			// When the inline card list is open, it is collapsed and its arrow reset before the
			// custom keyboard opens over the CVV2 field.
			if (mBindCardsLayout.getVisibility() == View.VISIBLE) {
				// 恢复箭头方向
				rotateArrow(mBankInfoLeftArrow, true);
				mBindCardsLayout.setVisibility(View.GONE);
			}
			doCVV2InputEditTextClickEvent();
			popupWindow.dismiss();
			break;
			
		// 选择银行的确定按钮
		case 300002:
			isChangeArrow = true;
			rotateArrow(mBankInfoLeftArrow, isChangeArrow);
			// 选中最后一项时跳转到归类账号界面
			if (wheelView.getCurrentItem() == (FusionField.mBindCardInfo.size())) {
				mKeyBoard.hideKeyBoard();
				Intent ttIntent = new Intent(BrilaviaBindPayActivity.this,
						BrilaviaOrderFormActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putBoolean("isFromSecondPayPage", true);
				mBundle.putSerializable("cardInfo", mCardInfo);
				mBundle.putSerializable("orderInfo", mOrderInfo);
				ttIntent.putExtras(mBundle);
				startActivity(ttIntent);
			} else {
				// Every other index maps directly to the bound card at the same position.
				CardInfo info = FusionField.mBindCardInfo.get(wheelView.getCurrentItem());
				String infoStr = CommonUtils.getFormatedCardInfo(info);
				showChoosedBind(info);
			}
			break;
		}
	}

	/**
	 * Always updates the card text and logo and closes the popup. The current card, its bank entry
	 * and the CVV2 state are swapped only when the short PAN differs, so picking the same card
	 * again leaves the entered CVV2 untouched.
	 */
	private void showChoosedBind(CardInfo info){
		if (info != null) {
			String infoStr = CommonUtils.getFormatedCardInfo(info);
			mBankInfoTextView.setText(infoStr);
			mBankInfoLogoImageView.setImageBitmap(MyGetPicture.getBitmapPicture(BrilaviaBindPayActivity.this, FusionField.mResPath + "bank_"
					+ info.getCardBankId().toLowerCase()));
			popupWindow.dismiss();
			
			if (mCardInfo != null && info != null && !mCardInfo.getCardShortPan().equals(info.getCardShortPan())) {
				isChangeCard = true;
				mCardInfo = info;
				if (FusionField.mBankCheckListMap != null) {
					mCurrentBankCheckInfoItem = FusionField.mBankCheckListMap
							.get(mCardInfo.getCardBankId() + mCardInfo.getCardType());
				}
				showBankInfo(mCardInfo);
				// This runs after showBankInfo and recomputes isCreditCardPay and the CVV2 row
				// from card type "1" and the new bank entry.
				initViewByCardInfo();
			}
			
		}

	}
	private void doCVV2InputEditTextClickEvent() {
		// Guarded so a second tap does not build another keyboard. The callbacks show the blank
		// layout only while the keyboard is fully up, so that part of the screen is covered.
		if (!mKeyBoard.isKeyboardShowing()) {
			mKeyBoard.createKeyboardAndShow(BrilaviaBindPayActivity.this,
					mCVV2EditText,
					new MyKeyBoard.OnKeyboardListener() {
						@Override
						public void onKeyboardShowed() {
							// 键盘完全弹出时
							mKeyboardBlankLayout
									.setVisibility(View.VISIBLE);
						}

						@Override
						public void onKeyboardHided() {
							// 键盘隐藏时
							mKeyboardBlankLayout
									.setVisibility(View.GONE);
						}
					}, true);
		}

	}

	/** 显示或隐藏绑卡列表 */
	private void showOrHideBindCardList() {
		// Toggles the inline card list: opening it turns the arrow up, and closing it turns the
		// arrow back down.
		if (mBindCardsLayout.getVisibility() == View.GONE) {
			rotateArrow(mBankInfoLeftArrow, false);
			mBindCardsLayout.setVisibility(View.VISIBLE);
		} else {
			// 恢复箭头方向
			rotateArrow(mBankInfoLeftArrow, true);
			mBindCardsLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 检查用户输入
	 */
	private void checkUserInput() {
		// CVV2 is enforced only when a bank entry exists, it has cvv2 "1", and the card is credit.
		// Without an entry the request goes out with no check.
		if (mCurrentBankCheckInfoItem != null) {
			// 如果是信用卡并且CVV2的输入不正确时
			if (mCurrentBankCheckInfoItem.getCvv2().equals("1")
					&& FusionField.isCreditCardPay
					&& !isInputCVV2Right(mCVV2EditText.getText().toString()
							.trim())) {
				CommonUtils.getAlertDialog(this, "", "CVV2输入错误，请核对后重新输入",
						mCVV2DialogListener).show();
				return;
			}
		}
		mKeyBoard.hideKeyBoard();
		sendGetSMSCodeRequest();
	}

	private void jumpToNextPage() {
		// 跳转到验证短信码页面
		Intent mIntent = new Intent(BrilaviaBindPayActivity.this,
				BrilaviaPayActivity.class);
		Bundle mBundle = new Bundle();
		// The plain CVV2 text is passed on only when the same credit-card and cvv2 "1" conditions
		// hold.
		if (mCurrentBankCheckInfoItem != null) {
			// 如果是信用卡并且需要CVV2时
			if (mCurrentBankCheckInfoItem.getCvv2().equals("1")
					&& FusionField.isCreditCardPay) {
				mBundle.putString("CVV2", mCVV2EditText.getText().toString()
						.trim());
			}
		}
		mBundle.putString("mToken", mToken);
		mBundle.putBoolean("gongshangFaq", false); // 非工商银行
		mBundle.putSerializable("cardInfo", mCardInfo);
		mBundle.putSerializable("orderInfo", mOrderInfo);
		mIntent.putExtras(mBundle);
		startActivity(mIntent);
	}

	/** 跳转到设置页面 */
	private void jumpToSettingPage() {

		Intent mIntent = new Intent(BrilaviaBindPayActivity.this,
				BrilaviaBindCardsActivity.class);
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("cardInfo", mCardInfo);
		mIntent.putExtras(mBundle);
		// Request code 0. onActivityResult switches only on the result code.
		startActivityForResult(mIntent, 0);
		
	}

	private void sendGetSMSCodeRequest() {
		// The same text goes to request(). This dialog stays up until handlerMessage dismisses it
		// on success, failure or network error.
		showWaitingDialog("获取短信验证码，请稍候...");
		request(mCardInfo, "获取短信验证码，请稍候...", METHOD_GETCODE);
	}

	/**
	 * Builds the request with the common fields and the code "M063", then adds the card short PAN,
	 * the order amount and the order id. Any exception from the service posts NET_ERROE_ID and
	 * returns early. A response code of "00" stores the token and posts RESULT_GETCODE_OK; any
	 * other code posts RESULT_GETCODE_FAIL carrying the server's message.
	 */
	private void getSMSCodeTwo(CardInfo mCardInfo, OrderInfo mOrderInfo) {
		
		BankbindAndPayMmsService mBankbindAndPayMmsService = new BankbindAndPayMmsService();
		
		BankbindAndPayMmsRequest mPayMmsRequest = new BankbindAndPayMmsRequest();
		
		CommonUtils.initCommonRequestData(BrilaviaBindPayActivity.this, "M063",
				mPayMmsRequest);
		mPayMmsRequest.setShortPan(mCardInfo.getCardShortPan());
		mPayMmsRequest.setAmt(mOrderInfo.getAmt());
		mPayMmsRequest.setOrderId(mOrderInfo.getOrderId());
		// vaType is 1 when the short PAN is empty and 0 otherwise.
		mPayMmsRequest
				.setVaType(TextUtils.isEmpty(mCardInfo.getCardShortPan()) ? 1
						: 0);
		if (FusionField.isCreditCardPay) {
			// For credit cards, the CVV2 is recovered by decrypting mEncryptedCVV2 with the same
			// key used in afterTextChanged.
			String mPayPinCode = InputEncryptUtil.decrypt(
					mEncryptedCVV2, FusionField.mInputContentPassword);
			// If decryption gives nothing, the raw text of the field is used as is, without
			// trimming.
			if (TextUtils.isEmpty(mPayPinCode)
					|| "".equals(mPayPinCode)) {
				mPayPinCode = mCVV2EditText.getText().toString();
			}
			mPayMmsRequest.setCvv2(mPayPinCode);
		}
		BankbindAndPayMmsResponse mPayMmsResponse = null;
		try {
			mPayMmsResponse = mBankbindAndPayMmsService.getResponse(
					mPayMmsRequest, FusionField.mServerUrl);
		} catch (Exception e) {
			e.printStackTrace();
			// 网络异常
			sendEmptyMessage(FusionCode.NET_ERROE_ID);
			return;
		}
		// "00" is the only code treated as success. Every other code takes the failure branch with
		// the server's message.
		if (mPayMmsResponse.getResponseCode().equals("00")) {
			mToken = mPayMmsResponse.getToken();
			String msg = mPayMmsResponse.getResponseMsg();
			// 获取短信验证成功
			sendEmptyMessage(RESULT_GETCODE_OK);
		} else {
			Message msg = new Message();
			msg.obj = mPayMmsResponse.getResponseMsg();
			msg.what = RESULT_GETCODE_FAIL;
			sendMessage(msg);
		}
	
	}
	/**
	 * Follows the same flow as getSMSCodeTwo but uses PayMmsRequest with the code "M005". It sends
	 * no CVV2 and catches no exception around the service call.
	 */
	private void getSMSCode(CardInfo mCardInfo, OrderInfo mOrderInfo) {

		PayMmsRequest mPayMmsRequest = new PayMmsRequest();
		PayMmsService mPayMmsService = new PayMmsService();
		CommonUtils.initCommonRequestData(BrilaviaBindPayActivity.this,
				"M005", mPayMmsRequest);
		mPayMmsRequest.setShortPan(mCardInfo.getCardShortPan());
		mPayMmsRequest.setAmt(mOrderInfo.getAmt());
		mPayMmsRequest.setOrderId(mOrderInfo.getOrderId());
		mPayMmsRequest
				.setVaType(TextUtils.isEmpty(mCardInfo.getCardShortPan()) ? 1
						: 0);
		PayMmsResponse mPayMmsResponse = mPayMmsService.getResponse(
				mPayMmsRequest, FusionField.mServerUrl);
		if (mPayMmsResponse.getResponseCode().equals("00")) {
			mToken = mPayMmsResponse.getToken();
			// 获取短信验证成功
			sendEmptyMessage(RESULT_GETCODE_OK);
		} else {
			Message msg = new Message();
			msg.obj = mPayMmsResponse.getResponseMsg();
			msg.what = RESULT_GETCODE_FAIL;
			sendMessage(msg);
		}
	}

	/**
	 * Only the length is checked, not the characters: "12" fails, "123" and "1234" pass, "12345"
	 * fails.
	 */
	private boolean isInputCVV2Right(String cvv2Str) {
		return !TextUtils.isEmpty(cvv2Str)
				&& (cvv2Str.length() >= 3 && cvv2Str.length() <= 4);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes the custom keyboard and consumes the key. Otherwise it runs
		// finishAndBack and still passes the key on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mKeyBoard.isKeyboardShowing()) {
				mKeyBoard.hideKeyBoard();
				return true;
			} else {
				finishAndBack();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Hides the system keyboard and removes this screen from the activity manager before
	 * finishing.
	 */
	private void finishAndBack() {
		hideSysKeyboard();
		mActivityManager.popActivity(this);
		System.gc();
		finish();
	}

	private void expandOrShrinkOrderInfo() {
		// Collapsing moves the expand button's bottom alignment to the short panel (600000),
		// brings the scroll back to the top and turns the arrow down. Expanding aligns the button
		// to the full panel (600004), scrolls down by SLIDE_DISTANCE and turns the arrow up.
		if (mAllOrderInfoLayout.getVisibility() == View.VISIBLE) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.addRule(RelativeLayout.ALIGN_BOTTOM,
					600000);
			params.rightMargin = 10;
			mExpandBtn.setLayoutParams(params);
			mScrollView.smoothScrollTo(SLIDE_DISTANCE, 0);
			mAllOrderInfoLayout.setVisibility(View.GONE);
			mDefaultOrderInfoLayout.setVisibility(View.VISIBLE);
			// 往下箭头
			rotateArrow(mExpandBtn, true);
			
		} else {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.addRule(RelativeLayout.ALIGN_BOTTOM,
					600004);
			params.rightMargin = 10;
			mExpandBtn.setLayoutParams(params);
			mAllOrderInfoLayout.setVisibility(View.VISIBLE);
			mDefaultOrderInfoLayout.setVisibility(View.GONE);
			mScrollView.smoothScrollTo(0, SLIDE_DISTANCE);
			// 往上箭头
			rotateArrow(mExpandBtn, false);
		}
	}
	
	/**
	 * @param rotateBackFromUp
	 *            若为true，则向下转为回到箭头朝下，若为false,则向上转为箭头朝上
	 */
	private void rotateArrow(View view, boolean rotateBackFromUp) {
		// true runs 180° to 0°, false runs 0° to 180°. Both turn about the view's centre over 500
		// ms, and fillAfter keeps the final angle after the animation ends.
		if (rotateBackFromUp) {
			RotateAnimation rotateBack = new RotateAnimation(180f, 0f,
					RotateAnimation.RELATIVE_TO_SELF, 0.5f,
					RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			rotateBack.setDuration(500);
			rotateBack.setFillAfter(true);
			view.startAnimation(rotateBack);
		} else {
			RotateAnimation rotateUp = new RotateAnimation(0f, 180f,
					RotateAnimation.RELATIVE_TO_SELF, 0.5f,
					RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			rotateUp.setDuration(500);
			rotateUp.setFillAfter(true);
			view.startAnimation(rotateUp);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 0 is handled; that is the value of Activity.RESULT_CANCELED, so it also
		// covers a return without setResult. With no data nothing changes.
		switch (resultCode) {
		case 0:
			boolean isNeedRefreshBindCardsList = false;
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					isNeedRefreshBindCardsList = bundle
							.getBoolean("isNeedRefreshBindCardsList");
				}
				// On refresh, the first bound card becomes current if the list is non-empty and
				// that entry is non-null; otherwise the previous mCardInfo is kept. The bank entry
				// is then looked up and the card view and the inline list are rebuilt.
				if (isNeedRefreshBindCardsList) {
					isChangeCard = true;
					if (!FusionField.mBindCardInfo.isEmpty()){
						CardInfo cardinfo = FusionField.mBindCardInfo.get(0);
						if(cardinfo != null ){
							mCardInfo = cardinfo;
						}
					}
					
					// 获取当前银行卡的所属的信息
					if (FusionField.mBankCheckListMap != null) {
						mCurrentBankCheckInfoItem = FusionField.mBankCheckListMap
								.get(mCardInfo.getCardBankId()
										+ mCardInfo.getCardType());
					}
					showBankInfo(mCardInfo);
					showBandCardsList();
				}else{
					// With no refresh, isChangeCard is reset, so the CVV2 focus check applies
					// again.
					isChangeCard = false;
				}
			}
			break;
		default:
			break;
		}
	}

	/*** 显示修改后的卡的信息 */
	private void showBankInfo(CardInfo mCardInfo) {
		// 如果是储蓄卡时不必弹出CVV2
		if ("2".equals(mCardInfo.getCardType())) {
			mCVV2EditText.setText("");
			mCVV2Layout.setVisibility(View.GONE);
			FusionField.isCreditCardPay = false;
		} else {
			if (mCurrentBankCheckInfoItem != null
					&& mCurrentBankCheckInfoItem.getCvv2().equals("1")) {
				mCVV2EditText.setText("");
				mCVV2Layout.setVisibility(View.VISIBLE);
			}
			FusionField.isCreditCardPay = true;
		}
		mBankInfoLogoImageView.setImageBitmap(MyGetPicture.getBitmapPicture(BrilaviaBindPayActivity.this, FusionField.mResPath + "bank_"
				+ mCardInfo.getCardBankId().toLowerCase()));
		if (mCardInfo != null) {
			mBankInfoTextView.setText(CommonUtils
					.getFormatedCardInfo(mCardInfo));
		}
	}

	// 显示绑卡列表
	private void showBandCardsList() {
		// When the global list is null or empty nothing happens, and any rows added earlier stay.
		if (FusionField.mBindCardInfo != null
				&& FusionField.mBindCardInfo.size() > 0) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, 90);
			LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, 1);
			LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			logoParams.leftMargin = 10;
			LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			txtParams.leftMargin = 14;
			// Row height, logo size, margins and text size come from the screen bucket. For
			// example, 320x480 gives 14sp text, 60px rows and 32x32 logos with margins 6 and 8.
			int txtSize = 0;
			if (FusionField.mScreenWidth <= 240
					&& FusionField.mScreenHeight <= 320) {
				txtSize = 14;
				params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, 50);
				logoParams.leftMargin = 6;
				txtParams.leftMargin = 8;
			} else if (FusionField.mScreenWidth <= 320
					&& FusionField.mScreenHeight <= 480) {
				txtSize = 14;
				params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, 60);
				logoParams = new LinearLayout.LayoutParams(32, 32);
				logoParams.leftMargin = 6;
				txtParams.leftMargin = 8;
			} else if (FusionField.mScreenWidth <= 480
					&& FusionField.mScreenHeight <= 800) {
				txtSize = 16;
				params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, 90);
				logoParams.leftMargin = 10;
				txtParams.leftMargin = 14;
			} else if (FusionField.mScreenWidth <= 800
					&& FusionField.mScreenHeight <= 1280) {
				txtSize = 18;
				logoParams = new LinearLayout.LayoutParams(54, 54);
				params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, 100);
				logoParams.leftMargin = 14;
				txtParams.leftMargin = 18;
			} else {
				txtSize = 18;
				logoParams = new LinearLayout.LayoutParams(54, 54);
				params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, 100);
				logoParams.leftMargin = 14;
				txtParams.leftMargin = 18;
			}
			// Clearing first lets onActivityResult call this again without duplicating rows.
			mBindCardsListLayout.removeAllViews();
			for (int i = 0; i < FusionField.mBindCardInfo.size(); i++) {
				// 绑卡信息
				final CardInfo cardInfo = FusionField.mBindCardInfo.get(i);
				LinearLayout mBindCardLayout = new LinearLayout(this);
				mBindCardLayout.setOrientation(LinearLayout.HORIZONTAL);
				mBindCardLayout.setPadding(10, 0, 12, 0);
				mBindCardLayout.setGravity(Gravity.CENTER_VERTICAL);
				mBindCardLayout
						.setBackgroundColor(0xFFFFFFFF);
				ImageView mLogoView = new ImageView(this);
				mLogoView.setImageBitmap(MyGetPicture.getBitmapPicture(BrilaviaBindPayActivity.this, FusionField.mResPath + "bank_"
						+ cardInfo.getCardBankId().toLowerCase()));
				mBindCardLayout.addView(mLogoView, logoParams);
				TextView mTextView = new TextView(this);
				mTextView
						.setText(CommonUtils.getFormatedCardInfo(cardInfo));
				mTextView.setTextSize(txtSize);
				mTextView
						.setTextColor(0xFF404040);
				mTextView.setGravity(Gravity.CENTER_VERTICAL);
				mBindCardLayout.addView(mTextView, txtParams);
				mBindCardLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A row for a different short PAN swaps the current card and refreshes the
						// CVV2 state the same way showChoosedBind does. Any click also toggles the
						// list closed or open.
						if (mCardInfo != null && cardInfo != null
								&& !mCardInfo.getCardShortPan().equals(cardInfo.getCardShortPan())) {
							isChangeCard = true;
							mCardInfo = cardInfo;
							// 获取当前银行卡的所属的信息
							if (FusionField.mBankCheckListMap != null) {
								mCurrentBankCheckInfoItem = FusionField.mBankCheckListMap
										.get(mCardInfo.getCardBankId()
												+ mCardInfo.getCardType());
							}
							showBankInfo(mCardInfo);
							initViewByCardInfo();
						}
						showOrHideBindCardList();
					}
				});
				// A 1px grey separator goes before each row except the first: 3 cards give row,
				// line, row, line, row.
				if (i > 0 && i <= FusionField.mBindCardInfo.size()) {
					TextView mLine = new TextView(this);
					mLine.setBackgroundColor(0xFFCFCFCF);
					mBindCardsListLayout.addView(mLine, lineParams);
				}
				mBindCardsListLayout.addView(mBindCardLayout, params);
			}
		}

	}

	private void showPicker() {
		initPopViewShow();
		// The array holds one more slot than the card count. For example, 3 cards fill indexes 0
		// to 2, and index 3 holds the "add bank" entry, which matches the size check in onClick
		// case 300002.
		String[] provinceArray = new String[FusionField.mBindCardInfo.size() + 1];
		if (FusionField.mBindCardInfo != null
				&& FusionField.mBindCardInfo.size() > 0) {
			for (int i = 0; i < FusionField.mBindCardInfo.size(); i++) {
				CardInfo info = FusionField.mBindCardInfo.get(i);
				String infoStr = CommonUtils
						.getFormatedCardInfo(info);
				provinceArray[i] = infoStr;
			}
		}
		provinceArray[FusionField.mBindCardInfo.size()] = "添加其他银行";
		wheelView
				.setAdapter(new ArrayWheelAdapter<String>(
						provinceArray));
	}
}
