package com.tencent.tauth;

/** Stand-in for the Tencent open SDK's UiError: why a QQ request failed. */
public class UiError {
    public String errorDetail;

    public UiError(String errorDetail) {
        this.errorDetail = errorDetail;
    }
}
