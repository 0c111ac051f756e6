/*
 * Receives the Bitmap decoded by CommonThreadPool, on its worker thread.
 */
package com.brilavia.tools.downloadLogo;

import android.graphics.Bitmap;

public interface ImageCallBack {
	
	void imageLoaded(Bitmap bitmap);
	
}
