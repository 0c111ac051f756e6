/*
 * A vertical LinearLayout draws Option rows by asking its inner BaseAdapter for one ItemView per
 * position and adding each one as a direct child. populate() creates the adapter and must come
 * before refresh(), which uses it. Row taps go through OuterClickListener and delete taps through
 * DeleteClickListener. Both reach the package-visible listener field and read the position tag
 * that getView sets.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.unionpay.mobile.android.global.Dimens;
import com.unionpay.mobile.android.model.Option;
import com.unionpay.mobile.android.utils.DrawableUtils;

import java.util.List;

public final class ItemListView extends LinearLayout {
	private static final int defaultHeight = Dimens.itemHeight;
	private Context context = null;
	private List<Option> items = null;
	private List<Drawable> backgrounds = null;
	private Drawable headerBackground = null;
	private Drawable footerBackground = null;
	/**
	 * -1 means the row height falls back to defaultHeight.
	 */
	private int height = -1;
	private ItemAdapter adapter = null;
	ItemListener listener = null;

	final class ItemAdapter extends BaseAdapter {
		// Owning list, reached by DeleteClickListener
		final ItemListView listView = ItemListView.this;

		private ItemAdapter() {
		}

		@Override
		public int getCount() {
			// A null or empty list both give a count of 0, so refresh adds no rows.
			return (items != null && items.size() > 0 ? items.size() : 0);
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			final ItemView item;

			// refresh passes a null parent, so this step only runs when a real AdapterView calls
			// in.
			if (parent != null) {
				parent.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			}

			if (convertView == null) {
				Drawable body = null;

				// Only type 0 rows take the first drawable from backgrounds as their body; other
				// types get none.
				int type = items.get(position).getType();
				if (type == 0) {
					body = (backgrounds != null ? backgrounds.get(0) : null);	
				}

				item = new ItemView(context, headerBackground, body, footerBackground);
				item.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

				view = item;

			} else {
				item = (ItemView) convertView;
				view = convertView;
			}

			// The click listeners read this tag, so it must always hold the row's current
			// position.
			view.setTag(Integer.valueOf(position));
			item.setLabel(items.get(position).getLabel());
			item.setDeleteClickListener(new DeleteClickListener(this));
			item.setPosition(position);

			return view;
		}
	}

	public interface ItemListener {
		public void onItemSelected(int position);
		public void onItemDeleted(int position);
	}

	public ItemListView(Context context, List<Option> items, ItemListener listener) {
		super(context);

		this.context = context;
		this.items = items;
		this.listener = listener;

		setOrientation(ItemListView.VERTICAL);
	}

	final public void refresh() {
		// Clearing first lets the list be rebuilt repeatedly, for example after an item is
		// removed, without duplicating rows.
		removeAllViews();

		int count = adapter.getCount();
		int h = (height == -1 ? defaultHeight : height);

		// One params object, using the resolved height, is shared by every row.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, h);
		for (int i = 0; i < count; ++i) {
			View view = adapter.getView(i, null, null);
			view.setOnClickListener(new OuterClickListener(this));
			addView(view, params);

			Drawable pressed = null, normal = null;
			// With 3 rows, row 0 gets corner argument 3, row 1 gets 0 and row 2 gets 12. A single
			// row instead gets the fully rounded pair. Each pair is a pressed and a normal
			// drawable.
			if (count == 1) {
				pressed = DrawableUtils.roundedBackground(true);
				normal = DrawableUtils.roundedBackground(false);
			} else {
				if (i == 0) {
					pressed = DrawableUtils.cornerBackground(-787971, 3);
					normal = DrawableUtils.cornerBackground(-12607521, 3);
				} else if (i == count - 1) {
					pressed = DrawableUtils.cornerBackground(-787971, 12);
					normal = DrawableUtils.cornerBackground(-12607521, 12);
				} else {
					pressed = DrawableUtils.cornerBackground(-787971, 0);
					normal = DrawableUtils.cornerBackground(-12607521, 0);
				}
			}

			view.setBackgroundDrawable(DrawableUtils.selector(pressed, normal));
		}
	}

	/**
	 * This does not rebuild the rows, so it has to be called before populate() or refresh() for
	 * the change to show.
	 */
	final public void setBackgrounds(List<Drawable> bg) {
		headerBackground = null;
		this.backgrounds = bg;
		footerBackground = null;
	}

	final public void populate() {
		// The adapter is created once; later calls reuse it and only rebuild the rows.
		if (adapter == null) {
			adapter = new ItemAdapter();
		}
		refresh();
	}
}
