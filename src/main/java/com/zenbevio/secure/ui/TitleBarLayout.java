package com.zenbevio.secure.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevio.secure.util.AmountFormatter;

public class TitleBarLayout
  extends RelativeLayout
{
  public TitleBarLayout(Context paramContext)
  {
    super(paramContext);
    setLayoutParams(new RelativeLayout.LayoutParams(-1, AmountFormatter.getDimensionPx(paramContext, "ll_title_height")));
    setBackgroundColor(AmountFormatter.getColor(paramContext, "ll_title_bg"));
    ImageView localImageView1 = new ImageView(paramContext);
    RelativeLayout.LayoutParams localLayoutParams1 = new RelativeLayout.LayoutParams(AmountFormatter.getDimensionPx(paramContext, "ll_title_height"), AmountFormatter.getDimensionPx(paramContext, "ll_title_height"));
    localLayoutParams1.addRule(15);
    localImageView1.setLayoutParams(localLayoutParams1);
    localImageView1.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    localImageView1.setImageDrawable(AmountFormatter.getDrawable(paramContext, "ll_icon_back"));
    localImageView1.setId(ViewIds.backButton);
    addView(localImageView1);
    TextView localTextView = new TextView(paramContext);
    RelativeLayout.LayoutParams localLayoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
    localLayoutParams2.addRule(13);
    localTextView.setLayoutParams(localLayoutParams2);
    localTextView.setCompoundDrawablePadding(AmountFormatter.dipToPx(paramContext, 6.0F));
    localTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
    localTextView.setSingleLine(true);
    localTextView.setText(AmountFormatter.getString(paramContext, "ll_title"));
    localTextView.setTextColor(AmountFormatter.getColor(paramContext, "ll_title_text_color"));
    localTextView.setTextSize(AmountFormatter.getTextSize(paramContext, "ll_title_text_size"));
    localTextView.setCompoundDrawablesWithIntrinsicBounds(AmountFormatter.getDrawable(paramContext, "ll_title_logo"), null, null, null);
    localTextView.setId(ViewIds.titleText);
    addView(localTextView);
    ImageView localImageView2 = new ImageView(paramContext);
    RelativeLayout.LayoutParams localLayoutParams3 = new RelativeLayout.LayoutParams(AmountFormatter.getDimensionPx(paramContext, "ll_title_height"), AmountFormatter.getDimensionPx(paramContext, "ll_title_height"));
    localLayoutParams3.addRule(11);
    localLayoutParams3.addRule(15);
    localImageView2.setLayoutParams(localLayoutParams3);
    localImageView2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    localImageView2.setImageDrawable(AmountFormatter.getDrawable(paramContext, "ll_title_more"));
    localImageView2.setId(ViewIds.moreButton);
    addView(localImageView2);
  }
}
