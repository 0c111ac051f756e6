package com.soldavio.www.function.evaluation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.AppUtils;
import unnamed.CommentSubmitTask;
import unnamed.Order;

/**
 * 评价订单
 * 
 */
public class CommentActivity extends BaseActivity {
	private Order order;
	private RatingBar ratingBar;
	private EditText contentInput;// 评价内容
	private Button submitButton;

	// 供外部任务访问的静态方法
	public static Order getOrder(CommentActivity activity) {
		return activity.order;
	}

	public static RatingBar getRatingBar(CommentActivity activity) {
		return activity.ratingBar;
	}

	private void initViews() {
		((TextView) findViewById(R.id.deal_name)).setText(String.format(getResources().getString(
				R.string.order_review_deal_name), order.product.name));
		ratingBar = (RatingBar) findViewById(R.id.rating_bar);
		contentInput = (EditText) findViewById(R.id.comment_content);
		submitButton = (Button) findViewById(R.id.comment_submit);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == submitButton) {
			if (ratingBar.getRating() < 1) {
				AppUtils.showToastFor(this, "请先打分", Toast.LENGTH_SHORT);
			} else if (contentInput.getText().toString().length() < 1) {
				AppUtils.showToastFor(this, "请填写评价内容", Toast.LENGTH_SHORT);
			} else {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("order", order.orderId));
				params.add(new BasicNameValuePair("product", order.productId));
				params.add(new BasicNameValuePair("score", String.valueOf((int) ratingBar.getRating())));
				params.add(new BasicNameValuePair("content", contentInput.getText().toString()));
				// CommentSubmitTask 是原始类型的 AsyncTask，参数须以 List 数组传入
				new CommentSubmitTask(this, this).execute(new List[] { params });
			}
		}
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.order_comment);
		setTitleText(R.string.review_title);
		order = (Order) getIntent().getSerializableExtra("com.soldavio.www.intent.extra.ORDER");
		initViews();
	}
}
