/*
 * Builds the order-information panel in code. A tinted root RelativeLayout holds three children: a
 * compact summary with the product name over the price, a detailed label/value grid that starts
 * hidden, and an arrow image button. Both panels are pinned to the bottom of the root, so the
 * root's height follows whichever panel is visible. At first only the summary counts, because the
 * detail panel is GONE. Every child gets a fixed id from the constants below, and the
 * RelativeLayout rules use these ids to place siblings. Each call creates a new, independent view
 * tree.
 */
package com.brilavia.ui.layout240_320;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

/**
 * <p>Title: OrderInfoLayout.java</p>
 * <p>Description:订单信息显示界面布局 </p>
 */

public class OrderInfoLayout {

	// 顶部订单信息界面Id
	public static final int TOP_DEFAULT_ORDER_INFO_LAYOUT_ID = 600000;
	public static final int TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID = 600001;
	public static final int TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID = 600002;
	/**
	 * These ids are the anchors for RelativeLayout rules such as BELOW and ALIGN_BOTTOM, and the
	 * keys for findViewById. They must stay distinct within one parent, or a rule may bind to the
	 * wrong sibling.
	 */
	public static final int TOP_ALL_ORDER_INFO_LAYOUT_ID = 600004;
	public static final int TOP_EXPAND_ORDER_INFO_BTN_ID = 600006;
	//------------------订单详细信息----------------
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID = 600007;//商品名称
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID = 600008;//商品价格
	public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID = 600009;//商户名称
	public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID = 600010;//时间
	public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID = 600011;//订单号
	
	/**
	 * The value ids do not follow the order of their labels: name is 600014 and price is 600013.
	 * Only uniqueness matters to the rules in this method.
	 */
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID = 600014;//商品名称
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID = 600013;//商品价格
	public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID = 600015;//商户名称
	public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID = 600016;//时间
	public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID = 600017;//订单号
	
