/*
 * Shows the given text to the user as a long-duration Android Toast in the given context.
 */
package com.brilavia.tools.log;

import android.content.Context;
import android.widget.Toast;

/**
 * show toast message
 */
public class ShowMessage {

	public static void show(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

}
