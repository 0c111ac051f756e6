/*
 * Looks up the label, hint and check-mark views of one choice row once, so ChoiceAdapter can
 * rebind a reused row without searching its view tree again.
 */
package com.zenbevio.secure.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbevio.secure.ui.ViewIds;

class ChoiceViewHolder {
	View rowView;
	TextView labelView;
	TextView hintView;
	ImageView checkView;

	public ChoiceViewHolder( View base ) {
		super();
		this.rowView = base;
		labelView = (TextView) base.findViewById( ViewIds.CHOICE_LABEL );
		hintView = (TextView) base.findViewById( ViewIds.CHOICE_HINT );
		checkView = (ImageView) base.findViewById( ViewIds.CHOICE_CHECK );
	}

}
