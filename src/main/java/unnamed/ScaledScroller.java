/*
 * Scroller that multiplies every requested scroll duration by a factor that can be changed between
 * scrolls.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 按比例调整滚动动画时长，默认为1倍，设为2倍则动画时长为预设的两倍
 */
public class ScaledScroller extends Scroller {
	private double scaleFactor = 1;

	public ScaledScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	public void setScaleFactor(double scaleFactor) {
		this.scaleFactor = scaleFactor;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// Example: a factor of 2.5 turns 200 ms into 500 ms. The int cast truncates any fraction.
		super.startScroll(startX, startY, dx, dy, (int) (duration * scaleFactor));
	}
}
