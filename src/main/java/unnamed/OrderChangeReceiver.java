/*
 * Broadcast receiver that copies a favorite-flag change into the matching item of the activity's
 * loaded order page.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soldavio.www.OrderListActivity;

public class OrderChangeReceiver extends BroadcastReceiver{
	final OrderListActivity activity;
	public OrderChangeReceiver(OrderListActivity activity){
		this.activity=activity;
	}
	 @Override
     public void onReceive(Context context, Intent intent) {
		 boolean changed = intent.getBooleanExtra("com.soldavio.www.intent.extra.EXTRA_COLLECTION_CHANGED", false);
		 String dealId = intent.getStringExtra("com.soldavio.www.intent.extra.DEALID");
         // Stops at the first item whose product id equals the broadcast deal id; a missing
         // boolean extra sets the flag to false.
         for (int i = 0; i < OrderListActivity.getOrderPage(activity).items.size(); i++) {
				if (OrderListActivity.getOrderPage(activity).items.get(i).productId.equals(dealId)) {
					OrderListActivity.getOrderPage(activity).items.get(i).product.favorite = changed;
					break;
				}
			}
	 }
}
