/*
 * Grid adapter whose data is the activity's shared list of category names; each cell shows one
 * name in a text view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldavio.www.NearActivity;
import com.soldavio.www.R;

public class NearGridAdapter extends BaseAdapter{
	final NearActivity activity;
	private Context context;
	public NearGridAdapter(NearActivity activity, Context context) {
		this.activity=activity;
		this.context=context;
	}

	@Override
	public int getCount() {
		
		return NearActivity.getCatalogNames(activity).size();
	}

	@Override
	public Object getItem(int position) {
		
		return NearActivity.getCatalogNames(activity).get(position);
	}

	@Override
	public long getItemId(int position) {
		
		// Ids are just positions, so a cell's id changes if the list is rebuilt in another order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as it is, and only a null convertView inflates a new cell
		// layout; the text is set again either way.
		View viewgroup = convertView;
		if (viewgroup == null)
		{
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(
								      Context.LAYOUT_INFLATER_SERVICE);
			viewgroup = inflater.inflate(R.layout.deal_near_grid_item, null);
		}
		TextView tv = (TextView)viewgroup.findViewById(R.id.tv_grid_name);
		tv.setText((CharSequence)NearActivity.getCatalogNames(activity).get(position));
		return viewgroup;
	}
}
