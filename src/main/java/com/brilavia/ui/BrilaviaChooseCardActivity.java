/*
 * Shows the supported banks in two tabs, credit and debit, and hands the bank the user taps back
 * to the activity that started this one. onCreate builds a layout picked by screen size from the
 * FusionField bank lists, fetches the title bar, tab and list views by numeric id, then wires
 * click handlers. The tabs toggle through switchContent, which tracks mCurrentPageId. A bank tap
 * arrives through the layout's doClick callback, which stores the bank and calls goBack; the back
 * button and back key also call goBack, which attaches any chosen bank and finishes.
 */
package com.brilavia.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavia.BaseActivity;
import com.brilavia.bean.BankInfo;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.layout480_800.ChooseCardLayout;

/**
 * Implementing every size-specific ClickListener lets one doClick serve whichever layout initData
 * builds.
 */
public class BrilaviaChooseCardActivity extends BaseActivity implements
		com.brilavia.ui.layout480_800.ChooseCardLayout.ClickListener,
		View.OnClickListener,com.brilavia.ui.layout320_480.ChooseCardLayout.ClickListener,com.brilavia.ui.layout800_1280.ChooseCardLayout.ClickListener, com.brilavia.ui.layout480_854.ChooseCardLayout.ClickListener
		,com.brilavia.ui.layout540_960.ChooseCardLayout.ClickListener
		,com.brilavia.ui.layout600_1024.ChooseCardLayout.ClickListener  
