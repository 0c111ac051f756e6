/*
 * Shows a list of cities the user can pick from, with a GPS header that proposes the city matched
 * from a location the application object holds, and a search box that filters by a prefix match on
 * converted names. initViews builds the views, the adapter and the city list, registers the
 * location receiver and starts the background load task. Helper objects reach the private fields
 * through static accessors and public getters. Picking a city, by tapping a row or the
 * located-city button, stores it on the application object, broadcasts a city-switch action, opens
 * the main tab and finishes. The search watcher and locateCurrentCity both rebuild or refill the
 * header views that addHeaders creates.
 */
package com.soldavio.www.citylist;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;
import com.soldavio.www.TTtuangouApplication;
import com.soldavio.www.common.views.QuickAlphabeticBar;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.City;
import unnamed.CityListAdapter;
import unnamed.CityListLoadTask;
import unnamed.CityListRunnable;
import unnamed.CityListScrollListener;
import unnamed.CityListSideBarListener;
import unnamed.InvoiceSaveTask;
import unnamed.LocationReceiver;
import unnamed.SideBarListener;

public class CityListActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Headers are attached only while the search box is empty, so row positions differ between the
     * full list and a filtered list.
     */
    ListView cityListView;
    private ArrayList<City> cities;
    /**
     * Holds the current matches and is cleared on every text change; onItemClick treats a
     * non-empty list as a sign that a filter is active.
     */
    ArrayList<City> searchResults;
    private CityListAdapter adapter;
    LinearLayout gpsHeader;
    private TextView gpsTitle;
    private TextView gpsItem;
    private Button locateButton;
    private ProgressBar locatingProgress;
    private EditText searchBox;

    private LinearLayout loadingView;

    LinearLayout titleHeader;

    private TextView titleView;
    CityListScrollListener scrollListener;

    private LocationReceiver locationReceiver;
    QuickAlphabeticBar alphaBar;
    private TextView floatView;

    /**
     * Built when the field is initialised, so it exists before initViews hands it to the alphabet
     * bar.
     */
    private SideBarListener alphaListener = new CityListSideBarListener(this);
    /**
     * Reset to false each time addHeaders runs; changed only through setListEnabled.
     */
    private boolean listEnabled;
    private Handler handler = null;
    private CityListRunnable locator = null;

    /**
     * Static accessors give other classes read or write access to private fields of a given
     * instance; setCities returns the list it stored.
     */
    public static ArrayList setCities(CityListActivity ins, ArrayList cities) {
        ins.cities = cities;
        return cities;
    }

    public static ArrayList getCities(CityListActivity ins) {
        return ins.cities;
    }

    public static CityListAdapter getAdapter(CityListActivity ins) {
        return ins.adapter;
    }

    public static void triggerLocate(CityListActivity ins) {
        ins.locateCurrentCity();
    }

    public static LinearLayout getLoadingView(CityListActivity ins) {
        return ins.loadingView;
    }

    public static ProgressBar getLocatingProgress(CityListActivity ins) {
        return ins.locatingProgress;
    }

    public static TextView getGpsTitle(CityListActivity ins) {
        return ins.gpsTitle;
    }

    public static TextView getGpsItem(CityListActivity ins) {
        return ins.gpsItem;
    }

    public static Button getLocateButton(CityListActivity ins) {
        return ins.locateButton;
    }

    /**
     * Order matters here: cities and adapter must exist before addHeaders, which attaches the
     * adapter, and cityListView must be found first because addHeaders adds the headers to it.
     */
    private void initViews() {
        locator = new CityListRunnable(this);
        handler = new Handler();
        alphaBar = (QuickAlphabeticBar) this
                .findViewById(R.id.citylist_alpha_bar);
        alphaBar.setOnLetterListener(alphaListener);

        loadingView = (LinearLayout) this.findViewById(R.id.data_load);
        loadingView.setVisibility(View.VISIBLE);

        searchBox = (EditText) this.findViewById(R.id.citylist_search);
        // Called after every edit; it clears searchResults and removes both headers before
        // deciding which list to show.
        searchBox.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                searchResults.clear();
                cityListView.removeHeaderView(gpsHeader);
                cityListView.removeHeaderView(titleHeader);
                // Whitespace-only input counts as empty because of trim.
                if (null == s || s.toString().trim().equals("")) {
                    // The adapter is detached first because older platform versions require
                    // addHeaderView to come before setAdapter; addHeaders then attaches it again.
                    cityListView.setAdapter(null);
                    addHeaders();
                    CityListActivity.getAdapter(CityListActivity.this)
                            .setCities(getCities(CityListActivity.this));
                    // addHeaders inflates new header views that show the locating text with a
                    // disabled button, so locating runs again to fill them in.
                    CityListActivity.triggerLocate(CityListActivity.this);
                    // searchBox恢复为空，列表开始滚动
                    scrollListener.setIndexEnabled(true);
                    alphaBar.setBarEnabled(true);
                } else {
                    // While filtering, the headers stay removed and both the index bar and scroll
                    // indexing are turned off.
                    scrollListener.setIndexEnabled(false);
                    alphaBar.setBarEnabled(false);
                    for (int i = 0; i < getCities(CityListActivity.this).size(); i++) {
                        // A city matches only when its converted, upper-cased name starts with the
                        // converted, upper-cased query: if the name converts to ABCD, a query
                        // converting to AB gives indexOf 0 and is kept, and one converting to BC
                        // gives 1 and is skipped.
                        if (AppUtils
                                .toPinyin(
                                        ((City) getCities(CityListActivity.this).get(i)).name)
                                .toUpperCase()
                                .indexOf(
                                        AppUtils.toPinyin(s.toString())
                                                .toUpperCase()) == 0) {
                            searchResults.add((City) getCities(
                                    CityListActivity.this).get(i));
                        }
                    }
                    getAdapter(CityListActivity.this).setCities(
                            searchResults);
                }
                getAdapter(
                        CityListActivity.this).notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });

        searchResults = new ArrayList<City>();
        cities = new ArrayList<City>();
        adapter = new CityListAdapter(this, cities);

        floatView = (TextView) this.findViewById(R.id.float_view);
        floatView.setVisibility(View.INVISIBLE);
        cityListView = (ListView) this.findViewById(R.id.citylist_list);
        addHeaders();

        // Registered once for the two location actions and unregistered in onDestroy.
        if (null == locationReceiver) {
            locationReceiver = new LocationReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("tg_location_ok");
            intentFilter.addAction("tg_location_fail");
            registerReceiver(locationReceiver, intentFilter);
        }

        CityListLoadTask cityLoadTask = new CityListLoadTask(this);
        cityLoadTask.execute();

    }

    /**
     * Each call inflates fresh header views, replaces the references the static getters return,
     * and creates a new scroll listener.
     */
    final void addHeaders() {
        gpsHeader = (LinearLayout) LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.citylist_header_gps, null);
        gpsTitle = (TextView) gpsHeader
                .findViewById(R.id.citylist_header_title);
        gpsItem = (TextView) gpsHeader.findViewById(R.id.citylist_header_item);
        locateButton = (Button) gpsHeader
                .findViewById(R.id.citylist_header_button);
        // Stays disabled until locateCurrentCity finds a matching city, so onClick only acts after
        // a match.
        locateButton.setEnabled(false);
        locateButton.setOnClickListener(this);
        locatingProgress = (ProgressBar) gpsHeader
                .findViewById(R.id.citylist_locating_progress);
        gpsItem.setText(getString(R.string.citylist_gps_locating));

        titleHeader = (LinearLayout) LayoutInflater
                .from(getApplicationContext()).inflate(
                        R.layout.citylist_header_title, null);
        titleHeader.setEnabled(false);
        titleView = (TextView) titleHeader
                .findViewById(R.id.citylist_header_title);
        titleView.setText(getString(R.string.citylist_title_city_list));

        cityListView.addHeaderView(gpsHeader);
        // Passing false makes the title header unselectable; with the GPS header this puts two
        // rows before the first city, which is why onItemClick subtracts 2.
        cityListView.addHeaderView(titleHeader, null, false);
        scrollListener = new CityListScrollListener(this);
        listEnabled = false;
        cityListView.setOnScrollListener(scrollListener);
        cityListView.setAdapter(adapter);
        cityListView.setOnItemClickListener(this);
    }

    /**
     * Does nothing when the application has no location city id; the header then keeps the
     * locating text.
     */
    private void locateCurrentCity() {
        if (null != ((TTtuangouApplication) getApplication()).getCityId()) {
            for (int i = 0; i < cities.size(); i++) {
                // A city matches when the located string equals its name or contains it, e.g. the
                // located string North Hill Town contains a city named North Hill; the first match
                // in list order wins and the loop returns.
                if (null != cities.get(i).name
                        && null != ((TTtuangouApplication) getApplication())
                        .getCityId()
                        && (((TTtuangouApplication) getApplication()).getCityId()
                        .equals(cities.get(i).name) || (((TTtuangouApplication) getApplication())
                        .getCityId().indexOf(cities.get(i).name) != -1))) {
                    ((TTtuangouApplication) getApplication())
                            .setMyCityId(cities.get(i).id);
                    ((TTtuangouApplication) getApplication())
                            .setMyCityName(cities.get(i).name);
                    saveCitySelection();
                    gpsItem.setText(getString(R.string.citylist_gps_located));
                    locatingProgress.setVisibility(View.GONE);
                    locateButton.setEnabled(true);
                    locateButton
                            .setText(((TTtuangouApplication) getApplication())
                                    .getMyCityName());
                    return;
                }
            }
            // With no match, the error texts are shown and the button shows the raw located string
            // but stays disabled.
            locatingProgress.setVisibility(View.GONE);
            gpsTitle.setText(getString(R.string.citylist_error_not_located));
            gpsItem.setText(getString(R.string.citylist_gps_parsing_failed));

            locateButton.setText(((TTtuangouApplication) getApplication())
                    .getCityId());
        }

    }


    /**
     * Writes the chosen id and name to the default preferences under myCityId and myCityName;
     * commit writes synchronously.
     */
    private void saveCitySelection() {
        SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("myCityId",
                ((TTtuangouApplication) getApplication()).getMyCityId());
        editor.putString("myCityName",
                ((TTtuangouApplication) getApplication()).getMyCityName());
        editor.commit();
        editor.clear();
    }

    @Override
    protected void onActionBarItemClick(int flags) {

    }

    public void setListEnabled(boolean listEnabled) {
        this.listEnabled = listEnabled;
    }



    public Handler getHandler() {
        return handler;
    }

    public TextView getFloatView() {
        return floatView;
    }

    public CityListRunnable getLocator() {
        return locator;
    }

    public ListView getCityListView() {
        return cityListView;
    }

    public CityListAdapter getCityAdapter() {
        return adapter;
    }

    /**
     * Acts only for the current locate button, whose city was already stored and saved by
     * locateCurrentCity; every click is still passed on to the base class.
     */
    @Override
    public void onClick(View v) {
        if (v == locateButton) {
            ((TTtuangouApplication) getApplication()).setArea(null);
            new InvoiceSaveTask(this).execute();
            Intent intent = new Intent();
            intent.setAction("tg_cityswich_ok");
            sendBroadcast(intent);
            AppUtils.openMainTab(CityListActivity.this);
            finish();
        }
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentLayout(R.layout.citylist);
        super.setTitleText(R.string.deal_city_notice);
        // The default title is replaced with a current-city label only when a city name is already
        // known.
        if (null != ((TTtuangouApplication) getApplication()).getMyCityName()) {
            super.setTitleText("当前城市"
                    + "-"
                    + ((TTtuangouApplication) getApplication()).getMyCityName());
        }
        // Runs after the content layout is set because it looks views up by id.
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (null != locationReceiver) {
            unregisterReceiver(locationReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The area is cleared before the header check, so it is cleared even when a header row is
        // tapped.
        if (parent == cityListView) {
            ((TTtuangouApplication) getApplication()).setArea(null);
            // With an active filter no headers are attached, so position indexes searchResults
            // directly.
            if (searchResults.size() > 0) {
                ((TTtuangouApplication) getApplication()).setMyCityId(

                        searchResults.get(position).id);
                ((TTtuangouApplication) getApplication()).setMyCityName(
                        searchResults.get(position).name);
            } else {
                // Positions 0 and 1 are the two headers; position 5 selects cities index 3.
                if (position < 2) {
                    return;
                }
                ((TTtuangouApplication) getApplication()).setMyCityId(
                        cities.get(position - 2).id);
                ((TTtuangouApplication) getApplication()).setMyCityName(
                        cities.get(position - 2).name);
            }
            new InvoiceSaveTask(this).execute();
            // Unlike the locate button path, this path saves the selection here because it was
            // only just made.
            saveCitySelection();
            Intent intent = new Intent();
            intent.setAction("tg_cityswich_ok");
            sendBroadcast(intent);
            AppUtils.openMainTab(CityListActivity.this);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back goes to the main tab only when a city has already been chosen; otherwise
                // the activity just finishes. The key is always reported as handled.
                if (null != ((TTtuangouApplication) getApplication())
                        .getMyCityId()) {
                    ((TTtuangouApplication) getApplication()).setArea(null);
                    new InvoiceSaveTask(this).execute();
                    AppUtils.openMainTab(CityListActivity.this);
                    finish();
                } else {
                    finish();
                }
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


    public EditText getSearchBox() {
        return searchBox;
    }

    public boolean isListEnabled() {
        return listEnabled;
    }
}
