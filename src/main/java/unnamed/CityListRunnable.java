/*
 * Runnable that hides the given activity's float view when it runs, keeping the view's layout
 * space; a null view is skipped.
 */
package unnamed;

import android.view.View;

import com.soldavio.www.citylist.CityListActivity;

public class CityListRunnable implements Runnable{
    private CityListActivity activity;

	public CityListRunnable(CityListActivity activity){
		this.activity=activity;
	}
	@Override
	public void run() {
		if (activity.getFloatView() != null)
			activity.getFloatView().setVisibility(View.INVISIBLE);
	}

}
