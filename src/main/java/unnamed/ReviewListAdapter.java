package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.soldavio.www.R;

/*
 *	title: 团购评价列表适配器，长评价点击后展开
 */
public class ReviewListAdapter extends BaseAdapter {
	private Context context;
	private EvaluationList data;

	public ReviewListAdapter(Context context, EvaluationList data) {
		this.context = context;
		this.data = data;
	}

	public void setItems(EvaluationList data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		if (data == null || data.items == null) {
			return 0;
		}
		return data.items.size();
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
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_review, null);
		}
		Comment comment = data.items.get(position);

		((TextView) convertView.findViewById(R.id.review_user)).setText(comment.userName);
		((RatingBar) convertView.findViewById(R.id.review_score)).setRating(comment.score);
		((TextView) convertView.findViewById(R.id.review_time)).setText(
				AppUtils.formatDashDate(comment.timestampUpdate * 1000));
		// 超过140字的评价默认只显示前140字
		TextView content = (TextView) convertView.findViewById(R.id.review_content);
		if (comment.content.length() > 140 && !comment.expanded) {
			content.setText(comment.content.substring(0, 140) + "...");
		} else {
			content.setText(comment.content);
		}
		TextView reply = (TextView) convertView.findViewById(R.id.review_reply);
		if (comment.reply != null && comment.reply.length() > 0) {
			reply.setText("商家回复：" + comment.reply);
			reply.setVisibility(View.VISIBLE);
		} else {
			reply.setVisibility(View.GONE);
		}
		return convertView;
	}
}
