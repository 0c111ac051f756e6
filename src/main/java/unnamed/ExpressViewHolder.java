/*
 * Holds the four views of one shipping-option row so ExpressAdapter can refill a recycled row
 * without looking the views up again.
 */
package unnamed;

import android.widget.RadioButton;
import android.widget.TextView;

class ExpressViewHolder {
    final ExpressAdapter adapter;
    RadioButton checkBox;
    TextView continueView;
    TextView firstView;
    TextView labelName;

    ExpressViewHolder(ExpressAdapter expressAdapter) {
        this.adapter = expressAdapter;
    }
}
