package com.soldavio.www;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.soldavio.www.widget.BaseLayout;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.ApiManager;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BaseCancelClickListener;
import unnamed.CancelDialogClickListener;
import unnamed.ErrorMessages;
import unnamed.LoginResponse;
import unnamed.QqLoginClickListener;
import unnamed.RefreshProfileTask;

/**
 * 页面基类：顶部栏 + 内容布局(BaseLayout)，标题、进度框、登录提示
 * 顶部栏点击和返回键统一回调 onActionBarItemClick(code)：
 * 1 城市(topbar_tv_one)，3 搜索(topbar_ib_three)，4 返回(箭头/返回键)，5 右侧文字按钮
 */
public class BaseActivity extends Activity implements View.OnClickListener {
	// 顶部栏和内容
	protected BaseLayout titleHolder;
	// 子类请求的公共参数
	protected List<NameValuePair> baseParams;
	// QQ登录
	public Tencent tencent;
	String openId;
	private ProgressDialog progressDialog;
	private Dialog loginDialog;

	/**
	 * Static accessors let listener classes outside this class reach loginDialog and openId.
	 */
	public static Dialog getLoginDialog(BaseActivity activity) {
		return activity.loginDialog;
	}

	public static void saveOpenId(BaseActivity activity, String openId) {
		activity.openId = openId;
	}

	/**
	 * QQ授权成功后，取昵称并用openid登录，再刷新用户信息
	 */
	public static void loginByQq(final BaseActivity activity, JSONObject jObj) {
		// AppConfig.sortType is used as the QQ app id. showLoginPrompt hides the QQ option when it
		// is "0".
		QQAuth qqAuth = QQAuth.createInstance(AppConfig.sortType, activity.getApplicationContext());
		new UserInfo(activity, qqAuth.getQQToken()).getUserInfo(new IUiListener() {
			@Override
			public void onComplete(Object msg) {
				final List<NameValuePair> params = new ArrayList<NameValuePair>();
				// saveOpenId must have run before this callback, or openid is sent as null.
				params.add(new BasicNameValuePair("openid", activity.openId));
				params.add(new BasicNameValuePair("nickname", ((JSONObject) msg).optString("nickname")));
				new AsyncTask<Void, Void, LoginResponse>() {
					@Override
					protected LoginResponse doInBackground(Void... p) {
						return ApiManager.getInstance(activity).tencentLogin(params);
					}

					@Override
					protected void onPostExecute(LoginResponse result) {
						// On success the progress dialog is left showing. Only the failure branch
						// hides it here.
						if ("ok".equals(result.status) && result.loginResult != null) {
							new RefreshProfileTask(activity).execute();
						} else {
							activity.hideProgress();
							AppUtils.showToastFor(activity, new ErrorMessages().getMessage(result.errorCode), Toast.LENGTH_SHORT);
						}
					}
				}.execute();
			}

			@Override
			public void onError(UiError error) {
				activity.hideProgress();
			}

			@Override
			public void onCancel() {
				activity.hideProgress();
			}
		});
	}

	/**
	 * 设置内容布局，放在顶部栏下面
	 */
	public void setContentLayout(int layoutId) {
		// requestWindowFeature must come before setContentView, so this has to be the first
		// content set on the activity.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		titleHolder = new BaseLayout(this, layoutId);
		setContentView(titleHolder);
		// The loading overlay starts hidden. showLoading reveals it.
		titleHolder.backgroundView.setVisibility(View.GONE);
		titleHolder.backView.setOnClickListener(this);
		titleHolder.actionTextOne.setOnClickListener(this);
		titleHolder.actionButtonThree.setOnClickListener(this);
	}

	/** 设置标题(带返回) */
	public void setTitleText(String title) {
		titleHolder.centerTextView.setText(title);
		titleHolder.centerTextView.setVisibility(View.VISIBLE);
	}

	public void setTitleText(int resId) {
		setTitleText(getString(resId));
	}

