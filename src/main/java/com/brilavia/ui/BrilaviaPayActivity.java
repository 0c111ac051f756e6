/*
 * Runs the SMS-verification payment screen: it shows a verification-code field with a resend
 * button and a 59-second countdown, submits the payment, then polls the server until a final
 * result comes back. Work starts through request(obj, msg, methodID), and requestContent routes
 * each methodID to a network method. Each network method reports back with a message code, which
 * handlerMessage or myRequestPayResultHandler turns into UI changes or the next request. The token
 * from the SMS-code call and the transaction time from the pay call are stored in fields, and
 * later steps read them. So the code must be fetched before paying, and a pay call must run before
 * polling.
 */
package com.brilavia.ui;

import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brilavia.BaseActivity;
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
import com.brilavia.interfaceVo.qpayfirst.QpayFirstRequest;
import com.brilavia.interfaceVo.qpayfirst.QpayFirstResponse;
import com.brilavia.interfaceVo.qpayfirst.QpayFirstService;
import com.brilavia.interfaceVo.qpaysecond.QpaySecondRequest;
import com.brilavia.interfaceVo.qpaysecond.QpaySecondResponse;
import com.brilavia.interfaceVo.qpaysecond.QpaySecondService;
import com.brilavia.interfaceVo.querypayresult.QueryPayResultResponse;
import com.brilavia.third.OrderInfo;
import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionCode;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.layout240_320.PayLayout;

/**
 * The activity is also the click listener for the back, next, resend and link views, which
 * initListener wires up.
 */
public class BrilaviaPayActivity extends BaseActivity implements View.OnClickListener{
	
	private static final String TAG = ">>>>>PayActivity<<<<<";

	/**
	 * These bytes serve both as message codes and as methodIDs, and some share a number:
	 * GET_PAY_RESULT and GO_ON_REQUEST_PAY_RESULT are both 11, and PAY_SUBMIT_FAIL and
	 * REQUEST_PAY_RESULT_OUT_TIME are both 12. Which one a number means depends on the handler or
	 * dispatch that receives it.
	 */
	private static final byte GET_PAY_RESULT = 11;
	private static final byte GO_ON_REQUEST_PAY_RESULT = 11;
	private static final byte METHOD_FIRST_PAY = 2;
	private static final byte METHOD_GETCODE = 1;
	private static final byte METHOD_JIANQUAN = 7;
	private static final byte METHOD_SECOND_PAY = 8;
	private static final byte PAY_SUBMIT_FAIL = 12;
	private static final byte PAY_SUBMIT_SUCESS = 22;
	private static final byte REQUEST_PAY_RESULT_OUT_TIME = 12;
	private static final byte RESULT_BEGIN_REQUEST = 10;
	private static final byte RESULT_GETCODE_FAIL = 4;
	private static final byte RESULT_GETCODE_OK = 3;
	private static final byte RESULT_JIANQUAN_FAIL = 9;
	private static final byte RESULT_JIANQUAN_OK = 8;
	private static final byte RESULT_PAY_FAIL = 6;
	private static final byte RESULT_PAY_OK = 5;
	private static final byte SEND_REQUEST_PAY_RESULT_ID = 7;

	/**
	 * 已向手机%1$s发送短信验证码，请输入您收到的验证码以完成身份验证
	 */
	private TextView mTopTextView;
	/**
	 * Holds the images that put the resend button back to its clickable look, used after a
	 * countdown ends or a code request fails; startCount sets the grey image directly instead.
	 */
	private StateListDrawable mGetSmsBtnDrawable;
	
	private Button mNextPayBtn;
	private EditText mSMSCodeEditText;
	private Button mGetSmsCodeBtn; //"获取短信验证码"
	private TextView gongShangFaqLableTextView;
	private TextView gongShangFaqLableButtonTextView;
	private TextView mBackBtn;
	private TextView mCancelBtn;
	private TextView mSettingBtn;
	
	/**
	 * 商户发送日期
	 * 查询支付结果的时候使用
	 */
	private String mTermTxnTimeDate;
	/**
	 * 支付返回的结果码
	 */
	private String mPayResultCode;
	
	/**
	 * These codes are only seen by mCountHandler, so they cannot clash with the byte codes above.
	 */
	private final static int COUNT_SECONT_ID = 1000; 
	private final static int END_COUNT_SECONT_ID = 1001;
	
	/**
	 * 循环次数
	 */
	private int mCountSecondNum = 59;
	/**
	 * 证件类型
	 */
	private int mIdType =0;

