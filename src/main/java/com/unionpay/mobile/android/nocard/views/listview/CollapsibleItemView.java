/*
 * A header row sits above a hidden list of the session's collapsible options. toggle() shows or
 * hides the list and reports the list view to the CollapsibleListener. When the list opens,
 * toggle() clears the header label; showTitle() writes an option's label back into the header. Row
 * selections from the inner ItemListView are passed on to the same listener, and the header must
 * exist before showTitle runs.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.unionpay.mobile.android.global.Dimens;
import com.unionpay.mobile.android.model.SessionData;
import com.unionpay.mobile.android.resource.ResourceLoader;
import com.unionpay.mobile.android.utils.DrawableUtils;

public final class CollapsibleItemView extends LinearLayout implements
		ItemListView.ItemListener {
	private ItemView header = null;
	private ItemListView listView = null;
	private SessionData item = null;
	private CollapsibleListener listener = null;

	public interface CollapsibleListener {
		void onHeaderClicked(View headerList);

		void onItemSelected(int position);
	}

	/**
	 * The item must have at least one collapsible option, because the header title is read from
	 * index 0 here.
	 */
	public CollapsibleItemView(Context context, SessionData item,
			CollapsibleListener listener) {
		super(context);
		this.item = item;
		this.listener = listener;

		ResourceLoader res = ResourceLoader.getInstance(context);
		Drawable background = DrawableUtils.selector(DrawableUtils.roundedBackground(true), DrawableUtils.roundedBackground(false));

		int size = Dimens.iconSize;
		res.getScaledDrawable(1017, size, size);
		Drawable bg1 = res.getDrawable(1012);

		setOrientation(VERTICAL);

		header = new ItemView(context, background, res.getDrawable(1032), bg1);
		// getId() below returns this id, so the whole view reports the header's hashCode-based id.
		header.setId(header.hashCode());
		showTitle(0);
		header.setOnClickListener(new CollapsibleHeaderClickListener(this));
		addView(header, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				Dimens.itemHeight));

		// The list view gets the same options list as the item, so later changes to that list
		// appear on the next refresh.
		listView = new ItemListView(context, this.item.collapsibleOptions, this);
		// With no background list, the rows' body drawable stays null whatever their type.
		listView.setBackgrounds(null);
		listView.populate();
		// The list starts collapsed, with only the header visible.
		listView.setVisibility(View.GONE);

		addView(listView);
	}

	/**
	 * A call with the list hidden makes it VISIBLE, passes the list view to onHeaderClicked and
	 * empties the header label. A call with the list shown hides it and leaves the label
	 * unchanged.
	 */
	final public void toggle() {
		if (listView != null) {
			int vis = (listView.getVisibility() == View.GONE ? View.VISIBLE
					: View.GONE);
			Log.e("uppay", "visible = " + vis);

			listView.setVisibility(vis);

			if (listener != null) {
				listener.onHeaderClicked(listView);
			}

			if (vis != View.GONE) {
				header.setLabel("");
			}
		}
	}

	@Override
	public void onItemSelected(int position) {
		if (listener != null) {
			listener.onItemSelected(position);
		}
	}

	@Override
	public void onItemDeleted(int position) {
	}

	/**
	 * The index must be within collapsibleOptions, or get() throws.
	 */
	final public void showTitle(int index) {
		String title = item.collapsibleOptions.get(index).getLabel();
		header.setLabel(title);
	}

	@Override
	public int getId() {
		return header.getId();
	}

}
