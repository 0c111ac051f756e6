/*
 * A header row sits above a hidden list of the session's selectable options, and the chosen
 * option's index is kept in the shared SessionData.selectedIndex. While collapsed, the header
 * shows the selected option's label, and while expanded it shows nothing. Picking a row stores its
 * index, collapses the list and relabels the header. removeItem() deletes an option, moves
 * selectedIndex so it still points at the same option where possible, and then redraws the rows.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.unionpay.mobile.android.global.Dimens;
import com.unionpay.mobile.android.model.SessionData;
import com.unionpay.mobile.android.resource.ResourceLoader;
import com.unionpay.mobile.android.utils.DrawableUtils;

import java.util.ArrayList;

public final class SelectableItemView extends LinearLayout implements
		ItemListView.ItemListener {
	private ItemView header = null;
	private ItemListView listView = null;
	private SessionData item = null;
	private SelectionListener listener = null;

	public interface SelectionListener {
		void onItemSelected(int position);
	}

	public SelectableItemView(Context context, SessionData item,
			SelectionListener listener) {
		super(context);
		this.item = item;
		this.listener = listener;

		ResourceLoader res = ResourceLoader.getInstance(context);
		Drawable background = DrawableUtils.selector(DrawableUtils.roundedBackground(true),
				DrawableUtils.roundedBackground(false));

		int size = Dimens.iconSize;
		res.getScaledDrawable(1017, size, size);
		Drawable bg1 = res.getDrawable(1012);

		setOrientation(VERTICAL);

		// Building the view always resets the selection to the first option, so the list must not
		// be empty.
		this.item.selectedIndex = 0;
		header = new ItemView(context, background, res.getDrawable(1032), bg1);
		header.setLabel(this.item.selectableOptions.get(0).getLabel());
		header.setOnClickListener(new SelectableHeaderClickListener(this));
		addView(header, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				Dimens.headerHeight));

		listView = new ItemListView(context, this.item.selectableOptions, this);

		// A one-element list makes type 0 rows use this scaled drawable as their body.
		ArrayList<Drawable> bg = new ArrayList<Drawable>();
		bg.add(res.getScaledDrawable(1017, size, size));
		listView.setBackgrounds(bg);
		listView.populate();
		listView.setVisibility(View.GONE);

		addView(listView);
	}

	final void toggleList() {
		if (listView != null) {
			int vis = (listView.getVisibility() == View.GONE ? View.VISIBLE
					: View.GONE);

			listView.setVisibility(vis);

			if (vis == View.GONE) {
				header.setLabel(item.selectableOptions.get(item.selectedIndex).getLabel());
			} else {
				header.setLabel("");
			}
		}
	}

	public final  void toggle() {
		toggleList();
	}

	@Override
	public void onItemSelected(int position) {
		item.selectedIndex = position;
		toggleList();

		header.setLabel(item.selectableOptions.get(position).getLabel());
	}
	
	@Override
	public void onItemDeleted(int position) {
		if (listener != null) {
			listener.onItemSelected(position);
		}
	}


	/**
	 * Example: options A, B, C, D with C selected at index 2. Removing 0 leaves B, C, D and sets
	 * the index to 1, still C. Removing the selected position resets the index to 0. Emptying the
	 * list sets it to -1.
	 */
	final public void removeItem(int position) {
		if (item.selectableOptions != null && position < item.selectableOptions.size()) {
			item.selectableOptions.remove(position);
		}

		if (item.selectableOptions != null && item.selectableOptions.size() > 0) {
			if (position == item.selectedIndex) {
				item.selectedIndex = 0;
			} else if (position < item.selectedIndex) {
				item.selectedIndex--;
			}
		} else {
			item.selectedIndex = -1;
		}
		// The rows are rebuilt so their position tags match the shifted indices.
		listView.refresh();
	}
}
