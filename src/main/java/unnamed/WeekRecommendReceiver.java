/*
 * Reacts to any broadcast it is registered for by reloading WeekRecommendActivity's data and then
 * setting its refreshing flag to false; the intent's content is not read.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soldavio.www.function.deal.WeekRecommendActivity;

public class WeekRecommendReceiver extends BroadcastReceiver {
    final WeekRecommendActivity activity;

    public WeekRecommendReceiver(WeekRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WeekRecommendActivity.reloadData(this.activity);
        WeekRecommendActivity.setRefreshing(this.activity, false);
    }
}
