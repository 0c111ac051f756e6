package stubs.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.TestDemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubs.gateway.GatewayServer;

/**
 * PayDemoStart运行的界面：Demo界面和点"快钱支付"后SDK打开的界面
 */
@RunWith(RobolectricTestRunner.class)
public class PayDemoScreen {

	@Test
	public void show() throws Exception {
		GatewayServer gateway = GatewayServer.start();
		FusionField.mGatewayUrl = gateway.url();
		System.out.println("网关替身: " + gateway.url());
		Activity demo = Robolectric.buildActivity(TestDemoActivity.class).setup().get();
		System.out.println("==== TestDemoActivity ====");
		System.out.print(ScreenText.of(demo.getWindow().getDecorView()));

		demo.findViewById(com.brilavia.ui.R.id.qmoneybut).performClick();
		Intent next = null;
		for (int i = 0; i < 500 && next == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			next = Shadows.shadowOf(demo).getNextStartedActivity();
		}
		if (next != null) {
			Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
			System.out.println("==== " + screen.getClass().getSimpleName() + " ====");
			System.out.print(ScreenText.of(screen.getWindow().getDecorView()));
		}
		gateway.stop();
	}
}
