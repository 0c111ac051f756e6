/*
 * Shows a bank payment page in a WebView inside an activity window sized to 99% of the display
 * width and 95% of its height. The page HTML comes from the intent's URL extra and is loaded as
 * data. A Web2Java bridge is exposed to the page's scripts as "demo", and this activity is its
 * response listener. When onWebResult runs, the activity returns result code 14 and finishes. The
 * back key and the top-bar back button both show a confirmation dialog wired to
 * ICBCCancelClickListener and ICBCConfirmClickListener.
 */
package com.soldavio.www.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soldavio.www.ConfirmOrderActivity;
import com.soldavio.www.R;

import desire.Web2Java;

import unnamed.ICBCCancelClickListener;
import unnamed.ICBCConfirmClickListener;
import unnamed.JsDialogChromeClient;

@SuppressLint({"SetJavaScriptEnabled"})
public class ICBCWebDialog extends Activity implements Web2Java.OnWebResponse {
    private WebView webView;
    private Dialog dialog;
    private View backButton;
    private TextView titleView;
    private ProgressBar progressBar;
    private ProgressBar topProgressBar;


    // Static accessor for the confirmation dialog. The anonymous back-button listener reaches the
    // dialog through it.
    public static Dialog getDialog(ICBCWebDialog activity) {
        return activity.dialog;
    }

    private void setupViews() {
        // This string is passed to loadDataWithBaseURL as the page's HTML markup, not opened as an
        // address.
        String orderId = getIntent().getStringExtra("com.soldavio.www.intent.extra.EXTRA_URL");

        this.dialog = new Dialog(this, R.style.transparentDialog);
        this.dialog.setContentView(R.layout.dialog_alert);

        ((Button) this.dialog.findViewById(R.id.left_button))
                .setOnClickListener(new ICBCCancelClickListener(this));
        ((Button) this.dialog.findViewById(R.id.right_button))
                .setOnClickListener(new ICBCConfirmClickListener(this));

        // The dialog can only be closed through its own buttons, not by touching outside it.
        this.dialog.setCanceledOnTouchOutside(false);

        this.titleView = (TextView) findViewById(R.id.title);
        this.titleView.setText("工行支付");

        this.backButton = findViewById(R.id.topbar_iv_back);
        this.backButton.setVisibility(View.VISIBLE);
        this.backButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                ICBCWebDialog.getDialog(ICBCWebDialog.this).show();
            }
        });
        this.webView = ((WebView) findViewById(R.id.deal_about_content));
        this.progressBar = ((ProgressBar) findViewById(R.id.progress));
        this.topProgressBar = ((ProgressBar) findViewById(R.id.topbar_progress));

        Web2Java web2Java = new Web2Java();
        web2Java.setOnWebResponse(this);

        // Passing true also deletes disk-cached files, so the page is not served from an earlier
        // cache.
        this.webView.clearCache(true);
        this.webView.setWebChromeClient(new JsDialogChromeClient(this
                .progressBar, this.topProgressBar));

        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBuiltInZoomControls(false);
        // Page scripts reach the bridge under the name "demo". Since this activity is the bridge's
        // response listener, the bridge can trigger onWebResult.
        this.webView.addJavascriptInterface(web2Java.getObj(), "demo");
        // A null base URL is used, and the markup is decoded as gbk.
        this.webView.loadDataWithBaseURL(null, orderId, "text/html", "gbk", null);
    }

    @Override
    public void onWebResult() {
        // Returns result code 14 to the caller, with an intent addressed to ConfirmOrderActivity.
        setResult(14, new Intent(this, ConfirmOrderActivity.class));
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_popwin);

        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE))
                .getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Example: a 1920 by 1080 display gives a window height of 1824 and a width of 1069, since
        // the cast truncates 1069.2.
        params.height = (int) (display.getHeight() * 0.95D);
        params.width = (int) (display.getWidth() * 0.99D);
        getWindow().setAttributes(params);
        getWindow().setGravity(16);

        setupViews();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key asks for confirmation before leaving the payment
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dialog.show();
            return true;
        }

        // All keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
