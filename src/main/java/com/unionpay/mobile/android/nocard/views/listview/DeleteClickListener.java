/*
 * Passes a delete tap to the owning ItemListView's listener, using the position stored as the
 * clicked view's tag.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
	final ItemListView.ItemAdapter itemAdapter;

	DeleteClickListener(ItemListView.ItemAdapter itemAdapter) {
		this.itemAdapter = itemAdapter;
	}

	@Override
	public void onClick(View v) {
		if (itemAdapter.listView.listener != null) {
			// The tag must be an Integer; a missing tag fails on unboxing with a
			// NullPointerException.
			final int position = (Integer) v.getTag();
			itemAdapter.listView.listener.onItemDeleted(position);
		}
	}
}
