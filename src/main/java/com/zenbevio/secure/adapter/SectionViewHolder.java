/*
 * Caches the bank name, amount limit and status views of one bank row, so SectionedAdapter can
 * rebind reused rows without repeated lookups.
 */
package com.zenbevio.secure.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.ui.ViewIds;

class SectionViewHolder {
	public TextView titleView;
	public TextView amountView;
	public TextView statusView;

	public SectionViewHolder( View base ) {
		super();
		titleView = (TextView) base.findViewById( ViewIds.ROW_TITLE );
		amountView = (TextView) base.findViewById( ViewIds.ROW_AMOUNT );
		statusView = (TextView) base.findViewById( ViewIds.ROW_STATUS );
	}

}
