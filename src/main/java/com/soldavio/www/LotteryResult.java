/*
 * Shows the lottery result screen for one deal. It reads the deal id, title and image address from
 * the launching intent and fills in the title and image at once. It then shows the loading layout
 * and starts a LotteryResultTask, passing this activity and the deal id as a "pid" pair. The
 * static getters give outside code the private loading, result, detail and root views, so whoever
 * is handed this instance can fill or hide them later. initViews must run before loadResultView
 * and before the task starts, because both use the views, preferences and extras it sets.
 */
package com.soldavio.www;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.ApiUrls;
import unnamed.ImageDisplayer;
import unnamed.ImageLoader2;
import unnamed.LotteryResultTask;
import unnamed.NetworkUtil;

public class LotteryResult extends BaseActivity {
    
    private LinearLayout loadingLayout;
    
    private TextView titleView;
    
    private TextView resultView;
    
    private TextView resultDetailView;
    
    private ImageView imageView;
    
    private LinearLayout resultRootLayout;
    
    private String title, imageUrl, dealId;
    
    private SharedPreferences prefs;
    
    /**
     * Static accessor that lets code outside this class reach the private loading layout of a
     * given instance.
     */
    public static LinearLayout getLoadingLayout(LotteryResult result) {
        return result.loadingLayout;
    }
    
    public static TextView getResultView(LotteryResult result) {
        return result.resultView;
    }
    
    public static TextView getResultDetailView(LotteryResult result) {
        return result.resultDetailView;
    }
    
    public static LinearLayout getResultRootLayout(LotteryResult result) {
        return result.resultRootLayout;
    }
    
    private void initViews() {
        // Preferences are loaded here so that loadResultView can read the no-pictures-on-mobile
        // setting.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        
        imageView = (ImageView) findViewById(R.id.image);
        titleView = (TextView) findViewById(R.id.title);
        resultView = (TextView) findViewById(R.id.lottery_result);
        resultDetailView = (TextView) findViewById(R.id.lottery_result_detail);
        loadingLayout = (LinearLayout) findViewById(R.id.data_load);
        resultRootLayout = (LinearLayout) findViewById(R.id.lottery_result_root);
        
        // An extra the launching intent did not put comes back null; a null dealId is still sent
        // below as the "pid" value.
        dealId = getIntent().getStringExtra(
                "com.soldavio.www.intent.extra.DEALID");
        title = getIntent().getStringExtra(
                "com.soldavio.www.intent.extra.EXTRA_TITLE");
        imageUrl = getIntent().getStringExtra(
                "com.soldavio.www.intent.extra.EXTRA_IMAGE");
    }
    
    /**
     * Sets the title text, then either hides the image or starts loading it, depending on the
     * saved setting and the current network.
     */
    private void loadResultView() {
        titleView.setText(title);
        
        try {
            // The image is dropped only when both hold: the setting is on and NetworkUtil reports
            // a mobile network. With the setting off, or on any other network, the image is
            // loaded.
            if (prefs.getBoolean("com.soldavio.www.intent.setting.SETTING_3G_NO_PIC", false)
                    && NetworkUtil.isMobileNetwork(this)) {
                imageView.setVisibility(View.GONE);
            } else {
                // The bitmap arrives through the ImageDisplayer callback, so it is set with
                // handler.post, which runs the update on the thread that created the handler.
                new ImageLoader2(this).displayImage(ApiUrls.getInstance(this)
                        .getImageUrl(imageUrl), imageView, "/yanbin", this,
                        new ImageDisplayer() {
                            @Override
                            public void display(final Bitmap bmp, String url,
                                    final ImageView _iv) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        _iv.setImageBitmap(bmp);
                                    }
                                });
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    protected void onActionBarItemClick(int keyCode) {
        // Only the back key code closes the screen; other action bar codes are ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.prize_result_layout);
        super.setTitleText(R.string.lottery_result);
        
        initViews();
        loadResultView();
        
        // The loading layout is made visible before the task starts; nothing in this class hides
        // it again.
        loadingLayout.setVisibility(View.VISIBLE);
        
        LotteryResultTask task = new LotteryResultTask(this, this);
        List<NameValuePair> headers = new ArrayList<NameValuePair>();
        headers.add(new BasicNameValuePair("pid", dealId));
        task.execute(headers);
    }
    
    /**
     * Built in a field initializer, so it belongs to the thread that constructs the activity; here
     * it is used only for post, and handleMessage is empty.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            
        }
    };
}
