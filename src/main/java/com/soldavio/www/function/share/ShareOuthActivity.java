/*
 * Lists the social platforms that can report user info and lets the user bind or unbind each one,
 * showing the bound nickname. onCreate builds one row per eligible platform, then fills each row's
 * name text. Binding calls showUser with this activity as listener; each of the three listener
 * callbacks posts a Message through UIHandler, and handleMessage shows a toast for failure or
 * cancel, then refreshes every row. The inCallback flag stops that refresh from starting another
 * showUser request.
 */
package com.soldavio.www.function.share;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.CustomPlatform;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.onekeyshare.ShareCore;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.PlatformBindClickListener;
import unnamed.PlatformHolder;

public class ShareOuthActivity extends BaseActivity implements Handler.Callback, PlatformActionListener {

	private ArrayList<PlatformHolder> platformHolders;
	private LinearLayout platformContainer;
	/**
	 * True only while handleMessage refreshes the rows, so loadUsername shows text without
	 * requesting user info again.
	 */
	private boolean inCallback;

	private void addPlatformItem(Platform plat, int position) {
		// Positions start at 1, so every row except the first gets a 1 dp divider above it.
		if (position != 1) {
			View divider = new View(this);
			divider.setBackgroundResource(R.color.border_gray);
			divider.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					cn.sharesdk.framework.utils.R.dipToPx(this, 1)));
			platformContainer.addView(divider);
		}

		View itemView = LayoutInflater.from(this).inflate(R.layout.share_settings_item, null);
		itemView.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				cn.sharesdk.framework.utils.R.dipToPx(this, 45)));

		TextView txv = (TextView) itemView.findViewById(R.id.text);
		Drawable logo = getPlatformIcon(plat.getId());
		logo.setBounds(0, 0, logo.getMinimumWidth(), logo.getMinimumHeight());
		TextView usernameTv = (TextView) itemView.findViewById(R.id.username);
		itemView.setOnClickListener(new PlatformBindClickListener(this, plat, usernameTv));
		txv.setCompoundDrawables(logo, null, null, null);
		txv.setText(getString(cn.sharesdk.framework.utils.R.getStringRes(this, plat.getName())));
		platformContainer.addView(itemView);
		// Holders keep each platform paired with its row so refreshUsernames can find the name
		// view again.
		platformHolders.add(new PlatformHolder(this, plat, itemView));
	}

	/**
	 * Any id not listed returns null.
	 */
	private Drawable getPlatformIcon(int platformId) {
		Drawable drawable = null;
		switch (platformId) {
		case 30:
			drawable = getResources().getDrawable(R.drawable.ic_oauth_qq_authorized);
			break;
		case 40:
			drawable = getResources().getDrawable(R.drawable.ic_oauth_qzone_authorized);
			break;
		case 50:
			drawable = getResources().getDrawable(R.drawable.ic_oauth_sina_weibo_authorized);
			break;
		case 80:
			drawable = getResources().getDrawable(R.drawable.ic_oauth_wechat_authorized);
			break;
		}
		return drawable;
	}
	
	/**
	 * A bound platform shows its stored nickname. An empty value or the literal text "null" counts
	 * as missing and, outside a callback, triggers a showUser request whose result comes back
	 * through the listener methods below. An unbound platform shows the unbind text.
	 */
	private void loadUsername(Platform platform, TextView txv) {
		if (platform.isValid()) {
			PlatformDb db = platform.getDb();
			String username = db.get("nickname");
			if (username != null && username.length() > 0 && !"null".equals(username)) {
				txv.setText(username);
			} else if (!inCallback) {
				txv.setText(getString(R.string.share_deal_getting_name));
				platform.setPlatformActionListener(this);
				platform.showUser(null);
			}
		} else {
			txv.setText(getString(R.string.share_deal_settings_username_unbind));
		}
	}

	/**
	 * A valid platform is unbound by removing its account. Otherwise the row shows the loading
	 * text and user info is requested, with the reply handled by the listener methods.
	 */
	private void toggleBinding(Platform plat, TextView txv) {
		if (plat.isValid()) {
			plat.removeAccount();
			txv.setText(getString(R.string.share_deal_settings_username_unbind));
		} else {
			txv.setText(getString(R.string.share_deal_getting_name));
			plat.setPlatformActionListener(this);
			plat.showUser(null);
		}
	}
	
	// accessor for the click listener outside this package
	public static void toggleBinding(ShareOuthActivity activity, Platform plat, TextView txv) {
		activity.toggleBinding(plat, txv);
	}

	private void initPlatforms() {
		platformContainer = (LinearLayout) findViewById(R.id.llshare);
		Platform[] platformArray;
		platformArray = ShareSDK.getPlatformList(this);
		platformHolders = new ArrayList<PlatformHolder>();
		if (platformArray != null) {
			// index counts only rows actually added, so skipped platforms don't affect where
			// dividers go.
			int index = 1;
			for (Platform platform : platformArray) {
				String pn = platform.getName();
				if (platform instanceof CustomPlatform) {
					// 自定义平台，不添加
					continue;
				} else if(ShareCore.canGetUserInfo(platform.getContext(),pn)) {
					addPlatformItem(platform, index);
					index++;
				} 
			}
		}
	}

	private void refreshUsernames() {
		for (PlatformHolder holder : platformHolders) {
			loadUsername(holder.platform, (TextView) holder.view.findViewById(R.id.username));
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 使用当前页面的layout布局为Activity的布局
		super.setContentLayout(R.layout.share_settings_layout);
		
		super.setTitleText(R.string.share_settings);	
		
		initPlatforms();
		// Needs platformHolders, which initPlatforms fills.
		refreshUsernames();

	}

	/**
	 * 按下具体索引的菜单
	 * 
	 * @param menu
	 */
	protected void onActionBarItemClick(int menu) {
		switch (menu) {
		case KeyEvent.KEYCODE_BACK:
			// 退回上一页面
			finish();
			break;

		default:
			break;
		}
	}



	/**
	 * arg1 is 1 from onComplete, 2 from onError and 3 from onCancel; success shows no toast. Every
	 * case then refreshes all rows with inCallback set, and returns false.
	 */
	public boolean handleMessage(Message msg) {
		switch (msg.arg1) {
		case 2: { // 失败
			AppUtils.showToastFor(this,"授权失败",Toast.LENGTH_LONG);
		}
			break;
		case 3: { // 取消
			AppUtils.showToastFor(this,"用户取消授权操作",Toast.LENGTH_LONG);
		}
			break;
		}
		inCallback = true;
		refreshUsernames();
		inCallback = false;
		return false;
	}

	/**
	 * Each listener callback packs its code, the action and the platform into a Message and hands
	 * it to UIHandler with this activity as callback, so the row update runs in handleMessage.
	 */
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();
		final Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}
}
