/*
 * Builds the order-summary panel that OrderFromLayout places at the top of its scrolling area. Two
 * blocks share the same spot, both anchored to the bottom of the panel. The compact block shows
 * the product name above the price. The full block, GONE at first, holds label/value rows for
 * product name, price, merchant, time and order number. An image button is pinned over them at the
 * bottom-right corner. Every text view and both blocks get public id constants, so they can be
 * found by id in the finished tree and their text or visibility changed.
 */
package com.brilavia.ui.layout480_854;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

/**
 * 商品信息
 */
public class OrderInfoLayout {

	/**
	 * Ids of the compact block and its two value texts. They differ from the full block's ids, so
	 * the name and price shown in each block can be found and set separately.
	 */
	public static final int	TOP_DEFAULT_ORDER_INFO_LAYOUT_ID			= 600000;
	public static final int	TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID		= 600001;
	public static final int	TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID		= 600002;

	/**
	 * Id of the full block, which starts GONE.
	 */
	public static final int	TOP_ALL_ORDER_INFO_LAYOUT_ID				= 600004;

	/**
	 * Id of the image button in the bottom-right corner.
	 */
	public static final int	TOP_EXPAND_ORDER_INFO_BTN_ID				= 600006;

	/**
	 * Ids of the full block's label texts. Each label is the anchor for its row's value text and
	 * for the label in the row below it.
	 */
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID		= 600007;
	public static final int	TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID	= 600008;
	public static final int	TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID	= 600009;
	public static final int	TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID		= 600010;
	public static final int	TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID		= 600011;

	/**
	 * Ids of the full block's value texts, one for each label.
	 */
	public static final int	TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID	= 600013;
	public static final int	TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID	= 600014;
	public static final int	TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID	= 600015;
	public static final int	TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID		= 600016;
	public static final int	TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID		= 600017;

