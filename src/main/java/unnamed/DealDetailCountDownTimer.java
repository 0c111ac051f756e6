/*
 * Shows a deal's remaining time on the detail screen's countdown view and ticks once per interval.
 */
package unnamed;

import android.os.CountDownTimer;

import com.soldavio.www.DealDetailActivity;

class DealDetailCountDownTimer extends CountDownTimer {
	final DealDetailLoadTask owner;

	DealDetailCountDownTimer(DealDetailLoadTask owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onFinish() {
		DealDetailActivity.getCountDownView(owner.activity).setText(AppUtils.formatCountdown(-1L));
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Milliseconds are cut down to whole seconds, so 4999 ms shows as 4; onFinish passes -1
		// instead.
		DealDetailActivity.getCountDownView(owner.activity).setText(AppUtils.formatCountdown(millisUntilFinished / 1000L));
	}
}
