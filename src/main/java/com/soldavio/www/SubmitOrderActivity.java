/*
 * Drives the order-submission screen for one deal passed in through the launching intent, whose
 * type ("prize", "stuff" or another value) decides which widgets appear and which submit path
 * runs. onCreate reads the deal, builds the views, adds a quantity counter and per-attribute
 * spinners for non-prize deals, then checks the logged-in user and shows the bound phone. Spinner
 * selections accumulate in attrSelections, which refreshTotalPrice turns into subtotal and total
 * text. On submit, a missing phone opens the bind dialog; otherwise a prize runs DealDetailTask
 * and other deals post product, amount and optional attribute pairs through SubmitOrderTask.
 */
package com.soldavio.www;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.soldavio.www.common.views.GoodsNumCountView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import unnamed.AppInstanceHolder;
import unnamed.AppUtils;
import unnamed.ProductEntity;
import unnamed.DealDetailTask;
import unnamed.OrderItem;
import unnamed.OrderTypeSelectedListener;
import unnamed.ProductInfo;
import unnamed.SubmitOrderClickListener;
import unnamed.SubmitOrderClickListener2;
import unnamed.SubmitOrderDialogClickListener;
import unnamed.SubmitOrderTask;
import unnamed.UserInfo2;

/**
 * 购买界面
 */
public class SubmitOrderActivity extends BaseActivity {
	private TextView orderLabel;
	private TextView dealPriceView;
	private TextView buyMaxHint;
	private TextView subtotalView;
	private TextView totalView;
	private TextView phoneLabel;
	private TextView phoneView;
	private TextView bindPhoneView;
	private ScrollView scrollRoot;
	private LinearLayout dealNumLayout;
	private LinearLayout changePhoneLayout;
	private Button submitButton;
	private GoodsNumCountView goodsNumView;
	private ProductInfo deal;
	private Dialog bindPhoneDialog;
	private RelativeLayout buyLayout;
	private LinearLayout stuffTypeLayout;
	/**
	 * Chosen option per deal attribute; the stuff-attribute loops in placeOrder and
	 * refreshTotalPrice read it and add only the attributes present as keys.
	 */
	private HashMap<ProductEntity, OrderItem> attrSelections;
	/**
	 * Per-unit price TextViews keyed by attribute id; refreshTotalPrice looks them up for per-unit
	 * selections.
	 */
	private HashMap<String, TextView> subtotalViews;

