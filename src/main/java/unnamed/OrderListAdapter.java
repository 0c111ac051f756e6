package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldavio.www.R;

/**
 * 我的订单列表适配器
 * 
 */
public class OrderListAdapter extends BaseAdapter {
	private Context context;
	private OrderPage data;

	public OrderListAdapter(Context context, OrderPage data) {
		this.context = context;
		this.data = data;
	}

	public void setData(OrderPage data) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.order_list_item, null);
		}
		Order order = data.items.get(position);
		((TextView) convertView.findViewById(R.id.order_item_name)).setText(order.product == null ? "" : order.product.name);
		((TextView) convertView.findViewById(R.id.order_item_price)).setText("数量：" + order.productNum + "  总价：￥"
				+ AppUtils.stripTrailingZeros(order.totalPrice));
		((TextView) convertView.findViewById(R.id.order_item_time)).setText("下单时间："
				+ AppUtils.formatDashDate(AppUtil.toLong(order.buyTime, Long.valueOf(0L)) * 1000));
		// 已付金额大于0即为已付款
		((TextView) convertView.findViewById(R.id.order_item_status)).setText(AppUtil.toDouble(order.payMoney,
				Double.valueOf(0D)) > 0 ? "已付款" : "未付款");
		return convertView;
	}
}
