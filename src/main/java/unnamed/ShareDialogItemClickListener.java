/*
 * Grid click handler that shares non-silently through the platform at the tapped position in the
 * dialog's list, then closes the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/*
 *	title: 自定义分享面板项目点击事件侦听器
 */
class ShareDialogItemClickListener implements AdapterView.OnItemClickListener {
	
	final ShareDialog dialog;
	
	ShareDialogItemClickListener(ShareDialog dialog)
	{
		super();
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		dialog.share(false, dialog.platforms.get(position).getPlatformName());
		dialog.dismiss();
	}
}
