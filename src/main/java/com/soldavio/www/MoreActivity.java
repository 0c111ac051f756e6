/*
 * Settings screen that shows and clears the image cache size and switches new-deal push and the
 * no-pictures-on-mobile mode. It also opens the about page, a version check, share authorization,
 * payment help, invitation sharing and feedback. initViews loads both switches from the default
 * SharedPreferences, restoreToggles draws them, and each tap writes the new value back. The
 * no-picture key is the same one LotteryResult reads before loading its image. Cache clearing runs
 * as a ClearCacheTask, and the static startClearing and finishClearing methods show and close a
 * dialog the user cannot cancel. While a clear is running, the updateIdle flag blocks further
 * clears, and the back key exits the whole app.
 */
package com.soldavio.www;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.CustomPlatform;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.ShareCore;

import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.analytics.MobclickAgent;

import desire.FileUtil;

import unnamed.ApiUrls;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.ClearCacheTask;
import unnamed.ServiceClickListener;
import unnamed.VersionCheckTask;

public class MoreActivity extends BaseActivity implements View.OnClickListener {

    private TextView cacheSizeView;
    
    private LinearLayout clearCacheLayout;
    
    private TextView aboutView;
    
    private LinearLayout versionUpdateLayout;
    
    private TextView versionNameView;
    
    private ClearCacheTask cacheClearTask;
    
    private ProgressDialog progressDialog;
    
    private RelativeLayout notificationLayout;
    
    private RelativeLayout invitationLayout;
    
    private RelativeLayout feedbackLayout;
    
    private TextView payView;
    
    private ImageView dealToggle;
    
    private ImageView noPictureToggle;
    
    /**
     * In-memory copies of the two switch preferences; each tap flips one and saves it.
     */
    private boolean newDealPushEnabled, noPicModeEnabled;
    
    private SharedPreferences prefs;
    
    private long lastBackPress = 0;
    
    /**
     * Only onCacheCleared sets this back to true, so until finishClearing is called, further taps
     * on clear cache start nothing.
     */
    private boolean updateIdle = true; // 标识清除缓存的任务空闲

    /**
     * Static entry points that let outside code drive an instance's private clearing dialog:
     * startClearing shows it, and finishClearing sets the size text to 0KB, closes the dialog and
     * frees the flag.
     */
    public static void finishClearing(MoreActivity activity) {
        activity.onCacheCleared();
    }

    public static void startClearing(MoreActivity activity) {
        activity.showClearingDialog();
    }

    /**
     * The dialog has no title and cannot be cancelled by the user, so it closes only through
     * dismissProgress; the field keeps the most recent dialog.
     */
    private void showProgress(int resId) {
        progressDialog = ProgressDialog.show(this, null, getString(resId));
        progressDialog.setCancelable(false);
    }

    private void initViews() {
        prefs = PreferenceManager.getDefaultSharedPreferences(MoreActivity.this);
        
        // Push defaults to on and no-picture mode to off when the keys have never been saved.
        newDealPushEnabled = prefs.getBoolean(
                "com.soldavio.www.intent.setting.SETTING_NEWDEAL_PUSH", true);
        noPicModeEnabled = prefs.getBoolean(
                "com.soldavio.www.intent.setting.SETTING_3G_NO_PIC", false);
        
        noPictureToggle = (ImageView) findViewById(R.id.no_picture_mode_toggle);
        noPictureToggle.setOnClickListener(this);
        
        dealToggle = (ImageView) findViewById(R.id.deal_toggle);
        dealToggle.setOnClickListener(this);
        
        cacheSizeView = (TextView) findViewById(R.id.cache_size);
        
        payView = (TextView) findViewById(R.id.settings_pay);
        payView.setOnClickListener(this);
        
        clearCacheLayout = (LinearLayout) findViewById(R.id.clear_cache);
        clearCacheLayout.setOnClickListener(this);
        
        versionUpdateLayout = (LinearLayout) findViewById(R.id.version_update);
        versionUpdateLayout.setOnClickListener(this);
        
        notificationLayout = (RelativeLayout) findViewById(R.id.settings_notification);
        notificationLayout.setOnClickListener(this);
        
        invitationLayout = (RelativeLayout) findViewById(R.id.settings_invitation);
        invitationLayout.setOnClickListener(this);
        
        feedbackLayout = (RelativeLayout) findViewById(R.id.settings_feedback_parent);
        // Feedback gets its own listener object, so this activity's onClick never receives that
        // view.
        feedbackLayout.setOnClickListener(new ServiceClickListener(this));
        
        versionNameView = (TextView) findViewById(R.id.version_name);
        versionNameView.setText("当前版本 " + AppUtils.getAppVersionName(this));
        
        aboutView = (TextView) findViewById(R.id.about_tiantuan);
        aboutView.setOnClickListener(this);
    }

    /**
     * The push row is shown only when AppConfig.filterType is set; otherwise the whole row is
     * hidden and the saved push value is not drawn.
     */
    private void restoreToggles() {
        if (AppConfig.filterType != null) {
            if (!newDealPushEnabled) {
                dealToggle.setBackgroundResource(R.drawable.bg_settings_drag_off);
            }
        } else {
            findViewById(R.id.settings_notification_deal).setVisibility(View.GONE);
        }
        
        if (noPicModeEnabled)
            noPictureToggle.setImageResource(R.drawable.bg_settings_drag_on);
    }

