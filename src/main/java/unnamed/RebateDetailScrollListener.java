/*
 * Scroll listener that asks the rebate detail activity for its next page once the list's last row
 * comes into view. It does this only when the activity's page exists, has a non-zero perPage, and
 * the list holds more rows than perPage.
 */
package unnamed;

import android.widget.AbsListView;

import com.soldavio.www.function.share.RebateDetailActivity;

/*
 *	title: 返利明细列表滚动监听器
 */
public class RebateDetailScrollListener implements AbsListView.OnScrollListener {
	
	final RebateDetailActivity activity;
	
	public RebateDetailScrollListener(RebateDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if(RebateDetailActivity.getPage(activity) != null && RebateDetailActivity.getPage(activity).perPage != 0)
		{
			// With perPage 10, a list of 10 rows never loads more, while 11 rows (10 records plus
			// a footer) can.
			if(totalItemCount > RebateDetailActivity.getPage(activity).perPage)
			{
				boolean scrollEnd = false;
		
				// 滚动到列表底部
				if(totalItemCount - (firstVisibleItem+visibleItemCount) == 0)
				{
					scrollEnd = true;
				}
				
				if(scrollEnd)
				{
					// onScroll fires on every scroll step, so repeated calls while the bottom
					// stays in view are not filtered here.
					activity.loadNextPage();
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

}
