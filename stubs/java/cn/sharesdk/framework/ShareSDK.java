package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): no social network is reached from here.
 * It lists the platforms the app shows (ids and names as the app's icon switches use them) and
 * nobody is signed in to any of them unless a test's own call puts a nickname in {@link #accounts}
 * (platform name, e.g. "SinaWeibo", to nickname) before the platform is asked for its user.
 */
public class ShareSDK {
    /** Signed-in users per platform name; empty means "not signed in" everywhere. */
    public static final Map<String, String> accounts = new HashMap<String, String>();

    private static Platform[] platforms;

    public static void initSDK(Context context) {
        getPlatformList(context);
    }

    public static void stopSDK(Context context) {
        platforms = null;
    }

    public static Platform[] getPlatformList(Context context) {
        if (platforms == null) {
            Context app = context.getApplicationContext();
            platforms = new Platform[] {
                new Platform(app, 10, "Email"),
                new Platform(app, 20, "ShortMessage"),
                new Platform(app, 30, "QQ"),
                new Platform(app, 40, "QZone"),
                new Platform(app, 50, "SinaWeibo"),
                new Platform(app, 70, "WechatMoments"),
                new Platform(app, 80, "Wechat")
            };
        }
        return platforms;
    }
}
