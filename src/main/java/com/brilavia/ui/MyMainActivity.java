/*
 * Starts a card payment. The constructor copies a PayRequest into instance fields and the shared
 * FusionField state, then validates and signs the order. It then runs a chain of server calls,
 * each on a new background thread, whose results come back as Messages to mHandler on the
 * constructing thread. A user with no stored user info first fetches a certificate and private
 * key, which are saved, and then has the order verified. A known user goes straight to order
 * verification, and a passing check triggers the bound-card query. Once bank data is loaded,
 * jumpToNextPage picks the next screen from the caller's card data, sometimes after a card-BIN
 * lookup, and starts a bind-pay, order-form or card-pay screen with the order and card in the
 * Intent extras.
 */
package com.brilavia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.brilavia.base.MemCardInfo;
import com.brilavia.bean.CardInfo;
import com.brilavia.bean.UserInfo;
import com.brilavia.interfaceVo.ordercheck.OrderCheckRequest;
import com.brilavia.interfaceVo.ordercheck.OrderCheckResponse;
import com.brilavia.interfaceVo.ordercheck.OrderCheckService;
import com.brilavia.interfaceVo.querybankbind.BankBindRequest;
import com.brilavia.interfaceVo.querybankbind.BankBindResponse;
import com.brilavia.interfaceVo.querybankbind.BankBindService;
import com.brilavia.interfaceVo.querybankname.BankNameRequest;
import com.brilavia.interfaceVo.querybankname.BankNameResponse;
import com.brilavia.interfaceVo.querybankname.BankNameService;
import com.brilavia.interfaceVo.querycardbin.CardBinRequest;
import com.brilavia.interfaceVo.querycardbin.CardBinResponse;
import com.brilavia.interfaceVo.querycardbin.CardBinService;
import com.brilavia.interfaceVo.uploadpubkey.UploadPubKeyRequest;
import com.brilavia.interfaceVo.uploadpubkey.UploadPubKeyResponse;
import com.brilavia.interfaceVo.uploadpubkey.UploadPubKeyService;
import com.brilavia.third.OrderInfo;
import com.brilavia.third.PayRequest;
import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionCode;
import com.brilavia.tools.FusionField;
import com.brilavia.tools.log.LogUtil;
import com.brilavia.tools.orgss.PCIKeyTool;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Not an Activity subclass; it borrows the caller's Activity, kept in static mActivity, for
 * dialogs, network checks, stored user info and starting screens.
 */
public class MyMainActivity {

	private static final String TAG = ">>>>>MyMainActivity<<<<<";
	
    /** 库上线参数 */
    public static Integer TEST = 0;
    public static Integer PRODUCT = 1;
    
    /**查询银行名称的请求ID*/
    public static final byte QUERY_BANKNAME_HANDLER_ID = 0xB;
    
    /**请求类型*/
    private static final int QUERY_PRIVATE_KEY = 0;
    private static final int QUERY_BIND = 1;
    private static final int ORDER_CHECK = 2;
    /**
     * Handler message codes for the card-BIN result. They must differ from every RESULT_* code and
     * from FusionCode.NET_ERROE_ID, because all of them are cases of the one switch in mHandler.
     */
    private static final int QUERY_CARD_BIN_SUCCESS_ID = 0xA;//处理查询卡Bin成功Handler ID
    private static final int QUERY_CARD_BIN_FAIL_ID = 0xB;//处理查询卡Bin失败Handler ID

	/** 公用结果编码 */
	public static final byte RESULT_QUERY_PRIVATE_OK = 0x0001;
	/**
	 * These codes travel in Message.what from the worker threads to mHandler. Each success code
	 * leads to the next step, and each failure code dismisses the waiting dialog and ends the
	 * chain with an alert.
	 */
	public static final byte RESULT_QUERY_PRIVATE_FAIL = 0x0002;
	public static final byte RESULT_QUERYBANK_OK = 0x0003;
	public static final byte RESULT_QUERYBANK_FAIL = 0x0004;
	public static final byte RESULT_ORDERCHECK_OK = 0x0005;
	public static final byte RESULT_ORDERCHECK_FAIL = 0x0006;
	public static final byte RESULT_ORDERCHECK_WRONG = 0x0007;
	public static final byte RESULT_QUERYBANKNAME_SUCESS = 0x0008;
	public static final byte RESULT_QUERYBANKNAME_FAIL = 0x0009;

