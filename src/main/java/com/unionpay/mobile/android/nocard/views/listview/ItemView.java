package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row: the label, an action icon (in list rows the delete control, shown
 * only when the row has an icon for it) and an indicator.
 */
final class ItemView extends LinearLayout {
	private TextView label = null;
	private ImageView action = null;

	ItemView(Context context, Drawable background, Drawable actionIcon, Drawable indicator) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		if (background != null) {
			setBackgroundDrawable(background);
		}

		label = new TextView(context);
		addView(label, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

		action = image(context, actionIcon);
		addView(action);
		addView(image(context, indicator));
	}

	private static ImageView image(Context context, Drawable d) {
		ImageView v = new ImageView(context);
		v.setImageDrawable(d);
		v.setVisibility(d == null ? View.GONE : View.VISIBLE);
		return v;
	}

	final void setLabel(String text) {
		label.setText(text);
	}

	final void setDeleteClickListener(View.OnClickListener l) {
		action.setOnClickListener(l);
	}

	final void setPosition(int position) {
		action.setTag(Integer.valueOf(position));
	}
}