	/**
	 * 返回的Token串
	 */
	private String mToken;
	/**
	 * 绑定用户真实姓名
	 */
	private String mRealName;
	/**
	 * 绑定用户身份证号
	 */
	private String mIDNum;
	/**
	 * 绑定银行卡信用卡有效期 信用卡时使用
	 */
	private String mValidDate;
	/**
	 * 绑定银行信用卡的CVV2 信用卡时使用
	 */
	private String mCVV2;
	/**
	 * 手机号码
	 */
	private String mPhoneNum;
	/**
	 * 银行卡信息
	 */
	private CardInfo mCardInfo;
	/**
	 * 订单信息
	 */
	private OrderInfo mOrderInfo;
	/**
	 * Handles the codes that this class's own sendMessage and sendEmptyMessage calls report from
	 * the SMS, bind and pay methods. NET_ERROE_ID comes from getSmsCodeTwo when its request
	 * throws.
	 */
	@Override
	public void handlerMessage(Message message) {
		switch(message.what){
			case RESULT_GETCODE_OK :
				dismissWaitingDialog();
				startCount();
				break;
			
			case RESULT_GETCODE_FAIL:
				dismissWaitingDialog();
				// A failed code request restores the resend button's look, text and clickability,
				// so the user can try again without waiting for the countdown.
				CommonUtils.getAlertDialog(BrilaviaPayActivity.this,"",message.obj.toString(),null).show();
				mGetSmsCodeBtn.setText("重新获取验证码");
				mGetSmsCodeBtn.setBackgroundDrawable(mGetSmsBtnDrawable);
				mGetSmsCodeBtn.setClickable(true);
				mGetSmsCodeBtn.setTextColor(0XFFFFFFFF);
				break;
				
			case RESULT_JIANQUAN_OK:
				setWaitingDialogMsg("获取短信验证码，请稍候...");
				// A successful bind passes the CardInfo back in message.obj, and it is forwarded
				// to request the SMS code. The waiting dialog stays open and only its text
				// changes.
				request(message.obj, "获取短信验证码，请稍候...",METHOD_GETCODE);
				break;
				
			case RESULT_JIANQUAN_FAIL:
				dismissWaitingDialog();
				CommonUtils.getAlertDialog(BrilaviaPayActivity.this,"",message.obj.toString(),null).show();
				break;
			

			
			case PAY_SUBMIT_SUCESS://交易提交成功
				// An accepted submission starts the polling loop; the waiting dialog is dismissed
				// only when polling stops or fails.
				mySendRequestPayResultHandler.sendEmptyMessage(SEND_REQUEST_PAY_RESULT_ID);
				break;
				
			case PAY_SUBMIT_FAIL:
				dismissWaitingDialog();
				CommonUtils.getAlertDialog(BrilaviaPayActivity.this,"",message.obj.toString(),null).show();
				break;	
				
			case FusionCode.NET_ERROE_ID://网络错误
				CommonUtils.getAlertDialog(BrilaviaPayActivity.this, "", "网络连接错误，请稍候重新尝试", null).show();
				dismissWaitingDialog();
				break;
		}
	}

	/**
	 * 每3秒请求一次支付结果
	 */
	private Handler mySendRequestPayResultHandler = new Handler(){
		// Each SEND_REQUEST_PAY_RESULT_ID schedules sendRequestPayResultTask 3000 ms later, which
		// sends the same code again, and also triggers one query at once. This gives a query
		// roughly every 3 seconds until stopSendRequestPayResultMsg removes the pending task.
		public void handleMessage(Message message) {
			switch(message.what){
				case SEND_REQUEST_PAY_RESULT_ID:
					//延迟3秒向服务器请求查询支付结果
					mySendRequestPayResultHandler.postDelayed(sendRequestPayResultTask,3000);
					myRequestPayResultHandler.sendEmptyMessage(RESULT_BEGIN_REQUEST);
					break;
					
			}
		};
	};
	
