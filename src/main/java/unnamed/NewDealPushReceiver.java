/*
 * Reacts to the new-deal push broadcast by opening WeekRecommendActivity in MainTabActivityb under
 * the id contentActivity0. It marks the group tab as selected and the other three tabs as
 * unselected so the tab bar matches, then calls AppUtils.openMainTab. Other actions are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soldavio.www.MainTabActivityb;
import com.soldavio.www.function.deal.WeekRecommendActivity;

/**
 * 新的特价推送
 */
public class NewDealPushReceiver extends BroadcastReceiver {

	final MainTabActivityb activity;
	public NewDealPushReceiver(MainTabActivityb activity){
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.soldavio.www.action.ACTION_PUSH_NEW_DEAL")){
			activity.openContentActivity("contentActivity0", WeekRecommendActivity.class);
			MainTabActivityb.getGroupTab(activity).setSelected(true);
			MainTabActivityb.getNearbyTab(activity).setSelected(false);
			MainTabActivityb.getMineTab(activity).setSelected(false);
			MainTabActivityb.getSettingsTab(activity).setSelected(false);
			AppUtils.openMainTab(activity);
		}
	}

}
