package com.tencent.connect.auth;

/** Stand-in for the Tencent open SDK's QQToken: the session of a signed-in QQ user. */
public class QQToken {
    public final String openId;

    public QQToken(String openId) {
        this.openId = openId;
    }
}
