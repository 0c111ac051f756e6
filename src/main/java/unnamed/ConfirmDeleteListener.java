/*
 * Positive button of the delete confirmation. It starts a DeleteConsigneeTask for the consignee
 * captured at construction and sends that consignee's id as the single "id" parameter.
 */
package unnamed;

import android.content.DialogInterface;

import com.soldavio.www.function.adress.ConsigneeList;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ConfirmDeleteListener  implements DialogInterface.OnClickListener
{
    final ConsigneeList activity;

    private Consignee consignee;

    public ConfirmDeleteListener(ConsigneeList activity, Consignee consignee)
    {
        this.activity = activity;
        this.consignee = consignee;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Each click builds a fresh task, because an AsyncTask instance can execute only once. The
        // list activity serves as both owner and Context of the task.
        DeleteConsigneeTask task = new DeleteConsigneeTask(activity, activity, consignee);
        List<NameValuePair> params = new ArrayList<NameValuePair>(1);
        params.add(new BasicNameValuePair("id", consignee.id));
        task.execute(params);
    }
}