	protected static String mConsumerID;
	private MemCardInfo memCardInfo;
	private OrderInfo mOrderInfo;
	/**
	 * Static, so each new instance replaces the Activity used by every dialog, network check and
	 * startActivity call in this class.
	 */
	private static Activity mActivity;
	public static String mCallbackPackageName;
	public static String mCallbackClassName;
	public static Class<?> mClass;
	/**
	 * Holds only the most recently started worker; request() overwrites it on each call, and
	 * earlier threads are neither joined nor cancelled.
	 */
	private Thread mRequestThread;
	/**
	 * Card data handed in by the caller. jumpToNextPage and original() may replace it with a
	 * matching entry from FusionField.mBindCardInfo.
	 */
	private CardInfo mCardInfo = new CardInfo();
	private ProgressDialog mProgressDialog;
	private AlertDialog mErrorDialog;
	private MyErrorDialog mErrorDialogObj;
	private MyErrorDialog mDialog;
	/**
	 * Starts as "1" and is overwritten by every successful card-BIN response. matchBankAndJumpTwo
	 * treats "0" or null as not enabled when deciding on its extra flag.
	 */
	private String noticeFlag="1";//银行卡银联是否开通标示 0：未开通，1：开通
	/**
	 * Created in a field initializer, so it binds to the Looper of the thread running the
	 * constructor. All handleMessage work, including dialogs and startActivity, runs there, while
	 * the network calls post back to it from worker threads.
	 */
	private Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case RESULT_QUERY_PRIVATE_OK:
				// Key just obtained: starts order verification and persists the user info so
				// isNewUser finds it next time. The waiting dialog stays up for the following
				// steps.
				request(mOrderInfo,ORDER_CHECK);
				//保存密钥
				storePrivateKey();
				break;
			case RESULT_QUERY_PRIVATE_FAIL:
				dismissWaitingDialog();
				CommonUtils.getAlertDialog(mActivity, "", msg.obj.toString(), null).show();
				break;
			case RESULT_QUERYBANK_OK:
				// Hands the bind response to CommonUtils.initBankInfo before jumpToNextPage, which
				// reads the FusionField bank id lists and bound-card list.
				CommonUtils.initBankInfo((BankBindResponse) msg.obj);
				dismissWaitingDialog();
				jumpToNextPage();
				break;
			case RESULT_QUERYBANK_FAIL:
				dismissWaitingDialog();
				// The failure text here is fixed; the server message that queryBind put in msg.obj
				// is not shown.
				CommonUtils.getAlertDialog(mActivity, "", "连接超时，请稍后重新尝试", null).show();
				break;
			case RESULT_ORDERCHECK_OK:
				// Verification passed, so the bound cards are queried next; QUERY_BIND ignores the
				// object argument.
				request(null, QUERY_BIND);
				break;
			case RESULT_ORDERCHECK_FAIL:
				dismissWaitingDialog();
				CommonUtils.getAlertDialog(mActivity, "", msg.obj.toString(), null).show();
				break;
			case RESULT_ORDERCHECK_WRONG:
				dismissWaitingDialog();
				CommonUtils.getAlertDialog(mActivity, "", "验签失败", null).show();
				break;
			case RESULT_QUERYBANKNAME_SUCESS:
				dismissWaitingDialog();
				jumpToNextPage();
				break;
			case RESULT_QUERYBANKNAME_FAIL:
				dismissWaitingDialog();
				CommonUtils.getAlertDialog(mActivity, "", "获取银行名称失败", null).show();
				break;
			case QUERY_CARD_BIN_SUCCESS_ID:
				dismissWaitingDialog();
				// Card-BIN fields arrive in the message Bundle, not in msg.obj. noticeFlag is kept
				// in the field because matchBankAndJumpTwo reads it from there.
				String bankId = (String) msg.getData().get("bankId");
				String cardType2 = msg.getData().getString("cardType");
				//获取是否开通银联标示
				noticeFlag = msg.getData().getString("noticeFlag");
				matchBankAndJumpTwo(cardType2,bankId);  
				break;
			case QUERY_CARD_BIN_FAIL_ID:
				dismissWaitingDialog();
				String responseMsg = msg.getData().getString("responseMsg");
				CommonUtils.getAlertDialog(mActivity, "", responseMsg, null).show();
				break;
			// Sent by requestPrivateKey, verifyOrder, queryBind and requestBankNames when
			// CommonUtils.isNetAvailable reports no network.
			case FusionCode.NET_ERROE_ID:
				dismissWaitingDialog();
				CommonUtils.getAlertDialog(mActivity, "", "网络连接错误，请稍候重新尝试", null).show();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Does all its work at construction. If init rejects the request, an error dialog is already
	 * showing and no request starts. Otherwise a user with no stored info starts at
	 * QUERY_PRIVATE_KEY and any other user at ORDER_CHECK. Both paths show the same waiting dialog
	 * right after starting the worker.
	 */
	public MyMainActivity(PayRequest payRequest){
		//初始化提交至库的OrderInfo
		boolean isInitOk = init(payRequest);
		if(isInitOk){
			if(isNewUser())
			{
				//从服务器端取回用户信息
				request(mOrderInfo, QUERY_PRIVATE_KEY);
				showWaitingDialog("订单初始化中，请稍候...");
			}
			else{
				//从本地获取用户信息,验证订单签名
				request(mOrderInfo, ORDER_CHECK);
				showWaitingDialog("订单初始化中，请稍候...");
			}
		}
	}
	
	
	/**
	 * Copies every PayRequest field into instance state, the static callback fields and
	 * FusionField before validating. This order means FusionField.mMebCode, the merchant id and
	 * the partner user id are already set when checkOrderInfo builds the query signature. Returns
	 * false after showing a dialog when checkOrderInfo reports a problem; initCommonData and the
	 * credit-card flag reset run only on success.
	 */
	private boolean init(PayRequest payRequest)
	{
		boolean isInitOk = true;
		Activity activity = payRequest.getActivity();
		Class<?> clazz = payRequest.getMyclass();
		String callbackPackageName = payRequest.getCallbackPackageName();
		String callbackClassName = payRequest.getCallbackClassName();
		OrderInfo orderInfo = payRequest.getOrderInfo();
		String mebCode = payRequest.getMebCode();
		String url = payRequest.getUrl();
		String partnerUserId = payRequest.getPartnerUserId();
		String userCardBankId = payRequest.getUserCardBankId();
		String userCardType = payRequest.getUserCardType();
		String userCardId = payRequest.getUserCardId();
		String merchantId = payRequest.getMerchantId();
		String memCardFullPan = payRequest.getMemCardFullPan();
		// Only parses the url; a malformed value is logged, and init continues and still stores
		// the same string as FusionField.mServerUrl.
		try {
			URL estUrl = new URL(url);
			int port = estUrl.getPort();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		mClass = clazz;
		FusionField.mUserInfo.setPartnerUserId(partnerUserId);
		FusionField.mUserInfo.setMerchantId(merchantId);
		FusionField.mMebCode = mebCode;
		FusionField.mServerUrl = url;
		mOrderInfo = orderInfo;
		mActivity = activity;
		mCallbackPackageName = callbackPackageName;
		mCallbackClassName = callbackClassName;
		mCardInfo.setCardBankId(userCardBankId);
		mCardInfo.setCardType(userCardType);
		mCardInfo.setCardId(userCardId);
		mCardInfo.setCardFullNum(memCardFullPan);
		
		String errorMsg = checkOrderInfo(mOrderInfo);
		//订单校验失败
		if (!TextUtils.isEmpty(errorMsg))
		{
			new AlertDialog.Builder(mActivity).setTitle("错误提示").setMessage(errorMsg)
					.setNegativeButton("确定", null).show();
			isInitOk = false;
			return isInitOk;
		}
		initCommonData(activity);
		// Clears any flag left by an earlier payment; matchBankAndJump and matchBankAndJumpTwo set
		// it again from the card type.
		FusionField.isCreditCardPay = false;
	    return isInitOk;
	}
	
	/**
	 * Looks up stored user info under partnerUserId concatenated with merchantId, the same key
	 * storePrivateKey saves under; for example "u1" and "m9" give "u1m9". When an entry is found,
	 * its certificate number and private key are restored into FusionField.mUserInfo and the user
	 * is not new.
	 */
	private boolean isNewUser() {
		boolean isNewUser = true;
		String userInfoKey = FusionField.mUserInfo.getPartnerUserId()+FusionField.mUserInfo.getMerchantId();
		UserInfo userInfo = CommonUtils.getUserInfoByKey(mActivity,userInfoKey);
		if(userInfo != null)
		{
			isNewUser = false;
			FusionField.mUserInfo.setCertNo(userInfo.getCertNo());
			FusionField.mUserInfo.setUserPrivateKeyPrivateKey(userInfo.getUserPrivateKeyPrivateKey());
		}
		return isNewUser;
	}
	
	/**
     * 校验传入的订单信息是否合法
     * @param orderInfo
     * @return
     */
	private String checkOrderInfo(OrderInfo orderInfo){
		// Only the first missing field is reported, checked in this order: merchant name, order
		// time, product name, unit price, total. The signatures below are still filled in even
		// when a field is missing. A null order returns the empty-order message and signs nothing.
		String msg = null;
		if (orderInfo != null)
		{
			if(TextUtils.isEmpty(orderInfo.getMerchantName()))
			{
				msg = "商户名为空!";
			}else if(TextUtils.isEmpty(orderInfo.getMerchantOrderTime())){
				msg = "订单日期为空!";
			}else if(TextUtils.isEmpty(orderInfo.getProductName())){
				msg = "商品名称为空!";
			}else if(TextUtils.isEmpty(orderInfo.getUnitPrice())){
				msg = "商品单价为空!";
			}else if(TextUtils.isEmpty(orderInfo.getTotal())){
				msg = "商品数量为空!";
			}
			//商户签名校验
			if(TextUtils.isEmpty(orderInfo.getOrderSign()))
			{
				// A caller-supplied order signature is kept as is. Only an empty one is generated
				// locally, and it is also stored in FusionField.mOrderSign.
				FusionField.mOrderSign = PCIKeyTool.sign(PayService.generateOrderSignSrc(orderInfo));
				orderInfo.setOrderSign(FusionField.mOrderSign);
			}
			//查询签名校验
			if(TextUtils.isEmpty(orderInfo.getQuerySign()))
			{
				// Signs mebCode, merchant id and partner user id, all copied into FusionField by
				// init before this call.
				String tempStr = PCIKeyTool.sign(PayService.generateCardQuerySignSrc(FusionField.mMebCode, FusionField.mUserInfo.getMerchantId(),FusionField.mUserInfo.getPartnerUserId()));
				orderInfo.setQuerySign(tempStr);
			}
		} else {
			msg = "订单为空!";
		}
		return msg;
	}

	/**
	 * Starts one new worker thread per call and dispatches on methodID. object must be an
	 * OrderInfo for QUERY_PRIVATE_KEY and ORDER_CHECK and a String of bank ids for
	 * QUERY_BANKNAME_HANDLER_ID, and it is ignored for QUERY_BIND. An unknown methodID starts a
	 * thread that does nothing. Results reach the UI only through mHandler.
	 */
	public void request(final Object object, final int methodID) {
		mRequestThread = new Thread() {
			
			public void run() {
				
				
				switch (methodID) {
				case QUERY_PRIVATE_KEY:
					requestPrivateKey((OrderInfo)object);
					break;
				case QUERY_BIND:
					queryBind();
					break;
				case ORDER_CHECK:
					verifyOrder((OrderInfo)object);
					break;
				case QUERY_BANKNAME_HANDLER_ID:
					requestBankNames((String)object);
					break;
				default:
					break;
				}
			}
		};
		mRequestThread.start();
	}

	/**
	 * Runs on a worker thread and blocks on the service call. Sends the order fields and both
	 * signatures. On response code "00" it writes the returned certificate number and private key
	 * into FusionField.mUserInfo before posting RESULT_QUERY_PRIVATE_OK, so the handler's
	 * storePrivateKey saves the new values. Any other code posts the server message as msg.obj.
	 */
	private void requestPrivateKey(OrderInfo orderInfo) {
		if (!CommonUtils.isNetAvailable(mActivity))
		{
			mHandler.sendEmptyMessage(FusionCode.NET_ERROE_ID);
		} 
		else {
			UploadPubKeyService uploadPubKeyService = new UploadPubKeyService();
			UploadPubKeyRequest request = new UploadPubKeyRequest();
			request.setBizSignType("1");
			request.setOrderId(orderInfo.getOrderId());
			request.setAmt(orderInfo.getAmt());
			request.setMerchantDisplayName(orderInfo.getMerchantName());
			request.setProductName(orderInfo.getProductName());
			request.setUnitPrice(orderInfo.getUnitPrice());
			request.setTotal(orderInfo.getTotal());
			request.setMerchantOrderTime(orderInfo.getMerchantOrderTime());
			request.setOrderSign(orderInfo.getOrderSign());
			request.setQuerySign(orderInfo.getQuerySign());
			CommonUtils.initCommonRequestData(mActivity,"M056", request);
			UploadPubKeyResponse response = uploadPubKeyService.getResponse(request,FusionField.mServerUrl);

			Message msg = new Message();
			if ("00".equals(response.getResponseCode())) {
				FusionField.mUserInfo.setCertNo(response.getCertNo());
				FusionField.mUserInfo.setUserPrivateKeyPrivateKey(response.getPrivateKey());
				msg.what = RESULT_QUERY_PRIVATE_OK;
			} else {
				msg.obj = response.getResponseMsg();
				msg.what = RESULT_QUERY_PRIVATE_FAIL;
			}
			mHandler.sendMessage(msg);
		}
	}
	
	/**
	 * Has two levels of outcome. Response code "00" means the call succeeded, and only then does
	 * verifyResult "0" give RESULT_ORDERCHECK_OK. "00" with any other verifyResult gives
	 * RESULT_ORDERCHECK_WRONG, and any other response code gives RESULT_ORDERCHECK_FAIL with the
	 * server message. Unlike requestPrivateKey, no query signature is sent.
	 */
	private void verifyOrder(OrderInfo orderInfo) {
		if (!CommonUtils.isNetAvailable(mActivity)) {
			mHandler.sendEmptyMessage(FusionCode.NET_ERROE_ID);
		}else {
			OrderCheckService orderCheckService = new OrderCheckService();
			OrderCheckRequest request = new OrderCheckRequest();
			CommonUtils.initCommonRequestData(mActivity,"M058", request);
			request.setAmt(orderInfo.getAmt());
			request.setOrderId(orderInfo.getOrderId());
			request.setProductName(orderInfo.getProductName());
			request.setMerchantDisplayName(orderInfo.getMerchantName());
			request.setTotal(orderInfo.getTotal());
			request.setUnitPrice(orderInfo.getUnitPrice());
			request.setMerchantOrderTime(orderInfo.getMerchantOrderTime());
			request.setOrderSign(orderInfo.getOrderSign());
			OrderCheckResponse orderCheckResponse = orderCheckService.getResponse(request, FusionField.mServerUrl);

			Message msg = new Message();
			if ("00".equals(orderCheckResponse.getResponseCode())) {
				if("0".equals(orderCheckResponse.getVerifyResult()))
				{
					msg.what = RESULT_ORDERCHECK_OK;
				}else {
					msg.what = RESULT_ORDERCHECK_WRONG;
				}
			}else {
				msg.obj = orderCheckResponse.getResponseMsg();
				msg.what = RESULT_ORDERCHECK_FAIL;
			}
			mHandler.sendMessage(msg);
		}
	}
	
	/**
	 * Sends only the common request data. On "00" the whole response object goes in msg.obj,
	 * because the handler casts it to BankBindResponse. On failure msg.obj carries the message
	 * string instead, so the two codes carry different types.
	 */
	private void queryBind() {
		if (!CommonUtils.isNetAvailable(mActivity)) {
			mHandler.sendEmptyMessage(FusionCode.NET_ERROE_ID);
		}else {
			BankBindService bankBindService = new BankBindService();
			BankBindRequest request = new BankBindRequest();
			CommonUtils.initCommonRequestData(mActivity,"M007", request);
			BankBindResponse bankBindResponse = bankBindService.getResponse(request, FusionField.mServerUrl);

			Message msg = new Message();
			if ("00".equals(bankBindResponse.getResponseCode())) {
				msg.obj = bankBindResponse;
				msg.what = RESULT_QUERYBANK_OK;
			}else {
				msg.obj = bankBindResponse.getResponseMsg();
				msg.what = RESULT_QUERYBANK_FAIL;
			}
			mHandler.sendMessage(msg);
		}
	}
		
	/**
	 * Chooses the next screen from the caller's card data. A full card number leads to a BIN
	 * lookup on a new thread, continued in matchBankAndJumpTwo. A bank id with a card type but no
	 * number is checked against the credit and debit id lists, then a bound card of the same type
	 * and bank goes to bind-pay and anything else to the order form. A bank id alone follows the
	 * same path but matches bound cards by bank id only. An empty number and an empty bank id lead
	 * to original().
	 */
	private void jumpToNextPage() {
		//如果传入的卡号和银行id都为空，跳转到卡选择页面
		if("".equals(mCardInfo.getCardFullNum()) && "".equals(mCardInfo.getCardBankId()))
		{
			// Reached only when both values are exactly empty strings. Null values fail
			// equals(""), fall to the checks below, and a null bank id matches none of them.
			original();
		}else{
			//传入的卡号不为空
			if(!TextUtils.isEmpty(mCardInfo.getCardFullNum()))
			{
				// Only a non-empty number reaches this branch, and both branches below require an
				// empty number, so a given card takes just one lookup path.
				final String cardFullNum = mCardInfo.getCardFullNum();
				// queryCardBin does blocking network work, so it runs off the handler thread and
				// reports back with the QUERY_CARD_BIN_* messages. The waiting dialog was already
				// dismissed before jumpToNextPage ran.
				new Thread() {
					public void run() {
						queryCardBin(cardFullNum);
					}
				}.start();
			}
			//如果卡号为空，银行id和卡类型不为空
			if(!TextUtils.isEmpty(mCardInfo.getCardBankId()) && !TextUtils.isEmpty(mCardInfo.getCardType()) && TextUtils.isEmpty(mCardInfo.getCardFullNum()))
			{
				//判断是否为自己收集的支持银行
				boolean isContains = false;
				// The id lists may be null. A match in either the credit or the debit list is
				// enough, and the loops run to the end even after a match.
				if(FusionField.mCreditBankIds != null)
				{
					for(int i=0;i<FusionField.mCreditBankIds.length;i++)
					{
						if(mCardInfo.getCardBankId().equals(FusionField.mCreditBankIds[i]))
						{
							isContains = true;
						}
					}
				}
				if(FusionField.mDebitBankIds != null)
				{
					for(int i=0;i<FusionField.mDebitBankIds.length;i++)
					{
						if(mCardInfo.getCardBankId().equals(FusionField.mDebitBankIds[i]))
						{
							isContains = true;
						}
					}
				}
				if(!isContains)
				{
					// For an unsupported bank only a dialog is shown and no screen starts.
					CommonUtils.getAlertDialog(mActivity, "", "您填写的银行卡不在受理范围内", null).show();
				}else {
					if(!FusionField.mBindCardInfo.isEmpty())
					{
						boolean isContains2 = false;
						// The first bound card with the same type and bank replaces mCardInfo, so
						// bind-pay receives the stored card rather than the caller's partial data.
						for(CardInfo cardInfo:FusionField.mBindCardInfo)
						{
							//如果银行卡类型，银行相同，跳转到绑定卡支付
							if(mCardInfo.getCardType().equals(cardInfo.getCardType()) && mCardInfo.getCardBankId().equals(cardInfo.getCardBankId()))
							{
								isContains2 = true;
								mCardInfo = cardInfo;
								break;
							}else if(mCardInfo.getCardType().equals(cardInfo.getCardType()) && mCardInfo.getCardBankId().equals(cardInfo.getCardBankId()))
							{
								isContains2 = true;
								mCardInfo = cardInfo;
								break;
							}
						}
						//存在于绑定卡列表，跳转到绑定卡支付
						if(isContains2)
						{
							Intent intent = new Intent(mActivity,BrilaviaBindPayActivity.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("cardInfo", mCardInfo);
							bundle.putSerializable("orderInfo", mOrderInfo);
							intent.putExtras(bundle);
							mActivity.startActivity(intent);
						}else {
							// The order form gets the card under the key "mCardInfo", while
							// bind-pay screens get it under "cardInfo".
							Intent intent = new Intent(mActivity,BrilaviaOrderFormActivity.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("orderInfo",mOrderInfo);
							bundle.putSerializable("mCardInfo",mCardInfo);
							intent.putExtras(bundle);
							mActivity.startActivity(intent);
						}
					}else {
						Intent intent = new Intent(mActivity,BrilaviaOrderFormActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("orderInfo",mOrderInfo);
						bundle.putSerializable("mCardInfo",mCardInfo);
						intent.putExtras(bundle);
						mActivity.startActivity(intent);
					}
				}
			}
			//如果卡号和卡类型为空,只关心银行id
			if(!TextUtils.isEmpty(mCardInfo.getCardBankId()) && TextUtils.isEmpty(mCardInfo.getCardType()) && TextUtils.isEmpty(mCardInfo.getCardFullNum()))
			{
				boolean isContains = false;
				//判断是否为支持的银行
				if(FusionField.mCreditBankIds != null)
				{
					for (int i=0;i<FusionField.mCreditBankIds.length;i++) {
						if(mCardInfo.getCardBankId().equals(FusionField.mCreditBankIds[i]))
						{
							isContains = true;
						}
					}
				}
				if(FusionField.mDebitBankIds != null)
				{
					for (int i=0;i<FusionField.mDebitBankIds.length;i++) {
						if(mCardInfo.getCardBankId().equals(FusionField.mDebitBankIds[i]))
						{
							isContains = true;
						}
					}
				}
				if(!isContains)
				{
					CommonUtils.getAlertDialog(mActivity, "", "您填写的银行卡不在受理范围内", null).show();
				}else {
					//进行绑定卡的安全处理
					if(!FusionField.mBindCardInfo.isEmpty())
					{
						boolean isContains2 = false;
						// Matches on bank id only; the first bound card of that bank wins,
						// whatever its type.
						for(CardInfo cardInfo:FusionField.mBindCardInfo)
						{
							if(mCardInfo.getCardBankId().equals(cardInfo.getCardBankId()))
							{
								isContains2 = true;
								mCardInfo = cardInfo;
								break;
							}
						}
						//存在于绑定卡列表，跳转到绑定卡支付
						if(isContains2)
						{
							Intent intent = new Intent(mActivity,BrilaviaBindPayActivity.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("cardInfo", mCardInfo);
							bundle.putSerializable("orderInfo", mOrderInfo);
							intent.putExtras(bundle);
							mActivity.startActivity(intent);
						}else {
							Intent intent = new Intent(mActivity,BrilaviaOrderFormActivity.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("orderInfo",mOrderInfo);
							bundle.putSerializable("mCardInfo",mCardInfo);
							intent.putExtras(bundle);
							mActivity.startActivity(intent);
						}
					}else {
						Intent intent = new Intent(mActivity,BrilaviaOrderFormActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("orderInfo",mOrderInfo);
						bundle.putSerializable("mCardInfo",mCardInfo);
						intent.putExtras(bundle);
						mActivity.startActivity(intent);
					}
				}
			}
		}
	}
	
	/**
	 * 跳转到卡选择界面
	 */
	
	private void original() {
		// An empty bound-card list goes straight to the order form with no card extra. Otherwise a
		// bind-pay screen is started with a bound card.
		if(!FusionField.mBindCardInfo.isEmpty())//如果绑定卡为空，跳转到订单页
		{
			//如果绑定银行id号，从绑定卡列表查询是否存在此银行id号
			if(!TextUtils.isEmpty(mCardInfo.getCardBankId()))
			{
			    boolean isContains = false;
				for(CardInfo cardInfo:FusionField.mBindCardInfo)
				{
					// Null entries in the bound list are skipped here.
					if(cardInfo != null && mCardInfo.getCardBankId().equals(cardInfo.getCardBankId()))
					{
						isContains = true;
						mCardInfo = cardInfo;
						break;
					}
				}
				//存在于绑定卡列表，跳转到绑定卡支付
				if(isContains)
				{
					Intent intent = new Intent(mActivity,BrilaviaBindPayActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("cardInfo", mCardInfo);
					bundle.putSerializable("orderInfo", mOrderInfo);
					intent.putExtras(bundle);
					mActivity.startActivity(intent);
				}else {
					//未找到则使用最后一次的卡
					getLastUsedCardAndJump();
				}
			}else {
				getLastUsedCardAndJump();
			}
		}else {
			Intent intent = new Intent(mActivity,BrilaviaOrderFormActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("orderInfo", mOrderInfo);
			intent.putExtras(bundle);
			mActivity.startActivity(intent);
		}
	}
			
	/**
	 * 获取最后一次的卡跳转到绑定卡支付
	 */
	
	private void getLastUsedCardAndJump() {
		// Takes index 0 of FusionField.mBindCardInfo as the card; with an empty list no screen is
		// started.
		Intent intent = new Intent(mActivity,BrilaviaBindPayActivity.class);
		if(!FusionField.mBindCardInfo.isEmpty())
		{
			//取绑定卡列表第一张卡
			CardInfo cardInfo = FusionField.mBindCardInfo.get(0);
			Bundle bundle = new Bundle();
			bundle.putSerializable("cardInfo", cardInfo);
			bundle.putSerializable("orderInfo", mOrderInfo);
			intent.putExtras(bundle);
			mActivity.startActivity(intent);
			
		}
	}
	/**
	 * 加载银行名称
	 * @param bankIds 银行Id
	 */
	private void requestBankNames(String bankIds){
		// Empty bankIds send no message at all, so the handler is not called for this request. On
		// "00" the ids and the returned names string go in the message Bundle; a failure puts the
		// server message in msg.obj.
		if (!CommonUtils.isNetAvailable(mActivity)) {
			mHandler.sendEmptyMessage(FusionCode.NET_ERROE_ID);
		}else if (!TextUtils.isEmpty(bankIds)) {
			BankNameService bankNameService = new BankNameService();
			BankNameRequest request = new BankNameRequest();
			request.setBankIds(bankIds);
			CommonUtils.initCommonRequestData(mActivity,"M060", request);
			BankNameResponse bankNameResponse = bankNameService.getResponse(request, FusionField.mServerUrl);

			Message msg = new Message();
			if ("00".equals(bankNameResponse.getResponseCode())) {
				//组装返回的银行名称
				String bankNamesStr = bankNameResponse.getBankNames();
				Bundle bundle = new Bundle();
				bundle.putString("bankIds", bankIds);
				bundle.putString("bankNamesStr", bankNamesStr);
				msg.setData(bundle);
				msg.what = RESULT_QUERYBANKNAME_SUCESS;
			}else {
				msg.obj = bankNameResponse.getResponseMsg();
				msg.what = RESULT_QUERYBANKNAME_FAIL;
			}
			mHandler.sendMessage(msg);
		}
	}
	
	/**
     * 判断上次刷新时间间隔与现在时间是否超过30天
     * 
     * @param lastRefreshTime 上次刷新时间
     * @return true:超过30天 ,false:没有超过30天
     */
    private boolean isBankNamesTimeOut(String lastRefreshTime) {
        // Counts whole days by integer division of the elapsed milliseconds and returns true only
        // above 30. For example, 31 days 2 hours gives 31 and true, while 30 days 23 hours gives
        // 30 and false. An empty value counts as timed out, and a non-numeric one makes
        // Long.parseLong throw NumberFormatException.
        boolean result = true;
        if (!TextUtils.isEmpty(lastRefreshTime)) {
            long lastRefreshTimeMillis = Long.parseLong(lastRefreshTime);
            long currentTimeMillis = System.currentTimeMillis();
            // 1000*60*60*24 is computed as an int, 86,400,000, well inside its range; the division
            // happens in long because the difference is long. A last refresh time later than now
            // gives a negative count and false.
            if ((currentTimeMillis - lastRefreshTimeMillis) / (1000*60*60*24) > 30) 
            {
                result = true;
            }else {
				result = false;
			}
            LogUtil.i(TAG, "days: "+(currentTimeMillis - lastRefreshTimeMillis) / (1000*60*60*24));
        }
        return result;
    }

	/**
	 * Persists the whole FusionField.mUserInfo, including the certificate number and private key
	 * set by requestPrivateKey, under the same partnerUserId+merchantId key that isNewUser reads.
	 */
	private void storePrivateKey()
	{
		String userInfoKey = FusionField.mUserInfo.getPartnerUserId()+FusionField.mUserInfo.getMerchantId();
		CommonUtils.saveUserInfo(mActivity,FusionField.mUserInfo,userInfoKey);
	}
	
	private void initCommonData(Context context) {
		// The cast needs the Context to be an Activity, otherwise it throws ClassCastException;
		// init passes the PayRequest's Activity.
		CommonUtils.initCommonData((Activity)context);
	}
	/**
	 * Builds the dialog once and reuses it; an empty message keeps the text from the previous
	 * call. It shares mErrorDialog with showErrorDialog but keeps its own MyErrorDialog in
	 * mErrorDialogObj.
	 */
	private void showErrorDialog1(String errerMsg) {
        if (mErrorDialog == null || mErrorDialogObj == null) {
            mErrorDialogObj = new MyErrorDialog(mActivity);
            mErrorDialog = mErrorDialogObj.create();
        }
        if (!TextUtils.isEmpty(errerMsg)) {
            mErrorDialogObj.setMsg(errerMsg);
        }
        if (!mErrorDialog.isShowing()) {
            mErrorDialog.show();
        }
    }
	
	/**
	 * The dialog is created with the first waitMsg only; later calls reuse it and its text.
	 * Calling it while the dialog is showing does nothing.
	 */
	private void showWaitingDialog(String waitMsg){
		if(mProgressDialog == null)
		{
			mProgressDialog = CommonUtils.getWaitingDialog(mActivity, waitMsg);
		}
		if(!mProgressDialog.isShowing())
		{
			mProgressDialog.show();
		}
	}
	
	/**
	 * Does nothing when the dialog was never created or is already hidden, so every handler case
	 * can call it unconditionally.
	 */
	private void dismissWaitingDialog(){
		if(mProgressDialog != null && mProgressDialog.isShowing())
		{
			mProgressDialog.dismiss();
		}
	}
	
	/**
     * 查询卡Bin
     * @param cardNo
     */
    private void queryCardBin(final String cardNo){
    		// Runs on the thread started by jumpToNextPage and checks no network state itself.
    		// Results go into a Bundle rather than msg.obj: on "00" the bank id, card type and
    		// notice flag, otherwise the server message under responseMsg.
    		CardBinService cardBinService = new CardBinService();
    		CardBinRequest request = new CardBinRequest();
    		request.setPan(cardNo);
    		CommonUtils.initCommonRequestData(mActivity,"M057", request);
    		CardBinResponse cardBinResponse = cardBinService.getResponse(request, FusionField.mServerUrl);

    		Message msg = new Message();
    		Bundle bundle = new Bundle();
    		if ("00".equals(cardBinResponse.getResponseCode())) {
    			bundle.putString("bankId", cardBinResponse.getBankId());
    			bundle.putString("cardType", cardBinResponse.getCardType());
    			bundle.putString("noticeFlag",cardBinResponse.getNoticeFlag());
    			msg.setData(bundle);
    			msg.what = QUERY_CARD_BIN_SUCCESS_ID;
    		}else {
    			bundle.putString("responseMsg", cardBinResponse.getResponseMsg());
    			msg.setData(bundle);
    			msg.what = QUERY_CARD_BIN_FAIL_ID;
    		}
    		mHandler.sendMessage(msg);
    }//end queryCardBin
    
	/**
     * 银行id，卡类型二次处理
     * @param cardType
     * @param bankId
     */
    private void matchBankAndJump(String cardType,String bankId) {
    	//卡类型和银行id都不为空时才处理
    	if(!"".equals(cardType) && !"".equals(bankId))
    	{
    		//为1信用卡
    		if(cardType.equals("1"))
    		{
    			// Card type "1" sets credit-card payment and "2" clears it; any other type leaves
    			// the flag as init set it. The guard above compares with "" only, so null values
    			// pass it.
    			FusionField.isCreditCardPay = true;
    		}
    		//为2储蓄卡
    		if(cardType.equals("2"))
    		{
    			FusionField.isCreditCardPay = false;
    		}
    		//进行绑定卡的安全处理
    		if(!FusionField.mBindCardInfo.isEmpty())
    		{
    			// With bound cards present, a match on bank id alone sends the bound card to
    			// bind-pay, and with no match no screen starts. With no bound cards, a new
    			// CardInfo is built from the caller's number and the looked-up bank name and sent
    			// to card-pay.
    			boolean isContains = false;
    			for(CardInfo cardInfo:FusionField.mBindCardInfo)
    			{
    				if(cardInfo != null && cardInfo.getCardBankId().equals(bankId))
    				{
    					mCardInfo = cardInfo;
    					isContains = true;
    					break;
    				}
    			}
    			if(isContains)
    			{
    				Intent intent = new Intent(mActivity,BrilaviaBindPayActivity.class);
    				Bundle bundle = new Bundle();
    				bundle.putSerializable("cardInfo", mCardInfo);
    				bundle.putSerializable("orderInfo", mOrderInfo);
    				intent.putExtras(bundle);
    				mActivity.startActivity(intent);
    			}
    		}else {
    			CardInfo cardInfo = new CardInfo();
    			//为1信用卡
        		if(cardType.equals("1"))
        		{
        			//设置当前选择的卡号
    				cardInfo.setCardBankId(bankId);
    				// The name comes from the credit map for type "1" and from the debit map for
    				// type "2". For any other type the CardInfo stays empty but is still sent.
    				cardInfo.setCardBankName(FusionField.mBankNamesCredit.get(bankId));
    				cardInfo.setCardFullNum(mCardInfo.getCardFullNum());
    				cardInfo.setCardType(cardType);
        		}
        		//为2储蓄卡
        		if(cardType.equals("2"))
        		{
        			//设置当前选择的卡号
    				cardInfo.setCardBankId(bankId);
    				cardInfo.setCardBankName(FusionField.mBankNamesDebit.get(bankId));
    				cardInfo.setCardFullNum(mCardInfo.getCardFullNum());
    				cardInfo.setCardType(cardType);
        		}
        		Bundle bundle = new Bundle();
        		bundle.putSerializable("cardInfo", cardInfo);
        		bundle.putSerializable("orderInfo", mOrderInfo);
        		Intent intent = new Intent(mActivity,BrilaviaCreditCardPayActivity.class);
        		intent.putExtras(bundle);
        		mActivity.startActivity(intent);
    		}
    	}
	}//end matchBankAndJump(String cardType,String bankId)
    
    
	/**
	 * Validates the BIN result and starts a screen. For type "1" or "2" the bank id must have a
	 * non-empty name in the credit or debit name map, otherwise an error dialog ends the flow; the
	 * new CardInfo takes that name and the caller's full number. A bound card with the same bank
	 * id and type replaces it and goes to bind-pay, and otherwise card-pay gets the new CardInfo.
	 * Any other type skips these checks and goes to the bound-card match with an empty CardInfo.
	 */
	private void matchBankAndJumpTwo(String cardType,String bankId) {
    	CardInfo cardInfo = new CardInfo();
    	//为1信用卡
		if(cardType.equals("1"))
		{	
			//判断银行id存不存在
			String creditBankName = FusionField.mBankNamesCredit.get(bankId);
			if("".equals(creditBankName) || creditBankName == null)
			{
				showErrorDialog("您填写的银行卡不在受理范围内");
				return;
			}
			//设置当前选择的卡号
			cardInfo.setCardBankId(bankId);
			cardInfo.setCardBankName(FusionField.mBankNamesCredit.get(bankId));
			cardInfo.setCardFullNum(mCardInfo.getCardFullNum());
			cardInfo.setCardType(cardType);
			FusionField.isCreditCardPay = true;
		}
		//为2储蓄卡
		if(cardType.equals("2"))
		{
			//判断银行id存不存在
			String debitBankName = FusionField.mBankNamesDebit.get(bankId);
			// For example, type "2" with a bank id absent from FusionField.mBankNamesDebit gets
			// null here and stops with the dialog.
			if("".equals(debitBankName) || debitBankName == null)
			{
				showErrorDialog("您填写的银行卡不在受理范围内");
				return;
			}
			//设置当前选择的卡号
			cardInfo.setCardBankId(bankId);
			cardInfo.setCardBankName(FusionField.mBankNamesDebit.get(bankId));
			cardInfo.setCardFullNum(mCardInfo.getCardFullNum());
			cardInfo.setCardType(cardType);
			FusionField.isCreditCardPay = false;
		}
		//进行绑定卡的安全处理
		if(!FusionField.mBindCardInfo.isEmpty())
		{
			boolean isContains = false;
			for(CardInfo card:FusionField.mBindCardInfo)
			{
				// Null bound entries are skipped, and both bank id and card type must match,
				// unlike the bank-id-only match in matchBankAndJump.
				if(card != null && card.getCardBankId().equals(bankId) && card.getCardType().equals(cardType))
				{
					cardInfo = card;
					isContains = true;
					break;
				}
			}
			if(isContains)
			{
				Intent intent = new Intent(mActivity,BrilaviaBindPayActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("cardInfo", cardInfo);
				bundle.putSerializable("orderInfo", mOrderInfo);
				intent.putExtras(bundle);
				mActivity.startActivity(intent);
			}else {
				//跳转到非绑定卡支付
				Intent intent = new Intent(mActivity,BrilaviaCreditCardPayActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("cardInfo", cardInfo);
				bundle.putSerializable("orderInfo", mOrderInfo);
				// 如果是工商银行
				if(bankId.equals("ICBC") && cardType.equals("2")
						// 并且是未开通状态
						&&("0".equals(noticeFlag) || noticeFlag==null)){
					// The extra flag is set only for the one bank id literal above with card type
					// "2", when the BIN response's noticeFlag is "0" or null; a value of "1" never
					// sets it.
					bundle.putBoolean("gongshangFaq", true);
				}
				intent.putExtras(bundle);
				mActivity.startActivity(intent);
			}
		}else {
			Intent intent = new Intent(mActivity,BrilaviaCreditCardPayActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("orderInfo", mOrderInfo);
			bundle.putSerializable("cardInfo", cardInfo);
			// 如果是工商银行
			if(bankId.equals("ICBC") && cardType.equals("2")
					// 并且是未开通状态
					&&("0".equals(noticeFlag) || noticeFlag==null)){
				// Same condition as in the bound-list branch, so both card-pay paths add the flag
				// for the same cards.
				bundle.putBoolean("gongshangFaq", true);
			}
			intent.putExtras(bundle);
			mActivity.startActivity(intent);
		}
	}//end matchBankAndJumpTwo(String cardType,String bankId)
	
	 /**
	  * Rebuilds the dialog when either mErrorDialog or mDialog is null, otherwise reuses it. The
	  * message is always replaced, even with an empty string, and show() is skipped while the
	  * dialog is already visible.
	  */
	 private void showErrorDialog(String errerMsg) {
	        if (mErrorDialog == null || mDialog == null) {
	            mDialog = new MyErrorDialog(mActivity);
	            mErrorDialog = mDialog.create();
	        }
	        mDialog.setMsg(errerMsg);
	        if (!mErrorDialog.isShowing()) {
	            mErrorDialog.show();
	        }
	    }

}
