/*
 * Shows a payment page in a WebView, loaded from the intent's URL extra and titled from its title
 * extra, in a window sized to 99% of the display width and 95% of its height. A WebViewClient
 * keeps every navigation inside the WebView and updates shouldShowDialog from each new URL. The
 * back key either shows the confirmation dialog or calls onWebResult directly. onWebResult, also
 * reachable through the Web2Java bridge exposed as "demo", returns result code 4 and finishes.
 */
package com.soldavio.www.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soldavio.www.ConfirmOrderActivity;
import com.soldavio.www.R;

import desire.Web2Java;

import unnamed.AppConfig;
import unnamed.JsDialogChromeClient;
import unnamed.YeePayCancelClickListener;
import unnamed.YeePayConfirmClickListener;

@SuppressLint({"SetJavaScriptEnabled"})
public class YeePayWebDialog extends Activity implements Web2Java.OnWebResponse {
	private WebView webView;
	private Dialog dialog;
	private TextView titleView;
	private ProgressBar progressBar;
	private ProgressBar topProgressBar;
	// Starts as true, so leaving asks for confirmation until a navigation reaches a
	// finished-payment URL. onKeyDown reads this flag.
	boolean shouldShowDialog = true;

	public static Dialog getDialog(YeePayWebDialog activity) {
		return activity.dialog;
	}

	private void setupViews() {
		String orderId = getIntent().getStringExtra("com.soldavio.www.intent.extra.EXTRA_URL");
		String title = getIntent().getStringExtra("com.soldavio.www.intent.extra.EXTRA_TITLE");

		this.dialog = new Dialog(this, R.style.transparentDialog);
		this.dialog.setContentView(R.layout.dialog_alert);
		((Button) this.dialog.findViewById(R.id.left_button))
				.setOnClickListener(new YeePayCancelClickListener(this));
		((Button) this.dialog.findViewById(R.id.right_button))
				.setOnClickListener(new YeePayConfirmClickListener(this));

		this.dialog.setCanceledOnTouchOutside(false);

		this.titleView = ((TextView) findViewById(R.id.title));
		this.titleView.setText(title);

		this.webView = ((WebView) findViewById(R.id.deal_about_content));
		this.progressBar = ((ProgressBar) findViewById(R.id.progress));
		this.topProgressBar = ((ProgressBar) findViewById(R.id.topbar_progress));

		Web2Java web2Java = new Web2Java();
		web2Java.setOnWebResponse(this);

		this.webView.clearCache(true);

		this.webView.setWebChromeClient(new JsDialogChromeClient(
				this.progressBar, this.topProgressBar));

		this.webView.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// No leave confirmation once the payment has finished
				if ((url.contains("paymobile/query/pay/success"))
						|| (url.contains(AppConfig.webUrl + "/"))) {
					// The flag is set again on each navigation, so moving from a success page to
					// any other page turns the confirmation back on.
					YeePayWebDialog.this.shouldShowDialog = false;
				} else {
					YeePayWebDialog.this.shouldShowDialog = true;
				}

				// Loading the URL here and returning true keeps every navigation inside this
				// WebView.
				view.loadUrl(url);
				return true;
			}
		});
		WebSettings webSettings = this.webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBlockNetworkImage(false);
		webSettings.setUseWideViewPort(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setBuiltInZoomControls(false);

		this.webView.addJavascriptInterface(web2Java.getObj(), "demo");

		// Unlike the bank dialog, the extra is opened as a URL here rather than loaded as markup.
		this.webView.loadUrl(orderId);
	}

	@Override
	public void onWebResult() {
		// Returns result code 4 to the caller, with an intent addressed to ConfirmOrderActivity.
		setResult(4, new Intent(this, ConfirmOrderActivity.class));
		finish();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_popwin);

		Display display = ((WindowManager) getSystemService(WINDOW_SERVICE))
				.getDefaultDisplay();
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.height = (int) (display.getHeight() * 0.95D);
		params.width = (int) (display.getWidth() * 0.99D);
		getWindow().setAttributes(params);
		getWindow().setGravity(16);

		setupViews();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key asks for confirmation unless the payment has finished
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Example: after the page navigates to a URL containing the success path, the back key
			// skips the dialog and reports the result right away.
			if (this.shouldShowDialog) {
				this.dialog.show();
			} else {
				// Gives the caller the same result as a bridge response would, then finishes.
				onWebResult();
			}
			return true;
		}

		// All keys other than back get the default handling.
		return super.onKeyDown(keyCode, event);
	}
}
