/*
 * Shows the result of a submitted review: the deal name comes from the serialized Order extra, and
 * the star rating from the NUM string extra. onCreate reads both extras before initViews, which
 * uses them directly.
 */
package com.soldavio.www.function.evaluation;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RatingBar;
import android.widget.TextView;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;

import unnamed.Order;

/**
 * 评论结果页面
 * 
 */
public class CommentResultActivity extends BaseActivity {

	private Order order;
	private String orderNum;
	private TextView dealNameView;
	private RatingBar ratingBar;

	private void initViews() {
		
		dealNameView = (TextView) findViewById(R.id.deal_name);
		// Puts the product name into the review deal-name string resource.
		dealNameView.setText(String.format(getResources().getString(
				R.string.order_review_deal_name), order.product.name));

		ratingBar = (RatingBar) findViewById(R.id.rating_bar);
		// A NUM of "4" shows four stars. A null or non-numeric extra makes parseInt throw
		// NumberFormatException.
		ratingBar.setRating(Integer.parseInt(orderNum));
	}

	@Override
	protected void onActionBarItemClick(int resId) {
		if (resId == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.fragment_order_review_success);
		setTitleText(R.string.review_title);
		order = (Order) getIntent().getSerializableExtra(
				"com.soldavio.www.intent.extra.ORDER");
		orderNum = getIntent().getStringExtra(
				"com.soldavio.www.intent.extra.NUM");
		initViews();
	}
}
