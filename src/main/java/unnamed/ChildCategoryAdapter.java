package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldavio.www.R;

import java.util.List;

/*
 *	title: 分类筛选菜单的子分类适配器
 *	style 0: 团购列表（显示团购数）；style 1: 商家列表（不显示数量）
 */
public class ChildCategoryAdapter extends BaseAdapter {
	private Activity activity;
	private List<Category> items;
	private String selectedId;
	private int style;

	public ChildCategoryAdapter(Activity activity, List<Category> items, String selectedId, int style) {
		this.activity = activity;
		this.items = items;
		this.selectedId = selectedId;
		this.style = style;
	}

	public void setItems(List<Category> items) {
		this.items = items;
	}

	public void setSelectedId(String selectedId) {
		this.selectedId = selectedId;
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
		TextView name = (TextView) convertView.findViewById(R.id.filter_name);
		name.setText(category.name);
		name.setTextColor(activity.getResources().getColor(
				category.id != null && category.id.equals(selectedId) ? R.color.filter_selected_text : R.color.filter_text));
		TextView count = (TextView) convertView.findViewById(R.id.filter_count);
		if (style == 0) {
			count.setText("" + category.oslCount);
			count.setVisibility(View.VISIBLE);
		} else {
			count.setVisibility(View.GONE);
		}
		return convertView;
	}
}
