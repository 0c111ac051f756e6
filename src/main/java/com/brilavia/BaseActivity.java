package com.brilavia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionCode;
import com.brilavia.ui.MyWaitingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付界面的基类：后台线程请求(requestContent)，结果经Handler回到界面线程(handlerMessage)
 */
public abstract class BaseActivity extends Activity {

	/** SDK界面栈 */
	protected ActivityStack mActivityManager = ActivityStack.getInstance();

	private MyWaitingDialog mWaitingDialogObj;
	private AlertDialog mWaitingDialog;

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			handlerMessage(msg);
		}
	};

	/** 界面线程处理请求结果 */
	public abstract void handlerMessage(Message msg);

	/** 后台线程发送请求 */
	public abstract void requestContent(Object obj, int methodID);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onDestroy() {
		dismissWaitingDialog();
		mActivityManager.popActivity(this);
		super.onDestroy();
	}

	/**
	 * 开启线程发送请求，网络不可用时发送NET_ERROE_ID
	 */
	public void request(final Object obj, String waitMsg, final int methodID) {
		if (!CommonUtils.isNetAvailable(this)) {
			sendEmptyMessage(FusionCode.NET_ERROE_ID);
			return;
		}
		new Thread() {
			@Override
			public void run() {
				requestContent(obj, methodID);
			}
		}.start();
	}

	public void sendEmptyMessage(int what) {
		mHandler.sendEmptyMessage(what);
	}

	public void sendMessage(Message msg) {
		mHandler.sendMessage(msg);
	}

	public void showWaitingDialog(String waitMsg) {
		if (mWaitingDialog == null) {
			mWaitingDialogObj = new MyWaitingDialog(this);
			mWaitingDialog = mWaitingDialogObj.create();
		}
		mWaitingDialogObj.setMsg(waitMsg);
		if (!mWaitingDialog.isShowing()) {
			mWaitingDialog.show();
		}
	}

	public void setWaitingDialogMsg(String waitMsg) {
		if (mWaitingDialogObj != null) {
			mWaitingDialogObj.setMsg(waitMsg);
		}
	}

	public void dismissWaitingDialog() {
		if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
			mWaitingDialog.dismiss();
		}
	}

	/** 隐藏系统软键盘 */
	public void hideSysKeyboard() {
		View view = getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * SDK打开的界面，支付完成时一起关闭
	 */
	public static class ActivityStack {

		private static ActivityStack sInstance = new ActivityStack();

		private List<Activity> mActivities = new ArrayList<Activity>();

		public static ActivityStack getInstance() {
			return sInstance;
		}

		public void pushActivity(Activity activity) {
			mActivities.add(activity);
		}

		public void popActivity(Activity activity) {
			mActivities.remove(activity);
		}

		/** 关闭除cls以外的所有界面 */
		public void popAllActivityExceptOne(Class<?> cls) {
			for (Activity activity : new ArrayList<Activity>(mActivities)) {
				if (!activity.getClass().equals(cls)) {
					mActivities.remove(activity);
					activity.finish();
				}
			}
		}
	}
}
