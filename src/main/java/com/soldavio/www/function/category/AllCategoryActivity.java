/*
 * Builds a screen that lists the application's cached categories as CategoryLayout rows, followed
 * by one footer view that opens DealActivity. onCreate must set the content layout before
 * initCategories runs, because the container is looked up from it. The back action item closes the
 * screen.
 */
package com.soldavio.www.function.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.DealActivity;
import com.soldavio.www.R;
import com.soldavio.www.TTtuangouApplication;
import com.soldavio.www.common.views.CategoryLayout;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.Category;

/**
 * 所有分类activity
 * 
 */
public class AllCategoryActivity extends BaseActivity {
    private LinearLayout categoryContainer;

    /**
     * A null list from the application is treated as data still loading and an empty list as no
     * categories; each case only shows a toast. The footer is still appended in both cases.
     */
    private void initCategories() {
        categoryContainer = (LinearLayout) findViewById(R.id.ll_content);
        ArrayList<Category> categories = ((TTtuangouApplication) getApplication()).getCategories();
        if (null == categories) {
            AppUtils.showToastFor(this, "获取分类数据中,请稍后！", Toast.LENGTH_SHORT);
        } else {
            if (categories.size() < 1) {
                AppUtils.showToastFor(this, "暂无分类", Toast.LENGTH_SHORT);
            } else {
                // Index 0 is always skipped, and so is any entry whose id is "0". For example, ids
                // "0", "12", "0", "7" produce rows for "12" and "7" only.
                for (int i = 0; i < categories.size(); i++)
                    if (i != 0 && !categories.get(i).id.equals("0")) {
                        CategoryLayout category = new CategoryLayout(this, categories.get(i));
                        categoryContainer.addView(category);
                    }
            }
        }

        // The footer is added after the loop, so it always comes below the category rows.
        View dealListView = LayoutInflater.from(this).inflate(R.layout.index_more_deal, null);
        dealListView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AllCategoryActivity.this, DealActivity.class);
                AllCategoryActivity.this.startActivity(intent);
            }
        });
        categoryContainer.addView(dealListView);

    }

    @Override
    protected void onActionBarItemClick(int resId) {
        if (resId == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before initCategories calls findViewById.
        super.setContentLayout(R.layout.category_layout);
        setTitleText(getString(R.string.all_catalog));
        initCategories();
    }
}
