/*
 * Adapter for a paged invite list whose rows are the page's entries plus, while more pages remain,
 * one trailing footer row. getCount recounts the entries into itemCount, and getItemViewType and
 * getInviteItem rely on that cached count. getView inflates each row type once, tags a holder onto
 * it, and then fills the holder on every bind. Because itemCount is refreshed only in getCount,
 * getCount must run after setData before positions are typed or read.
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

public class InviteFriendAdapter extends BaseAdapter {

	private final int TYPE_ITEM = 0;
	private final int TYPE_FOOTER = 1;
	private final int TYPE_EXTRA = 2;
	private Context context;
	private DistributorPage data;
	/**
	 * Entry count as last seen by getCount; positions at or beyond it are not entries.
	 */
	private int itemCount = 0;

	public InviteFriendAdapter(Context context, DistributorPage data) {
		super();
		this.context = context;
		this.data = data;
	}

	/**
	 * Returns null for the footer position or any position past the last count, so callers must
	 * check the row type first.
	 */
	public Distributor getInviteItem(int position) {

		if (position < itemCount) {
			return data.items.get(position);
		}

		return null;
	}

	public void setData(DistributorPage data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		int count = 0;

		if (data.items != null) {
			this.itemCount = data.items.size();
			// An empty or null entry list gives zero rows, so no footer shows even if more pages
			// exist.
			if (itemCount > 0) {
				// 还有下一页时多出一行加载更多
				if (data.pageNow < data.pageAll) {
					// For example, 20 entries with pageNow 1 and pageAll 3 give 21 rows, and row
					// 20 is the footer.
					count = itemCount + 1;
				} else {
					count = itemCount;
				}
			}
		}

		return count;
	}

	@Override
	public Object getItem(int position) {

		return getInviteItem(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public int getItemViewType(int position) {

		// The slot just past the last entry exists only when getCount added a footer.
		if (position == itemCount) {
			return TYPE_FOOTER;
		} else {
			return TYPE_ITEM;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		int type = getItemViewType(position);

		if (convertView == null) {
			switch (type) {
			case TYPE_ITEM:

				convertView = LayoutInflater.from(context).inflate(
						R.layout.invite_friend_item, null);
				// The row is sized to the full screen width through the share library's helper.
				convertView.setLayoutParams(new AbsListView.LayoutParams(
						cn.sharesdk.framework.utils.R.getScreenWidth(context),
						AbsListView.LayoutParams.MATCH_PARENT));

				InviteFriendHolder holder = new InviteFriendHolder(this);
				holder.phoneView = (TextView) convertView
						.findViewById(R.id.invite_friend_phone);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.invite_friend_time);
				holder.roleView = (TextView) convertView
						.findViewById(R.id.invite_friend_role);
				holder.moneyView = (TextView) convertView
						.findViewById(R.id.invite_friend_money);
				convertView.setTag(holder);

				break;

			case TYPE_FOOTER:
				convertView = LayoutInflater.from(context).inflate(
						R.layout.list_footer_more, null);

				InviteFooterHolder footerHolder = new InviteFooterHolder(this);
				footerHolder.loadingView = (PointsLoopView) convertView
						.findViewById(R.id.more);
				convertView.setTag(footerHolder);

				break;
			}
		}

		switch (type) {
		case TYPE_ITEM:
			
			InviteFriendHolder holder = (InviteFriendHolder) convertView.getTag();
			// Numbers longer than ten characters show their first seven characters and then four
			// asterisks. Null or shorter numbers show a no-number message instead.
			if (getInviteItem(position).phone != null && getInviteItem(position).phone.length() > 10){
				holder.phoneView.setText(getInviteItem(position).phone.substring(0, 7) + "****");
			}else {
				holder.phoneView.setText("暂无手机号");
			}
			holder.timeView.setText(getInviteItem(position).time);
			holder.roleView.setText(getInviteItem(position).role);
			// The amount is shown with the yuan unit character appended.
			holder.moneyView.setText(getInviteItem(position).money + "元");
			
			break;

		case TYPE_FOOTER:

			InviteFooterHolder footerHolder = (InviteFooterHolder) convertView.getTag();
			// Each time the footer is bound, its loading animation is restarted.
			footerHolder.loadingView.setText("加载中");
			footerHolder.loadingView.startLoop();

			break;
		}

		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		// The two view types keep recycled footer and item views apart, so the tag casts in
		// getView match.
		return 2;
	};

}
