package com.soldavio.www.dealsearch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AppUtils;
import unnamed.ClearSearchClickListener;
import unnamed.SearchHistoryAdapter;
import unnamed.SearchHistoryClickListener;
import unnamed.SearchSubmitClickListener;
import unnamed.SearchTextWatcher;

/**
 * 搜索：输入关键字，点输入框显示搜索历史
 */
public class DealSearchActivity extends BaseActivity {
	private static final String HISTORY_KEY = "com.soldavio.www.search.HISTORY";
	private static final int HISTORY_MAX = 10;
	private EditText searchEdit;
	private View clearButton;
	private ListView historyView;
	private ArrayList<String> historyList = new ArrayList<String>();
	private SearchHistoryAdapter historyAdapter;
	private boolean historyShowing = false;

	public static EditText getSearchEdit(DealSearchActivity activity) {
		return activity.searchEdit;
	}

	public static ArrayList<String> getHistoryList(DealSearchActivity activity) {
		return activity.historyList;
	}

	public static View getHistoryView(DealSearchActivity activity) {
		return activity.historyView;
	}

	public static void setHistoryShowing(DealSearchActivity activity, boolean showing) {
		activity.historyShowing = showing;
	}

	public static SearchHistoryAdapter getHistoryAdapter(DealSearchActivity activity) {
		return activity.historyAdapter;
	}

	public static View getClearButton(DealSearchActivity activity) {
		return activity.clearButton;
	}

	/** 记录搜索历史(最近的在前，不重复) */
	public static void addSearchHistory(Context context, String keyword) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		ArrayList<String> history = readHistory(prefs);
		history.remove(keyword);
		history.add(0, keyword);
		while (history.size() > HISTORY_MAX) {
			history.remove(history.size() - 1);
		}
		prefs.edit().putString(HISTORY_KEY, TextUtils.join("\n", history)).commit();
	}

	private static ArrayList<String> readHistory(SharedPreferences prefs) {
		String saved = prefs.getString(HISTORY_KEY, "");
		return saved.length() == 0 ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(saved.split("\n")));
	}

	public void loadSearchHistory() {
		historyList = readHistory(PreferenceManager.getDefaultSharedPreferences(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.deal_search);
		setTitleText(R.string.search_title);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		clearButton = findViewById(R.id.search_clear);
		historyView = (ListView) findViewById(R.id.search_history);
		historyAdapter = new SearchHistoryAdapter(this, historyList);
		historyView.setAdapter(historyAdapter);
		historyView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position < historyList.size()) {
					AppUtils.openSearchList(DealSearchActivity.this, historyList.get(position));
				} else {
					// 清除搜索历史
					PreferenceManager.getDefaultSharedPreferences(DealSearchActivity.this).edit().remove(HISTORY_KEY).commit();
					historyView.setVisibility(View.GONE);
					historyShowing = false;
				}
			}
		});
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		searchEdit.setOnClickListener(new SearchHistoryClickListener(this));
		clearButton.setOnClickListener(new ClearSearchClickListener(this));
		findViewById(R.id.search_submit).setOnClickListener(new SearchSubmitClickListener(this));
	}

	@Override
	protected void onActionBarItemClick(int code) {
		if (code == 4 && historyShowing) {
			historyView.setVisibility(View.GONE);
			historyShowing = false;
		} else {
			super.onActionBarItemClick(code);
		}
	}
}
