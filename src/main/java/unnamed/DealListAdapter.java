package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soldavio.www.R;

/*
 *	title: 团购列表适配器
 */
public class DealListAdapter extends BaseAdapter {
	private Context context;
	private CollectionPage data;
	private boolean noPicOn3g = false;
	// 按距离排序时显示距离
	public boolean showDistance = false;

	public DealListAdapter(Context context, CollectionPage data) {
		this.context = context;
		this.data = data;
	}

	public void setData(CollectionPage data) {
		this.data = data;
	}

	public void setNoPicOn3g(boolean noPicOn3g) {
		this.noPicOn3g = noPicOn3g;
	}

	@Override
	public int getCount() {
		if (data == null || data.items == null) {
			return 0;
		}
		return data.items.size();
	}

	@Override
	public Object getItem(int position) {
		return data.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_deal, null);
		}
		ProductInfo deal = data.items.get(position);

		ImageView image = (ImageView) convertView.findViewById(R.id.deal_image);
		// 设置了2G/3G下不显示图片时不加载
		if (noPicOn3g && NetworkUtil.isMobileNetwork(context)) {
			image.setVisibility(View.GONE);
		} else {
			image.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(ApiUrls.getInstance(context).getSmallImageUrl(deal.img), image);
		}
		((TextView) convertView.findViewById(R.id.deal_name)).setText(deal.name);
		((TextView) convertView.findViewById(R.id.deal_intro)).setText(deal.intro);
		((TextView) convertView.findViewById(R.id.deal_now_price)).setText(AppUtils.stripTrailingZeros("" + deal.nowPrice) + "元");
		TextView oldPrice = (TextView) convertView.findViewById(R.id.deal_old_price);
		oldPrice.setText(AppUtils.stripTrailingZeros("" + deal.price) + "元");
		oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		((TextView) convertView.findViewById(R.id.deal_sold)).setText("已售" + deal.sellsCount);
		TextView distance = (TextView) convertView.findViewById(R.id.deal_distance);
		if (showDistance) {
			distance.setText(AppUtils.formatDistance(deal.distance));
			distance.setVisibility(View.VISIBLE);
		} else {
			distance.setVisibility(View.GONE);
		}
		return convertView;
	}
}
