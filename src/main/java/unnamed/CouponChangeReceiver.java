/*
 * Broadcast receiver that copies a favorite-flag change into the activity's loaded coupon page, so
 * listed items match a change made elsewhere.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soldavio.www.MyCouponsActivity;

public class CouponChangeReceiver extends BroadcastReceiver{
	final MyCouponsActivity activity;
	public CouponChangeReceiver(MyCouponsActivity activity){
		this.activity=activity;
	}
	 @Override
     public void onReceive(Context context, Intent intent) {
		 // A missing extra reads as false, so an intent without it clears the flag on the matched
		 // item.
		 boolean changed = intent.getBooleanExtra("com.soldavio.www.intent.extra.EXTRA_COLLECTION_CHANGED", false);
		 String dealId = intent.getStringExtra("com.soldavio.www.intent.extra.DEALID");
         for (int i = 0; i < MyCouponsActivity.getCouponPage(activity).items.size(); i++) {
				if (MyCouponsActivity.getCouponPage(activity).items.get(i).productId.equals(dealId)) {
					MyCouponsActivity.getCouponPage(activity).items.get(i).product.favorite = changed;
					break;
				}
			}
	 }
}
