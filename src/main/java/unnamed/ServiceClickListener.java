package unnamed;

import android.view.View;

import com.soldavio.www.MoreActivity;

/*
 *	title: 更多页面“意见反馈”点击
 */
public class ServiceClickListener implements View.OnClickListener {
	final MoreActivity activity;

	public ServiceClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.openFeedBack(activity);
	}
}
