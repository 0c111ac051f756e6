package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;

/**
 * Stand-in for the UnionPay plug-in's pay screen (billing): nobody can pay here, so it closes at
 * once with "pay_result" = "cancel", or "success" when a test's own call set {@link UPPayAssistEx#paid}.
 */
public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", UPPayAssistEx.paid ? "success" : "cancel");
        setResult(RESULT_OK, data);
        finish();
    }
}
