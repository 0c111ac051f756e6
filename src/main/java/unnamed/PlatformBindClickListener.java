package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.soldavio.www.function.share.ShareOuthActivity;

/*
 *	title: 分享绑定页面条目点击：绑定或解除绑定平台帐号
 */
public class PlatformBindClickListener implements View.OnClickListener {
	final ShareOuthActivity activity;
	private Platform platform;
	private TextView usernameView;

	public PlatformBindClickListener(ShareOuthActivity activity, Platform platform, TextView usernameView) {
		this.activity = activity;
		this.platform = platform;
		this.usernameView = usernameView;
	}

	@Override
	public void onClick(View v) {
		ShareOuthActivity.toggleBinding(activity, platform, usernameView);
	}
}