,com.brilavia.ui.layout720_1280.ChooseCardLayout.ClickListener
,com.brilavia.ui.layout640_960.ChooseCardLayout.ClickListener  
,com.brilavia.ui.layout240_320.ChooseCardLayout.ClickListener  
		{

	private static final String															TAG							= ">>>>>QmoneyChooseCardActivity<<<<<";
	
	private static final int															CREDIT_CARDS_LIST_PAGE_ID	= 0x0;	// 信用卡列表界面
	private static final int															DEBIT_CARDS_LIST_PAGE_ID	= 0x1;	// 借记卡列表界面

	/**
	 * Starts on debit so that the switch to credit in initView gets past the guard in
	 * switchContent and actually applies the backgrounds and visibility.
	 */
	private int																			mCurrentPageId				= DEBIT_CARDS_LIST_PAGE_ID;// 当前界面

	private TextView																	mBackBtn;
	private TextView																	mCancelBtn;
	private TextView																	mSettingBtn;
	private TextView																	mTabCreditBtn;
	private TextView																	mTabDebitBtn;
	
	private Drawable																	mTabBgDrawable;
	
	private  LinearLayout  												mCreditCardsListLayout;
	private	 LinearLayout  												mDebitCardsListLayout;

	/**
	 * Stays null until a bank is tapped; goBack adds the result extra only when it is set.
	 */
	private BankInfo																	mBankInfo;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initData sets the content view that initView's findViewById calls search,
        // and initListener uses the views initView fetched.
        initData();
        initView();
        initListener();
    }
	/**
	 * 初始化 加载布局界面
	 */
	private void initData() {
		// Registered here and popped again in goBack.
		mActivityManager.pushActivity(this);
		// Branches are tried in order and the first whose width and height bounds both hold wins.
		// A 600x1024 screen fails the 540x960 and 640x960 branches on height and gets the 600_1024
		// layout. A 600x960 screen gets 640_960, because that test comes first. A screen larger
		// than every bound falls through to the same 800_1280 layout as the last branch.
		if(FusionField.mScreenWidth<=240&&FusionField.mScreenHeight<=320){
			setContentView(new com.brilavia.ui.layout240_320.ChooseCardLayout().getChooseCardLayout(this,
					FusionField.mSupportBanksCredit, FusionField.mSupportBanksDebit,this));
		}else if (FusionField.mScreenWidth<=320&&FusionField.mScreenHeight<=480) {
			setContentView(new com.brilavia.ui.layout320_480.ChooseCardLayout().getChooseCardLayout(this, FusionField.mSupportBanksCredit, FusionField.mSupportBanksDebit,
					this));
		}else if (FusionField.mScreenWidth<=480&&FusionField.mScreenHeight<=800) {
			setContentView(new ChooseCardLayout().getChooseCardLayout(this,
					FusionField.mSupportBanksCredit, FusionField.mSupportBanksDebit,
					this));
		}else if (FusionField.mScreenWidth<=480&&FusionField.mScreenHeight<=854) {
			setContentView(new com.brilavia.ui.layout480_854.ChooseCardLayout().getChooseCardLayout(this,
					FusionField.mSupportBanksCredit, FusionField.mSupportBanksDebit,
					this));
		}else if (FusionField.mScreenWidth<=540&&FusionField.mScreenHeight<=960) {
			setContentView(new com.brilavia.ui.layout540_960.ChooseCardLayout().getChooseCardLayout(this,
					FusionField.mSupportBanksCredit, FusionField.mSupportBanksDebit,
					this));
		}else if (FusionField.mScreenWidth<=640&&FusionField.mScreenHeight<=960) {
			setContentView(new com.brilavia.ui.layout640_960.ChooseCardLayout().getChooseCardLayout(this,
					FusionField.mSupportBanksCredit, FusionField.mSupportBanksDebit,
					this));
		}else if (FusionField.mScreenWidth<=600&&FusionField.mScreenHeight<=1024) {
			setContentView(new com.brilavia.ui.layout600_1024.ChooseCardLayout().getChooseCardLayout(this,
					FusionField.mSupportBanksCredit, FusionField.mSupportBanksDebit,
					this));
		}else if (FusionField.mScreenWidth<=720&&FusionField.mScreenHeight<=1280) {
			setContentView(new com.brilavia.ui.layout720_1280.ChooseCardLayout().getChooseCardLayout(this,
					FusionField.mSupportBanksCredit, FusionField.mSupportBanksDebit,
					this));
		}else if (FusionField.mScreenWidth<=800&&FusionField.mScreenHeight<=1280) {
			setContentView(new com.brilavia.ui.layout800_1280.ChooseCardLayout().getChooseCardLayout(this,
					FusionField.mSupportBanksCredit, FusionField.mSupportBanksDebit,
					this));
		}else {
			setContentView(new com.brilavia.ui.layout800_1280.ChooseCardLayout().getChooseCardLayout(this,
					FusionField.mSupportBanksCredit, FusionField.mSupportBanksDebit,
					this));
		}
	}

	/**
	 * 初始化 布局界面的view元素
	 */
	private void initView() {
		// 获取元素
		mBackBtn = (TextView) findViewById(150000);
		// These ids must match the ids the chosen layout gives its views, or findViewById returns
		// null and the setVisibility calls below throw. onClick matches the back button's id as
		// well.
		mCancelBtn = (TextView) findViewById(150001);
		mSettingBtn = (TextView) findViewById(150002);

		// 设置标题栏 (1)不显示 取消 和 设置 (2)返回按钮 存在
		mCancelBtn.setVisibility(View.GONE);
		mSettingBtn.setVisibility(View.GONE);
		mBackBtn.setVisibility(View.VISIBLE);

		// 设置 tab标签按钮
		mTabCreditBtn = (TextView) findViewById(130002);
		mTabDebitBtn = (TextView) findViewById(130003);
		// 设置 tab 背景图片
		mTabBgDrawable =MyGetPicture.getDrawablePicture(this, FusionField.mResPath
				+ "a00000_tab_btn");

		// 设置 tab 内容显示
		mCreditCardsListLayout = (LinearLayout) findViewById(130005);
		// Both list containers are built up front; switchContent only toggles which one is shown.
		mDebitCardsListLayout = (LinearLayout) findViewById(130006);

		// Because mCurrentPageId starts at debit, this call does take effect, so the screen opens
		// on the credit tab.
		switchContent(CREDIT_CARDS_LIST_PAGE_ID);
	}

	/**
	 * 初始化 布局界面的事件监听器
	 */
	private void initListener() {
		mBackBtn.setOnClickListener(this);
		mTabCreditBtn.setOnClickListener(this);
		mTabDebitBtn.setOnClickListener(this);
	}

	@Override
	public void handlerMessage(Message msg) {

	}

	@Override
	public void requestContent(Object object, int methodID) {

	}

	@Override
	public void doClick(LinearLayout ll, BankInfo bankinfo) {
		// One tap both records the bank and closes the screen.
		mBankInfo = bankinfo;
		 goBack();

	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();

		// The same view ids that initView looked up; clicks from any other view are ignored.
		switch (viewId) {
			case 150000:

				goBack();
				break;

			case 130002:
				switchContent(CREDIT_CARDS_LIST_PAGE_ID);
				break;

			case 130003:
				switchContent(DEBIT_CARDS_LIST_PAGE_ID);
				break;

			default:
				break;
		}
	}

	/**
	 * 切换显示内容
	 * 
	 * @param aResPageId
	 *            资源页ID
	 */
	private void switchContent(int aResPageId) {
		// Tapping the tab that is already shown does nothing, and an unknown page id changes
		// nothing either.
		if (mCurrentPageId != aResPageId) {
			switch (aResPageId) {
				// 信用卡
				case CREDIT_CARDS_LIST_PAGE_ID:

					// 设置当前界面
					mCurrentPageId = aResPageId;
					
					// The shared tab drawable goes on the inactive tab and the active tab's
					// background is cleared, so only one view holds the drawable at a time.
					mTabDebitBtn.setBackgroundDrawable(mTabBgDrawable);
					mTabCreditBtn.setBackgroundDrawable(null);
				
					mCreditCardsListLayout.setVisibility(View.VISIBLE);
					mDebitCardsListLayout.setVisibility(View.GONE);
					
					break;
				// 借记卡
				case DEBIT_CARDS_LIST_PAGE_ID:

					// 设置当前界面
					mCurrentPageId = aResPageId;
					
					mTabCreditBtn.setBackgroundDrawable(mTabBgDrawable);
					mTabDebitBtn.setBackgroundDrawable(null);
					
					mCreditCardsListLayout.setVisibility(View.GONE);
					mDebitCardsListLayout.setVisibility(View.VISIBLE);
					
					break;

				default:
					break;
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through goBack so a selected bank is still returned; super then
		// handles the key as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void goBack() {

		// Reuses the launching intent as the result, so any extras the caller sent come back with
		// it.
		Intent intent = getIntent();

		if (mBankInfo != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("bankInfo", mBankInfo);
			intent.putExtras(bundle);
		}
		// The result code is RESULT_CANCELED whether or not a bank was picked, so the caller tells
		// the two cases apart by whether the "bankInfo" extra is present.
		setResult(RESULT_CANCELED, intent);
		mActivityManager.popActivity(this);
		System.gc();
		finish();
	}
}
