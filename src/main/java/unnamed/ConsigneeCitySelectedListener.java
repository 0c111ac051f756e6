/*
 * Spinner handler that reads the CodedItem at the selected position in the activity's districts
 * list and stores its name and code back on AddConsigneeActivity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.soldavio.www.function.adress.AddConsigneeActivity;

public class ConsigneeCitySelectedListener implements AdapterView.OnItemSelectedListener {

    final AddConsigneeActivity activity;

    public ConsigneeCitySelectedListener(AddConsigneeActivity addConsigneeActivity) {
        this.activity = addConsigneeActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as a list index, so the districts list must match the
        // spinner's items one to one. The name goes to setDistrictName and the code to
        // setCityName.
        String code = ((CodedItem) AddConsigneeActivity.getDistricts(activity).get(position)).getCode();

        AddConsigneeActivity.setDistrictName(activity, ((CodedItem) AddConsigneeActivity.getDistricts(activity).get(position)).getName());
        AddConsigneeActivity.setCityName(activity, code);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
