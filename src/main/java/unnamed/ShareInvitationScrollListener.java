/*
 * Scroll listener that asks the invitation activity for its next page when the list's last row
 * comes into view. It does so only when the activity's page exists, has a non-zero perPage, and
 * the list holds more rows than perPage.
 */
package unnamed;

import android.widget.AbsListView;

import com.soldavio.www.function.share.ShareInvitationActivity;

/*
 *	title: 邀请列表滚动监听器
 */
public class ShareInvitationScrollListener implements AbsListView.OnScrollListener {
	
	final ShareInvitationActivity activity;
	
	public ShareInvitationScrollListener(ShareInvitationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if(ShareInvitationActivity.getPage(activity) != null && 
				ShareInvitationActivity.getPage(activity).perPage != 0){
			// With perPage 10, a list of 10 rows never triggers loading, while 11 rows can.
			if(totalItemCount > ShareInvitationActivity.getPage(activity).perPage){
				boolean scrollEnd = false;
		
				// 滚动到列表底部
				if(totalItemCount - (firstVisibleItem+visibleItemCount) 
						== 0){
					scrollEnd = true;
				}
				
				if(scrollEnd){
					// This can run on each scroll step while the bottom stays visible; repeated
					// calls are not filtered here.
					activity.loadNextPage();
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

}
