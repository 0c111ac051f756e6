/*
 * Fetches the list of banks the payment service accepts and reports it to an OnRequestListener.
 * The constructor copies a PayRequest into instance, static and FusionField state and validates
 * the order; only a valid order starts any request. New users first fetch a certificate and
 * private key, and the handler then starts the bind query and saves the user info. Other users go
 * straight to the bind query. Its result fills FusionField's bank lists, and chooseBank then
 * notifies the listener.
 */
package com.brilavia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.brilavia.bean.CardInfo;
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

public class GetAcceptBankListActivity {

	private static final int QUERY_PRIVATE_KEY = 0;
	private static final int QUERY_BIND = 1;
	private OrderInfo mOrderInfo;//订单信息
	private String mUrl;//url
	private ProgressDialog mProgressDialog;
	private AlertDialog mErrorDialog;
	private MyErrorDialog mErrorDialogObj;
	private Thread mRequestThread;
	/**
	 * Stays false unless checkOrderInfo found no empty field; the constructor stops before any
	 * request while it is false.
	 */
	private boolean mOrderValid;//订单信息是否完整
	private CardInfo mCardInfo = new CardInfo();
	/**
	 * Static, so the most recently constructed instance replaces it for all instances; set in init
	 * and used for dialogs, network checks and request setup.
	 */
	private static Activity mActivity;//启动的Activity,用来发送request以及取得异常抛出
	public static String mCallbackPackageName;//上一个activity的包名
	public static String mCallbackClassName;//上一个activity的类名
	/**
	 * Port parsed from the request URL in init; -1 when the URL has no explicit port or cannot be
	 * parsed.
	 */
	public static int mServerPort;//服务器的port
	public static Class<?> mClass;//调用activity的class

	public static final byte RESULT_QUERY_PRIVATE_OK = 1;//发送请求并且取得私钥,解析成功
	public static final byte RESULT_QUERY_PRIVATE_FAIL = 2;//发送请求并且取得私钥,解析失败
	public static final byte RESULT_QUERYBANK_OK = 3;//绑卡请求并且获取响应，解析成功
	public static final byte RESULT_QUERYBANK_FAIL = 4;//绑卡请求并且获取响应，解析失败
	public static final byte SHOW_QUERY_BIND_CARDS_RESULT = 10;// 显示查询已绑卡信息结果

	/**
	 * Created during construction without a Looper argument, so it binds to the constructing
	 * thread's Looper, and every case below, including dialogs and listener calls, runs there.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {

			case RESULT_QUERY_PRIVATE_OK:// 获取私钥成功,查询已支持银行列表并保存私钥
				// The bind query starts on its own thread before the user info is saved; the
				// certificate and key were already put into FusionField.mUserInfo by
				// requestPrivateKey.
				request(null, QUERY_BIND);
				storePrivateKey();
				break;

			case RESULT_QUERY_PRIVATE_FAIL:// 获取私钥失败，提示错误信息
				dismissWaitingDialog();
				showErrorDialog(msg.obj.toString());
				break;

			case RESULT_QUERYBANK_OK:// 查询已支持银行列表成功

				dismissWaitingDialog();
				BankBindResponse bankBindResponse = (BankBindResponse) msg.obj;
				CommonUtils.initBankInfo(bankBindResponse);
				// Posted as a separate message, so chooseBank runs on a later pass of the Looper,
				// after initBankInfo has filled the FusionField bank lists.
				mHandler.sendEmptyMessage(SHOW_QUERY_BIND_CARDS_RESULT);
				break;

			case RESULT_QUERYBANK_FAIL:// 查询已支持银行列表失败

				dismissWaitingDialog();
				// Shows a fixed text; the server message carried in msg.obj is not used here.
				showErrorDialog("连接超时，请稍后重新尝试");
				break;

			case SHOW_QUERY_BIND_CARDS_RESULT:// 显示查询已支持银行列表结果

				chooseBank();
				break;

			case FusionCode.NET_ERROE_ID:// 网络不可用

				dismissWaitingDialog();
				CommonUtils.getAlertDialog(mActivity, "", "网络连接错误，请稍候重新尝试", null).show();
				break;
			}
		}

	};
	OnRequestListener listener;

	/**
	 * 初始化并请求数据
	 * 
	 * @param payRequest
	 * @param listener
	 */
	public GetAcceptBankListActivity(PayRequest payRequest,OnRequestListener listener){
		
		this.listener=listener;
		init(payRequest);
		if (!mOrderValid) {
			return;
		}
		// Both branches start the request before showing the same waiting dialog. When built on
		// the Handler's own looper thread, replies are handled only after this constructor
		// returns, so the dialog is up before any dismiss.
		if (CommonUtils.isNewUser(mActivity)) {
			// 不是存量用户，需要发送查询私钥和绑卡信息的请求
			request(mOrderInfo, QUERY_PRIVATE_KEY);
			showWaitingDialog("正在获取安付支持的银行列表，请稍后...");

		} else {
			// 存量用户，发送查询绑卡信息的请求
			request(null, QUERY_BIND);
			showWaitingDialog("正在获取安付支持的银行列表，请稍后...");

		}
	}

