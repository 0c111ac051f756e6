package com.zenbevio.secure.ui;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.util.AmountFormatter;

/**
 * 分组列表的卡片行：银行名、限额、状态标签
 */
public class SectionRowView
  extends LinearLayout
{
  public SectionRowView(Context paramContext)
  {
    super(paramContext);
    setOrientation(0);
    setGravity(16);
    setMinimumHeight(AmountFormatter.scaleToPx(paramContext, Dimens.itemHeight));
    setPadding(AmountFormatter.scaleToPx(paramContext, Dimens.horizontalMargin), 0, AmountFormatter.scaleToPx(paramContext, Dimens.horizontalMargin), 0);
    LinearLayout localLinearLayout = new LinearLayout(paramContext);
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(0, -2);
    localLayoutParams.weight = 1.0F;
    localLinearLayout.setLayoutParams(localLayoutParams);
    localLinearLayout.setOrientation(1);
    TextView localTextView1 = new TextView(paramContext);
    localTextView1.setTextColor(Color.parseColor(UiColors.textColorPrimary));
    localTextView1.setId(ViewIds.ROW_TITLE);
    localLinearLayout.addView(localTextView1);
    TextView localTextView2 = new TextView(paramContext);
    localTextView2.setTextColor(Color.parseColor(UiColors.textColorSecondary));
    localTextView2.setId(ViewIds.ROW_AMOUNT);
    localLinearLayout.addView(localTextView2);
    addView(localLinearLayout);
    TextView localTextView3 = new TextView(paramContext);
    localTextView3.setTextColor(AmountFormatter.getColor(paramContext, "ll_stand_blue_color"));
    localTextView3.setId(ViewIds.ROW_STATUS);
    addView(localTextView3);
  }
}
