/*
 * Handles a tap on a consignee row according to the list's type. Type 0 moves the single selection
 * to the tapped consignee, type 1 opens that consignee in the editor, and any other type does
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.soldavio.www.function.adress.ConsigneeList;

public class ConsigneeItemClickListener implements AdapterView.OnItemClickListener
{
    final ConsigneeList activity;

    public ConsigneeItemClickListener(ConsigneeList activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        switch (ConsigneeList.getType(activity))
        {
            case 0:
                // The old check mark is cleared first so that only the tapped item is checked
                // after the refresh.
                ConsigneeList.clearDefaultSelection(activity);
                ConsigneeList.setSelected(activity, ConsigneeList.getAdapter(activity).getConsignee(position));
                ConsigneeList.getAdapter(activity).getConsignee(position).checked = true;
                ConsigneeList.getAdapter(activity).notifyDataSetChanged();
                break;
            case 1:
                // Passing mode 3 with the consignee matches the edit entry in
                // ConsigneeMenuListener.
                AppUtils.openAddConsignee(activity, ConsigneeList.getConsigneeBook(activity).items.get(position), 3);
                break;
            default:
                break;
        }
    }
}
