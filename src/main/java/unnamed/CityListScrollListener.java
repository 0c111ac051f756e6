/*
 * Drives the city list's scroll feedback: while scrolling, a floating label shows the letter of
 * the first visible row's section, and once scrolling stops the activity's locator runnable is
 * scheduled. Every scroll state change also re-enables the list and hides the soft keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import com.soldavio.www.citylist.CityListActivity;

/**
 * 列表滚动
 */
public class CityListScrollListener implements AbsListView.OnScrollListener {

    private CityListActivity activity;
    /**
     * Turned off through setIndexEnabled to keep the floating label hidden during scrolling.
     */
    private boolean indexEnabled = true;

    public CityListScrollListener(CityListActivity activity) {
        this.activity = activity;
    }

    public void setIndexEnabled(boolean indexEnabled) {
        this.indexEnabled = indexEnabled;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (activity != null && activity.isListEnabled() && !activity.getSearchBox().isFocused() && indexEnabled) {
            // The section value is used as a character code, so a section of 'b' shows as B.
            activity.getFloatView().setText(
                    String.valueOf((char) activity.getCityAdapter().getSectionForPosition(firstVisibleItem)).toUpperCase());
            activity.getFloatView().setVisibility(View.VISIBLE);
        } else
            activity.getFloatView().setVisibility(View.INVISIBLE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (activity != null) {
                // Removing the pending runnable before posting keeps at most one queued, so it
                // runs once, 500 ms after the last stop.
                activity.getHandler().removeCallbacks(activity.getLocator());
                activity.getHandler().postDelayed(activity.getLocator(), 500);
            }
        } else if (activity.getCityListView() != null) {
            activity.getCityListView().requestFocus();
        }
        activity.setListEnabled(true);
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getSearchBox().getWindowToken(), 0);
    }
}
