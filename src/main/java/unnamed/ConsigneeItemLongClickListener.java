package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.soldavio.www.function.adress.ConsigneeList;

public class ConsigneeItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    final ConsigneeList activity;

    public ConsigneeItemLongClickListener(ConsigneeList activity)
    {
        this.activity = activity;
    }

    /**
     * Callback method to be invoked when an item in this view has been
     * clicked and held.
     * <p/>
     * Implementers can call getItemAtPosition(position) if they need
     * to access the data associated with the selected item.
     *
     * @param parent   The AbsListView where the click happened
     * @param view     The view within the AbsListView that was clicked
     * @param position The position of the view in the list
     * @param id       The row id of the item that was clicked
     *
     * @return true if the callback consumed the long click, false otherwise.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        // ConsigneeMenuListener matches these labels by exact text, so any wording change must be
        // made in both places.
        switch (ConsigneeList.getType(activity))
        {
            case 0:
                // The row whose id equals the initial consignee's id gets no "删除" entry.
                if (ConsigneeList.getInitialConsignee(activity) != null && ConsigneeList.getConsigneeBook(activity).items.get(position).id.equals(ConsigneeList.getInitialConsignee(activity).id))
                    ConsigneeList.setOperationItems(activity, new String[] {"编辑", "复制并新建", "使用"});
                else
                    ConsigneeList.setOperationItems(activity, new String[] {"编辑", "删除", "复制并新建", "使用"});
                break;
            case 1:
                ConsigneeList.setOperationItems(activity, new String[] {"编辑", "删除", "复制并新建"});
                break;
        }
        // No labels are set for types other than 0 and 1, so the previously stored labels are
        // shown.
        ConsigneeList.showOperations(activity, ConsigneeList.getConsigneeBook(activity).items.get(position), ConsigneeList.getOperationItems(activity));
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
