package unnamed;

import android.widget.PopupWindow;

import com.soldavio.www.CateDealActivity;
import com.soldavio.www.R;

/*
 *	title: 分类、距离、排序弹出菜单关闭时恢复标题栏背景
 */
public class CateDealDismissListener implements PopupWindow.OnDismissListener {
	final CateDealActivity activity;

	public CateDealDismissListener(CateDealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.findViewById(R.id.topbar_rl).setBackgroundResource(R.color.back_blue);
	}
}
