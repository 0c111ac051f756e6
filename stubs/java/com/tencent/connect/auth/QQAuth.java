package com.tencent.connect.auth;

import android.content.Context;

/**
 * Stand-in for the Tencent open SDK's QQAuth: holds the QQ session that a sign-in through
 * {@code com.tencent.tauth.Tencent} opened (none until a test signs a user in); logout closes it.
 */
public class QQAuth {
    /** The open session; null while nobody is signed in. */
    public static QQToken session;

    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth();
    }

    public boolean isSessionValid() {
        return session != null;
    }

    public QQToken getQQToken() {
        return session;
    }

    public void logout(Context context) {
        session = null;
    }
}