	private ArrayAdapter<String> createSpinnerAdapter(List<OrderItem> list) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, extractNames(list));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return adapter;
	}

	/**
	 * Static accessor returning the live map itself, so writes through it change this activity's
	 * selections.
	 */
	public static HashMap<ProductEntity, OrderItem> getAttrSelections(SubmitOrderActivity activity) {
		return activity.attrSelections;
	}

	/**
	 * Adds the extra attribute cost to unit price times quantity, e.g. num 2, nowPrice 10.0 and
	 * stls 3.0 give 23.0, shown as "23元".
	 */
	private void showSubtotal(int num, double stls) {
		double result = num * deal.nowPrice + stls;
		subtotalView.setText(AppUtils.stripTrailingZeros("" + result) + "元");
	}

	public static GoodsNumCountView getGoodsNumView(SubmitOrderActivity activity) {
		return activity.goodsNumView;
	}

	/**
	 * Keeps list order, so a spinner position equals the index of the matching OrderItem.
	 */
	private static List<String> extractNames(List<OrderItem> list) {
		List<String> names = new ArrayList<String>();
		for (OrderItem orderItem : list) {
			names.add(orderItem.name);
		}
		return names;
	}

	public static ProductInfo getDeal(SubmitOrderActivity activity) {
		return activity.deal;
	}

	public static void triggerPhoneBind(SubmitOrderActivity activity) {
		activity.startPhoneBind();
	}

	public static void triggerSubmit(SubmitOrderActivity activity) {
		activity.submitOrder();
	}

	public static HashMap getSubtotalViews(SubmitOrderActivity activity) {
		return activity.subtotalViews;
	}

	/**
	 * Must run before setupDealView and loadBuyInfo, which use the views and maps it creates. The
	 * phone row starts disabled until refreshPhoneState decides whether it can be tapped.
	 */
	private void initViews() {
		attrSelections = new HashMap<ProductEntity, OrderItem>();
		subtotalViews = new HashMap<String, TextView>();
		scrollRoot = (ScrollView) findViewById(R.id.buy_root);
		buyLayout = (RelativeLayout) findViewById(R.id.rl_buy);
		changePhoneLayout = (LinearLayout) findViewById(R.id.change_phone);
		changePhoneLayout.setOnClickListener(new SubmitOrderClickListener(this));
		changePhoneLayout.setEnabled(false);
		orderLabel = (TextView) findViewById(R.id.order_label);
		buyMaxHint = (TextView) findViewById(R.id.buy_max_hint);
		dealPriceView = (TextView) findViewById(R.id.deal_price);
		subtotalView = (TextView) findViewById(R.id.subtotal);
		totalView = (TextView) findViewById(R.id.total);
		stuffTypeLayout = (LinearLayout) findViewById(R.id.ll_stuff_type);
		dealNumLayout = (LinearLayout) findViewById(R.id.deal_num);
		phoneLabel = (TextView) findViewById(R.id.phone_lab);
		phoneView = (TextView) findViewById(R.id.phone);
		bindPhoneView = (TextView) findViewById(R.id.bind_phone);
		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(new SubmitOrderClickListener2(this));
		bindPhoneDialog = new AlertDialog.Builder(this).setMessage("请您先绑定手机号").setPositiveButton("确定", new SubmitOrderDialogClickListener(this)).create();
	}

	/**
	 * Prize deals get no quantity counter, so goodsNumView stays null for them; placeOrder only
	 * runs on the non-prize branch of submitOrder, so it can read goodsNumView.
	 */
	private void setupDealView() {
		// prize and stuff
		if (deal.type.equals("prize")) {
			phoneLabel.setText(getString(R.string.prize_bind_phone_lab));
			((TextView) findViewById(R.id.deal_num_prize)).setVisibility(View.VISIBLE);
			totalView.setVisibility(View.VISIBLE);
		} else {
			goodsNumView = new GoodsNumCountView(this, deal.nowPrice);
			// Bounds the counter by the per-order minimum and maximum and the remaining stock.
			goodsNumView.setLimits(deal.onceMin, deal.onceMax, deal.surplus);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.BELOW, R.id.deal_price_sep);
			params.addRule(RelativeLayout.RIGHT_OF, R.id.deal_num_lab);
			params.addRule(RelativeLayout.ALIGN_RIGHT, -1);
			goodsNumView.setLayoutParams(params);
			buyLayout.addView(goodsNumView);
			// stuff
			if (deal.type.equals("stuff")) {
				if (deal.attrs.size() > 0) {
					findViewById(R.id.deal_type_sep).setVisibility(View.VISIBLE);
					stuffTypeLayout.setVisibility(View.VISIBLE);
					setupStuffTypes();
				}
			}
		}
	}

	/**
	 * Builds one label-and-spinner row per attribute. A non-required attribute gets a "不选择" option
	 * with price 0 inserted at position 0 of its options list, changing the deal's own list, so a
	 * second call would insert it again.
	 */
	private void setupStuffTypes() {
		for (int i = 0; i < deal.attrs.size(); i++) {
			// 添加不需要属性OrderItem
			if (!deal.attrs.get(i).required) {
				OrderItem orderItem = new OrderItem("-1", "0", "不选择", 0D, false);
				deal.attrs.get(i).options.add(0, orderItem);
			}
			View typeSubItem = LayoutInflater.from(this).inflate(R.layout.stuff_type_item, null);
			typeSubItem.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT));
			// 属性名称
			((TextView) typeSubItem.findViewById(R.id.deal_type_sub_lab)).setText(deal.attrs.get(i).name);
			Spinner stuffTypeSpinner = (Spinner) typeSubItem.findViewById(R.id.deal_type_sub_spi);
			stuffTypeSpinner.setAdapter(createSpinnerAdapter(deal.attrs.get(i).options));
			// 设置该spinner的下标
			stuffTypeSpinner.setTag(Integer.valueOf(i));
			// 设置price的textview
			stuffTypeSpinner.setTag(R.id.type_lab_tag, typeSubItem.findViewById(R.id.deal_type_sub_money));
			typeSubItem.findViewById(R.id.deal_type_sub_money);

			stuffTypeSpinner.setOnItemSelectedListener(new OrderTypeSelectedListener(this));
			dealNumLayout.addView(typeSubItem);
		}
	}

	/**
	 * Stops with a toast when the amount field is missing, blank or exactly "0".
	 */
	private void placeOrder() {
		if (goodsNumView.numInput == null
				|| goodsNumView.numInput.getText().toString().trim().equals("")
				|| goodsNumView.numInput.getText().toString().trim().equals("0")) {
			AppUtils.showToastFor(this, "请输入正确的购买数量", Toast.LENGTH_SHORT);
			return;
		}
		showProgress();
		SubmitOrderTask orderTask = new SubmitOrderTask(this);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("product", deal.id));
		params.add(new BasicNameValuePair("amount", goodsNumView.numInput.getText().toString()));
		if (deal.type.equals("stuff")) {
			if (attrSelections.size() > 0) {
				StringBuilder sb = new StringBuilder();
				// Pairs are attribute id, colon, option id, each followed by the three-character
				// separator; e.g. attribute 5 with option 12 and attribute 7 with option 3 give
				// "5:12%7C7:3%7C" before trimming, in HashMap iteration order.
				for (ProductEntity attr : attrSelections.keySet()) {
					sb.append(attr.id).append(":").append(attrSelections.get(attr).id).append("%7C");
				}
				// 去掉末尾的 "%7C"
				String attrs = sb.toString().substring(0, sb.length() - 3);
				params.add(new BasicNameValuePair("attrs", attrs));
			}
		}
		orderTask.execute(params);
	}

	private void loadBuyInfo() {
		if (null == AppInstanceHolder.getInstance(this)) {
			showLoginPrompt();
		} else {
			showProgress("正在获取购买信息");
			refreshPhoneState();
		}
	}

	/**
	 * Hint shows the smaller of maxNum and onceMax, e.g. 10 and 5 give "(最多购买5件)"; a result of 0
	 * hides the hint.
	 */
	private void refreshDealInfo() {
		if (deal != null) {
			orderLabel.setText(deal.name);
			int buyMax = deal.maxNum;
			if (buyMax > deal.onceMax) {
				buyMax = deal.onceMax;
			}
			if (buyMax == 0) {
				buyMaxHint.setVisibility(View.GONE);
			} else {
				buyMaxHint.setText("(最多购买" + buyMax + "件)");
			}
			dealPriceView.setText(AppUtils.stripTrailingZeros("" + deal.nowPrice) + "元");
		}
	}

	/**
	 * With no logged-in user nothing changes and the progress shown by loadBuyInfo stays up. A
	 * prize with a bound prize phone disables the row; every other case leaves it tappable so the
	 * phone can be bound or changed.
	 */
	private void refreshPhoneState() {
		UserInfo2 readUser = AppInstanceHolder.getInstance(this);
		if (readUser != null) {
			scrollRoot.setVisibility(View.VISIBLE);
			if (deal != null) {
				if (deal.type.equals("prize")) {
					if (readUser.prizePhone != null) {
						bindPhoneView.setVisibility(View.GONE);
						changePhoneLayout.setEnabled(false);
						phoneView.setText(AppUtils.maskMiddle(readUser.prizePhone));
					} else {
						changePhoneLayout.setEnabled(true);
						bindPhoneView.setVisibility(View.VISIBLE);
					}
				} else {
					if (readUser.phone != null) {
						changePhoneLayout.setEnabled(true);
						bindPhoneView.setText(getString(R.string.buy_bind_new_phone_lab));
						bindPhoneView.setVisibility(View.VISIBLE);
						phoneView.setText(AppUtils.maskMiddle(readUser.phone));
					} else {
						changePhoneLayout.setEnabled(true);
						bindPhoneView.setVisibility(View.VISIBLE);
					}
				}
			}
			hideProgress();
		}
	}

	/**
	 * Opens the prize phone binding screen for prizes and the order phone binding screen
	 * otherwise; does nothing without a deal.
	 */
	private void startPhoneBind() {
		if (deal != null) {
			if (deal.type.equals("prize")) {
				AppUtils.openTelBind(this);
			} else {
				AppUtils.openOrderPhoneBind(this);
			}
		}
	}

	/**
	 * Reads the user without a null check, so callers should confirm a logged-in user first, as
	 * onActionBarItemClick does.
	 */
	private void submitOrder() {
		UserInfo2 readUser = AppInstanceHolder.getInstance(this);
		if (deal.type.equals("prize")) {
			if (readUser.prizePhone == null) {
				bindPhoneDialog.show();
			} else {
				new DealDetailTask(this, this).execute(deal.id);
			}
		} else {
			if (readUser.phone == null) {
				bindPhoneDialog.show();
			} else {
				placeOrder();
			}
		}
	}

	@Override
	protected void onActionBarItemClick(int type) {
		// 4: 出错后关闭, 5: 出错后重试
		if (type == 4) {
			finish();
		} else if (type == 5) {
			// Retry submits again when a user is logged in, otherwise reloads the buy information.
			if (AppInstanceHolder.getInstance(this) != null) {
				submitOrder();
			} else {
				loadBuyInfo();
			}
		}
	}

	/**
	 * For stuff deals with attributes, per-unit options scale with num and fixed options count
	 * once. E.g. nowPrice 10, num 3, a per-unit option of 2 and a fixed option of 5 give 6 plus 5,
	 * so 11 in attributes and 41 in total. Totals are converted to float before formatting.
	 */
	public void refreshTotalPrice(int num) {
		if (deal.type.equals("stuff")) {
			if (deal.attrs.size() > 0) {
				double stuffAttrs = 0;
				for (int i = 0; i < deal.attrs.size(); i++) {
					if (attrSelections.containsKey(deal.attrs.get(i))) {
						if (attrSelections.get(deal.attrs.get(i)).perUnit) {
							// Assumes subtotalViews holds an entry for this attribute id whenever
							// its selected option is per unit.
							subtotalViews.get(deal.attrs.get(i).id).setText(AppUtils.stripTrailingZeros("" + (attrSelections.get(deal.attrs.get(i)).price * num)) + "元");
							stuffAttrs += attrSelections.get(deal.attrs.get(i)).price * num;
						} else {
							stuffAttrs += attrSelections.get(deal.attrs.get(i)).price;
						}
					}
				}
				showSubtotal(num, stuffAttrs);
				float total = (float) stuffAttrs + (float) (deal.nowPrice * num);
				totalView.setText(AppUtils.stripTrailingZeros("" + total) + "元");
			} else {
				totalView.setText(AppUtils.stripTrailingZeros("" + (float) (deal.nowPrice * num)) + "元");
			}
		} else {
			totalView.setText(AppUtils.stripTrailingZeros("" + (float) (deal.nowPrice * num)) + "元");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.buy);
		setTitleText(R.string.submit_order);
		setTitleText("提交订单");
		// Without this extra deal stays null, and setupDealView reads deal.type unguarded.
		if (getIntent().getSerializableExtra("com.soldavio.www.intent.extra.EXTRA_DEAL") != null) {
			deal = (ProductInfo) getIntent().getSerializableExtra("com.soldavio.www.intent.extra.EXTRA_DEAL");
		}
		// Order matters: views first, then deal-specific widgets, then the user and phone check,
		// then the name and price text.
		initViews();
		setupDealView();
		loadBuyInfo();
		refreshDealInfo();
	}

	@Override
	protected void onReload() {
		loadBuyInfo();
	}

	public TextView getTotalView() {
		return totalView;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPause so the analytics agent sees this screen's foreground time.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
