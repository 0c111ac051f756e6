package stubs.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * 开始程序：在Robolectric中运行参数指定的界面类(AppScreen：团购程序；PayDemoScreen：快捷支付SDK的Demo)，
 * 它启动替身服务，打开界面并打印。mvn -q test-compile exec:java@app 或 exec:java@demo
 */
public class ScreenStart {

	public static void main(String[] args) throws ClassNotFoundException {
		Result result = JUnitCore.runClasses(Class.forName(args[0]));
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
