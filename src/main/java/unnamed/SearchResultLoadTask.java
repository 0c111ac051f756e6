/*
 * Loads one page of product search results in the background through ApiManager.fetchProducts and
 * merges it into the activity's deal page on the UI thread. A first page fills an empty or missing
 * page and enables load-more, or shows the empty view. A later page copies the paging fields and
 * appends its items. The adapter then gets the merged page, while network and other errors show
 * toasts.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.dealsearch.SearchResultActivity;

import java.util.List;

import org.apache.http.NameValuePair;

public class SearchResultLoadTask extends AsyncTask<List<NameValuePair>, Integer, String> {

    /**
     * Kept after the background call so onPostExecute can read products and errorCode.
     */
    public ProductListResponse searchResult;
    final SearchResultActivity activity;
    private Context context;

    public SearchResultLoadTask(SearchResultActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    protected String loadSearchResults(List<NameValuePair>... params) {
        // Only the first parameter list is used; if none is passed, null goes to fetchProducts.
        List<NameValuePair> mParams = params.length > 0 ? params[0] : null;
        searchResult = ApiManager.getInstance(context).fetchProducts(mParams);
        return searchResult.status;
    }

    protected void applyResult(String result) {

        // The loading view is hidden for every status, before any branching.
        SearchResultActivity.getLoadingView(activity).setVisibility(View.GONE);

        if (result.equals("ok")) {

            // A missing page, or one with no items, counts as the first load.
            if ((SearchResultActivity.getDealPage(activity) == null) || (SearchResultActivity.getDealPage(activity).items.size() < 1)) {

                // A first result with no products or zero items shows the empty view and leaves
                // the page and load-more unchanged.
                if ((searchResult.products != null) && (searchResult.products.items.size() > 0)) {
                    activity.setLoadMoreEnabled(true, SearchResultActivity.getListView(activity));
                    SearchResultActivity.setDealPage(activity, searchResult.products);
                } else {
                    SearchResultActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
                }

            } else {
                // Loading a further page: take over its paging state and append its items
                SearchResultActivity.getDealPage(activity).total = searchResult.products.total;
                SearchResultActivity.getDealPage(activity).pageAll = searchResult.products.pageAll;
                SearchResultActivity.getDealPage(activity).paged = searchResult.products.paged;
                SearchResultActivity.getDealPage(activity).perPage = searchResult.products.perPage;
                SearchResultActivity.getDealPage(activity).pageNow = searchResult.products.pageNow;
                // Items are appended, so 20 held plus 20 returned gives 40, while total and page
                // numbers now describe the latest response.
                SearchResultActivity.getDealPage(activity).items.addAll(searchResult.products.items);
            }

            // The no-picture-on-3G setting is read again on each load, defaulting to false, so a
            // change takes effect on the next page.
            SearchResultActivity.getAdapter(activity).setNoPicOn3g(SearchResultActivity.getPreferences(activity).getBoolean("com.soldavio.www.intent.setting.SETTING_3G_NO_PIC", false));
            // The adapter is given the same merged page object and then notified.
            SearchResultActivity.getAdapter(activity).setData(SearchResultActivity.getDealPage(activity));
            SearchResultActivity.getAdapter(activity).notifyDataSetChanged();

        } else if (result.equals("server.netover")) {
            AppUtils.showToastRes(context, R.string.error_netover, Toast.LENGTH_SHORT);
        } else {
            ErrorMessages em = new ErrorMessages();
            AppUtils.showToastFor(activity, em.getMessage(searchResult.errorCode), Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected String doInBackground(List<NameValuePair>[] params) {
        return loadSearchResults(params);
    }

    @Override
    protected void onPostExecute(String result) {
        applyResult(result);
    }
}
