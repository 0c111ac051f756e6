/*
 * Builds the order summary panel for the top of the payment screen. A collapsed block with product
 * name and price and an expanded block with five label/value rows are both pinned to the bottom of
 * one RelativeLayout, and only the collapsed block is visible when the view is returned. An arrow
 * ImageButton sits at the bottom right over both blocks. Switching between the blocks means
 * toggling their visibility through the ID constants, which this class does not do itself. All
 * text is fixed literals set here, so showing other values means setting text on the value views
 * by ID after building.
 */
package com.brilavia.ui.layout480_800;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

/**
 * Has no fields, so each call builds a new, independent tree.
 */
public class OrderInfoLayout {

	// 主要ID分布在600000---699999之间

	// 默认头部信息的Layout（单项）和两个文本View的ID
	public static final int TOP_DEFAULT_ORDER_INFO_LAYOUT_ID = 600000;
	/**
	 * ID of the product name in the collapsed block. The price below anchors its BELOW and
	 * ALIGN_LEFT rules to it.
	 */
	public static final int TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID = 600001;
	public static final int TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID = 600002;

	// 全部头部信息的Layout（多项）和各文本View的ID
	public static final int TOP_ALL_ORDER_INFO_LAYOUT_ID = 600004;
	/**
	 * Label IDs of the expanded block. The product-name label heads the left column, and every
	 * later label aligns its left edge to it.
	 */
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID = 600007;
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID = 600008;
	public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID = 600009;
	public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID = 600010;
	public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID = 600011;
	/**
	 * Value IDs. Each value view anchors RIGHT_OF and ALIGN_TOP to its matching label.
	 */
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID = 600014;
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID = 600013;
	public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID = 600015;
	public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID = 600016;
	public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID = 600017;

	// 展开按钮的ID
	public static final int TOP_EXPAND_ORDER_INFO_BTN_ID = 600006;

