package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for OnekeyShare's ShareCore: tells which platforms have user accounts that can be
 * authorized and asked for the user's info (QQ, QZone, SinaWeibo, Wechat; not Email, SMS, moments).
 */
public class ShareCore {
    private static final List<String> ACCOUNT_PLATFORMS = Arrays.asList("QQ", "QZone", "SinaWeibo", "Wechat");

    public static boolean canAuthorize(Context context, String platform) {
        return ACCOUNT_PLATFORMS.contains(platform);
    }

    public static boolean canGetUserInfo(Context context, String platform) {
        return ACCOUNT_PLATFORMS.contains(platform);
    }
}
