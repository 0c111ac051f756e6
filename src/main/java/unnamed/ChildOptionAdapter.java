package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldavio.www.R;

import java.util.List;

/*
 *	title: 商区筛选菜单的街道适配器
 */
public class ChildOptionAdapter extends BaseAdapter {
	private Activity activity;
	private List<ProductSpec> items;
	private String selectedId;

	public ChildOptionAdapter(Activity activity, List<ProductSpec> items, String selectedId) {
		this.activity = activity;
		this.items = items;
		this.selectedId = selectedId;
	}

	public void setChildOptions(List<ProductSpec> items) {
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
		ProductSpec street = items.get(position);
		TextView name = (TextView) convertView.findViewById(R.id.filter_name);
		name.setText(street.name);
		name.setTextColor(activity.getResources().getColor(
				street.id != null && street.id.equals(selectedId) ? R.color.filter_selected_text : R.color.filter_text));
		convertView.findViewById(R.id.filter_count).setVisibility(View.GONE);
		return convertView;
	}
}
