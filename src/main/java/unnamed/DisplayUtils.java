package unnamed;

import android.view.View;

/*
 *	title: 尺寸换算工具
 */
public class DisplayUtils {

	public static int dpToPx(View view, int dp) {
		float density = view.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}
}
