/*
 * Gives ViewPager pages the convertView reuse that list adapters have. destroyItem hands removed
 * pages to a ViewRecycler, and instantiateItem offers a scrapped view back to the subclass's
 * getView. The page object is the View itself.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final ViewRecycler recycler;

    public RecyclingPagerAdapter() {
        this(new ViewRecycler());
    }

    RecyclingPagerAdapter(ViewRecycler recycleBin) {
        recycler = recycleBin;
        // The type count is read only once, here, so it stays fixed for the adapter's life.
        recycler.setViewTypeCount(getViewTypeCount());
    }

    /**
     * @return The number of types of Views that will be returned by this
     * adapter.
     */
    public int getViewTypeCount() {
        return 1;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public abstract View getView(int position, View convertView,
                                 ViewGroup container);

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
                View view = (View) object;

                container.removeView(view);

                int typeId = getItemViewType(position);
                // Views of type ITEM_VIEW_TYPE_IGNORE are removed but not kept for reuse.
                if (typeId != AdapterView.ITEM_VIEW_TYPE_IGNORE) {
                        recycler.addScrapView(view, position, typeId);
                }
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		int viewType = getItemViewType(position);
		
		// The recycler prefers a scrap view saved for this same position; otherwise it takes the
		// last one it holds, or gives null when empty.
		View recycledView = (viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE) ? recycler.getScrapView(position,
						viewType) : null;

		View view = getView(position, recycledView, container);

		container.addView(view);
		
		return view;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the very view it added.
		return view == object;
	}
	
	@Override
	public void notifyDataSetChanged() {
		// Moves active views into scrap before the base class tells the pager the data changed.
		recycler.scrapActiveViews();
		super.notifyDataSetChanged();
	}
}
