package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldavio.www.R;

/**
 * 我的抽奖列表适配器
 * 
 */
public class PrizeListAdapter extends BaseAdapter {
	private Context context;
	private PrizeData data;

	public PrizeListAdapter(Context context, PrizeData data) {
		this.context = context;
		this.data = data;
	}

	public void setData(PrizeData data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.items.size();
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
			convertView = LayoutInflater.from(context).inflate(R.layout.prize_list_item, null);
		}
		Ticket ticket = data.items.get(position);
		((TextView) convertView.findViewById(R.id.prize_item_name)).setText(ticket.flag);
		((TextView) convertView.findViewById(R.id.prize_item_number)).setText("抽奖号码：" + ticket.number);
		((TextView) convertView.findViewById(R.id.prize_item_time)).setText("结束时间："
				+ AppUtils.formatDashDate(AppUtil.toLong(ticket.overTime, Long.valueOf(0L)) * 1000));
		return convertView;
	}
}
