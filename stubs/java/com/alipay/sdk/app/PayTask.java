package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask (billing): no Alipay here. pay() answers in Alipay's result
 * format; the answer is unpaid (resultStatus 6001, the payer left the cashier) unless a test's own
 * call sets {@link #paid}, which makes it answer paid (resultStatus 9000).
 */
public class PayTask {
    /** Set by a test to have payments succeed; false (the default) = unpaid. */
    public static boolean paid;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        if (paid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
