/*
 * Click handler for the search button. An empty field shows a prompt toast; otherwise it opens the
 * result list with the typed text, clears the field and hides the history view.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.soldavio.www.dealsearch.DealSearchActivity;

public class SearchSubmitClickListener implements View.OnClickListener {

    final DealSearchActivity activity;

    public SearchSubmitClickListener(DealSearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Whitespace-only input counts as non-empty, because the text is not trimmed.
        if(DealSearchActivity.getSearchEdit(activity).getText().toString().length()<1){
            AppUtils.showToastFor(activity, "请输入要搜索的关键字", Toast.LENGTH_LONG);
        }
        else {
            // The text is read before the field is cleared, so the search receives the entered
            // keywords.
            AppUtils.openSearchList(activity, DealSearchActivity.getSearchEdit(activity).getText().toString());
            DealSearchActivity.getSearchEdit(activity).setText("");
            DealSearchActivity.getHistoryView(activity).setVisibility(View.GONE);
            DealSearchActivity.setHistoryShowing(activity, false);
        }
    }
}
