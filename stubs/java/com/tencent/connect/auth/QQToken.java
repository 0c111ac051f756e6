package com.tencent.connect.auth;

/** Stand-in for the Tencent open SDK's QQToken: the session of a signed-in QQ user. */
public class QQToken {
    public final String appId;
    public final String openId;
    public final String accessToken;

    public QQToken(String appId, String openId) {
        this.appId = appId;
        this.openId = openId;
        this.accessToken = Integer.toHexString((appId + ":" + openId).hashCode());
    }
}
