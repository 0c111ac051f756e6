/*
 * Handler that drives an AutoScrollViewPager's automatic paging. Each message with what 0 scrolls
 * one page and posts the next message after the pager's interval, so paging continues while these
 * messages keep arriving. Other what values are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.soldavio.www.common.views.AutoScrollViewPager;

/**
 * ViewPager自动滚动Handler
 */
public class AutoScrollHandler extends Handler {

	final AutoScrollViewPager pager;
	
	public AutoScrollHandler(AutoScrollViewPager viewPager) {
		super();
		this.pager = viewPager;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// 以一种速度滚动一页，再恢复另一种速度并安排下一次滚动
			AutoScrollViewPager.getScroller(pager).setScaleFactor(AutoScrollViewPager.getSwipeScrollFactor(pager));
			pager.scrollOnce();
			AutoScrollViewPager.getScroller(pager).setScaleFactor(AutoScrollViewPager.getAutoScrollFactor(pager));
			// Posting the next message here is what keeps the loop going. If a message is removed
			// without being replaced, paging stops.
			AutoScrollViewPager.sendScrollMessage(pager, AutoScrollViewPager.getInterval(pager));
			break;
		default:
			break;
		}
	}
}
