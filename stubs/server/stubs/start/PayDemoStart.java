package stubs.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * 快捷支付SDK的Demo：启动网关替身，在Robolectric中打开TestDemoActivity，打印界面，
 * 再点"快钱支付"，打印SDK打开的下一个界面。
 * mvn -q test-compile exec:java@demo
 */
public class PayDemoStart {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(PayDemoScreen.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
