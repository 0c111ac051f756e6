/*
 * Handles WeChat requests through ShareSDK's handler activity: an app-message request opens this
 * app at its launcher entry. A show-message request toasts the extra info of an app-extend object,
 * and other media types are ignored.
 */
package com.soldavio.www.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity
{
	/**
	 * 处理微信发出的 app message 请求：启动本应用
	 */
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg)
	{
		Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());

		startActivity(iLaunchMyself);
	}

	/**
	 * 显示微信传来的 WXAppExtendObject 中的附加信息
	 */
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg)
	{
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject))
		{
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}

}
