/*
 * Lets the user bind a phone number: one button requests a verification code through SendCodeTask,
 * and the other submits the number and code through BindPhoneTask. Both tasks receive this
 * activity and reach its dialogs, handler and codeSent flag through the static accessors. Once
 * message 0 arrives, onCountdownMessage keeps the request button disabled and shows a falling
 * count on it. The button on successDialog hands RESULT_OK back to the caller.
 */
package com.soldavio.www.telbind;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;
import com.soldavio.www.SubmitOrderActivity;
import com.soldavio.www.common.views.MtEditTextWithClearButton;

import unnamed.BindPhoneTask;
import unnamed.CountdownHandler;
import unnamed.CountdownListener;
import unnamed.SendCodeTask;
import unnamed.AppUtils;

public class TelBingActivity extends BaseActivity implements CountdownListener {
	private Button getCodeButton;
	private Button bindButton;
	private ProgressDialog progressDialog;
	private AlertDialog successDialog;
	/** 只带一个确定按钮的对话框，点击后关闭自身 */
	private AlertDialog okDialog;
	private CountdownHandler handler = new CountdownHandler();
	/** 30秒之后才能重新获取验证码 **/
	private int countdown = 0;
	/** 验证码是否已经发送 **/
	boolean codeSent = false;
	MtEditTextWithClearButton codeInput;
	MtEditTextWithClearButton phoneInput;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		super.setContentLayout(R.layout.bind_mobile_phone_activity);
		super.setTitleText(R.string.bind_mobile_phone_for_the_first_time_title);

		initViews();
	}

	private void initViews() {
		handler.setListener(this);
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		getCodeButton 					= (Button) findViewById(R.id.get_code);
		getCodeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Any number shorter than 11 characters is rejected before a request is made, and
				// longer input is passed on unchanged.
				if (phoneInput.getText().toString().length() < 11) {
					AppUtils.showToastRes(TelBingActivity.this, R.string.signup_phone_error, Toast.LENGTH_LONG);
				} else {
					new SendCodeTask(TelBingActivity.this, TelBingActivity.this).execute(phoneInput.getText().toString());
				}
			}
		});
		bindButton 						= (Button) findViewById(R.id.bind);
		bindButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (phoneInput.getText().toString().length() < 11) {
					AppUtils.showToastRes(TelBingActivity.this, R.string.signup_phone_error, Toast.LENGTH_LONG);
				} 
				else if (!codeSent || codeInput.getText().toString().length() < 1) {
					AppUtils.showToastRes(TelBingActivity.this, R.string.signup_send_first, Toast.LENGTH_LONG);
				} else {
					(new BindPhoneTask(TelBingActivity.this, TelBingActivity.this)).execute(phoneInput.getText().toString(), codeInput.getText().toString());
				}
			}
		});
		// These fields are assigned after the click listeners are created, which works because the
		// listeners read them only when clicked, after onCreate has returned.
		codeInput = (MtEditTextWithClearButton) findViewById(R.id.code);
		phoneInput = (MtEditTextWithClearButton) findViewById(R.id.new_mobile_phone);
		// 绑定成功时的对话框
		successDialog = new AlertDialog.Builder(this).setCancelable(false)
				.setMessage(getString(R.string.bind_mobile_phone_succe_msg))
				.setPositiveButton(
						getString(R.string.bind_mobile_phone_buy_button_text),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The intent names SubmitOrderActivity, but it only goes back to
								// the caller as result data, and no activity is started here.
								Intent i = new Intent(
										TelBingActivity.this,
										SubmitOrderActivity.class);
								setResult(RESULT_OK, i);
								TelBingActivity.this.finish();
							}
						}).create();
		// 确定对话框
		okDialog = new AlertDialog.Builder(this).setCancelable(false)
				.setPositiveButton(
						"确定", new android.content.DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// cancel dismisses the dialog without destroying it, so the same
								// instance can be shown again.
								TelBingActivity.this.okDialog.cancel();
							}
						}).create();
	}

	@Override
	protected void onActionBarItemClick(int keyCode) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
		}
	}

	/** 如果循环发送验证码，会有30秒的等待时间 **/
	public void setCountdown(int countdown) {
		this.countdown = countdown;
	}

	@Override
	public void onCountdownMessage(int countdown) {
		// The codes form a loop: 0 sets the count to 30 and disables the button, 2 updates the
		// label, and 1 waits one second before the next 2. Starting at 30, case 2 shows (30) and
		// leaves 29. The last label is (2), which leaves countdown at 1, so getRemainingCountdown
		// gives 0 and the button is enabled again.
		switch (countdown) {
		case 2:
			// change ui text
			if (getRemainingCountdown() > 0) {
				getCodeButton.setText("(" + String.valueOf(decrementCountdown()) + ")重新获取");
				handler.sendEmptyMessage(1);
			} else {
				getCodeButton.setText("重新获取");
				getCodeButton.setEnabled(true);
			}
			break;
		case 1:
			// refresh the text after one second.
			handler.sendEmptyMessageDelayed(2, 1000);
			break;
		case 0:
			// set countdown time and send message
			setCountdown(30);
			handler.sendEmptyMessage(2);
			getCodeButton.setEnabled(false);
			break;
		}
	}

	public int decrementCountdown() {
		// Post-decrement returns the value from before the decrement, so the label shows the count
		// that was current.
		return countdown --;
	}

	public int getRemainingCountdown() {
		// Returns one less than countdown, so case 2 stops when countdown reaches 1, not 0.
		return countdown - 1;
	}

	// accessors for the helper classes outside this package
	public static boolean setCodeSent(TelBingActivity activity, boolean codeSent) {
		activity.codeSent = codeSent;
		return codeSent;
	}

	public static AlertDialog getOkDialog(TelBingActivity activity) {
		return activity.okDialog;
	}

	public static ProgressDialog getProgressDialog(TelBingActivity activity) {
		return activity.progressDialog;
	}

	public static CountdownHandler getHandler(TelBingActivity activity) {
		return activity.handler;
	}

	public static AlertDialog getSuccessDialog(TelBingActivity activity) {
		return activity.successDialog;
	}
}
