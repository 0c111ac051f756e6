/*
 * Caches the title view of a section header row, so SectionedAdapter can rebind reused header
 * rows.
 */
package com.zenbevio.secure.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.ui.ViewIds;

class HeaderViewHolder {
	public TextView headerView;

	public HeaderViewHolder( View row ) {
		super();
		headerView = (TextView) row.findViewById( ViewIds.HEADER_TITLE );

	}

}
