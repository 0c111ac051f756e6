package com.soldavio.www;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.ApiUrls;
import unnamed.AppInstanceHolder;
import unnamed.AppUtils;
import unnamed.CancelCollectTask;
import unnamed.CollectDealTask;
import unnamed.DataCache;
import unnamed.DealDetailClickListener;
import unnamed.DealDetailLoadTask;
import unnamed.DealDetailRefreshListener;
import unnamed.ProductDetailResponse;
import unnamed.ProductInfo;
import unnamed.ShareDialog;

/**
 * 团购详情：图片、价格、倒计时、评价、图文详情、商家，收藏、分享、购买
 */
public class DealDetailActivity extends BaseActivity {
	private String dealId;
	private ProductInfo deal;
	private boolean detailLoaded = false;
	private PullToRefreshScrollView scrollView;
	private DealHeaderView headerView;
	private TextView buyerCountView, countDownView, descriptionView, ratingTextView, commentCountView, sellerView;
	private RatingBar ratingBar;
	private View commentRow, placeholderView, contentView, footerView;
	private CountDownTimer countDownTimer;

	public static String getDealId(DealDetailActivity activity) {
		return activity.dealId;
	}

	public static ProductInfo getDeal(DealDetailActivity activity) {
		return activity.deal;
	}

	public static void setDeal(DealDetailActivity activity, ProductInfo deal) {
		activity.deal = deal;
	}

	public static void setDetailLoaded(DealDetailActivity activity, boolean loaded) {
		activity.detailLoaded = loaded;
	}

	public static TextView getBuyerCountView(DealDetailActivity activity) {
		return activity.buyerCountView;
	}

	public static TextView getDescriptionView(DealDetailActivity activity) {
		return activity.descriptionView;
	}

	public static TextView getRatingTextView(DealDetailActivity activity) {
		return activity.ratingTextView;
	}

	public static TextView getCommentCountView(DealDetailActivity activity) {
		return activity.commentCountView;
	}

	public static TextView getCountDownView(DealDetailActivity activity) {
		return activity.countDownView;
	}

	public static CountDownTimer getCountDownTimer(DealDetailActivity activity) {
		return activity.countDownTimer;
	}

	public static void setCountDownTimer(DealDetailActivity activity, CountDownTimer timer) {
		activity.countDownTimer = timer;
	}

	public static DealHeaderView getDealHeaderView(DealDetailActivity activity) {
		return activity.headerView;
	}

	public static RatingBar getRatingBar(DealDetailActivity activity) {
		return activity.ratingBar;
	}

	public static View getCommentRow(DealDetailActivity activity) {
		return activity.commentRow;
	}

	public static View getPlaceholderView(DealDetailActivity activity) {
		return activity.placeholderView;
	}

	public static View getContentView(DealDetailActivity activity) {
		return activity.contentView;
	}

	public static View getFooterView(DealDetailActivity activity) {
		return activity.footerView;
	}

	/** 商家、购买须知、收藏状态、购买按钮 */
	public static void showDealInfo(DealDetailActivity activity) {
		ProductInfo deal = activity.deal;
		StringBuilder seller = new StringBuilder();
		if (deal.sellerName != null) {
			seller.append(deal.sellerName);
		}
		if (deal.sellerAddress != null) {
			seller.append("\n").append(deal.sellerAddress);
		}
		if (deal.sellerPhone != null) {
			seller.append("\n").append(deal.sellerPhone);
		}
		activity.sellerView.setText(seller.toString());
		setCollectButtonState(activity, deal.favorite != null && deal.favorite.booleanValue());
	}

	/** 加载结束，收起下拉刷新 */
	public static void onDetailShown(DealDetailActivity activity) {
		activity.scrollView.o();
	}

	public static void loadDetail(DealDetailActivity activity, String id, boolean refresh) {
		new DealDetailLoadTask(activity, activity, refresh).execute(id);
	}

	public static void setCollectButtonState(DealDetailActivity activity, boolean collected) {
		activity.titleHolder.favoriteView.setSelected(collected);
	}

	/** 缓存中的同一团购详情 */
	public ProductDetailResponse getCachedDetail(String id) {
		Object cached = DataCache.getInstance(this).get("DataCache.deal_detail");
		if (cached instanceof ProductDetailResponse && ((ProductDetailResponse) cached).product != null
				&& ((ProductDetailResponse) cached).product.id.equals(id)) {
			return (ProductDetailResponse) cached;
		}
		return null;
	}

	public void onDetailLoaded(boolean success, ProductDetailResponse response, String id) {
		if (success) {
			dealId = id;
			DataCache.getInstance(this).put("DataCache.deal_detail", response, true);
		}
	}

