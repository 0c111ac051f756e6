/*
 * Holds the child views of one consignee row so ConsigneeAdapter does not repeat findViewById
 * calls when a row is recycled.
 */
package unnamed;

import android.widget.RadioButton;
import android.widget.TextView;

class ConsigneeViewHolder
{
    final ConsigneeAdapter adapter;

    TextView name;
    TextView phone;
    TextView region;
    TextView address;
    TextView zipcode;
    RadioButton checked;

    ConsigneeViewHolder(ConsigneeAdapter adapter)
    {
        this.adapter = adapter;
    }
}
