/*
 * When the catalog-ready broadcast arrives, rebuilds the activity's list of category names from
 * the application's cached categories, then refreshes the grid adapter that reads that same list.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soldavio.www.NearActivity;
import com.soldavio.www.TTtuangouApplication;

public class NearCatalogReceiver extends BroadcastReceiver{

	final NearActivity activity;
	public NearCatalogReceiver(NearActivity activity){
		super();
		this.activity=activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		
		if (intent.getAction().equals("com.htmltuan.www.action.ACTION_CATALOG_OK")) {
			// The list is cleared first, so if the application has no categories the list stays
			// empty and the adapter is not notified.
			NearActivity.getCatalogNames(activity).clear();
			if(((TTtuangouApplication)activity.getApplication()).getCategories()!=null)
			{
				for (int i = 0; i < ((TTtuangouApplication)activity.getApplication()).getCategories().size(); i++) {
					NearActivity.getCatalogNames(activity).add(((Category)((TTtuangouApplication)activity.getApplication()).getCategories().get(i)).name);
				}
				NearActivity.getGridAdapter(activity).notifyDataSetChanged();
			}
			
		}
	}

}
