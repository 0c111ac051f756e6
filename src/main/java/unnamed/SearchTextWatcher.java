package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.soldavio.www.dealsearch.DealSearchActivity;
import com.soldavio.www.dealsearch.DealSearchActivity$1;

public class SearchTextWatcher implements TextWatcher {

    final DealSearchActivity activity;

    public SearchTextWatcher(DealSearchActivity dealSearchActivity, DealSearchActivity$1 anon1) {
        this(dealSearchActivity);
    }

    private SearchTextWatcher(DealSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        if (charsequence == null || charsequence.toString().equals("")) {
            DealSearchActivity.getClearButton(activity).setVisibility(View.INVISIBLE);
        } else {
            DealSearchActivity.getClearButton(activity).setVisibility(View.VISIBLE);
        }
    }
}
