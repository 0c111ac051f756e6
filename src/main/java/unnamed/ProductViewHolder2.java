/*
 * Holds references to one product row's title, subtitle, price and icon views for ItemListAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ProductViewHolder2 {
	final ItemListAdapter adapter;

	TextView title;
	TextView subtitle;
	TextView	price;
	ImageView icon;
	
	ProductViewHolder2(ItemListAdapter adapter) {
		this.adapter = adapter;
	}
}
