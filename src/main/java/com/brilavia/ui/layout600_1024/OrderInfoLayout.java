/*
 * Builds the order-information block at the top of the payment screen and returns it as one view.
 * Two blocks share the same spot at the bottom of the parent. The compact block shows a name and a
 * price, and the expanded block is hidden and holds five label/value rows. An arrow button is
 * placed over their bottom-right corner. This method attaches no listeners, so expanding and
 * collapsing depends on other code finding these views by the public ids and switching which block
 * is visible.
 */
package com.brilavia.ui.layout600_1024;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

/**
 * 订单信息布局文件
 */
public class OrderInfoLayout
{
	/**
	 * 默认的订单信息主布局ID
	 */
	public static final int TOP_DEFAULT_ORDER_INFO_LAYOUT_ID = 600000;
	
	/**
	 * 商品名称value值的控件ID
	 */
	public static final int TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID = 600001;
	
	/**
	 * 商品价格value值的控件ID
	 */
	public static final int TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID = 600002;
	
	/**
	 * 所有订单信息的主布局ID
	 */
	public static final int TOP_ALL_ORDER_INFO_LAYOUT_ID = 600004;
	
	/**
	 * 展开所有订单信息的按钮ID
	 */
	public static final int TOP_EXPAND_ORDER_INFO_BTN_ID = 600006;
	
	/**
	 * 所有订单信息布局中的商品名称文字
	 */
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID = 600007;
	
	/**
	 * 商品价格文字id
	 */
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID = 600008;
	
	/**
	 * 商户名称文字id
	 */
	public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID = 600009;
	
	/**
	 * 订单时间文字
	 */
	public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID = 600010;
	
	/**
	 * 订单编号
	 */
	public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID = 600011;
	
	/**
	 * 商品名称value值的控件ID
	 */
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID = 600014;
	
	/**
	 * 商品价格value值的控件ID
	 */
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID = 600013;
	
	/**
	 * 商户名称值的控件ID
	 */
	public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID = 600015;
	
	/**
	 * 订单时间值的控件ID
	 */
	public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID = 600016;
	
	/**
	 * 订单编号值的控件ID
	 */
	public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID = 600017;

