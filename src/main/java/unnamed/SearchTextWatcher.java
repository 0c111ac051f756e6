/*
 * Text watcher that shows the search field's clear button only while the field has text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.soldavio.www.dealsearch.DealSearchActivity;

public class SearchTextWatcher implements TextWatcher {

    final DealSearchActivity activity;

    public SearchTextWatcher(DealSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onTextChanged acts; TextWatcher requires the other two callbacks, and here they do
     * nothing.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // INVISIBLE rather than GONE keeps the button's space in the layout while it is hidden.
        if (charsequence == null || charsequence.toString().equals("")) {
            DealSearchActivity.getClearButton(activity).setVisibility(View.INVISIBLE);
        } else {
            DealSearchActivity.getClearButton(activity).setVisibility(View.VISIBLE);
        }
    }
}
