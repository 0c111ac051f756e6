package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ProductViewHolder2 {
	final ProductAdapter adapter;

	TextView title;
	TextView subtitle;
	TextView	price;
	ImageView icon;
	
	ProductViewHolder2(ProductAdapter adapter) {
		this.adapter = adapter;
	}
}
