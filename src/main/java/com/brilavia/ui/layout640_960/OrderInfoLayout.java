/*
 * Builds an order summary header as a RelativeLayout with two panels pinned to its bottom edge.
 * The short panel shows product name and price. The longer one, created GONE, lists product name,
 * price, merchant, time and order number as title/value rows. An image button sits in the
 * bottom-right corner over both panels. Nothing here switches panels or attaches a listener; the
 * public ids are how any other code would reach each panel, value text and the button.
 */
package com.brilavia.ui.layout640_960;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

/**
 * Stateless builder; each getOrderInfoLayout call makes a fresh, unattached tree.
 */
public class OrderInfoLayout {

	/**
	 * 顶部默认订单信息layout id
	 */
	public static final int TOP_DEFAULT_ORDER_INFO_LAYOUT_ID = 600000;

	/**
	 * 顶部默认订单信息时，商品名称、价格各自内容容器id
	 */
	public static final int TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID = 600001;
	public static final int TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID = 600002;

	/**
	 * 展开关闭订单信息launchBtnId
	 */
	public static final int TOP_EXPAND_ORDER_INFO_BTN_ID = 600006;

	/**
	 * 全部订单信息layout id
	 */
	public static final int TOP_ALL_ORDER_INFO_LAYOUT_ID = 600004;

	/**
	 * 全部订单信息时，商品名称、价格，商户名称，订单交易时间，订单号各自信息的容器id
	 */
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID = 600007;
	/**
	 * Title ids double as layout anchors: each title is placed BELOW the previous title, and each
	 * value is placed RIGHT_OF its own title.
	 */
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID = 600008;
	public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID = 600009;
	public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID = 600010;
	public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID = 600011;

	/**
	 * No layout rule in this file refers to these value ids; they are set only on the value text
	 * views.
	 */
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID = 600014;
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID = 600013;
	public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID = 600015;
	public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID = 600016;
	public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID = 600017;

