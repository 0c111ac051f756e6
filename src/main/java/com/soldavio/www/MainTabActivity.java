/*
 * Hosts four tab screens (deals, nearby, user, more) in a TabHost and switches between them from a
 * radio button group. onCreate sets up the window, builds one intent per tab, adds the tabs and
 * wires up the buttons. It then checks the first button, and that check change is what opens the
 * deals tab. The nearby tab opens only once the application object holds category data; until then
 * a toast asks the user to wait and the tab does not change. MobclickAgent is told of each resume
 * and pause.
 */
package com.soldavio.www;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import unnamed.AppUtils;

public class MainTabActivity extends TabActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    private Intent dealIntent, nearIntent, userIntent, moreIntent;

    private TabHost tabHost;

    private RadioGroup radioGroup;

    private RadioButton[] radioButtons;

    /**
     * Index of the current tab; written by selectTab and by each accepted check change.
     */
    private int currentTab = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, which runs a few lines below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 初始化的窗口对象的位图格式
        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);

        setContentView(R.layout.deal_main);
        initialize();

        // Checking button 0 fires onCheckedChanged, which is what actually shows the deals tab.
        selectTab(0);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Stores the index, then toggles the radio button at that index so the check listener does the
     * switching; an index that matches no loop value toggles nothing.
     */
    private void selectTab(int index) {
        currentTab = index;
        if (currentTab < 0 || currentTab > 5) {
            currentTab = 0;
        }

        for (int i = 0; i < 5; i++) {
            if (index == i) {
                radioButtons[i].toggle();
                break;
            }
        }
    }

    private void setupTabs() {
        // Clearing first means a repeated call rebuilds the tabs instead of adding the same tags
        // twice.
        tabHost.clearAllTabs();
        // These tag strings are the ones onCheckedChanged passes to setCurrentTabByTag, so the two
        // places must match.
        tabHost.addTab(tabHost
                .newTabSpec("deal_tab")
                .setIndicator(getString(R.string.menu_deal))
                .setContent(dealIntent));
        tabHost.addTab(tabHost
                .newTabSpec("near_tab")
                .setIndicator(getString(R.string.menu_near))
                .setContent(nearIntent));
        tabHost.addTab(tabHost
                .newTabSpec("user_tab")
                .setIndicator(getString(R.string.menu_user))
                .setContent(userIntent));
        tabHost.addTab(tabHost
                .newTabSpec("more_tab")
                .setIndicator(getString(R.string.menu_more))
                .setContent(moreIntent));
    }

    /**
     * The four buttons are found by the tags "radio_button0" to "radio_button3" inside the group,
     * and this activity listens for both check changes and clicks on each of them.
     */
    private void initRadioButtons() {
        radioGroup = (RadioGroup) findViewById(R.id.main_radio);
        radioButtons = new RadioButton[4];
        String key;
        for (int i = 0; i <= 3; i++) {
            key = "radio_button" + i;
            radioButtons[i] = (RadioButton) radioGroup.findViewWithTag(key);
            radioButtons[i].setOnCheckedChangeListener(this);
            radioButtons[i].setOnClickListener(this);
        }
    }

    protected void initialize() {
        tabHost = getTabHost();
        dealIntent = new Intent(this, DealActivity.class);
        nearIntent = new Intent(this, NearActivity.class);
        userIntent = new Intent(this, MyActivity.class);
        moreIntent = new Intent(this, MoreActivity.class);

        setupTabs();
        initRadioButtons();

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the button that has just become checked acts; the uncheck event for the button that
        // was checked before is ignored.
        for (int i = 0; i < 4; i++) {
            if (buttonView == radioButtons[i] && isChecked) {
                switch (i) {
                case 0:
                    tabHost.setCurrentTabByTag("deal_tab");
                    break;
                case 1:
                    // The nearby tab needs the category list the application loads; while that
                    // list is null the tab is not switched and the wait toast is shown instead.
                    TTtuangouApplication application = (TTtuangouApplication) getApplication();
                    if (application.getCategories() != null) {
                        tabHost.setCurrentTabByTag("near_tab");
                    } else {
                        AppUtils.showToastFor(this, "获取分类数据中,请稍后！", Toast.LENGTH_SHORT);
                    }
                    break;

                case 2:
                    tabHost.setCurrentTabByTag("user_tab");
                    break;
                case 3:
                    tabHost.setCurrentTabByTag("more_tab");
                    break;
                default:
                    break;
                }
                currentTab = i;
                break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks act only on the deals and nearby ids; for nearby, the same category check decides
        // between enabling the view and showing the wait toast.
        switch (v.getId()) {
        case R.id.menu_deals:
            findViewById(R.id.menu_deals).setEnabled(true);
            break;

        case R.id.menu_near:
            TTtuangouApplication application = (TTtuangouApplication) getApplication();
            if (application.getCategories() != null) {
                findViewById(R.id.menu_near).setEnabled(true);
            } else {
                AppUtils.showToastFor(this, "获取分类数据中,请稍后！", Toast.LENGTH_SHORT);
            }

            break;

        default:
            break;
        }
    }

}
