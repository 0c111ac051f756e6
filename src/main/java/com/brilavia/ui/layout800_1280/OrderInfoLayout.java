/*
 * Builds the order-summary panel that OrderFromLayout places at the top of its scroll area. There
 * are two overlapping groups, both aligned to the panel's bottom edge. The compact group shows a
 * name and a price. The full group is a label-and-value list and starts GONE. An image button at
 * the bottom right sits on top of both groups. Each text view gets a fixed id, so the positioning
 * rules can refer to it and other code can find it to change its text or toggle which group is
 * shown.
 */
package com.brilavia.ui.layout800_1280;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

public class OrderInfoLayout {

  /**
   * Fixed ids in the 6000xx range. They stay apart from the 7000xx ids OrderFromLayout uses in the
   * same view tree.
   */
  public static final int TOP_DEFAULT_ORDER_INFO_LAYOUT_ID = 600000;
  public static final int TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID = 600001;
  public static final int TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID = 600002;
  public static final int TOP_ALL_ORDER_INFO_LAYOUT_ID = 600004;
  public static final int TOP_EXPAND_ORDER_INFO_BTN_ID = 600006;

  public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID = 600007;
  public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID = 600008;
  public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID = 600009;
  public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID = 600010;
  public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID = 600011;

  public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID = 600013;
  public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID = 600014;
  public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID = 600015;
  public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID = 600016;
  public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID = 600017;
  
  

  /**
   * 获取订单信息布局
   */
  public View getOrderInfoLayout(Activity mainActivity) {

    // The root's background colour matches the one OrderFromLayout sets on it afterwards, so the
    // panel looks the same with or without that call.
    RelativeLayout orderInfoLayout = new RelativeLayout(mainActivity);
    orderInfoLayout.setBackgroundColor(0xfffef6e6);

    // 默认的商品信息展示
    RelativeLayout orderBaseInfoLayout = new RelativeLayout(mainActivity);
    // The compact group's id lets it be found and hidden when the full group is shown.
    orderBaseInfoLayout.setId(TOP_DEFAULT_ORDER_INFO_LAYOUT_ID);

    // 商品名称
    TextView productNameTextView = new TextView(mainActivity);
    productNameTextView.setId(TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
    productNameTextView.setText("HTC野火手机");
    productNameTextView.setTextColor(0xff404040);     
    productNameTextView.setTextSize(20);
    LayoutParams productNameTextViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    // The 22 px top and left margins give the first line its inset. The price below takes its left
    // edge from this view.
    productNameTextViewParams.topMargin = 22;
    productNameTextViewParams.leftMargin = 22;


    orderBaseInfoLayout.addView(productNameTextView, productNameTextViewParams);

    // 商品价格
    TextView productPriceTextView = new TextView(mainActivity);
    // The price lines up with the name's left edge and sits 16 px under it, so moving the name
    // moves the price too.
    productPriceTextView.setId(TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID);
    productPriceTextView.setText("2562.00元");
    // The price is drawn in a different colour from the name; the full list uses the same colour
    // for its price value.
    productPriceTextView.setTextColor(0xffd60017);
    productPriceTextView.setTextSize(20);
    LayoutParams productPriceTextViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    productPriceTextViewParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
    productPriceTextViewParams.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
    productPriceTextViewParams.topMargin = 16;
    orderBaseInfoLayout.addView(productPriceTextView, productPriceTextViewParams);

 
    LayoutParams orderBaseInfoLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT,
        LayoutParams.WRAP_CONTENT);
    // ALIGN_PARENT_BOTTOM on both groups places them in the same spot, with their bottoms flush.
    // Visually only one should be shown at a time.
    orderBaseInfoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    orderInfoLayout.addView(orderBaseInfoLayout, orderBaseInfoLayoutParams);

    // 所有的商品信息
    RelativeLayout orderAllInfoLayout = new RelativeLayout(mainActivity);
    orderAllInfoLayout.setId(TOP_ALL_ORDER_INFO_LAYOUT_ID);
    // The full group starts GONE, so on first display the root's WRAP_CONTENT height comes from
    // the compact group alone.
    orderAllInfoLayout.setVisibility(View.GONE);

    TextView allInfoProductNameText = new TextView(mainActivity);
    // The first label sets the column. Every later label uses ALIGN_LEFT on this id, so its 22 px
    // margins set the indent for the whole list.
    allInfoProductNameText.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
    allInfoProductNameText.setText("商品名称：");
    allInfoProductNameText.setTextColor(0xff404040);  
    allInfoProductNameText.setTextSize(20);
       
    LayoutParams allInfoProductNameParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
    allInfoProductNameParams.topMargin =22;
    allInfoProductNameParams.leftMargin = 22;
    orderAllInfoLayout.addView(allInfoProductNameText,allInfoProductNameParams);
    
    TextView allInfoProductNameValue = new TextView(mainActivity);
    // Each value uses RIGHT_OF its label with a 16 px gap, plus ALIGN_TOP so both start on the
    // same line. The same pattern repeats for every row below.
    allInfoProductNameValue.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID);
    allInfoProductNameValue.setText("HTC野火手机");
    allInfoProductNameValue.setTextColor(0xff404040);  
    allInfoProductNameValue.setTextSize(20);
    LayoutParams allInfoProductNameValueParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
    allInfoProductNameValueParams.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
    allInfoProductNameValueParams.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
    allInfoProductNameValueParams.leftMargin = 16;
    orderAllInfoLayout.addView(allInfoProductNameValue,allInfoProductNameValueParams);
    
