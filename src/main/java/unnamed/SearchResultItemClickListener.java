/*
 * Opens the detail screen for the tapped search result, passing both the product and its id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.soldavio.www.dealsearch.SearchResultActivity;

public class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

    final SearchResultActivity activity;

    public SearchResultItemClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Positions at or past the item count are ignored; with 10 items, position 10 does
        // nothing.
        if (position < SearchResultActivity.getDealPage(activity).items.size()) {
            ProductInfo currentDeal = SearchResultActivity.getDealPage(activity).items.get(position);
            AppUtils.openDealDetail(activity, currentDeal, currentDeal.id);
        }
    }
}
