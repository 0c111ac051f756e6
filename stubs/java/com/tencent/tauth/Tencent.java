package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

import java.util.Collections;

/**
 * Stand-in for the Tencent open SDK's QQ sign-in (com.tencent.tauth.Tencent): there is no QQ here.
 * Signing in answers "not signed in" (an error to the listener) unless a test's own call sets a
 * user in {@link #userOpenId} (and {@link #userNickname}); then it answers that user's openid and
 * opens the session that {@link QQAuth} and {@code UserInfo} read.
 */
public class Tencent {
    /** The signed-in QQ user's openid; null (the default) means nobody is signed in. */
    public static String userOpenId;
    /** The nickname {@code UserInfo} answers for the signed-in user. */
    public static String userNickname;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void loginWithOEM(Activity activity, String scope, IUiListener listener,
            String registerChannel, String installChannel, String businessId) {
        if (userOpenId == null) {
            listener.onError(new UiError("未登录QQ"));
            return;
        }
        QQAuth.session = new QQToken(userOpenId);
        listener.onComplete(new JSONObject(Collections.singletonMap("openid", userOpenId)));
    }
}
