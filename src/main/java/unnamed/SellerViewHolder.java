/*
 * Holds references to one seller row's image, text fields and rating bar, along with the
 * SellerAdapter it was made for.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class SellerViewHolder {
	ImageView image;
	TextView title;
	TextView priceText;
	TextView oldPriceText;
	TextView soldText;
	TextView dateText;
	TextView addressText;
	RatingBar rating;
	final SellerAdapter adapter;

	SellerViewHolder(SellerAdapter adapter) {
		this.adapter = adapter;
	}
}
