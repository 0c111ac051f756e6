/*
 * Opens the deal detail screen for the tapped favorite item.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.soldavio.www.collection.CollectionListActivity;

public class CollectionItemClickListener implements AdapterView.OnItemClickListener{
	final CollectionListActivity activity;
	
	public CollectionItemClickListener(
			CollectionListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
    	// Adapter positions are one ahead of the items list, so position 3 opens items[2].
    	ProductInfo product = CollectionListActivity.getCollectionData(activity).items.get(position - 1);
    	AppUtils.openDealDetail(activity, product, product.id);
	}

}
