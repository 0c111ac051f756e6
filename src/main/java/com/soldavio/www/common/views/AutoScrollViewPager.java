package com.soldavio.www.common.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import java.lang.reflect.Field;

import unnamed.AutoScrollHandler;
import unnamed.ScaledScroller;

/**
 * 自动滚动的广告ViewPager：每隔 interval 毫秒翻到下一页，最后一页后回到第一页；手指按住时暂停
 */
public class AutoScrollViewPager extends ViewPager {
	private long interval = 4000;
	// 自动滚动时动画放慢的倍数
	private double autoScrollFactor = 1.0;
	private double swipeScrollFactor = 1.0;
	private boolean autoScroll = false;
	private AutoScrollHandler handler;
	private ScaledScroller scroller;

	public static ScaledScroller getScroller(AutoScrollViewPager pager) {
		return pager.scroller;
	}

	public static double getSwipeScrollFactor(AutoScrollViewPager pager) {
		return pager.swipeScrollFactor;
	}

	public static double getAutoScrollFactor(AutoScrollViewPager pager) {
		return pager.autoScrollFactor;
	}

	public static long getInterval(AutoScrollViewPager pager) {
		return pager.interval;
	}

	public static void sendScrollMessage(AutoScrollViewPager pager, long delay) {
		pager.handler.removeMessages(0);
		pager.handler.sendEmptyMessageDelayed(0, delay);
	}

	public AutoScrollViewPager(Context context) {
		this(context, null);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new AutoScrollHandler(this);
		scroller = new ScaledScroller(context, new DecelerateInterpolator());
		try {
			// 用可调速的Scroller替换ViewPager自带的
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			field.set(this, scroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 翻到下一页(最后一页后回到第一页) */
	public void scrollOnce() {
		PagerAdapter adapter = getAdapter();
		if (adapter == null || adapter.getCount() <= 1) {
			return;
		}
		int next = getCurrentItem() + 1;
		setCurrentItem(next >= adapter.getCount() ? 0 : next, true);
	}

	public void startAutoScroll() {
		autoScroll = true;
		sendScrollMessage(this, interval);
	}

	public void stopAutoScroll() {
		autoScroll = false;
		handler.removeMessages(0);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (autoScroll) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				handler.removeMessages(0);
			} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
				sendScrollMessage(this, interval);
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
