package com.soldavio.www.common.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.PointsLoopRunnable;

/**
 * "加载中..." 文本后面的点循环变化
 */
public class PointsLoopView extends TextView {
	public static long delayMillis = 500;
	public int dotIndex = 0;
	public String baseText;
	public Handler handler;
	public Runnable loopRunnable = new PointsLoopRunnable(this);

	public PointsLoopView(Context context) {
		this(context, null);
	}

	public PointsLoopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		baseText = getText().toString();
	}

	/** 开始循环(已在循环则不变) */
	public void startLoop() {
		if (handler == null) {
			handler = new Handler();
			handler.post(loopRunnable);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (handler != null) {
			handler.removeCallbacks(loopRunnable);
			handler = null;
		}
		super.onDetachedFromWindow();
	}
}
