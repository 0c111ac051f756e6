package unnamed;

import android.view.View;

import com.soldavio.www.dealsearch.DealSearchActivity;
import com.soldavio.www.dealsearch.DealSearchActivity$1;

public class ClearSearchClickListener implements View.OnClickListener {

    final DealSearchActivity activity;

    public ClearSearchClickListener(DealSearchActivity dealSearchActivity, DealSearchActivity$1 anon1) {
        this(dealSearchActivity);
    }

    private ClearSearchClickListener(DealSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DealSearchActivity.getSearchEdit(activity).setText("");
    }

}
