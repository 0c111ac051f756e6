/*
 * Shows a paged list of sellers that can be narrowed by category and by region or street, and
 * ordered by a sort key, each chosen in a toolbar popup. Every choice stores its id in a field and
 * calls resetList, which empties the adapter and starts a fresh load. loadSellers turns the stored
 * filters, an optional page number and the current coordinates into name-value pairs for
 * SellerListLoadTask. The canRequest flag allows one task at a time. Public static accessors
 * expose the private page data, flags, empty view and swipe layout to outside code. Scrolling to
 * the last row loads the next page while pageNow is below pageAll.
 */
package com.soldavio.www.function.seller;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;
import com.soldavio.www.TTtuangouApplication;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.AppUtils;
import unnamed.CategoryFilterListener;
import unnamed.CategoryFilterPopup;
import unnamed.SellerAdapter;
import unnamed.SellerListLoadTask;
import unnamed.SellerPage;
import unnamed.SortListener;
import unnamed.SortPopup;
import unnamed.SubCategoryFilterListener;
import unnamed.SubCategoryFilterPopup;

/**
 * 商家列表展示
 * 
 */
public class SellerListActivity extends BaseActivity implements CategoryFilterListener, SubCategoryFilterListener,
        SortListener {
    public Button categoryButton;
    public Button distanceButton;
    public Button sortButton;
    public LinearLayout loadingLayout;
    public SellerAdapter adapter;
    public View translucentView;
    private SellerPage data;
    private LinearLayout emptyLayout;
    private SwipeRefreshLayout swipeRefresh;
    CategoryFilterPopup categoryPopup;

    SubCategoryFilterPopup distancePopup;

    SortPopup sortPopup;
    /**
     * isLoading holds the reset argument of the latest request, not merely whether a request is
     * running. canRequest is false from the moment a task starts until something sets it back
     * through setCanRequest or resetList.
     */
    private boolean isLoading = false;
    private boolean canRequest = true;
    private SellerListLoadTask loadTask;

    /**
     * A null filter is simply left out of the request parameters.
     */
    public String catalogId = null;
    public String regionId = null;
    public String streetId = null;
    public String sortKey = null;

    /**
     * These static accessors take the activity as an argument so that code outside the class can
     * read and write its private state.
     */
    public static LinearLayout getEmptyLayout(SellerListActivity activity) {
        return activity.emptyLayout;
    }

    public static SellerPage getData(SellerListActivity activity) {
        return activity.data;
    }

    public static void setData(SellerListActivity activity, SellerPage data) {
        activity.data = data;
    }

    public static boolean isLoading(SellerListActivity activity) {
        return activity.isLoading;
    }

    public static void setLoading(SellerListActivity activity, boolean loading) {
        activity.isLoading = loading;
    }

    public static void setCanRequest(SellerListActivity activity, boolean canRequest) {
        activity.canRequest = canRequest;
    }

    public static SwipeRefreshLayout getSwipeRefresh(SellerListActivity activity) {
        return activity.swipeRefresh;
    }

    @Override
    protected void onActionBarItemClick(int id) {
        switch (id) {
        // Id 3 opens the search screen. Other ids are ignored.
        case 3:
            AppUtils.openDealSearch(this);
            break;
        }
    }

    private ListView listView;

    @Override
    public void onFilterSelected(String name, String catalogId) {
        categoryButton.setText(name);
        this.catalogId = catalogId;
        resetList();
    }

    @Override
    public void onFilterSelected(String name, String streetId, String regionId) {
        distanceButton.setText(name);
        this.streetId = streetId;
        this.regionId = regionId;
        resetList();
    }

    @Override
    public void onSortChosen(String name, String key, boolean isAsc) {

        // Location sorting needs both coordinates. If either is missing, a toast is shown and the
        // method returns early, leaving the previous sort key, button text and list untouched.
        if (key.equals("location")) {
            if (((TTtuangouApplication) getApplication()).getLatitude() == null
                    || ((TTtuangouApplication) getApplication()).getLongitude() == null) {
                AppUtils.showToastFor(this, "正在获取位置信息，请稍后重试", Toast.LENGTH_SHORT);
                return;
            }
            this.sortKey = key;
            adapter.locationMode = true;
            
        } else {
            this.sortKey = key;
            adapter.locationMode = false;
        }
        sortButton.setText(name);
        resetList();
    }

    /**
     * Shows an empty page and the loading view. If a task is still in flight (canRequest false),
     * it is cancelled without interrupting and canRequest is reopened, so that loadSellers does
     * not refuse the new request.
     */
    private void resetList() {
        adapter.setData(new SellerPage());
        adapter.notifyDataSetChanged();
        loadingLayout.setVisibility(View.VISIBLE);
        if (loadTask != null && !canRequest) {
            loadTask.cancel(false);
            canRequest = true;
        }
        loadSellers(true, null);
    }

    /**
     * Copies the caller's pairs into a new list, so the caller's list is never modified. It then
     * appends region, street, sort and catalog when they are set, and finally the location. If a
     * task is already running, the call starts nothing.
     */
    public void loadSellers(boolean reset, List<NameValuePair> parameters) {
        if (canRequest) {
            canRequest = false;
            SellerListActivity.this.isLoading = reset;
            loadTask = new SellerListLoadTask(this, SellerListActivity.this);

            List<NameValuePair> parameterCollection = new ArrayList<NameValuePair>();
            if (parameters != null) {
                parameterCollection.addAll(parameters);
            }
            if (regionId != null) {
                parameterCollection.add(new BasicNameValuePair("region", regionId));
            }

            if (streetId != null) {
                parameterCollection.add(new BasicNameValuePair("street", streetId));
            }

            if (sortKey != null) {
                parameterCollection.add(new BasicNameValuePair("sort", sortKey));
            }

            if (catalogId != null) {
                parameterCollection.add(new BasicNameValuePair("catalog", catalogId));
            }

            // The location is always sent as "latitude,longitude", for example 31.2 and 121.5 give
            // "31.2,121.5". Null coordinates concatenate to "null,null".
            parameterCollection
                    .add(new BasicNameValuePair("location",
                            (((TTtuangouApplication) getApplication()).getLatitude())
                                    + ","
                                    + (((TTtuangouApplication) getApplication()).getLongitude())));

            loadTask.execute(parameterCollection);

        } else {
            // A refused request still stops the pull-to-refresh spinner, so it does not keep
            // spinning with no task behind it.
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        // Passes the reported visibility straight on to the translucent overlay.
        translucentView.setVisibility(visibility);
    }

    /**
     * Asks for the page after the current one: pageNow 2 sends page "3". It passes reset false,
     * and all current filters are added by loadSellers.
     */
    public void loadNextPage() {
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair("page", "" + (data.pageNow + 1)));
        loadSellers(false, parameters);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.seller_list);
        setTabTitle(R.string.menu_poi);
        this.showSearchButton();

        loadingLayout = (LinearLayout) findViewById(R.id.data_load);
        emptyLayout = (LinearLayout) findViewById(R.id.empty);
        categoryButton = (Button) findViewById(R.id.toolbar_bt_category);
        categoryButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Null categories mean they are still being fetched, and an empty list means there
                // are none. In both cases the popup is not opened. The popup is created once,
                // reused on later taps and toggled below the toolbar.
                if (((TTtuangouApplication) getApplication()).getCategories() == null) {
                    AppUtils.showToastFor(SellerListActivity.this, "获取分类数据中,请稍后！", Toast.LENGTH_SHORT);
                } else if (((TTtuangouApplication) getApplication()).getCategories().size() < 1) {
                    AppUtils.showToastFor(SellerListActivity.this, "暂无分类", Toast.LENGTH_SHORT);
                } else {
                    if (categoryPopup == null) {
                        categoryPopup = new CategoryFilterPopup(SellerListActivity.this, 1);
                        categoryPopup.setListener(SellerListActivity.this);
                    }
                    categoryPopup.toggle(findViewById(R.id.toolbar));
                }
            }
        });

        distanceButton = (Button) findViewById(R.id.toolbar_bt_distance);
        distanceButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (((TTtuangouApplication) getApplication()).getArea() == null) {
                    AppUtils.showToastFor(SellerListActivity.this, "获取商区数据中,请稍后！", Toast.LENGTH_SHORT);
                } else {
                    if (distancePopup == null) {
                        distancePopup = new SubCategoryFilterPopup(SellerListActivity.this

                        );
                        distancePopup.setListener(SellerListActivity.this);
                    }
                    distancePopup.toggle(findViewById(R.id.toolbar));
                }
            }
        });

        sortButton = (Button) findViewById(R.id.toolbar_bt_sort);
        sortButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (((TTtuangouApplication) getApplication()).getSortTypes() == null) {
                    AppUtils.showToastFor(SellerListActivity.this, "获取排序数据中,请稍后！", Toast.LENGTH_SHORT);
                } else {
                    if (sortPopup == null) {
                        sortPopup = new SortPopup(SellerListActivity.this);
                        sortPopup.setCallback(SellerListActivity.this);
                    }
                    sortPopup.toggle(findViewById(R.id.toolbar));
                }
            }
        });

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        // Pull-to-refresh reloads with reset true and no page parameter.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadSellers(true, null);
            }
        });
        swipeRefresh.setColorScheme(R.color.green, R.color.back_blue, R.color.green, R.color.white);

        listView = (ListView) findViewById(R.id.list);
        listView.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Paging happens only when page data exists, perPage is non-zero and more pages
                // remain; the non-zero check also guards the comparison below. The next page is
                // requested when the list holds more rows than one page and the last row is
                // visible. For example, with perPage 10, a total of 20, first 14 and 6 visible, 20
                // - 20 = 0 triggers a load.
                if (data != null && data.perPage != 0 && data.pageNow < data.pageAll) {

                    if (totalItemCount > data.perPage && totalItemCount - (firstVisibleItem + visibleItemCount) == 0) {
                        loadNextPage();
                    }
                }
            }

        });

        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes data.items directly, and the selected item goes to
                // SellerDetailActivity as an extra.
                Intent sellerIntent = new Intent(SellerListActivity.this, SellerDetailActivity.class);
                sellerIntent.putExtra("com.soldavio.www.intent.extra.EXTRA_SELLER", data.items.get(position));
                startActivity(sellerIntent);
            }

        });

        translucentView = findViewById(R.id.translucent_view);
        translucentView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Tapping the overlay shows the category popup again as a dropdown, but only if it
                // was already created.
                if (categoryPopup != null) categoryPopup.showAsDropDown(findViewById(R.id.toolbar));
            }
        });

        // An empty page is created first, so the adapter and the scroll check have non-null data
        // before the first response. The initial load passes reset false.
        data = new SellerPage();
        adapter = new SellerAdapter(this, data);
        listView.setAdapter(adapter);
        loadingLayout.setVisibility(View.VISIBLE);
        loadSellers(false, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean goFlag = true;
        // Back exits the whole app through AppUtils.exitApp and consumes the event. Other keys get
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils.exitApp(SellerListActivity.this);
            goFlag = true;
        } else {
            goFlag = super.onKeyDown(keyCode, event);
        }
        return goFlag;
    }
}