	/**
	 * 返回订单信息的View对象
	 * 
	 * @param context
	 * @return
	 */
	public View getOrderInfoLayout(Activity context) 
	{
		RelativeLayout topLayout = new RelativeLayout(context);
		// OrderFromLayout sets the same color value again on the view this method returns, so both
		// places need changing together.
		topLayout.setBackgroundColor(-67866);
		
		/*
		 * 初始默认订单信息布局的设置
		 */
		RelativeLayout topDefaultOrderInfoLayout = new RelativeLayout(context);
		topDefaultOrderInfoLayout.setId(TOP_DEFAULT_ORDER_INFO_LAYOUT_ID);
		
		//商品名称value的TextView
		TextView productName = new TextView(context);
		productName.setId(TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		// The value views get initial text here. Their ids let other code find them and replace
		// that text with the real order's data.
		productName.setText("HTC野火手机");
		productName.setTextColor(-12566464);
		productName.setTextSize(20.0F);
		LayoutParams productNameLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		productNameLayoutParams.topMargin = 22;
		productNameLayoutParams.leftMargin = 22;
		// Margins of 22 from the top and left place the name in the compact block's top-left
		// corner. The price below aligns to it.
		topDefaultOrderInfoLayout.addView(productName, productNameLayoutParams);
		
		//商品价格value的TextView
		TextView productPrice = new TextView(context);
		productPrice.setId(TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID);
		productPrice.setText("2562.00元");
		productPrice.setTextColor(-2752489);
		productPrice.setTextSize(20.0F);
		LayoutParams productPriceLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// ALIGN_LEFT plus BELOW stacks the price under the name, starting at the same x. The 16
		// topMargin is the gap between the two lines.
		productPriceLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		productPriceLayoutParams.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		productPriceLayoutParams.topMargin = 16;
		topDefaultOrderInfoLayout.addView(productPrice, productPriceLayoutParams);
		
		LayoutParams topDefaultOrderInfoLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Both blocks are pinned to the parent's bottom, so they occupy the same area. The
		// parent's height is not set here, and GONE children add no size, so the area follows
		// whichever block is visible.
		topDefaultOrderInfoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		topLayout.addView(topDefaultOrderInfoLayout, topDefaultOrderInfoLayoutParams);
		
		/*
		 * 展开订单信息布局的设置
		 */
		
		RelativeLayout topAllOrderInfoLayout = new RelativeLayout(context);
		topAllOrderInfoLayout.setId(TOP_ALL_ORDER_INFO_LAYOUT_ID);
		// The expanded block starts GONE, so only the compact block shows at first. Making this
		// one VISIBLE and the compact one GONE switches the display.
		topAllOrderInfoLayout.setVisibility(View.GONE);
		
		//商品名称
		TextView allInfoProductNameText = new TextView(context);
		allInfoProductNameText.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoProductNameText.setText("商品名称：");
		allInfoProductNameText.setTextColor(-12566464);
		allInfoProductNameText.setTextSize(20.0F);
		LayoutParams allInfoProductNameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoProductNameParams.topMargin = 22;
		allInfoProductNameParams.leftMargin = 22;
		// This first label anchors the label column. Every later label uses ALIGN_LEFT against
		// this id, so moving it moves the whole column.
		topAllOrderInfoLayout.addView(allInfoProductNameText, allInfoProductNameParams);
		
		//商品名称value的值
		TextView allInfoProductNameValue = new TextView(context);
		allInfoProductNameValue.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID);
		allInfoProductNameValue.setText("HTC野火手机");
		allInfoProductNameValue.setTextColor(-12566464);
		allInfoProductNameValue.setTextSize(20.0F);
		LayoutParams allInfoProductNameValueParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// RIGHT_OF puts the value beside its label, and ALIGN_TOP lines up their top edges. The 16
		// leftMargin sets the gap between them. Every row below repeats this label/value pattern
		// with its own ids.
		allInfoProductNameValueParams.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoProductNameValueParams.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allInfoProductNameValueParams.leftMargin = 16;
		topAllOrderInfoLayout.addView(allInfoProductNameValue, allInfoProductNameValueParams);
		
		//商品价格
		TextView allInfoProductPriceText = new TextView(context);
		allInfoProductPriceText.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		allInfoProductPriceText.setText("商品价格：");
		allInfoProductPriceText.setTextColor(-12566464);
		allInfoProductPriceText.setTextSize(20.0F);
		LayoutParams allInfoProductPriceParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoProductPriceParams.topMargin = 16;
		allInfoProductPriceParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		// The labels form a chain: name, price, merchant, time, number. Each one is BELOW the
		// label before it. Removing or reordering a row means pointing the next label's BELOW rule
		// at a different id.
		allInfoProductPriceParams.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		topAllOrderInfoLayout.addView(allInfoProductPriceText, allInfoProductPriceParams);
		
		//商品价格值
		TextView allInfoProductPriceValue = new TextView(context);
		allInfoProductPriceValue.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID);
		allInfoProductPriceValue.setText("2562.00元");
		allInfoProductPriceValue.setTextColor(-2752489);
		allInfoProductPriceValue.setTextSize(20.0F);
		LayoutParams allInfoProductValuePriceParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The value anchors on the price label's id, not the name's. Each value must name its own
		// row's label or it will overlap another row.
		allInfoProductValuePriceParams.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID );
		allInfoProductValuePriceParams.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		allInfoProductValuePriceParams.leftMargin = 16;
		topAllOrderInfoLayout.addView(allInfoProductPriceValue, allInfoProductValuePriceParams);
		
		//商户名称
		TextView allInfoMerchantNameText = new TextView(context);
		allInfoMerchantNameText.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		allInfoMerchantNameText.setText("商户名称：");
		allInfoMerchantNameText.setTextColor(-12566464);
		allInfoMerchantNameText.setTextSize(20.0F);
		LayoutParams allInfoMerchantNameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoMerchantNameParams.topMargin = 16;
		allInfoMerchantNameParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		// The merchant label goes under the price label, continuing the chain while keeping the
		// column edge set by the name label.
		allInfoMerchantNameParams.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		topAllOrderInfoLayout.addView(allInfoMerchantNameText, allInfoMerchantNameParams);
		
		//商户名称value的值
		TextView allInfoMerchantNameValue = new TextView(context);
		allInfoMerchantNameValue.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID);
		allInfoMerchantNameValue.setText("京东商城");
		allInfoMerchantNameValue.setTextColor(-12566464);
		allInfoMerchantNameValue.setTextSize(20.0F);
		LayoutParams allInfoMerchantNameValueParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoMerchantNameValueParams.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		allInfoMerchantNameValueParams.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		allInfoMerchantNameValueParams.leftMargin = 16;
		topAllOrderInfoLayout.addView(allInfoMerchantNameValue, allInfoMerchantNameValueParams);
		
		/*
		 * 订单日期
		 */
		TextView allInfoOrderTimeText = new TextView(context);
		allInfoOrderTimeText.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		allInfoOrderTimeText.setText("时间：");
		allInfoOrderTimeText.setTextColor(-12566464);
		allInfoOrderTimeText.setTextSize(20.0F);
		LayoutParams allInfoOrderTimeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoOrderTimeParams.topMargin = 16;
		allInfoOrderTimeParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		// The time label goes below the merchant label. Its top margin of 16 matches the other
		// rows, so the spacing is even.
		allInfoOrderTimeParams.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		topAllOrderInfoLayout.addView(allInfoOrderTimeText, allInfoOrderTimeParams);
		
		//订单日期值
		TextView allInfoOrderTimeValue = new TextView(context);
		allInfoOrderTimeValue.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID);
		allInfoOrderTimeValue.setText("2013-8-8 17:50:32");
		allInfoOrderTimeValue.setTextColor(-12566464);
		allInfoOrderTimeValue.setTextSize(20.0F);
		LayoutParams allInfoOrderTimeValueParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoOrderTimeValueParams.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		allInfoOrderTimeValueParams.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID );
		allInfoOrderTimeValueParams.leftMargin = 16;
		topAllOrderInfoLayout.addView(allInfoOrderTimeValue, allInfoOrderTimeValueParams);
		
		//订单编号
		TextView allInfoOrderNumText = new TextView(context);
		allInfoOrderNumText.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		allInfoOrderNumText.setText("订单号：");
		allInfoOrderNumText.setTextColor(-12566464);
		allInfoOrderNumText.setTextSize(20.0F);
		LayoutParams allInfoOrderNumParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoOrderNumParams.topMargin = 16;
		allInfoOrderNumParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		// The order-number label is the last link in the chain, so it sets the bottom of the
		// expanded block's content.
		allInfoOrderNumParams.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		topAllOrderInfoLayout.addView(allInfoOrderNumText, allInfoOrderNumParams);
		
		//订单编号值
		TextView allInfoOrderNumValue = new TextView(context);
		allInfoOrderNumValue.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID);
		allInfoOrderNumValue.setText("6624563256G5");
		allInfoOrderNumValue.setTextColor(-12566464);
		allInfoOrderNumValue.setTextSize(20.0F);
		LayoutParams allInfoOrderNumValueParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		allInfoOrderNumValueParams.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		allInfoOrderNumValueParams.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		allInfoOrderNumValueParams.leftMargin = 16;
		topAllOrderInfoLayout.addView(allInfoOrderNumValue, allInfoOrderNumValueParams);


		LayoutParams topAllOrderInfoLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The expanded block gets the same ALIGN_PARENT_BOTTOM rule as the compact block, so
		// switching between them keeps the bottom edge in place.
		topAllOrderInfoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		topLayout.addView(topAllOrderInfoLayout, topAllOrderInfoLayoutParams);

		ImageButton allExpandBtn = new ImageButton(context);
		allExpandBtn.setId(TOP_EXPAND_ORDER_INFO_BTN_ID);
		// The arrow image is set as the ImageButton's background, not its source, so the button's
		// size comes from the image under WRAP_CONTENT.
		allExpandBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000arrow_down"));
		LayoutParams expandBtnLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Pinning the button to the parent's right and bottom, with margins of 16 and 4, keeps it
		// at the corner of whichever block is visible. It is added last, so it is drawn above both
		// blocks.
		expandBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		expandBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		expandBtnLayoutParams.rightMargin = 16;
		expandBtnLayoutParams.bottomMargin = 4;
		topLayout.addView(allExpandBtn, expandBtnLayoutParams);
		
		// Only the root is returned. Callers reach the blocks and the expand button through the id
		// constants above.
		return topLayout;
	}

}
