package com.soldavio.www.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.soldavio.www.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

import unnamed.RecommendLoadTask;

/**
 * 推荐团购：前两个并排，其余在下面；有数据才显示
 */
public class RecommendView extends LinearLayout {
	private ViewGroup rootLayout, topLayout, bottomLayout;

	public static ViewGroup getRootLayout(RecommendView view) {
		return view.rootLayout;
	}

	public static ViewGroup getTopLayout(RecommendView view) {
		return view.topLayout;
	}

	public static ViewGroup getBottomLayout(RecommendView view) {
		return view.bottomLayout;
	}

	public RecommendView(Context context) {
		this(context, null);
	}

	public RecommendView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.view_recommend, this);
		rootLayout = (ViewGroup) findViewById(R.id.recommend_root);
		topLayout = (ViewGroup) findViewById(R.id.recommend_top);
		bottomLayout = (ViewGroup) findViewById(R.id.recommend_bottom);
	}

	/** 加载推荐 */
	public void loadRecommend() {
		topLayout.removeAllViews();
		bottomLayout.removeAllViews();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		new RecommendLoadTask(this, getContext()).execute(params);
	}
}