	/** 标签页的标题，没有返回 */
	public void setTabTitle(int resId) {
		titleHolder.backView.setVisibility(View.GONE);
		titleHolder.tabNameView.setText(resId);
		titleHolder.tabNameView.setVisibility(View.VISIBLE);
	}

	/** 右侧文字按钮，点击回调 5 */
	public void setRightButtonText(String text) {
		titleHolder.addTextButton(text);
		titleHolder.textButton.setOnClickListener(this);
	}

	public void showSearchButton() {
		titleHolder.actionButtonThree.setVisibility(View.VISIBLE);
	}

	/** 城市和搜索按钮 */
	protected void initHeader() {
		String city = ((TTtuangouApplication) getApplication()).getMyCityName();
		titleHolder.actionTextOne.setText(city == null ? getString(R.string.citylist_title_city_list) : city);
		titleHolder.actionTextOne.setVisibility(View.VISIBLE);
		showSearchButton();
	}

	/** 显示筛选工具栏 */
	protected void initToolbar() {
		findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
	}

	public ProgressBar getTitleProgressBar() {
		return titleHolder.progressBar;
	}

	/**
	 * 顶部栏按钮和返回键的回调，子类覆盖
	 */
	protected void onActionBarItemClick(int code) {
		// KeyEvent.KEYCODE_BACK equals 4, so both the back arrow (code 4) and the back key finish
		// the activity by default.
		if (code == KeyEvent.KEYCODE_BACK) {
			finish();
		}
	}

	/** 登录后重新加载 */
	protected void onReload() {
	}

	@Override
	public void onClick(View v) {
		if (v == titleHolder.backView) {
			onActionBarItemClick(4);
		} else if (v == titleHolder.actionTextOne) {
			onActionBarItemClick(1);
		} else if (v == titleHolder.actionButtonThree) {
			onActionBarItemClick(3);
		} else if (v == titleHolder.textButton) {
			onActionBarItemClick(5);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onActionBarItemClick(keyCode);
			// The back key is always consumed here. What it does is decided only by
			// onActionBarItemClick.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** 登录页返回成功后重新加载 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request code that returns RESULT_OK triggers a reload.
		if (resultCode == RESULT_OK) {
			onReload();
		}
	}

	public void showProgress() {
		showProgress("请稍候...");
	}

	public void showProgress(String message) {
		// The dialog is created once and reused. Only the message changes between calls.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(false);
		}
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	public void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/** 页面加载中：遮住内容，顶部栏转圈 */
	public void showLoading() {
		titleHolder.backgroundView.setVisibility(View.VISIBLE);
		titleHolder.progressBar.setVisibility(View.VISIBLE);
	}

	public void hideLoading() {
		titleHolder.backgroundView.setVisibility(View.GONE);
		titleHolder.progressBar.setVisibility(View.GONE);
	}

	/**
	 * 未登录提示：登录、注册、QQ登录
	 */
	public void showLoginPrompt() {
		// The dialog is built once, so AppConfig.sortType is read only on the first call.
		if (loginDialog == null) {
			loginDialog = new Dialog(this);
			loginDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			loginDialog.setContentView(R.layout.base_login_prompt);
			loginDialog.findViewById(R.id.prompt_login).setOnClickListener(new BaseCancelClickListener(this));
			loginDialog.findViewById(R.id.prompt_register).setOnClickListener(new CancelDialogClickListener(this));
			if ("0".equals(AppConfig.sortType)) {
				loginDialog.findViewById(R.id.prompt_qq).setVisibility(View.GONE);
			} else {
				tencent = Tencent.createInstance(AppConfig.sortType, getApplicationContext());
				loginDialog.findViewById(R.id.prompt_qq).setOnClickListener(new QqLoginClickListener(this));
			}
		}
		loginDialog.show();
	}

	/** RefreshProfileTask：用户信息已刷新 */
	public void onProfileRefreshed() {
		// The broadcast is sent before this activity reloads.
		sendBroadcast(new Intent("com.soldavio.www.action.ACTION_LOGIN_OK"));
		onReload();
	}

	public void onRefreshFinished() {
		hideProgress();
	}
}
