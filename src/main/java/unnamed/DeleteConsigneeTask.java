/*
 * Deletes a consignee on the server in the background, then updates the list on the UI thread.
 * doInBackground keeps the API response in a field and returns only its status string, and
 * showResult branches on that status. "ok" removes the consignee locally and refreshes the
 * adapter, "server.netover" shows the network error, and any other status maps the response's
 * error code to a message.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.function.adress.ConsigneeList;

import java.util.List;

import org.apache.http.NameValuePair;

public class DeleteConsigneeTask extends AsyncTask<List<NameValuePair>, Void, String>
{
    final ConsigneeList activity;
    private Context context;
    private AddressIdResponse response;

    private Consignee consignee;

    public DeleteConsigneeTask(ConsigneeList activity, Context context, Consignee consignee)
    {
        this.activity = activity;
        this.context = context;
        this.consignee = consignee;
    }

    @Override
    protected String doInBackground(List<NameValuePair>... params)
    {
        List<NameValuePair> param = null;
        // With no argument, the API call receives a null parameter list.
        if (params.length > 0)
            param = params[0];
        response = ApiManager.getInstance(context).deleteAddress(param);
        return response.status;
    }

    protected void onPostExecute(String message)
    {
        showResult(message);
    }

    protected void showResult(String message)
    {
        if (message.equals("ok"))
        {
            // Removal matches with the list's equals, so the captured object must equal an entry
            // in the loaded book.
            ConsigneeList.getConsigneeBook(activity).items.remove(consignee);
            ConsigneeList.getAdapter(activity).setPage(ConsigneeList.getConsigneeBook(activity));
            ConsigneeList.getAdapter(activity).notifyDataSetChanged();
        }
        else if (message.equals("server.netover"))
            AppUtils.showToastRes(context, R.string.error_netover, Toast.LENGTH_SHORT);
        else
        {
            ErrorMessages errorMessages = new ErrorMessages();
            AppUtils.showToastFor(context, errorMessages.getMessage(response.errorCode), Toast.LENGTH_SHORT);
        }
    }
}
