package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soldavio.www.R;

import java.util.List;

/*
 *	title: 推荐团购适配器，条目放进推荐区的横向布局中
 */
public class ItemListAdapter extends BaseAdapter {
	Context context;
	private List<ProductInfo> items;
	private boolean noPicOn3g = false;

	public ItemListAdapter(Context context, List<ProductInfo> items) {
		this.context = context;
		this.items = items;
	}

	public void setNoPicOn3g(boolean noPicOn3g) {
		this.noPicOn3g = noPicOn3g;
	}

	public ProductInfo getDeal(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getDeal(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_recommend, null);
			// 同一行的条目平分宽度
			convertView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		ListItemHolder holder = new ListItemHolder(this);
		holder.icon = (ImageView) convertView.findViewById(R.id.recommend_icon);
		holder.title = (TextView) convertView.findViewById(R.id.recommend_title);
		holder.subtitle = (TextView) convertView.findViewById(R.id.recommend_subtitle);
		holder.price = (TextView) convertView.findViewById(R.id.recommend_price);

		ProductInfo deal = getDeal(position);
		if (noPicOn3g && NetworkUtil.isMobileNetwork(context)) {
			holder.icon.setVisibility(View.GONE);
		} else {
			holder.icon.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(ApiUrls.getInstance(context).getSmallImageUrl(deal.img), holder.icon);
		}
		holder.title.setText(deal.name);
		holder.subtitle.setText(deal.intro);
		holder.price.setText(AppUtils.stripTrailingZeros("" + deal.nowPrice) + "元");

		// 点击打开团购详情，位置记在tag中
		convertView.setTag(position);
		convertView.setOnClickListener(new HistoryTagClickListener(this));
		return convertView;
	}
}
