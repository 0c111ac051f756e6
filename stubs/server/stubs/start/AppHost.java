package stubs.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.TextView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.soldavio.www.LoginActivity;
import com.soldavio.www.R;
import com.soldavio.www.StartActivity;
import com.soldavio.www.TTtuangouApplication;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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

	/** 让主线程和后台任务跑，最多 millis 毫秒；没有后台任务、主线程也无事可做时提前返回 */
	public static void idle(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		int quiet = 0;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
			boolean busy = tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty() || !shadowOf(Looper.getMainLooper()).isIdle();
			quiet = busy ? 0 : quiet + 1;
		} while (System.currentTimeMillis() < end && quiet < 5);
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

	/** 已选城市北京时从启动页开始(取令牌)，返回打开的首页 MainTabActivityb，等它的任务完成 */
	public static Activity startHome() throws Exception {
		TTtuangouApplication app = (TTtuangouApplication) RuntimeEnvironment.getApplication();
		app.setMyCityId("1");
		app.setMyCityName("北京");
		Activity home = next(Robolectric.buildActivity(StartActivity.class).setup().get());
		idle(1000);
		return home;
	}

	/** 关闭的界面把结果交回打开它的界面(宿主不会自己交回) */
	public static void returnResult(Activity closed, Activity opener) throws InterruptedException {
		assertTrue(closed.isFinishing());
		shadowOf(opener).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
		idle(1000);
	}

	/** 首页当前标签页里的界面(团购、附近、我的、更多) */
	public static Activity currentTab(Activity home) {
		return ((ActivityGroup) home).getLocalActivityManager().getCurrentActivity();
	}

	/** 在登录界面输入账号密码(种子数据的用户，如 demo/demo1234)并登录，等登录界面关闭 */
	public static void logIn(String name, String password) throws Exception {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((TextView) login.findViewById(R.id.edit_username)).setText(name);
		((TextView) login.findViewById(R.id.edit_password)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		for (int i = 0; i < 500 && !login.isFinishing(); i++) {
			idle(20);
		}
		if (!login.isFinishing()) {
			throw new IllegalStateException("登录没有完成: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		}
	}
}