	/**
	 * Returns the root for the caller to attach. The activity serves only as the Context for each
	 * created view and for loading the arrow image, and no reference to the views is kept in
	 * fields.
	 */
	public View getOrderInfoLayout(Activity activity) {
		//主界面
		RelativeLayout topOrderInfoLayout = new RelativeLayout(activity);
		// The leading ff in each ARGB colour makes it fully opaque.
		topOrderInfoLayout.setBackgroundColor(0xffFEF6E6);
		
		//基本界面
		RelativeLayout topDefaultOrderInfoLayout = new RelativeLayout(activity);
		// This id must be set, because the expand button's ALIGN_BOTTOM rule names it. Without it
		// the rule would not find an anchor.
		topDefaultOrderInfoLayout.setId(TOP_DEFAULT_ORDER_INFO_LAYOUT_ID);
		
		//文字
		TextView productName = new TextView(activity);
		productName.setId(TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		productName.setText("HTC野火手机");
		productName.setTextColor(0xff404040);
		productName.setTextSize(14.0f);
		LayoutParams productNameLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Margins on LayoutParams are raw pixels, while setTextSize(float) uses sp. On a denser
		// screen the text therefore grows but these gaps do not.
		productNameLayoutParams.topMargin = 6;
		productNameLayoutParams.leftMargin = 10;
		topDefaultOrderInfoLayout.addView(productName,
				productNameLayoutParams);
		
		//文字
		TextView productPrice = new TextView(activity);
		productPrice.setId(TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID);
		productPrice.setText("2562.00元");
		productPrice.setTextColor(0xffD60017);
		productPrice.setTextSize(14.0f);
		LayoutParams productPriceLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// The price inherits the name's left edge and sits below it. With the name at x=10 and
		// y=6, the price starts at x=10, 6 px under the bottom of the name.
		productPriceLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		productPriceLayoutParams.addRule(RelativeLayout.BELOW,TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		productPriceLayoutParams.topMargin = 6;
		topDefaultOrderInfoLayout.addView(productPrice, productPriceLayoutParams);


		LayoutParams topDefaultOrderInfoLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Pinning the summary to the parent's bottom keeps it at the bottom edge whatever height
		// the root ends up with.
		topDefaultOrderInfoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		topOrderInfoLayout.addView(topDefaultOrderInfoLayout,
				topDefaultOrderInfoLayoutParams);
		
		//文字详细界面
		RelativeLayout topAllOrderInfoLayout = new RelativeLayout(activity);
		topAllOrderInfoLayout.setId(TOP_ALL_ORDER_INFO_LAYOUT_ID);
		// A GONE view takes no space in layout. Until this panel is made visible, the root's
		// WRAP_CONTENT height comes from the summary alone.
		topAllOrderInfoLayout.setVisibility(View.GONE);
	    
		//文字
		TextView allInfoProductNameText = new TextView(activity);
		// Labels carry ids because the value beside them and the next label below both position
		// themselves from them.
		allInfoProductNameText.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoProductNameText.setText("商品名称：");
		allInfoProductNameText.setTextColor(0xff404040);
		allInfoProductNameText.setTextSize(14.0f);
		LayoutParams allInfoProductNameParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		allInfoProductNameParams.topMargin = 6;
		allInfoProductNameParams.leftMargin = 10;
		topAllOrderInfoLayout.addView(allInfoProductNameText,
				allInfoProductNameParams);
		//文字
		TextView allInfoProductNameValue = new TextView(activity);
		allInfoProductNameValue.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID);
		allInfoProductNameValue.setText("HTC野火手机");
		allInfoProductNameValue.setTextColor(0xff404040);
		allInfoProductNameValue.setTextSize(14.0f);
		LayoutParams allInfoProductNameValueParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Each value sits right of its own label with its top aligned to it, so a label and its
		// value form one row. The leftMargin sets the gap between them.
		allInfoProductNameValueParams.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoProductNameValueParams.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoProductNameValueParams.leftMargin = 10;
		topAllOrderInfoLayout.addView(allInfoProductNameValue,
				allInfoProductNameValueParams);
		
		//---------------------------------------
		//文字
		TextView allInfoProductPriceText = new TextView(activity);
		allInfoProductPriceText.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		allInfoProductPriceText.setText("商品价格：");
		allInfoProductPriceText.setTextColor(0xff404040);
		allInfoProductPriceText.setTextSize(14.0f);
		LayoutParams allInfoProductPriceParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		allInfoProductPriceParams.topMargin = 6;
		// Every later label takes the first label's left edge and goes below the label of the
		// previous row, which chains the rows. Removing or reordering a row means re-pointing the
		// BELOW rule of the row after it.
		allInfoProductPriceParams.addRule(RelativeLayout.ALIGN_LEFT,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoProductPriceParams.addRule(RelativeLayout.BELOW,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		topAllOrderInfoLayout.addView(allInfoProductPriceText,
				allInfoProductPriceParams);
		//文字
		TextView allInfoProductPriceValue = new TextView(activity);
		allInfoProductPriceValue.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID);
		allInfoProductPriceValue.setText("2562.00元");
		allInfoProductPriceValue.setTextColor(0xffD60017);
		allInfoProductPriceValue.setTextSize(14.0f);
		LayoutParams allInfoProductValuePriceParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		allInfoProductValuePriceParams.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		allInfoProductValuePriceParams.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		// This row uses a 16 px gap where the others use 10, so the price value starts 6 px
		// further right than the other values.
		allInfoProductValuePriceParams.leftMargin = 16;
		topAllOrderInfoLayout.addView(allInfoProductPriceValue,
				allInfoProductValuePriceParams);
		
		//---------------------------------------
		//文字
		TextView allInfoMerchantNameText = new TextView(activity);
		allInfoMerchantNameText.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		allInfoMerchantNameText.setText("商户名称：");
		allInfoMerchantNameText.setTextColor(0xff404040);
		allInfoMerchantNameText.setTextSize(14.0f);
		LayoutParams allInfoMerchantNameParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		allInfoMerchantNameParams.topMargin = 6;
		allInfoMerchantNameParams.addRule(RelativeLayout.ALIGN_LEFT,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		// The merchant row anchors to the price label, not the price value. Row spacing therefore
		// follows label heights only.
		allInfoMerchantNameParams.addRule(RelativeLayout.BELOW,TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		topAllOrderInfoLayout.addView(allInfoMerchantNameText,
				allInfoMerchantNameParams);
		//文字
		TextView allInfoMerchantNameValue = new TextView(activity);
		allInfoMerchantNameValue.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID);
		allInfoMerchantNameValue.setText("京东商城");
		allInfoMerchantNameValue.setTextColor(0xff404040);
		allInfoMerchantNameValue.setTextSize(14.0f);
		LayoutParams allInfoMerchantNameValueParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		allInfoMerchantNameValueParams.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		allInfoMerchantNameValueParams.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		allInfoMerchantNameValueParams.leftMargin = 10;
		topAllOrderInfoLayout.addView(allInfoMerchantNameValue,
				allInfoMerchantNameValueParams);
		
		//文字
		TextView allInfoOrderTimeText = new TextView(activity);
		allInfoOrderTimeText.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		allInfoOrderTimeText.setText("时间：");
		allInfoOrderTimeText.setTextColor(0xff404040);
		allInfoOrderTimeText.setTextSize(14.0f);
		LayoutParams allInfoOrderTimeParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		allInfoOrderTimeParams.topMargin = 6;
		allInfoOrderTimeParams.addRule(RelativeLayout.ALIGN_LEFT,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoOrderTimeParams.addRule(RelativeLayout.BELOW,TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		topAllOrderInfoLayout.addView(allInfoOrderTimeText,
				allInfoOrderTimeParams);
		
		//文字
		TextView allInfoOrderTimeValue = new TextView(activity);
		allInfoOrderTimeValue.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID);
		// The text set here stays on screen unless other code finds the view by its id and
		// replaces it.
		allInfoOrderTimeValue.setText("2013-8-8 17:50:32");
		allInfoOrderTimeValue.setTextColor(0xff404040);
		allInfoOrderTimeValue.setTextSize(14.0f);
		LayoutParams allInfoOrderTimeValueParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		allInfoOrderTimeValueParams.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		allInfoOrderTimeValueParams.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		allInfoOrderTimeValueParams.leftMargin = 10;
		topAllOrderInfoLayout.addView(allInfoOrderTimeValue,
				allInfoOrderTimeValueParams);

		//文字
		TextView allInfoOrderNumText = new TextView(activity);
		allInfoOrderNumText.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		allInfoOrderNumText.setText("订单号：");
		allInfoOrderNumText.setTextColor(0xff404040);
		allInfoOrderNumText.setTextSize(14.0f);
		LayoutParams allInfoOrderNumParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		allInfoOrderNumParams.topMargin = 6;
		allInfoOrderNumParams.addRule(RelativeLayout.ALIGN_LEFT,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoOrderNumParams.addRule(RelativeLayout.BELOW,TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		topAllOrderInfoLayout.addView(allInfoOrderNumText,
				allInfoOrderNumParams);
		
		//文字
		TextView allInfoOrderNumValue = new TextView(activity);
		allInfoOrderNumValue.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID);
		allInfoOrderNumValue.setText("6624563256G5");
		allInfoOrderNumValue.setTextColor(0xff404040);
		allInfoOrderNumValue.setTextSize(14.0f);
		LayoutParams allInfoOrderNumValueParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		allInfoOrderNumValueParams.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		allInfoOrderNumValueParams.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		allInfoOrderNumValueParams.leftMargin = 10;
		topAllOrderInfoLayout.addView(allInfoOrderNumValue,
				allInfoOrderNumValueParams);
			
		LayoutParams topAllOrderInfoLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		// The detail panel is also pinned to the bottom. When both panels are visible they share
		// the same bottom edge, and this panel, added later, draws over the summary.
		topAllOrderInfoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		topOrderInfoLayout.addView(topAllOrderInfoLayout,
				topAllOrderInfoLayoutParams);
		
		//按钮
		ImageButton allExpandBtn = new ImageButton(activity);
		allExpandBtn.setId(TOP_EXPAND_ORDER_INFO_BTN_ID);
		// The image path is FusionField.mResPath followed by the file name, so mResPath must
		// already hold the resource prefix when this runs.
		allExpandBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath+"a00000arrow_down"));
		LayoutParams expandBtnLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// The button sits 10 px in from the root's right edge. Its bottom is aligned with the
		// summary panel, so it shares a baseline with the summary rather than with the detail
		// grid.
		expandBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		expandBtnLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,TOP_DEFAULT_ORDER_INFO_LAYOUT_ID);
		expandBtnLayoutParams.rightMargin = 10;
		topOrderInfoLayout.addView(allExpandBtn,
				expandBtnLayoutParams);
		
		// The returned root holds the summary, the detail panel and the button as direct children.
		// Any of them can be reached through findViewById on it.
		return topOrderInfoLayout;
	}
}
