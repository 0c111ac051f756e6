package com.soldavio.www.common.views;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldavio.www.DealActivity;
import com.soldavio.www.R;

import java.util.ArrayList;

import unnamed.Category;

/**
 * 全部分类中的一个分类：分类名(查看全部) + 子分类表格
 */
public class CategoryLayout extends LinearLayout {

	public CategoryLayout(final Context context, final Category category) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.view_category_layout, this);
		TextView nameView = (TextView) findViewById(R.id.category_name);
		nameView.setText(category.name);
		nameView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openDeals(context, category);
			}
		});
		final ArrayList<Category> children = category.children == null ? new ArrayList<Category>() : category.children;
		ArrayList<String> names = new ArrayList<String>();
		for (Category child : children) {
			names.add(child.name);
		}
		MyGridView grid = (MyGridView) findViewById(R.id.category_children);
		grid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openDeals(context, children.get(position));
			}
		});
	}

	private static void openDeals(Context context, Category category) {
		Intent intent = new Intent(context, DealActivity.class);
		intent.putExtra("com.soldavio.www.intent.extra.EXTRA_CATEGORY", category);
		context.startActivity(intent);
	}
}
