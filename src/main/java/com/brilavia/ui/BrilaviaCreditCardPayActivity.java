/*
 * Collects the cardholder details that a bank requires for a card, checks them on the device, asks
 * the server to verify the card and send an SMS code, and on success opens BrilaviaPayActivity
 * with the returned token and the inputs. The layout is built in code for the screen size. Which
 * fields appear depends on the per-bank BankCheckInfoItem and on FusionField.isCreditCardPay. CVV2
 * and phone digits come from MyKeyBoard, and their text is also kept encrypted in fields that the
 * request builders decrypt. requestContent maps the method id given to request() onto a service
 * call, and the results come back as Messages to handlerMessage, which closes the waiting dialog
 * and then moves on or shows an alert.
 */
package com.brilavia.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.brilavia.BaseActivity;
import com.brilavia.bean.BankCheckInfoItem;
import com.brilavia.bean.CardInfo;
import com.brilavia.interfaceVo.bankbind.BankBindRequest;
import com.brilavia.interfaceVo.bankbind.BankBindResponse;
import com.brilavia.interfaceVo.bankbind.BankBindService;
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

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BrilaviaCreditCardPayActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = ">>>>>QmoneyCreditCardPayActivity<<<<<";
	private ScrollView scrollView;
	private TextView mBackBtn;
	private TextView mCancelBtn;
	private TextView mSettingBtn;
	/**
	 * A single keyboard instance serves both the CVV2 and phone fields, so its showing state
	 * decides whether Back hides it or leaves the screen.
	 */
	private MyKeyBoard mKeyBoard = new MyKeyBoard();
	// 卡信息
	private ImageView mCardBankLogo;
	private TextView mBankNameTextView;
	private TextView mCardNumTextView;
	// 其他信息
	private CheckBox mAgreementCheckBox;
	private TextView mAgreementTextView;
	private EditText mRealNameEditText;
	private EditText mIdentityCardNumberView;
	private EditText mValidDateEditText;
	private EditText mCVV2EditText;
	private EditText mPhoneNumEditText;
	private Button mNextPayBtn;
	private ImageButton mValidDateClearBtn;
	private ImageButton mIdentityClearBtn;
	private ImageButton mCVV2ClearBtn;
	private ImageButton mPhoneNumClearBtn;
	/**
	 * Set only from a response whose code is "00", just before RESULT_GETCODE_OK is sent, and
	 * passed on as "mToken" by jumpToNextPage.
	 */
	private String mToken;
	private CardInfo mCardInfo;
	// 输入内容的正确标志位
	private int mValidDateInputRightFlag = -1;
	/**
	 * Each of the three flags is -1 until its field first loses focus, then 0 while that field's
	 * error dialog has been raised, or 1 otherwise. A field's focus check raises its dialog only
	 * when neither of the other two flags is 0, so two error dialogs do not pile up.
	 */
	private int mCVV2InputRightFlag = -1;
	private int mPhoneNumInputRightFlag = -1;
	// 加密的
	private String mEncryptedCVV2;
	/**
	 * Rewritten after every text change from the field's trimmed text. Request builders decrypt it
	 * and fall back to the raw field text when decryption gives null or "".
	 */
	private String mEncryptedPhoneNum;
	// 证件类型
	private int mIdType = 0;
	// 广告、优惠通知类标记
	private String noticeFlag = "1";
	// 支持工商法券或不支持
	private boolean SHOWGONGSHANGFAQ = false; 
	
	// 工商法券
	private TextView gongShangFaqLableTextView;
	private TextView gongShangFaqLableButtonTextView;

	// 获取短信验证码
	private static final byte METHOD_GETCODE = 1;
    /**
     * Message what codes sent back to handlerMessage after the SMS request.
     */
    private static final byte RESULT_GETCODE_OK = 3;
    private static final byte RESULT_GETCODE_FAIL = 4;
    
	// 校验银行卡信息并绑卡
	private static final byte METHOD_JIANQUAN = 7;
    /**
     * RESULT_JIANQUAN_OK carries the CardInfo in obj so the handler can chain straight into the
     * SMS request; RESULT_JIANQUAN_FAIL carries the server message.
     */
    private static final byte RESULT_JIANQUAN_OK = 8;
    private static final byte RESULT_JIANQUAN_FAIL = 9;
    
    private OrderInfo mOrderInfo;
    
    private RelativeLayout mNameLayout;
	private RelativeLayout mIDLayout;
	private RelativeLayout mValidDateLayout;
	private RelativeLayout mCVV2Layout;
	private RelativeLayout mPhoneNumLayout;
	
	// 当前银行需要校验的项，动态控制布局的显示与隐藏
	private BankCheckInfoItem mCurrentBankCheckInfoItem;
	
	// 自定义键盘是否显示时，底部空的RelativeLayout
	private RelativeLayout mKeyboardBlankLayout;
	
	/**
	 * Used only to post scroll runnables, so that each scroll runs after the current callback
	 * returns rather than inside it.
	 */
	private Handler handler = new Handler();
	
	
	/**
	 * Receives the Messages sent by the request methods below. Success codes advance the flow.
	 * Failure codes close the waiting dialog and show the message text from obj, or a fixed
	 * network error text.
	 */
	@Override
	public void handlerMessage(Message msg) {
		switch (msg.what) {
		case RESULT_GETCODE_OK:
			// 获取短信验证码成功
			dismissWaitingDialog();
			jumpToNextPage();
			break;
		
		// Keeps the same waiting dialog open with new text and issues METHOD_GETCODE with the
		// CardInfo from msg.obj, which requestContent routes to getSMSCode.
		case RESULT_JIANQUAN_OK:
			// 校验银行卡成功，先绑卡成功后，请求发短信
			setWaitingDialogMsg("获取短信验证码，请稍候...");
			request(msg.obj, "获取短信验证码，请稍候...", METHOD_GETCODE);
			break;
			
		case RESULT_JIANQUAN_FAIL:
			dismissWaitingDialog();
			CommonUtils.getAlertDialog(BrilaviaCreditCardPayActivity.this, "", msg.obj.toString(), null).show();
			break;	
		case RESULT_GETCODE_FAIL:
			dismissWaitingDialog();
			CommonUtils.getAlertDialog(BrilaviaCreditCardPayActivity.this, "", msg.obj.toString(), null).show();
			break;
		// Sent when a service call throws, so no response object exists to show.
		case FusionCode.NET_ERROE_ID:
			// 网络连接错误
			CommonUtils.getAlertDialog(BrilaviaCreditCardPayActivity.this, "", "网络连接错误，请稍候重新尝试", null).show();
			dismissWaitingDialog();
			break;		
		default:
			break;
		}
	}

	/**
	 * The order matters: initData sets the content view and reads the extras that initView needs,
	 * and initView must find the views before initListener attaches to them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化数据
		initData();
		// 初始化控件
		initView();
		// 初始化监听器
		initListener();
	}

	/**
	 * The waiting dialog is dismissed in onPause, onStop and onDestroy alike, so it is not left
	 * showing after the screen goes away.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissWaitingDialog();
	}

	@Override
	protected void onPause() {
		super.onPause();
		dismissWaitingDialog();
	}

	@Override
	protected void onStop() {
		super.onStop();
		dismissWaitingDialog();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// 加入Activity管理器
		mActivityManager.pushActivity(this);
		
		// The first size bucket that fits wins, so the order matters. For example, 480x854 fails
		// the 480x800 test on height and takes the 480x854 layout, and 600x1024 falls past 540x960
		// and 640x960 to the 600x1024 bucket. Any screen larger than 800x1280 reuses the 800x1280
		// layout.
		if (FusionField.mScreenWidth <= 240 && FusionField.mScreenHeight <= 320) {
			setContentView(new com.brilavia.ui.layout240_320.CreditCardPayLayout().getCreditCardPayLayout(this));
		} else if (FusionField.mScreenWidth <= 320 && FusionField.mScreenHeight <= 480) {
			setContentView(new com.brilavia.ui.layout320_480.CreditCardPayLayout().getCreditCardPayLayout(this));
		} else if (FusionField.mScreenWidth <= 480 && FusionField.mScreenHeight <= 800) {
			setContentView(new com.brilavia.ui.layout480_800.CreditCardPayLayout().getCreditCardPayLayout(this));
		} else if (FusionField.mScreenWidth <= 480 && FusionField.mScreenHeight <= 854) {
			setContentView(new com.brilavia.ui.layout480_854.CreditCardPayLayout().getCreditCardPayLayout(this));
		} else if (FusionField.mScreenWidth <= 540 && FusionField.mScreenHeight <= 960) {
			setContentView(new com.brilavia.ui.layout540_960.CreditCardPayLayout().getCreditCardPayLayout(this));
		} else if (FusionField.mScreenWidth <= 640 && FusionField.mScreenHeight <= 960) {
			setContentView(new com.brilavia.ui.layout640_960.CreditCardPayLayout().getCreditCardPayLayout(this));
		} else if (FusionField.mScreenWidth <= 600 && FusionField.mScreenHeight <= 1024) {
			setContentView(new com.brilavia.ui.layout600_1024.CreditCardPayLayout().getCreditCardPayLayout(this));
		} else if (FusionField.mScreenWidth <= 720 && FusionField.mScreenHeight <= 1280) {
			setContentView(new com.brilavia.ui.layout720_1280.CreditCardPayLayout().getCreditCardPayLayout(this));
		} else if (FusionField.mScreenWidth <= 800 && FusionField.mScreenHeight <= 1280) {
			setContentView(new com.brilavia.ui.layout800_1280.CreditCardPayLayout().getCreditCardPayLayout(this));
		} else {
			setContentView(new com.brilavia.ui.layout800_1280.CreditCardPayLayout().getCreditCardPayLayout(this));
		}
		
		// Without extras, mCardInfo, mOrderInfo and the check item stay null and the gongshang
		// labels stay hidden.
		Bundle bundle = getIntent().getExtras();
		if (null != bundle) {
			mCardInfo = (CardInfo) bundle.getSerializable("cardInfo");
			mOrderInfo = (OrderInfo) bundle.getSerializable("orderInfo");
			
			if (null != FusionField.mBankCheckListMap) {
				// The key is the bank id and the card type joined as strings. A miss leaves the
				// item null, and then initView applies no per-bank hiding and checkUserInput skips
				// every field check except the agreement.
				mCurrentBankCheckInfoItem = FusionField.mBankCheckListMap.get(mCardInfo.getCardBankId() + mCardInfo.getCardType());
			}
			
			// Defaults to false when the extra is absent.
			SHOWGONGSHANGFAQ = bundle.getBoolean("gongshangFaq");
		}
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		// Views are looked up by the fixed numeric ids of the code-built layout, and onClick
		// switches on the same numbers.
		mBackBtn = (TextView) findViewById(150000);
		mCancelBtn = (TextView) findViewById(150001);
		mSettingBtn = (TextView) findViewById(150002);
		
		mCancelBtn.setVisibility(View.GONE);
		mSettingBtn.setVisibility(View.GONE);
		mBackBtn.setVisibility(View.VISIBLE);

		scrollView = (ScrollView) findViewById(120002);

		mCardBankLogo = (ImageView) findViewById(120004);
		mCardBankLogo.setImageBitmap(MyGetPicture.getBitmapPicture(this, FusionField.mResPath + "bank_" + mCardInfo.getCardBankId().toLowerCase()));
		
		mBankNameTextView = (TextView) findViewById(120005);
		mCardNumTextView = (TextView) findViewById(120006);
		if (null != mCardInfo) {
			String tempName = mCardInfo.getCardBankName();
			// Card type "1" gets the credit-card suffix; any other value, null included, gets the
			// debit-card suffix.
			if ("1".equals(mCardInfo.getCardType())) {
				tempName += "信用卡";
			} else {
				tempName += "借记卡";
			}
			
			mBankNameTextView.setText(tempName);
			mCardNumTextView.setText(CommonUtils.getFormatedBankCardNumOfInput(mCardInfo.getCardFullNum()));
		}

		mNameLayout = (RelativeLayout) findViewById(120007);
		mIDLayout = (RelativeLayout) findViewById(120009);
        mValidDateLayout = (RelativeLayout) findViewById(120011);
		mCVV2Layout = (RelativeLayout) findViewById(120013);
		mPhoneNumLayout = (RelativeLayout) findViewById(120017);

		// With credit-card payment switched off, expiry and CVV2 are hidden here. The per-bank
		// block below keeps them hidden too, because it checks the same switch.
		if (!FusionField.isCreditCardPay) {
			// 禁用信用卡支付
			mValidDateLayout.setVisibility(View.GONE);
			mCVV2Layout.setVisibility(View.GONE);
		}
		
		mRealNameEditText = (EditText) findViewById(120008);
		mIdentityCardNumberView = (EditText) findViewById(120010);
		mValidDateEditText = (EditText) findViewById(120012);
		mCVV2EditText = (EditText) findViewById(120014);
		mPhoneNumEditText = (EditText) findViewById(120018);

		// TYPE_NULL keeps the system keyboard from opening for these two fields, since their
		// digits are typed on MyKeyBoard instead. The CVV2 text is also masked.
		mCVV2EditText.setInputType(InputType.TYPE_NULL);
		mCVV2EditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
		mPhoneNumEditText.setInputType(InputType.TYPE_NULL);

		mAgreementTextView = (TextView) findViewById(120021);
		mAgreementCheckBox = (CheckBox) findViewById(120022);
		mNextPayBtn = (Button) findViewById(120023);

		// Spacer shown while the custom keyboard is up, so the lower fields can scroll above it.
		mKeyboardBlankLayout = (RelativeLayout) findViewById(120025);

		mValidDateClearBtn = (ImageButton) findViewById(120028);
		mIdentityClearBtn = (ImageButton) findViewById(120027);
		mCVV2ClearBtn = (ImageButton) findViewById(120029);
		mPhoneNumClearBtn = (ImageButton) findViewById(120030);
	
		// 动态控制那些项需要输入 
        if (null != mCurrentBankCheckInfoItem) {
        	// Everything is hidden first, and then only the fields the bank flags with "1" are
        	// shown again, so a flag with any other value leaves its field hidden.
        	mNameLayout.setVisibility(View.GONE);
        	mIDLayout.setVisibility(View.GONE);
        	mValidDateLayout.setVisibility(View.GONE);
        	mCVV2Layout.setVisibility(View.GONE);
        	mPhoneNumLayout.setVisibility(View.GONE);
        	
        	if (mCurrentBankCheckInfoItem.getCardHolderName().equals("1")) {
        		mNameLayout.setVisibility(View.VISIBLE);
        	}
        	
        	if (mCurrentBankCheckInfoItem.getIdNumber().equals("1")) {
        		mIDLayout.setVisibility(View.VISIBLE);
        	}
        	
        	// Expiry and CVV2 need both the bank flag and credit-card payment; this keeps the
        	// layout in step with the checks in checkUserInput.
        	if (FusionField.isCreditCardPay && mCurrentBankCheckInfoItem.getExpiredDate().equals("1")) {
        		mValidDateLayout.setVisibility(View.VISIBLE);
        	}
        	
        	if (FusionField.isCreditCardPay && mCurrentBankCheckInfoItem.getCvv2().equals("1")) {
        		mCVV2Layout.setVisibility(View.VISIBLE);
        	}
        	
        	if (mCurrentBankCheckInfoItem.getMobile().equals("1")) {
        		mPhoneNumLayout.setVisibility(View.VISIBLE);
        	}
        }
        
        gongShangFaqLableTextView = (TextView) findViewById(120032);
        gongShangFaqLableButtonTextView = (TextView) findViewById(120033);
        
        // The two labels appear together only when the launching screen passed gongshangFaq as
        // true.
        if (SHOWGONGSHANGFAQ) {
        	gongShangFaqLableTextView.setVisibility(View.VISIBLE);
        	gongShangFaqLableButtonTextView.setVisibility(View.VISIBLE);
        } else {
        	gongShangFaqLableTextView.setVisibility(View.GONE);
        	gongShangFaqLableButtonTextView.setVisibility(View.GONE);
        }
	}

	/**
	 * 初始化监听器
	 */
	private void initListener() {
		// The CVV2 and phone fields get click listeners as well as focus listeners, because a tap
		// on an already focused field raises no focus change but still has to bring up the
		// keyboard.
		mSettingBtn.setOnClickListener(this);
		mBackBtn.setOnClickListener(this);
		mAgreementTextView.setOnClickListener(this);
		mNextPayBtn.setOnClickListener(this);
		mCVV2EditText.setOnClickListener(this);
		mPhoneNumEditText.setOnClickListener(this);
		gongShangFaqLableButtonTextView.setOnClickListener(this);

		// Unchecking the agreement disables Next and warns at once; checking it enables Next
		// again.
		mAgreementCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					mNextPayBtn.setEnabled(true);
				} else {
					mNextPayBtn.setEnabled(false);
					CommonUtils.getAlertDialog(BrilaviaCreditCardPayActivity.this, "", "请勾选同意快钱快捷支付协议", null).show();
				}
			}
		});
		
		// On focus the clear button appears only if the field has text. On blur the MMYY check
		// runs unless another field's error is already pending.
		mValidDateEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (mValidDateEditText.getText().toString().trim().length() > 0) {
		        		mValidDateClearBtn.setVisibility(View.VISIBLE);
		        	}
				} else {
					mValidDateClearBtn.setVisibility(View.INVISIBLE);
					// 其他输入项已提示错误时不再提示
					if (mCVV2InputRightFlag != 0 && mPhoneNumInputRightFlag != 0
							&& !isInputValidDateRight(mValidDateEditText.getText().toString().trim())) {
						// Marking 0 stops the CVV2 and phone blur checks from stacking their own
						// dialogs. The dialog's listener then gives focus back to this field.
						mValidDateInputRightFlag = 0;
						CommonUtils.getAlertDialog(BrilaviaCreditCardPayActivity.this, "", "有效期错误，请核对后重新输入", mValidDateDialogListener).show();
					} else {
						mValidDateInputRightFlag = 1;
						mKeyBoard.hideKeyBoard();
					}
				}
			}
		});
		
		// On focus, the system keyboard is closed and the custom one opens with a random digit
		// order. The form then scrolls so the CVV2 row is in view.
		mCVV2EditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					hideSysKeyboard();
					
					doEditTextClickEvent(mCVV2EditText, true);
					// The offset is the field height plus 20 pixels; a 60-pixel field scrolls the
					// form to y = 80.
					int height = mCVV2EditText.getHeight() + 20;
					scrollTo(0, height);
					if (mCVV2EditText.getText().toString().trim().length() > 0) {
		        		mCVV2ClearBtn.setVisibility(View.VISIBLE);
		        	}
				} else {
					mCVV2ClearBtn.setVisibility(View.INVISIBLE);
					// Valid CVV2 length is 3 or 4 characters; any other length raises the CVV2
					// error, unless another field's error is pending.
					if (mValidDateInputRightFlag != 0 && mPhoneNumInputRightFlag != 0
							&& !isInputCVV2Right(mCVV2EditText.getText().toString().trim())) {
						mKeyBoard.hideKeyBoard();
						mCVV2InputRightFlag = 0;
						CommonUtils.getAlertDialog(BrilaviaCreditCardPayActivity.this, "", "CVV2输入错误，请核对后重新输入", mCVV2DialogListener).show();
					} else {
						mCVV2InputRightFlag = 1;
						mKeyBoard.hideKeyBoard();
					}
				}
			}
		});
		
		// Same pattern as CVV2, but the keyboard keeps a fixed digit order and the scroll goes
		// further, because the phone row sits lower.
		mPhoneNumEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					hideSysKeyboard();
					
					doEditTextClickEvent(mPhoneNumEditText, false);
					// Twice the height plus 50 pixels; a 60-pixel field scrolls the form to y =
					// 170.
					int height = mPhoneNumEditText.getHeight()*2 + 50;
					scrollTo(0, height);
					if (mPhoneNumEditText.getText().toString().trim().length() > 0) {
		        		mPhoneNumClearBtn.setVisibility(View.VISIBLE);
		        	}
				} else {
					mPhoneNumClearBtn.setVisibility(View.INVISIBLE);
					// Only the length is checked here: exactly 11 characters after trimming
					// passes, so "1380013800" with 10 digits fails.
					if (mValidDateInputRightFlag != 0 && mCVV2InputRightFlag != 0
							&& mPhoneNumEditText.getText().toString().trim().length() != 11) {
						mPhoneNumInputRightFlag = 0;
						mKeyBoard.hideKeyBoard();
						CommonUtils.getAlertDialog(BrilaviaCreditCardPayActivity.this, "", "手机号码格式不正确", mPhoneNumDialogListener).show();
					} else {
						mKeyBoard.hideKeyBoard();
						mPhoneNumInputRightFlag = 1;
					}
				}
			}
		});
		
		// Only afterTextChanged does work; it refreshes mEncryptedPhoneNum on every edit, clearing
		// included.
		mPhoneNumEditText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// 加密手机号码
				mEncryptedPhoneNum = InputEncryptUtil.encrypt(s.toString().trim(), FusionField.mInputContentPassword);
			}
		});
		
		// Keeps mEncryptedCVV2 in step with the masked CVV2 field on each edit.
		mCVV2EditText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// 加密CVV2
				mEncryptedCVV2 = InputEncryptUtil.encrypt(s.toString().trim(), FusionField.mInputContentPassword);
			}
		});
	}

	/**
	 * Back first closes the custom keyboard if it is open; a second press leaves the screen
	 * through finishAndBack.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 150000:
			if (mKeyBoard.isKeyboardShowing()) {
				mKeyBoard.hideKeyBoard();
			} else {
				finishAndBack();
			}
			break;

		case 150002:
			Toast.makeText(this, "setting...", Toast.LENGTH_SHORT).show();
			break;

		// Opens the agreement screen without leaving this one, so the form inputs stay in place.
		case 120021:
			startActivity(new Intent(this, BrilaviaAgreementActivity.class));
			break;

		case 120023:
			checkUserInput();
			break;
			
		// Repeats the focus handler's keyboard and scroll steps for taps on an already focused
		// field; doEditTextClickEvent does nothing if the keyboard is already up.
		case 120014:
			doEditTextClickEvent(mCVV2EditText, true);
			int height = mCVV2EditText.getHeight() + 20;
			scrollTo(0, height);
			break;
			
		case 120018:
			doEditTextClickEvent(mPhoneNumEditText, false);
			int heightTwo = mPhoneNumEditText.getHeight()*2 + 50;
			scrollTo(0, heightTwo);
			break;
			
		// Opens the gongshang help page in whatever app handles ACTION_VIEW for the URI.
		case 120033:
			Uri uri = Uri.parse("http://wap.icbc.com.cn");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
			break;
			
		default:
			break;			
		}
	}

	/**
	 * 为EditText弹出自定义键盘
	 * 
	 * @param editText
	 * @param isRandomNumOrder
	 */
	private void doEditTextClickEvent(final EditText editText, boolean isRandomNumOrder) {
		// Guarded so a second tap does not build another keyboard while one is showing. The
		// callbacks toggle the bottom spacer to match the keyboard's visibility.
		if (!mKeyBoard.isKeyboardShowing()) {
			mKeyBoard.createKeyboardAndShow(BrilaviaCreditCardPayActivity.this, editText, new MyKeyBoard.OnKeyboardListener() {

				@Override
				public void onKeyboardShowed() {
					mKeyboardBlankLayout.setVisibility(View.VISIBLE);
				}

				@Override
				public void onKeyboardHided() {
					mKeyboardBlankLayout.setVisibility(View.GONE);
				}
			}, isRandomNumOrder);
		}
	}
	
	/**
	 * 对用户输入进行校验
	 */
	private void checkUserInput() {
		// All values are trimmed before checking, so an input of only spaces counts as empty.
		String tempmRealName = mRealNameEditText.getText().toString().trim();
		String tempIDNumStr = mIdentityCardNumberView.getText().toString().trim();
		String tempValidDateStr = mValidDateEditText.getText().toString().trim();
		String tempCVV2Str = mCVV2EditText.getText().toString().trim();
		String tempPhoneNumStr = mPhoneNumEditText.getText().toString().trim();

		// Checks run in form order and stop at the first failure, so only one dialog appears. Each
		// field is checked only when the bank item exists and flags it with "1".
		if (null != mCurrentBankCheckInfoItem && mCurrentBankCheckInfoItem.getCardHolderName().equals("1") && isInputStrContainSpecialSymbol(tempmRealName)) {
		    CommonUtils.getAlertDialog(BrilaviaCreditCardPayActivity.this, "", "姓名格式不正确", null).show();
		} else if (null != mCurrentBankCheckInfoItem && mCurrentBankCheckInfoItem.getIdNumber().equals("1") && !CommonUtils.isIdentity(tempIDNumStr)) {
		    CommonUtils.getAlertDialog(BrilaviaCreditCardPayActivity.this, "", "身份证号格式不正确", null).show();
		} else if (null != mCurrentBankCheckInfoItem && mCurrentBankCheckInfoItem.getExpiredDate().equals("1") && !isInputValidDateRight(tempValidDateStr) && FusionField.isCreditCardPay) {
		   CommonUtils.getAlertDialog(BrilaviaCreditCardPayActivity.this, "", "有效期错误，请核对后重新输入", mValidDateDialogListener).show();
		} else if (null != mCurrentBankCheckInfoItem && mCurrentBankCheckInfoItem.getCvv2().equals("1") && !isInputCVV2Right(tempCVV2Str) && FusionField.isCreditCardPay) {
		   CommonUtils.getAlertDialog(BrilaviaCreditCardPayActivity.this, "", "CVV2输入错误，请核对后重新输入", mCVV2DialogListener).show();
		} else if (null != mCurrentBankCheckInfoItem && mCurrentBankCheckInfoItem.getMobile().equals("1") && tempPhoneNumStr.length() != 11) {
		   CommonUtils.getAlertDialog(BrilaviaCreditCardPayActivity.this, "", "手机号码格式不正确", mPhoneNumDialogListener).show();
		} else if (!mAgreementCheckBox.isChecked()) {
			CommonUtils.getAlertDialog(BrilaviaCreditCardPayActivity.this, "", "请勾选同意快钱快捷支付协议", null).show();
		} else {
			// Closes the custom keyboard before the waiting dialog appears, then starts the verify
			// step.
			mKeyBoard.hideKeyBoard();
			sendVerifyAndBindRequest();
		}
	}
	
	/**
	 * 跳转到下一个界面
	 */
	private void jumpToNextPage() {
		// The next screen gets the token and the plain trimmed inputs; expiry and CVV2 are added
		// only for credit-card payment, so the receiver must handle their absence.
		Intent intent = new Intent(this, BrilaviaPayActivity.class);
		Bundle bundle = new Bundle();

		// Token
		bundle.putString("mToken", mToken);

		// 用户输入的信息传送到下一个页面
		bundle.putString("realName", mRealNameEditText.getText().toString().trim());
		bundle.putString("IDNum", mIdentityCardNumberView.getText().toString().trim());
		if (FusionField.isCreditCardPay) {
			bundle.putString("validDate", mValidDateEditText.getText().toString().trim());
			bundle.putString("CVV2", mCVV2EditText.getText().toString().trim());
		}
		bundle.putString("phoneNum", mPhoneNumEditText.getText().toString().trim());

		// CardInfo、OrderInfo
		bundle.putSerializable("cardInfo", mCardInfo);
		bundle.putSerializable("orderInfo", mOrderInfo);
		intent.putExtras(bundle);

		// 启动下一个Activity
		startActivity(intent);
	}

	/**
	 * 判断字符串中是否包含特殊字符，空字符串也视为包含
	 * 
	 * @param inputStr
	 * @return
	 */
	private boolean isInputStrContainSpecialSymbol(String inputStr) {
		// Returns true both for empty input and for any listed symbol, so checkUserInput rejects
		// an empty name as well as, for example, "Li.Wei".
		Pattern p;
		Matcher m;
		// A single character class; the trailing '-' is literal, so '+' and '-' both count as
		// special.
		String regEx = "[&(/',.:;)*&~%$#_+-]";
		boolean flag = true;
		if (!TextUtils.isEmpty(inputStr)) {
			p = Pattern.compile(regEx);
			m = p.matcher(inputStr);
			if (!m.find()) {
				flag = false;
			}
		}

		return flag;
	}
	
	// 有效期校验，格式为MMYY
	private boolean isInputValidDateRight(String validDateStr) {
		// Only exactly four characters are parsed: "0727" gives month 7 and year 27. The month
		// must be 1 to 12, and the year must not be below the current two-digit year.
		if (!TextUtils.isEmpty(validDateStr) && validDateStr.length() == 4) {
			String month = validDateStr.substring(0, 2);
			String year = validDateStr.substring(2);
			int m = Integer.parseInt(month);
			int y = Integer.parseInt(year);
		
			// Date.getYear() counts years from 1900, so a value of 125 gives 125 % 100 = 25. Only
			// the year is compared, so any month in the current year passes.
			if (m >= 1 && m <= 12 && y >= (new Date().getYear()%100)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Checks only the length (3 or 4), not whether the characters are digits; the custom keyboard
	 * supplies the digits.
	 */
	private boolean isInputCVV2Right(String cvv2Str) {
		if (!TextUtils.isEmpty(cvv2Str) && (cvv2Str.length() >= 3) && (cvv2Str.length() <= 4)) {
			return true;
		}
		
		return false;
	}

	/**
	 * Back behaves like the title-bar back button: it closes the custom keyboard and consumes the
	 * event, and only otherwise leaves the screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (mKeyBoard.isKeyboardShowing()) {
				mKeyBoard.hideKeyBoard();
				return true;
			}
			finishAndBack();
			break;
		default:
			break;
		}

		// Reached after finishAndBack as well, so the default Back handling still runs on the
		// finished activity.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Removes this activity from the app's own activity stack before finish, so the manager no
	 * longer holds it.
	 */
	private void finishAndBack() {
		hideSysKeyboard();
		mActivityManager.popActivity(this);
		System.gc();
		finish();
	}

	/**
	 * 请求获取短信验证码
	 */
	private void getSMSCode(CardInfo cardInfo) {
		// Builds an M005 request to send the SMS code for the card, phone, order amount and order
		// id.
		PayMmsRequest request = new PayMmsRequest();
		PayMmsService service = new PayMmsService();
		CommonUtils.initCommonRequestData(this, "M005", request);

		request.setPan(cardInfo.getCardFullNum());
		// Falls back to the raw field text when the decrypted value is empty, null or not 11
		// characters long.
		String phoneNo = InputEncryptUtil.decrypt(mEncryptedPhoneNum, FusionField.mInputContentPassword);
		if (("").equals(phoneNo) || null == phoneNo || phoneNo.length() != 11) {
			phoneNo = mPhoneNumEditText.getText().toString();
		}
		request.setPhoneNo(phoneNo);
		request.setAmt(mOrderInfo.getAmt());
		request.setOrderId(mOrderInfo.getOrderId());
		request.setVaType(1);

		PayMmsResponse response = null;

		try {
			response = service.getResponse(request, FusionField.mServerUrl);
		} catch (Exception e) {
			e.printStackTrace();
			sendEmptyMessage(FusionCode.NET_ERROE_ID);
			return;
		}

		// Only "00" counts as success. Any other code sends the server's message text to
		// handlerMessage for an alert.
		if (response.getResponseCode().equals("00")) {
			mToken = response.getToken();
			sendEmptyMessage(RESULT_GETCODE_OK);
		} else {
			Message message = new Message();
			message.obj = response.getResponseMsg();
			message.what = RESULT_GETCODE_FAIL;
			sendMessage(message);
		}
	}
	
	/**
	 * 发送校验卡信息请求
	 */
	private void sendVerifyAndBindRequest() {
		// The dialog text matches the one passed to request, and handlerMessage later changes or
		// dismisses this same dialog.
		showWaitingDialog("校验卡信息,请稍候...");
		request(mCardInfo, "校验卡信息,请稍候...", METHOD_JIANQUAN);
	}
	
	/**
	 * 校验银行卡信息并请求发送短信验证码
	 */
	private void checkBankAndPayMms(CardInfo cardInfo) {
		// An M063 request that verifies the card details and asks for the SMS code in one call. On
		// success it goes straight to RESULT_GETCODE_OK, skipping the separate bind step.
		BankbindAndPayMmsService service = new BankbindAndPayMmsService();
		BankbindAndPayMmsRequest request = new BankbindAndPayMmsRequest();
		CommonUtils.initCommonRequestData(this, "M063", request);

		request.setPan(cardInfo.getCardFullNum());
		request.setBankId(cardInfo.getCardBankId());
		// The phone decrypted from the text watcher's copy is used unless it is null or "", in
		// which case the untrimmed field text is sent.
		String phoneNo = InputEncryptUtil.decrypt(mEncryptedPhoneNum, FusionField.mInputContentPassword);
		if (("").equals(phoneNo) || null == phoneNo) {
			phoneNo = mPhoneNumEditText.getText().toString();
		}
		request.setPhoneNo(phoneNo);
		// mIdType is never reassigned in this class, so the id type always goes out as 0.
		request.setIdType(mIdType);
		request.setId(mIdentityCardNumberView.getText().toString().trim());
		request.setHolderName(mRealNameEditText.getText().toString().trim());
		// 信用卡支付时需要有效期和CVV2
		if (FusionField.isCreditCardPay) {
			// Expiry goes as typed in MMYY form. CVV2 uses the decrypted copy with the same
			// raw-text fallback as the phone.
			request.setExpireDate(mValidDateEditText.getText().toString().trim());
			String cvv2 = InputEncryptUtil.decrypt(mEncryptedCVV2, FusionField.mInputContentPassword);
			if (("").equals(cvv2) || null == cvv2) {
				cvv2 = mCVV2EditText.getText().toString();
			}
			request.setCvv2(cvv2);
		}
		request.setAmt(mOrderInfo.getAmt());
		request.setOrderId(mOrderInfo.getOrderId());
		request.setVaType(1);
		
		BankbindAndPayMmsResponse response = null;
		try {
			response = service.getResponse(request, FusionField.mServerUrl);
		} catch (Exception e) {
			e.printStackTrace();
			sendEmptyMessage(FusionCode.NET_ERROE_ID);
			return;
		}
		
		// The token from this combined call is the one that jumpToNextPage forwards.
		if (response.getResponseCode().equals("00")) {
			mToken = response.getToken();
			sendEmptyMessage(RESULT_GETCODE_OK);
		} else {
			Message message = new Message();
			message.obj = response.getResponseMsg();
			message.what = RESULT_GETCODE_FAIL;
			sendMessage(message);
		}
	}
	
	/**
	 * 校验银行卡信息并绑卡
	 *
	 * @param cardInfo
	 */
	private void checkBankInfoAndBind(CardInfo cardInfo) {
		// An M006 request with isBind set to 1. On "00" it sends RESULT_JIANQUAN_OK with the card,
		// which makes handlerMessage issue the separate SMS request.
		BankBindService service = new BankBindService();
		BankBindRequest request = new BankBindRequest();
		CommonUtils.initCommonRequestData(this, "M006", request);

		request.setPan(cardInfo.getCardFullNum());
		request.setBankId(cardInfo.getCardBankId());
		
		String phoneNo = InputEncryptUtil.decrypt(mEncryptedPhoneNum, FusionField.mInputContentPassword);
		if (("").equals(phoneNo) || null == phoneNo) {
			phoneNo = mPhoneNumEditText.getText().toString();
		}
		request.setPhoneNo(phoneNo);
		
		request.setIdType(mIdType);
		request.setId(mIdentityCardNumberView.getText().toString().trim());
		request.setHolderName(mRealNameEditText.getText().toString().trim());
		// 信用卡支付时需要有效期和CVV2
		if (FusionField.isCreditCardPay) {
			request.setExpireDate(mValidDateEditText.getText().toString().trim());
			request.setCvv2(InputEncryptUtil.decrypt(mEncryptedCVV2, FusionField.mInputContentPassword));
		}

		// The value 1 asks the server to bind the card as part of this verification.
		request.setIsBind(1);

		BankBindResponse response = null;

		try {
			response = service.getResponse(request, FusionField.mServerUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Message mess = new Message();
		// The card goes back in obj so that handlerMessage can pass it to request for
		// METHOD_GETCODE.
		if ("00".equals(response.getResponseCode())) {
			mess.what = RESULT_JIANQUAN_OK;
			mess.obj = cardInfo;
			sendMessage(mess);
		} else {
			mess.obj = response.getResponseMsg();
			mess.what = RESULT_JIANQUAN_FAIL;
			sendMessage(mess);
		}
	}
	
	/**
	 * Maps the method id passed to request onto a service call, casting the object to CardInfo in
	 * both cases; other ids do nothing.
	 */
	@Override
	public void requestContent(Object object, int methodID) {
		switch (methodID) {
		// 下发短信
		case METHOD_GETCODE:
			// Ids 1 and 7 come from the handler chain and from sendVerifyAndBindRequest
			// respectively.
			getSMSCode((CardInfo) object);
			break;
			
		// 校验银行卡信息并发送短信
		case METHOD_JIANQUAN:
			checkBankAndPayMms((CardInfo) object);
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * Posted so the scroll runs after the current callback returns.
	 */
	private void scrollToBottom() {
		handler.post(new Runnable(){
	    	public void run() {
	    		scrollView.fullScroll(View.FOCUS_DOWN); //滚动到底部    
	    	}
	    });
	    		
	}
	
	private void scrollTo(final int x, final int y) {
		// Scrolls the form to absolute coordinates, not by an offset, so repeated calls with the
		// same values land in the same place.
		handler.post(new Runnable(){
	    	public void run() {
	    		scrollView.scrollTo(x, y);
	    	}
	    });	
	}
	
	private void scrollTo(final View view) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];
		
		// Only the on-screen x is kept; y is replaced by the view height plus 20, the same offset
		// the CVV2 field uses.
		y = view.getHeight() + 20;
		
		scrollTo(x, y);
	}
	
	/**
	 * Shared by the blur checks and checkUserInput; dismissing the dialog returns focus to the
	 * expiry field for correction.
	 */
	private DialogInterface.OnClickListener mValidDateDialogListener = new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			mValidDateEditText.requestFocus();
		}
	};
	/**
	 * Returns focus to CVV2, which makes its focus handler reopen the custom keyboard.
	 */
	private DialogInterface.OnClickListener mCVV2DialogListener = new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			mCVV2EditText.requestFocus();
		}
	};
	
	/**
	 * Returns focus to the phone field, which reopens the custom keyboard in fixed digit order.
	 */
	private DialogInterface.OnClickListener mPhoneNumDialogListener = new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			mPhoneNumEditText.requestFocus();
		}
	};
}
