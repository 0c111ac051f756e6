/*
 * Click handler that reloads the search history on the activity. When the list is null or empty it
 * hides the history view; otherwise it hands the list to the adapter and shows it. Either way the
 * activity's showing flag is kept in step.
 */
package unnamed;

import android.view.View;

import com.soldavio.www.dealsearch.DealSearchActivity;

public class SearchHistoryClickListener implements View.OnClickListener {

    final DealSearchActivity activity;

    public SearchHistoryClickListener(DealSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadSearchHistory();
        if (DealSearchActivity.getHistoryList(activity) == null || DealSearchActivity.getHistoryList(activity).size() <= 0){
            DealSearchActivity.getHistoryView(activity).setVisibility(View.GONE);
            DealSearchActivity.setHistoryShowing(activity, false);
        }else{
            // The adapter gets the fresh list and is notified before the view is made visible, so
            // the view opens on the new entries.
            DealSearchActivity.getHistoryAdapter(activity).setHistory(DealSearchActivity.getHistoryList(activity));
            DealSearchActivity.getHistoryAdapter(activity).notifyDataSetChanged();
            DealSearchActivity.getHistoryView(activity).setVisibility(View.VISIBLE);
            DealSearchActivity.setHistoryShowing(activity, true);
        }
    }
}
