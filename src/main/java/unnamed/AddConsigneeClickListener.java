/*
 * Opens the add-consignee screen from the consignee list with no consignee to prefill, passing 2
 * as the third argument, the same value used for copy-and-create.
 */
package unnamed;

import android.view.View;

import com.soldavio.www.function.adress.ConsigneeList;

public class AddConsigneeClickListener implements View.OnClickListener
{
    final ConsigneeList activity;

    public AddConsigneeClickListener(ConsigneeList activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        AppUtils.openAddConsignee(activity, null, 2);
    }
}