	/**
	 * 在此界面设置循环请求支付结果的方法
	 */
	private Handler myRequestPayResultHandler = new Handler(){
		@Override
		public void handleMessage(Message message) {
			// Receives the codes built by getPayResult. GO_ON_REQUEST_PAY_RESULT (11) and an unset
			// what (0) have no case here, so the scheduled poll simply goes on.
			switch(message.what){
				case RESULT_BEGIN_REQUEST://请求支付结果
					request(null, "", GET_PAY_RESULT);
					break;
					
				// mPayResultCode must be set before jumpToPayResultPage, because that method puts
				// it into the intent.
				case RESULT_PAY_OK://支付成功
					stopSendRequestPayResultMsg();
					mPayResultCode = "1";
					jumpToPayResultPage();
					break;
					
				// A failed payment stops polling and shows an alert, but it does not leave the
				// screen.
				case RESULT_PAY_FAIL://支付失败
					stopSendRequestPayResultMsg();
					CommonUtils.getAlertDialog(BrilaviaPayActivity.this, "", "支付失败", null).show();
					mPayResultCode = "2";
					break;
					
				// getPayResult sends PAY_SUBMIT_FAIL (12) for a non-"00" response code, and that
				// number lands in this case. Polling stops and the server's message is shown.
				case REQUEST_PAY_RESULT_OUT_TIME://查询出错
					stopSendRequestPayResultMsg();
					CommonUtils.getAlertDialog(BrilaviaPayActivity.this,"",message.obj.toString(),null).show();
					break;
					
			}
		}
	};
	
	/**
	 * Stops the loop by removing the pending 3-second task. A query that has already started can
	 * still deliver its result.
	 */
	private void stopSendRequestPayResultMsg(){
		dismissWaitingDialog();
		mySendRequestPayResultHandler.removeCallbacks(sendRequestPayResultTask);
		myRequestPayResultHandler.removeCallbacks(requestPayResultTask);
	}
	
	/**
	 * 发出请求支付结果的消息
	 */
	private Runnable sendRequestPayResultTask = new Runnable() {
		// Re-enters mySendRequestPayResultHandler, which re-posts this same task and keeps the
		// loop going.
		@Override
		public void run() {
			mySendRequestPayResultHandler.sendEmptyMessage(SEND_REQUEST_PAY_RESULT_ID);
		}
	};
	
	/**
	 * 请求支付结果
	 */
	private Runnable requestPayResultTask = new Runnable() {
		@Override
		public void run() {
			QueryPayResultResponse response = (QueryPayResultResponse) PayService.queryPayResult(BrilaviaPayActivity.this,
					mOrderInfo.getOrderId(), mTermTxnTimeDate,FusionField.mServerUrl);
			String result = response.getPayResult();
			Message message = new Message();
			if ("00".equals(response.getResponseCode())) {
				if ("1".equals(result)) {
					message.obj = response.getResponseMsg();
					message.what = RESULT_PAY_OK;
				} else if ("2".equals(result)) {
					message.obj = response.getResponseMsg();
					message.what = RESULT_PAY_FAIL;
				} else if ("0".equals(result) || "3".equals(result)) {
					message.what = GO_ON_REQUEST_PAY_RESULT;
				}
			} 
			else {
				message.obj = response.getResponseMsg();
				message.what = PAY_SUBMIT_FAIL;
			}
			myRequestPayResultHandler.sendMessage(message);
		}
	};
	
