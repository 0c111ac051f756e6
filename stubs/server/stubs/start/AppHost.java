package stubs.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * 宿主(Robolectric)一侧的帮助：打开下一个界面、等待任务完成。
 * Android 15 的 LocalActivityManager 经过 SDK 沙箱的特性开关取 Context，Robolectric 中该路径为空，
 * 首页(ActivityGroup)的各标签页因此打不开；关掉这个开关即走普通 Activity 的路径，如同没有 SDK 沙箱的设备。
 */
public class AppHost {

	public static void allowActivityGroups() {
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
	}

	/** 让主线程和后台任务跑 millis 毫秒 */
	public static void idle(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		} while (System.currentTimeMillis() < end);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 等 from 打开下一个界面(最多10秒)，建好并返回它；没有则返回null */
	public static Activity next(Activity from) throws Exception {
		Intent intent = null;
		for (int i = 0; i < 500 && intent == null; i++) {
			idle(0);
			Thread.sleep(20);
			intent = shadowOf(from).getNextStartedActivity();
		}
		if (intent == null) {
			return null;
		}
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
