/*
 * Account screen that shows the stored user's name and phone status. Each option (change password,
 * change phone, consignee address, logout) gets its own listener object built with this activity.
 * onCreate reads the user once from AppInstanceHolder. When a started activity returns RESULT_OK,
 * the user is read again and the new phone is shown. The progress dialog is created here but never
 * shown by this class; outside code can reach it through getProgressDialog.
 */
package com.soldavio.www;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import unnamed.AccountClickListener;
import unnamed.AppInstanceHolder;
import unnamed.AppUtils;
import unnamed.LogoutClickListener;
import unnamed.AccountOptionOneListener;
import unnamed.AccountOptionTwoListener;
import unnamed.UserInfo2;

public class MyAccountActivity extends BaseActivity {

    private TextView userNameView;
    
    private TextView modifyPasswordView;
    
    private LinearLayout modifyPhoneLayout;
    
    private TextView boundPhoneView;
    
    private TextView bindNewPhoneView;
    
    private TextView bindingPhoneView;
    
    private TextView consigneeAddressView;  // 收货地址
    
    private Button logoutButton;
    
    private ProgressDialog progressDialog;
    
    /**
     * Static accessor that lets code outside this class reach the private dialog of a given
     * instance.
     */
    public static ProgressDialog getProgressDialog(MyAccountActivity activity) {
        return activity.progressDialog;
    }
    
    private void initViews() {
        userNameView = (TextView) findViewById(R.id.user_name);
        
        modifyPasswordView = (TextView) findViewById(R.id.modify_password);
        modifyPasswordView.setOnClickListener(new AccountOptionOneListener(this));
        
        modifyPhoneLayout = (LinearLayout) findViewById(R.id.modify_phone);
        modifyPhoneLayout.setOnClickListener(new AccountOptionTwoListener(this));
        
        boundPhoneView = (TextView) findViewById(R.id.has_binded_phone);
        bindNewPhoneView = (TextView) findViewById(R.id.bind_new_phone);
        bindingPhoneView = (TextView) findViewById(R.id.binding_phone);
        
        consigneeAddressView = (TextView) findViewById(R.id.manage_consignee_address);
        consigneeAddressView.setOnClickListener(new AccountClickListener(this));
        
        logoutButton = (Button) findViewById(R.id.logout);
        logoutButton.setOnClickListener(new LogoutClickListener(this));
        
        // Created once and not cancelable, so the user cannot dismiss it with back while it is
        // showing.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
    }

    /**
     * A null user leaves every view with its layout text. With no phone, the not-bound text is
     * shown; otherwise the change label is set and the phone is shown through AppUtils.maskMiddle.
     */
    private void loadUserInfo() {
        UserInfo2 user = AppInstanceHolder.getInstance(this);
        if (user != null) {
            userNameView.setText(user.userName);
            
            String phone = user.phone;
            if (user.phone == null) {
                boundPhoneView.setText(getString(R.string.user_admin_not_binded_phone));
            } else if (user.phone != null) {
                bindNewPhoneView.setText(getString(R.string.user_admin_change));
                bindingPhoneView.setText(AppUtils.maskMiddle(phone));
            }
        }
    }

    @Override
    protected void onActionBarItemClick(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, not the request code, so any activity started from here
        // that returns RESULT_OK updates the phone view.
        switch (resultCode) {
            case RESULT_OK: {
                UserInfo2 user = AppInstanceHolder.getInstance(this);
                if (user.phone != null) {
                    bindingPhoneView.setText(user.phone);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.user_admin_layout);
        setTitleText(R.string.user_admin_label);
        initViews();
        loadUserInfo();
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
