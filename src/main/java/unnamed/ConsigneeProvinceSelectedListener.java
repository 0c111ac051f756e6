package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.soldavio.www.function.adress.AddConsigneeActivity;

/**
 * Spinner handler for the upper selection level of the consignee form.
 */
public class ConsigneeProvinceSelectedListener implements AdapterView.OnItemSelectedListener {

    final AddConsigneeActivity activity;

    public ConsigneeProvinceSelectedListener(AddConsigneeActivity addConsigneeActivity) {
        this.activity = addConsigneeActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the CodedItem at the chosen position in the cities list; its name goes to
        // setProvinceName and its code to setDistrictCode.
        String code = ((CodedItem) AddConsigneeActivity.getCities(activity).get(position)).getCode();

        AddConsigneeActivity.setProvinceName(activity, ((CodedItem) AddConsigneeActivity.getCities(activity).get(position)).getName());
        AddConsigneeActivity.setDistrictCode(activity, code);
        // Runs only after the code has been stored, so the next level is reloaded for each new
        // selection.
        activity.loadDistricts(code);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
