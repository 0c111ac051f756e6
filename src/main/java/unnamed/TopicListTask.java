/*
 * Fetches a page of topics through ApiClient and copies it into TopicListActivity's
 * CollectionPage. Items are replaced on a refresh or when the page holds none, and otherwise
 * appended; the paging fields are taken from the response. A missing topic gives the adapter a
 * fresh empty CollectionPage. finishLoading runs after every completion, while a cancel only calls
 * dispatchDataLoaded.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.function.deal.TopicListActivity;

import java.util.List;

import org.apache.http.NameValuePair;

public class TopicListTask extends AsyncTask {
    final TopicListActivity activity;
    private TopicDetailResponse result;

    public TopicListTask(TopicListActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the first parameter list is sent; with no arguments, null is passed to fetchTopic.
     */
    protected String loadTopics(List<NameValuePair>... params) {
        List<NameValuePair> param;
        if (params.length > 0) {
            param = params[0];
        } else {
            param = null;
        }
        this.result = ApiClient.getInstance(TopicListActivity.getContext(this.activity)).fetchTopic(param);
        return this.result.status;
    }

    protected void onPostExecute(String status) {
        if (status.equals("ok")) {
            if (this.result.topic != null) {
                if (TopicListActivity.getData(this.activity) == null || TopicListActivity.getData(this.activity).items.size() < 1 || TopicListActivity.isRefreshing(this.activity)) {
                    // On a replace, the page takes the response's list itself.
                    TopicListActivity.getData(this.activity).items = this.result.topic.items;
                } else {
                    // With 20 topics shown and 20 more loaded, the list grows to 40, with the
                    // newest page last.
                    TopicListActivity.getData(this.activity).items.addAll(this.result.topic.items);
                }
                // The paging fields are overwritten from the latest response, so after a response
                // with pageNo 2 and totalPages 5, pageNow reads 2 and pageAll reads 5.
                TopicListActivity.getData(this.activity).pageAll = this.result.topic.totalPages;
                TopicListActivity.getData(this.activity).paged = this.result.topic.hasMore;
                TopicListActivity.getData(this.activity).pageNow = this.result.topic.pageNo;
                TopicListActivity.getData(this.activity).total = this.result.topic.totalCount;
                TopicListActivity.getData(this.activity).perPage = this.result.topic.pageSize;
                TopicListActivity.getAdapter(this.activity).setData(TopicListActivity.getData(this.activity));
            } else {
                // The activity's own data is left untouched here; only the adapter gets the empty
                // page.
                TopicListActivity.getAdapter(this.activity).setData(new CollectionPage());
            }
            TopicListActivity.getAdapter(this.activity).notifyDataSetChanged();
        } else if (status.equals("server.netover")) {
            AppUtils.showToastRes(TopicListActivity.getContext(this.activity), R.string.error_netover, Toast.LENGTH_SHORT);
        } else {
            AppUtils.showToastFor(TopicListActivity.getContext(this.activity), new ErrorMessages().getMessage(this.result.errorCode), Toast.LENGTH_SHORT);
        }
        TopicListActivity.finishLoading(this.activity);
    }

    @Override
    protected void onCancelled() {
        TopicListActivity.dispatchDataLoaded(this.activity);
    }

    @Override
    protected void onPostExecute(Object value) {
        onPostExecute((String) value);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadTopics((List[]) params);
    }
}
