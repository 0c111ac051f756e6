/*
 * Dialog button handler that dismisses the consignee list's confirm dialog, taken from the static
 * accessor on ConsigneeList rather than from the dialog argument.
 */
package unnamed;

import android.content.DialogInterface;

import com.soldavio.www.function.adress.ConsigneeList;

public class CancelDialogListener implements DialogInterface.OnClickListener
{
    final ConsigneeList activity;

    public CancelDialogListener(ConsigneeList activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        ConsigneeList.getConfirmDialog(activity).cancel();
    }
}