	/**
	 * 方法说明：获取订单信息的View
	 * 
	 * @param context
	 * @return View
	 **/
	public View getOrderInfoLayout(Activity context) {
		// 大的RelativeLayout
		RelativeLayout topLayout = new RelativeLayout(context);
		// OrderFromLayout sets this same color again on the returned view.
		topLayout.setBackgroundColor(0xfffef6e6);

		// 默认的显示
		RelativeLayout topDefaultOrderInfoLayout = new RelativeLayout(context);
		// The collapsed block. It is visible by default, unlike the expanded block built below.
		topDefaultOrderInfoLayout.setId(TOP_DEFAULT_ORDER_INFO_LAYOUT_ID);

		// 产品名称
		TextView productName = new TextView(context);
		productName.setId(TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		productName.setText("HTC野火手机");
		productName.setTextColor(0xff404040);
		productName.setTextSize(18);
		RelativeLayout.LayoutParams productNameLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The 16-pixel top and left margins put the name in the block's top-left corner. The price
		// inherits that left edge through ALIGN_LEFT.
		productNameLayoutParams.topMargin = 16;
		productNameLayoutParams.leftMargin = 16;
		topDefaultOrderInfoLayout.addView(productName, productNameLayoutParams);

		// 产品价格
		TextView productPrice = new TextView(context);
		productPrice.setId(TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID);
		// The price uses a different text color from the name. The expanded block's price value
		// repeats this pairing.
		productPrice.setText("2562.00元");
		productPrice.setTextColor(0xffd60017);
		productPrice.setTextSize(18);
		RelativeLayout.LayoutParams productPriceLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// ALIGN_LEFT plus BELOW stack the price under the name with the same left edge, 16 pixels
		// lower.
		productPriceLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		productPriceLayoutParams.addRule(RelativeLayout.BELOW,
				TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		productPriceLayoutParams.topMargin = 16;
		topDefaultOrderInfoLayout.addView(productPrice,
				productPriceLayoutParams);

		RelativeLayout.LayoutParams topDefaultOrderInfoLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Pinned to the bottom of the panel. The expanded block uses the same rule, so whichever
		// block is visible occupies the same place.
		topDefaultOrderInfoLayoutParams
				.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		topLayout.addView(topDefaultOrderInfoLayout,
				topDefaultOrderInfoLayoutParams);

		RelativeLayout topAllOrderInfoLayout = new RelativeLayout(context);
		topAllOrderInfoLayout.setId(TOP_ALL_ORDER_INFO_LAYOUT_ID);
		// GONE at build time, so it takes no space and the panel's wrap-content height comes from
		// the collapsed block alone.
		topAllOrderInfoLayout.setVisibility(View.GONE);

		// 商品名称（全部）
		TextView allInfoProductNameText = new TextView(context);
		allInfoProductNameText.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoProductNameText.setText("商品名称：");
		allInfoProductNameText.setTextColor(0xff404040);
		allInfoProductNameText.setTextSize(18);
		RelativeLayout.LayoutParams allInfoProductNameParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Only the first label gets a left margin. The other labels copy its left edge through
		// ALIGN_LEFT and add just a 16-pixel top margin.
		allInfoProductNameParams.topMargin = 16;
		allInfoProductNameParams.leftMargin = 16;
		topAllOrderInfoLayout.addView(allInfoProductNameText,
				allInfoProductNameParams);

		// 商品名称value（全部）
		TextView allInfoProductNameValue = new TextView(context);
		allInfoProductNameValue.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID);
		allInfoProductNameValue.setText("HTC野火手机");
		allInfoProductNameValue.setTextColor(0xff404040);
		allInfoProductNameValue.setTextSize(18);
		RelativeLayout.LayoutParams allInfoProductNameValueParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Placed RIGHT_OF its own label with a 16-pixel gap, so each value starts where its label
		// ends. Labels of different widths therefore give values that do not line up: the time
		// label is shorter than the product-name label, so its value starts further left.
		allInfoProductNameValueParams.addRule(RelativeLayout.RIGHT_OF,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoProductNameValueParams.addRule(RelativeLayout.ALIGN_TOP,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoProductNameValueParams.leftMargin = 16;
		topAllOrderInfoLayout.addView(allInfoProductNameValue,
				allInfoProductNameValueParams);

		// 商品价格（全部）
		TextView allInfoProductPriceText = new TextView(context);
		allInfoProductPriceText
				.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		allInfoProductPriceText.setText("商品价格：");
		allInfoProductPriceText.setTextColor(0xff404040);
		allInfoProductPriceText.setTextSize(18);
		RelativeLayout.LayoutParams allInfoProductPriceParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoProductPriceParams.topMargin = 16;
		// ALIGN_LEFT to the first label plus BELOW the previous label builds one left column. Each
		// later label repeats this with the label just above it.
		allInfoProductPriceParams.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoProductPriceParams.addRule(RelativeLayout.BELOW,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		topAllOrderInfoLayout.addView(allInfoProductPriceText,
				allInfoProductPriceParams);

		// 商品价格value（全部）
		TextView allInfoProductPriceValue = new TextView(context);
		allInfoProductPriceValue
				.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID);
		allInfoProductPriceValue.setText("2562.00元");
		allInfoProductPriceValue.setTextColor(0xffd60017);
		allInfoProductPriceValue.setTextSize(18);
		RelativeLayout.LayoutParams allInfoProductValuePriceParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoProductValuePriceParams.addRule(RelativeLayout.RIGHT_OF,
				TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		allInfoProductValuePriceParams.addRule(RelativeLayout.ALIGN_TOP,
				TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		allInfoProductValuePriceParams.leftMargin = 16;
		topAllOrderInfoLayout.addView(allInfoProductPriceValue,
				allInfoProductValuePriceParams);

		// 商户名称（全部）
		TextView allInfoMerchantNameText = new TextView(context);
		allInfoMerchantNameText
				.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		allInfoMerchantNameText.setText("商户名称：");
		allInfoMerchantNameText.setTextColor(0xff404040);
		allInfoMerchantNameText.setTextSize(18);
		RelativeLayout.LayoutParams allInfoMerchantNameParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoMerchantNameParams.topMargin = 16;
		allInfoMerchantNameParams.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		// Anchored BELOW the price label, not the price value. Row spacing follows the labels'
		// heights, so a value taller than its label would run into the next row.
		allInfoMerchantNameParams.addRule(RelativeLayout.BELOW,
				TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		topAllOrderInfoLayout.addView(allInfoMerchantNameText,
				allInfoMerchantNameParams);

		// 商户名称value（全部）
		TextView allInfoMerchantNameValue = new TextView(context);
		allInfoMerchantNameValue
				.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID);
		allInfoMerchantNameValue.setText("演示店铺");
		allInfoMerchantNameValue.setTextColor(0xff404040);
		allInfoMerchantNameValue.setTextSize(18);
		RelativeLayout.LayoutParams allInfoMerchantNameValueParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoMerchantNameValueParams.addRule(RelativeLayout.RIGHT_OF,
				TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		allInfoMerchantNameValueParams.addRule(RelativeLayout.ALIGN_TOP,
				TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		allInfoMerchantNameValueParams.leftMargin = 16;
		topAllOrderInfoLayout.addView(allInfoMerchantNameValue,
				allInfoMerchantNameValueParams);

		// 订单时间（全部）
		TextView allInfoOrderTimeText = new TextView(context);
		allInfoOrderTimeText.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		allInfoOrderTimeText.setText("时间：");
		allInfoOrderTimeText.setTextColor(0xff404040);
		allInfoOrderTimeText.setTextSize(18);
		RelativeLayout.LayoutParams allInfoOrderTimeParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoOrderTimeParams.topMargin = 16;
		allInfoOrderTimeParams.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		// The chain continues: the time label goes under the merchant label.
		allInfoOrderTimeParams.addRule(RelativeLayout.BELOW,
				TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		topAllOrderInfoLayout.addView(allInfoOrderTimeText,
				allInfoOrderTimeParams);

		// 订单时间value（全部）
		TextView allInfoOrderTimeValue = new TextView(context);
		allInfoOrderTimeValue.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID);
		allInfoOrderTimeValue.setText("2013-8-8 17:50:32");
		allInfoOrderTimeValue.setTextColor(0xff404040);
		allInfoOrderTimeValue.setTextSize(18);
		RelativeLayout.LayoutParams allInfoOrderTimeValueParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoOrderTimeValueParams.addRule(RelativeLayout.RIGHT_OF,
				TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		allInfoOrderTimeValueParams.addRule(RelativeLayout.ALIGN_TOP,
				TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		allInfoOrderTimeValueParams.leftMargin = 16;
		topAllOrderInfoLayout.addView(allInfoOrderTimeValue,
				allInfoOrderTimeValueParams);

		// 订单号（全部）
		TextView allInfoOrderNumText = new TextView(context);
		allInfoOrderNumText.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		allInfoOrderNumText.setText("订单号：");
		allInfoOrderNumText.setTextColor(0xff404040);
		allInfoOrderNumText.setTextSize(18);
		RelativeLayout.LayoutParams allInfoOrderNumParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoOrderNumParams.topMargin = 16;
		allInfoOrderNumParams.addRule(RelativeLayout.ALIGN_LEFT,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		// Last link in the chain: the order-number label goes under the time label, and nothing is
		// anchored below it.
		allInfoOrderNumParams.addRule(RelativeLayout.BELOW,
				TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		topAllOrderInfoLayout
				.addView(allInfoOrderNumText, allInfoOrderNumParams);

		// 订单号value（全部）
		TextView allInfoOrderNumValue = new TextView(context);
		allInfoOrderNumValue.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID);
		allInfoOrderNumValue.setText("6624563256G5");
		allInfoOrderNumValue.setTextColor(0xff404040);
		allInfoOrderNumValue.setTextSize(18);
		RelativeLayout.LayoutParams allInfoOrderNumValueParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoOrderNumValueParams.addRule(RelativeLayout.RIGHT_OF,
				TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		allInfoOrderNumValueParams.addRule(RelativeLayout.ALIGN_TOP,
				TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		allInfoOrderNumValueParams.leftMargin = 16;
		topAllOrderInfoLayout.addView(allInfoOrderNumValue,
				allInfoOrderNumValueParams);

		// Fills the width and wraps its height, with the same bottom rule as the collapsed block.
		RelativeLayout.LayoutParams topAllOrderInfoLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		topAllOrderInfoLayoutParams
				.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// Added after the collapsed block, so if both were visible the expanded block would be
		// drawn on top.
		topLayout.addView(topAllOrderInfoLayout, topAllOrderInfoLayoutParams);

		// 展开按钮
		ImageButton allExpandBtn = new ImageButton(context);
		// The ID lets other code find the button and attach a click listener; this method sets
		// none.
		allExpandBtn.setId(TOP_EXPAND_ORDER_INFO_BTN_ID);
		allExpandBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				context, FusionField.mResPath + "a00000arrow_down"));

		RelativeLayout.LayoutParams expandBtnLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// ALIGN_PARENT_RIGHT and ALIGN_PARENT_BOTTOM put the arrow in the bottom-right corner, 16
		// pixels from the right edge and 4 from the bottom. Added last, it is drawn above
		// whichever block is visible.
		expandBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		expandBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		expandBtnLayoutParams.rightMargin = 16;
		expandBtnLayoutParams.bottomMargin = 4;
		topLayout.addView(allExpandBtn, expandBtnLayoutParams);
		// OrderFromLayout gives this returned view an ID, a background color and 20 pixels of
		// bottom padding.
		return topLayout;
	}

}
