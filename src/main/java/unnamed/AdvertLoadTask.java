/*
 * Loads the banner list for WeekRecommendActivity in the background. It reads the
 * "DataCache.advert" cache first when asked, and falls back to ApiClient.fetchBanners when the
 * cache yields nothing. onPreExecute clears the activity's advert-loading flag, and both
 * onPostExecute and onCancelled set it again and then call finishLoading, so the activity learns
 * the load has ended either way. The raw AsyncTask overrides at the bottom only cast and forward
 * to the typed methods.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.function.deal.WeekRecommendActivity;

public class AdvertLoadTask extends AsyncTask {
    final WeekRecommendActivity activity;
    private BannerResponse result;
    /**
     * Cleared when the network is used, so later steps know the result did not come from the cache
     * and must be saved.
     */
    private boolean useCache;

    public AdvertLoadTask(WeekRecommendActivity activity, boolean useCache) {
        this.activity = activity;
        this.useCache = useCache;
    }

    protected String loadAdvert(Void... params) {
        if (this.useCache) {
            this.result = (BannerResponse) WeekRecommendActivity.readCache(this.activity, "DataCache.advert");
        }
        // Both a cache miss and a disabled cache end here, and the network result is then kept in
        // result for onPostExecute.
        if (this.result == null) {
            this.useCache = false;
            this.result = ApiClient.getInstance(this.activity).fetchBanners();
        }
        return this.result.status;
    }

    @Override
    protected void onPreExecute() {
        WeekRecommendActivity.setAdvertLoading(this.activity, false);
        super.onPreExecute();
    }

    protected void onPostExecute(String status) {
        WeekRecommendActivity.setAdvertLoading(this.activity, true);
        WeekRecommendActivity.finishLoading(this.activity);
        // Banners are handed to the activity before the status is checked, so even a failed
        // response replaces the current banner data.
        WeekRecommendActivity.setBanners(this.activity, this.result.bannerData);
        if (status.equals("ok")) {
            if (!this.useCache) {
                WeekRecommendActivity.writeCache(this.activity, true, this.result, "DataCache.advert");
            }
            // An adapter with no items hides the whole banner block; otherwise the block fades in
            // and the adapter is bound.
            if (WeekRecommendActivity.getBannerAdapter(this.activity).items.size() < 1) {
                this.activity.findViewById(R.id.root_view).setVisibility(View.GONE);
            } else {
                this.activity.findViewById(R.id.root_view).startAnimation(AnimationUtils.loadAnimation(this.activity, android.R.anim.fade_in));
                this.activity.findViewById(R.id.root_view).setVisibility(View.VISIBLE);
                WeekRecommendActivity.bindBanners(this.activity, WeekRecommendActivity.getBannerAdapter(this.activity));
                if (!this.useCache) {
                    WeekRecommendActivity.writeCache(this.activity, true, this.result, "DataCache.advert");
                }
            }
            return;
        }
        // Any status other than "ok" maps the response's error code to a message through
        // ErrorMessages.
        AppUtils.showToastFor(this.activity, new ErrorMessages().getMessage(this.result.errorCode), Toast.LENGTH_SHORT);
    }

    @Override
    protected void onCancelled() {
        WeekRecommendActivity.setAdvertLoading(this.activity, true);
        WeekRecommendActivity.finishLoading(this.activity);
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object value) {
        onPostExecute((String) value);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadAdvert((Void[]) params);
    }
}
