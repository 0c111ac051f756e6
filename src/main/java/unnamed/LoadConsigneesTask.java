/*
 * Fetches the consignee list in the background and fills the list screen with it. The response is
 * kept in a field between doInBackground and showResult, and only its status string is handed
 * across threads. On success, an empty list shows the empty view. Otherwise the book is stored,
 * one consignee is preselected and the adapter is refreshed. The loading layout is hidden whatever
 * the status.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.function.adress.ConsigneeList;

import java.util.List;

import org.apache.http.NameValuePair;

public class LoadConsigneesTask extends AsyncTask<List<NameValuePair>, Void, String>
{
    final ConsigneeList activity;
    private Context context;
    private AddressListResponse response;

    public LoadConsigneesTask(ConsigneeList activity, Context context)
    {
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected String doInBackground(List<NameValuePair>... params)
    {
        List<NameValuePair> param = null;
        if (params.length > 0)
            param = params[0];
        response = ApiManager.getInstance(context).fetchAddressList(param);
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
            // An empty result leaves the previous book and adapter page as they were.
            if (response.addressList.items.size() < 1)
                ConsigneeList.getEmptyView(activity).setVisibility(View.VISIBLE);
            else
            {
                ConsigneeList.setConsigneeBook(activity, response.addressList);
                // The consignee passed in by the caller is preferred if the fetched list contains
                // it, matched with equals. For example, an initial consignee found at index 2 is
                // checked and selected; otherwise the item at index 0 is.
                if (ConsigneeList.getInitialConsignee(activity) != null && ConsigneeList.getConsigneeBook(activity).items.contains(ConsigneeList.getInitialConsignee(activity)))
                {
                    ConsigneeList.getConsigneeBook(activity).items.get(ConsigneeList.getConsigneeBook(activity).items.indexOf(ConsigneeList.getInitialConsignee(activity))).checked = true;
                    ConsigneeList.setSelected(activity, ConsigneeList.getConsigneeBook(activity).items.get(ConsigneeList.getConsigneeBook(activity).items.indexOf(ConsigneeList.getInitialConsignee(activity))));
                }
                else
                {
                    ConsigneeList.getConsigneeBook(activity).items.get(0).checked = true;
                    ConsigneeList.setSelected(activity, ConsigneeList.getConsigneeBook(activity).items.get(0));
                }
                // The adapter receives the same book object, so the checked flag set above shows
                // after the refresh.
                ConsigneeList.getAdapter(activity).setPage(ConsigneeList.getConsigneeBook(activity));
                ConsigneeList.getAdapter(activity).notifyDataSetChanged();
            }
        }
        else if (message.equals("server.netover"))
            AppUtils.showToastRes(context, R.string.error_netover, Toast.LENGTH_SHORT);
        else
        {
            ErrorMessages errorMessages = new ErrorMessages();
            AppUtils.showToastFor(context, errorMessages.getMessage(response.errorCode), Toast.LENGTH_SHORT);
        }
        // This runs after every branch, including the error ones, so the loading layout is removed
        // whatever the status.
        ConsigneeList.getLoadingLayout(activity).setVisibility(View.GONE);
    }
}
