/*
 * Grid adapter for the share dialog that reads its count, items and each cell's name and icon from
 * the dialog's platform list. That list must already be filled when the grid first asks for its
 * count.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavio.www.R;

/*
 *	title: 分享面板平台表格适配器
 */
public class SharePlatformAdapter extends BaseAdapter {
	
	private ShareDialog dialog;
	
	public SharePlatformAdapter (ShareDialog dialog)
	{
		this.dialog = dialog;
	}

	public SharePlatform getPlatformItem(int position) {
		
		// The position indexes the dialog's list and must be below getCount.
		return dialog.getPlatforms().get(position);
	}

	@Override
	public int getCount() {
		return dialog.getPlatforms().size();
	}

	@Override
	public Object getItem(int position) {
		return getPlatformItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ImageView imageview = null;
		TextView nametext = null;
		// Recycled cells skip inflation only; both views are looked up again on each bind.
		if(convertView == null)
		{
			convertView = dialog.getLayoutInflater().inflate(
					R.layout.griditem_base_share, null);
		}

		nametext = (TextView) convertView.findViewById(R.id.share_name);
		nametext.setText(getPlatformItem(position).getName());

		imageview = (ImageView) convertView.findViewById(R.id.share_image);
		// Platforms without a mapped icon have a null drawable, which leaves the image empty.
		imageview.setImageDrawable(getPlatformItem(position).getIcon());
		
		return convertView;
	}

}
