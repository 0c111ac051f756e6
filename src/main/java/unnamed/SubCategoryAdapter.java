package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldavio.www.R;

import java.util.List;

/*
 *	title: 商区筛选菜单的区域适配器
 */
public class SubCategoryAdapter extends BaseAdapter {
	private Activity activity;
	private List<FilterGroup> items;
	private int selectedPosition;

	public SubCategoryAdapter(Activity activity, List<FilterGroup> items, int selectedPosition) {
		this.activity = activity;
		this.items = items;
		this.selectedPosition = selectedPosition;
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
		((TextView) convertView.findViewById(R.id.filter_name)).setText(items.get(position).name);
		convertView.findViewById(R.id.filter_count).setVisibility(View.GONE);
		convertView.setBackgroundResource(position == selectedPosition ? R.color.filter_selected_bg
				: R.color.filter_group_bg);
		return convertView;
	}
}
