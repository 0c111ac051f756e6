/*
 * Reports a row tap to the list's listener as onItemSelected, using the row's Integer position
 * tag; nothing happens when no listener is set.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.view.View;

final class OuterClickListener implements View.OnClickListener {
	final ItemListView itemListView;

	OuterClickListener(ItemListView itemListView) {
		this.itemListView = itemListView;
	}

	@Override
	public void onClick(View v) {
		if (itemListView.listener != null) {
			final int position = (Integer) v.getTag();
			itemListView.listener.onItemSelected(position);
		}
	}
}