	/**
	 * The order matters: initData sets the content view and reads the extras that initView uses,
	 * initView finds the views that initListener and startCount touch, and the countdown starts at
	 * once on entry.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		
		initData();
		initView();
		initListener();
		startCount();
	}

	/**
	 * Registers the activity with the shared activity manager; finishAndBack pops it again.
	 */
	private void initData(){
		mActivityManager.pushActivity(this);
		
		// The first matching width/height bound wins, so order matters. For example, a 600x960
		// screen fails 540x960 but matches 640x960 before the 600x1024 check is reached. Anything
		// larger than every bound falls back to the 800x1280 layout.
		if(FusionField.mScreenWidth <= 240&&FusionField.mScreenHeight <= 320)  {
			PayLayout myPayLayout = new PayLayout();
			setContentView(myPayLayout.getPayLayout(this));
		}
		else if(FusionField.mScreenWidth <= 320 && FusionField.mScreenHeight <= 480){
			com.brilavia.ui.layout320_480.PayLayout myPayLayout = new com.brilavia.ui.layout320_480.PayLayout();
			setContentView(myPayLayout.getPayLayout(this));
		} else if(FusionField.mScreenWidth <= 480 && FusionField.mScreenHeight <= 800){
			com.brilavia.ui.layout480_800.PayLayout myPayLayout = new com.brilavia.ui.layout480_800.PayLayout();
			setContentView(myPayLayout.getPayLayout(this));
		}
		else if(FusionField.mScreenWidth <= 480 && FusionField.mScreenHeight <= 854){
			com.brilavia.ui.layout480_854.PayLayout myPayLayout = new com.brilavia.ui.layout480_854.PayLayout();
			setContentView(myPayLayout.getPayLayout(this));	
		}
		else if(FusionField.mScreenWidth <= 540 && FusionField.mScreenHeight <= 960){
			com.brilavia.ui.layout540_960.PayLayout myPayLayout = new com.brilavia.ui.layout540_960.PayLayout();
			setContentView(myPayLayout.getPayLayout(this));	
		}
		else if(FusionField.mScreenWidth <= 640 && FusionField.mScreenHeight <= 960){
			com.brilavia.ui.layout640_960.PayLayout myPayLayout = new com.brilavia.ui.layout640_960.PayLayout();
			setContentView(myPayLayout.getPayLayout(this));	
		}
		else if (FusionField.mScreenWidth <= 600 && FusionField.mScreenHeight <= 1024) {
			com.brilavia.ui.layout600_1024.PayLayout myPayLayout = new com.brilavia.ui.layout600_1024.PayLayout();
			setContentView(myPayLayout.getPayLayout(this));
		} else if (FusionField.mScreenWidth <= 720 && FusionField.mScreenHeight <= 1280) {
			com.brilavia.ui.layout720_1280.PayLayout myPayLayout = new com.brilavia.ui.layout720_1280.PayLayout();
			setContentView(myPayLayout.getPayLayout(this));
		}
		else if(FusionField.mScreenWidth <= 800 && FusionField.mScreenHeight <= 1280){
			com.brilavia.ui.layout800_1280.PayLayout myPayLayout = new com.brilavia.ui.layout800_1280.PayLayout();
			setContentView(myPayLayout.getPayLayout(this));	
		} else {
			com.brilavia.ui.layout800_1280.PayLayout myPayLayout = new com.brilavia.ui.layout800_1280.PayLayout();
			setContentView(myPayLayout.getPayLayout(this));	
		}
		
		// The extras carry the holder's data, the token, the card and the order. Without a bundle,
		// mOrderInfo stays null, and every pay and query method reads it.
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			mToken = bundle.getString("mToken");
			mRealName = bundle.getString("realName");
			mIDNum = bundle.getString("IDNum");
			// Expiry date and CVV2 are read only for credit-card payments, and later requests send
			// them under the same flag.
			if(FusionField.isCreditCardPay){
				mValidDate = bundle.getString("validDate");
				mCVV2 = bundle.getString("CVV2");
			}
			mPhoneNum = bundle.getString("phoneNum");
			mCardInfo = (CardInfo) bundle.getSerializable("cardInfo");
			mOrderInfo = (OrderInfo) bundle.getSerializable("orderInfo");
		}
		
