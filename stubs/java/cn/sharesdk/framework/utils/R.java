package cn.sharesdk.framework.utils;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for ShareSDK's resource helper (cn.sharesdk.framework.utils.R): screen size, dip
 * conversion, string ids looked up by name (the platform names, see res/values/sharesdk.xml)
 * and the cache folder.
 */
public class R {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dipToPx(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStringRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static String getCachePath(Context context, String category) {
        return context.getCacheDir().getAbsolutePath() + File.separator;
    }
}
