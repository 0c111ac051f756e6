/*
 * Saves a consignee on the server in the background while the activity's progress dialog is shown,
 * and on success hands the saved consignee back to the caller. The response is kept in a field so
 * showResult can read the new address id and the error code after doInBackground returns the
 * status. On "ok", a Consignee is built from that id, the form fields and the activity's region
 * values. It is returned with the activity's type as the result code, and the screen finishes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.function.adress.AddConsigneeActivity;
import com.soldavio.www.function.adress.ConsigneeList;

import java.util.List;

import org.apache.http.NameValuePair;

public class SaveConsigneeTask extends AsyncTask<List<NameValuePair>, Void, String>
{
    final AddConsigneeActivity activity;
    private Context context;
    private AddressIdResponse response;

    public SaveConsigneeTask(AddConsigneeActivity activity, Context context)
    {
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected void onPreExecute()
    {
        // Shown on the UI thread before the request starts; showResult cancels it after every
        // outcome.
        AddConsigneeActivity.getProgressDialog(activity).show();
    }

    @Override
    protected String doInBackground(List<NameValuePair>... params)
    {
        List<NameValuePair> param = null;
        if (params.length > 0)
            param = params[0];
        response = ApiManager.getInstance(context).saveAddress(param);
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
            Consignee c = new Consignee();
            c.id = response.addressId;
            c.name = AddConsigneeActivity.getNameEdit(activity).getText().toString();
            c.phone = AddConsigneeActivity.getPhoneEdit(activity).getText().toString();
            c.address = AddConsigneeActivity.getAddressEdit(activity).getText().toString();
            c.zipcode = AddConsigneeActivity.getZipcodeEdit(activity).getText().toString();
            // regionLoc is the space-separated display text. region is a comma-separated list in
            // request order: province code, district code, city name. For example, P, D and C give
            // "P,D,C".
            c.regionLoc = AddConsigneeActivity.getCityCode(activity) + " " + AddConsigneeActivity.getProvinceName(activity) + " " + AddConsigneeActivity.getDistrictName(activity);
            c.region = AddConsigneeActivity.getProvinceCode(activity) + "," + AddConsigneeActivity.getDistrictCode(activity) + "," + AddConsigneeActivity.getCityName(activity);
            Intent intent = new Intent(context, ConsigneeList.class);
            intent.putExtra("com.soldavio.www.intent.extra.EXTRA_CONSIGNEE", c);
            // The result code is the activity's type rather than a fixed value.
            activity.setResult(AddConsigneeActivity.getType(activity), intent);
            activity.finish();
        }
        else if (message.equals("server.netover"))
            AppUtils.showToastRes(context, R.string.error_netover, Toast.LENGTH_SHORT);
        else
        {
            ErrorMessages errorMessages = new ErrorMessages();
            AppUtils.showToastFor(context, errorMessages.getMessage(response.errorCode), Toast.LENGTH_SHORT);
        }
        // The dialog is cancelled after success as well; finish has already been requested by
        // then.
        AddConsigneeActivity.getProgressDialog(activity).cancel();
    }
}
