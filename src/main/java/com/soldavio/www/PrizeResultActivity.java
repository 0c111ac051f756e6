package com.soldavio.www;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import unnamed.AppUtils;

/**
 * 抽奖结果：显示本次的抽奖号码
 * 
 */
public class PrizeResultActivity extends BaseActivity {
	private Button prizeListButton;// 查看我的抽奖

	private void initViews() {
		((TextView) findViewById(R.id.prize_draw_title)).setText(getIntent().getStringExtra(
				"com.soldavio.www.intent.extra.EXTRA_FLAG"));
		// ok：本次参加成功；joined：已参加过，号码不变
		((TextView) findViewById(R.id.prize_draw_result)).setText("joined".equals(getIntent().getStringExtra(
				"com.soldavio.www.intent.extra.EXTRA_PRIZE_RESULT")) ? "您已参加过本单抽奖" : "参加抽奖成功，等待开奖");
		((TextView) findViewById(R.id.prize_draw_number)).setText("您的抽奖号码："
				+ getIntent().getStringExtra("com.soldavio.www.intent.extra.EXTRA_PRIZE_NUM"));
		prizeListButton = (Button) findViewById(R.id.prize_draw_list);
		prizeListButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == prizeListButton) {
			AppUtils.openMainTabAndPrizeList(this);
			finish();
		}
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.prize_draw_result);
		super.setTitleText(R.string.lottery_result);
		initViews();
	}
}
