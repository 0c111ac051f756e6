/*
 * Displays the web page whose URL and title arrive as intent extras, keeping link clicks inside
 * the page and letting the back key step back through its history first. A missing URL or title
 * becomes an empty string.
 */
package com.soldavio.www;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import unnamed.JsDialogChromeClient;

public class GeneralWebView extends BaseActivity {
	private WebView webView;
	private String url;
	private String title;
	private ProgressBar pg2, pg1;

	@SuppressLint("SetJavaScriptEnabled") 
	private void initWebView() {
		pg1 = getTitleProgressBar();
		pg2 = (ProgressBar) findViewById(R.id.progress);
		webView = (WebView) findViewById(R.id.webview);
		webView.setWebChromeClient(new JsDialogChromeClient(pg2, pg1));
		webView.getSettings().setJavaScriptEnabled(true);//可使用javascript
		webView.getSettings().setBlockNetworkImage(false);//不阻止网络图片的载入
		webView.getSettings().setUseWideViewPort(true);//使用宽视口
		webView.setWebViewClient(new WebViewClient() {//设置不用系统浏览器打开，直接显示在当前webview
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

		});
		webView.loadUrl(url == null ? "" : url);
	}

	@Override
	protected void onActionBarItemClick(int position) {
		if (position == 4) {
			finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initWebView needs both the URL and the layout, so both are set up before it.
		super.onCreate(savedInstanceState);
		url = getIntent().getStringExtra("com.soldavio.www.intent.extra.EXTRA_URL");
		title = getIntent().getStringExtra("com.soldavio.www.intent.extra.EXTRA_TITLE");
		super.setContentLayout(R.layout.pay_help);
		super.setTitleText(title == null ? "" : title);//设置标题
		initWebView();					   //初始化webview

	}

	@Override
	//返回键时先在网页内后退
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed only while the page has history; otherwise it goes to the
		// default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	};
}