		// The three images come from the resource path set in FusionField.
		mGetSmsBtnDrawable = MySelector.newSelector(this, 
				MyGetPicture.getDrawablePicture(this,FusionField.mResPath + "a00000bottom"), 
				MyGetPicture.getDrawablePicture(this,FusionField.mResPath + "a00000bottom_press"), 
				null, 
				MyGetPicture.getDrawablePicture(this,FusionField.mResPath + "a00000bottom_grey"));
	}
	
	private void initView(){
		
		// These numeric IDs must match the IDs the chosen layout class gives its views; onClick
		// switches on the same numbers.
		mBackBtn = (TextView) findViewById(150000);
		mCancelBtn = (TextView) findViewById(150001);
		mSettingBtn = (TextView) findViewById(150002);
		mCancelBtn.setVisibility(View.GONE);// 屏蔽退出键
		mSettingBtn.setVisibility(View.GONE);// 屏蔽设置键
		mBackBtn.setVisibility(View.VISIBLE);
		
		mTopTextView = (TextView) findViewById(160003);
		
		mSMSCodeEditText = (EditText) findViewById(160005);
	    mGetSmsCodeBtn = (Button) findViewById(160006);
	    
	   
	    
	    // The phone in the top message is taken from the extras first, then from the card's stored
	    // phone. If neither exists, the layout's default text stays.
	    if(!TextUtils.isEmpty(mPhoneNum)){
	    	mTopTextView.setText("已向手机%1$s发送短信验证码，请输入您收到的验证码以完成身份验证".replace("%1$s", CommonUtils.getFormatedPhoneNum(mPhoneNum)));
	    }else if(mCardInfo != null){
	    	mTopTextView.setText("已向手机%1$s发送短信验证码，请输入您收到的验证码以完成身份验证".replace("%1$s", CommonUtils.getFormatedPhoneNum(mCardInfo.getCardShortPhone())));
	    }
	    
	    mNextPayBtn = (Button) findViewById(160007);
	    
	    gongShangFaqLableTextView = (TextView) findViewById(160009);
	    // These views are hidden but keep their space, and the link view still gets a click
	    // listener.
	    gongShangFaqLableButtonTextView = (TextView)findViewById(1600010);
	    //目前暂时不显示中国工商银行的触发工行短信通道
	    gongShangFaqLableTextView.setVisibility(View.INVISIBLE);
	    gongShangFaqLableButtonTextView.setVisibility(View.INVISIBLE);
	    
	}
	
	/**
	 * The views set up here are the ones whose IDs onClick handles.
	 */
	private void initListener(){
		mBackBtn.setOnClickListener(this);
		mNextPayBtn.setOnClickListener(this);
		mGetSmsCodeBtn.setOnClickListener(this);
		gongShangFaqLableButtonTextView.setOnClickListener(this);
	}
	
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case 150000://返回按钮
			{
				finishAndBack();
				break;
			}
			
			case 160006: //获取短信验证码按钮事件
				sendGetSMSCodeRequest();
				break;
				
			case 160007://下一步按钮
			{
				//点击下一步的时候，首先检查验证码位数，正确后进行交易
				checkAndPay();
				break;
			}
			//以下为工商银行通道二的交易页面的商户法律申明txtview的链接，指向工商官方网站
			case 1600010:
			{
				// Opens a fixed web address in whatever app handles ACTION_VIEW.
				Uri uri = Uri.parse("http://wap.icbc.com.cn");     
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);        
				startActivity(intent);   
				break;
			}
		}
	}
	
	
	/**
	 * 发送获取验证码请求
	 */
	private void sendGetSMSCodeRequest(){
		 // The card passed here goes through requestContent to getSmsCodeTwo.
		 showWaitingDialog("获取短信验证码，请稍候...");
		 request(mCardInfo, "获取短信验证码，请稍候...",METHOD_GETCODE);
	}
	
	/**
	 * 认证绑卡请求
	 */
	private void sendVerifyAndBindRequest(){
		showWaitingDialog("校验卡信息,请稍候...");
		request(mCardInfo, "校验卡信息,请稍候...",METHOD_JIANQUAN);
	}
	
	
	/**
	 * 从交易界面点击下一步检查交易的方法
	 */
	private void checkAndPay(){//进行支付
		// Only the length of the trimmed text is checked, so any 6 characters pass; digits are not
		// checked.
		String smsCode = mSMSCodeEditText.getText().toString().trim();
		if(smsCode.length() != 6){
			CommonUtils.getAlertDialog(BrilaviaPayActivity.this, "", "请输入您收到的6位数字验证码", null).show();
		}else{
			this.showWaitingDialog("处理中，请稍候...");
			// A card that already has a short PAN is treated as bound and uses the second-pay
			// call; otherwise the first-pay call sends the full card and holder data.
			if(mCardInfo != null && !TextUtils.isEmpty(mCardInfo.getCardShortPan()) ){//第二次支付
				request(null, "处理中，请稍候...",METHOD_SECOND_PAY);
			}else{//第一次支付
				request(null, "处理中，请稍候...",METHOD_FIRST_PAY);
			}
			// Paying ends the countdown and resets the resend button through END_COUNT_SECONT_ID,
			// even before the pay result arrives.
			mCountHandler.removeCallbacks(mCountRunnable);
			mCountHandler.sendEmptyMessage(END_COUNT_SECONT_ID);
		}
	}
	
	
	/**
	 * 开始计时
	 */
	private void startCount(){
		// Greys out the button and blocks clicks for the countdown; END_COUNT_SECONT_ID restores
		// it.
		mGetSmsCodeBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(this,FusionField.mResPath + "a00000bottom_grey"));
		mGetSmsCodeBtn.setClickable(false);
		mGetSmsCodeBtn.setTextColor(0XFFA6A6A6);
		mCountHandler.post(mCountRunnable);
	}
	
	
	/**
	 * Each run sends one tick; mCountHandler re-posts the runnable 1000 ms later, so the ticks are
	 * one second apart.
	 */
	private Runnable mCountRunnable = new Runnable() {
		@Override
		public void run() {
			Message msg = new Message();
			msg.what = COUNT_SECONT_ID;
			// The post-decrement sends the old value. Starting from 59, the ticks show 59 down to
			// 1. On the run where arg1 is 0, the counter drops to -1 and the end message goes out
			// instead of a tick.
			msg.arg1 = mCountSecondNum--;
			if(mCountSecondNum >= 0)
				mCountHandler.sendMessage(msg);
			else{
				mCountHandler.removeCallbacks(mCountRunnable);
				mCountHandler.sendEmptyMessage(END_COUNT_SECONT_ID);
			}
		}
	};

	/**
	 * COUNT_SECONT_ID updates the label and schedules the next tick. END_COUNT_SECONT_ID makes the
	 * button usable again.
	 */
	private Handler mCountHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
				case COUNT_SECONT_ID:
					//显示倒计时秒数
					mGetSmsCodeBtn.setText("%1$s秒后重新发送".replace("%1$s", msg.arg1+""));
					mCountHandler.postDelayed(mCountRunnable, 1000);
					break;
					
				case END_COUNT_SECONT_ID:
					mGetSmsCodeBtn.setBackgroundDrawable(mGetSmsBtnDrawable);
					mGetSmsCodeBtn.setClickable(true);
					mGetSmsCodeBtn.setTextColor(0XFFFFFFFF);
					// Resetting to 59 lets a later startCount run the full countdown again.
					mCountSecondNum = 59;
					mCountHandler.removeCallbacks(mCountRunnable);
					mGetSmsCodeBtn.setText("重新获取验证码");
					break;
			}
		};
	};
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes any pending tick so the runnable does not fire after the activity is destroyed.
		mCountHandler.removeCallbacks(mCountRunnable);
	}
	
	/** 
	 * 调用合并短信接口发送验证码，并得到Token
	 * @param cardInfo 卡信息
	 */
	private void getSmsCodeTwo(final CardInfo cardInfo){
		
		// "M063" is the transaction code passed to the common request setup, which fills the
		// shared request fields. This call binds the card and sends the SMS code together, and it
		// returns the token the pay calls need.
		BankbindAndPayMmsService service = new BankbindAndPayMmsService();
		BankbindAndPayMmsRequest request = new BankbindAndPayMmsRequest();
		CommonUtils.initCommonRequestData(this, "M063", request);
		
		// vaType follows the card choice: with no short PAN the full number is sent and vaType is
		// 1; with a short PAN only that is sent and vaType is 0.
		if(TextUtils.isEmpty(cardInfo.getCardShortPan())){
			request.setPan(cardInfo.getCardFullNum());
		}else{
			request.setShortPan(cardInfo.getCardShortPan());
		}
		
		// The phone is sent only when the extras gave one; otherwise the field is left unset.
		if(!TextUtils.isEmpty(mPhoneNum))
			request.setPhoneNo(mPhoneNum);
		
		request.setBankId(cardInfo.getCardBankId());
		request.setIdType(mIdType);
		request.setHolderName(mRealName);
		request.setIdType(mIdType);
		request.setId(mIDNum);
		
		if(FusionField.isCreditCardPay){
			request.setExpireDate(mValidDate);
			request.setCvv2(mCVV2);
		}
		
		request.setAmt(mOrderInfo.getAmt());
		request.setOrderId(mOrderInfo.getOrderId());
		request.setVaType(TextUtils.isEmpty(cardInfo.getCardShortPan()) ? 1 : 0);
		
		BankbindAndPayMmsResponse response = null;
		// Only here is a thrown exception caught: it reports NET_ERROE_ID and returns, so no token
		// is stored.
		try {
			response = service.getResponse(request, FusionField.mServerUrl);
		} catch (Exception e) {
			e.printStackTrace();
			sendEmptyMessage(FusionCode.NET_ERROE_ID);
			return;
		}
		// The token is saved before RESULT_GETCODE_OK is sent, so firstPay and doSecondPay always
		// get the token from the latest successful request.
		if (response.getResponseCode().equals("00")){
			//得到获得验证码拿到的Token
			mToken = response.getToken();
			sendEmptyMessage(RESULT_GETCODE_OK);
		}else{
			Message message = new Message();
			message.obj = response.getResponseMsg();
			message.what = RESULT_GETCODE_FAIL;
			sendMessage(message);
		}
	}
	
		
	
	/**
	 * 请求短信验证码，并得到Token
	 * @param cardInfo 卡信息
	 */
	private void getSMSCode(final CardInfo cardInfo) {
		
		PayMmsRequest request = new PayMmsRequest();
		PayMmsService service = new PayMmsService();
		CommonUtils.initCommonRequestData(this, "M005", request);
		
		if(TextUtils.isEmpty(cardInfo.getCardShortPan())){
			request.setPan(cardInfo.getCardFullNum());
		}else{
			request.setShortPan(cardInfo.getCardShortPan());
		}
		
		if(!TextUtils.isEmpty(mPhoneNum))
			request.setPhoneNo(mPhoneNum);
		
		request.setAmt(mOrderInfo.getAmt());
		request.setOrderId(mOrderInfo.getOrderId());
		request.setVaType(TextUtils.isEmpty(cardInfo.getCardShortPan()) ? 1 : 0);
		
		PayMmsResponse response = service.getResponse(request, FusionField.mServerUrl);
		
		if (response.getResponseCode().equals("00")){
			sendEmptyMessage(RESULT_GETCODE_OK);
			//得到获得验证码拿到的Token
			mToken = response.getToken();
			
		}else{
			Message message = new Message();
			message.obj = response.getResponseMsg();
			message.what = RESULT_GETCODE_FAIL;
			sendMessage(message);
		}
	}
	
	/**
	 * 用得到的Token串、交易信息（银行卡号，手机号，订单id等等）以及界面上输入的
	 * 动态验证码拼成请求参数，然后提交第一次支付交易
	 * @param cardInfo
	 * @param orderInfo
	 */	
	private void firstPay(CardInfo cardInfo,OrderInfo orderInfo) {
		
		// "M009" marks the first payment. It sends the full card number, the holder's ID data and
		// the SMS code, together with the token from getSmsCodeTwo.
		QpayFirstRequest firstRequest = new QpayFirstRequest();
		QpayFirstService service = new QpayFirstService();
		CommonUtils.initCommonRequestData(this, "M009", firstRequest);
		firstRequest.setPan(cardInfo.getCardFullNum());
		firstRequest.setPhoneNo(mPhoneNum);
		
		firstRequest.setToken(mToken);
		
		if(FusionField.isCreditCardPay){
			firstRequest.setExpireDate(mValidDate);
			firstRequest.setCvv2(mCVV2);
		}
		firstRequest.setIdType(mIdType);
		firstRequest.setId(mIDNum);
		firstRequest.setHolderName(mRealName);
		firstRequest.setOrderId(orderInfo.getOrderId());
		firstRequest.setAmt(orderInfo.getAmt());
		//此处得到验证码
		firstRequest.setValidateCode(mSMSCodeEditText.getText().toString());
		firstRequest.setProductName(orderInfo.getProductName());
		firstRequest.setTotal(orderInfo.getTotal());
		//商户发送时间
		mTermTxnTimeDate = CommonUtils.getTimeNow();
		firstRequest.setTermTxnTime(mTermTxnTimeDate);
		
		QpayFirstResponse firstPayResponse = service.getResponse(firstRequest, FusionField.mServerUrl);
		Message message = new Message();
		if(firstPayResponse.getResponseCode().equals("00")){
			message.what = PAY_SUBMIT_SUCESS;
			sendMessage(message);
		}else{
			message.obj = firstPayResponse.getResponseMsg();
			message.what = PAY_SUBMIT_FAIL;
			sendMessage(message);
		}
		
	}
	
	/**
	 * 做第二次提交交易
	 * @param cardInfo	
	 * @param orderInfo
	 * 			
	 */
	private void doSecondPay(CardInfo cardInfo,OrderInfo orderInfo){
		// "M010" pays with an already-bound card. It sends the short PAN and token instead of the
		// full card and holder data, and CVV2 only for credit cards.
		QpaySecondRequest qpayRequest = new QpaySecondRequest();
		QpaySecondService service = new QpaySecondService();
		CommonUtils.initCommonRequestData(this, "M010", qpayRequest);
		qpayRequest.setShortPan(cardInfo.getCardShortPan());
		qpayRequest.setToken(mToken);
		if(FusionField.isCreditCardPay)
			qpayRequest.setCvv2(mCVV2);
		qpayRequest.setValidateCode(mSMSCodeEditText.getText().toString());
		qpayRequest.setProductName(orderInfo.getProductName());
		qpayRequest.setTotal(orderInfo.getTotal());
		qpayRequest.setAmt(orderInfo.getAmt());
		qpayRequest.setOrderId(orderInfo.getOrderId());
		// Overwrites the stored send time, so polling always queries the latest submission.
		mTermTxnTimeDate = CommonUtils.getTimeNow();
		qpayRequest.setTermTxnTime(mTermTxnTimeDate);
		QpaySecondResponse response = service.getResponse(qpayRequest, FusionField.mServerUrl);
		Message message = new Message();
		if(response.getResponseCode().equals("00")){
			message.what = PAY_SUBMIT_SUCESS;
			sendMessage(message);
		}else{
			message.obj = response.getResponseMsg();
			message.what = PAY_SUBMIT_FAIL;
			sendMessage(message);
		}
	}
	
	
	
	/**
	 * 检查银行卡信息，然后绑定
	 * @param cardInfo
	 */
	private void checkBankInfoAndBind(CardInfo cardInfo){
		// "M006" checks the card and holder data. setIsBind(1) asks the server to bind the card in
		// the same call.
		BankBindService service = new BankBindService();
		BankBindRequest request = new BankBindRequest();
		CommonUtils.initCommonRequestData(this, "M006", request);
		request.setPan(cardInfo.getCardFullNum());
		request.setBankId(cardInfo.getCardBankId());
		request.setPhoneNo(mPhoneNum);
		request.setIdType(mIdType);
		request.setId(mIDNum);
		request.setHolderName(mRealName);
		if(FusionField.isCreditCardPay){
			request.setExpireDate(mValidDate);
			request.setCvv2(mCVV2);
		}
	
		request.setIsBind(1);
		BankBindResponse response = service.getResponse(request, FusionField.mServerUrl);
		Message mess = new Message();
		// On success the CardInfo goes back as message.obj, and handlerMessage uses it to request
		// the SMS code.
		if("00".equals(response.getResponseCode())){
			mess.what =  RESULT_JIANQUAN_OK;
			mess.obj = cardInfo;
			sendMessage(mess);
		}else{
			mess.obj = response.getResponseMsg();
			mess.what = RESULT_JIANQUAN_FAIL;
			sendMessage(mess);
		}
	}
	

	
	/**
	 * 退出此界面的方法
	 */
	private void finishAndBack(){
		// Hides the keyboard before the screen closes, and removes this activity from the
		// manager's stack before finishing.
		hideSysKeyboard();
		mActivityManager.popActivity(this);
		System.gc();
		finish();
	}

	/**
	 * Runs the network step for each methodID. The two pay methods ignore the object and read
	 * mCardInfo and mOrderInfo from fields, and getPayResult takes nothing.
	 */
	@Override
	public void requestContent(Object object, int methodID) {
		switch(methodID){
			case METHOD_GETCODE:
				//发送获取验证码请求
				getSmsCodeTwo((CardInfo) object);
				break;
				
			case METHOD_JIANQUAN:
				//校验银行卡信息并绑定
				checkBankInfoAndBind((CardInfo) object);
				break;
				
			case METHOD_FIRST_PAY:
				//第一次支付
				firstPay(mCardInfo, mOrderInfo);
				break;
				
			case METHOD_SECOND_PAY:
				//第二次向服务器发送支付请求
				doSecondPay(mCardInfo, mOrderInfo);
				break;
				
			case GET_PAY_RESULT:
				//获取支付结果
				getPayResult();
				break;
		}
	}
	
	/**
	 * Queries the order by ID together with the send time stored by the last pay call, so it needs
	 * a prior firstPay or doSecondPay.
	 */
	private void getPayResult(){
		QueryPayResultResponse response = (QueryPayResultResponse) PayService.queryPayResult(this,
				mOrderInfo.getOrderId(), mTermTxnTimeDate,FusionField.mServerUrl);
		String result = response.getPayResult();
		Log.i(TAG,"result: " + result);
		Message message = new Message();
		// The response code "00" means the query itself worked. The result value then decides: 1
		// success, 2 failure, 0 or 3 keep polling.
		if ("00".equals(response.getResponseCode())) {
			if ("1".equals(result)) {
				message.obj = response.getResponseMsg();
				message.what = RESULT_PAY_OK;
			} else if ("2".equals(result)) {
				message.obj = response.getResponseMsg();
				message.what = RESULT_PAY_FAIL;
			} else if ("0".equals(result) || "3".equals(result)) {
				// Any other result value leaves what at 0, which no case handles, so polling goes
				// on.
				message.what = GO_ON_REQUEST_PAY_RESULT;
			}
		} 
		else {
			// Query failures reuse PAY_SUBMIT_FAIL, and myRequestPayResultHandler treats that code
			// (12) as a query error that stops polling.
			message.obj = response.getResponseMsg();
			message.what = PAY_SUBMIT_FAIL;
		}
		myRequestPayResultHandler.sendMessage(message);
	}
	
	/**
	 * 跳转支付结果页面
	 */
	private void jumpToPayResultPage(){
		// Passes the result code, card and order to the result screen.
		Intent intent = new Intent(this,BrilaviaPayResultActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("payResultCode", mPayResultCode);
		bundle.putSerializable("cardInfo", mCardInfo);
		bundle.putSerializable("orderInfo", mOrderInfo);
		intent.putExtras(bundle);
		// This screen is not finished here, so it stays on the back stack behind the result page.
		startActivity(intent);
	}
}
