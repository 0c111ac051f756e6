/*
 * Click handler that empties the search field of the given DealSearchActivity by setting its text
 * to an empty string.
 */
package unnamed;

import android.view.View;

import com.soldavio.www.dealsearch.DealSearchActivity;

public class ClearSearchClickListener implements View.OnClickListener {

    final DealSearchActivity activity;

    public ClearSearchClickListener(DealSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DealSearchActivity.getSearchEdit(activity).setText("");
    }

}
