/*
 * Holds one list row's title, subtitle, price and icon views, tied to its ItemListAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ListItemHolder {
	final ItemListAdapter adapter;

	TextView title;
	TextView subtitle;
	TextView	price;
	ImageView icon;
	
	ListItemHolder(ItemListAdapter adapter) {
		this.adapter = adapter;
	}
}
