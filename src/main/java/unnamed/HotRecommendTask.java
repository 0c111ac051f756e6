/*
 * Loads the hot product recommendations for WeekRecommendActivity, from the
 * "DataCache.hotrecommend" cache when asked or else through ApiClient with an empty parameter
 * list. Before loading it clears the hot-loading flag and removes the hot container's current
 * views; after loading or a cancel it sets the flag and calls finishLoading. An "ok" result goes
 * to setHotRecommend and is written back to the cache, even when it was read from there. Other
 * statuses show the mapped error toast.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.function.deal.WeekRecommendActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class HotRecommendTask extends AsyncTask {
    final WeekRecommendActivity activity;
    private ProductListResponse result;
    private boolean useCache;

    public HotRecommendTask(WeekRecommendActivity activity, boolean useCache) {
        this.activity = activity;
        this.useCache = useCache;
    }

    protected String loadHotRecommend(Void... params) {
        List<NameValuePair> param = new ArrayList();
        if (this.useCache) {
            this.result = (ProductListResponse) WeekRecommendActivity.readCache(this.activity, "DataCache.hotrecommend");
        }
        if (this.result == null) {
            this.result = ApiClient.getInstance(this.activity).fetchHotProducts(param);
        }
        return this.result.status;
    }

    @Override
    protected void onPreExecute() {
        WeekRecommendActivity.setHotLoading(this.activity, false);
        // The old rows are removed before the load starts, so after a failed load the container
        // stays empty.
        WeekRecommendActivity.getHotContainer(this.activity).removeAllViews();
        super.onPreExecute();
    }

    protected void onPostExecute(String status) {
        WeekRecommendActivity.setHotLoading(this.activity, true);
        WeekRecommendActivity.finishLoading(this.activity);
        if (status.equals("ok")) {
            WeekRecommendActivity.setHotRecommend(this.activity, this.result);
            WeekRecommendActivity.writeCache(this.activity, true, this.result, "DataCache.hotrecommend");
            return;
        }
        AppUtils.showToastFor(this.activity, new ErrorMessages().getMessage(this.result.errorCode), Toast.LENGTH_SHORT);
    }

    @Override
    protected void onCancelled() {
        WeekRecommendActivity.setHotLoading(this.activity, true);
        WeekRecommendActivity.finishLoading(this.activity);
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object value) {
        onPostExecute((String) value);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadHotRecommend((Void[]) params);
    }
}
