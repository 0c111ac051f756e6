/*
 * Checks an order from a PayRequest and then shows the bank cards bound to the user in a dialog.
 * The constructor runs init, which copies the request into instance fields, static fields and
 * FusionField, checks the order and signs any empty signatures. For a valid order it uploads a
 * public key and gets a private key when CommonUtils says the user is new, and then queries the
 * bound cards. Each network call runs on its own thread and posts a Message to mHandler. The
 * handler chains the next step or dismisses the waiting dialog and shows an error or the card
 * list.
 */
package com.brilavia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.brilavia.bean.CardInfo;
import com.brilavia.bean.UserInfo;
import com.brilavia.interfaceVo.querybankbind.BankBindRequest;
import com.brilavia.interfaceVo.querybankbind.BankBindResponse;
import com.brilavia.interfaceVo.querybankbind.BankBindService;
import com.brilavia.interfaceVo.uploadpubkey.UploadPubKeyRequest;
import com.brilavia.interfaceVo.uploadpubkey.UploadPubKeyResponse;
import com.brilavia.interfaceVo.uploadpubkey.UploadPubKeyService;
import com.brilavia.third.OrderInfo;
import com.brilavia.third.PayRequest;
import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionCode;
import com.brilavia.tools.FusionField;
import com.brilavia.tools.orgss.PCIKeyTool;

import java.net.MalformedURLException;
import java.net.URL;

public class GetBindCardsActivity {
	private static final String TAG = ">>>>>GetBindCardsActivity<<<<<";
	/***************************************************************************/
	// 调试版 0 发布版 1
	public static Integer TEST = 0;
	public static Integer PRODUCT = 1;
	/***************************************************************************/

	// 查询私钥
	private static final int QUERY_PRIVATE_KEY = 0;
	// 查询绑定
	private static final int QUERY_BIND = 1;
	// 查询私钥结果成功
	public static final byte RESULT_QUERY_PRIVATE_OK = 0x01;
	// 查询私钥结果失败
	public static final byte RESULT_QUERY_PRIVATE_FAIL = 0x02;
	// 查询绑定卡成功
	public static final byte RESULT_QUERYBANK_OK = 0x03;
	// 查询绑定卡失败
	public static final byte RESULT_QUERYBANK_FAIL = 0x04;
	// 解析订单信息成功
	public static final byte RESULT_ORDERCHECK_OK = 0x05;
	// 解析订单信息失败 括号里面显示具体问题
	public static final byte RESULT_ORDERCHECK_FAIL = 0x06;
	// 解析订单信息出错 括号里面显示具体问题
	public static final byte RESULT_ORDERCHECK_WRONG = 0x07;
	// 获取本地银行名称成功
	public static final byte RESULT_QUERYBANKNAME_SUCESS = 0x08;
	// 获取本地银行名称失败
	public static final byte RESULT_QUERYBANKNAME_FAIL = 0x09;
	// 显示查询绑定卡结果 成功
	public static final byte SHOW_QUERY_BIND_CARDS_RESULT = 10;
	/**
	 * These statics are overwritten by each new instance's init, so the latest PayRequest wins for
	 * all instances.
	 */
	protected static String mConsumerID;
	/**
	 * Holds -1 when the URL has no explicit port or could not be parsed.
	 */
	public static int mServerPort;
	private ProgressDialog mProgressDialog;
	public static String mCallbackPackageName;
	public static String mCallbackClassName;

	public static Class<?> mClass; 
	private Thread mRequestThread;
	private AlertDialog mErrorDialog;
	private MyErrorDialog mErrorDialogObj;
	private String mUrl;
	/**
	 * Static and set in init; the dialogs, network checks and stored user info all use it, so init
	 * must run before any of them.
	 */
	private static Activity mActivity;
	private CardInfo mCardInfo = new CardInfo();
	private OrderInfo mOrderInfo;
	/**
	 * Stays false unless checkOrderInfo returned no error; the constructor stops when it is false.
	 */
	private boolean mOrderValid;
	private SharedPreferences mBankNamesSharedPreferences;

