/*
 * Shows the agreement screen: onCreate installs a content view chosen by the current screen size,
 * looks up three header text views by numeric id, and wires only the back one to a click handler.
 * The activity is pushed onto the shared activity manager when created, and popped again when the
 * back view is tapped, just before finish. initData must run before initView, because the id
 * lookups search the view that initData installs.
 */
package com.brilavia.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.brilavia.BaseActivity;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.layout320_480.AgreementLayout;

public class BrilaviaAgreementActivity extends BaseActivity implements OnClickListener{



	private TextView mBackBtn;
	private TextView mCancelBtn;
	private TextView mSettingBtn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		initView();
		initListener();
	}

	private void initData(){

		mActivityManager.pushActivity(this);
		// 区别不同分辨率，加载不同layout
		if(FusionField.mScreenWidth > 240 && FusionField.mScreenHeight > 320){
			if(FusionField.mScreenWidth <= 320 && FusionField.mScreenHeight <= 480){
				setContentView(new AgreementLayout().getArrgementLayout(this));
			}else if(FusionField.mScreenWidth <= 480 && FusionField.mScreenHeight <= 800){
				setContentView(new com.brilavia.ui.layout480_800.AgreementLayout().getArrgementLayout(this));
			}else if(FusionField.mScreenWidth <= 480 && FusionField.mScreenHeight <= 854){
				setContentView(new com.brilavia.ui.layout480_854.AgreementLayout().getArrgementLayout(this));
			}else if(FusionField.mScreenWidth <= 540 && FusionField.mScreenHeight <= 960){
				setContentView(new com.brilavia.ui.layout540_960.AgreementLayout().getArrgementLayout(this));
			}else if(FusionField.mScreenWidth <= 640 && FusionField.mScreenHeight <= 960){
				setContentView(new com.brilavia.ui.layout640_960.AgreementLayout().getArrgementLayout(this));
			}else if(FusionField.mScreenWidth <= 600 && FusionField.mScreenHeight <= 1024){
				setContentView(new com.brilavia.ui.layout600_1024.AgreementLayout().getArrgementLayout(this));
			}else if(FusionField.mScreenWidth <= 720 && FusionField.mScreenHeight <= 1280){
				setContentView(new com.brilavia.ui.layout720_1280.AgreementLayout().getArrgementLayout(this));
			}else if(FusionField.mScreenWidth <= 800 && FusionField.mScreenHeight <= 1280){
				setContentView(new com.brilavia.ui.layout800_1280.AgreementLayout().getArrgementLayout(this));
			}else{
				// 其余分辨率默认加载800*1280的布局
				setContentView(new com.brilavia.ui.layout800_1280.AgreementLayout().getArrgementLayout(this));
            }
		}else{
			setContentView(new com.brilavia.ui.layout240_320.AgreementLayout().getArrgementLayout(this));
		}

	}

	private void initView(){
		// findViewById returns null when an id is absent from the installed layout, so the
		// visibility calls below would then throw.
		mBackBtn = (TextView) findViewById(150000);
		mCancelBtn = (TextView) findViewById(150001);
		mSettingBtn = (TextView) findViewById(150002);

		mCancelBtn.setVisibility(View.GONE);
		mSettingBtn.setVisibility(View.GONE);
		mBackBtn.setVisibility(View.VISIBLE);
	}

	private void initListener(){
		mBackBtn.setOnClickListener(this);
	}

	@Override
	public void requestContent(Object object, int methodID) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Matches the id looked up for mBackBtn, the only view given this listener.
			case 150000:
				finishAndBack();
				break;

			default:
			break;
		}
	}

	/***
	 * finish and go back
	 */
	private void finishAndBack(){
		hideSysKeyboard();
		// Popped before finish, mirroring the push in initData.
		mActivityManager.popActivity(this);
		System.gc();
		finish();
	}

	@Override
	public void handlerMessage(Message message) {

	}
}
