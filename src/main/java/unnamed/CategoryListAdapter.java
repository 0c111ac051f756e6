package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldavio.www.R;

import java.util.List;

/*
 *	title: 分类筛选菜单的一级分类适配器
 *	style 0: 团购列表（显示团购数）；style 1: 商家列表（不显示数量）
 */
public class CategoryListAdapter extends BaseAdapter {
	private Activity activity;
	private List<Category> items;
	private int selectedPosition;
	private int style;

	public CategoryListAdapter(Activity activity, List<Category> items, int selectedPosition, int style) {
		this.activity = activity;
		this.items = items;
		this.selectedPosition = selectedPosition;
		this.style = style;
	}

	public void setItems(List<Category> items) {
		this.items = items;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.listitem_filter, null);
		}
		Category category = items.get(position);
		((TextView) convertView.findViewById(R.id.filter_name)).setText(category.name);
		TextView count = (TextView) convertView.findViewById(R.id.filter_count);
		if (style == 0) {
			count.setText("" + category.oslCount);
			count.setVisibility(View.VISIBLE);
		} else {
			count.setVisibility(View.GONE);
		}
		// 选中的一级分类与右侧子分类列表同色
		convertView.setBackgroundResource(position == selectedPosition ? R.color.filter_selected_bg
				: R.color.filter_group_bg);
		return convertView;
	}
}
