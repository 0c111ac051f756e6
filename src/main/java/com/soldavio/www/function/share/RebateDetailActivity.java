/*
 * Shows a rebate detail screen for one invited user: a list header with that user's masked phone
 * number and role sits above a list filled page by page by a background task. The uid, phone and
 * role come from intent extras in onCreate. Paging goes through loadPage, which starts a task only
 * while hasMore is true. Static accessors let outside helpers read and replace the CommissionPage,
 * reach the adapter and set hasMore.
 */
package com.soldavio.www.function.share;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.CommissionPage;
import unnamed.RebateDetailAdapter;
import unnamed.RebateDetailScrollListener;
import unnamed.RebateDetailTask;

public class RebateDetailActivity extends BaseActivity {

	private TextView phoneText;
	private TextView roleText;

	private ListView	listView;
	private CommissionPage commissionPage;
	private RebateDetailAdapter rebateAdapter;

	public static CommissionPage getPage(RebateDetailActivity activity) {
		return activity.commissionPage;
	}

	public static void setPage(RebateDetailActivity activity, CommissionPage page) {
		activity.commissionPage = page;
	}

	public static RebateDetailAdapter getAdapter(RebateDetailActivity activity) {
		return activity.rebateAdapter;
	}

	/**
	 * Stores the flag that loadPage checks; once it is false, no further page request is started.
	 */
	public static void setLoading(RebateDetailActivity activity, boolean hasMore) {
		activity.hasMore = hasMore;
	}
	/**
	 * Base request parameters, holding only the uid under "who"; built in initViews and copied by
	 * loadNextPage so every page asks about the same user.
	 */
	private List<NameValuePair> params;
	
	private String uid;
	private String phone;
	private String role;

	private void initViews() {
		listView = (ListView) findViewById(R.id.list);

		LinearLayout headerLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.rebate_detail_head, null);

		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(cn.sharesdk.framework.utils.R.getScreenWidth(this),
				AbsListView.LayoutParams.FILL_PARENT);
		headerLayout.setLayoutParams(layoutParams);
		listView.addHeaderView(headerLayout);

		listView.setOnScrollListener(new RebateDetailScrollListener(this));


		phoneText = (TextView) headerLayout.findViewById(R.id.invite_friend_phone);
		// Numbers longer than 10 characters show their first 7 characters plus four asterisks,
		// e.g. "12345678901" becomes "1234567****"; null or shorter values show a fixed error text
		// instead.
		if(phone!=null && phone.length()>10){
			phoneText.setText(phone.substring(0, 7)+"****");
		}else{
			phoneText.setText("号码有误");
		}
		
		roleText = (TextView) headerLayout.findViewById(R.id.invite_friend_role);
		roleText.setText(role);

		commissionPage = new CommissionPage();
		
		rebateAdapter = new RebateDetailAdapter(this, commissionPage);
		listView.setAdapter(rebateAdapter);
		
		params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("who", uid));
		loadPage(params);
	}

	@Override
	protected void onActionBarItemClick(int keyCode) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
		}
	}

	/**
	 * Each request puts perpage=3 ahead of the caller's parameters; a null list sends only that
	 * one pair.
	 */
	public void loadPage(List<NameValuePair> params) {
		if (hasMore) {
			List<NameValuePair> _params = new ArrayList<NameValuePair>();
			_params.add(new BasicNameValuePair("perpage", "3"));
			if (params != null) {
				_params.addAll(params);
			}
			new RebateDetailTask(this, this).execute(new List[] { _params });
		}
	}

	private boolean hasMore = true;

	public void loadNextPage() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.addAll(this.params);
		// Asks for the page after pageNow, e.g. pageNow 2 requests page 3, alongside the copied
		// "who" pair.
		params.add(new BasicNameValuePair("page", (commissionPage.pageNow + 1) + ""));
		loadPage(params);
	}


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.rebate_detail_activity);
		super.setTitleText(R.string.rebate_datail);
		
		// Extras are read before initViews because the header text and the first request both use
		// them.
		this.uid = getIntent().getStringExtra("com.soldavio.www.intent.extra.EXTRA_UID");
		this.phone =  getIntent().getStringExtra("com.soldavio.www.intent.extra.EXTRA_PHONE");
		this.role = getIntent().getStringExtra("com.soldavio.www.intent.extra.EXTRA_ROLE");
		
		initViews();
	}
}