	/**
	 * Returns a new RelativeLayout on each call. OrderFromLayout then sets its own id and padding
	 * on this returned view.
	 */
	public View getOrderInfoLayout(Activity activity) {
		RelativeLayout topOrderInfoLayout = new RelativeLayout(activity);
		topOrderInfoLayout.setBackgroundColor(0xfffef6e6);

		// 默认的商品信息列表
		RelativeLayout topDefaultOrderInfoLayout = new RelativeLayout(activity);
		topDefaultOrderInfoLayout.setId(TOP_DEFAULT_ORDER_INFO_LAYOUT_ID);

		TextView productName = new TextView(activity);
		productName.setId(TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		productName.setText("HTC野火手机");
		productName.setTextColor(0xff404040);
		productName.setTextSize(18);
		LayoutParams productNameLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		productNameLayoutParams.topMargin = 16;
		// The 16 px top and left margins on the first row position the whole compact block. The
		// price row below takes the same left edge through ALIGN_LEFT.
		productNameLayoutParams.leftMargin = 16;
		topDefaultOrderInfoLayout
				.addView(productName, productNameLayoutParams);

		TextView productPrice = new TextView(activity);
		productPrice.setId(TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID);
		productPrice.setText("2562.00元");
		productPrice.setTextColor(0xffd60017);
		productPrice.setTextSize(18);
		LayoutParams productPriceLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// ALIGN_LEFT together with BELOW stacks the price under the name, with matching left edges
		// and a 16 px gap.
		productPriceLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		productPriceLayoutParams.addRule(RelativeLayout.BELOW,
				TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		productPriceLayoutParams.topMargin = 16;
		topDefaultOrderInfoLayout.addView(productPrice,
				productPriceLayoutParams);

		LayoutParams topDefaultOrderInfoLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Anchored to the panel's bottom like the full block, so the two blocks overlap in the
		// same area. At first only this compact block shows, because the full block is GONE.
		topDefaultOrderInfoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		topOrderInfoLayout.addView(topDefaultOrderInfoLayout,
				topDefaultOrderInfoLayoutParams);

		// 完整的商品信息界面
		RelativeLayout topAllOrderInfoLayout = new RelativeLayout(activity);
		topAllOrderInfoLayout.setId(TOP_ALL_ORDER_INFO_LAYOUT_ID);
		// GONE rather than INVISIBLE, so the block takes no space in the layout until it is shown.
		topAllOrderInfoLayout.setVisibility(View.GONE);

		TextView allInfoProductNameText = new TextView(activity);
		allInfoProductNameText.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoProductNameText.setText("商品名称：");
		allInfoProductNameText.setTextColor(0xff404040);
		allInfoProductNameText.setTextSize(18);
		LayoutParams allInfoProductNameParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// This first label sets the top and left edge of the whole full block. Every later label
		// aligns its left edge to this one.
		allInfoProductNameParams.topMargin = 16;
		allInfoProductNameParams.leftMargin = 16;
		topAllOrderInfoLayout.addView(allInfoProductNameText,
				allInfoProductNameParams);

		TextView allInfoProductNameValue = new TextView(activity);
		allInfoProductNameValue.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID);
		allInfoProductNameValue.setText("HTC野火手机");
		allInfoProductNameValue.setTextColor(0xff404040);
		allInfoProductNameValue.setTextSize(18);
		LayoutParams allInfoProductNameValueParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Each value is placed RIGHT_OF its label with ALIGN_TOP, so the label and value share a
		// top line. A wider label pushes its value further right instead of overlapping it.
		allInfoProductNameValueParams.addRule(RelativeLayout.RIGHT_OF,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoProductNameValueParams.addRule(RelativeLayout.ALIGN_TOP,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoProductNameValueParams.leftMargin = 16;
		topAllOrderInfoLayout.addView(allInfoProductNameValue,
				allInfoProductNameValueParams);

		TextView allInfoProductPriceText = new TextView(activity);
		allInfoProductPriceText.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		allInfoProductPriceText.setText("商品价格：");
		allInfoProductPriceText.setTextColor(0xff404040);
		allInfoProductPriceText.setTextSize(18);
		LayoutParams allInfoProductPriceParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoProductPriceParams.topMargin = 16;
		allInfoProductPriceParams.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		// Each label is placed BELOW the label above it, not below that row's value, so the
		// spacing between rows follows the label heights.
		allInfoProductPriceParams.addRule(RelativeLayout.BELOW,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		topAllOrderInfoLayout.addView(allInfoProductPriceText,
				allInfoProductPriceParams);

		TextView allInfoProductPriceValue = new TextView(activity);
		allInfoProductPriceValue
				.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID);
		allInfoProductPriceValue.setText("2562.00元");
		allInfoProductPriceValue.setTextColor(0xffd60017);
		allInfoProductPriceValue.setTextSize(18);
		LayoutParams allInfoProductValuePriceParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoProductValuePriceParams.addRule(RelativeLayout.RIGHT_OF,
				TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		allInfoProductValuePriceParams.addRule(RelativeLayout.ALIGN_TOP,
				TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		allInfoProductValuePriceParams.leftMargin = 16;
		topAllOrderInfoLayout.addView(allInfoProductPriceValue,
				allInfoProductValuePriceParams);

		TextView allInfoMerchantNameText = new TextView(activity);
		allInfoMerchantNameText
				.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		allInfoMerchantNameText.setText("商户名称：");
		allInfoMerchantNameText.setTextColor(0xff404040);
		allInfoMerchantNameText.setTextSize(18);
		LayoutParams allInfoMerchantNameParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoMerchantNameParams.topMargin = 16;
		allInfoMerchantNameParams.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		// The merchant row hangs from the price label, which keeps the order name, price,
		// merchant.
		allInfoMerchantNameParams.addRule(RelativeLayout.BELOW,
				TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		topAllOrderInfoLayout.addView(allInfoMerchantNameText,
				allInfoMerchantNameParams);

		TextView allInfoMerchantNameValue = new TextView(activity);
		allInfoMerchantNameValue
				.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID);
		allInfoMerchantNameValue.setText("京东商城");
		allInfoMerchantNameValue.setTextColor(0xff404040);
		allInfoMerchantNameValue.setTextSize(18);
		LayoutParams allInfoMerchantNameValueParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoMerchantNameValueParams.addRule(RelativeLayout.RIGHT_OF,
				TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		allInfoMerchantNameValueParams.addRule(RelativeLayout.ALIGN_TOP,
				TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		allInfoMerchantNameValueParams.leftMargin = 16;
		topAllOrderInfoLayout.addView(allInfoMerchantNameValue,
				allInfoMerchantNameValueParams);

		TextView allInfoOrderTimeText = new TextView(activity);
		allInfoOrderTimeText.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		allInfoOrderTimeText.setText("时间：");
		allInfoOrderTimeText.setTextColor(0xff404040);
		allInfoOrderTimeText.setTextSize(18);
		LayoutParams allInfoOrderTimeParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoOrderTimeParams.topMargin = 16;
		allInfoOrderTimeParams.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		// The time row hangs from the merchant label.
		allInfoOrderTimeParams.addRule(RelativeLayout.BELOW,
				TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		topAllOrderInfoLayout.addView(allInfoOrderTimeText,
				allInfoOrderTimeParams);

		TextView allInfoOrderTimeValue = new TextView(activity);
		allInfoOrderTimeValue.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID);
		allInfoOrderTimeValue.setText("2013-8-8 17:50:32");
		allInfoOrderTimeValue.setTextColor(0xff404040);
		allInfoOrderTimeValue.setTextSize(18);
		LayoutParams allInfoOrderTimeValueParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoOrderTimeValueParams.addRule(RelativeLayout.RIGHT_OF,
				TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		allInfoOrderTimeValueParams.addRule(RelativeLayout.ALIGN_TOP,
				TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		allInfoOrderTimeValueParams.leftMargin = 16;
		topAllOrderInfoLayout.addView(allInfoOrderTimeValue,
				allInfoOrderTimeValueParams);

		TextView allInfoOrderNumText = new TextView(activity);
		allInfoOrderNumText.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		allInfoOrderNumText.setText("订单号：");
		allInfoOrderNumText.setTextColor(0xff404040);
		allInfoOrderNumText.setTextSize(18);
		LayoutParams allInfoOrderNumParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoOrderNumParams.topMargin = 16;
		allInfoOrderNumParams.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		// The order-number row ends the chain: name, price, merchant, time, order number. To
		// insert a row, point its BELOW rule at the label above it, then point the next label's
		// BELOW rule at the new label.
		allInfoOrderNumParams.addRule(RelativeLayout.BELOW,
				TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		topAllOrderInfoLayout.addView(allInfoOrderNumText,
				allInfoOrderNumParams);

		TextView allInfoOrderNumValue = new TextView(activity);
		allInfoOrderNumValue.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID);
		allInfoOrderNumValue.setText("6624563256G5");
		allInfoOrderNumValue.setTextColor(0xff404040);
		allInfoOrderNumValue.setTextSize(18);
		LayoutParams allInfoOrderNumValueParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoOrderNumValueParams.addRule(RelativeLayout.RIGHT_OF,
				TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		allInfoOrderNumValueParams.addRule(RelativeLayout.ALIGN_TOP,
				TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		allInfoOrderNumValueParams.leftMargin = 16;
		topAllOrderInfoLayout.addView(allInfoOrderNumValue,
				allInfoOrderNumValueParams);

		LayoutParams topAllOrderInfoLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Bottom-anchored like the compact block, so when shown it fills the same area the compact
		// block uses.
		topAllOrderInfoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		topOrderInfoLayout.addView(topAllOrderInfoLayout,
				topAllOrderInfoLayoutParams);

		// Added after both blocks, so it draws on top of whichever block is visible. The arrow
		// image is set as the background, so with WRAP_CONTENT the button's size follows that
		// image.
		ImageButton allExpandBtn = new ImageButton(activity);
		allExpandBtn.setId(TOP_EXPAND_ORDER_INFO_BTN_ID);
		allExpandBtn
				.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000arrow_down"));

		LayoutParams expandBtnLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		expandBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		expandBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The 16 px right margin mirrors the 16 px left margin of the text rows. The 4 px bottom
		// margin lifts the button off the panel's bottom edge.
		expandBtnLayoutParams.rightMargin = 16;
		expandBtnLayoutParams.bottomMargin = 4;
		topOrderInfoLayout
				.addView(allExpandBtn, expandBtnLayoutParams);

		// The returned panel is not attached anywhere; the caller adds it to its own layout.
		return topOrderInfoLayout;
	}
}
