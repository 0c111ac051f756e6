package com.soldavio.www;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.soldavio.www.function.verify.VerifyCouponActivity;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

import unnamed.AppInstanceHolder;
import unnamed.AppUtils;
import unnamed.RefreshAccountTask;
import unnamed.SignInTask;

/**
 * 我的(标签页)：账户信息、签到、订单、团购券、收藏、奖品、验券
 */
public class MyActivity extends BaseActivity {
	private View loginLayout, accountLayout;
	private TextView userNameView;
	private TextView pointsView, creditsView, couponCountView, favoriteCountView, balanceView;
	private AlertDialog resultDialog;

	public static void clearAccountView(MyActivity activity) {
		activity.accountLayout.setVisibility(View.GONE);
		activity.loginLayout.setVisibility(View.VISIBLE);
		activity.pointsView.setText("");
		activity.creditsView.setText("");
		activity.couponCountView.setText("");
		activity.favoriteCountView.setText("");
		activity.balanceView.setText("");
	}

	public static void dismissLoading(MyActivity activity) {
		activity.hideLoading();
	}

	public static TextView getPointsView(MyActivity activity) {
		return activity.pointsView;
	}

	public static TextView getCreditsView(MyActivity activity) {
		return activity.creditsView;
	}

	public static TextView getCouponCountView(MyActivity activity) {
		return activity.couponCountView;
	}

	public static TextView getFavoriteCountView(MyActivity activity) {
		return activity.favoriteCountView;
	}

	public static TextView getBalanceView(MyActivity activity) {
		return activity.balanceView;
	}

	public static AlertDialog getResultDialog(MyActivity activity) {
		return activity.resultDialog;
	}

	/**
	 * 已登录则刷新账户信息，否则显示登录入口
	 */
	public void refresh() {
		if (AppInstanceHolder.hasInstance(this)) {
			loginLayout.setVisibility(View.GONE);
			accountLayout.setVisibility(View.VISIBLE);
			userNameView.setText(AppInstanceHolder.getInstance(this).userName);
			showLoading();
			new RefreshAccountTask(this).execute();
		} else {
			clearAccountView(this);
		}
	}

	@Override
	protected void onReload() {
		refresh();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.my_activity);
		setTabTitle(R.string.menu_user);
		loginLayout = findViewById(R.id.my_login_layout);
		accountLayout = findViewById(R.id.my_account_layout);
		userNameView = (TextView) findViewById(R.id.my_user_name);
		pointsView = (TextView) findViewById(R.id.my_points);
		creditsView = (TextView) findViewById(R.id.my_credits);
		couponCountView = (TextView) findViewById(R.id.my_coupon_count);
		favoriteCountView = (TextView) findViewById(R.id.my_favorite_count);
		balanceView = (TextView) findViewById(R.id.my_balance);
		resultDialog = new AlertDialog.Builder(this).setTitle(R.string.tips).setPositiveButton(R.string.sure, null).create();
		int[] ids = { R.id.my_login, R.id.my_sign_in, R.id.my_account, R.id.my_orders, R.id.my_points_row,
				R.id.my_credits_row, R.id.my_coupons, R.id.my_favorites, R.id.my_prizes, R.id.my_scan, R.id.my_verify };
		for (int id : ids) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.my_login) {
			AppUtils.openLogin(this);
		} else if (id == R.id.my_favorites) {
			AppUtils.openCollectionList(this);
		} else if (id == R.id.my_scan) {
			AppUtils.openCouponScan(this);
		} else if (id == R.id.my_verify) {
			startActivity(new Intent(this, VerifyCouponActivity.class));
		} else if (id == R.id.my_sign_in || id == R.id.my_account || id == R.id.my_orders || id == R.id.my_points_row
				|| id == R.id.my_credits_row || id == R.id.my_coupons || id == R.id.my_prizes) {
			// 以下需要登录
			if (!AppInstanceHolder.hasInstance(this)) {
				showLoginPrompt();
			} else if (id == R.id.my_sign_in) {
				new SignInTask(this).execute(new ArrayList<NameValuePair>());
			} else if (id == R.id.my_account) {
				AppUtils.openMyAccount(this);
			} else if (id == R.id.my_coupons) {
				AppUtils.openMyCoupons(this);
			} else if (id == R.id.my_prizes) {
				AppUtils.openPrizeList(this);
			} else {
				startActivity(new Intent(this, OrderListActivity.class));
			}
		}
		super.onClick(v);
	}

	@Override
	protected void onActionBarItemClick(int code) {
		if (code == 4) {
			AppUtils.exitApp(this);
		}
	}
}
