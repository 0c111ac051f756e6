/*
 * Validates the add-consignee form and, when every field passes, sends it to the server through a
 * SaveConsigneeTask. Checks run in a fixed order and stop at the first failure, each showing its
 * own long toast, so the user sees one problem at a time. Lengths count the raw text, spaces
 * included. The request carries the region values held by the activity plus the four text fields,
 * and an id only when the activity holds one.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.function.adress.AddConsigneeActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SaveConsigneeClickListener implements View.OnClickListener
{
    final AddConsigneeActivity activity;

    public SaveConsigneeClickListener(AddConsigneeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Rules in order: name 2 to 15 characters, phone at least 7, address 5 to 60, zip code
        // exactly 6. Each empty field gets its own message before its length check, so "" reports
        // the empty-name error while a one-character name such as "A" reports the length error.
        if (AddConsigneeActivity.getNameEdit(activity).getText().toString().length() < 1)
            AppUtils.showToastFor(activity, activity.getString(R.string.address_name_empty), Toast.LENGTH_LONG);
        else if (AddConsigneeActivity.getNameEdit(activity).getText().toString().length() > 15 || AddConsigneeActivity.getNameEdit(activity).getText().toString().length() < 2)
            AppUtils.showToastFor(activity, activity.getString(R.string.address_name_length_invalid), Toast.LENGTH_LONG);
        else if (AddConsigneeActivity.getPhoneEdit(activity).getText().toString().length() < 1)
            AppUtils.showToastFor(activity, activity.getString(R.string.address_phone_number_empty), Toast.LENGTH_LONG);
        else if (AddConsigneeActivity.getPhoneEdit(activity).getText().toString().length() < 7)
            AppUtils.showToastFor(activity, activity.getString(R.string.address_phone_length_invalid), Toast.LENGTH_LONG);
        else if (AddConsigneeActivity.getAddressEdit(activity).getText().toString().length() < 1)
            AppUtils.showToastFor(activity, activity.getString(R.string.address_empty), Toast.LENGTH_LONG);
        else if (AddConsigneeActivity.getAddressEdit(activity).getText().toString().length() < 5 || AddConsigneeActivity.getAddressEdit(activity).getText().toString().length() > 60)
            AppUtils.showToastFor(activity, activity.getString(R.string.address_length_invalid), Toast.LENGTH_LONG);
        else if (AddConsigneeActivity.getZipcodeEdit(activity).getText().toString().length() < 1)
            AppUtils.showToastFor(activity, activity.getString(R.string.zipcode_empty), Toast.LENGTH_LONG);
        else if (AddConsigneeActivity.getZipcodeEdit(activity).getText().toString().length() != 6)
            AppUtils.showToastFor(activity, activity.getString(R.string.zipcode_length_invalid), Toast.LENGTH_LONG);
        else
        {
            // Capacity 7 covers the fixed fields; when the optional id is added, the list grows to
            // 8.
            List<NameValuePair> params = new ArrayList<NameValuePair>(7);
            params.add(new BasicNameValuePair("province", AddConsigneeActivity.getProvinceCode(activity)));
            // The "city" key takes the district code and "country" takes the city name, the same
            // order SaveConsigneeTask uses when it rebuilds the region string.
            params.add(new BasicNameValuePair("city", AddConsigneeActivity.getDistrictCode(activity)));
            params.add(new BasicNameValuePair("country", AddConsigneeActivity.getCityName(activity)));
            params.add(new BasicNameValuePair("name", AddConsigneeActivity.getNameEdit(activity).getText().toString()));
            params.add(new BasicNameValuePair("phone", AddConsigneeActivity.getPhoneEdit(activity).getText().toString()));
            params.add(new BasicNameValuePair("address", AddConsigneeActivity.getAddressEdit(activity).getText().toString()));
            params.add(new BasicNameValuePair("zip", AddConsigneeActivity.getZipcodeEdit(activity).getText().toString()));
            // The id is added only when the activity holds one, so a new consignee is sent without
            // it.
            if (AddConsigneeActivity.getConsigneeId(activity) != null)
                params.add(new BasicNameValuePair("id", AddConsigneeActivity.getConsigneeId(activity)));
            // The activity acts as both owner and Context. The task shows the progress dialog
            // before sending the request.
            SaveConsigneeTask task = new SaveConsigneeTask(activity, activity);
            task.execute(params);
        }
    }
}
