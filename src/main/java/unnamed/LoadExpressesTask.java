/*
 * Fetches the available shipping rules in the background and fills the express selection screen.
 * The response lives in a field between doInBackground and showResult, and only its status string
 * is handed over. A successful, non-empty result becomes the express book. One rule is then
 * preselected and the adapter is given the book's item list.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.function.adress.ExpresesActivirty;

import java.util.List;

import org.apache.http.NameValuePair;

public class LoadExpressesTask extends AsyncTask<List<NameValuePair>, Void, String>
{
    final ExpresesActivirty activity;
    private Context context;
    private FreightRuleResponse response;

    public LoadExpressesTask(ExpresesActivirty activity, Context context)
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
        response = ApiManager.getInstance(context).fetchExpressList(param);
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
            // With no rules, only the empty view changes; the book, the selection and the adapter
            // are left as they were.
            if (response.rules.items.size() < 1)
                ExpresesActivirty.getEmptyView(activity).setVisibility(View.VISIBLE);
            else
            {
                ExpresesActivirty.setExpressBook(activity, response.rules);
                // The caller's earlier express is kept if the new list holds an equal item.
                // Otherwise the rule at index 0 is selected, so a non-empty load always leaves one
                // item selected.
                if (ExpresesActivirty.getInitialExpress(activity) != null && ExpresesActivirty.getExpressBook(activity).items.contains(ExpresesActivirty.getInitialExpress(activity)))
                {
                    ExpresesActivirty.getExpressBook(activity).items.get(ExpresesActivirty.getExpressBook(activity).items.indexOf(ExpresesActivirty.getInitialExpress(activity))).selected = true;
                    ExpresesActivirty.setSelectedExpress(activity, ExpresesActivirty.getExpressBook(activity).items.get(ExpresesActivirty.getExpressBook(activity).items.indexOf(ExpresesActivirty.getInitialExpress(activity))));
                }
                else
                {
                    ExpresesActivirty.getExpressBook(activity).items.get(0).selected = true;
                    ExpresesActivirty.setSelectedExpress(activity, ExpresesActivirty.getExpressBook(activity).items.get(0));
                }
                // The adapter gets the same list instance, so the selected flag set above is
                // visible after notifyDataSetChanged.
                ExpresesActivirty.getAdapter(activity).setItems(ExpresesActivirty.getExpressBook(activity).items);
                ExpresesActivirty.getAdapter(activity).notifyDataSetChanged();
            }
        }
        else if (message.equals("server.netover"))
            AppUtils.showToastRes(context, R.string.error_netover, Toast.LENGTH_SHORT);
        else
        {
            ErrorMessages errorMessages = new ErrorMessages();
            AppUtils.showToastFor(context, errorMessages.getMessage(response.errorCode), Toast.LENGTH_SHORT);
        }
        // The loading layout is hidden after every status, success or failure.
        ExpresesActivirty.getLoadingLayout(activity).setVisibility(View.GONE);
    }
}
