package unnamed;

import android.view.View;
import android.widget.Toast;

import com.soldavio.www.DealDetailActivity;
import com.soldavio.www.DealDetailActivity$1;

public class DealDetailClickListener implements View.OnClickListener {
	final DealDetailActivity activity;

	private DealDetailClickListener(DealDetailActivity activity) {
		this.activity = activity;
	}

	public DealDetailClickListener(DealDetailActivity activity, DealDetailActivity$1 unused) {
		this(activity);
	}

	@Override
	public void onClick(View v) {
		if (DealDetailActivity.getDeal(activity).images != null) {
			AppUtils.openDealAlbum(activity, DealDetailActivity.getDeal(activity));
		} else {
			AppUtils.showToastFor(activity, "该团购券无相册", Toast.LENGTH_SHORT);
		}
	}
}
