package com.soldavio.www.function.search;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.soldavio.www.R;
import com.soldavio.www.dealsearch.DealSearchActivity;

import unnamed.SearchPagerAdapter;

/**
 * 搜索结果：团购、商家两个标签页
 */
public class SearchListTabActivity extends FragmentActivity implements View.OnClickListener {
	private String[] titles;
	private String keywords;
	private ViewPager pager;
	private TextView[] tabs;

	public static String[] getTitles(SearchListTabActivity activity) {
		return activity.titles;
	}

	public static String getKeywords(SearchListTabActivity activity) {
		return activity.keywords;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_list_tab);
		titles = getResources().getStringArray(R.array.search_tab_titles);
		keywords = getIntent().getStringExtra("com.soldavio.www.intent.extra.EXTRA_SEARCH_NAME");
		DealSearchActivity.addSearchHistory(this, keywords);
		((TextView) findViewById(R.id.search_keywords)).setText(keywords);
		findViewById(R.id.search_back).setOnClickListener(this);
		tabs = new TextView[] { (TextView) findViewById(R.id.search_tab_deal), (TextView) findViewById(R.id.search_tab_seller) };
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setText(titles[i]);
			tabs[i].setOnClickListener(this);
		}
		tabs[0].setSelected(true);
		pager = (ViewPager) findViewById(R.id.search_pager);
		pager.setAdapter(new SearchPagerAdapter(this, getSupportFragmentManager()));
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				for (int i = 0; i < tabs.length; i++) {
					tabs[i].setSelected(i == position);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.search_back) {
			finish();
		} else if (v == tabs[0]) {
			pager.setCurrentItem(0);
		} else if (v == tabs[1]) {
			pager.setCurrentItem(1);
		}
	}
}
