/*
 * When a province is picked in the spinner, this stores the province's code and name on the
 * add-consignee screen and starts loading its cities by code. The province name is stored through
 * setCityCode. onNothingSelected keeps the previous values.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.soldavio.www.function.adress.AddConsigneeActivity;

public class RegionSelectListener implements AdapterView.OnItemSelectedListener
{
    final AddConsigneeActivity activity;

    public RegionSelectListener(AddConsigneeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        String provinceCode = AddConsigneeActivity.getProvinces(activity).get(position).getCode();
        AddConsigneeActivity.setCityCode(activity, AddConsigneeActivity.getProvinces(activity).get(position).getName());
        AddConsigneeActivity.setProvinceCode(activity, provinceCode);
        activity.loadCities(provinceCode);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

}
