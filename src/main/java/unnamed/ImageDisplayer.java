/*
 * Single-method contract taking a bitmap, its url and the ImageView it is shown in.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageDisplayer
{

	void display(Bitmap bitmap, String url, ImageView imgview);
}
