package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soldavio.www.R;
import com.soldavio.www.common.views.PointsLoopView;

/*
 *	title: 商家列表适配器，还有下一页时最后一行为“加载中”
 */
public class SellerAdapter extends BaseAdapter {

	private final int TYPE_ITEM = 0;
	private final int TYPE_FOOTER = 1;
	private Context context;
	private SellerPage data;
	private int itemCount = 0;
	// 按距离排序时显示距离
	public boolean locationMode = false;

	public SellerAdapter(Context context, SellerPage data) {
		this.context = context;
		this.data = data;
	}

	public void setData(SellerPage data) {
		this.data = data;
	}

	public Seller getSeller(int position) {
		return data.items.get(position);
	}

	@Override
	public int getCount() {
		int count = 0;
		if (data != null && data.items != null) {
			itemCount = data.items.size();
			if (itemCount > 0) {
				// 还有下一页时多出一行加载更多
				if (data.pageNow < data.pageAll) {
					count = itemCount + 1;
				} else {
					count = itemCount;
				}
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		if (position < itemCount) {
			return getSeller(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		if (position == itemCount) {
			return TYPE_FOOTER;
		}
		return TYPE_ITEM;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);

		if (convertView == null) {
			if (type == TYPE_ITEM) {
				convertView = LayoutInflater.from(context).inflate(R.layout.listitem_seller, null);
				SellerViewHolder holder = new SellerViewHolder(this);
				holder.image = (ImageView) convertView.findViewById(R.id.seller_image);
				holder.title = (TextView) convertView.findViewById(R.id.seller_name);
				holder.rating = (RatingBar) convertView.findViewById(R.id.seller_rating);
				holder.soldText = (TextView) convertView.findViewById(R.id.seller_comments);
				holder.priceText = (TextView) convertView.findViewById(R.id.seller_price);
				holder.oldPriceText = (TextView) convertView.findViewById(R.id.seller_area);
				holder.addressText = (TextView) convertView.findViewById(R.id.seller_address);
				holder.dateText = (TextView) convertView.findViewById(R.id.seller_distance);
				convertView.setTag(holder);
			} else {
				convertView = LayoutInflater.from(context).inflate(R.layout.list_footer_more, null);
				PointsHolder footerHolder = new PointsHolder(this);
				footerHolder.pointsView = (PointsLoopView) convertView.findViewById(R.id.more);
				convertView.setTag(footerHolder);
			}
		}

		if (type == TYPE_ITEM) {
			SellerViewHolder holder = (SellerViewHolder) convertView.getTag();
			Seller seller = getSeller(position);
			ImageLoader.getInstance().displayImage(ApiUrls.getInstance(context).getSmallImageUrl(seller.img), holder.image);
			holder.title.setText(seller.sellerName);
			holder.rating.setRating(seller.commentScore);
			holder.soldText.setText(seller.commentNums + "人评价");
			holder.priceText.setText("人均:" + seller.priceAvg + "元");
			holder.oldPriceText.setText(seller.area);
			holder.addressText.setText(seller.sellerAddress);
			if (locationMode) {
				holder.dateText.setText(AppUtils.formatDistance(seller.distance));
				holder.dateText.setVisibility(View.VISIBLE);
			} else {
				holder.dateText.setVisibility(View.GONE);
			}
		} else {
			PointsHolder footerHolder = (PointsHolder) convertView.getTag();
			footerHolder.pointsView.setText("加载中");
			footerHolder.pointsView.startLoop();
		}
		return convertView;
	}
}
