/*
 * Fetches the user's favorite products in the background and merges them into the activity's list.
 * Before it runs, the empty view is hidden and further loads are blocked. Afterwards, whether it
 * finished or was cancelled, it calls onLoadFinished. A successful page either replaces or extends
 * the current data, is pushed to the adapter and is written to the file cache; failures only show
 * a toast.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.collection.CollectionListActivity;

import java.util.List;

/**
 * 加载收藏商品
 */
public class CollectionLoadTask extends AsyncTask {
    final CollectionListActivity activity;

    private ProductListResponse result;

    public CollectionLoadTask(CollectionListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        showLoading();
    }

    @Override
    protected void onCancelled() {
        activity.onLoadFinished();
    }

    protected void showLoading() {
        CollectionListActivity.getEmptyView(activity).setVisibility(View.GONE);
        // Keeps further loads from starting while this one runs.
        CollectionListActivity.setLoadEnabled(activity, false);
    }

    @Override
    protected String doInBackground(Object... parameters) {
        // The optional first argument is sent as the request list; with no arguments null is sent.
        result = ApiManager.getInstance(activity).fetchFavorites(parameters.length > 0 ? (List) parameters[0] : null);
        return result.status;
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((String) result);
    }

    protected void showResult(String data) {
        if (data.equals("ok")) {
            // The new page replaces the data on first load, when nothing is held yet, or while the
            // activity is refreshing.
            if (CollectionListActivity.getCollectionData(activity) == null || CollectionListActivity.getCollectionData(activity).items.size() < 1 || CollectionListActivity.isRefreshing(activity)) {
                CollectionListActivity.setCollectionData(activity, result.products);
            } else {
                CollectionPage list = result.products;
                // Otherwise the held items go in front of the new page, so 20 held plus 10 fetched
                // gives 30 items, the older ones first.
                list.items.addAll(0, CollectionListActivity.getCollectionData(activity).items);
                CollectionListActivity.setCollectionData(activity, list);
            }
            if (CollectionListActivity.getCollectionData(activity).items.size() < 1) {
                CollectionListActivity.clearCollectionIfRefreshing(activity);
                CollectionListActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
            }
            CollectionListActivity.getAdapter(activity).setData(CollectionListActivity.getCollectionData(activity));
            // A forced write replaces the cache file whatever its age. This key has no entry in
            // DataCache's lifetime table, so reads treat it as fresh for one hour.
            DataCache.getInstance(activity).put("DataCache.collection", CollectionListActivity.getCollectionData(activity), true);
        } else if (data.equals("server.netover")) {
            CollectionListActivity.clearCollectionIfRefreshing(activity);
            AppUtils.showToastRes(activity, R.string.error_netover, Toast.LENGTH_SHORT);
        } else {
            ErrorMessages errmsg = new ErrorMessages();
            AppUtils.showToastFor(activity, errmsg.getMessage(result.errorCode), Toast.LENGTH_SHORT);

        }
        activity.onLoadFinished();
    }
}
