/*
 * Drop-down popup listing the application's sort options. Picking one reports its code and name
 * through the SortListener and closes the popup. An option named "location" is reported, with
 * needLocation true, only when the app holds both coordinates; otherwise a wait toast is shown and
 * nothing is reported. toggle reports VISIBLE when it shows the popup, and every dismissal reports
 * GONE, so setCallback must be called before the popup is shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.TTtuangouApplication;

import java.util.ArrayList;

/*
 *	title: 分类排序条目弹出Popup
 */
public class SortPopup extends PopupWindow {
	
	private ListView sortList;
	private SortAdapter adapter;
	/**
	 * Read once from the application in the constructor; click positions index it directly.
	 */
	ArrayList<BankInfo2> options;
	
	/**
	 * Used without a null check on clicks, on show and on dismiss.
	 */
	SortListener callback;
	
	TTtuangouApplication app;
	
	public SortPopup (final Activity activity)
	{
		super(activity, null);
		
		app = (TTtuangouApplication) activity.getApplication();
		
		LayoutInflater inflater 
			= (LayoutInflater) activity.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
		
		View root = inflater.inflate(R.layout.popup_sort, null);
		sortList = (ListView) root.findViewById(R.id.sortlist);
		sortList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View arg1,
					int position, long arg3) {
				
				if(options.get(position).bankName.equals("location"))
				{					
					if(app.getLatitude() != null && app.getLongitude() != null)
					{
						callback.onSortChosen(options.get(position).bankCode, 
								options.get(position).bankName, true);
					}
					else
					{
						// The dismiss that follows still fires the dismiss listener, so GONE is
						// reported even though nothing was chosen.
						AppUtils.showToastFor(activity, "正在获取位置信息，请稍后重试", Toast.LENGTH_SHORT);
						SortPopup.this.dismiss();
						return;
					}
				}
				else
				{
					callback.onSortChosen(options.get(position).bankCode, 
							options.get(position).bankName, false);
				}
				SortPopup.this.dismiss();
			}
			
		});
		this.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				callback.onVisibilityChanged(View.GONE);
			}
			
		});
		
		// Assigned after the click listener is set up, which only reads the field when a click
		// happens.
		options = ((TTtuangouApplication) activity.getApplication()).getSortTypes();

		adapter = new SortAdapter(activity, options);
		sortList.setAdapter(adapter);
		
		DisplayMetrics outMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		int height = outMetrics.heightPixels;

		this.setContentView(root);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// More than 8 options caps the height at half the screen; for example, a 1920-pixel-tall
		// screen gives 960.
		if(options.size() > 8) this.setHeight((int) (height * 0.5));
		else this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		// A transparent background, together with focusable and outside-touchable, lets outside
		// taps close the popup.
		this.setBackgroundDrawable(new ColorDrawable(0));
		this.setAnimationStyle(R.style.push_no);
		this.update();
	}
	
	/**
	 * Hides the popup if it is showing, or otherwise shows it below anchor and reports VISIBLE.
	 */
	public void toggle(View anchor)
	{
		if(this.isShowing()) 
		{
			this.dismiss();
		}
		else
		{
			this.showAsDropDown(anchor);
			callback.onVisibilityChanged(View.VISIBLE);
		}
	}
	
	public void setCallback(SortListener callback)
	{
		this.callback = callback;
	}
	
}
