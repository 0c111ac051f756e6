/*
 * Shows a drop-down with two lists: category groups on one side and the children of the chosen
 * group on the other. The groups are a copy of the application's category list, and style 1 drops
 * the "countdown" entry from that copy. Tapping a group that has children swaps the child list.
 * Tapping a group without children, or tapping any child, reports the pick to the listener and
 * dismisses the popup. The three selected* fields carry state between the click handlers and
 * toggle. setListener must be called before any tap, toggle or dismiss, because the listener is
 * used without a null check.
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

public class CategoryFilterPopup extends PopupWindow {
	private ListView groupList;
	private ListView childList;
	ArrayList<Category> groups;
	ArrayList<Category> children;
	CategoryListAdapter groupAdapter;
	ChildCategoryAdapter childAdapter;
	CategoryFilterListener listener;
	/**
	 * Index of the group whose children are shown; becomes -1 when showChildren finds no children.
	 */
	int selectedGroup = 0;
	/**
	 * Despite its name, this holds the index of the group last committed; toggle highlights and
	 * reopens on it.
	 */
	int selectedChild = 0;
	/**
	 * Id of the last chosen child, passed to the child adapter so it can mark that row.
	 */
	String selectedValue = "0";

	public CategoryFilterPopup(Activity activity, int style) {
		super(activity);
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View holder = inflater.inflate(R.layout.category_filter_layout, null);
		groupList = (ListView) holder.findViewById(R.id.group_list);
		groupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				// Re-tapping the group already shown does nothing; after selectedGroup becomes -1,
				// every tap passes this check.
				if (position != selectedGroup) {
					if (groups.get(position).children != null
							&& groups.get(position).children.size() > 0) {
						selectedGroup = position;
						children = groups.get(position).children;
						childAdapter.setItems(children);
						childAdapter.setSelectedId(selectedValue);
						groupAdapter.setSelectedPosition(selectedGroup);
						childAdapter.notifyDataSetChanged();
						groupAdapter.notifyDataSetChanged();
					} else {
						selectedValue = "0";
						// Stores the group index, not a child index, so toggle reopens on this
						// group.
						selectedChild = position;
						listener.onFilterSelected(groups.get(position).name,
								groups.get(position).id);
						dismiss();
					}
				}
			}
		});
		// ArrayList.clone is a shallow copy, so removing an entry here leaves the application's
		// list intact while the Category objects stay shared.
		groups = (ArrayList<Category>) ((TTtuangouApplication) activity.getApplication()).getCategories().clone();
		if (style == 1) {
			// ArrayList.remove(Object) drops the first element that Category.equals matches with
			// this probe.
			groups.remove(new Category("countdown", null, null));
		}
		groupAdapter = new CategoryListAdapter(activity, groups, selectedChild, style);
		groupList.setAdapter(groupAdapter);
		childList = (ListView) holder.findViewById(R.id.child_list);
		childList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				// Recorded before reporting so that reopening the popup marks this child.
				selectedValue = children.get(position).id;
				selectedChild = selectedGroup;
				// Row 0 is reported under the enclosing group's name but with its own id.
				if (position == 0) {
					listener.onFilterSelected(groups.get(selectedGroup).name,
							children.get(position).id);
				} else {
					listener.onFilterSelected(children.get(position).name,
							children.get(position).id);
				}
				dismiss();
			}
		});
		// Starts empty; filled by a group tap or by showChildren in toggle.
		children = new ArrayList<Category>();
		childAdapter = new ChildCategoryAdapter(
				activity, children, selectedValue, style);
		childList.setAdapter(childAdapter);
		setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				listener.onVisibilityChanged(View.GONE);
			}
		});
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Caps the popup at 60% of screen height, e.g. 1920 px gives 1152.
		int maxHeight = (int) (dm.heightPixels * 0.6);
		setContentView(holder);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(maxHeight);
		setFocusable(true);
		setOutsideTouchable(true);
		// A fully transparent background (color value 0).
		setBackgroundDrawable(new ColorDrawable(0));
		setAnimationStyle(R.style.push_no);
		update();
	}

	/**
	 * Fills the child list for the group at position; a group with no or null children clears the
	 * list and sets selectedGroup to -1.
	 */
	private void showChildren(int position) {
		if (groups.get(position).children != null && groups.get(position).children.size() > 0) {
			selectedGroup = position;
			children = groups.get(position).children;
			childAdapter.setItems(children);
			childAdapter.setSelectedId(selectedValue);
			childAdapter.notifyDataSetChanged();
		} else {
			selectedGroup = -1;
			childAdapter.setItems(new ArrayList<Category>());
			childAdapter.notifyDataSetChanged();
		}
	}

	public void setSelectedChild(int position) {
		selectedChild = position;
	}

	/**
	 * Opens or closes the popup. Before showing, it re-highlights and scrolls to the committed
	 * group and refills its children. Closing goes through dismiss, whose listener reports GONE.
	 */
	public void toggle(View anchor) {
		if (!isShowing()) {
			groupAdapter.setSelectedPosition(selectedChild);
			groupAdapter.notifyDataSetChanged();
			groupList.setSelection(selectedChild);
			showChildren(selectedChild);
			showAsDropDown(anchor);
			listener.onVisibilityChanged(View.VISIBLE);
		} else {
			dismiss();
		}
	}

	public void setListener(CategoryFilterListener listener) {
		this.listener = listener;
	}

	public void setSelectedValue(String selectedValue) {
		this.selectedValue = selectedValue;
	}

	public void setSelectedGroup(int selectedGroup) {
		this.selectedGroup = selectedGroup;
	}

}
