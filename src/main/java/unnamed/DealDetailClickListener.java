/*
 * Opens the album of the deal on the detail screen when the deal has an image list, and otherwise
 * shows a short toast instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.soldavio.www.DealDetailActivity;

public class DealDetailClickListener implements View.OnClickListener {
	final DealDetailActivity activity;

	public DealDetailClickListener(DealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (DealDetailActivity.getDeal(activity).imgs != null) {
			AppUtils.openDealAlbum(activity, DealDetailActivity.getDeal(activity));
		} else {
			AppUtils.showToastFor(activity, "该团购券无相册", Toast.LENGTH_SHORT);
		}
	}
}
