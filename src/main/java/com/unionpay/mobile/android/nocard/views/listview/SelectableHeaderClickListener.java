package com.unionpay.mobile.android.nocard.views.listview;

import android.view.View;

final class SelectableHeaderClickListener implements View.OnClickListener {
	final SelectableItemView itemView;

	SelectableHeaderClickListener(SelectableItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public void onClick(View v) {
		itemView.toggleList();
	}
}
