/*
 * Pages a fixed list of prebuilt GridViews in a ViewPager. Each GridView is added to the pager
 * when instantiated and removed when destroyed, and the GridView itself serves as the page key.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import java.util.List;

public class GridPagerAdapter extends PagerAdapter {
    private List<GridView> views;

    public GridPagerAdapter(Context context, List<GridView> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(this.views.get(position));
        return this.views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // An identity comparison works because instantiateItem returns the same GridView it added.
        return view == o;
    }
}
