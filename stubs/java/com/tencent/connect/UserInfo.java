package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.util.Collections;

/**
 * Stand-in for the Tencent open SDK's UserInfo: answers the nickname of the user a test signed in
 * ({@link Tencent#userOpenId}, {@link Tencent#userNickname}) for that user's session, else an error.
 */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (token == null || Tencent.userOpenId == null || !Tencent.userOpenId.equals(token.openId)) {
            listener.onError(new UiError("未登录QQ"));
            return;
        }
        listener.onComplete(new JSONObject(Collections.singletonMap("nickname", Tencent.userNickname)));
    }
}
