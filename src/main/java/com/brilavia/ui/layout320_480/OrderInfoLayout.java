/*
 * Builds, in code, an order-information header whose details can be shown in a short or a full
 * form. The root RelativeLayout holds a collapsed panel with the product name and price, an
 * expanded panel of label/value rows that starts as GONE, and an expand button. Both panels are
 * pinned to the root's bottom edge, so whichever one is visible fills the same area. Each child is
 * placed by RelativeLayout rules that name sibling IDs, so the ID constants and the order of
 * addView calls must stay consistent. No listener is attached here. Other code reaches the panels,
 * the button and the value views through the public IDs.
 */
package com.brilavia.ui.layout320_480;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

//订单信息标题布局
public class OrderInfoLayout {

	// 默认折叠帧布局ID
	public final static int TOP_DEFAULT_ORDER_INFO_LAYOUT_ID = 600000;

	/**
	 * IDs of the collapsed panel's two value views. The price view's ALIGN_LEFT and BELOW rules
	 * name the product-name ID, so that ID must stay unique inside the root layout.
	 */
	public final static int TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID = 600001;
	public final static int TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID = 600002;

	// 完全展开后的帧布局ID
	public final static int TOP_ALL_ORDER_INFO_LAYOUT_ID = 600004;

	// 展开折叠按钮的ID
	public final static int TOP_EXPAND_ORDER_INFO_BTN_ID = 600006;

	/**
	 * IDs for the expanded panel: five label views and five value views. The labels chain downward
	 * with BELOW, and each value sits RIGHT_OF its label. The value IDs are not in ascending
	 * order, but they are all distinct, and distinct IDs are all the relative rules need.
	 */
	public final static int TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID = 600007;
	public final static int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID = 600008;
	public final static int TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID = 600009;
	public final static int TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID = 600010;
	public final static int TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID = 600011;
	public final static int TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID = 600014;
	public final static int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID = 600013;
	public final static int TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID = 600015;
	public final static int TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID = 600016;
	public final static int TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID = 600017;

