package com.zenbevio.secure.ui;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.util.AmountFormatter;

/**
 * 银行选择列表的一行：银行名、暂停服务提示、选中标记
 */
public class ChoiceRowView
  extends LinearLayout
{
  public ChoiceRowView(Context paramContext)
  {
    super(paramContext);
    setOrientation(0);
    setGravity(16);
    setMinimumHeight(AmountFormatter.scaleToPx(paramContext, Dimens.itemHeight));
    setPadding(AmountFormatter.scaleToPx(paramContext, Dimens.horizontalMargin), 0, AmountFormatter.scaleToPx(paramContext, Dimens.horizontalMargin), 0);
    TextView localTextView1 = new TextView(paramContext);
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(0, -2);
    localLayoutParams.weight = 1.0F;
    localTextView1.setLayoutParams(localLayoutParams);
    localTextView1.setTextColor(Color.parseColor(UiColors.textColorPrimary));
    localTextView1.setId(ViewIds.CHOICE_LABEL);
    addView(localTextView1);
    TextView localTextView2 = new TextView(paramContext);
    localTextView2.setTextColor(Color.parseColor(UiColors.textColorSecondary));
    localTextView2.setText(UiStrings.SUSPENDED_HINT);
    localTextView2.setId(ViewIds.CHOICE_HINT);
    addView(localTextView2);
    ImageView localImageView = new ImageView(paramContext);
    localImageView.setImageDrawable(AmountFormatter.getDrawable(paramContext, "ll_checked"));
    localImageView.setId(ViewIds.CHOICE_CHECK);
    addView(localImageView);
  }
}
