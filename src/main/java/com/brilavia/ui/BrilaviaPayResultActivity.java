/*
 * Shows the outcome screen after a payment. It registers itself with the shared activity manager
 * and builds a layout in code for the screen size. It then reads the result code, card and order
 * passed as intent extras, and shows the paid amount. Views are found by fixed numeric ids that
 * the layout classes must assign. The confirm button pops every other tracked activity and returns
 * to a caller class, passing back the order id and result code. The back key is swallowed, so that
 * button is the only way out.
 */
package com.brilavia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brilavia.BaseActivity;
import com.brilavia.bean.CardInfo;
import com.brilavia.third.OrderInfo;
import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.layout240_320.PayResultLayout;

public class BrilaviaPayResultActivity extends BaseActivity implements View.OnClickListener {

	private TextView mBackBtn;
	private TextView mCancelBtn;
	private  TextView mSettingBtn;

	private Button mSurePayBtn;
	/**
	 * Raw code from the "payResultCode" extra; it is handed back unchanged as the "payResult"
	 * extra.
	 */
	private String mPayResultCode;
	private TextView mTopTextView;
	private CardInfo mCardInfo;
	private OrderInfo mOrderInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initData sets the content view, so it must run before initView's findViewById calls;
		// initListener in turn needs mSurePayBtn from initView.
		initData();
		initView();
		initListener();

	}

	private void initData() {
		// Pushing this activity lets backToCallPage later pop all the others. The size branches
		// below are tried in order, and the first one whose width and height bounds both fit wins.
		// For example, 600x960 fails the 540 width test and matches the 640x960 branch before the
		// 600x1024 one. Anything larger than 800x1280 uses that layout.
		mActivityManager.pushActivity(this);
		//不同的分辨率加载不同的布局样式
		if (FusionField.mScreenWidth <= 240 && FusionField.mScreenHeight<= 320) {
			// 240*320
			setContentView(new PayResultLayout().getPayResultLayout(this));
		} else if (FusionField.mScreenWidth <= 320 && FusionField.mScreenHeight <= 480) {
			// 320*480
			setContentView(new com.brilavia.ui.layout320_480.PayResultLayout().getPayResultLayout(this));
		} else if (FusionField.mScreenWidth <= 480 && FusionField.mScreenHeight <= 800) {
			// 480*800
			setContentView(new com.brilavia.ui.layout480_800.PayResultLayout().getPayResultLayout(this));
		} else if (FusionField.mScreenWidth <= 480 && FusionField.mScreenHeight <= 854) {
			// 480*854
			setContentView(new com.brilavia.ui.layout480_854.PayResultLayout().getPayResultLayout(this));
		} else if (FusionField.mScreenWidth <= 540 && FusionField.mScreenHeight <= 960) {
			// 540*960
			setContentView(new com.brilavia.ui.layout540_960.PayResultLayout().getPayResultLayout(this));
		} else if (FusionField.mScreenWidth <= 640 && FusionField.mScreenHeight <= 960) {
			// 640*960
			setContentView(new com.brilavia.ui.layout640_960.PayResultLayout().getPayResultLayout(this));
		} else if (FusionField.mScreenWidth <= 600 && FusionField.mScreenHeight <= 1024) {
			// 600*1024
			setContentView(new com.brilavia.ui.layout600_1024.PayResultLayout().getPayResultLayout(this));
		} else if (FusionField.mScreenWidth <= 720 && FusionField.mScreenHeight <= 1280) {
			// 720*1280
			setContentView(new com.brilavia.ui.layout800_1280.PayResultLayout().getPayResultLayout(this));
		} else if (FusionField.mScreenWidth <= 800 && FusionField.mScreenHeight <= 1280) {
			// 800*1280
			setContentView(new com.brilavia.ui.layout800_1280.PayResultLayout().getPayResultLayout(this));
		} else {
			// 默认用800*1280的布局
			setContentView(new com.brilavia.ui.layout800_1280.PayResultLayout().getPayResultLayout(this));
		}
		
		// Without extras all three fields stay null, and initView then leaves the banner text as
		// the layout set it.
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null){
			mPayResultCode = bundle.getString("payResultCode");
			mCardInfo = (CardInfo)bundle.getSerializable("cardInfo");
			mOrderInfo = (OrderInfo)bundle.getSerializable("orderInfo");
		}
	}

	/**
	 * Both BaseActivity callbacks are empty, so messages and request results that reach this
	 * screen are ignored.
	 */
	@Override
	public void handlerMessage(Message msg) {
	}

	@Override
	public void requestContent(Object obj, int type) {
	}

	private void initView() {
		// 顶部栏按钮，本页面全部隐藏
		mBackBtn = (TextView)this.findViewById(150000);
		mCancelBtn = (TextView)this.findViewById(150001);
		mSettingBtn = (TextView)this.findViewById(150002);
		mCancelBtn.setVisibility(TextView.GONE);
		mSettingBtn.setVisibility(TextView.GONE);
		mBackBtn.setVisibility(TextView.GONE);

		// 支付成功提示文字
		mTopTextView = (TextView)this.findViewById(170005);
		
		if(mOrderInfo != null){
			// The formatted amount replaces the literal %1$s marker through a plain string
			// replace, not String.format.
			mTopTextView.setText("您已经成功支付%1$s感谢您使用快钱支付".replace("%1$s", CommonUtils.formatAmt(mOrderInfo.getAmt())));
		}
		// 确认按钮
		mSurePayBtn = (Button)this.findViewById(170006);
	}

	private void initListener() {
		mSurePayBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 170006:
			backToCallPage();
			break;
		default:
			break;
		}
	}

	private void backToCallPage(){
	
		Class CallbackClassName = null ;
		try {
			// If the class name cannot be loaded, the exception is only printed and the
			// MyMainActivity.mClass branch below is taken.
			CallbackClassName  = Class.forName(MyMainActivity.mCallbackClassName);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// This runs before either launch, so only this activity is left in the manager, and
		// finish() then removes it too.
		mActivityManager.popAllActivityExceptOne(BrilaviaPayResultActivity.class);
	
		if(CallbackClassName != null){
            Intent intent= new Intent(this,CallbackClassName);
            // CLEAR_TOP clears any activities above an existing instance of the caller in the
            // task.
            intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
            
			Bundle bundle = new Bundle();
			// orderId and payResult are the keys that TestDemoActivity.onNewIntent reads.
			bundle.putString("orderId", mOrderInfo.getOrderId());
			bundle.putString("payResult", mPayResultCode);
			intent.putExtras(bundle);
			
            this.startActivity(intent);

            System.gc();
            finish();	
		}else{
			// Fallback: returns to MyMainActivity.mClass without any result extras.
			Intent intent = new Intent(this, MyMainActivity.mClass);
		    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    this.startActivity(intent);
		    System.gc();
		    finish();		
	   }
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Consuming KEYCODE_BACK keeps the user on this screen until the confirm button is
		// pressed.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			return true;// 屏蔽返回键
		}
		return super.onKeyDown(keyCode, event);
	}

}
