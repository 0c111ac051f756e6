/*
 * Shows a two-list drop-down over the application's area groups and their child options. The list
 * is used directly, not copied. Tapping a group with children shows those children. Tapping a
 * group without children reports its name, "0" and its id, then dismisses. Tapping a child reports
 * a name, a value and the group id, then dismisses. Unlike the category popup, re-tapping the
 * shown group is handled again. selectedChild holds the committed group index, which toggle uses
 * to reopen. setListener must be called first, because the listener is used without a null check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.soldavio.www.R;
import com.soldavio.www.TTtuangouApplication;

import java.util.ArrayList;

public class SubCategoryFilterPopup extends PopupWindow {
	private ListView groupList;
	private ListView childList;
	ArrayList<FilterGroup> groups;
	ArrayList<ProductSpec> children;
	SubCategoryAdapter groupAdapter;
	ChildOptionAdapter childAdapter;
	SubCategoryFilterListener listener;
	int selectedGroup = 0;
	int selectedChild = 0;
	String selectedValue = "0";

	public SubCategoryFilterPopup(Activity activity) {
		// The second argument is the AttributeSet, passed as null.
		super(activity, null);
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View holder = inflater.inflate(R.layout.category_filter_layout, null);
		groupList = (ListView) holder.findViewById(R.id.group_list);
		groupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
					if (groups.get(position).children != null
							&& groups.get(position).children.size() > 0) {
						// selectedChild and selectedGroup both take this index, so later child
						// taps read the same group for both name and id.
						selectedChild = position;
						children = groups.get(position).children;
						childAdapter.setChildOptions(children);
						childAdapter.setSelectedId(selectedValue);
						selectedGroup = position;
						groupAdapter.setSelectedPosition(selectedGroup);
						groupAdapter.notifyDataSetChanged();
						childAdapter.notifyDataSetChanged();
					} else {
						selectedValue = "0";
						selectedChild = position;
						listener.onFilterSelected(groups.get(position).name, "0", groups.get(position).id);
						dismiss();
					}
			}
		});
		// Holds the application's own list; changes to it show up here.
		groups = ((TTtuangouApplication) activity.getApplication()).getArea().groups;
		groupAdapter = new SubCategoryAdapter(activity, groups, selectedChild);
		groupList.setAdapter(groupAdapter);
		childList = (ListView) holder.findViewById(R.id.child_list);
		childList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				// Row 0 stands for the whole group: its name, "0" and the group id. On the paths
				// that fill the child list, selectedChild and selectedGroup name the same group.
				if (position == 0) {
					listener.onFilterSelected(groups.get(selectedChild).name,
							"0", groups.get(selectedGroup).id);
				} else {
					listener.onFilterSelected(children.get(position).name,
							children.get(position).id, groups.get(selectedGroup).id);
				}
				// Recorded after reporting so that reopening the popup marks this option.
				selectedValue = children.get(position).id;
				selectedChild = selectedGroup;
				dismiss();
			}
		});
		children = new ArrayList<ProductSpec>();
		childAdapter = new ChildOptionAdapter(activity, children, selectedValue);
		childList.setAdapter(childAdapter);
		setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				listener.onVisibilityChanged(View.GONE);
			}
		});
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int maxHeight = (int) (dm.heightPixels * 0.6);
		setContentView(holder);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(maxHeight);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0));
		setAnimationStyle(R.style.push_no);
		update();
	}

	/**
	 * Fills the child list for the group at position; with no or null children it clears the list
	 * and sets selectedGroup to -1.
	 */
	private void showChildren(int position) {
		if (groups.get(position).children != null && groups.get(position).children.size() > 0) {
			selectedGroup = position;
			children = groups.get(position).children;
			childAdapter.setChildOptions(children);
			childAdapter.setSelectedId(selectedValue);
			childAdapter.notifyDataSetChanged();
		} else {
			selectedGroup = -1;
			childAdapter.setChildOptions(new ArrayList<ProductSpec>());
			childAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Opens on the committed group with its children filled, or dismisses if already showing;
	 * unlike the category popup, it does not scroll the group list.
	 */
	public void toggle(View anchor) {
		if (!isShowing()) {
			groupAdapter.setSelectedPosition(selectedChild);
			groupAdapter.notifyDataSetChanged();
			showChildren(selectedChild);
			showAsDropDown(anchor);
			listener.onVisibilityChanged(View.VISIBLE);
		} else {
			dismiss();
		}
	}

	public void setListener(SubCategoryFilterListener listener) {
		this.listener = listener;
	}

}
