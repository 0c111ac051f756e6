/*
 * Runs the action chosen in a consignee's long-press menu by matching the label at the tapped
 * index in the list's current operation items. The menu array and this handler must therefore use
 * identical label strings. Edit opens the editor with mode 3, copy-and-create opens it with mode
 * 2, and delete asks for confirmation first.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.soldavio.www.SubmitOrderActivity;
import com.soldavio.www.function.adress.ConsigneeList;

public class ConsigneeMenuListener implements DialogInterface.OnClickListener
{
    final ConsigneeList activity;
    private Consignee consignee;

    public ConsigneeMenuListener(ConsigneeList activity, Consignee consignee)
    {
        this.activity = activity;
        this.consignee = consignee;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if (ConsigneeList.getOperationItems(activity)[which].equals("编辑"))
            AppUtils.openAddConsignee(activity, consignee, 3);
        else if (ConsigneeList.getOperationItems(activity)[which].equals("删除"))
            ConsigneeList.showDeleteConfirm(activity, consignee);
        else if (ConsigneeList.getOperationItems(activity)[which].equals("复制并新建"))
            AppUtils.openAddConsignee(activity, consignee, 2);
        else if (ConsigneeList.getOperationItems(activity)[which].equals("使用"))
        {
            // The use entry returns ConsigneeList.getSelected, the consignee currently selected in
            // the list, with result code 2, and then closes the list.
            Intent intent = new Intent(activity, SubmitOrderActivity.class);
            intent.putExtra("com.soldavio.www.intent.extra.EXTRA_CONSIGNEE", ConsigneeList.getSelected(activity));
            activity.setResult(2, intent);
            activity.finish();
        }
    }
}
