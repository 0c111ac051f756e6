/*
 * Animates a loading label by appending zero to three dots to the view's base text, one step per
 * run, and reposting itself on the view's handler after delayMillis.
 */
package unnamed;

import com.soldavio.www.common.views.PointsLoopView;

public class PointsLoopRunnable implements Runnable {

	private PointsLoopView loopView;
	 public PointsLoopRunnable(PointsLoopView next) {
		 this.loopView= next;
	}
	
	private String dots[] = new String[] { "", ".", "..", "..." };
	
	@Override
	public final void run() {
		// Wrapping before use keeps the index within 0 to 3 for the dots array.
		loopView.dotIndex %= 4;
		loopView.setText(loopView.baseText + dots[loopView.dotIndex]);
		loopView.dotIndex++;
		if (loopView.handler != null) {
			loopView.handler.postDelayed(loopView.loopRunnable, PointsLoopView.delayMillis);
		}
	}

}
