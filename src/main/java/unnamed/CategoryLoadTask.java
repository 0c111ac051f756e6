/*
 * Loads the hot category list for WeekRecommendActivity and lays it out as one or two swipeable
 * 4-column grid pages. The list comes from the "DataCache.hot.category" cache when asked, or else
 * from ApiClient with an empty parameter list. On "ok" the categories are stored on the activity,
 * the grids are built and attached to the category pager, and the response is written back to the
 * cache; any other status shows the mapped error toast. The category-loading flag is cleared in
 * onPreExecute and set again, followed by finishLoading, on completion or cancel.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.common.views.MyGridView;
import com.soldavio.www.function.deal.WeekRecommendActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class CategoryLoadTask extends AsyncTask {
    final WeekRecommendActivity activity;
    private CategoryResponse result;
    /**
     * This flag is not reset after a network fetch, and the response is written to the cache on
     * every "ok" result.
     */
    private boolean useCache;

    public CategoryLoadTask(WeekRecommendActivity activity, boolean useCache) {
        this.activity = activity;
        this.useCache = useCache;
    }

    protected String loadCategories(Void... params) {
        List<NameValuePair> param = new ArrayList();
        if (this.useCache) {
            this.result = (CategoryResponse) WeekRecommendActivity.readCache(this.activity, "DataCache.hot.category");
        }
        // Reached on a cache miss as well as when the cache is not used.
        if (this.result == null) {
            this.result = ApiClient.getInstance(this.activity).fetchHotCategories(param);
        }
        return this.result.status;
    }

    @Override
    protected void onPreExecute() {
        WeekRecommendActivity.setCategoryLoading(this.activity, false);
        super.onPreExecute();
    }

    protected void onPostExecute(String status) {
        WeekRecommendActivity.setCategoryLoading(this.activity, true);
        WeekRecommendActivity.finishLoading(this.activity);
        if (status.equals("ok")) {
            WeekRecommendActivity.setCategories(this.activity, this.result.categories);
            // An empty category list hides the category block and skips building pages.
            if (WeekRecommendActivity.getCategories(this.activity).size() < 1) {
                this.activity.findViewById(R.id.cate_root).setVisibility(View.GONE);
                return;
            }
            this.activity.findViewById(R.id.cate_root).setVisibility(View.VISIBLE);
            int homePagerSize;
            ArrayList<GridView> pagerViews;
            int i;
            GridView gridView;
            List<Category> tempCate;
            // More than 8 categories are split over two pages
            if (WeekRecommendActivity.getCategories(this.activity).size() > 8) {
                homePagerSize = 2;
            } else {
                homePagerSize = 1;
            }
            pagerViews = new ArrayList();
            // With 11 categories, page one gets sublist 0 to 8 (8 items, two rows of 4) and page
            // two gets 8 to 11 (3 items). With 20, the second page holds all 12 remaining, so no
            // category is dropped.
            for (i = 0; i < homePagerSize; i++) {
                gridView = new MyGridView(this.activity);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; stretch mode 2 is
                // STRETCH_COLUMN_WIDTH.
                gridView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                gridView.setStretchMode(2);
                tempCate = WeekRecommendActivity.getCategories(this.activity);
                if (homePagerSize == 2) {
                    if (i == 0) {
                        tempCate = WeekRecommendActivity.getCategories(this.activity).subList(0, 8);
                    } else if (i == 1) {
                        tempCate = WeekRecommendActivity.getCategories(this.activity).subList(8, WeekRecommendActivity.getCategories(this.activity).size());
                    }
                }
                gridView.setAdapter(new HomeCategoryAdapter(this.activity, tempCate));
                // The tag carries the same list the adapter shows, which CategoryItemClickListener
                // reads to resolve taps.
                gridView.setTag(tempCate);
                gridView.setNumColumns(4);
                gridView.setOnItemClickListener(new CategoryItemClickListener(this));
                pagerViews.add(gridView);
            }
            WeekRecommendActivity.getCategoryGrid(this.activity).setAdapter(new GridPagerAdapter(this.activity, pagerViews));
            // The pager is attached to the activity's pagerHolder only after its adapter is set.
            this.activity.pagerHolder.attachPager(WeekRecommendActivity.getCategoryGrid(this.activity));
            WeekRecommendActivity.writeCache(this.activity, true, this.result, "DataCache.hot.category");
            return;
        }
        AppUtils.showToastFor(this.activity, new ErrorMessages().getMessage(this.result.errorCode), Toast.LENGTH_SHORT);
    }

    @Override
    protected void onCancelled() {
        WeekRecommendActivity.setCategoryLoading(this.activity, true);
        WeekRecommendActivity.finishLoading(this.activity);
    }

    @Override
    protected void onPostExecute(Object value) {
        onPostExecute((String) value);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadCategories((Void[]) params);
    }
}
