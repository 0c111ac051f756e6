/*
 * Holder tagged onto an invite list footer row, so the adapter can reach the loading view without
 * another lookup.
 */
package unnamed;

import com.soldavio.www.common.views.PointsLoopView;

public class InviteFooterHolder {

	PointsLoopView loadingView;
	
	final InviteFriendAdapter adapter;

	public InviteFooterHolder(InviteFriendAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
	
}
