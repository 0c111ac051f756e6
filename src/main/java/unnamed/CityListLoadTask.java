/*
 * Loads the city list off the UI thread and then fills the city picker. doInBackground fetches the
 * cities, keeps the whole response in a field and returns only its status. onPostExecute branches
 * on that status on the UI thread. On success the cities are sorted by the pinyin of their names
 * and handed to the adapter, the loading view is hidden, and location lookup starts. On failure a
 * toast is shown and the loading view becomes a tap-to-retry button.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.citylist.CityListActivity;

import java.util.Collections;
import java.util.Comparator;

/**
 * 加载城市列表
 */
public class CityListLoadTask extends AsyncTask {

    final CityListActivity activity;

    /**
     * Written in doInBackground and read in showResult; AsyncTask runs them in that order, so the
     * field is set before it is read.
     */
    private CityListResponse result;

    public CityListLoadTask(CityListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Object... params) {
        result = ApiManager.getInstance(activity).fetchCities();
        return result.status;
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((String) result);
    }

    protected void showResult(String data) {
        if (data.equals("ok")) {
            CityListActivity.setCities(activity, result.cities);
            Collections.sort(CityListActivity.getCities(activity), new Comparator() {
                @Override
                public int compare(Object arg0, Object arg1) {
                    City first = (City) arg0;
                    City second = (City) arg1;
                    return (AppUtils.toPinyin(first.name)).compareTo(AppUtils.toPinyin(second.name));
                }
            });

            CityListActivity.getAdapter(activity).setCities(CityListActivity.getCities(activity));
            CityListActivity.getAdapter(activity).notifyDataSetChanged();
            CityListActivity.getLoadingView(activity).setVisibility(View.GONE);
            CityListActivity.triggerLocate(activity);
        } else if (data.equals("server.netover")) {
            AppUtils.showToastRes(activity, R.string.error_netover, Toast.LENGTH_SHORT);
            retryOnTap();
        } else {
            ErrorMessages errmsg = new ErrorMessages();
            AppUtils.showToastFor(activity, errmsg.getMessage(result.errorCode), Toast.LENGTH_SHORT);
            retryOnTap();
        }
    }

    private void retryOnTap() {
        CityListActivity.getLoadingView(activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears itself first so repeated taps start only one new task; a new task object
                // is needed because an AsyncTask instance can run only once.
                v.setOnClickListener(null);
                new CityListLoadTask(activity).execute();
            }
        });
    }
}
