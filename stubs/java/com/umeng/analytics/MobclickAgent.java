package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the umeng analytics SDK (MobclickAgent): usage statistics are not collected here,
 * so the page start/end calls the screens make do nothing.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
