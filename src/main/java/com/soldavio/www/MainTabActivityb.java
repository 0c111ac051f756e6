/*
 * Main screen that shows one of four content activities inside a container view, chosen by four
 * tab views through openContentActivity. onCreate sets up the window and layout before calling the
 * base onCreate. It then starts an automatic version check, registers the new-version and
 * new-deal-push receivers, starts ShareSDK, opens the weekly recommendation tab and warns if the
 * promotion period is over. Picking the mine or settings tab also calls refresh or updateCacheSize
 * on the embedded activity, which is looked up by the same id it was opened with. Back must be
 * pressed twice within two seconds to quit, which also stops background services and ShareSDK;
 * onDestroy unregisters both receivers and closes the database.
 */
package com.soldavio.www;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.soldavio.www.function.deal.WeekRecommendActivity;
import com.soldavio.www.function.seller.SellerListActivity;

import unnamed.ApiManager;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.NewDealPushReceiver;
import unnamed.NewVersionReceiver;
import unnamed.VersionCheckTask;

public class MainTabActivityb extends AbstractMyActivityGroup implements
        View.OnClickListener {

    private TextView groupTab;

    private TextView nearbyTab;

    private TextView mineTab;

    private TextView settingsTab;

    private NewVersionReceiver versionReceiver;

    private NewDealPushReceiver dealPushReceiver;

    /**
     * Time in milliseconds of the last back press that showed the quit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private long lastBackPressTime = 0;

    /**
     * Static accessors let outside code, such as the receivers built with this activity, reach the
     * private tab views.
     */
    public static TextView getGroupTab(MainTabActivityb activity) {
        return activity.groupTab;
    }

    public static TextView getNearbyTab(MainTabActivityb activity) {
        return activity.nearbyTab;
    }

    public static TextView getMineTab(MainTabActivityb activity) {
        return activity.mineTab;
    }

    /**
     * Takes the current time in seconds and computes elapsed = now - promoEndTime, then disabled =
     * elapsed - promoStartTime. Above thirty days it shows a dialog whose button also closes the
     * screen; from 1 second up to thirty days it shows a warning that only dismisses; zero or less
     * shows nothing. For example, disabled = 100,000 s gives the warning, and 3,000,000 s gives
     * the closing dialog.
     */
    private void checkExpiry() {
        long current = System.currentTimeMillis() / 1000;
        long elapsed = current - AppConfig.promoEndTime;
        long disabled = elapsed - AppConfig.promoStartTime;

        // 3600 * 24 * 30 is 2,592,000 seconds, thirty days, which fits easily in an int before
        // being compared with the long.
        if (disabled > 3600 * 24 * 30) {
            new AlertDialog.Builder(MainTabActivityb.this)
                    .setTitle(R.string.tips)
                    .setMessage(R.string.expire)
                    .setPositiveButton(R.string.sure,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    dialog.dismiss();
                                    // Calling finish after dismissing means accepting the expiry
                                    // notice also closes the main screen.
                                    finish();
                                }
                            }).create().show();
        } else if (disabled > 0) {
            new AlertDialog.Builder(MainTabActivityb.this)
                    .setTitle(R.string.tips)
                    .setMessage(R.string.will_expire)
                    .setPositiveButton(R.string.sure,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
        }
    }

    public static TextView getSettingsTab(MainTabActivityb activity) {
        return activity.settingsTab;
    }

    /**
     * Each receiver is created and registered only while its field is null, so a second call adds
     * no duplicate registration; onDestroy unregisters both fields.
     */
    private void registerReceivers() {
        if (versionReceiver == null) {
            versionReceiver = new NewVersionReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.soldavio.www.action.NEW_VERSION");
            registerReceiver(versionReceiver, intentFilter);
        }

        if (dealPushReceiver == null) {
            dealPushReceiver = new NewDealPushReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.soldavio.www.action.ACTION_PUSH_NEW_DEAL");
            registerReceiver(dealPushReceiver, intentFilter);
        }
    }

    private void checkForUpdate() {
        // The "auto" mode is used for the startup check; MoreActivity starts the same task with
        // "manual" when the user asks.
        VersionCheckTask task = new VersionCheckTask(this, "auto");
        task.execute();
    }

    @Override
    protected ViewGroup getContainerView() {
        return (ViewGroup) findViewById(R.id.container);
    }

    @Override
    protected void initTabViews() {
        groupTab = (TextView) findViewById(R.id.group);
        groupTab.setOnClickListener(this);
        nearbyTab = (TextView) findViewById(R.id.nearby);
        nearbyTab.setOnClickListener(this);
        mineTab = (TextView) findViewById(R.id.mine);
        mineTab.setOnClickListener(this);
        settingsTab = (TextView) findViewById(R.id.settings);
        settingsTab.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case marks one tab selected and clears the other three, then opens that tab's
        // activity under a fixed id, and later lookups use that same id.
        switch (v.getId()) {
        case R.id.group:
            groupTab.setSelected(true);
            nearbyTab.setSelected(false);
            mineTab.setSelected(false);
            settingsTab.setSelected(false);
            openContentActivity("contentActivity0",
                    WeekRecommendActivity.class);
            break;
        case R.id.nearby:
            groupTab.setSelected(false);
            nearbyTab.setSelected(true);
            mineTab.setSelected(false);
            settingsTab.setSelected(false);
            openContentActivity("contentActivity1", SellerListActivity.class);
            break;
        case R.id.mine:
            groupTab.setSelected(false);
            nearbyTab.setSelected(false);
            mineTab.setSelected(true);
            settingsTab.setSelected(false);
            openContentActivity("contentActivity2", MyActivity.class);
            // The embedded activity is fetched right after opening so it is refreshed on every
            // visit to the tab, not only the first.
            MyActivity myActivity = (MyActivity) getLocalActivityManager()
                    .getActivity("contentActivity2");
            myActivity.refresh();
            break;
        case R.id.settings:
            groupTab.setSelected(false);
            nearbyTab.setSelected(false);
            mineTab.setSelected(false);
            settingsTab.setSelected(true);
            openContentActivity("contentActivity3", MoreActivity.class);
            // Likewise for settings: the cache size is measured again each time this tab is
            // chosen.
            MoreActivity moreActivity = (MoreActivity) getLocalActivityManager()
                    .getActivity("contentActivity3");
            moreActivity.updateCacheSize();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before any content is set, and the layout is set
        // before super.onCreate so the container and tab views already exist when it runs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 初始化的窗口对象的位图格式
        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
        setContentView(R.layout.deal_main);

        super.onCreate(savedInstanceState);

        checkForUpdate();

        registerReceivers();

        ShareSDK.initSDK(this);

        // This local variable hides the field; it marks the first tab as selected directly,
        // because startup does not go through onClick.
        TextView groupTab = (TextView) findViewById(R.id.group);
        groupTab.setSelected(true);
        openContentActivity("contentActivity0", WeekRecommendActivity.class);

        // The expiry check runs last, so its dialog appears on top of the tab that has already
        // opened.
        checkExpiry();

    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceivers in onCreate, which set both receiver fields.
        super.onDestroy();
        unregisterReceiver(dealPushReceiver);
        unregisterReceiver(versionReceiver);
        ApiManager.getInstance(this).closeDatabase();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first press, or one more than 2000 ms after the last recorded press, shows the toast
        // and records the time; a press within 2000 ms quits. For example, presses at 10,000 and
        // 11,500 ms quit, while presses at 10,000 and 12,500 ms only show the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();

            if (currentTime - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                AppUtils.stopBackgroundServices(this);
                ShareSDK.stopSDK(this);
            }
            // Back is consumed in both branches, so the default back handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onResume() {
        super.onResume();
    }

}