    TextView allInfoProductPriceText = new TextView(mainActivity);
    allInfoProductPriceText.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
    allInfoProductPriceText.setText("商品价格：");
    allInfoProductPriceText.setTextColor(0xff404040);  
    allInfoProductPriceText.setTextSize(20);
    LayoutParams allInfoProductPriceTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
    allInfoProductPriceTextParams.topMargin = 16;
    // Each row is placed BELOW the previous row's label, not its value. A value that wraps to more
    // lines than its label does not push the next row down.
    allInfoProductPriceTextParams.addRule(RelativeLayout.ALIGN_LEFT,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
    allInfoProductPriceTextParams.addRule(RelativeLayout.BELOW,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
    orderAllInfoLayout.addView(allInfoProductPriceText,allInfoProductPriceTextParams);
    
    TextView allInfoProductPriceValue = new TextView(mainActivity);
    // The price value keeps the colour used for the compact price, so the price looks the same in
    // both groups.
    allInfoProductPriceValue.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID);
    allInfoProductPriceValue.setText("2562.00元");
    allInfoProductPriceValue.setTextColor(0xffd60017); 
    allInfoProductPriceValue.setTextSize(20);
    LayoutParams allInfoProductValuePriceParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
    allInfoProductValuePriceParams.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
    allInfoProductValuePriceParams.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
    allInfoProductValuePriceParams.leftMargin = 16;
    orderAllInfoLayout.addView(allInfoProductPriceValue,allInfoProductValuePriceParams);
    
    TextView allInfoMerchantNameText = new TextView(mainActivity);
    allInfoMerchantNameText.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
    allInfoMerchantNameText.setText("商户名称：");
    allInfoMerchantNameText.setTextColor(0xff404040);   
    allInfoMerchantNameText.setTextSize(20);
    LayoutParams allInfoMerchantNameParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
    allInfoMerchantNameParams.topMargin = 16;
    allInfoMerchantNameParams.addRule(RelativeLayout.ALIGN_LEFT,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
    // This row sits under the price label; the chain runs name, price, merchant, time, order
    // number.
    allInfoMerchantNameParams.addRule(RelativeLayout.BELOW,TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
    orderAllInfoLayout.addView(allInfoMerchantNameText,allInfoMerchantNameParams);
    
    
    TextView allInfoMerchantNameValue = new TextView(mainActivity);
    allInfoMerchantNameValue.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID);
    allInfoMerchantNameValue.setText("京东商城");
    allInfoMerchantNameValue.setTextColor(0xff404040);   
    allInfoMerchantNameValue.setTextSize(20);
    LayoutParams allInfoMerchantNameValueParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
    // The merchant value follows the same RIGHT_OF and ALIGN_TOP pairing as the rows above.
    allInfoMerchantNameValueParams.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
    allInfoMerchantNameValueParams.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
    allInfoMerchantNameValueParams.leftMargin = 16;
    orderAllInfoLayout.addView(allInfoMerchantNameValue,allInfoMerchantNameValueParams);
    
    TextView allInfoOrderTimeText = new TextView(mainActivity);
    allInfoOrderTimeText.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
    allInfoOrderTimeText.setText("时间：");
    allInfoOrderTimeText.setTextColor(0xff404040);  
    allInfoOrderTimeText.setTextSize(20);
    LayoutParams allInfoOrderTimeParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
    allInfoOrderTimeParams.topMargin = 16;
    allInfoOrderTimeParams.addRule(RelativeLayout.ALIGN_LEFT,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
    // The time row is anchored to the merchant label. It is left-aligned with the first label and
    // not with the merchant label, though both give the same edge.
    allInfoOrderTimeParams.addRule(RelativeLayout.BELOW,TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
    orderAllInfoLayout.addView(allInfoOrderTimeText,allInfoOrderTimeParams);

    
    TextView allInfoOrderTimeValue = new TextView(mainActivity);
    allInfoOrderTimeValue.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID);
    allInfoOrderTimeValue.setText("2013-8-8 17:50:32");
    allInfoOrderTimeValue.setTextColor(0xff404040);    
    allInfoOrderTimeValue.setTextSize(20);
    LayoutParams allInfoOrderTimeValueParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
    // The time value sits beside its label on the same top line, 16 px to the right.
    allInfoOrderTimeValueParams.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
    allInfoOrderTimeValueParams.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
    allInfoOrderTimeValueParams.leftMargin = 16;
    orderAllInfoLayout.addView(allInfoOrderTimeValue,allInfoOrderTimeValueParams);
    
    TextView allInfoOrderNumText = new TextView(mainActivity);
    allInfoOrderNumText.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
    allInfoOrderNumText.setText("订单号：");
    allInfoOrderNumText.setTextColor(0xff404040);   
    allInfoOrderNumText.setTextSize(20);   
    LayoutParams allInfoOrderNumParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
    allInfoOrderNumParams.topMargin = 16; 
    allInfoOrderNumParams.addRule(RelativeLayout.ALIGN_LEFT,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
    // The last label hangs from the time label. A row added after it would need BELOW this id to
    // keep the chain going.
    allInfoOrderNumParams.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
    orderAllInfoLayout.addView(allInfoOrderNumText,allInfoOrderNumParams);
    
    
    TextView allInfoOrderNumValue = new TextView(mainActivity);
    allInfoOrderNumValue.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID);
    allInfoOrderNumValue.setText("6624563256G5");
    allInfoOrderNumValue.setTextColor(0xff404040);   
    allInfoOrderNumValue.setTextSize(20); 
    LayoutParams allInfoOrderNUmValueParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
    // The order-number value completes the last row, using the same pairing as the other values.
    allInfoOrderNUmValueParams.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
    allInfoOrderNUmValueParams.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
    allInfoOrderNUmValueParams.leftMargin = 16;
    orderAllInfoLayout.addView(allInfoOrderNumValue,allInfoOrderNUmValueParams);
    
    LayoutParams orderAllInfoLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT,
        LayoutParams.WRAP_CONTENT);
    // Sharing the bottom edge with the compact group means that when the full group is shown and
    // the compact group hidden, the panel grows upward from the same baseline.
    orderAllInfoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    orderInfoLayout.addView(orderAllInfoLayout, orderAllInfoLayoutParams);

    
    // 展开
    ImageButton expandBtn = new ImageButton(mainActivity);
    expandBtn.setId(TOP_EXPAND_ORDER_INFO_BTN_ID);
    // The button's background drawable is loaded from FusionField.mResPath plus a resource name;
    // no click listener is attached here.
    expandBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mainActivity,
        FusionField.mResPath + "a00000arrow_down"));
    LayoutParams expandBtnLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
    // Bottom-right alignment, with 16 px right and 4 px bottom margins, puts the button in the
    // corner of whichever group is showing.
    expandBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    expandBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    expandBtnLayoutParams.rightMargin = 16;
    expandBtnLayoutParams.bottomMargin = 4;
    // Added last, so it is drawn above both groups where they overlap.
    orderInfoLayout.addView(expandBtn, expandBtnLayoutParams);
 

    // The return type is View, so callers see only a View. OrderFromLayout gives it an id and
    // padding and adds it at the top of its scroll container.
    return orderInfoLayout;
  }

}
