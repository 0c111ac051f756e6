package com.soldavio.www.function.album;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;

import java.util.ArrayList;

import unnamed.AlbumPageChangeListener;
import unnamed.AlbumPagerAdapter;
import unnamed.ApiUrls;
import unnamed.ProductInfo;

/**
 * 团购相册：左右翻看团购图片
 */
public class DealAlbumActivity extends BaseActivity {
	private TextView pageIndicator;
	private ArrayList<String> imageUrls = new ArrayList<String>();
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;

	public static TextView getPageIndicator(DealAlbumActivity activity) {
		return activity.pageIndicator;
	}

	public static ArrayList<String> getImageUrls(DealAlbumActivity activity) {
		return activity.imageUrls;
	}

	public static ImageLoader getImageLoader(DealAlbumActivity activity) {
		return activity.imageLoader;
	}

	public static DisplayImageOptions getDisplayOptions(DealAlbumActivity activity) {
		return activity.displayOptions;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.deal_album);
		ProductInfo deal = (ProductInfo) getIntent().getSerializableExtra("com.soldavio.www.intent.extra.EXTRA_DEAL");
		setTitleText(deal.name);
		if (deal.imgs != null) {
			for (String img : deal.imgs) {
				imageUrls.add(ApiUrls.getInstance(this).getImageUrl(img));
			}
		}
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).build();
		pageIndicator = (TextView) findViewById(R.id.album_indicator);
		pageIndicator.setText((imageUrls.isEmpty() ? 0 : 1) + "/" + imageUrls.size());
		ViewPager pager = (ViewPager) findViewById(R.id.album_pager);
		pager.setAdapter(new AlbumPagerAdapter(this, imageUrls));
		pager.setOnPageChangeListener(new AlbumPageChangeListener(this));
	}
}