	/**
	 * 获取订单信息layout
	 */
	public View getOrderInfoLayout(Activity context) {
		// The outer RelativeLayout lets both panels and the button share the bottom edge,
		// overlapping instead of stacking.
		RelativeLayout orderInfoLayout = new RelativeLayout(context);
		orderInfoLayout.setBackgroundColor(0xfffef6e6);

		// 生成默认订单信息layout
		RelativeLayout defaultOrderInfoLayout = new RelativeLayout(context);
		// Short panel, visible by default: name on top, price below, both on one left edge.
		defaultOrderInfoLayout.setId(TOP_DEFAULT_ORDER_INFO_LAYOUT_ID);

		TextView productNameText = new TextView(context);
		productNameText.setId(TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		productNameText.setText("HTC野火手机");
		productNameText.setTextColor(0xff404040);
		productNameText.setTextSize(20);
		LayoutParams productNameTextParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		productNameTextParams.topMargin = 22;
		productNameTextParams.leftMargin = 22;
		// The name starts 22 px from the left and 22 px from the top; the price reuses that left
		// edge through ALIGN_LEFT instead of a margin of its own.
		defaultOrderInfoLayout.addView(productNameText, productNameTextParams);

		TextView productPriceText = new TextView(context);
		productPriceText.setId(TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID);
		productPriceText.setText("2562.00元");
		productPriceText.setTextColor(0xffd60017);
		productPriceText.setTextSize(20);
		LayoutParams productPriceTextParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		productPriceTextParams.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		productPriceTextParams.addRule(RelativeLayout.BELOW,
				TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		productPriceTextParams.topMargin = 16;
		defaultOrderInfoLayout
				.addView(productPriceText, productPriceTextParams);

		LayoutParams defaultOrderInfoLayoutParams = new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Both panels use ALIGN_PARENT_BOTTOM, so they occupy the same bottom-anchored area and
		// only the visible one is seen there.
		defaultOrderInfoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		orderInfoLayout.addView(defaultOrderInfoLayout,
				defaultOrderInfoLayoutParams);
		// 生成默认订单信息layout

		// 生成所有的订单信息layout
		RelativeLayout allOrderInfoLayout = new RelativeLayout(context);
		allOrderInfoLayout.setId(TOP_ALL_ORDER_INFO_LAYOUT_ID);
		// Created GONE, so at first only the short panel shows; while GONE this panel takes no
		// space.
		allOrderInfoLayout.setVisibility(View.GONE);

		TextView allInfoProductNameTextTitle = new TextView(context);
		allInfoProductNameTextTitle
				.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoProductNameTextTitle.setText("商品名称：");
		allInfoProductNameTextTitle.setTextColor(0xff404040);
		allInfoProductNameTextTitle.setTextSize(20);
		// The first title carries the 22 px top and left margins. Every later title takes its left
		// edge from this one through ALIGN_LEFT, so changing these margins moves the whole title
		// column.
		LayoutParams allInfoProductNameTextTitleParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		allInfoProductNameTextTitleParams.topMargin = 22;
		allInfoProductNameTextTitleParams.leftMargin = 22;
		allOrderInfoLayout.addView(allInfoProductNameTextTitle,
				allInfoProductNameTextTitleParams);

		TextView allInfoProductNameValueText = new TextView(context);
		allInfoProductNameValueText
				.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID);
		// Fixed text set here; the two panels hold separate views with the same strings, so
		// updating one panel does not change the other.
		allInfoProductNameValueText.setText("HTC野火手机");
		allInfoProductNameValueText.setTextColor(0xff404040);
		allInfoProductNameValueText.setTextSize(20);
		LayoutParams productNameValueTextParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Each value sits 16 px right of its own title and shares its top edge, so a title and its
		// value line up even when title widths differ.
		productNameValueTextParams.addRule(RelativeLayout.RIGHT_OF,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		productNameValueTextParams.addRule(RelativeLayout.ALIGN_TOP,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		productNameValueTextParams.leftMargin = 16;
		allOrderInfoLayout.addView(allInfoProductNameValueText,
				productNameValueTextParams);

		TextView allInfoProductPriceTextTitle = new TextView(context);
		allInfoProductPriceTextTitle
				.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		allInfoProductPriceTextTitle.setText("商品价格：");
		allInfoProductPriceTextTitle.setTextColor(0xff404040);
		allInfoProductPriceTextTitle.setTextSize(20);
		LayoutParams allInfoProductPriceTextTitleParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		allInfoProductPriceTextTitleParams.topMargin = 16;
		allInfoProductPriceTextTitleParams.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoProductPriceTextTitleParams.addRule(RelativeLayout.BELOW,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allOrderInfoLayout.addView(allInfoProductPriceTextTitle,
				allInfoProductPriceTextTitleParams);

		TextView allInfoProductPriceValueText = new TextView(context);
		allInfoProductPriceValueText
				.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID);
		allInfoProductPriceValueText.setText("2562.00元");
		allInfoProductPriceValueText.setTextColor(0xffd60017);
		allInfoProductPriceValueText.setTextSize(20);
		LayoutParams allInfoProductPriceValueTextParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		allInfoProductPriceValueTextParams.addRule(RelativeLayout.RIGHT_OF,
				TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		allInfoProductPriceValueTextParams.addRule(RelativeLayout.ALIGN_TOP,
				TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		allInfoProductPriceValueTextParams.leftMargin = 16;
		allOrderInfoLayout.addView(allInfoProductPriceValueText,
				allInfoProductPriceValueTextParams);

		TextView allInfoMerchantNameTextTitle = new TextView(context);
		allInfoMerchantNameTextTitle
				.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		allInfoMerchantNameTextTitle.setText("商户名称：");
		allInfoMerchantNameTextTitle.setTextColor(0xff404040);
		allInfoMerchantNameTextTitle.setTextSize(20);
		LayoutParams allInfoMerchantNameTextTitleParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		allInfoMerchantNameTextTitleParams.topMargin = 16;
		allInfoMerchantNameTextTitleParams.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		// Rows chain BELOW the previous title with a 16 px top margin each, so the value texts
		// play no part in vertical spacing.
		allInfoMerchantNameTextTitleParams.addRule(RelativeLayout.BELOW,
				TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		allOrderInfoLayout.addView(allInfoMerchantNameTextTitle,
				allInfoMerchantNameTextTitleParams);

		TextView allInfoMerchantNameValueText = new TextView(context);
		allInfoMerchantNameValueText
				.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID);
		allInfoMerchantNameValueText.setText("京东商城");
		allInfoMerchantNameValueText.setTextColor(0xff404040);
		allInfoMerchantNameValueText.setTextSize(20);
		LayoutParams allInfoMerchantNameValueTextParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		allInfoMerchantNameValueTextParams.addRule(RelativeLayout.RIGHT_OF,
				TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		allInfoMerchantNameValueTextParams.addRule(RelativeLayout.ALIGN_TOP,
				TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		allInfoMerchantNameValueTextParams.leftMargin = 16;
		allOrderInfoLayout.addView(allInfoMerchantNameValueText,
				allInfoMerchantNameValueTextParams);

		TextView allInfoOrderTimeTextTitle = new TextView(context);
		allInfoOrderTimeTextTitle.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		allInfoOrderTimeTextTitle.setText("时间：");
		allInfoOrderTimeTextTitle.setTextColor(0xff404040);
		allInfoOrderTimeTextTitle.setTextSize(20);
		LayoutParams allInfoOrderTimeTextTitleParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		allInfoOrderTimeTextTitleParams.topMargin = 16;
		allInfoOrderTimeTextTitleParams.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		// Same chaining: the time row goes below the merchant title, and the order-number row goes
		// below the time title.
		allInfoOrderTimeTextTitleParams.addRule(RelativeLayout.BELOW,
				TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		allOrderInfoLayout.addView(allInfoOrderTimeTextTitle,
				allInfoOrderTimeTextTitleParams);

		TextView allInfoOrderTimeValueText = new TextView(context);
		allInfoOrderTimeValueText
				.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID);
		allInfoOrderTimeValueText.setText("2013-8-8 17:50:32");
		allInfoOrderTimeValueText.setTextColor(0xff404040);
		allInfoOrderTimeValueText.setTextSize(20);
		LayoutParams allInfoOrderTimeValueTextParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		allInfoOrderTimeValueTextParams.addRule(RelativeLayout.RIGHT_OF,
				TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		allInfoOrderTimeValueTextParams.addRule(RelativeLayout.ALIGN_TOP,
				TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		allInfoOrderTimeValueTextParams.leftMargin = 16;
		allOrderInfoLayout.addView(allInfoOrderTimeValueText,
				allInfoOrderTimeValueTextParams);

		TextView allInfoOrderNumTextTitle = new TextView(context);
		allInfoOrderNumTextTitle.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		allInfoOrderNumTextTitle.setText("订单号：");
		allInfoOrderNumTextTitle.setTextColor(0xff404040);
		allInfoOrderNumTextTitle.setTextSize(20);
		LayoutParams allInfoOrderNumTextTitleParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		allInfoOrderNumTextTitleParams.topMargin = 16;
		allInfoOrderNumTextTitleParams.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoOrderNumTextTitleParams.addRule(RelativeLayout.BELOW,
				TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		allOrderInfoLayout.addView(allInfoOrderNumTextTitle,
				allInfoOrderNumTextTitleParams);

		TextView allInfoOrderNumValueText = new TextView(context);
		allInfoOrderNumValueText.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID);
		allInfoOrderNumValueText.setText("6624563256G5");
		allInfoOrderNumValueText.setTextColor(0xff404040);
		allInfoOrderNumValueText.setTextSize(20);
		LayoutParams allInfoOrderNumValueTextParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		allInfoOrderNumValueTextParams.addRule(RelativeLayout.RIGHT_OF,
				TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		allInfoOrderNumValueTextParams.addRule(RelativeLayout.ALIGN_TOP,
				TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		allInfoOrderNumValueTextParams.leftMargin = 16;
		allOrderInfoLayout.addView(allInfoOrderNumValueText,
				allInfoOrderNumValueTextParams);

		LayoutParams allOrderInfoLayoutParams = new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Pinned to the bottom like the short panel, so both panels share the same lower edge.
		allOrderInfoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		orderInfoLayout.addView(allOrderInfoLayout, allOrderInfoLayoutParams);

		// Added last, so it is drawn over both panels. Its image is loaded from the FusionField
		// resource path, and no click handler is set here.
		ImageButton expandOrderInfoBtn = new ImageButton(context);
		expandOrderInfoBtn.setId(TOP_EXPAND_ORDER_INFO_BTN_ID);
		expandOrderInfoBtn.setBackgroundDrawable(MyGetPicture
				.getDrawablePicture(context, FusionField.mResPath
						+ "a00000arrow_down"));

		LayoutParams expandOrderInfoBtnParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// RelativeLayout.TRUE pins the button to the right and bottom edges, 16 px from the right
		// and 4 px from the bottom, outside the flow of the panel text.
		expandOrderInfoBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
				RelativeLayout.TRUE);
		expandOrderInfoBtnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
				RelativeLayout.TRUE);
		expandOrderInfoBtnParams.rightMargin = 16;
		expandOrderInfoBtnParams.bottomMargin = 4;
		orderInfoLayout.addView(expandOrderInfoBtn, expandOrderInfoBtnParams);

		return orderInfoLayout;
	}
}
