/*
 * Lists past search strings with one extra footer row at the end, inflated from a separate layout.
 * Item rows reuse convertView and keep their TextView in a SearchHistoryHolder set as the view's
 * tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldavio.www.R;

import java.util.ArrayList;

public class SearchHistoryAdapter extends BaseAdapter {
	private final int TYPE_ITEM = 0;
	private final int TYPE_FOOTER = 1;
	private final int TYPE_HEADER = 2;

	private Context context;
	private ArrayList<String> history;

	public SearchHistoryAdapter(Context context, ArrayList<String> history) {
		this.context = context;
		this.history = history;
	}
	
	/**
	 * Only replaces the list reference; the shown rows change once notifyDataSetChanged is called.
	 */
	public void setHistory(ArrayList<String> history) {
		this.history = history;
	}

	@Override
	public int getCount() {
		// Always one row more than the history: 3 entries give 4 rows, with positions 0 to 2 for
		// entries and 3 for the footer.
		return 1 + history.size();
	}

	@Override
	public Object getItem(int position) {
		return history.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Two types keep footer and item views in separate reuse pools, so a convertView matches
		// its row's type.
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		int type = TYPE_ITEM;
		
		// The footer is the row whose position equals history.size().
		if (position == history.size()) {
			type = TYPE_FOOTER;
		}

		return type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		View view = convertView;
		
		if (view == null) {
			switch (type) {
			case TYPE_ITEM:
				// Inflated without a parent, so layout parameters on the layout's root are not
				// applied.
				view = LayoutInflater.from(context).inflate(
						R.layout.search_history_list_item, null);
				SearchHistoryHolder itemHolder = new SearchHistoryHolder(this);
				itemHolder.historyText = (TextView) view
						.findViewById(R.id.history);

				view.setTag(itemHolder);
				break;

			case TYPE_FOOTER:
				view = LayoutInflater.from(context).inflate(
						R.layout.clear_search_history_list_footer, null);
				break;

			case TYPE_HEADER:
				break;

			}
		}

		switch (type) {
		case TYPE_ITEM:
			// Text is set on every call because a reused view still shows its previous entry.
			SearchHistoryHolder holder = (SearchHistoryHolder) view
					.getTag();
			holder.historyText.setText(history.get(position));
			break;

		default:
			break;
		}

		return view;
	}
}
