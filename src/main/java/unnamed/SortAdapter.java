package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldavio.www.R;

import java.util.ArrayList;

/*
 *	title: 排序、距离菜单适配器（bankCode 为显示名称）
 */
public class SortAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<BankInfo2> sortOptions;

	public SortAdapter(Activity activity, ArrayList<BankInfo2> sortOptions) {
		this.activity = activity;
		this.sortOptions = sortOptions;
	}

	public void setSortOptions(ArrayList<BankInfo2> sortOptions) {
		this.sortOptions = sortOptions;
	}

	@Override
	public int getCount() {
		return sortOptions.size();
	}

	@Override
	public Object getItem(int position) {
		return sortOptions.get(position);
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
		((TextView) convertView.findViewById(R.id.filter_name)).setText(sortOptions.get(position).bankCode);
		convertView.findViewById(R.id.filter_count).setVisibility(View.GONE);
		return convertView;
	}
}
