package cn.sharesdk.framework;

import android.content.Context;

/** Stand-in for ShareSDK's CustomPlatform: a platform an app adds itself (none is added here). */
public abstract class CustomPlatform extends Platform {

    protected CustomPlatform(Context context, int id, String name) {
        super(context, id, name);
    }
}
