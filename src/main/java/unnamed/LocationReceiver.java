/*
 * Reacts to location broadcasts for the city list screen. On success, it re-runs the location step
 * only if the application has no city name yet. On failure, under the same condition, it hides the
 * locating spinner and sets the GPS title, GPS item and locate button to failure texts. Any other
 * action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.soldavio.www.R;
import com.soldavio.www.TTtuangouApplication;
import com.soldavio.www.citylist.CityListActivity;

/**
 * 定位是否成功
 */
public class LocationReceiver extends BroadcastReceiver {

    final CityListActivity activity;

    public LocationReceiver(CityListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("tg_location_ok")) {
            if (((TTtuangouApplication) activity.getApplication()).getMyCityName() == null)
                CityListActivity.triggerLocate(activity);
        } else if (action.equals("tg_location_fail")) {
            if (((TTtuangouApplication) activity.getApplication()).getMyCityName() == null) {
                CityListActivity.getLocatingProgress(activity).setVisibility(View.GONE);
                CityListActivity.getGpsTitle(activity).setText(activity.getString(R.string.citylist_error_not_located));
                CityListActivity.getGpsItem(activity).setText(activity.getString(R.string.citylist_gps_locating_failed));
                CityListActivity.getLocateButton(activity).setText(activity.getString(R.string.citylist_gps_locating_failed));
            }
        }
    }
}
