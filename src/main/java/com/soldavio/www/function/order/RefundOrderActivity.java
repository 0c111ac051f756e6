/*
 * Shows the refund request page for one order inside a WebView. The URL carries the order id from
 * the launching intent and the current session token. JavaScript is enabled, and a RefundBack
 * built with this activity is exposed to page scripts under the name "demo".
 */
package com.soldavio.www.function.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;

import desire.RefundBack;

import unnamed.AppConfig;
import unnamed.ApiManager;
import unnamed.JsDialogChromeClient;

public class RefundOrderActivity extends BaseActivity {

    private WebView mWebView;
    private ProgressBar mProgressBarA, mProgressBarB;
    private String orderId;

    /**
     * Public wrapper around finish() for code that holds this activity, such as the RefundBack
     * built with it in onCreate.
     */
    public void closeActivity() {
        finish();
    }

    @Override
    protected void onActionBarItemClick(int id) {
        // Only an id equal to the back keycode closes the screen. All other ids are ignored.
        if (id == KeyEvent.KEYCODE_BACK) {
            finish();
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.refund_order);

        setTitleText(getString(R.string.request_refund));

        // If the extra is missing, orderId is null and the concatenated URL reads "oid=null".
        orderId = getIntent().getStringExtra("com.soldavio.www.intent.extra.ORDER");

        mWebView = (WebView) findViewById(R.id.webview);

        mProgressBarB = getTitleProgressBar();
        mProgressBarA = (ProgressBar) findViewById(R.id.progress);

        // Clearing the cache makes the refund page load fresh instead of from earlier responses.
        mWebView.clearCache(true);
        mWebView.setWebChromeClient(new JsDialogChromeClient(mProgressBarA, mProgressBarB));
        // Loading the URL here and returning true keeps every link navigation inside this WebView.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        WebSettings webSttings = mWebView.getSettings();
        webSttings.setJavaScriptEnabled(true);
        webSttings.setBlockNetworkImage(false);
        webSttings.setUseWideViewPort(true);
        webSttings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 设置出现缩放工具
        webSttings.setBuiltInZoomControls(true);

        RefundBack hid = new RefundBack(this);
        mWebView.addJavascriptInterface(hid.getObj(), "demo");

        // The URL is built as webUrl + "/index.php?mod=refund" plus the app code, the order id and
        // the session token, in that order.
        String urlString = AppConfig.webUrl + "/index.php?mod=refund&appcode=YOUR_APP_CODE&oid=" + orderId
                + "&token=" + ApiManager.getInstance(this).getSessionToken();

        mWebView.loadUrl(urlString);
    }
}
