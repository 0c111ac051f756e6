package unnamed;

import android.content.Context;

/**
 * 当前登录用户：内存中的实例，没有时从本地账号表读取
 */
public class AppInstanceHolder {
	private static UserInfo2 instance;

	public static UserInfo2 getInstance(Context context) {
		if (instance == null)
			instance = ApiManager.getInstance(context).loadAccount();
		return instance;
	}

	public static boolean hasInstance(Context context) {
		return getInstance(context) != null;
	}

	public static void setInstance(UserInfo2 user) {
		instance = user;
	}

	public static void clearInstance() {
		instance = null;
	}
}
