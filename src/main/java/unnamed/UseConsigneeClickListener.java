/*
 * Returns the consignee currently selected in the list to the caller as an intent extra with
 * result code 2 and closes the list. With nothing selected, the tap does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.soldavio.www.SubmitOrderActivity;
import com.soldavio.www.function.adress.ConsigneeList;

public class UseConsigneeClickListener  implements View.OnClickListener
{
    final ConsigneeList activity;

    public UseConsigneeClickListener(ConsigneeList activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View v)
    {
        if (ConsigneeList.getSelected(activity) != null)
        {
            Intent intent = new Intent(activity, SubmitOrderActivity.class);
            intent.putExtra("com.soldavio.www.intent.extra.EXTRA_CONSIGNEE", ConsigneeList.getSelected(activity));
            activity.setResult(2, intent);
            activity.finish();
        }
    }
}
