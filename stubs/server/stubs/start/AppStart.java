package stubs.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * 团购程序：启动商城接口替身，在Robolectric中打开StartActivity，选城市，进入首页，
 * 依次打开四个标签页(团购、附近、我的、更多)并打印每个界面。
 * mvn -q test-compile exec:java@app
 */
public class AppStart {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(AppScreen.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
