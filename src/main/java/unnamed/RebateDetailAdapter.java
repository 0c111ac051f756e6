/*
 * Adapter for a paged list of commission records, built the same way as the invite adapter.
 * getCount caches the record count and adds one footer row while pageNow is below pageAll.
 * getItemViewType treats the position equal to that cached count as the footer. getView inflates
 * and tags a holder once per recycled view and then binds it. setData must be followed by a
 * getCount call, for example through notifyDataSetChanged, before positions are read.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldavio.www.R;
import com.soldavio.www.common.views.PointsLoopView;

/*
 *	title: 返利明细适配器
 */
public class RebateDetailAdapter extends BaseAdapter {
	
	private final int TYPE_ITEM = 0;
	private final int TYPE_FOOTER = 1;
	private final int TYPE_EXTRA =2;
	private Context context;
	private CommissionPage data;
	/**
	 * Record count set only by getCount; getRebateItem and getItemViewType read it.
	 */
	private int itemCount = 0;

	public RebateDetailAdapter(Context context, CommissionPage data){
		super();
		this.context = context;
		this.data = data;
	}
	
	/**
	 * Returns null for the footer position or for any position at or past the cached count.
	 */
	public CommissionRecord getRebateItem(int position){

		if(position < itemCount){
			return data.items.get(position);
		}

		return null;
	}
	
	public void setData(CommissionPage data){
		this.data = data;
	}

	@Override
	public int getCount(){
		int count = 0;
		
		if(data.items != null){
			this.itemCount = data.items.size();
			// An empty or null record list yields zero rows, with no footer.
			if(itemCount > 0){
				// 还有下一页时多出一行加载更多
				if(data.pageNow < data.pageAll){
					// For example, 10 records on page 1 of 2 give 11 rows, and row 10 holds the
					// loading footer.
					count = itemCount + 1;
				}else{
					count = itemCount;
				}
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position){

		return getRebateItem(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public int getItemViewType(int position){

		// This position exists only when getCount appended a footer.
		if(position == itemCount){
			return TYPE_FOOTER;
		}else{
			return TYPE_ITEM;
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent){

		int type = getItemViewType(position);
		
		if(convertView == null){
			switch(type){
			case TYPE_ITEM:
				convertView = LayoutInflater.from(context).inflate(
						R.layout.rebate_detail_item, null);
				// The row width is set to the screen width through the share library helper.
				convertView.setLayoutParams(new AbsListView.LayoutParams(
						cn.sharesdk.framework.utils.R.getScreenWidth(context), 
						AbsListView.LayoutParams.MATCH_PARENT));
				
				RebateItemHolder holder = new RebateItemHolder(this);
				holder.costTimeView = (TextView) convertView.
						findViewById(R.id.cost_time);
				holder.costMoneyView = (TextView) convertView.
						findViewById(R.id.cost_money);
				holder.rebateMoneyView = (TextView) convertView.
						findViewById(R.id.rebate_money);
				convertView.setTag(holder);
				
				break;

			case TYPE_FOOTER:
				convertView = LayoutInflater.from(context).inflate(
						R.layout.list_footer_more, null);
				
				RebateFooterHolder footerHolder = new RebateFooterHolder(this);
				footerHolder.loadingView = (PointsLoopView) convertView.
						findViewById(R.id.more);
				convertView.setTag(footerHolder);
				
				break;
			}
		}
		
		switch(type){
		case TYPE_ITEM:
			RebateItemHolder holder = (RebateItemHolder) convertView.getTag();
			holder.costTimeView.setText(getRebateItem(position).costTime);
			// Both amounts are shown with the yuan unit character appended.
			holder.costMoneyView.setText(getRebateItem(position).costMoney + "元");
			holder.rebateMoneyView.setText(getRebateItem(position).rebateMoney + "元");
			break;
			
		case TYPE_FOOTER:
			RebateFooterHolder footerHolder = (RebateFooterHolder) convertView.getTag();
			footerHolder.loadingView.setText("加载中");
			// The animation starts again on each bind of the footer.
			footerHolder.loadingView.startLoop();
			break;
		}
		return convertView;
	}
	
	@Override
	public int getViewTypeCount(){
		// Must match the two types returned by getItemViewType, or recycled views could fail the
		// holder casts.
		return 2;
	};
}