	/**
	 * 初始化,检查数据
	 * 
	 * @param payRequest
	 */
	private void init(PayRequest payRequest) {
		
		Activity activity=payRequest.getActivity();
		Class<?> myclass=payRequest.getMyclass();
		String callbackPackageName=payRequest.getCallbackPackageName();
		String callbackClassName=payRequest.getCallbackClassName();
		OrderInfo orderInfo=payRequest.getOrderInfo();
		String mebCode=payRequest.getMebCode();
		String url=payRequest.getUrl();
		String partnerUserId=payRequest.getPartnerUserId();
		String userCardBankId=payRequest.getUserCardBankId();
		String userCardType=payRequest.getUserCardType();
		String userCardId=payRequest.getUserCardId();
		String merchantId=payRequest.getMerchantId();
		
		// Stays -1 if the URL is malformed; getPort also gives -1 when no port is written, while a
		// URL with :8080 after the host gives 8080.
		int port = -1;
		try {
			URL myUrl = new URL(url);
			port = myUrl.getPort();
		} catch (MalformedURLException e) {
			
			e.printStackTrace();
		}
		
		// FusionField must be filled before checkOrderInfo runs, because the query signature built
		// there reads mMebCode and the merchant and partner user ids.
		mClass = myclass;
		FusionField.mUserInfo.setPartnerUserId(partnerUserId);
		FusionField.mUserInfo.setMerchantId(merchantId);
		FusionField.mMebCode=mebCode;
		mServerPort = port;
		mUrl = url;
		mOrderInfo = orderInfo;
		mActivity = activity;
		mCallbackPackageName = callbackPackageName;
		mCallbackClassName = callbackClassName;
		mCardInfo.setCardBankId(userCardBankId);
		mCardInfo.setCardType(userCardType);
		mCardInfo.setCardId(userCardId);
		
		

		// An invalid order only shows an alert naming the first empty field; initCommonData is
		// skipped and mOrderValid stays false.
		String errMsg = checkOrderInfo(orderInfo);
		if (!TextUtils.isEmpty(errMsg)) {
			new AlertDialog.Builder(mActivity).setMessage(errMsg).setNegativeButton("确定", null).show();
		} else {
			CommonUtils.initCommonData(activity);
			mOrderValid = true;
		}
	}

	/**
	 * 检查订单信息，缺少签名时补全签名
	 * 
	 * @param orderInfo
	 * @return 错误提示，订单信息完整时为null
	 */
	private String checkOrderInfo(OrderInfo orderInfo) {
		// Fields are checked in a fixed order and only the first empty one is reported; for
		// example, an empty merchant name and amount yield the merchant-name message. The
		// signatures below are filled in even when a field is empty.
		String msg = null;

		if (orderInfo != null) {
			if (TextUtils.isEmpty(orderInfo.getMerchantName())) {
				msg = "商户名为空!";
			} else if (TextUtils.isEmpty(orderInfo.getMerchantOrderTime())) {
				msg = "订单日期为空!";
			} else if (TextUtils.isEmpty(orderInfo.getAmt())) {
				msg = "总价为空!";
			} else if (TextUtils.isEmpty(orderInfo.getOrderId())) {
				msg = "订单号为空!";
			} else if (TextUtils.isEmpty(orderInfo.getProductName())) {
				msg = "商品名称为空!";
			} else if (TextUtils.isEmpty(orderInfo.getUnitPrice())) {
				msg = "商品单价为空!";
			} else if (TextUtils.isEmpty(orderInfo.getTotal())) {
				msg = "商品数量为空!";
			}

			// 赋值提交参数给订单签名,添加到请求参数对象中
			if (TextUtils.isEmpty(orderInfo.getOrderSign())) {
				// The generated order signature is also kept in FusionField.mOrderSign, besides
				// being set on the order.
				FusionField.mOrderSign = PCIKeyTool.sign(PayService.generateOrderSignSrc(orderInfo));
				orderInfo.setOrderSign(FusionField.mOrderSign);
			}

			// 默认卡信息查询签名
			if (TextUtils.isEmpty(orderInfo.getQuerySign())) {
				String querySign = PCIKeyTool.sign(PayService.generateCardQuerySignSrc(FusionField.mMebCode, FusionField.mUserInfo.getMerchantId(),
						FusionField.mUserInfo.getPartnerUserId()));
				orderInfo.setQuerySign(querySign);
			}
		} else {
			msg = "订单为空!";
		}
		return msg;
	}