	@SuppressWarnings("deprecation")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case RESULT_QUERY_PRIVATE_FAIL:
					dismissWaitingDialog();
					// msg.obj holds the server's response message set by requestPrivateKey.
					showErrorDialog(msg.obj.toString());
					break;
				case RESULT_QUERY_PRIVATE_OK:
					// The bind query starts first while the waiting dialog stays open.
					// storePrivateKey then saves the certificate number and private key, which
					// requestPrivateKey put into FusionField.mUserInfo before posting this
					// message.
					request(null, QUERY_BIND);
					// 保存用户信息
					storePrivateKey();
					break;
				case SHOW_QUERY_BIND_CARDS_RESULT:
					dismissWaitingDialog();
					// 弹出绑定卡列表
					showBindCardsList();
					break;
				case RESULT_QUERYBANK_OK:
					// The bank info is loaded from the response and display goes through
					// SHOW_QUERY_BIND_CARDS_RESULT, the one path that dismisses the waiting dialog
					// and builds the list.
					BankBindResponse bankBindResponse = (BankBindResponse) msg.obj;
					CommonUtils.initBankInfo(bankBindResponse);
					mHandler.sendEmptyMessage(SHOW_QUERY_BIND_CARDS_RESULT);
					break;
				case RESULT_QUERYBANKNAME_SUCESS:
					msg.getData();
					mHandler.sendEmptyMessage(SHOW_QUERY_BIND_CARDS_RESULT);
					break;
				case RESULT_QUERYBANKNAME_FAIL:
					dismissWaitingDialog();
					showErrorDialog("获取银行名称失败");
					break;
				case RESULT_QUERYBANK_FAIL:
					// The server message carried in msg.obj is not shown; a fixed timeout text is
					// used instead.
					dismissWaitingDialog();
					// 显示错误弹出框
					showErrorDialog("连接超时，请稍后重新尝试");
					break;
				case FusionCode.NET_ERROE_ID:
					// 网络不可用
					dismissWaitingDialog();
					showErrorDialog("网络连接错误，请稍候重新尝试");
					break;
			}
		};
	};

	@SuppressWarnings("static-access")
	public GetBindCardsActivity(PayRequest payRequest) {
		// init must come first because isNewUser and request both read mActivity. Results are
		// posted to this thread's queue, so they are handled only after the constructor returns
		// and the waiting dialog is already showing.
		init(payRequest);
		if (!mOrderValid) {
			// The error alert has already been shown by init, so nothing is requested.
			return;
		}
		if (CommonUtils.isNewUser(mActivity)) {
			request(mOrderInfo, QUERY_PRIVATE_KEY);
			showWaitingDialog("订单初始化中，请稍候...");
		}else{
			request(null, QUERY_BIND);
			showWaitingDialog("订单初始化中，请稍候...");
		}
	}

	private void init(PayRequest payRequest) {
		Activity activity = payRequest.getActivity();
		Class<?> myclass = payRequest.getMyclass();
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
		// 服务器url
		URL urlTarget = null;
		int port = -1;
		try {
			urlTarget = new URL(url);
			port = urlTarget.getPort();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		mClass = myclass;
		// 赋值
		FusionField.mUserInfo.setPartnerUserId(partnerUserId);
		FusionField.mUserInfo.setMerchantId(merchantId);
		FusionField.mMebCode = mebCode;

		mServerPort = port;
		mUrl = url;
		mOrderInfo = orderInfo;
		// 目标activity
		mActivity = activity;
		// 返回方法所在包
		mCallbackPackageName = callbackPackageName;
		// 返回类名称
		mCallbackClassName = callbackClassName;

		// 完全绑定卡信息对象
		mCardInfo.setCardBankId(userCardBankId);
		mCardInfo.setCardType(userCardType);
		mCardInfo.setCardId(userCardId);

		// 校验订单信息
		String errorMsg = checkOrderInfo(orderInfo);
		// A null or empty message means every checked field is present.
		if (TextUtils.isEmpty(errorMsg)) {
			// 初始化数据
			initCommonData(activity);			
			mOrderValid = true;
		} else {
			new AlertDialog.Builder(mActivity).setMessage(errorMsg).setNegativeButton("确定", null).show();
		}
	}

	/**
	 * 检查是否为新用户，新用户需要发私钥
	 * 
	 * @return true: 新用户 false:老用户
	 */
	private boolean isNewUser() {
		boolean flag = true;
		// The key is partnerUserId followed by merchantId, and String.valueOf turns null into
		// "null". For example "u1" and "m9" give "u1m9". storePrivateKey builds the same key, so a
		// lookup finds what was saved.
		String userInfoKey = new StringBuilder(String.valueOf(FusionField.mUserInfo.getPartnerUserId())).append(
				FusionField.mUserInfo.getMerchantId()).toString();
		UserInfo userInfo = CommonUtils.getUserInfoByKey(mActivity, userInfoKey);
		if (userInfo != null) {
			FusionField.mUserInfo.setCertNo(userInfo.getCertNo());
			FusionField.mUserInfo.setUserPrivateKeyPrivateKey(userInfo.getUserPrivateKeyPrivateKey());
			flag = false;
		}
		return flag;
	}

	/**
	 * 校验订单信息
	 * 
	 * @param orderInfo
	 */
	private String checkOrderInfo(OrderInfo orderInfo) {
		String errorMsg = null;
		if (orderInfo != null) {
			if (TextUtils.isEmpty(orderInfo.getMerchantName())) {
				errorMsg = "商户名为空!";
			} else if (TextUtils.isEmpty(orderInfo.getMerchantOrderTime())) {
				errorMsg = "订单日期为空!";
			} else if (TextUtils.isEmpty(orderInfo.getAmt())) {
				errorMsg = "总价为空!";
			} else if (TextUtils.isEmpty(orderInfo.getOrderId())) {
				errorMsg = "订单号为空!";
			} else if (TextUtils.isEmpty(orderInfo.getProductName())) {
				errorMsg = "商品名称为空!";
			} else if (TextUtils.isEmpty(orderInfo.getUnitPrice())) {
				errorMsg = "商品单价为空!";
			} else if (TextUtils.isEmpty(orderInfo.getTotal())) {
				errorMsg = "商品数量为空!";
			}
			//如果订单签名为空
			if(TextUtils.isEmpty(orderInfo.getOrderSign())){
					// A supplied signature is kept. An empty one is produced locally from the
					// source string PayService builds and is also stored in
					// FusionField.mOrderSign.
					String orderSign = PCIKeyTool.sign(PayService.generateOrderSignSrc(orderInfo));
					FusionField.mOrderSign = orderSign;
					orderInfo.setOrderSign(orderSign);				
			}
			//查询签名为空
			if(TextUtils.isEmpty(orderInfo.getQuerySign())){
				String querySign = PCIKeyTool.sign(PayService.generateCardQuerySignSrc(FusionField.mMebCode,
						FusionField.mUserInfo.getMerchantId(),FusionField.mUserInfo.getPartnerUserId()));
				orderInfo.setQuerySign(querySign);
			}
		} else {
			errorMsg = "订单为空!";
		}
		return errorMsg;
	}

	/**
	 * 发送请求
	 * 
	 * @param object
	 * @param methodID
	 */
	public void request(final Object object, final int methodID) {
		// Every call starts a new thread, and the field keeps only the latest one. object is read
		// only for QUERY_PRIVATE_KEY, where it must be an OrderInfo. An unknown methodID makes the
		// thread end without posting anything.
		mRequestThread = new Thread() {
			@Override
			public void run() {
				switch (methodID) {
					case QUERY_PRIVATE_KEY:
						requestPrivateKey((OrderInfo) object);
						break;
					case QUERY_BIND:
						queryBind();
						break;
				}
			};
		};
		mRequestThread.start();
	}

	/**
	 * 发送私钥请求
	 */
	private void requestPrivateKey(OrderInfo orderInfo) {
		// Runs on the worker thread. Without a network it only posts NET_ERROE_ID. Otherwise it
		// sends a blocking M056 request with the order fields and both signatures.
		if (!CommonUtils.isNetAvailable(mActivity)) {
			// 判断网络是否可用
			mHandler.sendEmptyMessage(FusionCode.NET_ERROE_ID);
		} else {
			UploadPubKeyService uploadPubKeyService = new UploadPubKeyService();
			UploadPubKeyRequest uploadPubKeyRequest = new UploadPubKeyRequest();
			uploadPubKeyRequest.setBizSignType("1");
			uploadPubKeyRequest.setOrderId(orderInfo.getOrderId());
			uploadPubKeyRequest.setAmt(orderInfo.getAmt());
			uploadPubKeyRequest.setMerchantDisplayName(orderInfo.getMerchantName());
			uploadPubKeyRequest.setProductName(orderInfo.getProductName());
			uploadPubKeyRequest.setUnitPrice(orderInfo.getUnitPrice());
			uploadPubKeyRequest.setTotal(orderInfo.getTotal());
			uploadPubKeyRequest.setMerchantOrderTime(orderInfo.getMerchantOrderTime());
			uploadPubKeyRequest.setOrderSign(orderInfo.getOrderSign());
			uploadPubKeyRequest.setQuerySign(orderInfo.getQuerySign());
			CommonUtils.initCommonRequestData(mActivity, "M056", uploadPubKeyRequest);
			UploadPubKeyResponse uploadPubKeyResponse = uploadPubKeyService.getResponse(uploadPubKeyRequest, mUrl);
			Message msg = new Message();
			String responseCode = uploadPubKeyResponse.getResponseCode();
			// Only "00" counts as success. The certificate number and private key go into the
			// shared FusionField.mUserInfo before the OK message is posted, so the handler sees
			// them when it stores them. Any other code posts FAIL with the server message.
			if("00".equals(responseCode)){
				FusionField.mUserInfo.setCertNo(uploadPubKeyResponse.getCertNo());
				FusionField.mUserInfo.setUserPrivateKeyPrivateKey(uploadPubKeyResponse.getPrivateKey());
				msg.what = RESULT_QUERY_PRIVATE_OK;
			}else{
				msg.obj = uploadPubKeyResponse.getResponseMsg();
				msg.what = RESULT_QUERY_PRIVATE_FAIL;
			}
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * 向服务器发送查询绑定请求
	 */
	private void queryBind() {
		// Same network check as requestPrivateKey, then a blocking M007 request that carries only
		// the common request data.
		if (!CommonUtils.isNetAvailable(mActivity)) {
			// 判断网络是否可用
			mHandler.sendEmptyMessage(FusionCode.NET_ERROE_ID);
		} else {
			BankBindService bankBindService = new BankBindService();
			BankBindRequest bankBindRequest = new BankBindRequest();
			CommonUtils.initCommonRequestData(mActivity, "M007", bankBindRequest);
			BankBindResponse bankBindResponse = bankBindService.getResponse(bankBindRequest, mUrl);
			String responseCode = bankBindResponse.getResponseCode();
			Message msg = new Message();
			if ("00".equals(responseCode)) {
				// On success the whole response object goes to the handler for
				// CommonUtils.initBankInfo; on failure only its message is sent.
				msg.obj = bankBindResponse;
				msg.what = RESULT_QUERYBANK_OK;
			} else {
				msg.obj = bankBindResponse.getResponseMsg();
				msg.what = RESULT_QUERYBANK_FAIL;
			}
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * 本地存储私钥
	 */
	private void storePrivateKey() {
		// Saved under the same partnerUserId+merchantId key that isNewUser looks up.
		String userInfoKey = new StringBuilder(String.valueOf(FusionField.mUserInfo.getPartnerUserId())).append(
				FusionField.mUserInfo.getMerchantId()).toString();
		CommonUtils.saveUserInfo(mActivity, FusionField.mUserInfo, userInfoKey);
	}
	/**
	 * 初始化数据
	 * 
	 * @param context
	 */
	private void initCommonData(Context context) {
		// The cast succeeds because init passes the Activity taken from the PayRequest.
		CommonUtils.initCommonData((Activity) context);
	}
	/**
	 * 显示错误弹出框
	 */
	private void showErrorDialog(String errerMsg) {
		// The dialog is built once and reused. An empty message leaves the previous text in place,
		// and the isShowing check keeps it from being shown twice.
		if (mErrorDialog == null || mErrorDialogObj == null) {
			mErrorDialogObj = new MyErrorDialog((Activity) mActivity);
			mErrorDialog = mErrorDialogObj.create();
		}
		if (!TextUtils.isEmpty(errerMsg)) {
			mErrorDialogObj.setMsg(errerMsg);
		}
		if (!mErrorDialog.isShowing()) {
			mErrorDialog.show();
		}
	}
	/*
	 * Activity show WAITTING DIALOG
	 * 
	 * @param waitMsg
	 */
	private void showWaitingDialog(String waitMsg) {
		// waitMsg is used only when the dialog is first created; later calls keep the first text.
		if (mProgressDialog == null) {
			mProgressDialog = CommonUtils.getWaitingDialog(mActivity, waitMsg);
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	private void dismissWaitingDialog() {
		// The dialog is only hidden and not discarded, so showWaitingDialog can show it again.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * 显示绑定卡列表和银行名称 方便用户查看，其中格式 银行，类别，卡号
	 */
	private void showBindCardsList() {
		// Reads FusionField.mBindCardInfo after the OK path has run CommonUtils.initBankInfo. A
		// null or empty list leaves str empty, and the dialog then says no card is bound.
		String str = "";
		if (FusionField.mBindCardInfo != null && FusionField.mBindCardInfo.size() > 0) {
			StringBuilder mBuilder = new StringBuilder();
			String cardName = "";
			for (CardInfo bindCard : FusionField.mBindCardInfo) {
				if (bindCard != null) {
					mBuilder.append("\n");
					// Type "1" looks up the credit bank-name map and "2" the debit map, both by
					// cardBankId. For example a type "2" card with bank id X appends a blank line,
					// then the debit name for X, "借记卡" and the formatted short PAN.
					if (bindCard.getCardType() == "1"
							|| bindCard.getCardType().equals("1")) {
						cardName = FusionField.mBankNamesCredit.get(bindCard.getCardBankId());
					}
					if (bindCard.getCardType() == "2" 
							|| bindCard.getCardType().equals("2")) {
						cardName = FusionField.mBankNamesDebit.get(bindCard.getCardBankId());
					}
					mBuilder.append("\n").append(cardName).append("  ")
							.append(bindCard.getCardType().equals("1") ? "信用卡" : "借记卡").append("  ")
							.append(CommonUtils.getFormatedBankCardNum(bindCard.getCardShortPan())).append("\n");
				}
			}
			str = mBuilder.toString();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setTitle("绑定的银行卡");
		if (TextUtils.isEmpty(str)) {
			builder.setMessage("没有绑定银行卡");
		} else {
			builder.setMessage(str);
		}
		// Not cancelable, so only the button closes it.
		builder.setCancelable(false);
		builder.setNegativeButton("确定", null);
		builder.show();
	}
	

	
}
