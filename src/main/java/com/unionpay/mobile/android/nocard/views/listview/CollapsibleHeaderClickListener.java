package com.unionpay.mobile.android.nocard.views.listview;

import android.view.View;

final class CollapsibleHeaderClickListener implements View.OnClickListener {
	final CollapsibleItemView itemView;

	CollapsibleHeaderClickListener(CollapsibleItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public void onClick(View v) {
		itemView.toggle();
	}
}
