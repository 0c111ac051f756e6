package com.soldavio.www.function.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;
import com.soldavio.www.function.evaluation.CommentActivity;

import unnamed.AppUtil;
import unnamed.AppUtils;
import unnamed.Order;

/**
 * 订单详情
 * 
 */
public class OrderDetailActivity extends BaseActivity {
	private Order order;
	private Button commentButton;// 评价
	private Button refundButton;// 申请退款

	private void initViews() {
		((TextView) findViewById(R.id.order_detail_name)).setText(order.product == null ? "" : order.product.name);
		((TextView) findViewById(R.id.order_detail_id)).setText("订单号：" + order.orderId);
		((TextView) findViewById(R.id.order_detail_num)).setText("数量：" + order.productNum);
		((TextView) findViewById(R.id.order_detail_total)).setText("总价：￥" + order.totalPrice);
		((TextView) findViewById(R.id.order_detail_time)).setText("下单时间："
				+ AppUtils.formatDashDate(AppUtil.toLong(order.buyTime, Long.valueOf(0L)) * 1000));

		// 已付金额大于0即为已付款，可以评价和退款
		boolean paid = AppUtil.toDouble(order.payMoney, Double.valueOf(0D)) > 0;
		((TextView) findViewById(R.id.order_detail_status)).setText(paid ? "已付款" : "未付款");
		commentButton = (Button) findViewById(R.id.order_detail_comment);
		commentButton.setOnClickListener(this);
		commentButton.setVisibility(paid && "0".equals(order.comment) ? View.VISIBLE : View.GONE);
		refundButton = (Button) findViewById(R.id.order_detail_refund);
		refundButton.setOnClickListener(this);
		refundButton.setVisibility(paid ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v == commentButton) {
			Intent intent = new Intent(this, CommentActivity.class);
			intent.putExtra("com.soldavio.www.intent.extra.ORDER", order);
			startActivity(intent);
		} else if (v == refundButton) {
			Intent intent = new Intent(this, RefundOrderActivity.class);
			intent.putExtra("com.soldavio.www.intent.extra.ORDER", order.orderId);
			startActivity(intent);
		}
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.order_detail);
		super.setTitleText(R.string.order_detail_title);
		order = (Order) getIntent().getSerializableExtra("com.soldavio.www.intent.extra.ORDER");
		initViews();
	}
}
