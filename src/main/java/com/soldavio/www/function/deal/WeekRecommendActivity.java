package com.soldavio.www.function.deal;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soldavio.www.BaseActivity;
import com.soldavio.www.GeneralWebView;
import com.soldavio.www.R;
import com.soldavio.www.common.views.AutoScrollViewPager;
import com.soldavio.www.common.views.RecommendView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdvertLoadTask;
import unnamed.ApiUrls;
import unnamed.AppUtils;
import unnamed.BannerData;
import unnamed.Category;
import unnamed.CategoryLoadTask;
import unnamed.DataCache;
import unnamed.HotRecommendTask;
import unnamed.ItemListAdapter;
import unnamed.PaymentItem;
import unnamed.ProductListResponse;
import unnamed.RecyclingPagerAdapter;
import unnamed.WeekRecommendReceiver;

/**
 * 首页(团购标签)：广告、热门分类、热门团购、推荐
 */
public class WeekRecommendActivity extends BaseActivity {
	private SwipeRefreshLayout refreshLayout;
	private AutoScrollViewPager bannerPager;
	private BannerAdapter bannerAdapter = new BannerAdapter();
	private ViewPager categoryGrid;
	private List<Category> categories = new ArrayList<Category>();
	private ViewGroup hotContainer;
	private RecommendView recommendView;
	private WeekRecommendReceiver cityReceiver;
	// 三个加载任务是否已结束
	private boolean advertLoaded = true, categoryLoaded = true, hotLoaded = true;
	// 分类翻页指示
	public PagerHolder pagerHolder;

	public static Object readCache(WeekRecommendActivity activity, String key) {
		return DataCache.getInstance(activity).get(key);
	}

	public static void writeCache(WeekRecommendActivity activity, boolean forced, Object data, String key) {
		DataCache.getInstance(activity).put(key, data, forced);
	}

	public static void setAdvertLoading(WeekRecommendActivity activity, boolean loaded) {
		activity.advertLoaded = loaded;
	}

	public static void setCategoryLoading(WeekRecommendActivity activity, boolean loaded) {
		activity.categoryLoaded = loaded;
	}

	public static void setHotLoading(WeekRecommendActivity activity, boolean loaded) {
		activity.hotLoaded = loaded;
	}

	/** 三个任务都结束后停止刷新 */
	public static void finishLoading(WeekRecommendActivity activity) {
		if (activity.advertLoaded && activity.categoryLoaded && activity.hotLoaded) {
			setRefreshing(activity, false);
		}
	}

	public static void setRefreshing(WeekRecommendActivity activity, boolean refreshing) {
		activity.refreshLayout.setRefreshing(refreshing);
	}

	public static void setBanners(WeekRecommendActivity activity, BannerData data) {
		activity.bannerAdapter.items = data == null ? new ArrayList<PaymentItem>() : data.items;
	}

	public static BannerAdapter getBannerAdapter(WeekRecommendActivity activity) {
		return activity.bannerAdapter;
	}

	public static void bindBanners(WeekRecommendActivity activity, BannerAdapter adapter) {
		activity.bannerPager.setAdapter(adapter);
		activity.bannerPager.startAutoScroll();
	}

	public static void setCategories(WeekRecommendActivity activity, List<Category> categories) {
		activity.categories = categories == null ? new ArrayList<Category>() : categories;
	}

	public static List<Category> getCategories(WeekRecommendActivity activity) {
		return activity.categories;
	}

	public static ViewPager getCategoryGrid(WeekRecommendActivity activity) {
		return activity.categoryGrid;
	}

	public static ViewGroup getHotContainer(WeekRecommendActivity activity) {
		return activity.hotContainer;
	}

	/** 显示热门团购，点击打开详情 */
	public static void setHotRecommend(WeekRecommendActivity activity, ProductListResponse result) {
		activity.hotContainer.removeAllViews();
		ItemListAdapter adapter = new ItemListAdapter(activity, result.products.items);
		adapter.setNoPicOn3g(PreferenceManager.getDefaultSharedPreferences(activity)
				.getBoolean("com.soldavio.www.intent.setting.SETTING_3G_NO_PIC", false));
		for (int i = 0; i < adapter.getCount(); i++) {
			activity.hotContainer.addView(adapter.getView(i, null, activity.hotContainer));
		}
	}

	/** 重新加载全部数据(不用缓存) */
	public static void reloadData(WeekRecommendActivity activity) {
		activity.loadData(false);
	}

	private void loadData(boolean useCache) {
		new AdvertLoadTask(this, useCache).execute(new Void[0]);
		new CategoryLoadTask(this, useCache).execute(new Void[0]);
		new HotRecommendTask(this, useCache).execute(new Void[0]);
		recommendView.loadRecommend();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.week_recommend);
		setTabTitle(R.string.menu_deal);
		initHeader();
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.week_refresh);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				reloadData(WeekRecommendActivity.this);
			}
		});
		bannerPager = (AutoScrollViewPager) findViewById(R.id.banner_pager);
		categoryGrid = (ViewPager) findViewById(R.id.category_grid);
		pagerHolder = new PagerHolder((TextView) findViewById(R.id.category_indicator));
		hotContainer = (ViewGroup) findViewById(R.id.hot_container);
		recommendView = (RecommendView) findViewById(R.id.recommend_view);
		// 切换城市后重新加载
		cityReceiver = new WeekRecommendReceiver(this);
		registerReceiver(cityReceiver, new IntentFilter("tg_cityswich_ok"));
		loadData(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		initHeader();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(cityReceiver);
		bannerPager.stopAutoScroll();
		super.onDestroy();
	}

	@Override
	protected void onActionBarItemClick(int code) {
		if (code == 1) {
			AppUtils.openCityList(this);
		} else if (code == 3) {
			AppUtils.openDealSearch(this);
		} else if (code == 4) {
			AppUtils.exitApp(this);
		}
	}

	/**
	 * 广告：点击打开链接
	 */
	public class BannerAdapter extends RecyclingPagerAdapter {
		public ArrayList<PaymentItem> items = new ArrayList<PaymentItem>();

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup container) {
			ImageView imageView = convertView == null ? new ImageView(WeekRecommendActivity.this) : (ImageView) convertView;
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			final PaymentItem item = items.get(position);
			ImageLoader.getInstance().displayImage(ApiUrls.getInstance(WeekRecommendActivity.this).getImageUrl(item.title), imageView);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (item.value != null && item.value.length() > 0) {
						Intent intent = new Intent(WeekRecommendActivity.this, GeneralWebView.class);
						intent.putExtra("com.soldavio.www.intent.extra.EXTRA_URL", item.value);
						intent.putExtra("com.soldavio.www.intent.extra.EXTRA_TITLE", item.url);
						startActivity(intent);
					}
				}
			});
			return imageView;
		}
	}

	/**
	 * 分类翻页指示：当前页/总页数
	 */
	public static class PagerHolder {
		private TextView indicator;

		PagerHolder(TextView indicator) {
			this.indicator = indicator;
		}

		public void attachPager(final ViewPager pager) {
			final int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
			indicator.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
			indicator.setText("1/" + count);
			pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					indicator.setText((position + 1) + "/" + count);
				}
			});
		}
	}
}
