/*
 * Updates the order form when an option is picked in one attribute group's spinner. The spinner's
 * tag gives the group's index in the deal's attributes, and its type_lab_tag tag holds the label
 * for that group's price. The choice is recorded per group, and the total is recomputed for the
 * current quantity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.soldavio.www.R;
import com.soldavio.www.SubmitOrderActivity;

/**
 * 属性选择
 */
public class OrderTypeSelectedListener implements AdapterView.OnItemSelectedListener {

    final SubmitOrderActivity activity;

    public OrderTypeSelectedListener(SubmitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int groupIndex = (Integer) (parent.getTag());
        ProductEntity group = SubmitOrderActivity.getDeal(activity).attrs.get(groupIndex);
        // Per-unit options are priced by quantity: a price of 2.5 with quantity 3 is labeled from
        // 7.5 plus 元. Other options show their own price.
        if (group.options.get(position).perUnit) {
            ((TextView) (parent.getTag(R.id.type_lab_tag)))
                    .setText(AppUtils.stripTrailingZeros("" + group.options.get(position).price.doubleValue() * SubmitOrderActivity.getGoodsNumView(activity).getNumber()) + "元");
        } else
            ((TextView) (parent.getTag(R.id.type_lab_tag))).setText(AppUtils.stripTrailingZeros("" + group.options.get(position).price) + "元");
        SubmitOrderActivity.getAttrSelections(activity).put(group, group.options.get(position));
        SubmitOrderActivity.getSubtotalViews(activity).put(group.id, (TextView) (parent.getTag(R.id.type_lab_tag)));
        activity.refreshTotalPrice(SubmitOrderActivity.getGoodsNumView(activity).getNumber());
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
