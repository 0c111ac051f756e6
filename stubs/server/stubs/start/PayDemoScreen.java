package stubs.start;

import android.app.Activity;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.TestDemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.gateway.GatewayServer;

/**
 * exec:java@demo运行的界面：Demo界面和点"快钱支付"后SDK打开的界面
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
		Activity screen = AppHost.next(demo);
		if (screen != null) {
			System.out.println("==== " + screen.getClass().getSimpleName() + " ====");
			System.out.print(ScreenText.of(screen.getWindow().getDecorView()));
		}
		gateway.stop();
	}
}
