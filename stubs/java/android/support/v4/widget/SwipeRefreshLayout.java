package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Small working replacement for the support library's SwipeRefreshLayout (support-v4 r7 from the
 * registry predates it): swiping its content down past a threshold while the content shows its top
 * starts a refresh (the listener's onRefresh runs) until setRefreshing(false) ends it.
 */
public class SwipeRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final int touchSlop;
    private final int threshold;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean beingDragged;
    private float initialY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (64 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** The colours of the progress bar, which this replacement does not draw. */
    public void setColorScheme(int... colorResIds) {
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || !isEnabled()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            initialY = ev.getY();
            beingDragged = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            beingDragged = ev.getY() - initialY > touchSlop && !contentCanScrollUp();
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            initialY = ev.getY();
            return true;
        case MotionEvent.ACTION_MOVE:
            beingDragged = beingDragged || (ev.getY() - initialY > touchSlop && !contentCanScrollUp());
            return true;
        case MotionEvent.ACTION_UP:
            if (beingDragged && ev.getY() - initialY >= threshold) {
                refreshing = true;
                if (listener != null) {
                    listener.onRefresh();
                }
            }
            beingDragged = false;
            return true;
        case MotionEvent.ACTION_CANCEL:
            beingDragged = false;
            return true;
        }
        return false;
    }

    private boolean contentCanScrollUp() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return content != null && content.canScrollVertically(-1);
    }
}