	/**
	 * 发送请求
	 */
	public void request(final Object object, final int methodID) {

		// Each call starts a new thread and overwrites mRequestThread. object is only read for
		// QUERY_PRIVATE_KEY, where it is cast to OrderInfo. An unknown methodID makes the thread
		// end without doing anything.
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
			}

		};
		mRequestThread.start();
	}

	/**
	 * 发送请求并且获取私钥以及证书
	 * 
	 * @param orderInfo
	 */
	private void requestPrivateKey(OrderInfo orderInfo) {
		if (!CommonUtils.isNetAvailable(mActivity)) {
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
			// Only the response code "00" counts as success; the certificate number and private
			// key are then stored in FusionField.mUserInfo before the handler is told.
			if ("00".equals(uploadPubKeyResponse.getResponseCode())) {
				FusionField.mUserInfo.setCertNo(uploadPubKeyResponse.getCertNo());
				FusionField.mUserInfo.setUserPrivateKeyPrivateKey(uploadPubKeyResponse.getPrivateKey());
				msg.what = RESULT_QUERY_PRIVATE_OK;
			} else {
				msg.obj = uploadPubKeyResponse.getResponseMsg();
				msg.what = RESULT_QUERY_PRIVATE_FAIL;
			}

			mHandler.sendMessage(msg);
		}
	}

	/**
	 * 已绑卡信息查询相关方法
	 */
	private void queryBind() {
		// Same pattern as requestPrivateKey: with no network it posts NET_ERROE_ID. Otherwise the
		// whole response goes to the handler on code "00", and only its message on any other code.
		if (!CommonUtils.isNetAvailable(mActivity)) {
			mHandler.sendEmptyMessage(FusionCode.NET_ERROE_ID);
		} else {
			BankBindService service = new BankBindService();
			BankBindRequest request = new BankBindRequest();
			CommonUtils.initCommonRequestData(mActivity, "M007", request);

			BankBindResponse queryBindBankResponse = service.getResponse(request, mUrl);

			Message msg = new Message();
			if ("00".equals(queryBindBankResponse.getResponseCode())) {
				msg.obj = queryBindBankResponse;
				msg.what = RESULT_QUERYBANK_OK;
			} else {
				msg.obj = queryBindBankResponse.getResponseMsg();
				msg.what = RESULT_QUERYBANK_FAIL;
			}

			mHandler.sendMessage(msg);
		}
	}

	/**
	 * 存储信息到缓存
	 */
	private void storePrivateKey() {
		// 将商户后台编号和用户userId连接成的字符串保存为userInfoKey,用作生成存储私钥等信息的文件,全局变量保存
		String userInfoKey = FusionField.mUserInfo.getPartnerUserId() + FusionField.mUserInfo.getMerchantId();
		// For example, partner user id "u1" and merchant id "m9" give the key "u1m9".
		CommonUtils.saveUserInfo(mActivity, FusionField.mUserInfo, userInfoKey);
	}

	/**
	 * 将支持的银行列表回调给调用方
	 */
	private void chooseBank() {
		// The first three branches exclude each other, depending on which of mCreditBankNames and
		// mDebitBankNames are non-null. Each calls onFinish twice: first with those lists, then
		// with mBankNamesCredit and mBankNamesDebit in the same slots. With both name lists null,
		// the listener is not called.
		if (
				FusionField.mCreditBankNames != null
				&& FusionField.mDebitBankNames == null
		){
			listener.onFinish(
					FusionField.mCreditBankNames,
					null
			);
			listener.onFinish(
					FusionField.mBankNamesCredit,
					null
			);
		}
		if (
				FusionField.mDebitBankNames != null
				&& FusionField.mCreditBankNames == null
		){
			listener.onFinish(
					null,
					FusionField.mDebitBankNames
			);
			listener.onFinish(
					null,
					FusionField.mBankNamesDebit
			);
		}
		if (
				FusionField.mCreditBankNames != null
				&& FusionField.mDebitBankNames != null
		){
			listener.onFinish(
					FusionField.mCreditBankNames,
					FusionField.mDebitBankNames
			);
			listener.onFinish(
					FusionField.mBankNamesCredit,
					FusionField.mBankNamesDebit
			);
		}
		// Tested on the id lists, separately from the name lists above, so this alert can appear
		// even after the listener was called.
		if (
				FusionField.mCreditBankIds == null
				&& FusionField.mDebitBankIds == null
		){
			CommonUtils.getAlertDialog(
					mActivity,
					"",
					"受理能力为空,请稍后重试！",
					null
			).show();
		}
	}

	/**
	 * 显示进度条
	 */
	private void showWaitingDialog(String msg) {
		// The dialog is built once, so its text is fixed by the first call; later calls only show
		// it again if it is hidden.
		if (null == mProgressDialog) {
			mProgressDialog = CommonUtils.getWaitingDialog(mActivity, msg);
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	/**
	 * 关闭进度条
	 */
	private void dismissWaitingDialog() {
		if (null != mProgressDialog && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * 显示错误提示
	 * 
	 * @param error
	 */
	private void showErrorDialog(String error) {
		// Built once and reused; an empty error leaves the previous message in place.
		if (null == mErrorDialog || null == mErrorDialogObj) {
			mErrorDialogObj = new MyErrorDialog(mActivity);
			mErrorDialog = mErrorDialogObj.create();
		}

		if (!TextUtils.isEmpty(error)) {
			mErrorDialogObj.setMsg(error);
		}

		if (!mErrorDialog.isShowing()) {
			mErrorDialog.show();
		}
	}

}
