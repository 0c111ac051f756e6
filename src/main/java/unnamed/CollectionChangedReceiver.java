package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soldavio.www.DealActivity;

/**
 * Keeps the favorite flag of a listed deal in step with collection changes broadcast from
 * elsewhere.
 */
public class CollectionChangedReceiver extends BroadcastReceiver {
	final DealActivity activity;

	public CollectionChangedReceiver(DealActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing flag extra counts as not collected.
		boolean collected = intent.getBooleanExtra("com.soldavio.www.intent.extra.EXTRA_COLLECTION_CHANGED", false);
		String changeId = intent.getStringExtra("com.soldavio.www.intent.extra.DEALID");

		// The deal list may have been cleared after an empty or failed load
		if (DealActivity.getDealPage(activity) == null) {
			return;
		}

		// Mirror the new collection state onto the matching deal in the list
		for (int i = 0; i < DealActivity.getDealPage(activity).items.size(); i++) {
			// Only the first deal with this id is updated; an id matching no deal changes nothing.
			if (DealActivity.getDealPage(activity).items.get(i).id.equals(changeId)) {
				DealActivity.getDealPage(activity).items.get(i).favorite = collected;
				break;
			}
		}
	}
}
