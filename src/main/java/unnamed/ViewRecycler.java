package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * A view recycler is a tool for managing views for the purpose of recycling
 * them for later reuse.
 */
public class ViewRecycler {
    /**
     * The active views that will be stored in this cache array.
     */
    private View[] activeViews = new View[0];
    /**
     * The positions of the active views that will be stored in this cache
     * array.
     */
    private int[] activePositions = new int[0];
    /**
     * Unsorted views that can be used by the adapter as a convert view.
     */
    private SparseArray<View> scrapViews;
    private SparseArray<View>[] scrapViewsByType;
    private int viewTypeCount;

    /**
     * Takes and removes the view scrapped at this position if there is one. Otherwise it takes the
     * entry with the largest key, since SparseArray keeps keys sorted. Returns null only when the
     * scrap is empty.
     */
    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        int size = scrapViews.size();
        if (size > 0) {
            // See if we still have a view for this position
            View view;
            for (int i = 0; i < size; i++) {
                int fromPosition = scrapViews.keyAt(i);
                view = scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }
            // Otherwise just pull off any old thing 
            int index = size - 1;
            view = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return view;
        } else {
            return null;
        }
    }
    
    /**
     * @param position
     * @return True if the position is valid based on the view's position
     * restrictions (if any).
     */
    protected boolean isPositionValid(int position) {
        return position >= 0;
    }

    /**
     * Keeps at most activeViews.length views per type, dropping the largest keys first. Example: 5
     * scrapped and 2 active removes the 3 highest.
     */
    private void trimScrap() {
        final int activeCount = activeViews.length;
        final int typeCount = viewTypeCount;
        final SparseArray<View>[] scrapViewsByType = this.scrapViewsByType;
        for (int i = 0; i < typeCount; ++i) {
            final SparseArray<View> scrap = scrapViewsByType[i];
            final int scrapCount = scrap.size();
            final int excess = scrapCount - activeCount;
            int index = scrapCount - 1;
            for (int j = 0; j < excess; ++j) {
                scrap.remove(scrap.keyAt(index));
                index--;
            }
        }
    }

    /**
     * With one type, the type argument is ignored. With several types, an out-of-range type yields
     * null.
     */
    View getScrapView(int position, int type) {
        return viewTypeCount == 1 ? 
                retrieveFromScrap(scrapViews, position)
                :
                ((type >= 0 && type < scrapViewsByType.length) ? 
                        retrieveFromScrap(scrapViewsByType[type], position) 
                        :
                        null);
    }

    @SuppressLint("NewApi") 
    void scrapActiveViews() {
        final View[] activeViews = this.activeViews;
        final int[] activePositions = this.activePositions;
        final boolean multipleScraps = viewTypeCount > 1;
        SparseArray<View> scrapViews = this.scrapViews;
        // Each active slot is cleared to null and -1 so a view is scrapped only once. Negative
        // positions are dropped.
        for (int i = activeViews.length - 1; i >= 0; i--) {
            final View victim = activeViews[i];
            if (victim != null) {
                final int whichScrap = activePositions[i];
                activeViews[i] = null;
                activePositions[i] = -1;
                if (isPositionValid(whichScrap)) {
                    if (multipleScraps) {
                        scrapViews = this.scrapViewsByType[whichScrap];
                    }
                    scrapViews.put(i, victim);
                    // setAccessibilityDelegate exists from API 14, which is why the version check
                    // and the lint suppression are needed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        victim.setAccessibilityDelegate(null);
                    }
                }
            }
        }
        trimScrap();
    }

    @SuppressWarnings("unchecked")
    public void setViewTypeCount(int viewTypeCount) {
        // Rebuilds every scrap array, so views scrapped before this call are lost.
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException(
                    "Can't have a viewTypeCount < 1");
        }
        // noinspection unchecked
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<>();
        }
        this.viewTypeCount = viewTypeCount;
        // Index 0 is shared, so the single-type field and the per-type array hold the same scrap
        // for type 0.
        this.scrapViews = scrapViews[0];
        this.scrapViewsByType = scrapViews;
    }

    void addScrapView(View scrap, int position, int viewType) {
        if (viewTypeCount == 1) {
            // Scrap is keyed by position, so a later scrap at the same position replaces the
            // earlier one.
            scrapViews.put(position, scrap);
        } else {
            // viewType must be below viewTypeCount, or the array access throws.
            scrapViewsByType[viewType].put(position, scrap);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            scrap.setAccessibilityDelegate(null);
        }
    }
}
