package stubs.start;

import android.app.Activity;
import android.widget.ListView;

import com.soldavio.www.R;
import com.soldavio.www.StartActivity;
import com.soldavio.www.TTtuangouApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.shop.ShopApp;

/**
 * exec:java@app运行的界面：启动页 → 城市列表 → 选第一个城市 → 首页的四个标签页
 */
@RunWith(RobolectricTestRunner.class)
public class AppScreen {

	@Test
	public void show() throws Exception {
		System.out.println("商城接口替身: " + ShopApp.use());
		AppHost.allowActivityGroups();
		Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		Activity cities = AppHost.next(start);
		System.out.println("令牌: " + ((TTtuangouApplication) start.getApplication()).getCachedKey());
		AppHost.idle(1000);
		print(cities);

		ListView list = (ListView) cities.findViewById(R.id.citylist_list);
		list.performItemClick(null, 2, 0);
		Activity home = AppHost.next(cities);
		AppHost.idle(2000);
		print(home);
		for (int tab : new int[] {R.id.nearby, R.id.mine, R.id.settings}) {
			home.findViewById(tab).performClick();
			AppHost.idle(2000);
			print(home);
		}
	}

	private static void print(Activity screen) {
		System.out.println("==== " + screen.getClass().getSimpleName() + " ====");
		System.out.print(ScreenText.of(screen.getWindow().getDecorView()));
	}
}
