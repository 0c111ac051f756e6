package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Small working replacement for handmark's Android-PullToRefresh (PullToRefreshBase), with the member
 * names the app's obfuscated build of it calls: a(OnRefreshListener) = setOnRefreshListener,
 * o() = onRefreshComplete, c(boolean) = whether a pull may start a refresh (the app also calls it
 * setLoading). Pulling the view down past a threshold while it shows its top starts a refresh: the
 * header says "正在刷新..." and the listener's onRefresh runs; o() ends it.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final FrameLayout wrapper;
    private final T refreshableView;
    private final TextView headerText;
    private final int touchSlop;
    private final int threshold;
    private OnRefreshListener<T> onRefreshListener;
    private boolean pullEnabled = true;
    private boolean refreshing;
    private boolean beingDragged;
    private float initialY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        headerText.setPadding(0, threshold / 4, 0, threshold / 4);
        headerText.setVisibility(GONE);
        FrameLayout header = new FrameLayout(context);
        header.addView(headerText, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshableView = createRefreshableView(context);
        wrapper = new FrameLayout(context);
        wrapper.addView(refreshableView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addViewInLayout(wrapper, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addHeader(header);
    }

    protected abstract T createRefreshableView(Context context);

    /** Puts the refresh header above the content (lists put it inside, as their first row). */
    protected void addHeader(View header) {
        addViewInLayout(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    /** = setOnRefreshListener */
    public void a(OnRefreshListener<T> listener) {
        setOnRefreshListener(listener);
    }

    /** = onRefreshComplete */
    public void o() {
        refreshing = false;
        headerText.setVisibility(GONE);
    }

    /** Whether a pull may start a refresh (the callers switch it off while they load). */
    public void c(boolean enabled) {
        pullEnabled = enabled;
    }

    /** The same switch as {@link #c(boolean)}, under the name other callers use. */
    public void setLoading(boolean enabled) {
        c(enabled);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!pullEnabled || refreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            initialY = ev.getY();
            beingDragged = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            beingDragged = isPullingDown(ev);
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pullEnabled || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            initialY = ev.getY();
            beingDragged = false;
            return true;
        case MotionEvent.ACTION_MOVE:
            beingDragged = beingDragged || isPullingDown(ev);
            if (beingDragged) {
                headerText.setText(ev.getY() - initialY >= threshold ? "松开刷新" : "下拉刷新");
                headerText.setVisibility(VISIBLE);
            }
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            boolean release = beingDragged && ev.getActionMasked() == MotionEvent.ACTION_UP
                    && ev.getY() - initialY >= threshold;
            beingDragged = false;
            if (release) {
                refreshing = true;
                headerText.setText("正在刷新...");
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh(this);
                }
            } else {
                headerText.setVisibility(GONE);
            }
            return true;
        }
        return false;
    }

    private boolean isPullingDown(MotionEvent ev) {
        return ev.getY() - initialY > touchSlop && !refreshableView.canScrollVertically(-1);
    }
}
