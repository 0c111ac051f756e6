package unnamed;

import android.view.View;

import com.soldavio.www.function.share.ShareInvitationActivity;

/*
 *	title: 邀请页面“邀请规则”点击：列表滚动到规则说明
 */
public class InviteRuleClickListener implements View.OnClickListener {
	final ShareInvitationActivity activity;

	public InviteRuleClickListener(ShareInvitationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 第二个列表头是规则说明
		ShareInvitationActivity.getListView(activity).setSelection(1);
	}
}
