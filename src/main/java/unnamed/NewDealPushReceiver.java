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
			activity.switchToActivity("contentActivity0", WeekRecommendActivity.class);
			MainTabActivityb.getTabOne(activity).setSelected(true);
			MainTabActivityb.getTabTwo(activity).setSelected(false);
			MainTabActivityb.getTabThree(activity).setSelected(false);
			MainTabActivityb.getTabFour(activity).setSelected(false);
			AppUtils.openMainTab(activity);
		}
	}

}
