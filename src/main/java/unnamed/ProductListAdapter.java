package unnamed;

import android.content.Context;

/*
 *	title: 我的收藏列表适配器（行与团购列表相同）
 */
public class ProductListAdapter extends DealListAdapter {

	public ProductListAdapter(Context context, CollectionPage data) {
		super(context, data);
	}
}
