/*
 * Shows the confirmation screen for one order, lets the user pick a consignee, a delivery option
 * and a payment channel, and submits the payment. onCreate reads the deal, order and sub-items
 * from the intent, builds the views, optionally starts a five-minute countdown and starts
 * OrderLoadTask. Helper tasks and listeners reach the private state only through the static
 * accessors. Totals are always product price times quantity plus goodsPrice plus freightPrice, so
 * those two fields must be updated before the total or balance check is refreshed. Payment
 * outcomes come back through the two handlers, onActivityResult or onNewIntent.
 */
package com.soldavio.www;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import unnamed.AddressUpdateTask;
import unnamed.AppInstanceHolder;
import unnamed.AppUtil;
import unnamed.AppUtils;
import unnamed.CouponItem;
import unnamed.Consignee;
import unnamed.ConfirmOrderClickListener;
import unnamed.ConsigneeClickListener;
import unnamed.OrderItem;
import unnamed.OrderLoadTask;
import unnamed.Order;
import unnamed.PayChannelPage;
import unnamed.PayResult;
import unnamed.PaymentDialogListener;
import unnamed.ProductInfo;
import unnamed.PayTaskAsync;
import unnamed.UserInfo2;

public class ConfirmOrderActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Kept so helper classes can fetch this activity as a Context through getContext.
	 */
	private Context context = this;
	/**
	 * Shown by submitOrder and by a consignee change; it cannot be cancelled by the user, and
	 * nothing in this activity dismisses it.
	 */
	public ProgressDialog progressDialog;

	public Order order;
	private ProductInfo deal;
	private ArrayList<OrderItem> dealTypes;
	/**
	 * goodsPrice is the sum of the sub-item prices added in showDealTypes; freightPrice stays 0
	 * until a delivery option is picked.
	 */
	private double goodsPrice, freightPrice;
	private Consignee consignee;
	private PayChannelPage paymentInfo;
	private CouponItem express;

	ArrayList<View> paymentViews;

	/**
	 * Starts false, so balance payment is allowed until updateBalanceState has compared the
	 * balance with the total.
	 */
	private Boolean insufficientBalance = false;
	// 单件重量（克）
	private int unitAmount = 0;

	/**
	 * Index shared by paymentInfo.items and paymentViews; it starts at 0 to match the radio button
	 * checked first in addPaymentViews.
	 */
	int selectedPosition;
	/**
	 * Default value; it changes only through the static setPaymentType.
	 */
	private String paymentType = "mobile_debit";
	private String paymentMethod;

	private UserInfo2 accountInfo;

	private ScrollView rootView;
	private TextView orderLabel, dealPrice, orderPrice, goodsNum,
			remainingSum, noRemainingSum, dealFreight;
	private View expressWayLayout;
	private TextView expressView;
	TextView payRemainTime;
	private LinearLayout consigneeLayout, paymentList;
	private TextView consigneeView;
	public Button payButton;
	private AlertDialog payChooseDialog;

	private CountDownTimer countDownTimer;

	/**
	 * 主線程
	 */
	private Handler mainHandler = new Handler() {
		// Receives the raw result string in msg.obj; a message with no obj is ignored.
		@SuppressWarnings("static-access")
		public void handleMessage(Message msg) {

			if (msg.obj != null) {

				String resultInfo = (String) msg.obj;

				PayResult pyResult = new PayResult(resultInfo);

				// 判断resultStatus 为“9000”则代表支付成功
				if (pyResult.getResultStatus().equals("9000")) {

					// On success opens the result screen in mode 1 with the raw result string and
					// closes this screen; the memo toast below is shown whether or not payment
					// succeeded.
					AppUtils.openPayResult(ConfirmOrderActivity.this, order,
							getDeal(ConfirmOrderActivity.this), 1,
							(String) msg.obj);
					finish();
				}
				AppUtils.showToastFor(ConfirmOrderActivity.this, pyResult.getMemo(),
						Toast.LENGTH_SHORT);
			}
		}
	};

	private Handler payHandler = createPayHandler();

	/**
	 * 支付Handler
	 */
	private Handler createPayHandler() {
		// Only what == 1 is handled; the JSON reply's ret_code decides success, and either of the
		// two accepted codes opens the result screen in mode 5 without finishing this activity.
		return new Handler() {
			public void handleMessage(Message msg) {
				String result = (String) msg.obj;
				switch (msg.what) {
				case 1:
					JSONObject jo = AppUtils.parseJsonObject(result);
					String code = jo.optString("ret_code");
					String message = jo.optString("ret_msg");
					if ("0000".equals(code) || "2008".equals(code)) {
						AppUtils
								.showToastFor(ConfirmOrderActivity.this, "支付成功",
										Toast.LENGTH_LONG);
						AppUtils.openPayResult(ConfirmOrderActivity.this,
								order, getDeal(ConfirmOrderActivity.this),
								5, null);
					} else {
						AppUtils
								.showToastFor(ConfirmOrderActivity.this, message,
										Toast.LENGTH_LONG);
					}
					break;
				}
				super.handleMessage(msg);
			}
		};
	}

	// 供外部任务与监听器访问的静态方法

	public static String setPaymentType(ConfirmOrderActivity activity, String paymentType) {
		// The static members expose private fields and methods to the task and listener classes;
		// each setter returns the value it stored.
		activity.paymentType = paymentType;
		return paymentType;
	}

	public static Consignee setConsignee(ConfirmOrderActivity activity, Consignee consignee) {
		activity.consignee = consignee;
		return consignee;
	}

	public static ProductInfo getDeal(ConfirmOrderActivity activity) {
		return activity.deal;
	}

	public static PayChannelPage setPaymentInfo(ConfirmOrderActivity activity, PayChannelPage paymentInfo) {
		activity.paymentInfo = paymentInfo;
		return paymentInfo;
	}

	/**
	 * Goes straight to submission, skipping the checks in confirmPayment.
	 */
	public static void submitFromDialog(ConfirmOrderActivity activity) {
		activity.submitOrder();
	}

	public static String getPaymentMethod(ConfirmOrderActivity activity) {
		return activity.paymentMethod;
	}

	public static String getPaymentType(ConfirmOrderActivity activity) {
		return activity.paymentType;
	}

	public static TextView getConsigneeView(ConfirmOrderActivity activity) {
		return activity.consigneeView;
	}

	public static Handler getMainHandler(ConfirmOrderActivity activity) {
		return activity.mainHandler;
	}

	public static Handler getPayHandler(ConfirmOrderActivity activity) {
		return activity.payHandler;
	}

	public static Consignee getConsignee(ConfirmOrderActivity activity) {
		return activity.consignee;
	}

	public static void refreshOrderDetails(ConfirmOrderActivity activity) {
		activity.showOrderDetails();
	}

	public static Context getContext(ConfirmOrderActivity activity) {
		return activity.context;
	}

	public static void refreshBalanceState(ConfirmOrderActivity activity) {
		activity.updateBalanceState();
	}

	public static PayChannelPage getPaymentInfo(ConfirmOrderActivity activity) {
		return activity.paymentInfo;
	}

	public static void showPaymentViews(ConfirmOrderActivity activity) {
		activity.addPaymentViews();
	}

	public static TextView getNoRemainingSumView(ConfirmOrderActivity activity) {
		return activity.noRemainingSum;
	}

	public static CouponItem getExpress(ConfirmOrderActivity activity) {
		return activity.express;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The intent must carry the deal extra, since deal is dereferenced right away here and in
		// initViews; for a physical deal the sub-item list must be present too.
		super.setContentLayout(R.layout.pay_order);
		deal = (ProductInfo) getIntent().getSerializableExtra(
				"com.soldavio.www.intent.extra.EXTRA_DEAL");
		order = (Order) getIntent().getSerializableExtra("com.soldavio.www.intent.extra.ORDER");
		dealTypes = (ArrayList<OrderItem>) getIntent().getSerializableExtra(
				"com.soldavio.www.intent.extra.TYPE");
		setTitleText(R.string.payorder_confirm_order);
		setRightButtonText("确认支付");

		initViews();

		// Needs order.buyTime from the intent order, because the countdown deadline is derived
		// from it.
		if ("1".equals(deal.isCountdown))
			startCountDown();

		// Runs after initViews so the views it fills already exist.
		new OrderLoadTask(this).execute(new Void[0]);

		if (deal.type.equals("stuff")) {
			// Converts the weight to grams for freight pricing: a weight of 2 with unit "kg" gives
			// 2000, any other unit is used as is.
			unitAmount = deal.weightUnit.equals("kg") ? deal.weight * 1000 : deal.weight;
			consigneeLayout.setVisibility(View.VISIBLE);
			findViewById(R.id.deal_type_sep).setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the timer so it cannot keep updating views after the activity is gone.
		if (countDownTimer != null)
			countDownTimer.cancel();
	};

	private void initViews() {

		paymentViews = new ArrayList<View>();
		// May be null; the balance text and balance check are skipped in that case.
		accountInfo = AppInstanceHolder.getInstance(this);

		rootView = (ScrollView) findViewById(R.id.buy_root);
		orderLabel = (TextView) findViewById(R.id.order_label);
		dealPrice = (TextView) findViewById(R.id.deal_price);
		orderPrice = (TextView) findViewById(R.id.order_price);
		dealFreight = (TextView) findViewById(R.id.deal_freight);
		remainingSum = (TextView) findViewById(R.id.remaining_sum);
		goodsNum = (TextView) findViewById(R.id.goods_num);
		noRemainingSum = (TextView) findViewById(R.id.no_remaining_sum);
		expressWayLayout = findViewById(R.id.rl_express_way);
		expressView = (TextView) findViewById(R.id.express);
		expressView.setOnClickListener(new ConfirmOrderClickListener(this));
		paymentList = (LinearLayout) findViewById(R.id.payment_list);
		payRemainTime = (TextView) findViewById(R.id.pay_remain_time);
		payButton = (Button) findViewById(R.id.pay);
		consigneeLayout = (LinearLayout) findViewById(R.id.layout_consignee);
		consigneeView = (TextView) findViewById(R.id.consignee);
		consigneeView.setOnClickListener(new ConsigneeClickListener(this));

		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);

		payButton.setOnClickListener(this);

		// The two items are handled by PaymentDialogListener; the dialog is only shown when the
		// chosen channel code is "yeepay".
		payChooseDialog = new AlertDialog.Builder(this)
				.setTitle(R.string.choose_operation)
				.setItems(new String[] { "易宝储蓄卡支付", "易宝信用卡支付" },
						new PaymentDialogListener(this)).create();
		payChooseDialog.setCanceledOnTouchOutside(true);
		
		// 显示类型
		if (deal.type.equals("stuff")) {
			expressWayLayout.setVisibility(View.VISIBLE);
			// The stub is inflated only when there are sub-items, so deal_num exists only in that
			// case.
			if (dealTypes.size() > 0) {
				((ViewStub) findViewById(R.id.viewstub_num_hasgoods))
						.inflate();
				LinearLayout dealTypeContainer = (LinearLayout) findViewById(R.id.deal_num);
				this.showDealTypes(dealTypeContainer);
			}
		}

		if ("1".equals(deal.isCountdown)) {
			// Tells the user payment must finish within five minutes of submitting; the OK button
			// only closes the dialog.
			new AlertDialog.Builder(this).setMessage("该产品为限时抢购,请在提交订单时起五分钟之内完成支付,超过规定时间,则该订单失效.").setPositiveButton("确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
				}

			}).create().show();
		}
	}

	/**
	 * 显示交易類型
	 * 
	 * @param layout
	 */
	private void showDealTypes(LinearLayout layout) {
		// Adds one row per sub-item and sums their prices into goodsPrice; calling it again would
		// add the prices a second time.
		int len = dealTypes.size();
		// 循环添加子类型
		for (int i = 0; i < len; i++) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.stuff_type_show_item, null);
			view.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			((TextView) view.findViewById(R.id.deal_type_sub_lab))
					.setText(dealTypes.get(i).name);
			goodsPrice += dealTypes.get(i).price;
			((TextView) view.findViewById(R.id.deal_type_sub_money))
					.setText(AppUtils.stripTrailingZeros(dealTypes.get(i).price + "")
							+ "元");
			// Lookup result is discarded; it has no effect.
			view.findViewById(R.id.deal_type_sub_money);
			layout.addView(view);
		}
	}

	/**
	 * Builds one radio row per payment channel; each row's tag is its index, and dividers go only
	 * into paymentList, so paymentViews indexes stay aligned with paymentInfo.items.
	 */
	private void addPaymentViews() {
		for (int i = 0; i < paymentInfo.items.size(); i++) {

			View view = LayoutInflater.from(this).inflate(
					R.layout.payment_list_item, null);
			view.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

			// 设置支付方式图标
			if (paymentInfo.items.get(i).code.equals("self"))
				((ImageView) view.findViewById(R.id.pay_icon))
						.setBackgroundResource(R.drawable.ic_balance_plugin);
			else if (paymentInfo.items.get(i).code.equals("alipaymobile"))
				((ImageView) view.findViewById(R.id.pay_icon))
						.setBackgroundResource(R.drawable.ic_alipay_plugin);
			else if (paymentInfo.items.get(i).code.equals("kuaibillmobile"))
				((ImageView) view.findViewById(R.id.pay_icon))
						.setBackgroundResource(R.drawable.ic_99bill_plugin);
			else if (paymentInfo.items.get(i).code.equals("yeepay"))
				((ImageView) view.findViewById(R.id.pay_icon))
						.setBackgroundResource(R.drawable.ic_yeepay_plugin);
			else if (paymentInfo.items.get(i).code.equals("unionpaymobile"))
				((ImageView) view.findViewById(R.id.pay_icon))
						.setBackgroundResource(R.drawable.ic_unionpay_plugin);
			else if (paymentInfo.items.get(i).code.equals("lianlianpay"))
				((ImageView) view.findViewById(R.id.pay_icon))
						.setBackgroundResource(R.drawable.ic_lianlianpay_plugin);
			else if (paymentInfo.items.get(i).code.equals("icbc"))
				((ImageView) view.findViewById(R.id.pay_icon))
						.setBackgroundResource(R.drawable.ic_icbc_plugin);

			((TextView) view.findViewById(R.id.name))
					.setText(paymentInfo.items.get(i).name);
			((TextView) view.findViewById(R.id.pay_tips))
					.setText(paymentInfo.items.get(i).detail);
			view.setTag(i);
			((RadioButton) view.findViewById(R.id.checked))
					.setButtonDrawable(R.drawable.radio_selector);
			// Only the first row starts checked, matching the initial selectedPosition of 0.
			if (i == 0)
				((RadioButton) view.findViewById(R.id.checked)).setChecked(true);

			// 点击事件
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					((RadioButton) paymentViews.get(selectedPosition)
							.findViewById(R.id.checked)).setChecked(false);
					// Unchecks the previous row before checking the new one, so at most one row
					// shows as selected.
					selectedPosition = (Integer) v.getTag();
					((RadioButton) paymentViews.get(selectedPosition)
							.findViewById(R.id.checked)).setChecked(true);
				}
			});
			paymentList.addView(view);
			paymentViews.add(view);
			// 添加分割线
			if (i != paymentInfo.items.size() - 1) {
				ImageView splitImage = new ImageView(this);
				splitImage.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, 1));
				splitImage.setBackgroundResource(R.drawable.divider);
				paymentList.addView(splitImage);
			}
		}
	}

	private void startCountDown() {

		// Deadline is buyTime (seconds, turned into ms) plus five minutes; the timer runs for
		// deadline minus now. Example: buyTime 1000 gives end 1,000,000 ms; with now at 1,100,000
		// the duration is 300,000 - 1,100,000 + 1,000,000 = 200,000 ms, shown as 200 seconds.
		long max = 5 * 60 * 1000;
		long current = System.currentTimeMillis();
		// A buyTime that cannot be parsed becomes 0, which puts the deadline in the past.
		long end = (AppUtil.toLong(order.buyTime, 0l) * 1000);

		payRemainTime.setVisibility(View.VISIBLE);

		countDownTimer = new CountDownTimer(max - current + end, 1000l) {

			@Override
			public void onTick(long milliSecs) {
				payRemainTime.setText("剩余支付时间："
						+ AppUtils.formatCountdown(milliSecs / 1000));
			}

			@Override
			public void onFinish() {
				// Once time runs out the pay button is disabled and the order is reported as
				// expired.
				payButton.setEnabled(false);
				payRemainTime.setText("该订单已失效,请返回重新下单!");
			}
		};

		countDownTimer.start();
	}

	private void updateBalanceState() {
		if (accountInfo != null) {
			// Insufficient when balance < price × quantity + goodsPrice + freightPrice. Example:
			// balance "30", price "12.5", quantity "2", goodsPrice 5, freight 8 gives 38, so it is
			// insufficient. Non-numeric strings make parseDouble or parseInt throw.
			insufficientBalance = Double.parseDouble(accountInfo.balance) < Double
					.parseDouble(order.productPrice) * Integer.parseInt(order.productNum)
					+ goodsPrice + freightPrice;
			if (insufficientBalance)
				noRemainingSum.setVisibility(View.VISIBLE);
			else
				noRemainingSum.setVisibility(View.GONE);
		}
	}

	/**
	 * Reveals the root view, which stays hidden until this is called, and shows the same total
	 * formula used in the balance check.
	 */
	private void showOrderDetails() {
		rootView.setVisibility(View.VISIBLE);
		orderLabel.setText(deal.name);
		dealPrice.setText(AppUtils.stripTrailingZeros(deal.nowPrice + "") + "元");
		goodsNum.setText(String.valueOf(order.productNum));
		orderPrice.setText(AppUtils.stripTrailingZeros((Double.parseDouble(order.productPrice)
				* Integer.parseInt(order.productNum)
				+ goodsPrice + freightPrice)
				+ "")
				+ "元");
		if (accountInfo != null)
			remainingSum.setText(accountInfo.balance + "元");
	}

	/**
	 * For physical deals a consignee and a delivery option are both required first. Then the
	 * channel code decides: "self" checks the balance and asks for confirmation, "yeepay" opens
	 * the card-type chooser, and any other code submits at once.
	 */
	private void confirmPayment() {
		if (deal.type.equals("stuff")) {
			if (consignee == null) {
				AppUtils.showToastFor(this, "未选择收货人，请选择收货人", Toast.LENGTH_LONG);
				return;
			}
			if (express == null) {
				AppUtils.showToastFor(this, "未选择配送方式，请选择配送方式", Toast.LENGTH_LONG);
				return;
			}
		}

		if (paymentInfo.items.get(selectedPosition).code.equals("self")) {
			if (insufficientBalance)
				AppUtils.showToastFor(this, "余额不足，请选择其他付款方式",
						Toast.LENGTH_LONG);
			else {
				new AlertDialog.Builder(this).setMessage("是否使用余额支付？")
						.setCancelable(false)
						.setPositiveButton("是", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								submitFromDialog(ConfirmOrderActivity.this);
							}
						}).setNegativeButton("否", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();
			}
		} else if (paymentInfo.items.get(selectedPosition).code
				.equals("yeepay")) {
			payChooseDialog.show();
		} else {
			submitOrder();
		}
	}

	/**
	 * Records the chosen channel code in paymentMethod so getPaymentMethod returns it, then sends
	 * the order and payment ids through PayTaskAsync.
	 */
	private void submitOrder() {

		progressDialog.setMessage("正在提交数据，请稍后...");
		progressDialog.show();

		paymentMethod = paymentInfo.items.get(selectedPosition).code;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("order", order.orderId));
		params.add(new BasicNameValuePair("payment_id",
				paymentInfo.items.get(selectedPosition).id));

		// express and consignee are non-null here only when the caller went through
		// confirmPayment.
		if (deal.type.equals("stuff")) {
			params.add(new BasicNameValuePair("express_id", express.code));
			params.add(new BasicNameValuePair("address_id", consignee.id));
			params.add(new BasicNameValuePair("phone", consignee.phone));
		}

		PayTaskAsync task = new PayTaskAsync(this);
		task.execute(params);
	}

	@Override
	protected void onActionBarItemClick(int type) {
		// Type 4 closes the screen; type 5 runs the same checks as the pay button.
		if (type == 4)
			finish();
		else if (type == 5)
			confirmPayment();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		// Activity.RESULT_OK; the returned pay_result text decides between opening the result
		// screen, a failure toast, or a cancel toast.
		case -1:
			String result = data.getExtras().getString("pay_result");
			if (result.equalsIgnoreCase("success")) {
				AppUtils.openPayResult(ConfirmOrderActivity.this, order, deal, 1, null);
				finish();
			} else if (result.equalsIgnoreCase("fail")) {
				AppUtils.showToastFor(ConfirmOrderActivity.this, "支付失败",
						Toast.LENGTH_LONG);
			} else if (result.equalsIgnoreCase("cancel")) {
				AppUtils.showToastFor(ConfirmOrderActivity.this, "用户中途取消操作",
						Toast.LENGTH_LONG);
			}
			break;
		case 14:
			AppUtils.openPayResult(ConfirmOrderActivity.this, order, deal, 6, null);
			break;
		// Store the new consignee, then clear the delivery option, so confirmPayment refuses to
		// continue until one is picked again.
		case 2: // 更换收货人
			Consignee consignee = (Consignee) data
					.getSerializableExtra("com.soldavio.www.intent.extra.EXTRA_CONSIGNEE");
			this.consignee = consignee;

			this.express = null;
			expressView.setText(getString(R.string.express_no_choose));

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("order", order.orderId));
			// The new address id goes to AddressUpdateTask with the order id, and the progress
			// dialog stays up while it runs.
			params.add(new BasicNameValuePair("address_id", consignee.id));
			progressDialog.setMessage("正在切换收货人，请稍后...");
			progressDialog.show();

			AddressUpdateTask task = new AddressUpdateTask(this);
			task.execute(params);

			// The phone is shown through AppUtils.maskMiddle rather than in full.
			consigneeView.setText(consignee.name + " "
					+ AppUtils.maskMiddle(consignee.phone) 
					+ " " + consignee.regionLoc + " " + consignee.address);
			break;
		case 3:
			CouponItem express = (CouponItem) data
					.getSerializableExtra("com.soldavio.www.intent.extra.EXTRA_EXPRESS");
			this.express = express;

			// amount and count are in grams and shown in kg, so 1500 displays as 1.5Kg.
			expressView.setText(express.title + "\n"
					+ "首重：" + express.amount.intValue() / 1000.0 + "Kg/"
					+ AppUtils.stripTrailingZeros(express.rate + "") 
					+ "元" + "\n"
					+ "续重：" + express.count.intValue() / 1000.0 + "Kg/"
					+ AppUtils.stripTrailingZeros(express.limit + "")  + "元");
			// Freight is priced on total weight in grams: 500 g per unit times quantity 3 gives
			// 1500.
			freightPrice = AppUtils.tieredPrice(express, unitAmount * Integer.parseInt(order.productNum));
			dealFreight.setText(AppUtils.stripTrailingZeros(AppUtils.tieredPrice(express,
					unitAmount * Integer.parseInt(order.productNum)) + "")
					+ "元");
			// The total is recomputed with the new freight, and the balance check is refreshed
			// after it.
			orderPrice.setText(AppUtils.stripTrailingZeros((Double.parseDouble(order.productPrice)
					* Integer.parseInt(order.productNum) + goodsPrice + freightPrice)
					+ "")
					+ "元");

			updateBalanceState();
			break;
		// Opens the result screen in mode 4 and closes this screen.
		case 4:
			AppUtils.openPayResult(ConfirmOrderActivity.this, order, deal,
					4, null);
			finish();
			break;
		// Shows the failure message and closes the screen, so the user must start the order again.
		case 5:
			AppUtils.showToastFor(ConfirmOrderActivity.this, "易宝支付失败,请选择其他支付方式,或者重新提交订单.",
					Toast.LENGTH_LONG);
			finish();
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intentNew) {
		// Both extras must be non-empty; payResult must be an integer string, or parseInt throws.
		// Values other than 0, 1 and 2 are ignored.
		String orderId = intentNew.getStringExtra("orderId");
		String payResult = intentNew.getStringExtra("payResult");
		if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(payResult)) {
			switch (Integer.parseInt(payResult)) {
			// Success opens the result screen in mode 3 and finishes.
			case 1:
				AppUtils.openPayResult(ConfirmOrderActivity.this, order, deal,
						3, null);
				finish();
				break;
			case 0: // 取消
				AppUtils.showToastFor(ConfirmOrderActivity.this, "交易取消",
						Toast.LENGTH_SHORT);
				break;
			case 2: // 失败
				AppUtils.showToastFor(ConfirmOrderActivity.this, "支付失败",
						Toast.LENGTH_SHORT);
				break;
			}
		}
		super.onNewIntent(intentNew);
	}

	@Override
	public void onClick(View v) {
		// Only the pay button starts payment; the base class still receives every click.
		if (v == payButton) {
			confirmPayment();
		}

		super.onClick(v);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses and resumes the analytics session together with the activity lifecycle.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
}
