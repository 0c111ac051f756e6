/*
 * Grid adapter for the invitation screen whose count, items and each cell's name and icon are read
 * from the activity's getPlatforms on every call. No copy is kept, so the grid reflects that list
 * whenever it is redrawn.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavio.www.R;
import com.soldavio.www.function.share.ShareInvitationActivity;

/*
 *	title: 邀请分享表格适配器
 */
public class ShareInvitationGridAdapter extends BaseAdapter {
	
	private ShareInvitationActivity activity;
	
	public ShareInvitationGridAdapter (ShareInvitationActivity fragment)
	{
		activity = fragment;
	}

	public SharePlatform getShareItem(int position) {
		
		// The position indexes the activity's list directly and must be below getCount.
		return (SharePlatform) activity.getPlatforms().get(position);
	}

	@Override
	public int getCount() {
		return activity.getPlatforms().size();
	}

	@Override
	public Object getItem(int position) {
		return getShareItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ImageView imageview = null;
		TextView nametext = null;
		// Only inflation is skipped for recycled cells; no holder is tagged, so both views are
		// looked up again on every bind.
		if(convertView == null)
		{
			convertView = activity.getLayoutInflater().inflate(
					R.layout.griditem_share_invita, null);
		}

		nametext = (TextView) convertView.findViewById(R.id.share_name);
		nametext.setText(getShareItem(position).getName());

		imageview = (ImageView) convertView.findViewById(R.id.share_image);
		// A null icon leaves the cell with no image.
		imageview.setImageDrawable(getShareItem(position).getIcon());
		
		return convertView;
	}

}
