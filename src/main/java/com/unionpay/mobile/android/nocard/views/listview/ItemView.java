package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row: an icon, the label, a delete control (shown once it has a
 * listener) and an indicator.
 */
final class ItemView extends LinearLayout {
	private TextView label = null;
	private TextView delete = null;

	ItemView(Context context, Drawable background, Drawable icon, Drawable indicator) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		if (background != null) {
			setBackgroundDrawable(background);
		}

		addView(image(context, icon));

		label = new TextView(context);
		addView(label, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

		delete = new TextView(context);
		delete.setText("删除");
		delete.setVisibility(View.GONE);
		addView(delete);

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
		delete.setOnClickListener(l);
		delete.setVisibility(l == null ? View.GONE : View.VISIBLE);
	}

	final void setPosition(int position) {
		delete.setTag(Integer.valueOf(position));
	}
}
