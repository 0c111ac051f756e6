package com.unionpay;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the UnionPay plug-in's UPPayAssistEx (billing): opens the pay screen given (the
 * stand-in {@code com.unionpay.uppay.PayActivity}), which returns its
 * "pay_result" to the calling screen: unpaid ("cancel") unless a test's own call sets {@link #paid}.
 */
public class UPPayAssistEx {
    /** Set by a test to have payments succeed; false (the default) = unpaid. */
    public static boolean paid;

    public static final int REQUEST_CODE = 10;

    public static void startPayByJAR(Activity activity, Class<?> payActivity, String spId,
            String sysProvider, String tradeNumber, String mode) {
        activity.startActivityForResult(new Intent(activity, payActivity), REQUEST_CODE);
    }
}
