package com.brilavia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestDemoActivityTest {

	@Test
	public void payWithNoGatewayReachableEndsInNetworkErrorDialog() throws Exception {
		// Binding port 0 gets a free port. Closing it leaves a port where connections are refused
		// at once.
		ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
		int closedPort = socket.getLocalPort();
		socket.close();
		DemoTestSupport.reset("http://127.0.0.1:" + closedPort + "/payment");
		TestDemoActivity demo = Robolectric.buildActivity(TestDemoActivity.class).setup().get();
		assertTrue(DemoTestSupport.screen(demo).contains("快钱支付"));

		demo.findViewById(R.id.qmoneybut).performClick();

		// A refused connection ends in this dialog, not a timeout.
		assertEquals("网络连接错误，请稍候重新尝试\n确定\n", DemoTestSupport.waitForDialog());
	}
}
