/*
 * Reacts to a broadcast with the new-deal push action by switching the deal list's sort to
 * "recent", relabelling the sort button and reloading the list. Broadcasts with other actions are
 * ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.soldavio.www.DealActivity;
import com.soldavio.www.R;

public class NewDealPushReceiver2 extends BroadcastReceiver {
	final DealActivity activity;

	public NewDealPushReceiver2(DealActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("com.soldavio.www.action.ACTION_PUSH_NEW_DEAL")) {
			DealActivity.setSortValue(activity, "recent");
			((Button) activity.findViewById(R.id.toolbar_bt_sort)).setText("最新");
			DealActivity.reloadFromMenu(activity);
		}
	}
}
