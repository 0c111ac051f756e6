package com.soldavio.www.function.seller;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;

import unnamed.ApiUrls;
import unnamed.EvaluationList;
import unnamed.ItemListAdapter;
import unnamed.ReviewListAdapter;
import unnamed.Seller;
import unnamed.SellerDetailLoadTask;

/**
 * 商家详情：商家信息和它的团购
 */
public class SellerDetailActivity extends BaseActivity {
	private Seller seller;
	private ImageView imageView;
	private TextView nameView, addressView, phoneView, infoView;
	private RatingBar ratingBar;
	private ViewGroup productsLayout, commentsLayout;

	public static Seller getSeller(SellerDetailActivity activity) {
		return activity.seller;
	}

	public static void setSeller(SellerDetailActivity activity, Seller seller) {
		activity.seller = seller;
	}

	/** 商家信息 */
	public static void refreshHeader(SellerDetailActivity activity) {
		Seller seller = activity.seller;
		activity.setTitleText(seller.sellerName);
		activity.nameView.setText(seller.sellerName);
		activity.addressView.setText(seller.sellerAddress);
		activity.phoneView.setText(seller.sellerPhone);
		StringBuilder info = new StringBuilder();
		if (seller.priceAvg != null) {
			info.append("人均：").append(seller.priceAvg).append("元  ");
		}
		if (seller.tradeTime != null) {
			info.append("营业时间：").append(seller.tradeTime);
		}
		activity.infoView.setText(info.toString());
		activity.ratingBar.setRating(seller.commentScore);
		if (seller.img != null) {
			ImageLoader.getInstance().displayImage(ApiUrls.getInstance(activity).getImageUrl(seller.img), activity.imageView);
		}
	}

	/** 商家的团购，点击打开详情；商家的评价 */
	public static void refreshProducts(SellerDetailActivity activity) {
		((TextView) activity.findViewById(R.id.seller_comments_title)).setText(
				String.format(activity.getString(R.string.deal_csr_number), activity.seller.commentNums));
		activity.commentsLayout.removeAllViews();
		if (activity.seller.comments != null) {
			EvaluationList comments = new EvaluationList();
			comments.items.addAll(activity.seller.comments);
			ReviewListAdapter reviews = new ReviewListAdapter(activity, comments);
			for (int i = 0; i < reviews.getCount(); i++) {
				activity.commentsLayout.addView(reviews.getView(i, null, activity.commentsLayout));
			}
		}
		activity.productsLayout.removeAllViews();
		if (activity.seller.products == null) {
			return;
		}
		ItemListAdapter adapter = new ItemListAdapter(activity, activity.seller.products);
		for (int i = 0; i < adapter.getCount(); i++) {
			activity.productsLayout.addView(adapter.getView(i, null, activity.productsLayout));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.seller_detail);
		seller = (Seller) getIntent().getSerializableExtra("com.soldavio.www.intent.extra.EXTRA_SELLER");
		imageView = (ImageView) findViewById(R.id.seller_image);
		nameView = (TextView) findViewById(R.id.seller_name);
		addressView = (TextView) findViewById(R.id.seller_address);
		phoneView = (TextView) findViewById(R.id.seller_phone);
		infoView = (TextView) findViewById(R.id.seller_info);
		ratingBar = (RatingBar) findViewById(R.id.seller_rating);
		productsLayout = (ViewGroup) findViewById(R.id.seller_products);
		commentsLayout = (ViewGroup) findViewById(R.id.seller_comments);
		refreshHeader(this);
		new SellerDetailLoadTask(this, this).execute();
	}
}
