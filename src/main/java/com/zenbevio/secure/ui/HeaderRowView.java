package com.zenbevio.secure.ui;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.util.AmountFormatter;

/**
 * 分组列表的组标题行
 */
public class HeaderRowView
  extends LinearLayout
{
  public HeaderRowView(Context paramContext)
  {
    super(paramContext);
    setBackgroundColor(AmountFormatter.getColor(paramContext, "ll_bg_activity"));
    setPadding(AmountFormatter.scaleToPx(paramContext, Dimens.horizontalMargin), AmountFormatter.dipToPx(paramContext, 6.0F), 0, AmountFormatter.dipToPx(paramContext, 6.0F));
    TextView localTextView = new TextView(paramContext);
    localTextView.setTextColor(Color.parseColor(UiColors.textColorSecondary));
    localTextView.setId(ViewIds.HEADER_TITLE);
    addView(localTextView);
  }
}
