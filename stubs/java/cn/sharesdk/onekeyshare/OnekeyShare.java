package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's OnekeyShare (the share dialog): no social network is reached from here.
 * It keeps what the app asked to share in {@link #params} and, on show, remembers itself in
 * {@link #lastShown} so that a test can read what would have been shared.
 */
public class OnekeyShare {
    public static OnekeyShare lastShown;

    public final HashMap<String, Object> params = new HashMap<String, Object>();

    public void setNotification(int icon, String title) {
        params.put("notifyIcon", icon);
        params.put("notifyTitle", title);
    }

    public void setAddress(String address) {
        params.put("address", address);
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setFilePath(String filePath) {
        params.put("filePath", filePath);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setTheme(OnekeyShareTheme theme) {
        params.put("theme", theme);
    }

    public void setDialogMode() {
        params.put("dialogMode", true);
    }

    public void setLatitude(float latitude) {
        params.put("latitude", latitude);
    }

    public void setLongitude(float longitude) {
        params.put("longitude", longitude);
    }

    public void setSilent(boolean silent) {
        params.put("silent", silent);
    }

    public void setPlatform(String platform) {
        params.put("platform", platform);
    }

    public void show(Context context) {
        lastShown = this;
    }
}
