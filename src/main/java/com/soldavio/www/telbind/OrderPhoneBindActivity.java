/*
 * Shows the phone-binding screen in the base activity's content area and gives the bind button to
 * BindClickListener, which reaches the dialog and code field through the static accessors.
 */
package com.soldavio.www.telbind;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;
import com.soldavio.www.common.views.MtEditTextWithClearButton;

import unnamed.BindClickListener;

public class OrderPhoneBindActivity extends BaseActivity{
	private Button bindButton;
	private ProgressDialog progressDialog;
	private MtEditTextWithClearButton codeInput;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		super.setContentLayout(R.layout.bing_order_phone_activity);
		super.setTitleText(R.string.bind_mobile_phone_for_the_first_time_title);

		initViews();
	}
    private void initViews() {
    	// These lookups need setContentLayout in onCreate to have run first, and both accessors
    	// return null until initViews has run.
    	codeInput 					= (MtEditTextWithClearButton) findViewById(R.id.code);
    	bindButton 						= (Button) findViewById(R.id.bind);
    	bindButton.setOnClickListener(new BindClickListener(this));
		// Made non-cancelable so back cannot dismiss it while it is showing.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
    }

	@Override
	protected void onActionBarItemClick(int keyCode) {
		// Only the back code is handled: it closes the screen, and every other code is ignored.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
		}
	}

	// accessors for the click listener outside this package
	public static ProgressDialog getProgressDialog(OrderPhoneBindActivity activity) {
		return activity.progressDialog;
	}

	public static MtEditTextWithClearButton getCodeInput(OrderPhoneBindActivity activity) {
		return activity.codeInput;
	}

}
