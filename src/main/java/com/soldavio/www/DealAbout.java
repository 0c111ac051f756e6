/*
 * Shows one deal's details. A web page for the deal is fetched with its id and the session token,
 * and a buy bar shows the current price, the struck-through original price and a buy button.
 * onCreate reads the deal object and its id from the intent before setupViews runs, because
 * setupViews needs both. Without a deal object the bar keeps its layout state. Tapping buy hands
 * the deal to order submission.
 */
package com.soldavio.www;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AppConfig;
import unnamed.ApiManager;
import unnamed.AppUtils;
import unnamed.JsDialogChromeClient;
import unnamed.ProductInfo;

public class DealAbout extends BaseActivity implements Button.OnClickListener {
	private WebView web;
	private ProductInfo deal;
	private RelativeLayout buyLayout;
	private TextView priceView, valueView;
	private Button buyButton;
	private ProgressBar pg2, pg1;
	private String dealid;

	@SuppressLint("SetJavaScriptEnabled")
	private void setupViews(){
		pg1 = getTitleProgressBar();
		pg2=(ProgressBar) findViewById(R.id.progress);
		web = (WebView) findViewById(R.id.deal_about_content);
		web.setWebChromeClient(new JsDialogChromeClient(pg2,pg1));
		String url=
			  AppConfig.webUrl + "/api.php?r=/product/info&appcode=YOUR_APP_CODE&data-render=3g:content&id=" 
			  + dealid + "&token=" + ApiManager.getInstance(this).getSessionToken();
		web.loadUrl(url);
		web.getSettings().setJavaScriptEnabled(true);
		web.getSettings().setBlockNetworkImage(false);
		web.getSettings().setUseWideViewPort(true);
		web.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		web.getSettings().setBuiltInZoomControls(true);
		// Links open inside this WebView; returning true keeps the system from handing the URL to
		// another app.
		web.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		
		// Passing true also clears cached files on disk, not only memory.
		web.clearCache(true);
		buyLayout = (RelativeLayout) findViewById(R.id.buy_layout);
		priceView = (TextView) findViewById(R.id.price);
		valueView = (TextView) findViewById(R.id.value);
		buyButton = (Button) findViewById(R.id.buy);
		buyButton.setOnClickListener(this);
		updatePrice();
	}
	
	private void updatePrice() {
		if (deal != null) {
			updateBuyButton();
			priceView.setText(AppUtils.stripTrailingZeros(deal.nowPrice + ""));
			// setFlags replaces every paint flag, so anti-aliasing is passed along with
			// strike-through or it would be lost.
			valueView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			valueView.setText(AppUtils.stripTrailingZeros(deal.price + "") + "元");
			valueView.getPaint().setAntiAlias(true);
		}
	}

	/**
	 * Compares seconds since the epoch with beginTime, and the first matching case wins: with now
	 * 1000 and beginTime 1200 the button shows not started even if stock is zero. If no case
	 * matches, the button keeps its layout state.
	 */
	private void updateBuyButton() {
		long time = System.currentTimeMillis() / 1000l;
		if (time < deal.beginTime) {
			buyButton.setEnabled(false);
			buyButton.setText("未开始");
		} else if (deal.timeRemain < 1) {
			buyButton.setEnabled(false);
			buyButton.setText("已结束");
		} else if (deal.surplus < 1) {
			buyButton.setEnabled(false);
			buyButton.setText("卖光了");
		}
	}

	@Override
	protected void onActionBarItemClick(int position) {
		if (position == 4) {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == buyButton) {
			AppUtils.openSubmitOrder(this, deal);
		}
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this precedes
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.deal_about);
		setTitleText("本单详情");
		deal = (ProductInfo) getIntent().getSerializableExtra("com.soldavio.www.intent.extra.EXTRA_DEAL");
		dealid = getIntent().getStringExtra("com.soldavio.www.intent.extra.DEALID");
		setupViews();
	}
}
