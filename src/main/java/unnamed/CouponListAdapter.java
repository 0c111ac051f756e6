package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldavio.www.R;

/**
 * 我的券列表适配器
 * 
 */
public class CouponListAdapter extends BaseAdapter {
	private Context context;
	private CouponList data;

	public CouponListAdapter(Context context, CouponList data) {
		this.context = context;
		this.data = data;
	}

	public void setData(CouponList data) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.coupon_list_item, null);
		}
		Coupon coupon = data.items.get(position);
		((TextView) convertView.findViewById(R.id.coupon_item_name)).setText(coupon.product == null ? "" : coupon.product.name);
		((TextView) convertView.findViewById(R.id.coupon_item_number)).setText(AppConfig.shareDescription + "券号："
				+ AppUtils.spaceEveryThree(coupon.number));
		((TextView) convertView.findViewById(R.id.coupon_item_password)).setText("密码：" + coupon.password);
		((TextView) convertView.findViewById(R.id.coupon_item_date)).setText("有效期至："
				+ AppUtils.formatDashDate(AppUtil.toLong(coupon.periodDate, Long.valueOf(0L)) * 1000));
		return convertView;
	}
}
