package unnamed;

import android.view.View;

import cn.sharesdk.framework.Platform;

import com.soldavio.www.function.share.ShareOuthActivity;

/*
 *	title: 分享绑定页面的平台条目
 */
public class PlatformHolder {
	final ShareOuthActivity activity;
	public Platform platform;
	public View view;

	public PlatformHolder(ShareOuthActivity activity, Platform platform, View view) {
		this.activity = activity;
		this.platform = platform;
		this.view = view;
	}
}