	/** 收藏变化，通知列表 */
	public void onCollectChanged(Boolean collected) {
		Intent intent = new Intent("com.soldavio.www.action.ACTION_CHANGE_COLLECTION");
		intent.putExtra("com.soldavio.www.intent.extra.EXTRA_COLLECTION_CHANGED", collected.booleanValue());
		intent.putExtra("com.soldavio.www.intent.extra.DEALID", deal.id);
		sendBroadcast(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.deal_detail);
		setTitleText(R.string.deal_detail_title);
		deal = (ProductInfo) getIntent().getSerializableExtra("com.soldavio.www.intent.extra.EXTRA_DEAL");
		dealId = getIntent().getStringExtra("com.soldavio.www.intent.extra.DEALID");
		if (dealId == null && deal != null) {
			dealId = deal.id;
		}
		titleHolder.favoriteView.setVisibility(View.VISIBLE);
		titleHolder.favoriteView.setOnClickListener(this);
		titleHolder.shareView.setVisibility(View.VISIBLE);
		titleHolder.shareView.setOnClickListener(this);

		scrollView = (PullToRefreshScrollView) findViewById(R.id.detail_scroll);
		scrollView.setOnRefreshListener(new DealDetailRefreshListener(this));
		headerView = new DealHeaderView(this);
		buyerCountView = (TextView) findViewById(R.id.detail_buyer_count);
		countDownView = (TextView) findViewById(R.id.detail_countdown);
		descriptionView = (TextView) findViewById(R.id.detail_description);
		ratingTextView = (TextView) findViewById(R.id.detail_rating_text);
		commentCountView = (TextView) findViewById(R.id.detail_comment_count);
		sellerView = (TextView) findViewById(R.id.detail_seller);
		ratingBar = (RatingBar) findViewById(R.id.detail_rating);
		commentRow = findViewById(R.id.detail_comment_row);
		placeholderView = findViewById(R.id.detail_placeholder);
		contentView = findViewById(R.id.detail_content);
		footerView = findViewById(R.id.detail_footer);
		findViewById(R.id.detail_image).setOnClickListener(new DealDetailClickListener(this));
		findViewById(R.id.detail_about).setOnClickListener(this);
		findViewById(R.id.detail_buy).setOnClickListener(this);
		if (deal != null) {
			headerView.setDeal(deal);
		}
		loadDetail(this, dealId, false);
	}

	@Override
	public void onClick(View v) {
		if (detailLoaded) {
			if (v == titleHolder.favoriteView) {
				toggleCollect();
			} else if (v == titleHolder.shareView) {
				new ShareDialog(this, deal).show();
			} else if (v.getId() == R.id.detail_about) {
				AppUtils.openDealAbout(this, deal, deal.id);
			} else if (v.getId() == R.id.detail_buy) {
				AppUtils.openSubmitOrder(this, deal);
			}
		}
		super.onClick(v);
	}

	/** 收藏/取消收藏(需要登录) */
	private void toggleCollect() {
		if (!AppInstanceHolder.hasInstance(this)) {
			showLoginPrompt();
			return;
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("id", deal.id));
		if (deal.favorite != null && deal.favorite.booleanValue()) {
			new CancelCollectTask(this).execute(params);
		} else {
			new CollectDealTask(this).execute(params);
		}
	}

	@Override
	protected void onDestroy() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * 详情头部：图片、名称、简介、现价、原价
	 */
	public static class DealHeaderView {
		private DealDetailActivity activity;
		private ImageView imageView;
		private TextView nameView, introView, priceView, valueView;

		DealHeaderView(DealDetailActivity activity) {
			this.activity = activity;
			imageView = (ImageView) activity.findViewById(R.id.detail_image);
			nameView = (TextView) activity.findViewById(R.id.detail_name);
			introView = (TextView) activity.findViewById(R.id.detail_intro);
			priceView = (TextView) activity.findViewById(R.id.detail_price);
			valueView = (TextView) activity.findViewById(R.id.detail_value);
		}

		public void setDeal(ProductInfo deal) {
			nameView.setText(deal.name);
			introView.setText(deal.intro);
			priceView.setText(AppUtils.stripTrailingZeros("" + deal.nowPrice) + "元");
			valueView.setText("原价" + AppUtils.stripTrailingZeros("" + deal.price) + "元");
			if (deal.img != null) {
				ImageLoader.getInstance().displayImage(ApiUrls.getInstance(activity).getImageUrl(deal.img), imageView);
			}
		}
	}
}
