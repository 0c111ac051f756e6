package com.soldavio.www;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.AppUtils;
import unnamed.Order;
import unnamed.PayStatusTask;
import unnamed.PayVerifyTask;
import unnamed.ProductInfo;

/**
 * 支付结果
 * 
 */
public class PayResultActivity extends BaseActivity {
	private Order order;
	private ProductInfo deal;
	/** 支付方式返回的结果类型，6为工行(结果未知，需查询订单) */
	private int resultType;
	/** 支付宝返回的原始结果 */
	private String payResult;
	/** 1：支付成功，0：支付失败 */
	private int resultFlag = 1;

	private TextView dealNameView;
	private TextView resultText;
	private Button viewButton;// 查看我的订单/券
	private LinearLayout resultLayout;
	private ProgressDialog progressDialog;

	// 供外部任务访问的静态方法
	public static ProductInfo getDeal(PayResultActivity activity) {
		return activity.deal;
	}

	public static Order getOrderInfo(PayResultActivity activity) {
		return activity.order;
	}

	public static TextView getResultText(PayResultActivity activity) {
		return activity.resultText;
	}

	public static Button getViewButton(PayResultActivity activity) {
		return activity.viewButton;
	}

	public static ProgressDialog getProgressDialog(PayResultActivity activity) {
		return activity.progressDialog;
	}

	public static View getResultLayout(PayResultActivity activity) {
		return activity.resultLayout;
	}

	public static int getResultType(PayResultActivity activity) {
		return activity.resultType;
	}

	public static int setResultFlag(PayResultActivity activity, int resultFlag) {
		activity.resultFlag = resultFlag;
		return resultFlag;
	}

	private void initViews() {
		dealNameView = (TextView) findViewById(R.id.pay_result_deal);
		dealNameView.setText(deal.name);
		resultText = (TextView) findViewById(R.id.pay_result_text);
		viewButton = (Button) findViewById(R.id.pay_result_view);
		viewButton.setOnClickListener(this);
		resultLayout = (LinearLayout) findViewById(R.id.pay_result_layout);

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在查询订单状态，请稍后");
		progressDialog.setCancelable(false);
	}

	/**
	 * 向服务器核实支付结果
	 */
	private void checkPayResult() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("order", order.orderId));
		if (resultType == 6) {
			// 工行支付没有回调结果，直接查询订单
			progressDialog.show();
			new PayStatusTask(this).execute(params);
		} else {
			if (payResult != null) {
				params.add(new BasicNameValuePair("result", payResult));
			}
			new PayVerifyTask(this).execute(params);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == viewButton) {
			if (resultFlag == 0 || "stuff".equals(deal.type)) {
				// 查看我的订单
				AppUtils.openOrderDetail(this, order, true);
			} else {
				// 查看我的券
				AppUtils.openMainTabAndCoupons(this);
			}
			finish();
		}
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.pay_result);
		super.setTitleText(R.string.pay_result_title);

		order = (Order) getIntent().getSerializableExtra("com.soldavio.www.intent.extra.ORDER");
		deal = (ProductInfo) getIntent().getSerializableExtra("com.soldavio.www.intent.extra.EXTRA_DEAL");
		resultType = getIntent().getIntExtra("com.soldavio.www.intent.extra.TYPE", 1);
		payResult = getIntent().getStringExtra("com.soldavio.www.intent.extra.ARG1");

		initViews();
		checkPayResult();
	}
}