    /**
     * showProgress must have run first, because progressDialog is null until then.
     */
    private void dismissProgress() {
        progressDialog.dismiss();
    }

    private void showClearingDialog() {
        showProgress(R.string.tips_clear_cache);
    }

    /**
     * Shows 0KB without measuring again, because the clear task has reported that it finished.
     */
    private void onCacheCleared() {
        cacheSizeView.setText("0KB");
        
        dismissProgress();
        
        updateIdle = true;
    }

    @Override
    protected void onActionBarItemClick(int keyCode) {
    }

    /**
     * Adds up the size of the image loader's cache directory and shows it in whole kilobytes,
     * rounded down: 1,536,000 gives 1500KB, and anything under 1024 gives 0KB.
     */
    public void updateCacheSize() {
        long size = 0L;
        
        size = size
                + FileUtil.getDirSize(StorageUtils.getCacheDirectory(this));

        cacheSizeView.setText((size / 1024) + "KB");
    }

    /**
     * Starts a ClearCacheTask only when none is running, setting the flag to false first so that
     * taps made before the task ends are ignored.
     */
    public void checkForUpdate() {
        if (updateIdle) {
            updateIdle = false;
            
            cacheClearTask = new ClearCacheTask(this, this);
            cacheClearTask.execute();
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the stored fields; a view that matches none goes
        // straight to super.onClick.
        if (v == clearCacheLayout) {
            checkForUpdate();
        } else if (v == aboutView) {
            TTtuangouApplication app = (TTtuangouApplication) getApplication();
            // The about page needs the city info the application loads; until that is there, a
            // toast asks the user to wait.
            if (null != app.getCityInfo()) {
                AppUtils.openAbout(this);
            } else {
                AppUtils.showToastFor(this, "正在获取信息，请稍后", Toast.LENGTH_SHORT);
            }
        } else if (v == versionUpdateLayout) {
            new VersionCheckTask(this, "manual").execute();
        } else if (v == dealToggle) {
            // Turning push off stops JPush; turning it on resumes JPush only if it reports that
            // push is stopped.
            if (newDealPushEnabled) {
                newDealPushEnabled = false;
                
                dealToggle.setImageResource(R.drawable.bg_settings_drag_off);
                JPushInterface.stopPush(this);
            } else {
                newDealPushEnabled = true;
                
                dealToggle.setImageResource(R.drawable.bg_settings_drag_on);
                if (JPushInterface.isPushStopped(this))
                    JPushInterface.resumePush(this);
            }
            
            // The new value is committed at once, so it is kept even if the screen closes right
            // after.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("com.soldavio.www.intent.setting.SETTING_NEWDEAL_PUSH",
                    newDealPushEnabled);
            editor.commit();
            editor.clear();
        } else if (v == noPictureToggle) {
            if (noPicModeEnabled) {
                noPicModeEnabled = false;
                
                noPictureToggle.setImageResource(R.drawable.bg_settings_drag_off);
            } else {
                noPicModeEnabled = true;
                
                noPictureToggle.setImageResource(R.drawable.bg_settings_drag_on);
            }
            
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("com.soldavio.www.intent.setting.SETTING_3G_NO_PIC",
                    noPicModeEnabled);
            editor.commit();
        } else if (v == notificationLayout) {
            boolean isAuthVaild = false;
            
            // Authorization counts as available if any platform ShareSDK lists is a CustomPlatform
            // or passes ShareCore.canAuthorize, and the first match ends the loop; a null list
            // leaves it false, so the no-platform toast is shown.
            Platform weibo[] = ShareSDK.getPlatformList(this);
            if (weibo != null) {
                for (Platform platform : weibo) {
                    String name = platform.getName();
                    if (platform instanceof CustomPlatform) {
                        isAuthVaild = true;
                        break;
                    } else {
                        if (ShareCore.canAuthorize(platform.getContext(), name)) {
                            isAuthVaild = true;
                            break;
                        }
                    }
                }
            }
            
            if (isAuthVaild) {
                AppUtils.openShareOauth(this);
                // Returning here skips the super.onClick call for this case only.
                return;
            } else {
                AppUtils.showToastFor(this, "暂无授权平台", Toast.LENGTH_LONG);
            }
        } else if (v == payView) {
            Intent intent = new Intent(this, GeneralWebView.class);
            intent.putExtra("com.soldavio.www.intent.extra.EXTRA_TITLE", getResources().getString(R.string.settings_pay));
            intent.putExtra("com.soldavio.www.intent.extra.EXTRA_URL", ApiUrls.getInstance(this).getPaymentHelpUrl());
            startActivity(intent);
        } else if (v == invitationLayout) {
            AppUtils.openShareInvitation(this);
        }
        
        // Every other branch, and any view that matched none of the fields, reaches the base class
        // onClick.
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.more_layout);
        setTabTitle(R.string.menu_more);
        initViews();
        restoreToggles();
        updateCacheSize();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back does more than close this screen: it calls AppUtils.exitApp and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils.exitApp(this);
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        
        // The size is measured on every resume, so changes made while the screen was away show up
        // when it returns.
        updateCacheSize();
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
