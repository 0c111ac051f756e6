package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soldavio.www.R;

import java.util.List;

/*
 *	title: 首页热门分类表格适配器
 */
public class HomeCategoryAdapter extends BaseAdapter {
	private Context context;
	private List<Category> categories;

	public HomeCategoryAdapter(Context context, List<Category> categories) {
		this.context = context;
		this.categories = categories;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.griditem_home_category, null);
		}
		Category category = categories.get(position);
		ImageView icon = (ImageView) convertView.findViewById(R.id.home_category_icon);
		if (!TextUtils.isEmpty(category.iconRaw)) {
			ImageLoader.getInstance().displayImage(category.iconRaw, icon);
		} else {
			icon.setImageDrawable(null);
		}
		((TextView) convertView.findViewById(R.id.home_category_name)).setText(category.name);
		return convertView;
	}
}
