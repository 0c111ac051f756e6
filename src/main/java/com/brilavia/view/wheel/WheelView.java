package com.brilavia.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滚轮选择控件：显示当前项及上下各一项，上下拖动或点按上下两项切换
 */
public class WheelView extends View {

	/** 可见的项数 */
	private static final int VISIBLE_ITEMS = 3;

	public int TEXT_SIZE = 24;

	private WheelAdapter adapter;
	private int currentItem;
	private float downY;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WheelView(Context context) {
		super(context);
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		currentItem = 0;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	private int getItemHeight() {
		return TEXT_SIZE * 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getItemHeight() * VISIBLE_ITEMS);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		paint.setTextSize(TEXT_SIZE);
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = -1; i <= 1; i++) {
			int index = currentItem + i;
			if (index >= 0 && index < adapter.getItemsCount()) {
				paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
				canvas.drawText(adapter.getItem(index), getWidth() / 2, getItemHeight() * (i + 1) + TEXT_SIZE * 1.3f, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			return true;
		case MotionEvent.ACTION_UP:
			int step;
			float dy = event.getY() - downY;
			if (Math.abs(dy) >= getItemHeight() / 2) {
				step = -Math.round(dy / getItemHeight());
			} else {
				step = (int) Math.floor(event.getY() / getItemHeight()) - 1;
			}
			if (adapter != null) {
				currentItem = Math.max(0, Math.min(adapter.getItemsCount() - 1, currentItem + step));
				invalidate();
			}
			return true;
		}
		return super.onTouchEvent(event);
	}
}
