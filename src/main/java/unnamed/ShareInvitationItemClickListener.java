/*
 * Click handler for the invitation list that opens the rebate detail screen for the tapped entry
 * of the activity's current page.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.soldavio.www.function.share.ShareInvitationActivity;

/*
 *	title: 邀请列表条目点击监听器
 */
public class ShareInvitationItemClickListener implements AdapterView.OnItemClickListener {
	final ShareInvitationActivity activity;
	
	public ShareInvitationItemClickListener(ShareInvitationActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id){
		// List positions run three ahead of page entries, so position 3 opens entry 0. The
		// position equal to the entry count plus 3 is the footer and does nothing; for example,
		// with 10 entries, position 13 is ignored and position 5 opens entry 2.
		if(position - 3 != ShareInvitationActivity.getPage(activity).items.size()){
			AppUtils.openRebateDetail(activity, 
					ShareInvitationActivity.getPage(activity).items.get(position - 3));
		}
	}
}