	/**
	 * Creates a new view tree on every call and keeps no reference to it. The Activity is the
	 * Context for every view and for the drawable lookup. The returned root shows the collapsed
	 * panel and the button, with the expanded panel hidden.
	 */
	public View getOrderInfoLayout(Activity activity) {
		// 顶部帧布局，其内会放置折叠和展开帧布局
		RelativeLayout topOrderInfoLayout = new RelativeLayout(activity);
		// The alpha byte is ff, so the header background is fully opaque.
		topOrderInfoLayout.setBackgroundColor(0xfffef6e6);

		// 默认折叠帧布局
		RelativeLayout topDefaultOrderInfoLayout = new RelativeLayout(activity);
		// This ID must be set, because the expand button aligns its bottom edge to this panel.
		topDefaultOrderInfoLayout.setId(TOP_DEFAULT_ORDER_INFO_LAYOUT_ID);
		// 订单信息中的产品名称
		TextView productName = new TextView(activity);
		productName.setId(TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		// The text is a fixed string set at build time. To show other data, look up the view by
		// TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID and set new text on it.
		productName.setText("HTC野火手机");
		productName.setTextColor(0xff404040);
		productName.setTextSize(12f);
		RelativeLayout.LayoutParams productNameLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Margins are assigned as raw pixel ints and are not scaled for screen density.
		productNameLayoutParams.topMargin = 6;
		productNameLayoutParams.leftMargin = 10;
		topDefaultOrderInfoLayout.addView(productName, productNameLayoutParams);
		// 订单的价格
		TextView productPrice = new TextView(activity);
		productPrice.setId(TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID);
		productPrice.setText("2562.00元");
		productPrice.setTextColor(0xffd60017);
		productPrice.setTextSize(12f);
		RelativeLayout.LayoutParams productPriceLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// ALIGN_LEFT plus BELOW on the name's ID places the price under the name on the same left
		// edge. That is why the price has no leftMargin of its own: it inherits the name's 10 px
		// offset.
		productPriceLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		productPriceLayoutParams.addRule(RelativeLayout.BELOW,
				TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		productPriceLayoutParams.topMargin = 6;
		topDefaultOrderInfoLayout.addView(productPrice,
				productPriceLayoutParams);
		// The panel is full width and as tall as its content. ALIGN_PARENT_BOTTOM pins it to the
		// root's bottom edge.
		RelativeLayout.LayoutParams topDefaultOrderInfoLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		topDefaultOrderInfoLayoutParams
				.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		topOrderInfoLayout.addView(topDefaultOrderInfoLayout,
				topDefaultOrderInfoLayoutParams);

		// 完全展开后的帧布局
		RelativeLayout topAllOrderInfoLayout = new RelativeLayout(activity);
		topAllOrderInfoLayout.setId(TOP_ALL_ORDER_INFO_LAYOUT_ID);
		// GONE takes no space, so at first the root's content height comes only from the collapsed
		// panel and the button.
		topAllOrderInfoLayout.setVisibility(View.GONE);
		// 完全展开后的商品名称字样
		TextView allInfoProductNameText = new TextView(activity);
		allInfoProductNameText.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoProductNameText.setText("商品名称：");
		allInfoProductNameText.setTextColor(0xff404040);
		allInfoProductNameText.setTextSize(12f);
		RelativeLayout.LayoutParams allInfoProductNameParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		allInfoProductNameParams.topMargin = 6;
		allInfoProductNameParams.leftMargin = 10;
		topAllOrderInfoLayout.addView(allInfoProductNameText,
				allInfoProductNameParams);
		// 完全展开后的商品名称值
		TextView allInfoProductNameValue = new TextView(activity);
		allInfoProductNameValue
				.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID);
		allInfoProductNameValue.setText("HTC野火手机");
		allInfoProductNameValue.setTextColor(0xff404040);
		allInfoProductNameValue.setTextSize(12f);
		RelativeLayout.LayoutParams allInfoProductNameValueParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// RIGHT_OF plus ALIGN_TOP keeps each value on the same row as its label, 10 px to its
		// right. The merchant, time and order-number rows repeat this pattern.
		allInfoProductNameValueParams.addRule(RelativeLayout.RIGHT_OF,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoProductNameValueParams.addRule(RelativeLayout.ALIGN_TOP,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoProductNameValueParams.leftMargin = 10;
		topAllOrderInfoLayout.addView(allInfoProductNameValue,
				allInfoProductNameValueParams);
		// 完全展开后的商品价格字样
		TextView allInfoProductPriceText = new TextView(activity);
		allInfoProductPriceText.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		allInfoProductPriceText.setText("商品价格：");
		allInfoProductPriceText.setTextColor(0xff404040);
		allInfoProductPriceText.setTextSize(12f);
		RelativeLayout.LayoutParams allInfoProductPriceParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		allInfoProductPriceParams.topMargin = 6;
		// Every later label aligns left with the product-name label rather than with the label
		// just above it, so all labels share one left edge. The BELOW rules build the chain name →
		// price → merchant → time → order number. Changing one label's ID breaks the placement of
		// every row beneath it.
		allInfoProductPriceParams.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoProductPriceParams.addRule(RelativeLayout.BELOW,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		topAllOrderInfoLayout.addView(allInfoProductPriceText,
				allInfoProductPriceParams);
		// 完全展开后的商品价格
		TextView allInfoProductPriceValue = new TextView(activity);
		allInfoProductPriceValue
				.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID);
		allInfoProductPriceValue.setText("2562.00元");
		allInfoProductPriceValue.setTextColor(0xffd60017);
		allInfoProductPriceValue.setTextSize(12f);
		RelativeLayout.LayoutParams allInfoProductValuePriceParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		allInfoProductValuePriceParams.addRule(RelativeLayout.RIGHT_OF,
				TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		allInfoProductValuePriceParams.addRule(RelativeLayout.ALIGN_TOP,
				TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		// The price value uses a 16 px gap from its label, while the other value views use 10 px.
		allInfoProductValuePriceParams.leftMargin = 16;
		topAllOrderInfoLayout.addView(allInfoProductPriceValue,
				allInfoProductValuePriceParams);
		// 完全展开后的商户名称字样
		TextView allInfoMerchantNameText = new TextView(activity);
		allInfoMerchantNameText
				.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		allInfoMerchantNameText.setText("商户名称：");
		allInfoMerchantNameText.setTextColor(0xff404040);
		allInfoMerchantNameText.setTextSize(12f);
		RelativeLayout.LayoutParams allInfoMerchantNameParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		allInfoMerchantNameParams.topMargin = 6;
		allInfoMerchantNameParams.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoMerchantNameParams.addRule(RelativeLayout.BELOW,
				TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		topAllOrderInfoLayout.addView(allInfoMerchantNameText,
				allInfoMerchantNameParams);
		// 完全展开后的商户名称值
		TextView allInfoMerchantNameValue = new TextView(activity);
		allInfoMerchantNameValue
				.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID);
		allInfoMerchantNameValue.setText("京东商城");
		allInfoMerchantNameValue.setTextColor(0xff404040);
		allInfoMerchantNameValue.setTextSize(12f);
		RelativeLayout.LayoutParams allInfoMerchantNameValueParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		allInfoMerchantNameValueParams.addRule(RelativeLayout.RIGHT_OF,
				TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		allInfoMerchantNameValueParams.addRule(RelativeLayout.ALIGN_TOP,
				TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		allInfoMerchantNameValueParams.leftMargin = 10;
		topAllOrderInfoLayout.addView(allInfoMerchantNameValue,
				allInfoMerchantNameValueParams);
		// 完全展开后的订单时间字样
		TextView allInfoOrderTimeText = new TextView(activity);
		allInfoOrderTimeText.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		allInfoOrderTimeText.setText("时间：");
		allInfoOrderTimeText.setTextColor(0xff404040);
		allInfoOrderTimeText.setTextSize(12f);
		RelativeLayout.LayoutParams allInfoOrderTimeParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		allInfoOrderTimeParams.topMargin = 6;
		allInfoOrderTimeParams.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoOrderTimeParams.addRule(RelativeLayout.BELOW,
				TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		topAllOrderInfoLayout.addView(allInfoOrderTimeText,
				allInfoOrderTimeParams);
		// 完全展开后的订单时间值
		TextView allInfoOrderTimeValue = new TextView(activity);
		allInfoOrderTimeValue.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID);
		allInfoOrderTimeValue.setText("2013-8-8 17:50:32");
		allInfoOrderTimeValue.setTextColor(0xff404040);
		allInfoOrderTimeValue.setTextSize(12f);
		RelativeLayout.LayoutParams allInfoOrderTimeValueParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		allInfoOrderTimeValueParams.addRule(RelativeLayout.RIGHT_OF,
				TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		allInfoOrderTimeValueParams.addRule(RelativeLayout.ALIGN_TOP,
				TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		allInfoOrderTimeValueParams.leftMargin = 10;
		topAllOrderInfoLayout.addView(allInfoOrderTimeValue,
				allInfoOrderTimeValueParams);
		// 完全展开后的订单号字样
		TextView allInfoOrderNumText = new TextView(activity);
		allInfoOrderNumText.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		allInfoOrderNumText.setText("订单号：");
		allInfoOrderNumText.setTextColor(0xff404040);
		allInfoOrderNumText.setTextSize(12f);
		RelativeLayout.LayoutParams allInfoOrderNumParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		allInfoOrderNumParams.topMargin = 6;
		allInfoOrderNumParams.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoOrderNumParams.addRule(RelativeLayout.BELOW,
				TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		topAllOrderInfoLayout.addView(allInfoOrderNumText, allInfoOrderNumParams);
		// 完全展开后的订单号值
		TextView allInfoOrderNumValue = new TextView(activity);
		allInfoOrderNumValue.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID);
		allInfoOrderNumValue.setText("6624563256G5");
		allInfoOrderNumValue.setTextColor(0xff404040);
		allInfoOrderNumValue.setTextSize(12f);
		RelativeLayout.LayoutParams allInfoOrderNumValueParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		allInfoOrderNumValueParams.addRule(RelativeLayout.RIGHT_OF,
				TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		allInfoOrderNumValueParams.addRule(RelativeLayout.ALIGN_TOP,
				TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		allInfoOrderNumValueParams.leftMargin = 10;
		topAllOrderInfoLayout.addView(allInfoOrderNumValue,
				allInfoOrderNumValueParams);
		// These params match the collapsed panel's. With both panels bottom-aligned in the root,
		// switching their visibility swaps one for the other in the same place.
		RelativeLayout.LayoutParams topAllOrderInfoLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		topAllOrderInfoLayoutParams
				.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		topOrderInfoLayout.addView(topAllOrderInfoLayout,
				topAllOrderInfoLayoutParams);

		// 管理帧布局展开折叠的按钮
		ImageButton allExpandBtn = new ImageButton(activity);
		allExpandBtn.setId(TOP_EXPAND_ORDER_INFO_BTN_ID);
		// The image file name is FusionField.mResPath plus a fixed suffix. Because the image is
		// set as the background and the size is WRAP_CONTENT, the button takes the image's own
		// size.
		allExpandBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				activity, FusionField.mResPath + "a00000arrow_down"));

		RelativeLayout.LayoutParams expandBtnLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The button sits on the root's right edge with a 10 px right margin, bottom-aligned with
		// the collapsed panel. It is added after both panels, so it is drawn on top of them.
		expandBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		expandBtnLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,
				TOP_DEFAULT_ORDER_INFO_LAYOUT_ID);
		expandBtnLayoutParams.rightMargin = 10;
		topOrderInfoLayout.addView(allExpandBtn, expandBtnLayoutParams);

		// Only the root is returned. Child views are found later through the ID constants.
		return topOrderInfoLayout;
	}

}
