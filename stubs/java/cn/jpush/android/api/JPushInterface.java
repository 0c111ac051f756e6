package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush client SDK (JPushInterface): there is no push server here, so no message
 * ever arrives; the stand-in only keeps whether push was stopped or resumed, and names the
 * broadcast action and extra that JPush uses when a notification is opened.
 */
public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean stopped;

    public static void init(Context context) {
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }
}
