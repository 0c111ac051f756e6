package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.soldavio.www.function.share.ShareInvitationActivity;

/*
 *	title: 邀请页面分享平台点击：用该平台分享邀请
 */
public class SharePlatformItemClickListener implements AdapterView.OnItemClickListener {
	final ShareInvitationActivity activity;

	public SharePlatformItemClickListener(ShareInvitationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ShareInvitationActivity.showShareDialog(activity, false,
				activity.getPlatforms().get(position).getPlatformName());
	}
}
